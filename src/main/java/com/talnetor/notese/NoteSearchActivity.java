/*
 * Search page that shows matching local notes together with goods results from the network. Each
 * edit to the toolbar search box posts the text to SearchHandler with a 500 ms delay, and the
 * handler searches only if the text has not changed since. search reloads the notes list from
 * NoteDao and shows at most eight entries. It then requests either the default recommendations
 * (empty keyword) or a keyword search, and the response fills the goods adapter. An OK result from
 * the note preview reloads the local list, and onDestroy drops pending messages and cancels
 * requests tagged with this activity.
 */
package com.talnetor.notese;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;
import com.talnetor.note.core.bean.TNote;
import com.talnetor.note.core.utils.AppNavigator;
import com.talnetor.note.core.ui.note.NoteDetailActivity;
import com.cyvera.store.bean.domain.GoodsBean;
import com.cyvera.store.ui.store.search_result.view.SearchResultActivity;
import com.cyvera.store.utils.ShopUtils;
import com.cyvera.store.utils.StoreUtils;

import f6.GoodsAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import base.BaseListActivity;

import app.db.NoteDao;

import app.http.RequestBuilder;

import com.talnetor.note.core.ui.note.NoteAdapter;

import app.screen.DensityUtils;
import app.screen.JsonUtils;

import res.ColorUtils;

import o4.ApiConfig;

/**
 * 便签搜索页
 */
@Route(path = "/myapp/search")
public class NoteSearchActivity extends BaseListActivity implements View.OnClickListener {
    private EditText searchEdit;
    private ListView detailList;
    private TextView detailTitle;
    private TextView recommendTitle;
    private LinearLayout recommendLayout;
    /**
     * Full local result for the current keyword. The list view shows only its first eight entries,
     * while the detail page receives the whole list.
     */
    private ArrayList<TNote> notes;
    private GoodsAdapter<GoodsBean> recommendAdapter;
    /**
     * Debounces typing. It is created in initData and set to null in onDestroy.
     */
    private SearchHandler handler;

    /**
     * Static with a weak reference, so delayed messages still queued do not keep a destroyed
     * activity alive.
     */
    static class SearchHandler extends Handler {

        private final WeakReference<NoteSearchActivity> activityRef;

        public SearchHandler(NoteSearchActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            NoteSearchActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Example: typing "a" and then "ab" within 500 ms posts two messages. The "a" message
            // finds "ab" in the field and is dropped, while the "ab" message matches and searches.
            if (msg.obj.toString().equals(activity.searchEdit.getText().toString()))//说明在500ms内没有发生输入变化
            {
                activity.search(activity.searchEdit.getText().toString());
            }
        }
    }

