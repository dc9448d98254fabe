/*
 * Shows orders in four fixed tabs, each backed by an OrderFragment that gets the tab's status code
 * and the intent's location extra. The location decides the toolbar: "manager" gets a menu1 entry
 * opening /manage/order and a menu2 entry opening a search dialog, while "mine" gets only a menu1
 * entry opening /manage/find/order. Because menu1 is shared, the selection handler checks location
 * again to pick the route. Confirming the search dialog posts the typed key on the event bus as a
 * SEARCH_ORDER_KEY message and shows it as the title.
 */
package com.calbedor.store.ui.user.order.view;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.zenraria.common.base.tabactivity.TabActivity;
import com.zenraria.common.base.tabactivity.TabTitle;
import com.zenraria.common.constants.Res;
import com.zenraria.common.dialog.DialogBuilder;
import com.zenraria.common.dialog.DialogButton;
import com.zenraria.common.eventbus.EventBusUtils;
import com.zenraria.common.eventbus.EventMessage;
import com.zenraria.store.R;

/**
 * 订单列表
 */

public class OrderActivity extends TabActivity {

  /**
   * Null when the intent has no location extra, in which case no menu entries are added.
   */
  String location;
  private EditText mEt;
  /**
   * Built on first use and then reused, so the typed text stays between openings; mEt is its input
   * field.
   */
  private Dialog mInputDialog;

  @Override
  protected void initView() {
    super.initView();
    showContentView();
    setTitle(getIntent().getStringExtra("title"));
  }

  @Override
  protected void setIndicatorWidth() {
    mTab.setTabMode(TabLayout.MODE_FIXED);
  }

  @Override
  protected void initFragment() {
    location = getIntent().getStringExtra("location");
    for (int i = 0; i < mTabs.size(); i++) {
      OrderFragment fragment = new OrderFragment();
      fragment.setArguments(new Bundle());

      // The tab's type is the status code given in initTabs, and it must be an Integer or this
      // cast throws.
      fragment.getArguments().putInt("status", (Integer) mTabs.get(i).getType());
      fragment.getArguments().putString("location", location);

      mFragments.add(fragment);
    }
  }

  @Override
  protected void initTabs() {
    // Status codes are 0 for all orders (the model then sends no status filter), then 3, 103
    // (above 100, treated as settled elsewhere) and 13. The order of the tabs here sets the order
    // of the fragments.
    mTabs.add(new TabTitle(Res.getStr(R.string.quanbu), 0));
    mTabs.add(new TabTitle(Res.getStr(R.string.yichengjiao), 3));
    mTabs.add(new TabTitle(Res.getStr(R.string.yijiesuan), 103));
    mTabs.add(new TabTitle(Res.getStr(R.string.yishixiao), 13));
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);

    if ("manager".equals(location)) {
      MenuItem item1 = menu.add(Menu.NONE, R.id.menu1, 2, Res.getStr(R.string.tongbu));
      item1.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
      MenuItem item = menu.add(Menu.NONE, R.id.menu2, 1, Res.getStr(R.string.sousuo));
      item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    if ("mine".equals(location)) {
      MenuItem itemFixOrder = menu.add(Menu.NONE, R.id.menu1, 1, Res.getStr(R.string.zhaohuidingdan));
      itemFixOrder.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.menu1) {
      if ("manager".equals(location)) {
        ARouter.getInstance().build("/manage/order").navigation();
      }

      if ("mine".equals(location)) {
        ARouter.getInstance().build("/manage/find/order").navigation();
      }
    } else if (item.getItemId() == R.id.menu2) {
      showInputDialog();
    } else {
      return super.onOptionsItemSelected(item);
    }

    return true;
  }

  private void showInputDialog() {
    if (mInputDialog != null) {
      mInputDialog.show();
      return;
    }

    View view = View.inflate(this, R.layout.edittext, null);
    mEt = view.findViewById(R.id.editText);
    mEt.setHint(Res.getStr(R.string.qingshurubaobeibiaoti));
    mEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});

    mInputDialog = new DialogBuilder(this)
            .setLeftButton(
                    new DialogButton(Res.getStr(R.string.quxiao), (dialog, which) -> dialog.dismiss()))
            .setRightButton(new DialogButton(Res.getStr(R.string.queding), (dialog, which) -> {
              EventMessage message = new EventMessage();
              message.type = "SEARCH_ORDER_KEY";
              message.data = mEt.getText().toString();
              // The key is posted even when it is empty, and the title then goes back to the
              // intent's title.
              EventBusUtils.post(message);

              if (!TextUtils.isEmpty(mEt.getText())) {
                setTitle(mEt.getText());
              } else {
                setTitle(getIntent().getStringExtra("title"));
              }

              dialog.dismiss();
            })).setContentView(view).build();

    // Clears the flags that stop the dialog window from taking input focus and asks for the soft
    // keyboard, so typing can start at once.
    mInputDialog.getWindow().clearFlags(
            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    mInputDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
  }
}
