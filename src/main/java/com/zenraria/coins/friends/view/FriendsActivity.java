/*
 * Shows a product's share posters in a looping ViewPager and lets the user share the poster on
 * screen. readIntentExtras picks the product id and creates the presenter, and loadData asks the
 * presenter for the share data. showShareInfo builds one QrCodeFragment per image URL, with padded
 * copies at both ends so that swiping wraps around. onPageSelected and fixLoopPosition move the
 * pager off those padding pages. The share button saves a snapshot of the pager to an image file
 * and opens a menu whose choice picks the share target.
 */
package com.zenraria.coins.friends.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenraria.coins.friends.model.FriendBean;
import com.zenraria.coins.friends.presenter.FriendsPresenter;
import com.zenraria.coins.friends_detail.view.FriendsDetailActivity;
import com.zenraria.common.base.base.BaseActivity;
import com.zenraria.common.base.widget.ErrorView;
import com.cyvera.common.dialog.MenuSheetDialog;

import app.ids.common.BindingIds;
import app.ids.common.IconIds;
import app.ids.common.LayoutIds;
import app.ids.common.StringIds;

import ui.base.FragmentPagerListAdapter;

import share.ShareProvider;
import com.alibaba.android.arouter.launcher.ARouter;

import kotlin.Unit;

import res.ColorUtils;

import contract.FriendsView;
import contract.Presenter;

import qrcode.QrCodeFragment;

import app.screen.DensityUtils;
import app.screen.DirUtils;
import app.screen.FileUtils;
import app.screen.ShareUtils;

import app.view.ScalePageTransformer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/coins/friends")
public class FriendsActivity extends BaseActivity implements FriendsView, View.OnClickListener, ViewPager.OnPageChangeListener {
    private Presenter presenter;
    private String productId;
    private ViewPager viewPager;
    /**
     * The path is fixed, so each share overwrites the previous snapshot; onClick writes the file
     * and showShareMenu passes it to the share targets.
     */
    private final String shareImagePath = (DirUtils.getPicturesPath() + File.separator + "share_image.png");
    /**
     * Holds the padded list once showImages has run, so its indices match the pager's page
     * positions.
     */
    private List<String> imageUrls;
    private String code;
    /**
     * Last page reported by onPageSelected; fixLoopPosition reads it after the delay.
     */
    private int currentPosition = 0;

    // Jumps from the duplicated edge pages back to the real ones so the pager loops.
    private void fixLoopPosition() {
        // Example with images A, B, C: the pages are C, A, B, C, A. Landing on page 0 (the copy of
        // C) jumps to page 3, and landing on page 4 (the copy of A) jumps to page 1. Passing false
        // skips the animation, so the jump is not seen.
        if (this.currentPosition == 0) {
            this.viewPager.setCurrentItem(this.imageUrls.size() - 2, false);
        }
        if (this.currentPosition == this.imageUrls.size() - 1) {
            this.viewPager.setCurrentItem(1, false);
        }
    }

    /**
     * Runs when a menu entry is picked and matches its action against the labels that
     * showShareMenu gives each MenuEntry; an action that matches none does nothing. It returns
     * null for the Unit result that the Kotlin callback type expects.
     */
    private Unit handleShareSelection(List list, MenuSheetDialog.MenuEntry menuEntry) {
        if ("转发给朋友".equals(menuEntry.getAction())) {
            ShareUtils.shareToWeChat(this, list, this.code);
        }
        if ("分享到朋友圈".equals(menuEntry.getAction())) {
            ShareUtils.shareToTimeline(this, list, this.code);
        }
        if ("QQ".equals(menuEntry.getAction())) {
            ShareUtils.shareToQq(this, list, this.code);
        }
        if ("分享链接".equals(menuEntry.getAction())) {
            // The link option comes from another module, looked up through ARouter by path; when
            // navigation returns null, nothing is shared.
            ShareProvider miniProgramService = (ShareProvider) ARouter.getInstance().build("/store/share_mini_program").navigation();
            if (miniProgramService != null) {
                miniProgramService.shareMiniProgram(this, "https://www.shareapp.example");
            }
        }
        return null;
    }

    private void showImages(List<String> imageUrls, String code, String shareUrl) {
        // Clearing first lets a reload replace the pages instead of appending to them.
        this.imageUrls.clear();
        this.imageUrls.addAll(imageUrls);
        this.code = code;
        // Padding happens only with two or more images. A copy of the first is appended, then the
        // element at size - 2, which is the original last one, is inserted at the front. For A, B,
        // C this gives A, B, C, A and then C, A, B, C, A.
        if (this.imageUrls.size() > 1) {
            this.imageUrls.add(this.imageUrls.get(0));
            this.imageUrls.add(0, this.imageUrls.get(this.imageUrls.size() - 2));
        }
        ArrayList pages = new ArrayList();
        for (int i = 0; i < this.imageUrls.size(); i++) {
            QrCodeFragment qrCodeFragment = new QrCodeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("image", this.imageUrls.get(i));
            // Every page gets the same code and share URL; only the image differs.
            bundle.putString("code", code);
            bundle.putString("share_url", shareUrl);
            pages.add(qrCodeFragment);
            qrCodeFragment.setArguments(bundle);
        }
        this.viewPager.setAdapter(new FragmentPagerListAdapter(getSupportFragmentManager(), pages));
        // Page 1 is the first real image once padding exists; with a single image the pager stays
        // on page 0.
        if (this.imageUrls.size() > 1) {
            this.viewPager.setCurrentItem(1);
        }
    }

