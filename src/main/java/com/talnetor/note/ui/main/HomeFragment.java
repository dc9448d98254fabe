/*
 * Home screen fragment showing recent notes through HomeAdapter, a floating month label, a weather
 * line, a popup menu and shortcuts to other screens. init runs its setup in order: EventBus
 * registration, view lookup and adapter creation, listeners, the first query, sync and the weather
 * request. initView must come before setListener and queryData, which use mList, mAdapter and
 * mData. Sync runs again on a LOGIN_SUCCESS event, and a successful note update reloads the list.
 * mData is the same list object held by the adapter, so queryData refills it in place and then
 * notifies.
 */
package com.talnetor.note.ui.main;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.zenraria.common.constants.Res;
import com.zenraria.common.eventbus.EventBusUtils;
import com.zenraria.common.eventbus.EventMessage;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpOptions;
import com.zenraria.common.network.HttpResult;
import com.zenraria.common.sharepreferences.SPUtils;
import com.zenraria.common.utils.JSONUtils;
import com.zenraria.common.utils.ScreenUtils;
import com.zenraria.common.utils.TimeUtils;
import com.calbedor.store.utils.StoreSdk;
import com.talnetor.note.R;
import com.talnetor.note.base.BaseFragment;
import com.talnetor.note.bean.TNote;
import com.talnetor.note.constants.NoteHttpConstants;
import com.talnetor.note.db.SqliteExecute;
import com.talnetor.note.ui.chart.ChartActivity;
import com.talnetor.note.ui.count.CountActivity;
import com.talnetor.note.ui.note.NoteDetailActivity;
import com.talnetor.note.ui.note.NoteQuickActivity;
import com.talnetor.note.ui.search.NoteSearchActivity;
import com.talnetor.note.utils.Syn;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    private ListView mList;
    /**
     * Shared with mAdapter and never reassigned after initView.
     */
    private ArrayList<TNote> mData;

    private HomeAdapter mAdapter;
    private TextView mTvMonth;

    private PopupWindow popupWindow;

    private ImageButton mIbMenu;
    private TextView mTvCity;
    private TextView mTvWeather;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setLayout(R.layout.frag_home);
        return rootView;
    }

    /**
     * onResume and onHiddenChanged both call onShow, so the status bar color is restored whether
     * the fragment comes back by resuming or by being shown again. onShow does nothing while
     * hidden, so a hidden fragment leaves another screen's bar alone.
     */
    @Override
    public void onResume() {
        super.onResume();
        onShow();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onShow();
    }

    private void onShow() {

        if (!isHidden()) {
            BarUtils.setStatusBarColor(requireActivity(), ColorUtils.getColor(R.color.main_blue));
            BarUtils.setStatusBarLightMode(requireActivity(), false);
        }
    }

    @Override
    protected void init() {
        EventBusUtils.register(this);
        initView();
        setListener();
        queryData();
        initSyn();
        initWeather();
    }

    private void initView() {
        mList = findViewById(R.id.frag_main_tv_list);
        LinearLayout llEmptyView = findViewById(R.id.list_empty_view);
        TextView listEmptyTvError = findViewById(R.id.list_empty_tv_error);
        mTvMonth = findViewById(R.id.frag_main_tv_month);
        mTvCity = findViewById(R.id.frag_main_note_tv_city);
        mTvWeather = findViewById(R.id.frag_main_note_tv_weather);
        mIbMenu = findViewById(R.id.frag_main_note_ib_menu);
        listEmptyTvError.setText(Res.getStr(R.string.zanwujiludianjitianjia));
        // The empty layout replaces the list whenever the adapter has no rows.
        mList.setEmptyView(llEmptyView);
        mData = new ArrayList<>();
        mAdapter = new HomeAdapter(mData, getActivity());
        mList.setAdapter(mAdapter);
    }

    /**
     * Loads only queryPageNote(0, 30). It clears and refills the existing list instead of making a
     * new one, so the adapter's reference stays valid.
     */
    public void queryData() {

        List<TNote> notes = SqliteExecute.queryPageNote(0, 30);
        mData.clear();
        mData.addAll(notes);
        mAdapter.notifyDataSetChanged();
    }

    /***
     * View Click
     */
    @Override
    public void onClick(View view) {
        // Handles both layout views and popup items. Each id is tested in its own if; a detached
        // fragment ignores clicks.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (view.getId() == R.id.frag_main_add ||
                view.getId() == R.id.list_empty_iv_img)
            startAct(NoteQuickActivity.class);

        if (view.getId() == R.id.frag_main_ll_detail) {
            Intent intent = new Intent(getActivity(), NoteDetailActivity.class);
            // Passes the currently loaded notes, at most the 30 from queryData, not the full
            // history.
            intent.putExtra("notes", mData);
            intent.putExtra("title", Res.getStr(R.string.jinqimingxi));
            startActivity(intent);
        }

        if (view.getId() == R.id.frag_main_ll_count)
            startAct(CountActivity.class);

        if (view.getId() == R.id.frag_main_ll_taobao) {
            StoreSdk.startMainAct(activity);
        }

        if (view.getId() == R.id.frag_main_ll_invest) {
            StoreSdk.startErCode(requireActivity());
        }

        if (view.getId() == R.id.frag_main_note_ll_search) {
            startAct(NoteSearchActivity.class);
            getActivity().overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_silent);
        }

        if (view.getId() == R.id.frag_main_note_ib_menu) {
            showPopupWindow();
        }


        // Popup items exist only after initPopuWindow, so popupWindow is set when these ids
        // arrive. Dismissing it runs the listener that restores window alpha.
        if (view.getId() == R.id.popupview_home_qr) {
            StoreSdk.startErCode(getActivity());
            popupWindow.dismiss();
        }

        // The income chart gets "type" 1; the expense item below opens ChartActivity with no
        // extra.
        if (view.getId() == R.id.popupview_home_in) {
            Intent intent = new Intent(getActivity(), ChartActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
            popupWindow.dismiss();
        }

        if (view.getId() == R.id.popupview_home_out) {
            startAct(ChartActivity.class);
            popupWindow.dismiss();
        }

        if (view.getId() == R.id.frag_main_note_ib_account) {
            startAct(UserActivity.class);
        }
    }

    /***
     * Event bus
     */
    @Subscribe
    public void onLoginSuccess(EventMessage message) {
        // Every EventMessage arrives here; only the "LOGIN_SUCCESS" type reruns sync.
        if (!message.type.equals("LOGIN_SUCCESS")) {
            return;
        }
        initSyn();
    }

    /***
     * Private Method
     */
    private void setListener() {
        // Popup items are not listed because they live in the popup layout and are wired in
        // initPopuWindow.
        addOnclickListener(this, R.id.frag_main_ll_detail, R.id.frag_main_ll_count,
                R.id.frag_main_ll_taobao, R.id.frag_main_ll_invest, R.id.list_empty_iv_img,
                R.id.frag_main_note_ll_search,R.id.frag_main_note_ib_menu,
                R.id.frag_main_note_ib_account, R.id.frag_main_add);

        mList.setOnScrollListener(new AbsListView.OnScrollListener() {

            // Any scroll state change collapses the open row by moving it to last_position, so the
            // adapter animates its buttons closed.
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                if (mAdapter.getCurr_position() != -1) {
                    mAdapter.setLast_position(mAdapter.getCurr_position());
                    mAdapter.setCurr_position(-1);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // At the top the label is hidden, since the first row shows its own month header.
                // Otherwise it shows the first visible row's month; for example, firstVisibleItem
                // 4 shows mData.get(4)'s month text.
                if (firstVisibleItem == 0) {
                    mTvMonth.setVisibility(View.GONE);
                } else {
                    mTvMonth.setVisibility(View.VISIBLE);
                    mTvMonth.setText(mData.get(firstVisibleItem).getTime_text_month());
                }
            }
        });
    }

    /**
     * Log lines build up across every sync run for the fragment's lifetime. They are saved under
     * "note_b" only on account update or failure, so a note-update or backup line is stored with
     * the next such write.
     */
    String synMsg = "";

    private void initSyn() {

        // Starts a sync with submit(); a successful note update reloads the list through
        // queryData.
        new Syn() {

            @Override
            public void onUpdateNoteSuccess() {
                synMsg += TimeUtils.yyMMddHHmmss(System.currentTimeMillis()) + "：更新记录成功\n";
                queryData();
            }

            @Override
            public void onUpdateCountSuccess() {
                synMsg += TimeUtils.yyMMddHHmmss(System.currentTimeMillis()) + "：更新账户成功\n";
                SPUtils.setString("note_b", synMsg);
            }

            @Override
            public void onSubmitSuccess() {
                synMsg += TimeUtils.yyMMddHHmmss(System.currentTimeMillis()) + "：备份成功\n";
            }

            @Override
            public void onFail(String msg) {
                synMsg += TimeUtils.yyMMddHHmmss(System.currentTimeMillis()) + "：" + msg + "\n";
                SPUtils.setString("note_b", synMsg);
            }
        }.submit();
    }

    private void initWeather() {

        // Walks data, then now, then aqiDetail, falling back to "{}" or "" at each level. The city
        // is always set, even if empty. The weather line changes only when weather is non-empty;
        // for example "Cloudy" and "18" give "Cloudy 18℃". A failure leaves both views unchanged.
        HttpOptions.url(NoteHttpConstants.WEATHER)
                .get(new HttpCallBack() {
                    @Override
                    public void onResponse(HttpResult httpResult) {

                        String data = JSONUtils.getString(httpResult.data(), "data", "{}");
                        String now = JSONUtils.getString(data, "now", "{}");
                        String aqiDetail = JSONUtils.getString(now, "aqiDetail", "{}");
                        String area = JSONUtils.getString(aqiDetail, "area", "");
                        String weather = JSONUtils.getString(now, "weather", "");
                        String temperature = JSONUtils.getString(now, "temperature", "");

                        mTvCity.setText(area);
                        if (!TextUtils.isEmpty(weather)) {
                            weather = weather + " " + temperature + "℃";
                            mTvWeather.setText(weather);
                        }
                    }

                    @Override
                    public void onFailure(int errCode) {

                    }
                });
    }

    /**
     * Builds the popup the first time, shows it under the menu button and dims the window to 0.6
     * alpha until the dismiss listener restores 1.
     */
    private void showPopupWindow() {

        if (getActivity() == null) {
            return;
        }
        initPopuWindow();
        popupWindow.showAsDropDown(mIbMenu);
        ScreenUtils.setAlpha(getActivity(), 0.6f);
    }

    private void initPopuWindow() {

        // The popup and its listeners are made once and reused on every later open.
        if (popupWindow != null) {
            return;
        }

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popupview_home_menu, null);
        popupWindow = new PopupWindow(contentView, ScreenUtils.dp2px(120), ViewGroup.LayoutParams.WRAP_CONTENT);

        //设置点击事件
        View qrCode = contentView.findViewById(R.id.popupview_home_qr);
        View in = contentView.findViewById(R.id.popupview_home_in);
        View out = contentView.findViewById(R.id.popupview_home_out);

        qrCode.setOnClickListener(this);
        in.setOnClickListener(this);
        out.setOnClickListener(this);


        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it; focusable lets it take key input.
        ColorDrawable bgColor = new ColorDrawable(Color.TRANSPARENT);
        popupWindow.setBackgroundDrawable(bgColor);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (getActivity() != null)
                    ScreenUtils.setAlpha(getActivity(), 1f);
            }
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }
}
