package com.talnetor.note.ui.count;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenraria.common.utils.DoubleUtils;
import com.talnetor.note.R;
import com.talnetor.note.base.BaseListAdapter;
import com.talnetor.note.bean.TCount;

import java.util.List;

/**
 * Binds one account row. The type decides the color and icon, and a negative amount turns the row
 * gray.
 */
public class CountAdapter extends BaseListAdapter<TCount> {


    public CountAdapter(List<TCount> mData, Context context) {
        super(mData, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the holder stored as the view's tag. Only a new view inflates the layout and
        // creates a holder.
        ViewHolder holder;
        if(convertView!=null){
            holder=(ViewHolder) convertView.getTag();
        }else {
            convertView=getItemViewFromLayout(R.layout.item_count);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        TCount count=mData.get(position);
        // Background and icon are set on every bind because rows are recycled. A negative amount
        // then overrides the background with gray, since that check comes after this switch. An
        // amount of exactly zero keeps the type's color.
        switch (count.getType()){
            case 0:
                holder.count_item.setBackgroundResource(R.drawable.shap_bac_rect_circle_zhi);
                holder.count_icon.setImageResource(R.drawable.icon_cash);
                break;
            case 1:
                holder.count_item.setBackgroundResource(R.drawable.shap_bac_rect_circle_button_blue);
                holder.count_icon.setImageResource(R.drawable.icon_zhi);
                break;
            case 2:
                holder.count_item.setBackgroundResource(R.drawable.shap_bac_rect_circle_green);
                holder.count_icon.setImageResource(R.drawable.icon_wechart);
                break;
            case 3:
                holder.count_item.setBackgroundResource(R.drawable.shap_bac_rect_circle_red);
                holder.count_icon.setImageResource(R.drawable.icon_bank);
                break;
            case 4:
                holder.count_item.setBackgroundResource(R.drawable.shap_bac_rect_circle_orange);
                holder.count_icon.setImageResource(R.drawable.icon_other);
                break;
        }

        //负资产的底色变成灰色
        if(mData.get(position).getAmount()<0)
            holder.count_item.setBackgroundResource(R.drawable.shap_bac_rect_circle_gray);

        holder.count_name.setText(count.getCount());
        // The amount is shown with its sign, so debt accounts display a negative value.
        holder.count_amount.setText(DoubleUtils.cutDecimal(count.getAmount(),"0.##"));
        return convertView;
    }

    class ViewHolder{
        TextView count_name,count_amount;
        ImageView count_icon;
        LinearLayout count_item;
        public ViewHolder(View view) {
            count_name=view.findViewById(R.id.item_count_name);
            count_amount=view.findViewById(R.id.item_count_amout);
            count_item=view.findViewById(R.id.item_count_ll);
            count_icon=view.findViewById(R.id.item_count_iv_img);
        }
    }
}