    /**
     * Footer shown under a non-empty goods list. A tap opens the full search result for the
     * current keyword.
     */
    private View createMoreView() {
        TextView textView = new TextView(this);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(40)));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(12);
        textView.setText("查看更多");
        textView.setTextColor(ColorUtils.getColor(R.color.font_hint));
        textView.setBackgroundColor(ColorUtils.getColor(R.color.main_bac_gray));

        textView.setOnClickListener(this::onMoreClick);

        return textView;
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);

    }

    private void onMoreClick(View v) {
        openSearchResult();

    }

    private void onNoteItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the displayed list, which is the first eight entries of notes in the
        // same order, so it maps directly. Notes are edited from their preview page.
        AppNavigator.openNotePreview(notes.get(position), 1000);

    }

    private void onGoodsItemClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsBean item = recommendAdapter.getItem(position);
        if (item != null) {
            // A click at a position with no item is ignored.
            StoreUtils.openGoodDetail(this, item, null, item.getItemid());
        }
    }

    @Override
    protected void initData() {
        super.initData();
        notes = new ArrayList<>();
        handler = new SearchHandler(this);
        // initView attaches this adapter to the RecyclerView, so it must already exist by then.
        this.recommendAdapter = new GoodsAdapter<>(null);
        this.recommendAdapter.setLoadMode(1);
    }

    @Override
    protected void initListeners() {
        detailList.setOnItemClickListener(this::onNoteItemClick);
        // Both section headers are handled by onClick below.
        bindClick(this, R.id.linearLayoutDetail);
        bindClick(this, R.id.linearLayoutRecommend);
        recommendAdapter.setOnItemClickListener(this::onGoodsItemClick);
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after finish, using the same animation for both the enter and the exit half of
        // the transition.
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_silent);
    }

    @Override
    protected void loadData() {
        // First load uses the empty keyword: local notes for "" plus the default recommendation
        // request.
        search("");
    }

    @Override
    protected void initView() {
        setupToolbar();
        detailList = findViewById(R.id.listViewDetail);
        RecyclerView recommendList = findViewById(R.id.recyclerViewRecommend);
        detailTitle = findViewById(R.id.textViewDetail);
        recommendTitle = findViewById(R.id.textViewRecommend);
        recommendLayout = findViewById(R.id.linearLayoutRecommend);

        detailList.setEmptyView(findViewById(R.id.textViewEmpty));

        // A one-column grid, so goods appear as a vertical list.
        recommendList.setLayoutManager(new GridLayoutManager(this, 1));
        recommendList.setAdapter(recommendAdapter);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_notese_search;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        //编辑页回调
        if (requestCode == 1000) {
            showDetailNotes(searchEdit.getText().toString());
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linearLayoutDetail) {
            Intent intent = new Intent(this, NoteDetailActivity.class);
            // Passes the full notes list, not just the eight shown. The title falls back to a
            // fixed string when the field is empty.
            intent.putExtra("notes", notes);
            intent.putExtra("title", TextUtils.isEmpty(searchEdit.getText().toString()) ? ColorUtils.getString(R.string.jinqimingxi) : searchEdit.getText().toString());
            startActivity(intent);
        }
        if (v.getId() == R.id.linearLayoutRecommend) {
            openSearchResult();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Besides adding the search icon item, this method inflates the search field into
        // titleContainer. searchEdit therefore exists only after the options menu has been
        // created.
        MenuItem add1 = menu.add(0, R.id.menu1, 0, "");
        add1.setIcon(R.drawable.icon_search)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        View search = View.inflate(this, R.layout.view_search, null);
        searchEdit = search.findViewById(R.id.view_search_et);
        searchEdit.setHint(ColorUtils.getString(R.string.qingshuruniyaoshousuoneirong));
        titleContainer.addView(search, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        searchEdit.setFocusable(true);
        searchEdit.setFocusableInTouchMode(true);
        searchEdit.requestFocus();

        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit posts a message with what = 1 carrying the text at that moment.
                // onDestroy removes messages with that code.
                Message msg = Message.obtain();
                msg.obj = s.toString();
                msg.what = 1;
                handler.sendMessageDelayed(msg, 500);
            }
        });
        return true;
    }

    /**
     * Local notes update synchronously, while goods update later, when the request answers.
     */
    private void search(String kw) {
        showDetailNotes(kw);
        requestSearch(kw);
    }

    private void showDetailNotes(String kw) {
        // notes is cleared and refilled in place. Item clicks and the detail page both read this
        // same list.
        notes.clear();
        notes.addAll(NoteDao.searchNotes(kw, "", "", "", ""));

        List<TNote> displayNotes = new ArrayList<>();
        // Copies at most the first eight notes. For example, 20 matches show 8 rows and the header
        // reads 更多(20).
        for (int i = 0; i < notes.size(); i++) {
            if (i == 8) {
                break;
            }
            displayNotes.add(notes.get(i));
        }
        detailList.setAdapter(new NoteAdapter(displayNotes, this));

        detailTitle.setText("更多(" + notes.size() + ")");
    }

    private void loadDefaultRecommend() {
        // Used only for an empty keyword, and its results are shown in recommend mode.
        RequestBuilder.create(ApiConfig.NOTE_SORT)
                .addParam("sort", "11")
                .setTag(this)
                .execute(new HttpCallBack() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        NoteSearchActivity.this.recommendAdapter.setRecommendMode(true);
                        NoteSearchActivity.this.bindRecommendResult(result);
                    }

                    @Override
                    public void onFailure(int progress) {
                    }
                });
    }

    private void requestSearch(String kw) {
        if (TextUtils.isEmpty(kw)) {
            loadDefaultRecommend();
            return;
        }
        RequestBuilder.create(ApiConfig.NOTE_SEARCH)
                .addParam("keyword", kw)
                .addParam("sort", "0")
                .setTag(this)
                .execute(new HttpCallBack() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        NoteSearchActivity.this.recommendAdapter.setRecommendMode(false);
                        NoteSearchActivity.this.bindRecommendResult(result);
                    }

                    @Override
                    public void onFailure(int progress) {
                    }
                });
    }

    private void bindRecommendResult(HttpResult result) {
        // Goods are parsed as an array from the "page" field of the response data.
        List<GoodsBean> dataList = JsonUtils.fromJsonList(JsonUtils.getString(result.getData(), "page"), GoodsBean[].class);
        // notes holds the most recent local result. With 4 notes and 10 goods, six goods are shown
        // while the header still counts 10. With three or fewer notes, all goods are shown.
        if (notes.size() > 3) {
            int limit = Math.min(dataList.size(), 6);
            this.recommendAdapter.setData(dataList.subList(0, limit));
        } else {
            this.recommendAdapter.setData(dataList);
        }
        recommendTitle.setText("更多(" + dataList.size() + ")");
        // An empty result hides the whole goods section along with its footer.
        if (dataList.isEmpty()) {
            recommendLayout.setVisibility(View.GONE);
            this.recommendAdapter.hideMoreFooter();
        } else {
            recommendLayout.setVisibility(View.VISIBLE);
            this.recommendAdapter.showMoreFooter(createMoreView());
        }
    }

    private void openSearchResult() {
        String kw = searchEdit.getText().toString();
        // With an empty keyword, the store's search tips page opens instead of a result page.
        if (TextUtils.isEmpty(kw)) {
            ShopUtils.openSearchTips(this);
            return;
        }
        Intent intent = new Intent(this, SearchResultActivity.class);
        intent.putExtra("keyword", kw);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Pending debounce messages are removed before the handler is released. Requests tagged
        // with this activity are cancelled before the views go away.
        handler.removeMessages(1);
        handler = null;
        RequestBuilder.cancelRequests(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu1) {
            // The search icon searches immediately, without waiting for the debounce, and then
            // hides the keyboard.
            search(searchEdit.getText().toString());
            hideKeyboard();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
