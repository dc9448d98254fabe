/*
 * Binds each TCount to a list row whose background and icon are picked by its type 0 to 4, and
 * shows the account name and its amount formatted with pattern 0.##. A negative amount replaces
 * the type background with countBgNegative. Rows are recycled through a ViewHolder held in the
 * view tag.
 */
package count;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnetor.note.core.bean.TCount;

import app.base.BaseListAdapter;
import app.res.DrawableRes;
import app.res.LayoutIds;
import app.res.ViewIds;
import app.screen.NumberUtils;

import java.util.List;

public class CountAdapter extends BaseListAdapter<TCount> {


    public CountAdapter(List<TCount> mData, Context context) {
        super(mData, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row brings its ViewHolder in the tag; only a freshly inflated row has its
        // child views looked up.
        if(convertView!=null){
            holder=(ViewHolder) convertView.getTag();
        }else {
            convertView=inflateItemView(LayoutIds.itemCount);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        TCount count=items.get(position);
        // Each of types 0 to 4 sets both background and icon, so a recycled row that showed
        // another type is fully restyled.
        switch (count.getType()){
            case 0:
                holder.count_item.setBackgroundResource(DrawableRes.countBgCash);
                holder.count_icon.setImageResource(DrawableRes.countIconCash);
                break;
            case 1:
                holder.count_item.setBackgroundResource(DrawableRes.countBgAlipay);
                holder.count_icon.setImageResource(DrawableRes.countIconAlipay);
                break;
            case 2:
                holder.count_item.setBackgroundResource(DrawableRes.countBgWechat);
                holder.count_icon.setImageResource(DrawableRes.countIconWechat);
                break;
            case 3:
                holder.count_item.setBackgroundResource(DrawableRes.countBgBank);
                holder.count_icon.setImageResource(DrawableRes.countIconBank);
                break;
            case 4:
                holder.count_item.setBackgroundResource(DrawableRes.countBgOther);
                holder.count_icon.setImageResource(DrawableRes.countIconOther);
                break;
        }

        //负资产的底色变成灰色
        if(items.get(position).getAmount()<0)
            holder.count_item.setBackgroundResource(DrawableRes.countBgNegative);

        holder.count_name.setText(count.getCount());
        holder.count_amount.setText(NumberUtils.formatNumber(count.getAmount(),"0.##"));
        return convertView;
    }

    class ViewHolder{
        TextView count_name,count_amount;
        ImageView count_icon;
        LinearLayout count_item;
        public ViewHolder(View view) {
            count_name=view.findViewById(ViewIds.itemCountName);
            count_amount=view.findViewById(ViewIds.itemCountAmount);
            count_item=view.findViewById(ViewIds.itemCountLayout);
            count_icon=view.findViewById(ViewIds.itemCountIcon);
        }
    }
}
