/*
 * Collects dialog settings through chained setters and turns them into a shown Dialog in build().
 * build inflates the dialog layout, lets buildContent pick the body (a view from setContentView2
 * first, then a list when items are set, then a text field when input options are set, else a
 * plain message), places it in the content container, and wires the title and up to three buttons.
 * Button clicks go to the listeners held in the DialogButton objects; the neutral button first
 * hands the typed text to the InputCallback. The dialog, content view and edit text are kept in
 * fields, so click handlers read state from the most recent build.
 */
package dialog2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

import app.res.ColorIds;
import app.res.LayoutIds;
import app.res.ViewIds;
import app.screen.DensityUtils;
import res.ColorUtils;

public class DialogBuilder {

    private final Context context;
    private Dialog dialog;
    private String title;
    private boolean cancelable;
    private String message;
    private DialogButton positiveButton;
    private DialogButton negativeButton;
    private DialogButton neutralButton;
    private View contentView;
    private EditText editText;
    private AdapterView.OnItemClickListener itemClickListener;
    private InputOptions input;
    private Object[] items;
    private Drawable background;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * build dialog content:text input list,or other layout;
     */
    private void buildContent(View rootView) {
        // An existing content view, set by setContentView2 or left from an earlier build, is
        // reused as is, so a second build moves that same view into the new dialog.
        if (contentView != null) return;
        if (items != null) {
            createListContent();
        } else if (input != null) {
            createInputContent();
        } else {
            createTextContent();
        }
    }

    private void createTextContent() {
        TextView textView = new TextView(context);
        textView.setTextSize(16);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setPadding(DensityUtils.dpToPx(20), DensityUtils.dpToPx(20), DensityUtils.dpToPx(20), DensityUtils.dpToPx(10));
        //文本
        textView.setText(message);
        textView.setLineSpacing(0, 1.2f);
        contentView = textView;
    }

    private void createInputContent() {
        View input_layout = View.inflate(context, LayoutIds.dialogInput, null);
        TextView tv_message = input_layout.findViewById(ViewIds.inputMessage);
        editText = input_layout.findViewById(ViewIds.inputText);
        // An empty or null message hides the label above the field instead of leaving a blank row.
        if (TextUtils.isEmpty(message)) {
            tv_message.setVisibility(View.GONE);
        } else {
            tv_message.setText(message);
        }
        editText.setInputType(InputOptions.getInputType(input));
        // The length filter replaces any filters the field had; with default options it caps input
        // at 8 characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(InputOptions.getMaxLength(input))});
        editText.setMaxLines(InputOptions.getMaxLines(input));
        editText.setHint(InputOptions.getHint(input));
        editText.setText(InputOptions.getText(input));
        // Focus and the keyboard are requested 200 ms later rather than now, because build has not
        // yet shown the dialog when this runs.
        editText.postDelayed(DialogBuilder.this::focusInput, 200);
        contentView = input_layout;
    }

