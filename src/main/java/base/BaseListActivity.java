package base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import app.res.ViewIds;

/**
 * app.base.BaseActivity with a set-up template: the layout from getLayoutResId is set as content,
 * then initData, initView, initListeners and loadData run in that order (data first, so views can
 * be bound to adapters made in initData).
 */
public abstract class BaseListActivity extends app.base.BaseActivity {
    /**
     * The toolbar, for views a page puts into its title bar (a search field).
     */
    protected ViewGroup titleContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        initData();
        initView();
        initListeners();
        loadData();
    }

    protected abstract int getLayoutResId();

    protected void initData() {
    }

    protected abstract void initView();

    protected abstract void initListeners();

    protected abstract void loadData();

    protected void bindClick(View.OnClickListener listener, int id) {
        findViewById(id).setOnClickListener(listener);
    }

    /**
     * The layout's toolbar works as the page's action bar: its navigation button closes the page
     * and it shows the page's options menu.
     */
    protected void setupToolbar() {
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        if (toolbar == null) return;
        titleContainer = toolbar;
        toolbar.setNavigationOnClickListener(v -> finish());
        onCreateOptionsMenu(toolbar.getMenu());
        toolbar.setOnMenuItemClickListener(this::onOptionsItemSelected);
    }
}
