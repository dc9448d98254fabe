package base;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.app.loading.LoadingDialog;

import app.res.ViewIds;
import resource.Ids;

/**
 * app.base.BaseActivity with a set-up template: the layout from getLayoutId is set as content,
 * then initPresenter, initView, initData and bindListeners run in that order.
 */
public abstract class BaseActivity extends app.base.BaseActivity {
    /**
     * The shared loading dialog, shown over this page while a request runs.
     */
    protected final LoadingProgress loadingDialog = new LoadingProgress();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initPresenter();
        initView();
        initData();
        bindListeners();
    }

    protected abstract int getLayoutId();

    protected void initPresenter() {
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void bindListeners();

    protected void addClickListener(View.OnClickListener listener, int id) {
        findViewById(id).setOnClickListener(listener);
    }

    /**
     * Shows the activity title on the layout's toolbar; its navigation button closes the page.
     */
    protected void initToolbar() {
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        if (toolbar == null) return;
        toolbar.setTitle(getTitle());
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * Underlines the agreement links (privacy policy, service agreement) next to the consent box.
     */
    protected void initAgreement() {
        for (int id : new int[]{Ids.tv_privacy, Ids.tv_service_agreement}) {
            TextView link = findViewById(id);
            if (link != null) link.setPaintFlags(link.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    protected class LoadingProgress {
        public void showDialog() {
            LoadingDialog.show("", false, BaseActivity.this);
        }

        public void dismiss() {
            LoadingDialog.dismiss();
        }
    }
}
