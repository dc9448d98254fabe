/*
 * Wires an optional title bar after every setContentView call, keeps resumed and destroyed flags
 * for subclasses, and reports resume and pause to MobclickAgent. When the layout has a back view,
 * it calls goBack, which finishes the activity unless a subclass overrides it. onSetupViews then
 * runs as a hook for subclasses.
 */
package app.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.umeng.analytics.MobclickAgent;

import app.res.ViewIds;

public class BaseActivity extends FragmentActivity {

    protected boolean isDestroyed = false;
    protected boolean isResumed;

    /**
     * Runs only from the setContentView overrides, so the views it looks up already exist. A
     * layout without the back view just skips the listener.
     */
    private void setupTitleBar() {
        View backView = findViewById(ViewIds.back);

        if (null != backView) {
            backView.setOnClickListener(this::onBackClicked);
        }

        onSetupViews();
    }

    private void onBackClicked(View view) {
        goBack();
    }

    /**
     * 批量设置控件点击监听
     *
     * @param listener 监听器
     * @param ids      控件
     */
    protected void setClickListeners(View.OnClickListener listener, int... ids) {
        // Each id must exist in the current layout, since findViewById would return null and the
        // call on it would throw.
        for (int id : ids) {
            findViewById(id).setOnClickListener(listener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestroyed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        MobclickAgent.onResume(this);
    }

    /**
     * Returns this, so subclasses can use the same getActivity() call that fragments have.
     */
    protected Activity getActivity() {
        return this;
    }

    /**
     * 获取标题
     *
     * @return String
     */
    public String getTitleText() {
        TextView textView = findViewById(ViewIds.title);

        if (null != textView) {
            return textView.getText().toString();
        }

        // Returns an empty string when the layout has no title view.
        return "";
    }

    protected void hideSubtitle() {
        View view = findViewById(ViewIds.subtitle);

        if (null != view) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setupTitleBar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setupTitleBar();
    }

    protected void goBack() {
        finish();
    }

    protected void onSetupViews() {
    }

    protected void setTitleText(String titleText) {
        TextView textView = findViewById(ViewIds.title);

        if (null != textView) {
            textView.setText(titleText);
        }
    }
}
