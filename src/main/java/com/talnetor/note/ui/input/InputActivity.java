/*
 * Works as a calculator keypad for entering an amount. keyClick edits the expression in mTv one
 * key at a time, applying per-operand limits on decimals and length. A TextWatcher on mTv
 * re-evaluates the expression with CalculatorUtils after every change and shows its absolute value
 * in mTvResult. The OK key hands that displayed value back to the caller as the activity result.
 */
package com.talnetor.note.ui.input;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.zenraria.common.utils.DoubleUtils;
import com.talnetor.note.R;
import com.talnetor.note.base.BaseActivity;
import com.talnetor.note.utils.CalculatorUtils;

public class InputActivity extends BaseActivity {
    private TextView mTv;
    private TextView mTvResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input);
        // Tapping the blank area closes without setting a result, while the close button below
        // reports result code 999.
        addOnClickListener(v -> {
            finish();
        }, R.id.act_input_space);

        addOnClickListener(v -> {
            setResult(999);
            finish();
        }, R.id.act_input_close);

        initView();
    }

    @Override
    protected void setStatus() {
        BarUtils.transparentStatusBar(this);
    }

    private void initView() {
        hideTitle();
        mTv = findViewById(R.id.act_input_tv_amount);
        mTvResult = findViewById(R.id.act_input_tv_amount_result);
        mTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any parse or calculation exception is caught and ignored, so mTvResult keeps
                // whatever it showed before.
                try {
                    String sstr = s.toString();
                    if (TextUtils.isEmpty(sstr)) {
                        mTvResult.setText("");
                        return;
                    }
                    // A trailing point or operator is dropped so the partial expression still
                    // evaluates, e.g. "12+3." is calculated as "12+3" and shows 15.
                    if (sstr.endsWith(".") || sstr.endsWith("+") || sstr.endsWith("-")) {
                        sstr = sstr.substring(0, sstr.length() - 1);
                    }
                    CalculatorUtils calculat = new CalculatorUtils();
                    double result = calculat.calculate(sstr);
                    // The sign is discarded, so "5-8" displays 3.
                    result = Math.abs(result);
                    mTvResult.setText(DoubleUtils.cutDecimal(result, "#.##"));
                } catch (Exception e) {

                }
            }
        });
        // A long press on the delete key clears the whole expression, which the watcher turns into
        // an empty result.
        findViewById(R.id.key_x).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mTv.setText("");
                return true;
            }
        });
    }

    /**
     * The OK and delete keys return early; every other key is checked against the current operand
     * taken from the text before the edit.
     */
    public void keyClick(View view) {
        String sstr = mTv.getText().toString();
        switch (view.getId()) {
            case R.id.key_ok:
                //确定
                Intent intent = getIntent();
                String result = mTvResult.getText().toString();
                // Only a positive displayed result is put under "data1"; an empty or zero result
                // still returns RESULT_OK (-1), but without the amount extra.
                if (!TextUtils.isEmpty(result)) {
                    double amount = Double.parseDouble(result);
                    if (amount > 0) {
                        intent.putExtra("data1", result);
                    }
                }
                setResult(-1, intent);
                finish();
                return;
            // A single press removes only the last character; empty text is left as it is.
            case R.id.key_x:
                //删除
                if (!TextUtils.isEmpty(sstr))
                    mTv.setText(sstr.substring(0, sstr.length() - 1));
                return;
        }
        // The operand is the text after the last + or -. Because split drops trailing empty
        // strings, "12+" yields "12" rather than "", so the cases below check endsWith separately;
        // lastStr is empty only when the whole text is empty.
        String[] s = sstr.split("[+-]");
        String lastStr = "";
        if (s.length > 0) {
            lastStr = s[s.length - 1];
        }
        switch (view.getId()) {
            case R.id.key_0:
            case R.id.key_1:
            case R.id.key_2:
            case R.id.key_3:
            case R.id.key_4:
            case R.id.key_5:
            case R.id.key_6:
            case R.id.key_7:
            case R.id.key_8:
            case R.id.key_9:
                //数字
                if (sstr.endsWith(".") || sstr.endsWith("-") || sstr.endsWith("+")) {
                    // Right after a point or operator the digit is appended with no other check.
                    mTv.append(((TextView) view).getText().toString());
                    return;
                }

                // An operand is capped at nine characters.
                if (lastStr.length() == 9) {
                    return;
                }

                // A lone zero is replaced instead of extended: "5+0" followed by 7 becomes "5+"
                // and then "5+7".
                if ("0".equals(lastStr)) {
                    mTv.setText(sstr.substring(0, sstr.length() - 1));
                }

                // An operand with two decimals, such as "3.25", takes no more digits.
                if (lastStr.contains(".") && lastStr.split("\\.")[1].length() == 2) {
                    return;
                }
                // An operand longer than five characters whose value is above 100000, such as
                // "123456", takes no more digits.
                if (lastStr.length() > 5 && Double.parseDouble(lastStr) > 100000) {
                    return;
                }
                mTv.append(((TextView) view).getText().toString());
                break;
            // Empty text or text ending in an operator gets "0."; otherwise a point is added only
            // if the current operand has none.
            case R.id.key_point:
                //小数点
                if (lastStr.length() == 0) {
                    mTv.append("0.");
                    return;
                } else {
                    if (sstr.endsWith("+") || sstr.endsWith("-")) {
                        mTv.append("0.");
                        return;
                    }

                    if (!lastStr.contains(".")) {
                        mTv.append(".");
                    }
                }
                break;
            case R.id.key_add:
            case R.id.key_sub:
                // A trailing point or operator is replaced by the new one, e.g. "12+" then minus
                // gives "12-"; on empty text the operator is prefixed with 0, giving "0+".
                if (sstr.endsWith(".") || sstr.endsWith("+") || sstr.endsWith("-")) {
                    mTv.setText(sstr.substring(0, sstr.length() - 1));
                }
                if (lastStr.length() == 0) {
                    mTv.append("0" + ((TextView) view).getText().toString());
                    return;
                }
                mTv.append(((TextView) view).getText().toString());
                break;
        }
    }

    @Override
    public void finish() {
        // Every finish, including those from the OK and close buttons, plays the same slide-out
        // animation.
        super.finish();
        overridePendingTransition(R.anim.bottom_silent, R.anim.top_out);
    }
}
