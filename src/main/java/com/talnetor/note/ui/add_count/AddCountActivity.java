/*
 * Screen that creates or edits one account record, made of a name, a signed balance and a type
 * index. An optional serialized "count" extra switches it to edit mode, which fills in the fields
 * and shows a delete button. The asset/liability radio group and the amount returned by
 * InputActivity (request 1000) both keep the sign of the amount text, with a leading "-" meaning
 * liability. On save, the form is checked and the record is either inserted or updated. On a
 * rename, the same open transaction also passes the old and new names to SqliteExecute before it
 * commits.
 */
package com.talnetor.note.ui.add_count;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.zenraria.common.constants.Res;
import com.zenraria.common.dialog.DialogBuilder;
import com.zenraria.common.dialog.DialogButton;
import com.zenraria.common.utils.DoubleUtils;
import com.zenraria.common.utils.ScreenUtils;
import com.zenraria.common.utils.ToastUtils;
import com.talnetor.note.R;
import com.talnetor.note.base.BaseActivity;
import com.talnetor.note.bean.TCount;
import com.talnetor.note.databinding.ActivityAddCountBinding;
import com.talnetor.note.db.SqliteExecute;
import com.talnetor.note.db.SqliteManage;
import com.talnetor.note.ui.input.InputActivity;
import com.talnetor.note.ui.main.MainActivity;

