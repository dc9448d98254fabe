/*
 * Shows income or expense totals for a chosen month, a year or all notes, grouped by
 * classification and by account, as two pie charts with ranked lists below them, and exports the
 * same figures to a CSV file that can be sent through the WeChat SDK. refresh runs initData on an
 * io thread to fill four maps and the two totals. initChartData then runs on the main thread and
 * turns the maps into sorted PieEntry lists: the pie lists fold small shares into an Other slice,
 * while the adapter lists keep every item. setTypeData draws whichever pair mType selects.
 * Switching between income and expense only redraws, while picking a period in the popup sets
 * mMonth and reloads.
 */
package com.talnetor.note.ui.chart;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.zenraria.common.base.widget.LoadingWindow;
import com.zenraria.common.constants.Res;
import com.zenraria.common.dialog.DialogBuilder;
import com.zenraria.common.dialog.DialogButton;
import com.zenraria.common.utils.DoubleUtils;
import com.zenraria.common.utils.SDUtils;
import com.zenraria.common.utils.ScreenUtils;
import com.zenraria.common.utils.TimeUtils;
import com.zenraria.common.utils.ToastUtils;
import com.calbedor.store.utils.StoreUtils;
import com.talnetor.note.R;
import com.talnetor.note.base.BaseActivity;
import com.talnetor.note.bean.TNote;
import com.talnetor.note.db.SqliteExecute;
import com.talnetor.note.db.SqliteManage;
import com.talnetor.note.ui.note.NoteDetailActivity;
import com.talnetor.note.ui.other.FlterMonthAdapter;
import com.talnetor.note.utils.ChartUtils;
import com.talnetor.note.utils.NoteUtils;
import com.talnetor.note.view.MyListView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @name ChartActivity
 * @describe 图表
 */
public class ChartActivity extends BaseActivity implements View.OnClickListener {

    LinearLayout mRoot;
    TextView mTvTotal;
    PieChart mPcClass;
    MyListView mLvClass;
    PieChart mPcCount;
    MyListView mLvCount;
    TextView mTvOut;
    TextView mTvIn;
    ImageButton mExcel;
    ImageButton mFliter;

    private double mAmountOut, mAmountIn;

    //class所有数据(含省略)
    Map<String, Float> mMsgClassOut, mMsgClassIn;
    //count所有数据(含省略)
    Map<String, Float> mMsgCountOut, mMsgCountIn;

    //所有账单
    List<TNote> mData;

    //显示饼图数据(不含省略)
    ArrayList<PieEntry> mEntriesClassOut, mEntriesClassIn;
    /**
     * Pie-only lists. Items under the mMinPecentValue share are dropped here, and one Other entry
     * stands in for them.
     */
    ArrayList<PieEntry> mEntriesCountOut, mEntriesCountIn;
    //显示listview数据(全部数据)
    ArrayList<PieEntry> mEntriesClassOutAdapterData, mEntriesClassInAdapterData;
    /**
     * Full per-item lists. Each ChartVpAdapter below wraps one of these instances, so clearing and
     * refilling them and then calling notifyDataSetChanged is enough to update the list views.
     */
    ArrayList<PieEntry> mEntriesCountOutAdapterData, mEntriesCountInAdapterData;

    ChartVpAdapter mAdapterClassOut, mAdapterClassIn;
    ChartVpAdapter mAdapterCountOut, mAdapterCountIn;

    //月份
    List<String> mMonths;
    String mMonth;
    private CompositeDisposable mCompositeDisposable;
    private PopupWindow popupWindow;
    private LoadingWindow mLoadWindow;

