package app.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.zenraria.common.R;
import com.zenraria.common.base.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages switched by a bottom navigation bar. initFragments fills fragments and initExtras fills
 * tabItems in the same order; one tab position indexes both. The content layout holds the bar
 * (id bottomLayout) and the page container (id fragment_container). Every page is added once and
 * then only shown or hidden, so each keeps its state.
 */
public abstract class BaseTabActivity extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener {
    protected final List<Fragment> fragments = new ArrayList<>();
    protected final List<TabEntity> tabItems = new ArrayList<>();
    protected BottomNavigationBar bottomNavigationBar;

    protected abstract void initFragments();

    protected abstract void initExtras();

    @Override
    protected void initView() {
        bottomNavigationBar = findViewById(R.id.bottomLayout);
        initFragments();
        initExtras();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag("f" + i);
            if (restored != null) {
                fragments.set(i, restored);
                transaction.hide(restored);
            } else {
                transaction.add(R.id.fragment_container, fragments.get(i), "f" + i).hide(fragments.get(i));
            }
        }
        transaction.show(fragments.get(0)).commit();

        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        bottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        for (TabEntity tab : tabItems) {
            bottomNavigationBar.addItem(new BottomNavigationItem(tab.getSelectedIcon(), tab.getTitle())
                    .setInactiveIconResource(tab.getUnselectedIcon()));
        }
        bottomNavigationBar.setTabSelectedListener(this);
        bottomNavigationBar.initialise();
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void setupListeners() {
    }

    @Override
    public void onTabSelected(int position) {
        getSupportFragmentManager().beginTransaction().show(fragments.get(position)).commit();
    }

    @Override
    public void onTabUnselected(int position) {
        getSupportFragmentManager().beginTransaction().hide(fragments.get(position)).commit();
    }

    @Override
    public void onTabReselected(int position) {
    }
}
