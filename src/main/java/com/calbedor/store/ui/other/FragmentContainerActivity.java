/*
 * Generic host activity that creates a fragment from a class name passed in its intent and shows
 * it as the whole screen. initFirst copies the intent extras into fields. initView then uses those
 * fields to set up the toolbar, builds the fragment by reflection, hands it every intent extra as
 * arguments and places it in act_frag_root. The title extra is applied again on each resume.
 */
package com.calbedor.store.ui.other;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zenraria.common.base.base.BaseActivity;
import com.zenraria.common.utils.ReflectUtils;
import com.zenraria.store.R;

public class FragmentContainerActivity extends BaseActivity {
    // 是否返回
    private boolean isBack;
    // 是否显示标题栏
    private boolean isShowTitle;
    // 需要加载的fragment类名
    private String fragmentClass;


    @Override
    protected int onCreateContentViewId() {
        return R.layout.act_frag;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, even when initView has hidden the toolbar. A missing title extra
        // passes null to setTitle.
        mToolbar.setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    protected void initFirst() {
        super.initFirst();
        isBack = getIntent().getBooleanExtra("isBack", false);
        isShowTitle = getIntent().getBooleanExtra("isShowTitle", false);
        fragmentClass = getIntent().getStringExtra("fragmentClass");
        boolean fitSystem = getIntent().getBooleanExtra("fitSystem", false);
        // This only ever turns fitsSystemWindows on. If the extra is absent or false, the layout's
        // own setting stays as it is.
        if (fitSystem)findViewById(R.id.rootView).setFitsSystemWindows(true);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Relies on initFirst having already filled isShowTitle and fragmentClass. When the title
        // bar is hidden, the base class's setContentViewMargin is called instead of setting a
        // title.
        if (!isShowTitle){
            mToolbar.setVisibility(View.GONE);
            setContentViewMargin();
        }else {
            mToolbar.setTitle(getIntent().getStringExtra("title"));
        }
        showContentView();
        // 创建fragment
        Fragment fragment = (Fragment) ReflectUtils.newInstance(fragmentClass);
        // 设置参数
        if (fragment!=null){
            // If newInstance gives null, no transaction runs and the container stays empty.
            // Otherwise the fragment receives the whole extras bundle, including this activity's
            // own keys such as fragmentClass and title. An intent with no extras gets an empty
            // bundle, so the fragment's arguments are non-null.
            Bundle bundle = getIntent().getExtras();
            if (bundle == null){
                bundle = new Bundle();
            }
            fragment.setArguments(bundle);
            // replace removes any fragment already in act_frag_root, so a second run of initView
            // does not stack a second copy.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.act_frag_root,fragment)
                    .commit();
        }
    }

    @Override
    protected void initData() {

    }
}
