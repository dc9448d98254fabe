/*
 * Records one amount moving between two accounts by writing a pair of TNote rows that share a
 * uuid. One row has type 1 and category zhuangru, the other has type -1 and category zhuangchu,
 * and the two accounts are swapped between count and param3. The fragment reuses the frag_note_l
 * layout, hiding the category row and showing a second account row. The amount, in account and out
 * account come from pickers under request codes 1000, 1002 and 1003. A stored note under "data"
 * switches it to edit mode.
 */
package com.talnetor.note.ui.note;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.zenraria.common.constants.Res;
import com.zenraria.common.utils.TimeUtils;
import com.zenraria.common.utils.ToastUtils;
import com.zenraria.comtool.utils.EventUtils;
import com.zenraria.comtool.utils.coins.CoinsApi;
import com.talnetor.note.R;
import com.talnetor.note.base.BaseFragment;
import com.talnetor.note.bean.TNote;
import com.talnetor.note.db.SqliteExecute;
import com.talnetor.note.ui.input.InputActivity;
import com.talnetor.note.ui.main.MainActivity;
import com.talnetor.note.ui.select_count.SelectCountActivity;

import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

public class NoteRFragment extends BaseFragment implements View.OnClickListener {

    private TextView mTvAmount;
    private TextView mTvCountIn, mTvCountOut, mTvTime;
    private EditText mEtMsg;

    /**
     * Row being edited, which can be either half of a stored pair. Null for a new entry.
     */
    private TNote mNote;

    /**
     * Accounts as loaded from mNote, kept only so update can tell whether either one changed.
     */
    private String mCountIn, mCountOut;

    /**
     * Made once per fragment instance. Every row this instance inserts carries it, including both
     * halves of a pair and any re-insert after an edit.
     */
    String uuid = UUID.randomUUID().toString();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setLayout(R.layout.frag_note_l);