public class AddCountActivity extends BaseActivity implements View.OnClickListener {
    private ActivityAddCountBinding binding;
    private TCount mCount;
    /**
     * mCheckIndex is the child index of the checked type button and is stored as the record's
     * type. mZcIndex is the child index in the zc group, where 0 means asset and 1 means
     * liability.
     */
    private int mCheckIndex,mZcIndex=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddCountBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        init();
    }

    private void init() {
        mCount = (TCount) getIntent().getSerializableExtra("count");
        if (mCount == null) {
            setTitle(Res.getStr(R.string.tianjazhanghu));
            // A new account starts with the first type button checked.
            binding.type.check(binding.type.getChildAt(0).getId());
        } else {
            binding.toolbar.actBaseIbRight2.setVisibility(View.VISIBLE);
            binding.toolbar.actBaseIbRight2.setImageDrawable(Res.getDrawable(R.drawable.icon_delete_blue));
            setTitle(Res.getStr(R.string.xiugaizhanghu));
            binding.amount.setText(DoubleUtils.cutDecimal(mCount.getAmount(), "0.##"));
            binding.name.setText(mCount.getCount());
            mCheckIndex = mCount.getType();
            // Only a strictly positive balance selects asset. A balance of 0 or below opens as
            // liability, so an account holding 0.0 shows index 1.
            mZcIndex = mCount.getAmount()>0?0:1;
            // The stored type is used directly as a child index, so it must fall within the type
            // group's child count.
            binding.type.check(binding.type.getChildAt(mCount.getType()).getId());
        }
        binding.zc.check(binding.zc.getChildAt(mZcIndex).getId());
        // The listener is attached only after the initial check above, so pre-filling the group
        // does not rewrite the amount text.
        binding.zc.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    case R.id.rb01:
                        // Switching to asset removes every "-" from the text, so "-12.5" becomes
                        // "12.5".
                        binding.amount.setText(binding.amount.getText().toString().replace("-",""));
                        mZcIndex = 0;
                        break;
                    case R.id.rb02:
                        // Empty text stays empty, because a bare "-" would later fail parsing.
                        // Otherwise "12.5" becomes "-12.5".
                        if(!TextUtils.isEmpty(binding.amount.getText())){
                            binding.amount.setText("-"+binding.amount.getText().toString());
                        }
                        mZcIndex = 1;
                        break;
                }
            }
        });
        binding.tvSure.setOnClickListener(this);
        binding.amount.setOnClickListener(this);
        binding.help.setOnClickListener(this);
        binding.toolbar.actBaseIbRight2.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_base_ib_right2:
                show();
                break;
            case R.id.amount:
                // The screen is dimmed to 0.6 alpha here. onActivityResult restores it.
                startActivityForResult(new Intent(getActivity(), InputActivity.class), 1000);
                getActivity().overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                ScreenUtils.setAlpha(getActivity(), 0.6f);
                break;
            case R.id.help:
                help();
                break;

            case R.id.tv_sure:
                add();
                break;
        }
    }

    private void help() {
        new DialogBuilder(this)
                .setMessage("资产：如支付宝、微信、银行卡等，金额为正数的账户\n\n" +
                        "负债：如信用卡、花呗、其他借款等，金额为负数的账户")
                .setRightButton(new DialogButton(Res.getStr(R.string.queding),
                        new DialogBuilder.OnClickListener() {
                            @Override
                            public void onClick(Dialog d, int which) {
                                d.dismiss();
                            }
                        })).
                build();
    }

    private void add() {
        // The type is read from the checked button at save time, not tracked by a listener.
        mCheckIndex = binding.type.indexOfChild(this.binding.type.findViewById(binding.type.getCheckedRadioButtonId()));
        if (TextUtils.isEmpty(binding.name.getText().toString())) {
            ToastUtils.show(Res.getStr(R.string.qinshuruzhanhumingcheng));
            return;
        }
        if (TextUtils.isEmpty(binding.amount.getText().toString())) {
            ToastUtils.show(Res.getStr(R.string.qingshurujine));
            return;
        }
        // Names need at least 2 characters. This check runs after the empty checks, so "" gets the
        // empty-name message instead.
        if (binding.name.getText().length() < 2) {
            ToastUtils.show(Res.getStr(R.string.erdaoqiweizifu));
            return;
        }

        if (mCount != null) {
            update();
        } else {
            insert();
        }
    }

    private void insert() {
        TCount c = new TCount();
        c.setCount(binding.name.getText().toString());
        c.setAmount(Double.parseDouble(binding.amount.getText().toString()));
        c.setType(mCheckIndex);
        boolean is = SqliteExecute.insertCount(c);
        // On a failed insert the screen stays open and no result is set.
        if (is) {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void update() {
        // 没有任何修改时直接关闭
        if (binding.name.getText().toString().equals(mCount.getCount())
                && Double.parseDouble(binding.amount.getText().toString()) == mCount.getAmount()
                && mCheckIndex == mCount.getType()) {
            finish();
            return;
        }

        String countName = binding.name.getText().toString();
        // The record's own uuid is excluded, so keeping its current name never counts as a
        // duplicate.
        boolean isExit = SqliteManage.getInstance().isExitInTable("t_count"
                , " count = ? and uuid <> ? ", countName,mCount.getUuid());
        if (isExit) {
            ToastUtils.show(Res.getStr(R.string.gaizhanghuyichunzai));
            return;
        }

        // The old name is kept so the code can decide below whether a rename pass is needed.
        String count = mCount.getCount();
        mCount.setAmount(Double.parseDouble(binding.amount.getText().toString()));
        mCount.setCount(binding.name.getText().toString());
        mCount.setType(mCheckIndex);
        mCount.setLast_time_long(System.currentTimeMillis());
        mCount.setStatus(1);

        // er.db comes back with an open transaction. Every path below ends that transaction and
        // closes the handle.
        SqliteManage.ExecResult er = SqliteExecute.updateCount(mCount);
        // When the name is unchanged, only the row update is committed.
        if (count.equals(binding.name.getText().toString())) {
            er.db.setTransactionSuccessful();
            er.db.endTransaction();
            er.db.close();

            ToastUtils.show(Res.getStr(R.string.xiugaichengong));
            setResult(RESULT_OK);
            finish();
            return;
        }

        // 账户改名后同步更新相关记录
        boolean is = SqliteExecute.updateCount(er.db, count, mCount.getCount());
        if (!is) {
            // Ending the transaction without setTransactionSuccessful rolls back the row update as
            // well.
            er.db.endTransaction();
            er.db.close();
            ToastUtils.show(Res.getStr(R.string.xiugaishibai));
            finish();
            return;
        }
        er.db.setTransactionSuccessful();
        er.db.endTransaction();
        er.db.close();

        // After a rename, the app navigates to MainActivity instead of returning a result to the
        // caller.
        startAct(MainActivity.class);


    }

    private void show() {
        new DialogBuilder(this).
                setMessage(Res.getStr(R.string.shifoushanchugaijilu))
                .setLeftButton(new DialogButton(Res.getStr(R.string.quxiao),
                        new DialogBuilder.OnClickListener() {
                            @Override
                            public void onClick(Dialog d, int which) {
                                d.dismiss();
                            }
                        }))
                .setRightButton(new DialogButton(Res.getStr(R.string.queding),
                        new DialogBuilder.OnClickListener() {
                            @Override
                            public void onClick(Dialog d, int which) {
                                delete();
                                d.dismiss();
                            }
                        }))
                .build();
    }

    private void delete() {
        long ret = SqliteExecute.deleteCount(mCount);
        if (ret > 0)
            ToastUtils.show(Res.getStr(R.string.shanchuchenggong));
        else
            ToastUtils.show(Res.getStr(R.string.shanchushibai));
        // RESULT_OK is set whether or not the delete succeeded, so the caller reacts the same way
        // in both cases.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Alpha is restored before the result code is checked, so a cancelled input also removes
        // the dim.
        ScreenUtils.setAlpha(getActivity(), 1.0f);
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 1000:
                String m = data.getStringExtra("data1");
                if (TextUtils.isEmpty(m)) return;
                // The sign comes from the asset/liability choice. For example, with liability
                // selected and "30" returned, the text becomes "-30".
                if (mZcIndex==1){
                    binding.amount.setText("-" + m);
                }else {
                    binding.amount.setText(m);
                }


                break;
        }
    }


}
