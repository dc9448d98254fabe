/*
 * Base activity that gives subclasses a shared header (title text, header colour, return button),
 * one reusable progress dialog, and flags for resumed and destroyed state. Each setContentView
 * override first installs the layout, then applies the orientation request and wires the header,
 * so header lookups see the inflated views. Resume and pause are also forwarded to the Umeng
 * analytics agent for every subclass. The dialog field is shared by showProgressDialog,
 * hideProgressDialog and onDestroy, and onDestroy dismisses and drops it so no dialog window
 * outlives the activity.
 */
package com.talnetor.note.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zenraria.common.constants.Res;
import com.zenraria.common.utils.LogUtils;
import com.talnetor.note.R;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends FragmentActivity {

    protected boolean mIsResume;
    protected boolean mIsDestroy = false;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before any content is set; doing it ahead of
        // super.onCreate keeps it ahead of every subclass's setContentView.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after super.setContentView because initBase looks up header views that exist only
        // once the layout is inflated.
        setRequestedOrientation();
        initBase();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setRequestedOrientation();
        initBase();
    }

    /**
     * Every id must exist in the current layout; findViewById returns null for a missing id and
     * the setOnClickListener call then throws a NullPointerException.
     */
    protected void addOnClickListener(View.OnClickListener onClickListener, int... id) {
        for (int i : id) {
            findViewById(i).setOnClickListener(onClickListener);
        }
    }

    protected void setRequestedOrientation() {
        try {
            // -1 equals ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, so the system picks the
            // orientation; a rejected request is only logged.
            setRequestedOrientation(-1);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Empty hook that initBase calls after each setContentView, once the return button is wired.
     */
    protected void setStatus() {
    }

    /**
     * @discription 控制标题/退回键
     */
    private void initBase() {
        View ib_return = findViewById(R.id.act_base_ib_return);
        // Layouts without a return button simply get no listener.
        if (ib_return != null) {
            ib_return.setOnClickListener(v -> {
                // Goes through onReturn so a subclass can override what the return button does; by
                // default it finishes.
                onReturn();
            });
        }
        setStatus();
    }

    /**
     * @discription 点击返回
     */
    protected void onReturn() {
        finish();
    }

    protected void setTitle(String string) {
        TextView tv_title = (TextView) findViewById(R.id.act_base_tv_title);
        if (tv_title != null) {
            tv_title.setText(string);
        }
    }

    public String getTitleName() {
        TextView tv_title = (TextView) findViewById(R.id.act_base_tv_title);
        if (tv_title != null) {
            return tv_title.getText().toString();
        }
        // An empty string means the layout has no title view.
        return "";
    }

    protected void setTitleColerRes(int color) {
        View rl_head = findViewById(R.id.act_base_rl_head);
        if (rl_head != null) {
            // The argument is a colour resource id resolved through Res.getColor, not an ARGB
            // value.
            rl_head.setBackgroundColor(Res.getColor(color));
        }
    }

    protected void hideTitle() {
        View rl_head = findViewById(R.id.act_base_rl_head);
        if (rl_head != null) {
            rl_head.setVisibility(View.GONE);
        }
    }

    protected void showTitle() {
        View rl_head = findViewById(R.id.act_base_rl_head);
        if (rl_head != null) {
            rl_head.setVisibility(View.VISIBLE);
        }
    }

    protected void canNotReturn() {
        View ib_return = findViewById(R.id.act_base_ib_return);
        if (ib_return != null) {
            // Only hides the button; its click listener stays attached.
            ib_return.setVisibility(View.GONE);
        }
    }

    //====================生命周期控制===========================//
    @Override
    protected void onResume() {
        super.onResume();
        mIsResume = true;
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsResume = false;
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when not showing, so the activity holds no dialog reference after
        // destruction.
        dialog = null;
        super.onDestroy();
        // Set after super.onDestroy; later callbacks can check it before touching views.
        mIsDestroy = true;
    }

    protected void startAct(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    public void showProgressDialog(String text) {
        // An existing dialog is reused as is, so a new text argument is ignored until
        // hideProgressDialog clears the field.
        if (dialog == null) {
            View dialog_layout = LinearLayout.inflate(this, R.layout.progress_dialog, null);
            if (!TextUtils.isEmpty(text)) {
                TextView tv = (TextView) dialog_layout.findViewById(R.id.progress_info);
                tv.setText(text);
                tv.setVisibility(View.VISIBLE);
            }
            dialog = new AlertDialog.Builder(this, R.style.ProgressDialog).create();
            // Not cancelable, so the back key cannot close it; only hideProgressDialog or
            // onDestroy do.
            dialog.setCancelable(false);
            dialog.show();
            // Set after show(), because an AlertDialog builds its own window content when first
            // shown and would replace content set earlier.
            dialog.getWindow().setContentView(dialog_layout);
        } else {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    public void showProgressDialog() {
        showProgressDialog("");
    }

    public void hideProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // The field is cleared only when a showing dialog is dismissed here; otherwise the
            // same instance is kept for reuse.
            dialog = null;
        }
    }

    protected Activity getActivity() {
        // Returns this, so code written against Fragment's getActivity() name also works in
        // activity subclasses.
        return this;
    }
}