        return rootView;
    }

    @Override
    protected void init() {
        // initView must run before initNote and initIntent because both write to its views.
        // initIntent runs last so launch extras override the stored note.
        initFirst();
        initView();
        initNote();
        initIntent();
    }

    private void initView() {
        mTvAmount = (TextView) findViewById(R.id.frag_notel_tv_amount);
        mTvCountOut = (TextView) findViewById(R.id.frag_notel_tv_count);
        mTvCountIn = (TextView) findViewById(R.id.frag_notel_tv_count_in);
        mTvTime = (TextView) findViewById(R.id.frag_notel_tv_time);

        mEtMsg = (EditText) findViewById(R.id.frag_notel_et_msg);

        LinearLayout ll_class = (LinearLayout) findViewById(R.id.frag_notel_ll_class);
        LinearLayout ll_countIn = (LinearLayout) findViewById(R.id.frag_notel_ll_count_in);

        // The layout is shared with NoteLFragment. This form has no category but needs the second
        // account row.
        ll_class.setVisibility(View.GONE);
        ll_countIn.setVisibility(View.VISIBLE);

        mTvTime.setText(TimeUtils.format(System.currentTimeMillis(), "yyyy年MM月dd日"));

        mTvAmount.setOnClickListener(this);
        ll_countIn.setOnClickListener(this);
        findViewById(R.id.frag_notel_ll_count).setOnClickListener(this);
        findViewById(R.id.frag_notel_ll_time).setOnClickListener(this);
        findViewById(R.id.frag_notel_tv_sure).setOnClickListener(this);
    }

    private void initFirst() {

    }

    private void initNote() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        mNote = (TNote) bundle.getSerializable("data");
        if (mNote == null) {
            return;
        }
        // Reverses the swap made in insert. With in account A and out account B, the rows are
        // (type 1, count A, param3 B) and (type -1, count B, param3 A), and either row loads as in
        // A, out B here.
        if (mNote.getType() > 0) {
            mCountIn = mNote.getCount();
            mCountOut = mNote.getParam3();
            mTvCountIn.setText(mNote.getCount());
            mTvCountOut.setText(mNote.getParam3());
        } else {
            mCountIn = mNote.getParam3();
            mCountOut = mNote.getCount();
            mTvCountIn.setText(mNote.getParam3());
            mTvCountOut.setText(mNote.getCount());
        }
        // String.valueOf gives the text form that update compares against, so 12.5 shows as 12.5.
        String amount = String.valueOf(mNote.getAmount());
        mTvAmount.setText(amount);
        mTvTime.setText(TimeUtils.format(mNote.getTime_long(), "yyyy年MM月dd日"));
        mEtMsg.setText(mNote.getMsg());
    }

    private void initIntent() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        String amount = bundle.getString("amount");
        if (!TextUtils.isEmpty(amount)) {
            mTvAmount.setText(amount);
        }
        String time = bundle.getString("time");
        if (!TextUtils.isEmpty(time)) {
            mTvTime.setText(time);
        }
    }


    public boolean add() {
        if (check()) {
            if (mNote != null) {
                return update();
            } else {
                return insert();
            }
        }
        return false;
    }

    private boolean update() {
        // An unchanged form returns true without writing to the database. Fields are compared as
        // text, so a stored 12.5 against a displayed 12.50 counts as changed.
        if (mTvCountIn.getText().toString().equals(mCountIn)
                && mTvCountOut.getText().toString().equals(mCountOut)
                && mTvTime.getText().toString().equals(TimeUtils.format(mNote.getTime_long(), "yyyy年MM月dd日"))
                && mTvAmount.getText().toString().equals(String.valueOf(mNote.getAmount()))
                && mEtMsg.getText().toString().equals(mNote.getMsg())) {
            return true;
        }

        // The old row is deleted first, and the new pair is inserted only if the delete reports
        // success.
        if (SqliteExecute.deleteNote(mNote)) {
            return insert();
        } else {
            ToastUtils.show(Res.getStr(R.string.tianjiashibai));
            return false;
        }
    }

    private boolean insert() {
        TNote tNoteOut = new TNote();

        // The amount is parsed from the view text; check rejects only the exact text 0.00.
        float amount = Float.parseFloat(mTvAmount.getText().toString());
        String countInStr = mTvCountIn.getText().toString();
        String countOutStr = mTvCountOut.getText().toString();
        tNoteOut.setAmount(amount);
        // The pattern is built from string resources placed between yyyy, MM and dd. It must match
        // the pattern used to display mTvTime for the date to parse back.
        tNoteOut.setTime_long(TimeUtils.strToLong(mTvTime.getText().toString(), "yyyy" + Res.getStr(R.string.year) + "MM" + Res.getStr(R.string.month) + "dd" + Res.getStr(R.string.day)));
        tNoteOut.setMsg(mEtMsg.getText().toString());
        tNoteOut.setUuid(uuid);

        tNoteOut.setClassify(Res.getStr(R.string.zhuangru));
        tNoteOut.setCount(countInStr);
        tNoteOut.setParam3(countOutStr);
        tNoteOut.setType(1);

        // Both rows are written from the same object. Amount, time, msg and uuid are set once
        // above and shared, and only classify, count, param3 and type change before the second
        // write.
        SqliteExecute.insert(tNoteOut);

        tNoteOut.setClassify(Res.getStr(R.string.zhuangchu));
        tNoteOut.setCount(countOutStr);
        tNoteOut.setParam3(countInStr);
        tNoteOut.setType(-1);

        SqliteExecute.insert(tNoteOut);

        // Sent once per pair, after both writes.
        CoinsApi.newInstance().getCoins(104, String.valueOf(System.currentTimeMillis()));
        EventUtils.sendEvent("记一笔");
        return true;
    }

    private boolean check() {
        // Checks run in order and stop at the first failure: amount, in account, out account, and
        // finally the two accounts must differ as text.
        if ("0.00".equals(mTvAmount.getText().toString())) {
            ToastUtils.show(Res.getStr(R.string.qingshurujine));
            return false;
        } else if (TextUtils.isEmpty(mTvCountIn.getText().toString())) {
            ToastUtils.show(Res.getStr(R.string.qinxuanzheshouruzhanghu));
            return false;
        } else if (TextUtils.isEmpty(mTvCountOut.getText().toString())) {
            ToastUtils.show(Res.getStr(R.string.qinxuanzhezhichuzhanghu));
            return false;
        } else if (mTvCountIn.getText().toString().equals(mTvCountOut.getText().toString())) {
            ToastUtils.show(Res.getStr(R.string.shouruhezhichuzhanghaobunengxiangtong));
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        Activity act = getActivity();
        if (act == null) {
            return;
        }
        // The in account picker returns under 1002 and the out account picker under 1003. Each is
        // sent a different "title" string extra.
        if (v.getId() == R.id.frag_notel_ll_count_in) {
            startSelectInCount();
        }
        if (v.getId() == R.id.frag_notel_ll_count) {
            Intent intent = new Intent(getActivity(), SelectCountActivity.class);
            intent.putExtra("title", StringUtils.getString(R.string.zhichuzhanghu));
            startActivityForResult(intent, 1003);
            act.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
        }
        if (v.getId() == R.id.frag_notel_ll_time) {
            showTimeDialog();
        }
        if (v.getId() == R.id.frag_notel_tv_sure) {
            if (add()) {
                startAct(MainActivity.class);
            }
        }
        if (v.getId() == R.id.frag_notel_tv_amount) {
            Intent intent = new Intent(getActivity(), InputActivity.class);
            // Inside NoteQuickActivity, the activity receives the 1000 result and passes it on to
            // this fragment along with the other tabs.
            if (act instanceof NoteQuickActivity) {
                act.startActivityForResult(intent, 1000);
            } else {
                startActivityForResult(intent, 1000);
            }
            act.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
        }
    }

    private void startSelectInCount() {
        Activity act = requireActivity();
        Intent intent = new Intent(getActivity(), SelectCountActivity.class);
        intent.putExtra("title", StringUtils.getString(R.string.shouruzhanghu));
        startActivityForResult(intent, 1002);
        act.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
    }

    /**
     * 显示时间选择器
     */
    private void showTimeDialog() {
        Calendar c = Calendar.getInstance();
        // monthOfYear is zero-based like Calendar.MONTH, and the picker below is capped at today.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (view, year, monthOfYear, dayOfMonth) -> {
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            long time = calendar.getTime().getTime();
            String timeStr = TimeUtils.format(time, "yyyy年MM月dd日");
            mTvTime.setText(timeStr);
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker changes nothing. An empty result returns before any view is touched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1000:
                String amount = data.getStringExtra("data1");
                if (TextUtils.isEmpty(amount)) {
                    return;
                }
                mTvAmount.setText(amount);
                break;
            case 1002:
                String countIn = data.getStringExtra("data1");
                if (TextUtils.isEmpty(countIn)) {
                    return;
                }
                mTvCountIn.setText(countIn);
                break;
            case 1003:
                String count = data.getStringExtra("data1");
                if (TextUtils.isEmpty(count)) {
                    return;
                }
                mTvCountOut.setText(count);
                // If the out account is chosen while the in account is still empty, the in account
                // picker opens next.
                if (TextUtils.isEmpty(mTvCountIn.getText())) {
                    startSelectInCount();
                }
                break;
        }
    }

}
