package com.talnetor.note.core.ui.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.e_2;
import com.blankj.utilcode.util.f0_2;
import com.bumptech.glide.c_2;
import com.bumptech.glide.request.f_2;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;
import com.talnetor.note.core.bean.TNote;
import com.talnetor.note.core.ui.note.NoteGridAdapter;
import com.talnetor.note.core.utils.AppNavigator;
import com.talnetor.note.core.utils.ThrottleUtils;
import com.talnetor.note.core.utils.UserCache;
import com.talnetor.note.core.utils.syn.HistoryStore;
import com.talnetor.note.core.utils.syn.SynNote;
import com.umeng.analytics.MobclickAgent;

import app.permission.AutoBookkeepingHelper;
import app.base.BaseFragment;
import app.screen.CommConfig;
import app.screen.JsonUtils;
import app.note.ApiUrls;
import app.note.TitleHolder;
import app.binding2.ListContentBinding;
import app.db.NoteDao;
import event.EventUtils;
import event.MessageEvent;
import app.http.RequestBuilder;
import res.R;
import util.ColorUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Home screen. Shows local notes as a list or grid, the account header and the navigation entries,
 * and reacts to login events.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Shared by both adapters and only ever changed in place, so either adapter reflects every
     * update.
     */
    private ArrayList<TNote> noteList;
    private com.talnetor.note.core.ui.main.NoteListAdapter noteAdapter;
    private NoteGridAdapter gridAdapter;
    private ListContentBinding binding;

    private void loadAvatar(String url) {
        f_2 requestOptions = new f_2()
                .j0(new cd.b_2(50, 1));
        c_2.u(R2())
                .s(url).V(R.color.colorPlaceholder).h(R.color.colorPlaceholder)
                .a(requestOptions).z0(binding.headerInclude.avatarView);
    }

    private void refreshAdapters() {
        noteAdapter.notifyDataSetChanged();
        gridAdapter.notifyDataSetChanged();
    }

    private void refreshIfLoggedIn() {
        if (!y1()) {
            e_2.m(P2(), false);
            // Notes load through ThrottleUtils under the key "Note" with 3000, the same key for
            // every caller here.
            ThrottleUtils.run("Note", this::loadNotes, 3000);
        }
    }

    private void loadNotes() {
        ThreadUtils.f(new ThreadUtils.d_2<List<TNote>>() {
            @Override
            public List<TNote> d() {
                return NoteDao.queryNotes(0,48);
            }

            @Override
            public void i(List<TNote> result) {
                // The list is replaced wholesale with the query result, then both adapters are
                // notified.
                noteList.clear();
                noteList.addAll(result);
                refreshAdapters();
            }
        });
    }

    private void loadUserInfo() {
        // Only runs when CommConfig.hasExpireTime() is true. Otherwise refreshUserState sets the
        // default name.
        if (!CommConfig.hasExpireTime()) {
            return;
        }
        // The cached name shows first so the header is not blank while the request runs. A failed
        // request leaves it in place.
        binding.headerInclude.nameText.setText(UserCache.getName());
        RequestBuilder.create(ApiUrls.userInfoUrl)
                .param("user_id", UserCache.getUserId() + "")
                .tag(this).execute(new HttpCallBack() {
                    @Override
                    public void onFailure(int code) {
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(HttpResult response) {
                        if (response.isSuccess()) {
                            String data = response.getData();
                            UserInfoBean userInfo = JsonUtils.fromJson(data, UserInfoBean.class);
                            // When CommConfig.getExpireTime() equals the cached user id, the fixed
                            // default name replaces the server's name.
                            if (CommConfig.getExpireTime() == UserCache.getUserId()) {
                                binding.headerInclude.nameText.setText("默认账本");
                            } else {
                                binding.headerInclude.nameText.setText(userInfo.getName());
                            }
                            // Whichever name ends up shown is cached for the next start.
                            UserCache.setName(binding.headerInclude.nameText.getText().toString());
                        }
                    }
                });
    }

    private void switchListStyle(int value) {
        ListView listView = binding.listView;
        // 0 selects the list adapter; any other value selects the grid. The analytics event is
        // sent on every call, including the initial setup.
        if (value == 0) {
            listView.setAdapter(noteAdapter);
            binding.headerInclude.styleIcon.setImageResource(R.drawable.iconList);
        } else {
            listView.setAdapter(gridAdapter);
            binding.headerInclude.styleIcon.setImageResource(R.drawable.iconGrid);
        }
        Map<String, String> mapPage = new HashMap<>();
        mapPage.put("style", value + "");
        MobclickAgent.onEvent(P2(), "list_style", mapPage);
    }

    private void initListeners() {
        setClickListeners(this, R.id.addNoteButton, R.id.countItem, R.id.noteListItem,
                R.id.exportItem, R.id.settingsItem, R.id.addNoteItem, R.id.chartItem,
                R.id.mineItem, R.id.mineButton, R.id.listStyleButton, R.id.bookItem);
        binding.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Closes the item left open in the list style
                if (AppNavigator.getListStyle() == 0) {
                    // -1 means no item is open. Resetting to -1 after closing stops later scrolls
                    // from closing the item again.
                    if (noteAdapter.getOpenPosition() != -1) {
                        noteAdapter.closeItem(noteAdapter.getOpenPosition());
                        noteAdapter.setOpenPosition(-1);
                        noteAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Shows the date of the first visible note above the list
                if (firstVisibleItem == 0) {
                    binding.emptyText.setVisibility(View.GONE);
                } else {
                    binding.emptyText.setVisibility(View.VISIBLE);
                    // The list is indexed by firstVisibleItem. In grid style the header is hidden
                    // right after being set.
                    binding.emptyText.setText(noteList.get(firstVisibleItem).getDateText());
                }
                if (AppNavigator.getListStyle() == 1)
                    binding.emptyText.setVisibility(View.GONE);
            }
        });
    }

    private void syncNotes() {
        binding.headerInclude.loadingView.setVisibility(View.VISIBLE);
        binding.headerInclude.syncView.setVisibility(View.VISIBLE);
        new SynNote() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(String errorMessage) {
                // Both outcomes hide the sync indicators and reload from the local database.
                binding.headerInclude.loadingView.setVisibility(View.GONE);
                binding.headerInclude.syncView.setVisibility(View.GONE);
                loadNotes();
            }

            @Override
            public void onSuccess() {
                binding.headerInclude.loadingView.setVisibility(View.GONE);
                binding.headerInclude.syncView.setVisibility(View.GONE);
                loadNotes();
            }
        }.start();
    }

    private void setupViews() {
        this.binding = ListContentBinding.bind(rootView);
        e_2.a(binding.headerInclude.topBar);
        binding.footerInclude.titleText.setText(ColorUtils.getString(R.string.titleHome));
        // The footer layout doubles as the list's empty view.
        binding.listView.setEmptyView(binding.footerInclude.getRoot());
        noteList = new ArrayList<>();
        noteAdapter = new com.talnetor.note.core.ui.main.NoteListAdapter(noteList, G0());
        gridAdapter = new NoteGridAdapter(noteList, G0());
        // The stored style is applied before any notes load.
        switchListStyle(AppNavigator.getListStyle());
        // Each title value is loaded as the avatar URL.
        TitleHolder.title.observe(r1(), this::loadAvatar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateContent(R.layout.fragmentHome);
        return rootView;
    }

    @Override
    public void X1(boolean hidden) {
        super.X1(hidden);
        refreshIfLoggedIn();
        AutoBookkeepingHelper.INSTANCE.checkAccessibility(R2());
    }

    @Override
    public void i2() {
        super.i2();
        refreshIfLoggedIn();
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while G0() returns null.
        if (G0() == null) return;
        if (v.getId() == R.id.addNoteButton || v.getId() == R.id.addNoteItem) {
            AppNavigator.openAddNote();
        }
        if (v.getId() == R.id.noteListItem) {
            AppNavigator.openNoteList(ColorUtils.getString(R.string.titleNotes), noteList);
        }
        if (v.getId() == R.id.countItem) {
            AppNavigator.openCount();
        }
        if (v.getId() == R.id.settingsItem) {
            AppNavigator.openSettings();
        }
        if (v.getId() == R.id.exportItem) {
            String query = f0_2.b(new Date(), "yyyy年MM月");
            AppNavigator.openExport(query, 0);
        }
        if (v.getId() == R.id.chartItem) {
            AppNavigator.openChart();
        }
        if (v.getId() == R.id.mineItem || v.getId() == R.id.mineButton) {
            AppNavigator.openMine();
        }
        if (v.getId() == R.id.listStyleButton) {
            // Toggles between 0 and 1: (0+1)%2 = 1 and (1+1)%2 = 0. The view switches before the
            // choice is saved.
            int style = (AppNavigator.getListStyle() + 1) % 2;
            switchListStyle(style);
            AppNavigator.setListStyle(style);
        }
        if (v.getId() == R.id.bookItem) {
            AppNavigator.openBooks();
        }
    }

    @Override
    protected void initViews() {
        // Registers for MessageEvent, which onLoginSuccess handles.
        EventUtils.register(this);
        setupViews();
        initListeners();
        // The user state is set before loadUserInfo reads CommConfig.
        refreshUserState();
        loadUserInfo();
    }

    public void refreshUserState() {
        // Logged out: the list is emptied and the header shows the default name with no sync
        // indicators.
        if (CommConfig.hasExpireTime()) {
            syncNotes();
        } else {
            noteList.clear();
            refreshAdapters();
            binding.headerInclude.nameText.setText("默认账本");
            binding.headerInclude.loadingView.setVisibility(View.GONE);
            binding.headerInclude.syncView.setVisibility(View.GONE);
        }
    }

    @zd.l_2
    public void onLoginSuccess(MessageEvent event) {
        if (event.message.equals("LOGIN_SUCCESS")) {
            refreshUserState();
            // The user id is stored before loadUserInfo, because that request sends
            // UserCache.getUserId().
            UserCache.setUserId(CommConfig.getExpireTime());
            loadUserInfo();
        }
        if (event.message.equals("EXIT_LOGIN")) {
            // Local notes, history and the user cache are cleared before refreshUserState runs.
            NoteDao.clearAll();
            HistoryStore.clear();
            UserCache.clear();
            refreshUserState();
        }
        if (event.message.equals("USER_CHANGE")) {
            refreshUserState();
            loadUserInfo();
        }
    }
}
