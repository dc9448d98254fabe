/*
 * Shows the user's coins and leads to withdrawal, the withdrawal records and the coin records. The
 * presenter is made in readIntentExtras, and onResume asks it for the balance and the Alipay
 * account. The answers come back through the IGlodContract.View methods, which fill the binding
 * and keep glodBean and alipayAccount. onClick reads those two fields, so a withdrawal starts only
 * once the balance has loaded and an account is known.
 */
package com.zenraria.coins.gold.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zenraria.coins.R;
import com.zenraria.coins.databinding.ActivityGlodBinding;
import com.zenraria.coins.edit_alipay.view.EditAliPayActivity;
import com.zenraria.coins.gold.contract.IGlodContract;
import com.zenraria.coins.gold.model.GlodBean;
import com.zenraria.coins.gold.presenter.GlodPresenter;
import com.zenraria.coins.income_detail.view.InComeDetailActivity;
import com.zenraria.coins.withdraw.view.WithDrawActivity;
import com.zenraria.common.base.base.BaseActivity;

import app.screen.NumberUtils;
import app.screen.ToastUtils2;
import res.ColorUtils;

/**
 * My coins: the balance and its worth in yuan, where the coins came from, and the ways to withdraw
 * (to the bound Alipay account), to the withdrawals and to the coin records.
 */
@Route(path = "/coins/gold")
public class GlodActivity extends BaseActivity implements IGlodContract.View, View.OnClickListener {

    private IGlodContract.Presenter presenter;
    private ActivityGlodBinding binding;
    /**
     * Last balance from requestMyCoinsSuccess; it stays null until the first success, and onClick
     * ignores the withdraw button while it is null.
     */
    private GlodBean glodBean;
    /**
     * The bound Alipay account; empty until one is bound.
     */
    private String alipayAccount = "";

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_glod;
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        // Must run before onResume, which calls the presenter straight away.
        presenter = new GlodPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle(ColorUtils.getString(R.string.glodTitle));
        // Binds to the existing view whose id is R.id.root instead of inflating a second copy of
        // the layout.
        binding = ActivityGlodBinding.bind(findViewById(R.id.root));
    }

    @Override
    protected void setupListeners() {
        binding.withdraw.setOnClickListener(this);
        binding.record.setOnClickListener(this);
        binding.incomeDetail.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        // Only shows the loading state; the requests themselves go out from onResume.
        stateManager.showLoading();
    }

    /**
     * Reloaded on every return, so a withdrawal or a newly bound account shows at once.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.requestMyCoins();
        presenter.requestAlipayInfo();
    }

    @Override
    protected void hideStatusViews() {
        super.hideStatusViews();
        // Hiding the status views restarts loading: the loading state returns and only the balance
        // is asked for again, not the Alipay account.
        stateManager.showLoading();
        presenter.requestMyCoins();
    }

    @Override
    public void requestMyCoinsSuccess(GlodBean glodBean) {
        this.glodBean = glodBean;
        stateManager.dismiss();
        showLoadingView();
        binding.totalGold.setText(String.valueOf(glodBean.getCoins()));
        // Money and rate both use the two-decimal pattern "0.00".
        binding.totalAmount.setText(NumberUtils.formatNumber(glodBean.getMoney(), "0.00"));
        binding.k.setText(ColorUtils.getString(R.string.glodRate, NumberUtils.formatNumber(glodBean.getK(), "0.00")));
        binding.coinsRewardAmount.setText(String.valueOf(glodBean.getCoins_reward()));
        binding.coinsFeeAmount.setText(String.valueOf(glodBean.getCoins_fee()));
        binding.coinsOtherAmount.setText(String.valueOf(glodBean.getCoins_other()));
    }

    @Override
    public void requestMyCoinsError(String message) {
        stateManager.dismiss();
        showNetworkError();
    }

    @Override
    public void requestAlipayInfoSuccess(String nick, String name) {
        // A null nick is stored as empty, so onClick's emptiness check treats it like an unbound
        // account.
        alipayAccount = nick == null ? "" : nick;
    }

    @Override
    public void requestAlipayInfoError(String message) {
        ToastUtils2.showToast(message);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.withdraw) {
            if (glodBean == null) {
                return;
            }
            // Withdrawals go to the bound Alipay account, so one is bound first.
            if (TextUtils.isEmpty(alipayAccount)) {
                ToastUtils2.showToast(ColorUtils.getString(R.string.glodBindAliPayFirst));
                startActivity(new Intent(this, EditAliPayActivity.class));
                return;
            }
            Intent intent = new Intent(this, WithDrawActivity.class);
            intent.putExtra("alipay", alipayAccount);
            // WithDrawActivity receives the account, the yuan value and the rate under the keys
            // "alipay", "amount" and "k"; amount and k go as doubles.
            intent.putExtra("amount", glodBean.getMoney());
            intent.putExtra("k", glodBean.getK());
            startActivity(intent);
        } else if (v == binding.record) {
            startActivity(new Intent(this, InComeDetailActivity.class));
        } else if (v == binding.incomeDetail) {
            ARouter.getInstance().build("/coins/gold/detail").navigation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter cancels its requests here; clearing the field afterwards drops the
        // reference.
        presenter.onDestroy();
        presenter = null;
    }
}
