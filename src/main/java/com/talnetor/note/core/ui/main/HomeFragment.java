/*
 * Home screen fragment that lists notes from NoteDao, in either list or grid style over one shared
 * noteList. It also shows the account name and a blurred header image, and routes taps to
 * AppNavigator. initViews creates the binding and adapters, wires listeners, then refreshUserState
 * either syncs through SynNote and reloads notes or clears the screen. loadUserInfo updates the
 * header name from the user-info request. Resume and show events reload notes through
 * ActionThrottle. EventBus messages for login, logout and user change re-run these steps.
 */
package com.talnetor.note.core.ui.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;
import com.talnetor.note.core.bean.TNote;
import com.talnetor.note.core.ui.note.NoteGridAdapter;
import com.talnetor.note.core.utils.AppNavigator;
import com.talnetor.note.core.utils.ActionThrottle;
import com.talnetor.note.core.utils.UserCache;
import com.talnetor.note.core.utils.syn.HistoryStore;
import com.talnetor.note.core.utils.syn.SynNote;
import com.umeng.analytics.MobclickAgent;

import app.permission.AutoBookkeepingHelper;
import app.base.BaseFragment;
import app.screen.CommConfig;
import app.screen.JsonUtils;
import app.note.ApiUrls;
import app.note.ThemeImageHolder;
import app.binding2.ListContentBinding;
import app.db.NoteDao;
import event.EventUtils2;
import event.MessageEvent;
import app.http.RequestBuilder;
import res.R;
import res.ColorUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * One list shared by both adapters, so a clear or addAll here updates list and grid style at
     * once.
     */
    private ArrayList<TNote> noteList;
    private com.talnetor.note.core.ui.main.NoteListAdapter noteAdapter;
    private NoteGridAdapter gridAdapter;
    private ListContentBinding binding;

    private void loadHeaderImage(String url) {
        // Blurs the theme image (radius 50, sampling 1) before it is put in the header, and uses
        // the placeholder colour while it loads and on error.
        RequestOptions requestOptions = new RequestOptions()
                .transform(new jp.wasabeef.glide.transformations.BlurTransformation(50, 1));
        Glide.with(requireContext())
                .load(url).placeholder(R.color.colorPlaceholder).error(R.color.colorPlaceholder)
                .apply(requestOptions).into(binding.headerInclude.avatarView);
    }

    private void refreshAdapters() {
        noteAdapter.notifyDataSetChanged();
        gridAdapter.notifyDataSetChanged();
    }

    private void refreshIfLoggedIn() {
        // Does nothing while the fragment is hidden, so onResume on a hidden fragment does not
        // reload notes.
        if (!isHidden()) {
            BarUtils.setStatusBarLightMode(requireActivity(), false);
            // Reloads pass through ActionThrottle under the key "Note" with 3000, because both
            // onResume and onHiddenChanged can trigger this.
            ActionThrottle.run("Note", this::loadNotes, 3000);
        }
    }

    private void loadNotes() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<TNote>>() {
            @Override
            public List<TNote> doInBackground() {
                // Reads the first page of notes, offset 0 and 48 items, off the main thread. Older
                // notes are not loaded here.
                return NoteDao.loadNotesPage(0,48);
            }

            @Override
            public void onSuccess(List<TNote> result) {
                // Replaces the contents of noteList rather than the list itself, which keeps both
                // adapters bound to it.
                noteList.clear();
                noteList.addAll(result);
                refreshAdapters();
            }
        });
    }

    private void loadUserInfo() {
        // Leaves the header untouched when CommConfig has no expire time.
        if (!CommConfig.hasExpireTime()) {
            return;
        }
        // Shows the cached name at once, so the header has a name while the request is running. A
        // failed request leaves this name in place.
        binding.headerInclude.nameText.setText(UserCache.getChildUserName());
        RequestBuilder.create(ApiUrls.userInfoUrl)
                .addParam("user_id", UserCache.getChildUserId() + "")
                .setTag(this).execute(new HttpCallBack() {
                    @Override
                    public void onFailure(int code) {
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(HttpResult response) {
                        if (response.isSuccess()) {
                            String data = response.getData();
                            UserInfoBean userInfo = JsonUtils.fromJson(data, UserInfoBean.class);
                            // When CommConfig's expire time equals the cached child user id, the
                            // fixed name "默认账本" is shown instead of the server's name.
                            if (CommConfig.getExpireTime() == UserCache.getChildUserId()) {
                                binding.headerInclude.nameText.setText("默认账本");
                            } else {
                                binding.headerInclude.nameText.setText(userInfo.getName());
                            }
                            // Stores whichever name was shown, so the next loadUserInfo starts
                            // from it.
                            UserCache.setChildUserName(binding.headerInclude.nameText.getText().toString());
                        }
                    }
                });
    }

    private void switchListStyle(int value) {
        ListView listView = binding.listView;
        // 0 selects the list adapter, and any other value selects the grid adapter.
        if (value == 0) {
            listView.setAdapter(noteAdapter);
            binding.headerInclude.styleIcon.setImageResource(R.drawable.iconList);
        } else {
            listView.setAdapter(gridAdapter);
            binding.headerInclude.styleIcon.setImageResource(R.drawable.iconGrid);
        }
        Map<String, String> mapPage = new HashMap<>();
        mapPage.put("style", value + "");
        // Records the chosen style under the "list_style" analytics event each time the style is
        // applied, at setup as well.
        MobclickAgent.onEvent(requireActivity(), "list_style", mapPage);
    }

    private void initListeners() {
        setClickListeners(this, R.id.addNoteButton, R.id.countItem, R.id.noteListItem,
                R.id.exportItem, R.id.settingsItem, R.id.addNoteItem, R.id.chartItem,
                R.id.mineItem, R.id.mineButton, R.id.listStyleButton, R.id.bookItem);
        binding.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Closes the item left open in the list style
                if (AppNavigator.getHomeListType() == 0) {
                    // -1 means no item is open. The open position is kept as the last position
                    // before it is cleared.
                    if (noteAdapter.getSelectedPosition() != -1) {
                        noteAdapter.setLastPosition(noteAdapter.getSelectedPosition());
                        noteAdapter.setSelectedPosition(-1);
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
                    // firstVisibleItem is used as an index into noteList, so it assumes list rows
                    // match noteList positions one to one.
                    binding.emptyText.setText(noteList.get(firstVisibleItem).getTimeTextMonth());
                }
                // Runs after the branch above, so in grid style the date text is always hidden.
                if (AppNavigator.getHomeListType() == 1)
                    binding.emptyText.setVisibility(View.GONE);
            }
        });
    }

    private void syncNotes() {
        // Shows both sync indicators. Only onError and onUpdateSuccess hide them again.
        binding.headerInclude.loadingView.setVisibility(View.VISIBLE);
        binding.headerInclude.syncView.setVisibility(View.VISIBLE);
        new SynNote() {
            @Override
            public void onBackupSuccess() {
            }

            @Override
            public void onError(String errorMessage) {
                // A failed sync still loads the notes already stored locally.
                binding.headerInclude.loadingView.setVisibility(View.GONE);
                binding.headerInclude.syncView.setVisibility(View.GONE);
                loadNotes();
            }

            @Override
            public void onUpdateSuccess() {
                binding.headerInclude.loadingView.setVisibility(View.GONE);
                binding.headerInclude.syncView.setVisibility(View.GONE);
                loadNotes();
            }
        }.backupNotes();
    }

    private void setupViews() {
        // Binds to rootView, so inflateContent in onCreateView must have run before this.
        this.binding = ListContentBinding.bind(rootView);
        BarUtils.addMarginTopEqualStatusBarHeight(binding.headerInclude.topBar);
        binding.footerInclude.textView.setText(ColorUtils.getString(R.string.titleHome));
        binding.listView.setEmptyView(binding.footerInclude.getRoot());
        noteList = new ArrayList<>();
        noteAdapter = new com.talnetor.note.core.ui.main.NoteListAdapter(noteList, getActivity());
        gridAdapter = new NoteGridAdapter(noteList, getActivity());
        // Applies the saved style at once, which also sets the list's adapter for the first time.
        switchListStyle(AppNavigator.getHomeListType());
        // Tied to getViewLifecycleOwner(), so header updates stop with the fragment's view.
        ThemeImageHolder.themeImage.observe(getViewLifecycleOwner(), this::loadHeaderImage);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateContent(R.layout.fragmentHome);
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Also runs when the fragment becomes hidden, but refreshIfLoggedIn then returns without
        // loading.
        refreshIfLoggedIn();
        AutoBookkeepingHelper.INSTANCE.checkAccessibility(requireContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshIfLoggedIn();
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while getActivity() returns null.
        if (getActivity() == null) return;
        if (v.getId() == R.id.addNoteButton || v.getId() == R.id.addNoteItem) {
            AppNavigator.openTodayQuickNote();
        }
        if (v.getId() == R.id.noteListItem) {
            AppNavigator.openNoteDetail(ColorUtils.getString(R.string.titleNotes), noteList);
        }
        if (v.getId() == R.id.countItem) {
            AppNavigator.openCountPage();
        }
        if (v.getId() == R.id.settingsItem) {
            AppNavigator.openSettings();
        }
        if (v.getId() == R.id.exportItem) {
            String query = TimeUtils.date2String(new Date(), "yyyy年MM月");
            AppNavigator.openExport(query, 0);
        }
        if (v.getId() == R.id.chartItem) {
            AppNavigator.openChart(TimeUtils.date2String(new Date(), "yyyy年MM月"), 0);
        }
        if (v.getId() == R.id.mineItem || v.getId() == R.id.mineButton) {
            AppNavigator.openUserInfo();
        }
        if (v.getId() == R.id.listStyleButton) {
            // Toggles between the two styles: 0 becomes 1, 1 becomes 0.
            int style = (AppNavigator.getHomeListType() + 1) % 2;
            switchListStyle(style);
            // Saved after switching, so the next setupViews starts in this style.
            AppNavigator.saveHomeListType(style);
        }
        if (v.getId() == R.id.bookItem) {
            AppNavigator.openBook();
        }
    }

    @Override
    protected void initViews() {
        // setupViews must come before initListeners and refreshUserState, because both use
        // binding, noteList and the adapters it creates.
        EventUtils2.register(this);
        setupViews();
        initListeners();
        refreshUserState();
        loadUserInfo();
    }

    public void refreshUserState() {
        if (CommConfig.hasExpireTime()) {
            syncNotes();
        } else {
            // Without an expire time, the notes on screen are cleared and the indicators hidden,
            // with no sync.
            noteList.clear();
            refreshAdapters();
            binding.headerInclude.nameText.setText("默认账本");
            binding.headerInclude.loadingView.setVisibility(View.GONE);
            binding.headerInclude.syncView.setVisibility(View.GONE);
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onLoginSuccess(MessageEvent event) {
        // Each message is checked on its own; messages other than these three are ignored.
        if (event.message.equals("LOGIN_SUCCESS")) {
            refreshUserState();
            // The user id is stored before loadUserInfo, because that request sends
            // UserCache.getChildUserId().
            UserCache.setChildUserId(CommConfig.getExpireTime());
            loadUserInfo();
        }
        if (event.message.equals("EXIT_LOGIN")) {
            // Local notes, history and user cache are wiped before refreshUserState redraws the
            // screen.
            NoteDao.clearAll();
            HistoryStore.clearHistory();
            UserCache.clear();
            refreshUserState();
        }
        if (event.message.equals("USER_CHANGE")) {
            // User change re-runs the sync and then reloads the header name for the current cached
            // user.
            refreshUserState();
            loadUserInfo();
        }
    }
}