    private void createListContent() {
        ListView listView = new ListView(context);
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listView.setPadding(0, SizeUtils.dp2px(20.0F), 0, 0);
        // ArrayAdapter shows each item through its toString in the text1 view of the list item
        // layout.
        ArrayAdapter<Object> adapter = new ArrayAdapter<>(context, LayoutIds.dialogListItem, android.R.id.text1, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        listView.setDivider(new ColorDrawable(ColorUtils.getColor(ColorIds.divider)));
        // Integer division: if dpToPx(1) returns 3 the divider is 1 px, and if it returns 1 the
        // height becomes 0.
        listView.setDividerHeight(DensityUtils.dpToPx(1) / 2);
        contentView = listView;
    }

    /**
     * Registered only when positiveButton is set, so the field is non-null here; the listener
     * receives the dialog and position 0, and nothing in this method dismisses the dialog.
     */
    private void onPositiveClick(View view) {
        if (positiveButton.listener != null) {
            positiveButton.listener.onClick(dialog, 0);
        }
    }

    private void onNegativeClick(View view) {
        if (negativeButton.listener != null) {
            negativeButton.listener.onClick(dialog, 0);
        }
    }


    /**
     * The typed text reaches the InputCallback before the button listener runs, so a listener that
     * dismisses the dialog acts after the value is delivered; the text is read only when editText
     * was created by an input body.
     */
    private void onNeutralClick(View view) {
        if (editText != null && InputOptions.getCallback(input) != null) {
            InputOptions.getCallback(input).onInput(editText.getText().toString());
        }
        if (neutralButton.listener != null) {
            neutralButton.listener.onClick(dialog, 0);
        }
    }

    /**
     * A body set here takes precedence over items, input options and message in buildContent.
     */
    public DialogBuilder setContentView2(View contentView) {
        this.contentView = contentView;
        return this;
    }

    public DialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public DialogBuilder setPositiveButton(DialogButton positiveButton) {
        this.positiveButton = positiveButton;
        return this;
    }

    public DialogBuilder setNegativeButton(DialogButton negativeButton) {
        this.negativeButton = negativeButton;
        return this;
    }

    public DialogBuilder setNeutralButton(DialogButton neutralButton) {
        this.neutralButton = neutralButton;
        return this;
    }


    public DialogBuilder setInput(InputOptions input) {
        this.input = input;
        return this;
    }

    /**
     * Items take precedence over input options when both are set; the listener is stored as given,
     * including null, and attached to the ListView.
     */
    public DialogBuilder setItems(Object[] items, AdapterView.OnItemClickListener onItemClickListener) {
        this.items = items;
        this.itemClickListener = onItemClickListener;
        return this;
    }

    /**
     * Each call creates a new Dialog and replaces the dialog field, so button handlers from every
     * earlier build also report the newest dialog.
     */
    public Dialog build() {
        dialog = new Dialog(context);
        View _dialog = LinearLayout.inflate(context, LayoutIds.dialog, null);
        //create content
        buildContent(_dialog);
        RelativeLayout content_container = _dialog.findViewById(ViewIds.contentContainer);
        TextView tv_title = _dialog.findViewById(ViewIds.title);
        TextView btn_positive = _dialog.findViewById(ViewIds.positiveButton);
        TextView btn_negative = _dialog.findViewById(ViewIds.negativeButton);
        TextView btn_neutral = _dialog.findViewById(ViewIds.neutralButton);
        //content
        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        // The parent check above detaches a body reused from an earlier build, since addView
        // throws when the child already has a parent.
        content_container.addView(contentView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //title
        if (TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setText(title);
        }
        // Each button is made visible and wired only when its DialogButton was set; otherwise the
        // visibility from the layout stays.
        if (positiveButton != null) {
            btn_positive.setVisibility(View.VISIBLE);
            btn_positive.setText(positiveButton.text);
            btn_positive.setOnClickListener(this::onPositiveClick);
        }
        if (negativeButton != null) {
            btn_negative.setVisibility(View.VISIBLE);
            btn_negative.setText(negativeButton.text);
            btn_negative.setOnClickListener(this::onNegativeClick);
        }
        if (neutralButton != null) {
            btn_neutral.setVisibility(View.VISIBLE);
            btn_neutral.setText(neutralButton.text);
            btn_neutral.setOnClickListener(this::onNeutralClick);
        }

        if (background != null) {
            LinearLayout l_layout = _dialog.findViewById(ViewIds.dialogRoot);
            l_layout.setBackground(background);
        }
        //设置可取消
        dialog.setCancelable(cancelable);
        dialog.show();
        // The inflated layout becomes the window content only after show, and the decor view's
        // background is then set to the dialogBackground color.
        dialog.getWindow().setContentView(_dialog);
        dialog.getWindow().getDecorView().setBackgroundColor(ColorUtils.getColor(ColorIds.dialogBackground));
        return dialog;
    }

    /**
     * Runs from the delayed post in createInputContent; puts the caret after any default text and
     * asks the input method to show the keyboard for the field.
     */
    private void focusInput() {
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * This builder always passes the current dialog and position 0 to it.
     */
    public interface ButtonClickListener {
        void onClick(Dialog dialog, int position);
    }

    /**
     * Receives the field's text as a string when the neutral button is clicked.
     */
    public interface InputCallback {
        void onInput(String value);
    }

    /**
     * input dialog options
     */
    public static class InputOptions {
        /**
         * Defaults give a one-line plain-text field with the default hint and at most 8
         * characters; the setters override them and return this for chaining.
         */
        private String hint = "请输入";
        private int maxLines = 1;
        private int maxLength = 8;
        //default text
        private String text;
        private int inputType = EditorInfo.TYPE_CLASS_TEXT;
        private InputCallback callback;

        //InputOptions getters
        static InputCallback getCallback(InputOptions input) {
            // These static accessors take the options object as a parameter and are
            // package-private, so DialogBuilder reads settings without public getters.
            return input.callback;
        }

        static int getInputType(InputOptions input) {
            return input.inputType;
        }

        static int getMaxLength(InputOptions input) {
            return input.maxLength;
        }

        static int getMaxLines(InputOptions input) {
            return input.maxLines;
        }

        static String getHint(InputOptions input) {
            return input.hint;
        }

        static String getText(InputOptions input) {
            return input.text;
        }

        public InputOptions setCallback(InputCallback callback) {
            this.callback = callback;
            return this;
        }

        public InputOptions setInputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        public InputOptions setMaxLength(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        public InputOptions setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public InputOptions setText(String text) {
            this.text = text;
            return this;
        }
    }

}
