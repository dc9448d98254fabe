/*
 * Amount entry screen that follows AmountInputView. Each change shows the raw expression and the
 * formatted amount. OK returns the formatted amount to the caller as "data1" when it is positive,
 * the clear button returns result code 999, and close returns with no result set.
 */
package com.talnetor.note.core.ui.input;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.talnetor.note.core.view.AmountInputView;

import app.base.BaseActivity;
import app.screen.NumberUtils;
import res.R;

public class InputActivity extends BaseActivity {
    private TextView amountText;
    private TextView amountHintText;

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish(), so every way of leaving this screen uses the closing
        // animation.
        overridePendingTransition(R.anim.closeEnter, R.anim.closeExit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activityInput);
        initView();

    }

    @Override
    protected void onSetupViews() {
        BarUtils.transparentStatusBar(this);
        BarUtils.setNavBarColor(this, ColorUtils.getColor(R.color.colorToolbar));
    }

    private void updateAmount(String value, double amount) {
        amountText.setText(value);
        // The formatted amount in resultText is what onConfirm later reads, not the raw
        // expression.
        amountHintText.setText(NumberUtils.formatNumber(amount, "0.##"));
    }

    private void onConfirm(View view) {
        Intent intent = getIntent();
        // Reads the number back from the text view. A value of 0, or an empty text, leaves out
        // "data1", yet RESULT_OK is still returned.
        String inputText = amountHintText.getText().toString();
        if (!TextUtils.isEmpty(inputText)) {
            if (Double.parseDouble(inputText) > 0)
                intent.putExtra("data1", inputText);
        }
        // Hands back the intent this activity was started with, plus "data1" when it was added.
        setResult(RESULT_OK, intent);
        finish();
    }

    private void onCancel(View view) {
        // No setResult here, so the caller gets the default RESULT_CANCELED.
        finish();
    }

    private void onClear(View view) {
        // A code of its own that lets the caller tell clear apart from confirm (RESULT_OK) and
        // close (cancelled).
        setResult(999);
        finish();
    }

    private void initView() {
        hideSubtitle();
        amountText = findViewById(R.id.expressionText);
        amountHintText = findViewById(R.id.resultText);
        AmountInputView inputView = findViewById(R.id.amountInputView);
        inputView.setInputChangerListener((value, amount) -> updateAmount(value, amount));
        inputView.setActionText("OK");
        inputView.setActionListener(v -> onConfirm(v));
        setClickListeners(v -> onCancel(v), R.id.closeButton);
        setClickListeners(v -> onClear(v), R.id.clearButton);
    }
}
