/*
 * Shows the user's accounts as a list, per-type totals and a pie chart of how assets are split.
 * Accounts are read with SqliteExecute.queryCount into mData and summed by type 0 to 4 into the
 * five float fields. Those sums become six chart entries: one per type, with zero or negative sums
 * drawn as 0, plus a final entry holding the accumulated debt. The add button and the empty view
 * open AddCountActivity for a new account, a row tap opens it with that account as the "count"
 * extra, and any RESULT_OK return reloads list, sums and chart.
 */
package com.talnetor.note.ui.count;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.zenraria.common.constants.Res;
import com.zenraria.common.utils.DoubleUtils;
import com.zenraria.common.utils.ScreenUtils;
import com.talnetor.note.R;
import com.talnetor.note.base.BaseActivity;
import com.talnetor.note.bean.TCount;
import com.talnetor.note.db.SqliteExecute;
import com.talnetor.note.ui.add_count.AddCountActivity;
import com.talnetor.note.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class CountActivity extends BaseActivity implements View.OnClickListener{

    ImageButton actCountIbAdd;
    TextView actCountTotal,actCountCash,actCountZhi,actCountWechat,actCountBank,actCountOther;
    LinearLayout actCountLl;
    PieChart actCountChart;
    MyListView mLv;
    View mEmptyView;

    private List<TCount> mData;
    private CountAdapter mAdapter;
    /**
     * Reused list of six entries in a fixed order, the five account types and then debt; initCount
     * clears and refills it on every reload.
     */
    ArrayList<PieEntry> mPicEntry;//饼状图数据

    /**
     * Signed per-type sums, rebuilt from zero by setCountValue on each reload; initCount reads
     * them right after, so setCountValue must run first.
     */
    float mCash,mZhi,mWechat,mBank,mOther;//记录每个账户的资产总额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_count);

        actCountIbAdd=findViewById(R.id.act_base_ib_right2);
        actCountTotal=findViewById(R.id.act_count_total);
        actCountCash=findViewById(R.id.act_count_cash);
        actCountZhi=findViewById(R.id.act_count_zhi);
        actCountWechat=findViewById(R.id.act_count_wechat);
        actCountBank=findViewById(R.id.act_count_bank);
        actCountOther=findViewById(R.id.act_count_other);
        actCountLl=findViewById(R.id.act_count_ll);
        actCountChart=findViewById(R.id.act_count_chart);
        mLv=findViewById(R.id.act_count_list);

        mEmptyView=findViewById(R.id.list_empty_view);

        //添加按钮和空页面的点击事件
        addOnClickListener(this,R.id.act_base_ib_right2,R.id.list_empty_view);

        // The tapped position indexes mData, the same list the adapter displays, and that account
        // is passed as the "count" extra under request code 1002.
        mLv.setOnItemClickListener(((parent, view, position, id) -> {
            Intent intent=new Intent(CountActivity.this, AddCountActivity.class);
            //传递账户
            intent.putExtra("count",mData.get(position));
            startActivityForResult(intent,1002);

        }));
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        //设置名称
        setTitle(Res.getStr(R.string.zongzhichan));
        //设置按钮
        actCountIbAdd.setVisibility(View.VISIBLE);
        actCountIbAdd.setImageDrawable(Res.getDrawable(R.drawable.icon_add));

        // The list must exist before initChart and initCount use it; the first initChart call
        // draws an empty chart that initCount then replaces with data.
        mPicEntry=new ArrayList<>();

        //设置报表的高度
        setLLHight();
        //初始化Listview
        initListView();
        //初始化报表
        initChart(actCountChart,mPicEntry,"");
        //初始化报表数据
        initCount();
    }

    /**
     * 设置饼状图和账户总资产的高度
     */
    private void setLLHight() {
        LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)actCountLl.getLayoutParams();
        // The chart area's height is half of ScreenUtils.width(this); a width of 1080 gives 540.
        params.height=ScreenUtils.width(this)/2;
        actCountLl.setLayoutParams(params);
    }

    /**
     * 初始化LiestView
     */
    private void initListView() {
        // initCount later clears and refills this same list instead of replacing it, then calls
        // notifyDataSetChanged so the adapter shows the new rows.
        mData=new ArrayList<>();
        mAdapter=new CountAdapter(mData,this);
        mLv.setAdapter(mAdapter);
        mLv.setEmptyView(mEmptyView);
        mLv.setFocusable(false);
    }

    /**
     * 查询账户并刷新报表
     */
    private void initCount() {
        List<TCount> list= SqliteExecute.queryCount();
        mData.clear();
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();

        //初始化每个账户的资产
        setCountValue();

        //初始化饼状图
        mPicEntry.clear();

        // Sum of the magnitudes of all negative type totals, shown as its own slice so the pie
        // never receives a negative value.
        float mDebt=0f;//记录负债总额

        //负资产的账户按0显示,负债单独累计
        if(mCash>0) mPicEntry.add(new PieEntry(mCash,""));
        else {
            mPicEntry.add(new PieEntry(0,""));
            mDebt+=-mCash;
        }

        if(mZhi>0) mPicEntry.add(new PieEntry(mZhi,""));
        else {
            mPicEntry.add(new PieEntry(0,""));
            mDebt+=-mZhi;
        }

        if(mWechat>0) mPicEntry.add(new PieEntry(mWechat,""));
        else {
            mPicEntry.add(new PieEntry(0,""));
            mDebt+=-mWechat;
        }

        if(mBank>0) mPicEntry.add(new PieEntry(mBank,""));
        else {
            mPicEntry.add(new PieEntry(0,""));
            mDebt+=-mBank;
        }

        if(mOther>0) mPicEntry.add(new PieEntry(mOther,""));
        else {
            mPicEntry.add(new PieEntry(0,""));
            mDebt+=-mOther;
        }
        //加上负债的总值
        mPicEntry.add(new PieEntry(mDebt,""));


        // Re-running initChart rebuilds the data set from the refilled list and restarts the 800
        // ms Y animation on every reload.
        initChart(actCountChart,mPicEntry,"");
        actCountChart.invalidate();
    }

    /**
     * 分别设置每个账户的资产
     */
    private void setCountValue(){
        // Sums are reset first because this runs on each reload and would otherwise keep adding
        // onto the previous totals.
        mCash=0f;
        mZhi=0f;
        mWechat=0f;
        mBank=0f;
        mOther=0f;
        for(TCount count:mData){
            // Types outside 0 to 4 match no case and count toward no sum, so they stay out of both
            // the total and the chart.
            switch (count.getType()){
                case 0:
                    mCash+=count.getAmount();
                    break;
                case 1:
                    mZhi+=count.getAmount();
                    break;
                case 2:
                    mWechat+= count.getAmount();
                    break;
                case 3:
                    mBank+= count.getAmount();
                    break;
                case 4:
                    mOther+= count.getAmount();
                    break;
            }
        }

        actCountCash.setText(DoubleUtils.cutDecimal(mCash,"0.##"));
        actCountZhi.setText(DoubleUtils.cutDecimal(mZhi,"0.##"));
        actCountWechat.setText(DoubleUtils.cutDecimal(mWechat,"0.##"));
        actCountBank.setText(DoubleUtils.cutDecimal(mBank,"0.##"));
        actCountOther.setText(DoubleUtils.cutDecimal(mOther,"0.##"));
        // The total is the signed sum, so negative accounts lower it, unlike the chart, which
        // moves them into the debt slice; with 100 and -30 the total shows 70.
        actCountTotal.setText(DoubleUtils.cutDecimal(mCash+mZhi+mWechat+mBank+mOther,"0.##"));
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Both the header add button and the empty view start AddCountActivity with no extra under
        // request code 1000.
        switch (v.getId()){
            case R.id.act_base_ib_right2:
            case R.id.list_empty_view:
                intent=new Intent(getActivity(), AddCountActivity.class);
                startActivityForResult(intent,1000);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so a RESULT_OK from either the add flow (1000) or the edit
        // flow (1002) triggers a full reload.
        if(resultCode==RESULT_OK){
            initCount();
        }
    }


    /**
     * 初始化MPAndroid饼状图并设置数据
     */
    private void initChart(PieChart chart, ArrayList<PieEntry> entries,CharSequence center){
        chart.setUsePercentValues(false);
        chart.getDescription().setEnabled(false);
        //设置指示图的偏移
        chart.setExtraOffsets(5, 5, 5, 5);
        //设置所有饼图上滚动和放大时的摩擦系数
        chart.setDragDecelerationFrictionCoef(0.95f);

        //饼图中心的文字
        chart.setCenterText(center);
        chart.setCenterTextColor(Res.getColor(R.color.font_gray));
        chart.setCenterTextSize(11.0f);
        //饼图中间的大洞
        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Res.getColor(R.color.transparent));
        chart.setTransparentCircleColor(Res.getColor(R.color.white));
        chart.setTransparentCircleAlpha(110);
        chart.setHoleRadius(40f);

        chart.setTransparentCircleRadius(45f);
        chart.setDrawCenterText(true);
        chart.setRotationAngle(0);

        chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(true);

        chart.animateY(800, Easing.EasingOption.EaseInOutQuad);

        //图例
        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        //标签
        chart.setDrawEntryLabels(false);
        chart.setEntryLabelColor(Res.getColor(R.color.font_gray));
        chart.setEntryLabelTextSize(10f);


        // MPAndroidChart colours slices by entry index, cycling through this list, so the first
        // five colours go to the account types in initCount order and the sixth, light grey, to
        // the debt slice.
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(Color.rgb(252,106,169));
        colors.add(Color.rgb(0,170,255));
        colors.add(Color.rgb(89,215,151));
        colors.add(Color.rgb(249,103,104));
        colors.add(Color.rgb(248,183,88));
        colors.add(Color.rgb(230,232,236));

        colors.add(Color.rgb(247, 198, 0));
        colors.add(Color.rgb(107, 149, 25));
        colors.add(Color.rgb(127, 147, 248));
        colors.add(Color.rgb(245, 119, 37));

        // Clears any slice highlighted under the previous data before the new data is set.
        chart.highlightValues(null);
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(3f);
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        chart.setData(data);

        // Values are hidden on every data set, so the chart shows coloured slices without numbers.
        for (IDataSet<?> set : chart.getData().getDataSets())
            set.setDrawValues(false);

        data.setValueTextColor(Res.getColor(R.color.font_white));
        data.setValueTextSize(11f);
        chart.invalidate();

    }

}
