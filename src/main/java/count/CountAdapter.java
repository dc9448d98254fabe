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

/**
 * One account row: the type (0 cash, 1 Alipay, 2 WeChat, 3 bank card, 4 other) picks colour and
 * icon, a negative balance turns the row grey.
 */
public class CountAdapter extends BaseListAdapter<TCount> {

    public CountAdapter(List<TCount> data, Context context) {
        super(data, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflateItemView(LayoutIds.itemCount);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        TCount count = items.get(position);
        switch (count.getType()) {
            case 0:
                holder.itemLayout.setBackgroundResource(DrawableRes.countBgCash);
                holder.iconView.setImageResource(DrawableRes.countIconCash);
                break;
            case 1:
                holder.itemLayout.setBackgroundResource(DrawableRes.countBgAlipay);
                holder.iconView.setImageResource(DrawableRes.countIconAlipay);
                break;
            case 2:
                holder.itemLayout.setBackgroundResource(DrawableRes.countBgWechat);
                holder.iconView.setImageResource(DrawableRes.countIconWechat);
                break;
            case 3:
                holder.itemLayout.setBackgroundResource(DrawableRes.countBgBank);
                holder.iconView.setImageResource(DrawableRes.countIconBank);
                break;
            default:
                holder.itemLayout.setBackgroundResource(DrawableRes.countBgOther);
                holder.iconView.setImageResource(DrawableRes.countIconOther);
                break;
        }
        if (count.getAmount() < 0) {
            holder.itemLayout.setBackgroundResource(DrawableRes.countBgNegative);
        }
        holder.nameText.setText(count.getCount());
        holder.amountText.setText(NumberUtils.formatNumber(count.getAmount(), "0.##"));
        return convertView;
    }

    static class ViewHolder {
        final TextView nameText;
        final TextView amountText;
        final ImageView iconView;
        final LinearLayout itemLayout;

        ViewHolder(View view) {
            nameText = view.findViewById(ViewIds.itemCountName);
            amountText = view.findViewById(ViewIds.itemCountAmount);
            itemLayout = view.findViewById(ViewIds.itemCountLayout);
            iconView = view.findViewById(ViewIds.itemCountIcon);
        }
    }
}
