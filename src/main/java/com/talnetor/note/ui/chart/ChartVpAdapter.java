/*
 * Binds each PieEntry to a list row showing an image chosen from the entry label, the label
 * itself, the value, and the value's share of mTotal as a percentage. Rows are recycled through a
 * ViewHolder kept in the view tag, and the caller supplies the total through setmTotal.
 */
package com.talnetor.note.ui.chart;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.data.PieEntry;
import com.zenraria.common.utils.DoubleUtils;
import com.talnetor.note.R;
import com.talnetor.note.base.BaseListAdapter;
import com.talnetor.note.constants.InClass;

import java.util.List;

public class ChartVpAdapter extends BaseListAdapter<PieEntry> {

    /**
     * Denominator for the percentage column; it starts at 0 and changes only through setmTotal, so
     * every row's percentage is relative to whatever total was last set.
     */
    private float mTotal=0;

    public ChartVpAdapter(List<PieEntry> mData, Context context) {
        super(mData, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        if(convertView==null){
            convertView=getItemViewFromLayout(R.layout.item_chart);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }

        PieEntry pieEntry=mData.get(position);

        //设置Drawable背景
        Drawable drawable=InClass.getDrawable(pieEntry.getLabel());
        holder.tvImg.setBackground(drawable);
        holder.tvName.setText(pieEntry.getLabel());
        holder.tvValue.setText(DoubleUtils.cutDecimal(pieEntry.getValue(),"0.##"));
        // The value times 100 over mTotal, formatted with pattern 0.## and followed by a percent
        // sign; for example a value of 25 with a total of 200 gives 12.5 before formatting.
        holder.tvPecent.setText(DoubleUtils.cutDecimal(pieEntry.getValue()*100f/mTotal,"0.##")+"%");

        return convertView;
    }

    static class ViewHolder{
        TextView tvImg;
        TextView tvName;
        TextView tvPecent;
        TextView tvValue;
        ViewHolder(View parent){
            tvImg= (TextView) parent.findViewById(R.id.item_chart_tv_img);
            tvName= (TextView) parent.findViewById(R.id.item_chart_tv_name);
            tvPecent= (TextView) parent.findViewById(R.id.item_chart_tv_pecent);
            tvValue= (TextView) parent.findViewById(R.id.item_chart_tv_value);
        }
    }

    public float getmTotal() {
        return mTotal;
    }

    public void setmTotal(float mTotal) {
        this.mTotal = mTotal;
    }
}
