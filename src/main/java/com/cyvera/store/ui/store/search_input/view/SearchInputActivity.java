/*
 * Search input screen with a search box placed into the toolbar, a list of past searches, a list
 * of hot words, and a radio group choosing the result type. User input goes to
 * SearchInputPresenter, which validates and records it and then calls back jumpToResult or
 * showSuggestions. Results open in StoreWebActivity at a web page whose URL carries the keyword
 * and the chosen type. readIntentExtras creates the presenter and both adapters, which initView
 * and setupListeners then use. The search box exists only once onCreateOptionsMenu has run.
 */
package com.cyvera.store.ui.store.search_input.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenraria.common.base.base.BaseActivity;
import com.zenraria.common.view.ClearEditText;
import com.cyvera.store.ui.other.webview.StoreWebActivity;
import com.cyvera.store.ui.store.search_input.presenter.SearchInputPresenter;

import app.resource.ids.AttrIds;
import app.resource.ids.DrawableRes;
import app.resource.ids.LayoutRes;
import app.resource.ids.ViewIds;
import contract.SearchPresenter;
import contract.SearchView;
import app.config.AppConfig;
import keyword.KeywordAdapter;

import java.util.List;

@Route(path = "/store/search/input")
public class SearchInputActivity extends BaseActivity implements SearchView, View.OnKeyListener, View.OnClickListener {
    private ImageButton close;
    private SearchPresenter presenter;
    private KeywordAdapter suggestAdapter, historyAdapter;
    private ClearEditText searchInput;
    private RadioGroup search_choice;
    /**
     * Result type sent as index in the URL. It starts at 2, the same value the third radio button
     * sets, until onSortChanged changes it.
     */
    private int searchType = 2;

    @Override
    public void onClick(View v) {
        // Clears the stored history through the presenter and also empties the on-screen list,
        // which the stored change alone would not refresh.
        if (v.getId() == ViewIds.clear_history) {
            presenter.clearHistory();
            historyAdapter.setList(null);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return LayoutRes.activity_search_input;
    }

    @Override
    protected void initView() {
        showLoadingView();
        close = findViewById(ViewIds.clear_history);

        RecyclerView historyList = findViewById(ViewIds.history_list);
        RecyclerView suggestList = findViewById(ViewIds.hot_list);
        search_choice = findViewById(ViewIds.search_choice);

        // Relies on readIntentExtras having already created both adapters.
        historyList.setAdapter(historyAdapter);
        suggestList.setAdapter(suggestAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The same transition is set before super.onCreate and again after super.finish, so it
        // plays on both entry and exit.
        overridePendingTransition(AttrIds.search_anim, AttrIds.search_anim);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(AttrIds.search_anim, AttrIds.search_anim);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Adds the search icon as a menu item; a tap on it is handled in onOptionsItemSelected.
        menu.add(0, ViewIds.menu_search, 0, "").setIcon(DrawableRes.ic_search).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        View view = View.inflate(this, LayoutRes.search_bar, null);

        searchInput = view.findViewById(ViewIds.search_input);
        // The inflated bar fills the toolbar width. searchInput is assigned only here, so onKey
        // and the menu search both depend on this method having run.
        toolbar.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        searchInput.setOnKeyListener(this);
        searchInput.setFocusable(true);
        searchInput.setFocusableInTouchMode(true);
        // Focus goes to the box at once, so typing can start without a tap.
        searchInput.requestFocus();
        return true;
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // The presenter cancels its requests and is then nulled, so a second onDestroy call
            // skips this block.
            presenter.onDestroy();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down half of Enter searches, so one press triggers one search rather than
        // two. Returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            //执行搜索
            presenter.search(searchInput.getText().toString());
            return true;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ViewIds.menu_search) {
            presenter.search(searchInput.getText().toString());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showSuggestions(List<String> list) {
        suggestAdapter.setList(list);
    }

    @Override
    protected void loadData() {
        loadHistory();
        loadHotWords();
    }

    /**
     * 加载搜索历史
     */
    private void loadHistory() {
        List<String> mData = presenter.getHistory();
        historyAdapter.setList(mData);
    }

    private void loadHotWords() {
        presenter.loadHotWords();
    }

    @Override
    protected void readIntentExtras() {
        presenter = new SearchInputPresenter(this);
        historyAdapter = new KeywordAdapter(null);
        suggestAdapter = new KeywordAdapter(null);
    }

    @Override
    protected void setupListeners() {
        close.setOnClickListener(this);
        // Each lambda forwards to a private handler. close and search_choice must already have
        // been found by initView.
        historyAdapter.setOnItemClickListener((adapter, view, position) -> onHistoryItemClick(adapter, view, position));
        suggestAdapter.setOnItemClickListener((adapter, view, position) -> onSuggestItemClick(adapter, view, position));
        search_choice.setOnCheckedChangeListener((group, checkedId) -> onSortChanged(group, checkedId));
    }

    private void onHistoryItemClick(BaseQuickAdapter adapter, View view, int position) {
        // History and hot-word taps go straight to jumpToResult and skip presenter.search, so the
        // keyword is neither trimmed nor added to history.
        jumpToResult(historyAdapter.getItem(position));
    }

    private void onSuggestItemClick(BaseQuickAdapter adapter, View view, int position) {
        jumpToResult(suggestAdapter.getItem(position));
    }

    private void onSortChanged(RadioGroup group, int checkedId) {
        // Maps the four radio buttons to types 0 to 3; any other id leaves searchType unchanged.
        if (checkedId == ViewIds.search_choice_first) {
            searchType = 0;
        } else if (checkedId == ViewIds.search_choice_second) {
            searchType = 1;
        } else if (checkedId == ViewIds.search_choice_third) {
            searchType = 2;
        } else if (checkedId == ViewIds.search_choice_fourth) {
            searchType = 3;
        }
    }

    @Override
    public void jumpToResult(String keyword) {
        KeyboardUtils.hideSoftInput(SearchInputActivity.this);
        Intent mIntent = new Intent(this, StoreWebActivity.class);
        // Example: keyword "red shoes" with searchType 2 appends
        // "#/pages/search-result?keyword=red%20shoes&index=2" to the base URL. Uri.encode escapes
        // spaces and reserved characters so they cannot break the query.
        mIntent.putExtra("url", AppConfig.getBaseUrl() + "#/pages/search-result?keyword=" + Uri.encode(keyword) + "&index=" + searchType);
        startActivity(mIntent);
    }
}
