/*
 * Lists the notes passed in the "notes" extra and shows their income and spending totals. The
 * filter button opens a popup of months from SqliteExecute.queryMonth; picking one replaces the
 * list contents in place, recomputes the totals and sets the title to that month. Tapping a row
 * opens EditActivity, and tapping the empty view opens NoteQuickActivity, both with request code
 * 1000. Any RESULT_OK for that code closes this screen.
 */
package com.talnetor.note.ui.note;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenraria.common.constants.Res;
import com.zenraria.common.utils.DoubleUtils;
import com.zenraria.common.utils.ScreenUtils;
import com.talnetor.note.R;
import com.talnetor.note.base.BaseActivity;
import com.talnetor.note.bean.TNote;
import com.talnetor.note.db.SqliteExecute;
import com.talnetor.note.ui.other.FlterMonthAdapter;

import java.util.List;
import java.util.Map;

public class NoteDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The same list instance is held by the adapter, so queryDataByMonth changes its contents in
     * place and never reassigns it.
     */
    List<TNote> mData;
    ListView mLv;
    TextView mTvOut;
    TextView mTvIn;
    LinearLayout listEmptyView;
    NoteDetailAdapter mAdapter;


    private PopupWindow popupWindow;
    private List<String> mMonth;
    ImageButton mFliter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_detail);
        mLv = (ListView) findViewById(R.id.act_note_detail_lv);
        mTvOut = (TextView) findViewById(R.id.act_note_detail_tv_out);
        mTvIn = (TextView) findViewById(R.id.act_note_detail_tv_in);
        listEmptyView = (LinearLayout) findViewById(R.id.list_empty_view);
        mFliter = (ImageButton) findViewById(R.id.act_base_ib_right2);
        // The empty view and the filter button both go to onClick.
        addOnClickListener(this,R.id.list_empty_view,R.id.act_base_ib_right2);
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView adapterView, View view, int position, long l) {
                Intent intent = new Intent(NoteDetailActivity.this,EditActivity.class);
                // position indexes mData directly because the adapter shows that same list.
                intent.putExtra("data",mData.get(position));
                startActivityForResult(intent,1000);
            }
        });
        initView();
    }

    private void initView() {

        setTitle(getIntent().getStringExtra("title"));

        mFliter.setVisibility(View.VISIBLE);
        mFliter.setImageDrawable(Res.getDrawable(R.drawable.icon_flter_rili));

        // Unchecked cast: the extra has to hold a List of TNote.
        mData = (List<TNote>) getIntent().getSerializableExtra("notes");
        mMonth = SqliteExecute.queryMonth();
        // getInOut returns a map whose "in_amount" and "out_amount" values are cast to double, and
        // the "0.##" pattern keeps at most two decimal places.
        Map map = SqliteExecute.getInOut(mData);
        mTvIn.setText(DoubleUtils.cutDecimal((double) map.get("in_amount"),"0.##"));
        mTvOut.setText(DoubleUtils.cutDecimal((double) map.get("out_amount"),"0.##"));
        mAdapter = new NoteDetailAdapter(mData,this);
        mLv.setAdapter(mAdapter);
        // The empty view appears when mData has no items, and it also works as a shortcut to add a
        // record.
        mLv.setEmptyView(listEmptyView);
    }


    private void showPopupWindow() {
        // The popup is built only on the first call and reused afterwards, so its month adapter
        // keeps the mMonth list loaded in initView.
        initPopuWindow();
        popupWindow.showAsDropDown(mFliter);
        // Dims the window to 0.6 while the popup is open; the dismiss listener restores it to 1.
        ScreenUtils.setAlpha(this, 0.6f);
    }

    private void initPopuWindow() {
        if (popupWindow != null) {
            return;
        }

        View view = LayoutInflater.from(this).inflate(R.layout.popupview_flter_month, null);
        popupWindow = new PopupWindow(view, ScreenUtils.dp2px(120), ViewGroup.LayoutParams.WRAP_CONTENT);

        ListView popup_flter_lv = (ListView) view.findViewById(R.id.popup_flter_lv);
        TextView tv_empty = (TextView) view.findViewById(R.id.popup_flter_tv_empty);

        popup_flter_lv.setAdapter(new FlterMonthAdapter(mMonth,getActivity()));
        popup_flter_lv.setEmptyView(tv_empty);
        popup_flter_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Loads the month's notes, closes the popup, then shows the chosen month as the
                // title.
                queryDataByMonth(mMonth.get(position));
                popupWindow.dismiss();
                setTitle(mMonth.get(position));
            }
        });

        // A transparent background drawable is set so that touches outside the popup dismiss it.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.setAlpha(getActivity(), 1f);
            }
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void queryDataByMonth(String date) {
        List<TNote> data = SqliteExecute.queryMonthNote(date);
        // Clearing and refilling keeps the adapter's list instance, so notifyDataSetChanged
        // redraws the new rows.
        mData.clear();
        mData.addAll(data);
        mAdapter.notifyDataSetChanged();

        Map map = SqliteExecute.getInOut(mData);
        mTvIn.setText(DoubleUtils.cutDecimal((double) map.get("in_amount"),"0.##"));
        mTvOut.setText(DoubleUtils.cutDecimal((double) map.get("out_amount"),"0.##"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or other non-OK results leave the screen open.
        if (resultCode != RESULT_OK){
            return;
        }

        // Edit and quick-add both use 1000, so a successful result from either one closes this
        // list.
        if (requestCode == 1000){
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.act_base_ib_right2) {
            showPopupWindow();
        } else if (id == R.id.list_empty_view) {
            startActivityForResult(new Intent(this,NoteQuickActivity.class),1000);
        }
    }
}
