/*
 * Lets the user type a keyword, or pick one from the history or hot lists, and opens
 * SearchResultActivity with it. initFirst creates the presenter and two empty adapters, which
 * initView attaches to their RecyclerViews. initData fills history at once and asks the presenter
 * for hot keywords, which arrive later through onQueryHotSuccess. The search box lives in the
 * toolbar and is built in onCreateOptionsMenu, so mEt is null until the menu exists. A radio group
 * switches between the keyword lists and a super-search image and records the choice in mType.
 */
package com.calbedor.store.ui.store.search_input.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenraria.common.base.base.BaseActivity;
import com.zenraria.common.imagecache.ImageLoader;
import com.zenraria.common.view.ClearEditText;
import com.zenraria.store.R;
import com.calbedor.store.ui.store.search_input.contract.ISearchInputContract;
import com.calbedor.store.ui.store.search_input.presenter.SearchInputPresenter;
import com.calbedor.store.ui.store.search_result.view.SearchResultActivity;

import java.util.List;

/**
 * 搜索输入界面
 */
public class SearchInputActivity extends BaseActivity implements ISearchInputContract.IView, View.OnKeyListener, View.OnClickListener {

    /**
     * Created in onCreateOptionsMenu rather than initView; onKey and onOptionsItemSelected read
     * its text.
     */
    private ClearEditText mEt;
    private ISearchInputContract.IPressenter mPresenter;
    private ImageButton mIbDelete;
    private GvHistoryAdapter mAdapter;
    private GvHistoryAdapter mHotAdapter;
    private ImageView mIvSuperSearch;
    private RadioGroup mRg;
    /**
     * Holds 0 for the normal option and 1 for the super-search option, as set by the radio group;
     * startSearchActivity branches on it.
     */
    private int mType = 0;
    private NestedScrollView mNsv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Uses the same animation on entry that finish applies on exit.
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_silent);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int onCreateContentViewId() {
        return R.layout.act_search_input;
    }

    @Override
    protected void initFirst() {
        // initView and initListener use these fields directly, so they have to be set first. The
        // adapters start with null data and are filled by initData.
        mPresenter = new SearchInputPresenter(this);
        mAdapter = new GvHistoryAdapter(null);
        mHotAdapter = new GvHistoryAdapter(null);
    }

    @Override
    protected void initView() {
        showContentView();
        mIbDelete = (ImageButton) findViewById(R.id.act_search_input_ib_delete);
        RecyclerView rvHistory = (RecyclerView) findViewById(R.id.act_search_input_rv_history);
        RecyclerView rvHot = (RecyclerView) findViewById(R.id.act_search_input_rv_hot);
        mNsv = (NestedScrollView) findViewById(R.id.act_search_input_nsv);
        mIvSuperSearch = (ImageView) findViewById(R.id.act_search_input_iv_super_search);
        mRg = (RadioGroup) findViewById(R.id.act_search_input_rg);
        rvHistory.setAdapter(mAdapter);
        rvHot.setAdapter(mHotAdapter);
        // The image is loaded up front so it is ready whenever the second radio option makes it
        // visible.
        ImageLoader.getInstance().loadImage(mIvSuperSearch, "https://oss.store.example/5/res/2x/bac_super_search.jpg", 0);
    }

    @Override
    protected void initListener() {
        mIbDelete.setOnClickListener(this);
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            // Tapping a history or hot item searches it directly without going through
            // onSearchCllick. The tap therefore neither trims the keyword nor moves it to the
            // front of history.
            startSearchActivity(mAdapter.getItem(i));
        });
        mHotAdapter.setOnItemClickListener((adapter, view, i) -> {
            startSearchActivity(mHotAdapter.getItem(i));
        });
        mRg.setOnCheckedChangeListener((group, i) -> {
            // rb1 shows the NestedScrollView holding the history and hot lists and hides the
            // image; rb2 does the opposite. Any other id leaves mType and visibility unchanged.
            if (i == R.id.act_search_input_rb1) {
                mType = 0;
                mIvSuperSearch.setVisibility(View.GONE);
                mNsv.setVisibility(View.VISIBLE);
            } else if (i == R.id.act_search_input_rb2) {
                mType = 1;
                mNsv.setVisibility(View.GONE);
                mIvSuperSearch.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void initData() {
        //加载历史搜索和热点搜索数据
        initHistory();
        // initHistory reads cached history synchronously. initHot only starts a request, so the
        // hot list stays empty until the callback delivers data.
        initHot();
    }

    private void initHot() {
        mPresenter.queryHot();
    }

    @Override
    public void onQueryHotSuccess(List<String> data) {
        //根据data 更新UI
        mHotAdapter.setList(data);
    }

    private void initHistory() {
        //设置历史搜索记录数据
        List<String> list = mPresenter.queryHistory();
        mAdapter.setList(list);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The item with id menu1 is the search button that onOptionsItemSelected handles.
        menu.add(0, R.id.menu1, 0, "").setIcon(R.drawable.icon_search).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        View vSearch = View.inflate(this, R.layout.view_search, null);
        mEt = (ClearEditText) vSearch.findViewById(R.id.view_search_et);
        // The inflated search view is added to the toolbar and given focus so typing can start at
        // once. Its key listener sends Enter to onKey.
        mToolbar.addView(vSearch, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mEt.setOnKeyListener(this);
        mEt.setFocusable(true);
        mEt.setFocusableInTouchMode(true);
        mEt.requestFocus();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //点击菜单启动搜索
        if (item.getItemId() == R.id.menu1) {
            mPresenter.onSearchCllick(mEt.getText().toString());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.act_search_input_ib_delete) {
            mPresenter.clearHistory();
            // History is cleared in storage through the presenter first, then the visible list is
            // emptied by passing null to setList.
            mAdapter.setList(null);
        }
    }

    @Override
    public void startSearchActivity(String keyword) {
        // Both branches open SearchResultActivity with the keyword under "keyword". mType chooses
        // which branch runs, but both go to the same target.
        if (mType == 0) {
            Intent intent = new Intent(this, SearchResultActivity.class);
            intent.putExtra("keyword", keyword);
            startActivity(intent);
        }
        if (mType == 1) {
            Intent intent = new Intent(this, SearchResultActivity.class);
            intent.putExtra("keyword", keyword);
            startActivity(intent);
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of Enter acts, so one key press starts one search rather than one
        // on down and one on up. Returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {//根据按下的是否是回车键
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = getCurrentFocus();
            // The keyboard is hidden before the search starts, so it is gone when the result
            // screen opens.
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            mPresenter.onSearchCllick(mEt.getText().toString());
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // The null check makes a repeated onDestroy call harmless. The presenter cancels its
        // model's requests before the activity is torn down.
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the exit uses the same animation that onCreate set for entry.
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_silent);
    }
}
