/*
 * Lets the user pick one account row and returns it to the caller as an activity result. The list
 * view, its adapter and mData share one list instance, which initCount refills from
 * SqliteExecute.queryCount when the screen opens and after the add screen reports success. Tapping
 * a row returns that row's getCount() value under "data1" and closes. The add button or the empty
 * view opens AddCountActivity, and tapping the surrounding space closes without setting a result.
 */
package com.talnetor.note.ui.select_count;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.blankj.utilcode.util.BarUtils;
import com.zenraria.common.constants.Res;
import com.talnetor.note.R;
import com.talnetor.note.base.BaseActivity;
import com.talnetor.note.bean.TCount;
import com.talnetor.note.db.SqliteExecute;
import com.talnetor.note.ui.add_count.AddCountActivity;
import com.talnetor.note.ui.count.CountAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectCountActivity extends BaseActivity implements View.OnClickListener {

    ImageButton mIbClose;
    ImageButton actCountIbAdd;
    ListView actSelectCountLv;
    LinearLayout listEmptyView;

    /**
     * Backs the adapter; row positions from the list view index straight into it.
     */
    List<TCount> mData;
    CountAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_count);

        mIbClose = findViewById(R.id.act_base_ib_return);
        actCountIbAdd = findViewById(R.id.act_base_ib_right2);
        actSelectCountLv = findViewById(R.id.act_select_count_lv);
        listEmptyView = findViewById(R.id.list_empty_view);

        // The launching intent is reused as the result intent, so any extras the caller passed go
        // back along with "data1".
        actSelectCountLv.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = getIntent();
            intent.putExtra("data1",mData.get(position).getCount());
            setResult(RESULT_OK,intent);
            finish();
        });

        actCountIbAdd.setOnClickListener(this);
        listEmptyView.setOnClickListener(this);
        findViewById(R.id.act_select_count_space).setOnClickListener(this);

        init();
    }

    @Override
    protected void setStatus() {
        BarUtils.transparentStatusBar(this);
    }

    private void init() {
        setTitleColerRes(R.color.main_bac_gray);
        mIbClose.setImageDrawable(Res.getDrawable(R.drawable.icon_close_blue));

        String title = getIntent().getStringExtra("title");
        // A missing or empty "title" extra falls back to the default string resource.
        setTitle(TextUtils.isEmpty(title) ? Res.getStr(R.string.xuanzhezhanghu): title);
        actCountIbAdd.setVisibility(View.VISIBLE);
        actCountIbAdd.setImageDrawable(Res.getDrawable(R.drawable.icon_add));

        initListView();
    }

    private void initListView() {
        mData = new ArrayList<>();
        mAdapter = new CountAdapter(mData, this);

        actSelectCountLv.setEmptyView(listEmptyView);
        actSelectCountLv.setAdapter(mAdapter);
        actSelectCountLv.setFocusable(false);

        initCount();
    }

    private void initCount() {
        List<TCount> list = SqliteExecute.queryCount();
        // Clears and refills the list in place instead of assigning a new one, because the adapter
        // keeps the reference it was built with; a new list would leave the rows on screen stale.
        mData.clear();
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.act_base_ib_right2:
            case R.id.list_empty_view:
                // Request code 1000 is the one onActivityResult checks before reloading the list.
                startActivityForResult(new Intent(getActivity(), AddCountActivity.class),1000);
                break;
            case R.id.act_select_count_space:
                finish();

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == RESULT_OK && requestCode == 1000){
            initCount();
        }
    }

    @Override
    public void finish() {
        // Runs on every close path, including the row tap, so the exit animation is always
        // applied.
        super.finish();
        overridePendingTransition(R.anim.bottom_silent,R.anim.top_out);
    }
}
