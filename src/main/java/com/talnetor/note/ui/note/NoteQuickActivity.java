/*
 * Hosts three note tabs: two NoteLFragment forms, with type -1 and type 1, and one NoteRFragment.
 * Each is given the "amount" and "time" extras this activity was started with. Right after
 * building them, the activity opens InputActivity itself. It then passes that 1000 result to all
 * three fragments, so every tab shows the entered amount.
 */
package com.talnetor.note.ui.note;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.zenraria.common.base.tabactivity.TabActivity;
import com.zenraria.common.base.tabactivity.TabTitle;
import com.zenraria.common.constants.Res;
import com.talnetor.note.R;
import com.talnetor.note.ui.input.InputActivity;

/**
 * 快捷记一笔
 */
public class NoteQuickActivity extends TabActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets this activity's entry transition before the base class onCreate runs.
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_silent);
        super.onCreate(savedInstanceState);

        init();
    }

    private void init() {
        setTitle(Res.getStr(R.string.jiyibi));
        mToolbar.setNavigationIcon(R.drawable.icon_back_normal);
        showContentView();
    }

    @Override
    protected void initFragment() {
        NoteLFragment fLEstimate = new NoteLFragment();
        Bundle zBundle = new Bundle();
        // The form with type 1 shows the income colour and label; the list below adds it second.
        zBundle.putInt("type", 1);
        zBundle.putString("amount", getIntent().getStringExtra("amount"));
        zBundle.putString("time", getIntent().getStringExtra("time"));
        fLEstimate.setArguments(zBundle);

        NoteLFragment fLestimate = new NoteLFragment();
        Bundle zzBundle = new Bundle();
        zzBundle.putInt("type", -1);
        zzBundle.putString("amount", getIntent().getStringExtra("amount"));
        zzBundle.putString("time", getIntent().getStringExtra("time"));
        fLestimate.setArguments(zzBundle);

        NoteRFragment fRestimate = new NoteRFragment();
        Bundle rzBundle = new Bundle();
        rzBundle.putString("amount", getIntent().getStringExtra("amount"));
        rzBundle.putString("time", getIntent().getStringExtra("time"));
        fRestimate.setArguments(rzBundle);

        // Fragments are added in the same order as the titles in initTabs: type -1, type 1, then
        // NoteRFragment.
        mFragments.add(fLestimate);
        mFragments.add(fLEstimate);
        mFragments.add(fRestimate);

        // Posting with a 50 ms delay opens the input screen after this setup has returned, not
        // during it.
        new Handler().postDelayed(() -> {
            startActivityForResult(new Intent(NoteQuickActivity.this, InputActivity.class), 1000);
            overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
        },50);

        // With three pages and a limit of 3, no page is destroyed off screen, so every fragment
        // still has its views when a forwarded result arrives.
        mVp.setOffscreenPageLimit(3);
    }

    @Override
    protected void initTabs() {
        mTabs.add(new TabTitle(Res.getStr(R.string.main_zhichu), 1));
        mTabs.add(new TabTitle(Res.getStr(R.string.main_shouru), 2));
        mTabs.add(new TabTitle(Res.getStr(R.string.note_zhuangzhang), 3));

        mTab.setSelectedTabIndicatorColor(Res.getColor(R.color.font_main));
        mTab.setTabTextColors(Res.getColor(R.color.font_gray), Res.getColor(R.color.font_main));
    }

    @Override
    protected void setIndicatorWidth() {
        // fixed tab mode
        mTab.setTabMode(1);
    }

    @Override
    protected int onCreateContentViewId() {
        return R.layout.act_note_quick;
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 传递到L R 两个页面
        if (requestCode == 1000) {
            // The result goes to every fragment, not only the visible one, and each one handles
            // 1000 by setting its amount.
            for (int i = 0; i < mFragments.size(); i++) {
                mFragments.get(i).onActivityResult(requestCode, resultCode, data);
            }
        }

        //返回结束
        if (resultCode == 999) {
            // Result code 999 from any started activity closes this screen, whatever the request
            // code.
            finish();
        }

    }
}
