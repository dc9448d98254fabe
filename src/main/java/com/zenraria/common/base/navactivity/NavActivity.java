/*
 * Activity that switches between fragments held in one container using a bottom navigation bar.
 * Subclasses fill mFragments in initFrag and mNavEntitys in initNavEntity, and tab position i
 * shows fragment i. initView adds every fragment once, hidden except the first, then builds the
 * bar; tab selection shows the chosen fragment and unselection hides the one being left.
 */
package com.zenraria.common.base.navactivity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.zenraria.common.R;
import com.zenraria.common.base.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class NavActivity extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener {

    protected int mNavPosition = 0;
    protected List<NavEntity> mNavEntitys = new ArrayList<>();

    protected List<Fragment> mFragments;

    //底部导航栏
    protected BottomNavigationBar mNavBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int onCreateContentViewId() {
        return R.layout.act_nav;
    }

    @Override
    protected void initView() {

        mNavBar = (BottomNavigationBar) findViewById(R.id.act_main_navigation);

        mFragments = new ArrayList<>();
        initFrag();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for(int i=0;i<mFragments.size();i++){
            // After the activity is recreated the fragment manager already holds fragments under
            // these tags, so those are used in place of the new ones instead of adding duplicates.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("f"+i);
            if (restored != null) {
                mFragments.set(i, restored);
                transaction.hide(restored);
            } else {
                // Tags follow list position, so three fragments get "f0", "f1" and "f2".
                transaction.add(R.id.act_main_fl, mFragments.get(i),"f"+i).hide(mFragments.get(i));
            }
        }
        // initFrag must supply at least one fragment; the first is shown, matching mNavPosition
        // starting at 0.
        transaction.show(mFragments.get(0)).commit();

        //导航栏数据
        initNavEntity();

        //初始化导航
        initNav();
    }


    /**
     * 初始化导航栏
     */
    private void initNav() {
        //设置模式
        mNavBar.setMode(BottomNavigationBar.MODE_FIXED);
        mNavBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        //样式设置
        mNavBar.setInActiveColor(R.color.font_gray);
        mNavBar.setActiveColor(R.color.font_main_red);
        mNavBar.setBarBackgroundColor(R.color.white);
        //显示隐藏特效和样式
        mNavBar.hide(false);
        // Showing right after hiding, both without animation, leaves the bar visible.
        mNavBar.show(false);

        // Each tab's position is used as an index into mFragments, so every tab needs a fragment
        // at the same index.
        for (int i = 0; i < mNavEntitys.size(); i++) {
            NavEntity navEntity = mNavEntitys.get(i);
            //设置菜单按钮
            BottomNavigationItem item = new BottomNavigationItem(navEntity.getSelectDrwable(), navEntity.getTitle());
            //设置非激活图标
            item.setInactiveIconResource(navEntity.getUnSelectDrwable());
            //设置item
            mNavBar.addItem(item);
        }
        //初始化
        mNavBar.initialise();
        mNavBar.setTabSelectedListener(this);
    }


    @Override
    protected void initListener() {
    }

    protected abstract void initFrag();

    protected abstract void initNavEntity();


    @Override
    protected void initData() {

    }

    @Override
    public void onTabSelected(int position) {

        // Stored before the menu is invalidated so that rebuilding the menu can read the new
        // position.
        mNavPosition = position;
        // 重新绘制menu
        invalidateOptionsMenu();
        getSupportFragmentManager().beginTransaction().show(mFragments.get(position)).commit();
    }

    @Override
    public void onTabUnselected(int position) {
        // Hides the fragment of the tab being left; together with onTabSelected showing the new
        // one, one fragment stays visible.
        getSupportFragmentManager().beginTransaction().hide(mFragments.get(position)).commit();
    }

    @Override
    public void onTabReselected(int position) {

    }
}