    private void showShareMenu() {
        ArrayList files = new ArrayList();
        files.add(new File(this.shareImagePath));
        MenuSheetDialog menuSheetDialog = new MenuSheetDialog(this);
        ArrayList menus = new ArrayList();
        menus.add(new MenuSheetDialog.MenuEntry(IconIds.wechatIcon, "转发给朋友"));
        menus.add(new MenuSheetDialog.MenuEntry(IconIds.momentsIcon, "分享到朋友圈"));
        menus.add(new MenuSheetDialog.MenuEntry(IconIds.qqIcon, "QQ"));
        menus.add(new MenuSheetDialog.MenuEntry(IconIds.shareLinkIcon, "分享链接"));
        menuSheetDialog.setMenus(menus);
        menuSheetDialog.setOnMenuSelect(item -> handleShareSelection(files, item));
        menuSheetDialog.show();
    }

    @Override
    protected void hideStatusViews() {
        super.hideStatusViews();
        // Clearing the status views also restarts the request, with the loading indicator shown
        // again.
        this.stateManager.showLoading();
        this.presenter.loadShareInfo(this.productId);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageSelected(int i) {
        this.currentPosition = i;
        // The jump is posted 200 ms later instead of being made inside this callback, which lets
        // the swipe settle on the padding page before it is swapped.
        this.viewPager.postDelayed(() -> fixLoopPosition(), 200);
    }

    @Override
    public void showShareInfo(FriendBean friendBean) {
        this.stateManager.dismiss();
        showLoadingView();
        // Each comma-separated URL becomes a page. Arrays.asList gives a fixed-size list, which is
        // fine because showImages copies it into imageUrls before padding.
        showImages(Arrays.asList(friendBean.getShare_images().split(",")), friendBean.getCode(), friendBean.getShare_url());
    }

    @Override
    public void showError(String message) {
        this.stateManager.dismiss();
        // The message is not displayed; every failure leads to the same generic error view.
        showErrorView(ErrorView.ERROR);
    }

    @Override
    protected int getContentLayoutId() {
        return LayoutIds.activityFriends;
    }

    @Override
    protected void initView() {
        setTitle(ColorUtils.getString(StringIds.friendsTitle));
        this.viewPager = findViewById(BindingIds.viewPager);
        // Keeps three pages on each side of the current one attached, so the neighbouring pages
        // stay built while the transformer scales them.
        this.viewPager.setOffscreenPageLimit(3);
        this.viewPager.setPageTransformer(false, new ScalePageTransformer());
    }

    @Override
    protected void loadData() {
        this.stateManager.showLoading();
        this.presenter.loadShareInfo(this.productId);
    }

    public void onClick(View view) {
        if (view.getId() == BindingIds.shareButton) {
            // The pager is saved as a bitmap before the menu opens, so the chosen share target
            // gets the poster that is on screen.
            FileUtils.saveBitmap(this.shareImagePath, DensityUtils.viewToBitmap(this.viewPager));
            showShareMenu();
        } else if (view.getId() == BindingIds.detailButton) {
            startActivity(new Intent(this, FriendsDetailActivity.class));
        } else if (view.getId() == BindingIds.downloadButton) {
            // Opens the download page in whichever app handles a VIEW intent for that address.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=YOUR_PACKAGE_NAME"));
            startActivity(intent);
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // setShowAsAction(1) is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the help icon sits in the
        // action bar when there is room.
        menu.add(0, BindingIds.helpMenu, 0, "").setIcon(IconIds.helpIcon).setShowAsAction(1);
        return true;
    }

    public void onDestroy() {
        super.onDestroy();
        // The presenter cancels its pending share request before the reference to it is dropped.
        this.presenter.onDestroy();
        this.presenter = null;
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the help item is handled here; any other item goes to the base class.
        if (menuItem.getItemId() != BindingIds.helpMenu) {
            return super.onOptionsItemSelected(menuItem);
        }
        ARouter.getInstance().build("/us/help/detail").withString("id", "3").navigation();
        return true;
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        Uri data = getIntent().getData();
        if (data != null) {
            // A deep link can name the product through its product_id query parameter.
            this.productId = data.getQueryParameter("product_id");
        }
        // A missing or empty id falls back to the product number read from the app's metadata.
        if (TextUtils.isEmpty(this.productId)) {
            this.productId = String.valueOf(ColorUtils.getMetaInt("product"));
        }
        // The presenter and the image list are created here, so loadData, hideStatusViews and
        // showImages all depend on this method having run first.
        this.presenter = new FriendsPresenter(this);
        this.imageUrls = new ArrayList();
    }

    @Override
    protected void setupListeners() {
        bindClickListener(this, BindingIds.shareButton);
        bindClickListener(this, BindingIds.detailButton);
        bindClickListener(this, BindingIds.downloadButton);
        // Registers onPageSelected, which drives the loop jumps.
        this.viewPager.addOnPageChangeListener(this);
    }
}
