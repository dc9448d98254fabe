/*
 * Home tab screen: a toolbar with a tap-to-search field and a scan button sits above a tabbed
 * pager. The pager's first page is `FeaturedFragment`, and each stored category adds one
 * `FeaturedGoodFragment`. Setup runs through the `TabFragment` hooks. `initFirst` builds the
 * search popup, presenter and popup dialog, and reads the `isBack` flag that later decides the
 * back arrow and the home-tab action. Two theme queries feed the screen: `initData` fills the
 * popup dialog, and each `onResume` retries the floating activity image until a response arrives.
 * The EventBus registration made in `initFirst` is undone in `onDestroy`, which also releases the
 * presenter.
 */
package com.calbedor.store.ui.home.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import cn.google.zxing.activity.CaptureActivity;

import com.blankj.utilcode.util.BarUtils;
import com.zenraria.common.base.tabactivity.TabFragment;
import com.zenraria.common.base.tabactivity.TabTitle;
import com.zenraria.common.constants.Res;
import com.zenraria.common.eventbus.EventBusUtils;
import com.zenraria.common.eventbus.EventMessage;
import com.zenraria.common.imagecache.ImageLoader;
import com.zenraria.common.view.ClearEditText;
import com.zenraria.comtool.utils.theme.ThemeApi;
import com.zenraria.comtool.utils.theme.ThemeBean;
import com.zenraria.store.R;
import com.calbedor.constants.Constants;
import com.calbedor.store.bean.ClassifyBean;
import com.calbedor.store.ui.home.main.contract.IMainContract;
import com.calbedor.store.ui.home.main.presenter.MainPressenter;
import com.calbedor.store.ui.other.webview.StoreWebActivity;
import com.calbedor.store.ui.store.featured.view.FeaturedFragment;
import com.calbedor.store.ui.store.featured_good.FeaturedGoodFragment;
import com.calbedor.store.ui.store.search_result.view.SearchResultPopupWindow;
import com.calbedor.store.utils.StoreSdk;
import com.calbedor.store.utils.StoreUtils;
import com.calbedor.store.view.ActiveDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MainFragment extends TabFragment implements IMainContract.IView, Toolbar.OnMenuItemClickListener {

    protected Toolbar mToolbar;
    private IMainContract.IPressenter mPressenter;
    private ActiveDialog mActiveDialog;

    private SearchResultPopupWindow mSearchPopWindow;

    /**
     * True when opened with the `isBack` argument. It shows a back arrow that finishes the
     * activity and makes a home-tab click use the base behaviour.
     */
    protected boolean mIsBack;
    private ImageView mIvAct;
    /**
     * Floating-image theme entries. This stays null until a non-null response arrives, which also
     * stops `refreshData` from querying again.
     */
    private List<ThemeBean> mThemeActive;

    @Override
    protected int onCreateContentViewId() {
        return R.layout.frag_main;
    }

    @Override
    public void onResume() {
        super.onResume();
        onShow();
        refreshData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onShow();
    }

    /**
     * The search popup is resumed in every case. Status bar colour and dark icons are applied only
     * while visible, so a hidden fragment leaves the visible tab's bar alone.
     */
    protected void onShow() {
        mSearchPopWindow.onResume();
        if (!isHidden()) {
            BarUtils.setStatusBarColor(requireActivity(), Res.getColor(R.color.statusBarColor));
            BarUtils.setStatusBarLightMode(requireActivity(), true);
        }
    }

    @Override
    protected void onTabHomeClick() {
        if ("com.zenraria.red".equals(requireActivity().getPackageName())) {
            super.onTabHomeClick();
        } else {
            if (mIsBack) {
                super.onTabHomeClick();
            } else {
                StoreSdk.startClassifyAct(getActivity());
            }
        }
    }

    @Override
    protected void initFirst() {
        super.initFirst();
        EventBusUtils.register(this);
        mSearchPopWindow = new SearchResultPopupWindow(getActivity(), mRootView);
        mPressenter = new MainPressenter(this);
        mActiveDialog = new ActiveDialog(getActivity());
        if (getArguments() != null) {
            mIsBack = getArguments().getBoolean("isBack", false);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mIvAct = (ImageView) findViewById(R.id.frag_main_iv_activity);
        showContentView();
        initToolbar();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The back arrow appears only in back mode. Its click finishes the host activity, with a
        // null check because the fragment may already be detached.
        if (mIsBack) {
            mToolbar.setNavigationIcon(R.drawable.icon_back);
            mToolbar.setNavigationOnClickListener(v -> {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            });
        }
        // Routes taps on the floating activity image to this fragment's `onClick`.
        addClickListener(this, R.id.frag_main_iv_activity);
    }

    @Override
    protected void initFragment() {
        String s = Res.getStr(R.string.jinrirexiao);
        String hot_sort = "9";
        String recommend = "0";
        int span = 2;
        // When arguments exist, their title and sort strings replace the defaults as read, while
        // `span` stays 2 if its key is absent.
        if (getArguments() != null) {
            Bundle args = getArguments();
            s = args.getString("hot_name");
            hot_sort = args.getString("hot_sort");
            recommend = args.getString("recommend_sort");
            span = args.getInt("span", 2);
        }
        Fragment fragment = new FeaturedFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        fragment.getArguments().putBoolean("isBack", mIsBack);
        fragment.getArguments().putString("hot_name", s);
        fragment.getArguments().putString("hot_sort", hot_sort);
        fragment.getArguments().putString("recommend_sort", recommend);
        fragment.getArguments().putInt("span", span);
        mFragments.add(fragment);

        // Starts at 1 because tab 0 is the featured page. For example, a category tab with cid 3
        // gives a page with cid "3", the shared recommend sort, the same span, and `isSpan` true.
        for (int i = 1; i < mTabs.size(); i++) {
            Fragment fragment1 = new FeaturedGoodFragment();
            Bundle bundle = new Bundle();
            bundle.putString("cid", mTabs.get(i).getType().toString());
            bundle.putString("sort", recommend);
            bundle.putInt("span", span);
            bundle.putBoolean("isSpan", true);
            fragment1.setArguments(bundle);
            mFragments.add(fragment1);
        }
    }

    @Override
    protected void initTabs() {
        mTabs.add(new TabTitle(Res.getStr(R.string.jingxuan), 0));
        List<ClassifyBean> classify = StoreUtils.getClassify();
        for (int i = 0; i < classify.size(); i++) {
            mTabs.add(new TabTitle(classify.get(i).getName(), Integer.valueOf(classify.get(i).getCid())));
        }
    }

    /**
     * The search field is made unfocusable with a hidden cursor. A tap therefore reaches `onClick`
     * and opens the web search page instead of raising the keyboard.
     */
    protected void initToolbar() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.inflateMenu(R.menu.menu_toobar);
        // `menu1` from the shared toolbar menu becomes the QR scan button handled in
        // `onMenuItemClick`.
        MenuItem menu1 = mToolbar.getMenu().findItem(R.id.menu1).setVisible(true);
        menu1.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menu1.setIcon(R.drawable.icon_qr);
        mToolbar.setOnMenuItemClickListener(this);
        View view = View.inflate(requireActivity(), R.layout.view_search, null);
        ClearEditText mEtSearch = (ClearEditText) view.findViewById(R.id.view_search_et);
        mEtSearch.setCursorVisible(false);
        mEtSearch.setFocusable(false);
        mEtSearch.setFocusableInTouchMode(false);
        mEtSearch.setOnClickListener(this);
        mToolbar.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void checkCamera() {
        // The scan result comes back through `onActivityResult` with request code 100.
        CaptureActivity.start(this, 100);
    }

    @Override
    protected void initData() {
        super.initData();
        ThemeApi.newInstance().excute("首页弹窗", StoreSdk.getVersionName(), new ThemeApi.OnThemeListener() {
            @Override
            public void onResponse(List<ThemeBean> themeBeans) {
                mActiveDialog.setNewData(themeBeans);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * Called from every `onResume`; the guard stops repeat queries once `mThemeActive` is set. A
     * failure or a null list leaves it null, so the next resume tries again. A non-empty list
     * shows the first entry's image, and an empty list hides the view.
     */
    protected void refreshData() {
        if (mThemeActive != null) {
            return;
        }

        ThemeApi.newInstance().excute("首页悬浮", StoreSdk.getVersionName(), new ThemeApi.OnThemeListener() {
            @Override
            public void onResponse(List<ThemeBean> themeBeans) {
                mThemeActive = themeBeans;
                if (themeBeans != null && themeBeans.size() > 0) {
                    mIvAct.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().loadImage(mIvAct, themeBeans.get(0).image);
                } else {
                    mIvAct.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String msg) {
                mIvAct.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.view_search_et) {
            Intent intent = new Intent(getActivity(), StoreWebActivity.class);
            intent.putExtra("url", Constants.getURL_WEB() + "#/pages/search-input");
            startActivity(intent);
        }
        if (id == R.id.frag_main_iv_activity) {
            if (mThemeActive == null || mThemeActive.size() == 0) {
                return;
            }
            StoreUtils.handlerUri(getActivity(), mThemeActive.get(0));
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEventMessage(EventMessage event) {
        if ("HOME_TOP".equals(event.type)) {
            if (mVp.getCurrentItem() != 0) {
                mVp.setCurrentItem(0);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        StoreUtils.onErCodeResult(getActivity(), requestCode, resultCode, data);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu1) {
            checkCamera();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
        if (mPressenter != null) {
            mPressenter.onDestroy();
            mPressenter = null;
        }
        super.onDestroy();
    }

}