    //不足mMinPecentValue比例的合为其他 mMinPecentValue (0-1 eg 0.03)
    private double mMinPecentValue = 0.03;
    /**
     * Share of the total used as the size of the Other slice. It is not the sum of the folded
     * items: with an expense total of 1000 the slice is always 20.00.
     */
    private double mMinPecentShow = 0.02;
    /**
     * Defaults to -1, so expenses are shown when the intent carries no "type" extra. Income is any
     * positive value.
     */
    private int mType = -1;//>0:收入 <0:支出

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart);
        mRoot = (LinearLayout) findViewById(R.id.act_chart_root);
        mTvTotal = (TextView) findViewById(R.id.act_chart_tv_total);
        mPcClass = (PieChart) findViewById(R.id.act_chart_pc_class_out);
        mLvClass = (MyListView) findViewById(R.id.act_chart_class_out);
        mPcCount = (PieChart) findViewById(R.id.act_chart_pc_count_out);
        mLvCount = (MyListView) findViewById(R.id.act_chart_lv_count_out);
        mTvOut = (TextView) findViewById(R.id.act_chart_tv_out);
        mTvIn = (TextView) findViewById(R.id.act_chart_tv_in);
        mExcel = (ImageButton) findViewById(R.id.act_base_ib_right1);
        mFliter = (ImageButton) findViewById(R.id.act_base_ib_right2);

        addOnClickListener(this, R.id.act_chart_ll_in, R.id.act_chart_ll_out, R.id.act_base_ib_right1, R.id.act_base_ib_right2);

        // position indexes the adapter list currently attached, which setAdapter picks by the same
        // mType test. The label is therefore the account name shown in that row, and fliter type 1
        // matches it against TNote.getCount().
        mLvCount.setOnItemClickListener((parent, view, position, id) -> {
            String name;
            if (mType < 0)
                name = mEntriesCountOutAdapterData.get(position).getLabel();
            else
                name = mEntriesCountInAdapterData.get(position).getLabel();

            Intent intent = new Intent(getActivity(), NoteDetailActivity.class);
            intent.putExtra("notes", fliter(name, 1));
            intent.putExtra("title", name);
            startActivityForResult(intent, 1000);
        });

        // Same as the account list, but the label is a classification and fliter type 0 matches it
        // against getClassify().
        mLvClass.setOnItemClickListener((parent, view, position, id) -> {
            String name;
            if (mType < 0)
                name = mEntriesClassOutAdapterData.get(position).getLabel();
            else
                name = mEntriesClassInAdapterData.get(position).getLabel();

            Intent intent = new Intent(getActivity(), NoteDetailActivity.class);
            intent.putExtra("notes", fliter(name, 0));
            intent.putExtra("title", name);
            startActivityForResult(intent, 1000);
        });

        init();
    }

    /**
     * The lists must exist before the adapters are built, because each adapter keeps the list
     * instance it receives. initMonth runs here, so the period popup later shows a month list
     * fixed at this point.
     */
    protected void init() {
        setTitle(TimeUtils.format(System.currentTimeMillis(), "yyyy年MM月"));

        mLoadWindow = new LoadingWindow(mRoot);
        mCompositeDisposable = new CompositeDisposable();

        mType = getIntent().getIntExtra("type", -1);

        mFliter.setVisibility(View.VISIBLE);
        mFliter.setImageDrawable(Res.getDrawable(R.drawable.icon_flter_rili));
        mExcel.setVisibility(View.VISIBLE);
        mExcel.setImageDrawable(Res.getDrawable(R.drawable.excel));
        initMonth();
        mLvClass.setFocusable(false);
        mLvCount.setFocusable(false);
        mMsgClassIn = new HashMap<>();
        mMsgClassOut = new HashMap<>();
        mMsgCountIn = new HashMap<>();
        mMsgCountOut = new HashMap<>();
        mEntriesClassOut = new ArrayList<>();
        mEntriesClassIn = new ArrayList<>();
        mEntriesCountOut = new ArrayList<>();
        mEntriesCountIn = new ArrayList<>();

        //adapter显示
        mEntriesClassOutAdapterData = new ArrayList<>();
        mEntriesClassInAdapterData = new ArrayList<>();
        mEntriesCountOutAdapterData = new ArrayList<>();
        mEntriesCountInAdapterData = new ArrayList<>();

        mAdapterClassOut = new ChartVpAdapter(mEntriesClassOutAdapterData, getActivity());
        mAdapterCountOut = new ChartVpAdapter(mEntriesCountOutAdapterData, getActivity());
        mAdapterClassIn = new ChartVpAdapter(mEntriesClassInAdapterData, getActivity());
        mAdapterCountIn = new ChartVpAdapter(mEntriesCountInAdapterData, getActivity());

        mTvIn.setSelected(mType > 0);
        mTvOut.setSelected(mType < 0);

        refresh();
    }

    /**
     * Turns the queried months into the popup entries by inserting a year header before each run
     * of months that share the same first four characters, then prepending an all-notes entry. For
     * example, months A1 and A2 of year A followed by B1 of year B become 全部账单, A年账单, A1, A2,
     * B年账单, B1. Each insertion shifts later items right, so the loop then visits the header it
     * just added, whose prefix equals the next month's prefix.
     */
    private void initMonth() {
        mMonth = TimeUtils.format(System.currentTimeMillis(), "yyyy年MM月");
        mMonths = SqliteExecute.queryMonth();
        for (int i = 0; i < mMonths.size(); i++) {
            String mTime = mMonths.get(i).substring(0, 4);
            if (i == 0)
                mMonths.add(0, mTime + "年账单");
            else {
                // At the last element there is no next entry to compare. The size is read again on
                // each pass because the loop inserts into the list it walks.
                if (i == mMonths.size() - 1) break;
                String next = mMonths.get(i + 1).substring(0, 4);
                if (!next.equals(mTime)) mMonths.add(i + 1, next + "年账单");
            }
        }
        if (!mMonths.isEmpty()) mMonths.add(0, "全部账单");
    }

    /**
     * Reattaches both list views to the income or expense adapters on every redraw. This is what
     * switches the lists when mType changes.
     */
    private void setAdapter() {
        if (mType < 0) {
            mLvClass.setAdapter(mAdapterClassOut);
            mLvCount.setAdapter(mAdapterCountOut);
            mAdapterClassOut.notifyDataSetChanged();
            mAdapterCountOut.notifyDataSetChanged();
        } else {
            mLvClass.setAdapter(mAdapterClassIn);
            mLvCount.setAdapter(mAdapterCountIn);
            mAdapterClassIn.notifyDataSetChanged();
            mAdapterCountIn.notifyDataSetChanged();
        }
    }

    /**
     * 刷新数据
     */
    private void refresh() {
        // The loading window is dismissed only in onNext, so it stays up if initData throws.
        mLoadWindow.showLoading();
        // initData rebuilds the shared maps on the io thread. initChartData refills the lists and
        // the views are updated only in onNext on the main thread.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            initData();
            emitter.onNext("");
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        initChartData();
                        mTvIn.setText(DoubleUtils.cutDecimal(mAmountIn, "0.##"));
                        mTvOut.setText(DoubleUtils.cutDecimal(mAmountOut, "0.##"));
                        NoteUtils.setInOutText(mTvTotal, mAmountIn - mAmountOut);
                        setTypeData();
                        mLoadWindow.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Rebuilds all eight PieEntry lists from the maps filled by initData. Each map value is
     * divided by the matching total. For example, with an expense total of 1000, a category of 25
     * gives 0.025, which is below 0.03 and goes to Other, while 30 gives exactly 0.03 and keeps
     * its own slice.
     */
    private void initChartData() {
        mEntriesClassOut.clear();
        mEntriesClassIn.clear();
        mEntriesCountOut.clear();
        mEntriesCountIn.clear();
        mEntriesClassOutAdapterData.clear();
        mEntriesClassInAdapterData.clear();
        mEntriesCountOutAdapterData.clear();
        mEntriesCountInAdapterData.clear();

        boolean mHasOther_ClassOut = false, mHasOther_ClassIn = false;
        for (String key : mMsgClassOut.keySet()) {
            mEntriesClassOutAdapterData.add(new PieEntry(mMsgClassOut.get(key), key));
            if (mMsgClassOut.get(key) / mAmountOut < mMinPecentValue)
                mHasOther_ClassOut = true;
            else
                mEntriesClassOut.add(new PieEntry(mMsgClassOut.get(key), key));
        }
        for (String key : mMsgClassIn.keySet()) {
            mEntriesClassInAdapterData.add(new PieEntry(mMsgClassIn.get(key), key));
            if (mMsgClassIn.get(key) / mAmountIn < mMinPecentValue)
                mHasOther_ClassIn = true;
            else
                mEntriesClassIn.add(new PieEntry(mMsgClassIn.get(key), key));
        }

        boolean mHasOther_CountOut = false, mHasOther_CountIn = false;
        for (String key : mMsgCountOut.keySet()) {
            mEntriesCountOutAdapterData.add(new PieEntry(mMsgCountOut.get(key), key));
            if (mMsgCountOut.get(key) / mAmountOut < mMinPecentValue)
                mHasOther_CountOut = true;
            else
                mEntriesCountOut.add(new PieEntry(mMsgCountOut.get(key), key));
        }

        for (String key : mMsgCountIn.keySet()) {
            mEntriesCountInAdapterData.add(new PieEntry(mMsgCountIn.get(key), key));
            if (mMsgCountIn.get(key) / mAmountIn < mMinPecentValue)
                mHasOther_CountIn = true;
            else
                mEntriesCountIn.add(new PieEntry(mMsgCountIn.get(key), key));
        }

        // The Other value is rounded to two decimals through cutDecimal and parsed back to a
        // float. The account charts reuse the same size because they share the same totals.
        float mOther_ClassOut = Float.parseFloat(DoubleUtils.cutDecimal(mMinPecentShow * mAmountOut, "0.00"));
        float mOther_ClassIn = Float.parseFloat(DoubleUtils.cutDecimal(mMinPecentShow * mAmountIn, "0.00"));
        float mOther_CountOut = mOther_ClassOut;
        float mOther_CountIn = mOther_ClassIn;

        //有“其他类”时，添加到饼图数据中
        if (mHasOther_ClassOut) {
            mEntriesClassOut.add(new PieEntry(mOther_ClassOut, Res.getStr(R.string.qita)));
        }
        if (mHasOther_ClassIn) {
            mEntriesClassIn.add(new PieEntry(mOther_ClassIn, Res.getStr(R.string.qita)));
        }
        if (mHasOther_CountOut) {
            mEntriesCountOut.add(new PieEntry(mOther_CountOut, Res.getStr(R.string.qita)));
        }
        if (mHasOther_CountIn) {
            mEntriesCountIn.add(new PieEntry(mOther_CountIn, Res.getStr(R.string.qita)));
        }

        //按money排序
        mEntriesClassOut.sort(mComparator);
        mEntriesClassIn.sort(mComparator);
        mEntriesCountOut.sort(mComparator);
        mEntriesCountIn.sort(mComparator);

        mEntriesClassOutAdapterData.sort(mComparator);
        mEntriesClassInAdapterData.sort(mComparator);
        mEntriesCountOutAdapterData.sort(mComparator);
        mEntriesCountInAdapterData.sort(mComparator);
    }

    /**
     * Sorts in descending order of value, so the largest slice and the top list row come first.
     */
    private final Comparator<PieEntry> mComparator = (o1, o2) -> Float.compare(o2.getValue(), o1.getValue());


    /**
     * 显示饼图
     */
    private void setTypeData() {
        // When a chart has no entries, one unlabeled entry of 100 is drawn so the chart still
        // renders a full circle instead of nothing.
        if (mType < 0) {
            ChartUtils.initPieChart(mPcCount, Res.getStr(R.string.zhanghuzhichu));
            ChartUtils.initPieChart(mPcClass, Res.getStr(R.string.fenleizhichu));
            if (mEntriesCountOut.size() != 0) {
                ChartUtils.setPieChartData(mPcCount, mEntriesCountOut);
            } else {
                ArrayList<PieEntry> entries = new ArrayList<>();
                entries.add(new PieEntry(100f, ""));
                ChartUtils.setPieChartData(mPcCount, entries);
            }
            if (mEntriesClassOut.size() != 0) {
                ChartUtils.setPieChartData(mPcClass, mEntriesClassOut);
            } else {
                ArrayList<PieEntry> entries = new ArrayList<>();
                entries.add(new PieEntry(100f, ""));
                ChartUtils.setPieChartData(mPcClass, entries);
            }

        } else {
            ChartUtils.initPieChart(mPcCount, Res.getStr(R.string.zhanghushouru));
            ChartUtils.initPieChart(mPcClass, Res.getStr(R.string.fenleishouru));
            if (mEntriesCountIn.size() != 0) {
                ChartUtils.setPieChartData(mPcCount, mEntriesCountIn);
            } else {
                ArrayList<PieEntry> entries = new ArrayList<>();
                entries.add(new PieEntry(100f, ""));
                ChartUtils.setPieChartData(mPcCount, entries);
            }
            if (mEntriesClassIn.size() != 0) {
                ChartUtils.setPieChartData(mPcClass, mEntriesClassIn);
            } else {
                ArrayList<PieEntry> entries = new ArrayList<>();
                entries.add(new PieEntry(100f, ""));
                ChartUtils.setPieChartData(mPcClass, entries);
            }
        }

        //设置总数
        mAdapterClassOut.setmTotal(Float.parseFloat(mTvOut.getText().toString()));
        mAdapterClassIn.setmTotal(Float.parseFloat(mTvIn.getText().toString()));
        mAdapterCountOut.setmTotal(Float.parseFloat(mTvOut.getText().toString()));
        mAdapterCountIn.setmTotal(Float.parseFloat(mTvIn.getText().toString()));
        setAdapter();
    }


    /**
     * Chooses the query from the text of mMonth. A label containing 月 is a single month. A year
     * header contains 年, and its first four characters are taken as the year. Anything else, such
     * as 全部账单, loads every note. The totals come from getInOut before transfers are skipped. The
     * maps exclude transfer classifications and any type 0 note, and they sum getAmount per
     * classification and per account.
     */
    private void initData() {
        mMsgClassIn.clear();
        mMsgClassOut.clear();
        mMsgCountIn.clear();
        mMsgCountOut.clear();

        if (mMonth.contains("月")) mData = SqliteExecute.queryMonthNote(mMonth);
        else if (mMonth.contains("年")) mData = SqliteExecute.queryYearNote(mMonth.substring(0, 4));
        else mData = SqliteExecute.queryAllNote();

        Map<String, Double> inOut = SqliteExecute.getInOut(mData);
        mAmountOut = inOut.get("out_amount");
        mAmountIn = inOut.get("in_amount");
        // The totals are set even when there are no notes, so the labels and charts still refresh,
        // with empty maps.
        if (mData == null || mData.size() == 0) return;
        for (int i = 0; i < mData.size(); i++) {
            TNote note = mData.get(i);
            //去除转账类型
            if (note.getClassify().equals(Res.getStr(R.string.zhuangchu))
                    || note.getClassify().equals(Res.getStr(R.string.zhuangru)))
                continue;
            //收入
            if (note.getType() > 0) {
                if (mMsgClassIn.containsKey(note.getClassify()))
                    mMsgClassIn.put(note.getClassify(), note.getAmount() + mMsgClassIn.get(note.getClassify()));
                else
                    mMsgClassIn.put(note.getClassify(), note.getAmount());
                if (mMsgCountIn.containsKey(note.getCount()))
                    mMsgCountIn.put(note.getCount(), note.getAmount() + mMsgCountIn.get(note.getCount()));
                else
                    mMsgCountIn.put(note.getCount(), note.getAmount());
            }
            //支出
            if (note.getType() < 0) {
                if (mMsgClassOut.containsKey(note.getClassify()))
                    mMsgClassOut.put(note.getClassify(), note.getAmount() + mMsgClassOut.get(note.getClassify()));
                else
                    mMsgClassOut.put(note.getClassify(), note.getAmount());
                if (mMsgCountOut.containsKey(note.getCount()))
                    mMsgCountOut.put(note.getCount(), note.getAmount() + mMsgCountOut.get(note.getCount()));
                else
                    mMsgCountOut.put(note.getCount(), note.getAmount());
            }
        }
    }

    /**
     * The income and expense cases return early when that side is already shown. Otherwise they
     * only redraw from the lists already built, with no database reload.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_chart_ll_in://收入
                if (mType > 0) return;
                mTvIn.setSelected(true);
                mTvOut.setSelected(false);
                mType = 1;
                setTypeData();
                break;
            case R.id.act_chart_ll_out://支出
                if (mType < 0) return;
                mTvIn.setSelected(false);
                mTvOut.setSelected(true);
                mType = -1;
                setTypeData();
                break;
            case R.id.act_base_ib_right1://导出
                saveDataAsync();
                break;
            case R.id.act_base_ib_right2://筛选
                showPopupWindow();
                break;
            default:
                break;
        }
    }

    /**
     * 按分类(type 0)或账户(type 1)筛选账单
     */
    private ArrayList<TNote> fliter(String name, int type) {
        // Scans mData, which still holds transfer notes. A transfer is returned only when its
        // classification or account equals the tapped name.
        ArrayList<TNote> data = new ArrayList<>();
        for (TNote note : mData) {
            if (type == 0 && note.getClassify().equals(name)) data.add(note);
            if (type == 1 && note.getCount().equals(name)) data.add(note);
        }
        return data;
    }

    /*****************************************筛选*********************************************/
    private void showPopupWindow() {
        // The window is built once and reused. The dim applied here is undone by the dismiss
        // listener set in initPopuWindow.
        initPopuWindow();
        popupWindow.showAsDropDown(mFliter);
        ScreenUtils.setAlpha(ChartActivity.this, 0.6f);
    }

    private void initPopuWindow() {
        if (popupWindow != null) return;
        View view = LayoutInflater.from(this).inflate(R.layout.popupview_flter_month, null);
        popupWindow = new PopupWindow(view, ScreenUtils.dp2px(120), ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView lv = view.findViewById(R.id.popup_flter_lv);
        TextView tv = view.findViewById(R.id.popup_flter_tv_empty);

        FlterMonthAdapter adapter = new FlterMonthAdapter(mMonths, getActivity());

        lv.setAdapter(adapter);
        lv.setEmptyView(tv);

        // Picking an entry stores its label as the new period, which initData reads back to choose
        // the query, and then reloads. The title shows the same label.
        lv.setOnItemClickListener((parent, view1, position, id) -> {
            mMonth = mMonths.get(position);
            refresh();
            popupWindow.dismiss();
            //修改标题
            setTitle(mMonths.get(position));
        });

        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOnDismissListener(() ->
                ScreenUtils.setAlpha(getActivity(), 1f)
        );
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /*****************************************导出*********************************************/

    private void exportDialog() {
        // The path shown to the user is built from the package name and the title. It is assembled
        // separately from getFilePath.
        String mPath = "/Android/data/" + AppUtils.getAppPackageName() + "/files/Documents/" + getTitleName() + ".csv";
        new DialogBuilder(this)
                .setTitle("导出成功")
                .setMessage("文件路径：\n" + mPath + "\n请使用WPS、Microsoft Office等应用打开")
                .setLeftButton(new DialogButton("关闭", (dialog, which) -> {
                    dialog.dismiss();
                }))
                .setRightButton(new DialogButton("发送到微信", (dialog, which) -> {
                    shareToWechat();
                    dialog.dismiss();
                }))
                .build();
    }

    /**
     * 分享到微信
     */
    private void shareToWechat() {
        // When the installed WeChat reports a high enough support API level and the device runs
        // Android N or newer, the plain path is swapped for a FileProvider content URI string.
        // Otherwise the raw file path is sent.
        String filePath = getFilePath();
        if (checkVersionValid() && checkAndroidNotBelowN()) {
            File file = new File(filePath);
            filePath = getFileUri(file);
        }
        WXFileObject fileObject = new WXFileObject();
        fileObject.filePath = filePath;

        WXMediaMessage m = new WXMediaMessage(fileObject);
        m.title = getTitleName() + ".csv";
        m.description = "使用WPS、Microsoft Office等应用打开";
        m.setThumbImage(ImageUtils.getBitmap(R.drawable.excel_write));

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "file";
        req.message = m;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        req.userOpenId = "";
        StoreUtils.getWxApi().sendReq(req);
    }

    /**
     * Returns null when the file does not exist. Otherwise it builds a content URI with the
     * "<package>.fileprovider" authority and grants read access on it to the com.tencent.mm
     * package.
     */
    public String getFileUri(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        Uri uri = FileProvider.getUriForFile(this, AppUtils.getAppPackageName() + ".fileprovider", file);
        grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return uri.toString();
    }


    /**
     * 检测微信版本是否支持FileProvider分享
     */
    public boolean checkVersionValid() {
        // Compares the support API level reported by the WeChat SDK with a fixed threshold. The
        // result gates the FileProvider path in shareToWechat.
        return StoreUtils.getWxApi().getWXAppSupportAPI() >= 654314752;
    }

    /**
     * 检测手机系统版本
     */
    public boolean checkAndroidNotBelowN() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * onNext fires only when there were notes, so the success dialog appears only after rows were
     * written. onComplete always dismisses the loading window. An exception thrown inside the
     * create block reaches onError, which dismisses the window and shows a retry toast.
     */
    private void saveDataAsync() {
        mLoadWindow.showLoading();
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            saveData();
            if (mData != null && mData.size() > 0) emitter.onNext("");
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        exportDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mLoadWindow.dismiss();
                        ToastUtils.show("导出失败，请重试~");
                    }

                    @Override
                    public void onComplete() {
                        mLoadWindow.dismiss();
                    }
                });
    }

    /**
     * Deletes any earlier file of the same name, then writes the BOM before any rows. Next come a
     * title row, an in/out/total summary taken from the labels, four sections built from the full
     * adapter lists (not the pie lists with Other), and finally one detail row per note in mData
     * order.
     */
    private void saveData() {
        if (mData == null || mData.size() == 0) {
            return;
        }
        String mPath = getFilePath();
        SDUtils.delete(mPath);
        NoteUtils.writeBom(mPath);
        NoteUtils.save(mPath, getTitleName());
        NoteUtils.save(mPath, "总收入,总支出,合计");
        NoteUtils.save(mPath, mTvIn.getText() + "," + mTvOut.getText() + "," + mTvTotal.getText());
        saveChartData("分类支出", mEntriesClassOutAdapterData, mAdapterClassOut.getmTotal());
        saveChartData("分类收入", mEntriesClassInAdapterData, mAdapterClassIn.getmTotal());
        saveChartData("账户支出", mEntriesCountOutAdapterData, mAdapterCountOut.getmTotal());
        saveChartData("账户收入", mEntriesCountInAdapterData, mAdapterCountIn.getmTotal());
        NoteUtils.save(mPath, "");
        NoteUtils.save(mPath, "账单明细");
        NoteUtils.save(mPath, "序号,年,日期,星期,收/支,金额,分类,账户,备注");
        for (int i = 0; i < mData.size(); i++) {
            TNote note = mData.get(i);
            // Each TimeUtils pattern ends with a comma, so year, date and weekday fill separate
            // columns, matching the nine headers above. Any note whose type is not positive is
            // written as 支出.
            NoteUtils.save(mPath,
                    (i + 1) + ","
                            + TimeUtils.format(note.getTime_long(), "yyyy年,")
                            + TimeUtils.format(note.getTime_long(), "MM月dd日,")
                            + TimeUtils.format(note.getTime_long(), "E,")
                            + (note.getType() > 0 ? "收入," : "支出,")
                            + note.getAmount() + ","
                            + csv(note.getClassify()) + ","
                            + csv(note.getCount()) + ","
                            + csv(note.getMsg())
            );
        }
    }

    /**
     * The header splits the four-character title into two columns, so 分类支出 becomes 分类,支出,百分比. Each
     * row gives the value and value*100/total. For example, 25 out of 1000 is written as 2.5%.
     */
    private void saveChartData(String mTitle, ArrayList<PieEntry> mEntry, float total) {
        String mName = getTitleName() + ".csv";
        String mPath = SqliteManage.data(Environment.DIRECTORY_DOCUMENTS) + File.separator + mName;
        NoteUtils.save(mPath, "");
        NoteUtils.save(mPath, mTitle);
        NoteUtils.save(mPath, mTitle.substring(0, 2) + "," + mTitle.substring(2) + ",百分比");
        for (int i = 0; i < mEntry.size(); i++) {
            PieEntry entity = mEntry.get(i);
            NoteUtils.save(mPath,
                    entity.getLabel() + ","
                            + DoubleUtils.cutDecimal(entity.getValue(), "0.##") + ","
                            + DoubleUtils.cutDecimal(entity.getValue() * 100 / total, "0.##") + "%"
            );
        }
    }

    private String getFilePath() {
        String mName = getTitleName() + ".csv";
        String mPath = SqliteManage.data(Environment.DIRECTORY_DOCUMENTS) + File.separator + mName;
        return mPath;
    }

    /**
     * Quotes a field only when it contains a comma, a double quote, CR or LF, and doubles any
     * inner quotes. For example, a"b becomes "a""b". (?s) lets the pattern span line breaks, and
     * String.valueOf turns a null into the text "null".
     */
    private String csv(String value) {
        String text = String.valueOf(value);
        return text.matches("(?s).*[,\"\r\n].*") ? "\"" + text.replace("\"", "\"\"") + "\"" : text;
    }

    @Override
    protected void onDestroy() {
        // Disposing the pending subscriptions stops a refresh or export that finishes after the
        // activity is gone from reaching its views or showing a dialog.
        if (mCompositeDisposable != null) mCompositeDisposable.clear();
        super.onDestroy();
    }
}
