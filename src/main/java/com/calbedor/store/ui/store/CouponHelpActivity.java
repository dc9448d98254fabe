/*
 * Shows a coupon help page: the coupon amount from the launching intent goes into a label, and a
 * fixed help entry is fetched by POST and its HTML content is rendered in a WebView built in code.
 * The loading window covers the request, and a failure or empty content switches to the error
 * view, whose retry repeats the fetch. The next button returns RESULT_OK to the caller, while the
 * close controls finish without setting a result. onDestroy cancels requests tagged with this
 * activity and tears down the WebView.
 */
package com.calbedor.store.ui.store;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.zenraria.common.base.base.BaseActivity;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpOptions;
import com.zenraria.common.network.HttpResult;
import com.zenraria.common.utils.HtmlUtils;
import com.zenraria.common.utils.JSONUtils;
import com.zenraria.store.R;
import com.calbedor.store.constants.StoreHttpConstants;

public class CouponHelpActivity extends BaseActivity implements View.OnClickListener {
    private FrameLayout mFl;
    private WebView mWv;
    private String mCouponMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int onCreateRootViewId() {
        return R.layout.act_root_full;
    }

    @Override
    protected int onCreateContentViewId() {
        return R.layout.activity_coupon_help;
    }

    @Override
    protected void initFirst() {
        super.initFirst();
        // Read here because initView builds the label from it; a missing extra shows as the text
        // null after string concatenation.
        mCouponMoney = getIntent().getStringExtra("couponmoney");
    }

    @Override
    protected void initView() {
        // Blank until the help response supplies the real title.
        setTitle("");
        setContentViewMargin();
        showContentView();

        TextView tvCoupon = findViewById(R.id.act_coupon_help_tv_coupon);
        tvCoupon.setText("领劵￥" + mCouponMoney);

        mFl = findViewById(R.id.act_coupon_help_fl);
        // Created in code and held in mFl so onDestroy can remove it from the container and
        // destroy it.
        mWv = new WebView(this);
        mFl.addView(mWv);
    }

    @Override
    protected void initHome() {
        mToolbar.setNavigationIcon(R.drawable.icon_close);
    }

    @Override
    protected void initStatusBar() {
        BarUtils.transparentStatusBar(this);
    }

    @Override
    protected void initListener() {
        addClickListener(this, R.id.act_coupon_help_ll_next);
        addClickListener(this, R.id.act_coupon_help_tv_close);
        addClickListener(this, R.id.act_coupon_help_v_close);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.act_coupon_help_ll_next) {
            // Only this button sets RESULT_OK; the two close controls leave Android's default
            // RESULT_CANCELED, which is how the caller tells proceeding from dismissing.
            setResult(RESULT_OK);
            finish();
        }
        if (view.getId() == R.id.act_coupon_help_tv_close) {
            finish();
        }
        if (view.getId() == R.id.act_coupon_help_v_close) {
            finish();
        }
    }

    @Override
    protected void initData() {
        mLoadingWindow.showLoading();
        HttpOptions.url(StoreHttpConstants.HELP_DETAIL_URL)
                .params("id", "4")
                .tag(this)
                .post(new HttpCallBack() {
                    @Override
                    public void onResponse(HttpResult result) {
                        mLoadingWindow.dismiss();
                        helpDetailSuccess(result);
                    }

                    @Override
                    public void onFailure(int code) {
                        mLoadingWindow.dismiss();
                        showErrorView();
                    }
                });
    }

    // 领券详情请求成功后的逻辑
    private void helpDetailSuccess(HttpResult result) {
        String title = JSONUtils.getString(result.data(), "title", "");
        String content = JSONUtils.getString(result.data(), "content", "");
        setTitle(title);
        // Both fields default to an empty string when absent, so a response without content shows
        // the error view rather than a blank page.
        if (TextUtils.isEmpty(content)) {
            showErrorView();
        } else {
            showContentView();
            mWv.loadDataWithBaseURL("", HtmlUtils.autoHtml(content), "text/html", "utf-8", "");
        }
    }

    @Override
    protected void onTryClick() {
        super.onTryClick();
        initData();
    }

    @Override
    public void onDestroy() {
        // Cancels requests tagged with this activity before the WebView and its container are
        // released below.
        HttpOptions.cancel(this);

        if (mWv != null) {
            mWv.removeAllViews();
            mWv.destroy();
            mWv = null;
        }

        if (mFl != null) {
            mFl.removeAllViews();
            mFl = null;
        }

        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the bottom slide animation replaces the default exit
        // transition, including when a button closes the page.
        overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_bottom);
    }
}
