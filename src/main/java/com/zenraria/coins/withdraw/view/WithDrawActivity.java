/*
 * Lets the user enter an amount to withdraw, confirm it in a dialog and submit it, and offers a
 * button that copies a support account and opens another app. readIntentExtras receives the
 * balance, account and K value as intent extras, and initView displays them. The withdraw button
 * checks the input, and showConfirmDialog previews the result. Confirming sends rate and the raw
 * input text to the presenter. Its answer either closes the screen with RESULT_OK or shows a toast
 * and keeps the screen open.
 */
package com.zenraria.coins.withdraw.view;

import withdraw.WithDrawPresenterContract;
import withdraw.WithDrawView;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.ids.common.BindingIds;
import app.ids.common.ColorIds;
import res.LayoutIds;
import res.StringIds;
import app.screen.NumberUtils;
import app.screen.ToastUtils2;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.zenraria.common.base.base.BaseActivity;
import com.zenraria.coins.withdraw.presenter.WithDrawaPresenter;
import dialog2.DialogBuilder;
import dialog2.DialogButton;
import res.ColorUtils;

public class WithDrawActivity extends BaseActivity implements View.OnClickListener, WithDrawView {

    /**
     * rate is the K value from the intent, and amount is the balance shown on screen, not the
     * amount the user types. Both are 0 when the extra is missing.
     */
    private double rate, amount;

    private String alipayAccount;

    private WithDrawPresenterContract presenter;

    private EditText amountInput;

    private static void dismissDialog(Dialog dialog, int which) {
        dialog.dismiss();
    }

    private void confirmWithdraw(Dialog dialog, int which) {
        dialog.dismiss();
        stateManager.showLoading();
        // The amount sent is read from the input again at confirmation, not taken from the
        // preview.
        presenter.withdraw(rate,amountInput.getText().toString());
    }

    /**
     * Copies a fixed support account to the clipboard and shows a toast. It then asks the system
     * to launch the app with the given package name.
     */
    private void openWeChat() {
        ClipboardUtils.copyText("support_account_01");
        ToastUtils2.showToast(ColorUtils.getString(StringIds.copied));

        AppUtils.launchApp("com.tencent.mm");
    }

    @SuppressLint("SetTextI18n")
    private void showConfirmDialog() {
        View contentView = View.inflate(this, LayoutIds.withdrawConfirmDialog, null);

        TextView amountView = contentView.findViewById(BindingIds.dialogAmountText);
        TextView kView = contentView.findViewById(BindingIds.dialogRateText);
        TextView presentView = contentView.findViewById(BindingIds.dialogPresentText);
        TextView pointsView = contentView.findViewById(BindingIds.dialogPointsText);


        final String unit = ColorUtils.getString(StringIds.pointsUnit);
        final String unitRMB = ColorUtils.getString(StringIds.moneyUnit);

        // With input 5 and rate 2.5, the preview total is 5 * 10000.0 / 2.5 = 20000, truncated to
        // int.
        int points=Integer.parseInt(amountInput.getText().toString());
        int presents=(int) (points*10000.0/rate);
        amountView.setText(points + unitRMB);
        kView.setText(NumberUtils.formatNumber(rate, "0.00000"));

        // An input of exactly 1 adds a fixed 100 to the total and shows 100 on the present line.
        // Any other amount shows 0 there. For example, input 1 with rate 2.5 gives 4000 + 100 =
        // 4100.
        if (points == 1) {
            presentView.setText("" + "100" + unit);
            presents+=100;
        } else {
            presentView.setText("0" + unit);
        }

        pointsView.setText(""+presents + unit);

        new DialogBuilder(this)
                .setPositiveButton(new DialogButton(ColorUtils.getString(StringIds.cancel), (dialog, which) -> {
                    dismissDialog(dialog, which);
                }))
                .setNeutralButton(new DialogButton(ColorUtils.getString(StringIds.confirm), (dialog, which) -> confirmWithdraw(dialog, which)))
                .setContentView2(contentView)
                .build();
    }



    @Override
    public void onWithdrawSuccess(String msg) {
        stateManager.dismiss();
        ToastUtils2.showToast(msg);
        // RESULT_OK tells the calling screen that the withdrawal succeeded.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onWithdrawFailed(String msg) {
        ToastUtils2.showToast(msg);
        // On failure the screen stays open and keeps the typed amount, so the user can submit
        // again.
        stateManager.dismiss();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        setTitle(ColorUtils.getString(StringIds.withdrawTitle));
        showLoadingView();

        TextView withdrawMoney = findViewById(BindingIds.withdrawMoneyText);
        TextView withdrawAccount = findViewById(BindingIds.withdrawAccountText);
        amountInput=findViewById(BindingIds.withdrawAmountInput);
        withdrawAccount.setText(alipayAccount);
        withdrawMoney.setText(NumberUtils.formatNumber(amount, "0.00") + ColorUtils.getString(StringIds.moneyUnit));

    }

    @Override
    protected int getContentLayoutId() {
        return LayoutIds.withdrawActivity;
    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        BarUtils.setNavBarColor(this, ColorUtils.getColor(ColorIds.colorDivider));
        BarUtils.setNavBarLightMode(this, true);
    }

    /**
     * Nothing needs fetching here, because every value the screen shows comes from the intent.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        presenter = new WithDrawaPresenter(this);

        alipayAccount = getIntent().getStringExtra("alipay");
        amount = getIntent().getDoubleExtra("amount", 0);
        rate = getIntent().getDoubleExtra("k", 0);
    }

    @Override
    protected void setupListeners() {
        bindClickListener(this, BindingIds.withdrawButton);
        bindClickListener(this, BindingIds.weChatButton);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == BindingIds.withdrawButton) {
            // An empty input stops here with a tip, and no dialog is shown.
            if(TextUtils.isEmpty(amountInput.getText().toString())){
                ToastUtils2.showToast(ColorUtils.getString(StringIds.emptyAmountTip));
                return;
            }
            showConfirmDialog();
        }

        if (view.getId() == BindingIds.weChatButton) openWeChat();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        presenter = null;
    }


}
