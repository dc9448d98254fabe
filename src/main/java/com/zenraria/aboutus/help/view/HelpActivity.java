/*
 * Shows the help article list. readIntentExtras creates the presenter and an adapter with no
 * items, and it has to run before initView and setupListeners, which use both. loadData and
 * hideStatusViews each ask the presenter for type "10005". The presenter answers through showError
 * or showHelpList, and each of these dismisses the progress state first. Tapping a row routes to
 * the detail screen with that article's id. onDestroy releases the presenter after the base
 * teardown.
 */
package com.zenraria.aboutus.help.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenraria.aboutus.AboutUsIds;
import com.zenraria.aboutus.AboutUsLayouts;
import com.zenraria.aboutus.AboutUsStrings;
import com.zenraria.aboutus.help.model.HelplBean;
import com.zenraria.aboutus.help.presenter.HelpPresenter;
import com.zenraria.common.base.base.BaseActivity;

import com.zenraria.aboutus.help.contract.IHelpContract;

import java.util.List;

import res.ColorUtils;

@Route(path = "/us/help")
public class HelpActivity extends BaseActivity implements IHelpContract.View {

    private IHelpContract.Presenter presenter;
    private HelpAdapter adapter;

    @Override
    protected int getContentLayoutId() {
        return AboutUsLayouts.activityHelp;
    }

    @Override
    protected void hideStatusViews() {
        super.hideStatusViews();
        // The progress state is shown before the request so that showError or showHelpList can
        // dismiss it.
        stateManager.show();
        presenter.loadHelpList("10005");
    }

    @Override
    public void showError(String msg) {
        // The message text is ignored; the network error view is shown in its place.
        stateManager.dismiss();
        showNetworkError();
    }

    @Override
    protected void initView() {
        setTitle(ColorUtils.getString(AboutUsStrings.helpTitle));
        final RecyclerView recyclerView = findViewById(AboutUsIds.recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        presenter = null;
    }

    @Override
    protected void loadData() {
        presenter.loadHelpList("10005");
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        presenter = new HelpPresenter(this);
        // With a null list the adapter starts with no items until showHelpList supplies data.
        adapter = new HelpAdapter(null);
    }

    @Override
    protected void setupListeners() {
        adapter.setOnItemClickListener((adapter, view, position) -> openDetail(adapter, view, position));
    }

    @Override
    public void showHelpList(List<HelplBean> helplBeans) {
        stateManager.dismiss();
        // Both an empty response and one that parses to no items end up on the network error view.
        adapter.setNewInstance(helplBeans);
        if (adapter.getData().isEmpty()) {
            showNetworkError();
        } else {
            showLoadingView();
        }
    }

    private void openDetail(BaseQuickAdapter adapter, View view, int position) {
        // The id comes from the adapter field rather than the lambda's adapter parameter. It is
        // sent as a string extra under "id", which HelpDetailActivity reads.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/us/help/detail")
                .withString("id", String.valueOf(this.adapter.getItem(position).getId()))
                .navigation();
    }
}
