/*
 * Collects one income or expense entry and saves it as a TNote. The int under "type" decides the
 * default category, the amount colour and the account label, with any value above zero taking the
 * income branch. A serialized note under "data" switches the form to edit mode, and the "amount"
 * and "time" extras are applied last so they override stored values. Category, account and amount
 * come back from picker activities through onActivityResult under request codes 1002, 1003 and
 * 1000. The confirm view runs check, then update or insert through SqliteExecute, and opens
 * MainActivity only when that returns true.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import com.talnetor.note.ui.select_class.ClassBean;
import com.talnetor.note.ui.select_class.SelectClassActivity;
import com.talnetor.note.ui.select_count.SelectCountActivity;

import java.util.Calendar;
import java.util.Locale;

public class NoteLFragment extends BaseFragment implements View.OnClickListener {

    private TextView mTvAmount;
    private TextView mTvClass, mTvCount, mTvTime;
    private EditText mEtMsg;
    /**
     * Note being edited, read from the arguments. Null means a new entry, so add inserts instead
     * of updating.
     */
    private TNote mNote;
    /**
     * Chosen category. handlerClassify keeps its name and type in step with mTvClass, and insert
     * copies both into the new TNote.
     */
    private ClassBean mClassify;
    //-1 支出 1收入
    private int mType = -1;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setLayout(R.layout.frag_note_l);

        return rootView;
    }

    @Override
    protected void init() {

        // All five click targets share onClick, which tells them apart by view id.
        findViewById(R.id.frag_notel_ll_class).setOnClickListener(this);
        findViewById(R.id.frag_notel_ll_count).setOnClickListener(this);
        findViewById(R.id.frag_notel_ll_time).setOnClickListener(this);
        findViewById(R.id.frag_notel_tv_sure).setOnClickListener(this);
        findViewById(R.id.frag_notel_tv_amount).setOnClickListener(this);

        // Order matters. initFirst sets mType and creates mClassify, which initView needs for its
        // defaults. The views must exist before initNote and initIntent write to them. initIntent
        // runs last so launch extras replace values taken from a stored note.
        initFirst();
        initView();
        initNote();
        initIntent();
    }

    private void initFirst() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without a "type" key, Bundle.getInt returns 0. The branches below treat 0 like -1
            // because they only test mType > 0.
            mType = bundle.getInt("type");
            mNote = (TNote) bundle.getSerializable("data");
        }
        mClassify = new ClassBean();
    }

    private void initView() {
        mTvAmount = (TextView) findViewById(R.id.frag_notel_tv_amount);
        mTvClass = (TextView) findViewById(R.id.frag_notel_tv_class);
        mTvCount = (TextView) findViewById(R.id.frag_notel_tv_count);
        mTvTime = (TextView) findViewById(R.id.frag_notel_tv_time);

        TextView tvCountMsg = (TextView) findViewById(R.id.frag_notel_tv_count_msg);

        mEtMsg = (EditText) findViewById(R.id.frag_notel_et_msg);
        // Default category for a new entry, with category type 1. initNote replaces it when
        // editing.
        if (mType > 0) {
            handlerClassify(Res.getStr(R.string.gongzhishouru), 1);
        } else {
            handlerClassify(Res.getStr(R.string.zaowuwancan), 1);
        }
        // Dates are kept as text in this pattern. update compares against it and insert parses it
        // back, so the pattern must stay the same everywhere.
        mTvTime.setText(TimeUtils.format(System.currentTimeMillis(), "yyyy年MM月dd日"));

        if (mType>0){
            mTvAmount.setTextColor(Res.getColor(R.color.font_in));
            tvCountMsg.setText(Res.getStr(R.string.shouruzhanghu));
        }else {
            mTvAmount.setTextColor(Res.getColor(R.color.font_out));
        }

    }

    private void initNote() {
        if (mNote == null) {
            return;
        }
        // param5 holds the category type, because insert writes it from mClassify.getType().
        handlerClassify(mNote.getClassify(), mNote.getParam5());
        // The text comes from String.valueOf on the float, so 12.5 shows as 12.5, not 12.50.
        // update compares against this same form.
        mTvAmount.setText(String.valueOf(mNote.getAmount()));
        mTvTime.setText(TimeUtils.format(mNote.getTime_long(), "yyyy年MM月dd日"));
        mTvCount.setText(mNote.getCount());
        mEtMsg.setText(mNote.getMsg());
    }

    private void initIntent() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        String amount = bundle.getString("amount");
        // An empty or missing extra leaves the current text in place.
        if (!TextUtils.isEmpty(amount)) {
            mTvAmount.setText(amount);
        }
        String time = bundle.getString("time");
        if (!TextUtils.isEmpty(time)){
            mTvTime.setText(time);
        }
    }

    /**
     * The only place the category changes, so the label and mClassify never disagree.
     */
    private void handlerClassify(String name, int param5) {
        mClassify.setName(name);
        mClassify.setType(param5);
        mTvClass.setText(name);
    }

    @Override
    public void onClick(View v) {
        // The fragment may be detached when a click arrives; nothing is started then.
        Activity act = getActivity();
        if (act == null) {
            return;
        }
        if (v.getId() == R.id.frag_notel_ll_class) {
            Intent intent = new Intent(getActivity(), SelectClassActivity.class);
            intent.putExtra("type", mType);
            // The chosen ClassBean comes back as "data1" under 1002 in onActivityResult.
            startActivityForResult(intent, 1002);
            act.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
        }
        if (v.getId() == R.id.frag_notel_ll_count) {
            startSelectCount();
        }
        if (v.getId() == R.id.frag_notel_ll_time) {
            showTimeDialog();
        }
        if (v.getId() == R.id.frag_notel_tv_sure) {
            // The form leaves for MainActivity only when the save succeeds. A failed check keeps
            // the form open and shows a toast.
            if (add()) {
                startAct(MainActivity.class);
            }
        }
        if (v.getId() == R.id.frag_notel_tv_amount) {
            Intent intent = new Intent(getActivity(), InputActivity.class);
            // Inside NoteQuickActivity, the activity starts the input screen itself. Its
            // onActivityResult then passes the 1000 result to every tab's fragment. Anywhere else,
            // this fragment receives the result directly.
            if (act instanceof NoteQuickActivity) {
                act.startActivityForResult(intent, 1000);
            } else {
                startActivityForResult(intent, 1000);
            }
            act.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);

        }
    }

    private void startSelectCount() {
        Activity act = requireActivity();
        Intent intent = new Intent(getActivity(), SelectCountActivity.class);
        startActivityForResult(intent, 1003);
        act.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
    }

    /**
     * 显示时间选择器
     */
    private void showTimeDialog() {
        Calendar cal = Calendar.getInstance();
        cal.set(2017, 9, 1);
        Calendar c = Calendar.getInstance();
        // monthOfYear is zero-based, like Calendar.MONTH, so October arrives as 9 and is shown as
        // month 10. Hour and minute stay at the current time.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (view, year, monthOfYear, dayOfMonth) -> {
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            long time = calendar.getTime().getTime();
            String timeStr = TimeUtils.format(time, "yyyy年MM月dd日");
            mTvTime.setText(timeStr);
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // Dates after today cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker changes nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1000:
                String amount = data.getStringExtra("data1");
                // The early return ends the whole method; in this case it has the same effect as
                // break.
                if (TextUtils.isEmpty(amount)) {
                    return;
                }
                mTvAmount.setText(amount);
                break;
            case 1002:
                ClassBean classify = (ClassBean) data.getSerializableExtra("data1");
                if (classify != null) {
                    handlerClassify(classify.getName(), classify.getType());
                }
                // If a category is chosen while no account is set, the account picker opens
                // straight away, so a new entry fills in category and then account.
                if (TextUtils.isEmpty(mTvCount.getText())) {
                    startSelectCount();
                }
                break;
            case 1003:
                String count = data.getStringExtra("data1");
                if (TextUtils.isEmpty(count)) {
                    return;
                }
                mTvCount.setText(count);
                break;
        }
    }

    /**
     * Returns true when nothing needs saving or the write succeeded. Returns false when validation
     * or the write fails.
     */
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
        // An unchanged form returns true without touching the database. Each field is compared as
        // text in the form initNote used, so a stored 12.5 matches 12.5 but 12.50 counts as a
        // change.
        if (mTvClass.getText().toString().equals(mNote.getClassify())
                && mTvAmount.getText().toString().equals(String.valueOf(mNote.getAmount()))
                && mTvTime.getText().toString().equals(TimeUtils.format(mNote.getTime_long(), "yyyy年MM月dd日"))
                && mTvCount.getText().toString().equals(mNote.getCount())
                && mEtMsg.getText().toString().equals(mNote.getMsg())) {

            return true;
        }
        // An edit inserts a new record and deletes the old one only once the new one is saved.
        if (insert()) {
            SqliteExecute.deleteNote(mNote);
            return true;
        } else {
            ToastUtils.show(Res.getStr(R.string.tianjiashibai));
            return false;
        }
    }

    private boolean insert() {
        TNote tNote = new TNote();

        // The amount is parsed from the view text; check rejects only the exact text 0.00.
        float amount = Float.parseFloat(mTvAmount.getText().toString());
        String countStr = mTvCount.getText().toString();
        tNote.setAmount(amount);
        tNote.setCount(countStr);
        // The date text is turned back into milliseconds using the same pattern it was displayed
        // with.
        tNote.setTime_long(TimeUtils.strToLong(mTvTime.getText().toString(), "yyyy年MM月dd日"));
        tNote.setClassify(mClassify.getName());
        tNote.setParam5(mClassify.getType());
        tNote.setMsg(mEtMsg.getText().toString());
        // The entry takes this fragment's mType, not anything from the category.
        tNote.setType(mType);

        // This call and the event are sent on every insert, including the one made for an edit,
        // and both happen before the database write.
        CoinsApi.newInstance().getCoins(104, String.valueOf(System.currentTimeMillis()));
        EventUtils.sendEvent("记一笔");
        return SqliteExecute.insert(tNote);
    }

    private boolean check() {
        // The comparison is on text, so only the exact string 0.00 counts as a missing amount.
        if ("0.00".equals(mTvAmount.getText().toString())) {
            ToastUtils.show(Res.getStr(R.string.qingshurujine));
            return false;
        } else if (TextUtils.isEmpty(mTvCount.getText())) {
            // A negative mType picks the first message; any other value picks the second.
            if (mType < 0) {
                ToastUtils.show(Res.getStr(R.string.qinxuanzhezhichuzhanghu));
            } else {
                ToastUtils.show(Res.getStr(R.string.qinxuanzheshouruzhanghu));
            }
            return false;
        }

        return true;
    }
}
