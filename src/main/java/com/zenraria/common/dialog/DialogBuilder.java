/*
 * Builds and shows an alert-style Dialog. Settings are gathered through chained setters, and each
 * setter returns the builder. build() inflates one layout and fills its content area with the body
 * chosen by createContentView. It then sets the title and up to three buttons and shows the
 * dialog. The body is, in order of preference, a view passed in, a list built from items, or a
 * padded TextView holding the message. The body and the last dialog are kept in fields, so a
 * second build() reuses the same body view.
 */
package com.zenraria.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenraria.common.R;
import res.ColorUtils;
import app.screen.DensityUtils;

public class DialogBuilder {

    private final Context context;
    private String title;
    private String message;
    private View contentView;
    /**
     * List entries used only when no content view is set. ArrayAdapter shows each entry as is if
     * it is a CharSequence, and otherwise through toString().
     */
    private Object[] items;
    private AdapterView.OnItemClickListener onItemClickListener;
    /**
     * Defaults to false, so the built dialog cannot be cancelled by the user unless this is
     * enabled.
     */
    private boolean cancelEnable;
    private DialogButton leftButton;
    private DialogButton middleButton;
    private DialogButton rightButton;
    /**
     * Reassigned by each build(). The button lambdas read this field at click time and pass it to
     * their listener.
     */
    private Dialog dialog;
    private Drawable backgroundDrawable;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public DialogBuilder setContentView(View contentView) {
        this.contentView = contentView;
        return this;
    }

    public DialogBuilder setItems(Object[] items, AdapterView.OnItemClickListener onItemClickListener) {
        this.items = items;
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public DialogBuilder setCancelEnable(boolean cancelEnable) {
        this.cancelEnable = cancelEnable;
        return this;
    }

    public DialogBuilder setLeftButton(DialogButton leftButton) {
        this.leftButton = leftButton;
        return this;
    }

    public DialogBuilder setMiddleButton(DialogButton middleButton) {
        this.middleButton = middleButton;
        return this;
    }

    public DialogBuilder setRightButton(DialogButton rightButton) {
        this.rightButton = rightButton;
        return this;
    }

    public DialogBuilder setBackgroundDrawable(Drawable backgroundDrawable) {
        this.backgroundDrawable = backgroundDrawable;
        return this;
    }

    /**
     * Reads whatever the setters stored at call time, and creates, shows and returns a new Dialog
     * on every call.
     */
    public Dialog build() {
        dialog = new Dialog(context);
        View view = LinearLayout.inflate(context, R.layout.dialog_alert, null);
        createContentView();
        // createContentView stores the body in contentView, so a later build() reuses that view.
        // It is removed from its old parent first because Android rejects adding a view that
        // already has a parent.
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        RelativeLayout dialogContent = view.findViewById(R.id.dialog_rl_content);
        TextView textViewTitle = view.findViewById(R.id.dialog_tv_title);
        TextView textViewLeft = view.findViewById(R.id.dialog_tv_left);
        TextView textViewMiddle = view.findViewById(R.id.dialog_tv_middle);
        TextView textViewRight = view.findViewById(R.id.dialog_tv_right);
        // The body fills the content area's width and takes its own height.
        dialogContent.addView(contentView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        // A null or empty title hides the title view rather than showing blank text.
        if (TextUtils.isEmpty(title)) {
            textViewTitle.setVisibility(View.GONE);
        } else {
            textViewTitle.setText(title);
        }
        // Each button view is made visible only when its button is set. A click calls the listener
        // with index 0 and does not dismiss the dialog here, and a button with a null listener
        // does nothing.
        if (leftButton != null) {
            textViewLeft.setVisibility(View.VISIBLE);
            textViewLeft.setText(leftButton.text);
            textViewLeft.setOnClickListener((view1) -> {
                if (leftButton.listener == null) return;
                leftButton.listener.onClick(dialog, 0);
            });
        }
        if (middleButton != null) {
            textViewMiddle.setVisibility(View.VISIBLE);
            textViewMiddle.setText(middleButton.text);
            textViewMiddle.setOnClickListener((view1) -> {
                if (middleButton.listener == null) return;
                middleButton.listener.onClick(dialog, 0);
            });
        }
        if (rightButton != null) {
            textViewRight.setVisibility(View.VISIBLE);
            textViewRight.setText(rightButton.text);
            textViewRight.setOnClickListener((view1) -> {
                if (rightButton.listener == null) return;
                rightButton.listener.onClick(dialog, 0);
            });
        }
        // A custom background replaces the one on the dialog_ll container; without it the layout's
        // own background stays.
        if (backgroundDrawable != null) {
            LinearLayout ll = view.findViewById(R.id.dialog_ll);
            ll.setBackground(backgroundDrawable);
        }
        dialog.setCancelable(cancelEnable);
        // The window's content is replaced after show(), and the decor view is then made
        // transparent so only the inflated layout's background is seen.
        dialog.show();
        dialog.getWindow().setContentView(view);
        dialog.getWindow().getDecorView().setBackgroundColor(ColorUtils.getColor(R.color.transparent));
        return dialog;
    }

    /**
     * A caller-supplied view is kept as is. Otherwise items take precedence over message, so
     * setting both shows only the list.
     */
    private void createContentView() {
        if (contentView != null) return;
        if (items != null) {
            createItemView();
        } else {
            createDefaultView();
        }
    }

    private void createItemView() {
        ListView listView = new ListView(context);
        listView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        // Uses simple_list_item_1 rows with text1 as the text view, one row per array element, in
        // array order.
        listView.setAdapter(new ArrayAdapter(context, android.R.layout.simple_list_item_1, android.R.id.text1, items));
        listView.setOnItemClickListener(onItemClickListener);
        listView.setDivider(new ColorDrawable(ColorUtils.getColor(R.color.line_gray)));
        // Half of one dp in pixels, rounded down by integer division: at 3 px per dp the divider
        // is 1 px.
        listView.setDividerHeight(DensityUtils.dp2px(1) / 2);
        contentView = listView;
    }

    private void createDefaultView() {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        // Padding is 20 dp at the sides and 15 dp at top and bottom. A null message leaves the
        // text empty.
        textView.setPadding(DensityUtils.dp2px(20), DensityUtils.dp2px(15), DensityUtils.dp2px(20), DensityUtils.dp2px(15));
        textView.setText(message);
        // Adds no extra spacing, but each line takes 1.2 times its normal height.
        textView.setLineSpacing(0, 1.2f);
        contentView = textView;
    }

    public interface OnClickListener {

        void onClick(Dialog dialog, int index);

    }

}
