/*
 * Binds each ProductBean to a product row: name, description, an image loaded through the shared
 * ImageLoader, and a download hint shown only when the product has a download URL. Rows are
 * recycled through a holder kept in each view's tag.
 */
package com.zenraria.aboutus;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import com.zenraria.common.imagecache.ImageLoader;
import app.base.BaseListAdapter;

public class ProductAdapter extends BaseListAdapter<ProductBean> {

    public ProductAdapter(List<ProductBean> items, Context context) {
        super(items, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductViewHolder holder;
        if (convertView == null) {
            convertView = inflateItemView(LayoutResources.itemProduct);
            holder = new ProductViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row still holds its old views, so every field below is set on each call;
            // otherwise a previous product's data would show.
            holder = (ProductViewHolder) convertView.getTag();
        }

        ProductBean bean = items.get(position);
        holder.title.setText(bean.getName());
        holder.description.setText(bean.getDescript());
        ImageLoader.getInstance().loadImage(holder.icon, bean.getImage());
        // An empty or null URL gives GONE, so the hint takes no space; for example, a product
        // whose download_url is "" shows no hint.
        holder.downloadHint.setVisibility(TextUtils.isEmpty(bean.getDownload_url())
                ? View.GONE : View.VISIBLE);

        return convertView;
    }

    static class ProductViewHolder {
        ImageView icon;
        TextView title;
        TextView description;
        TextView downloadHint;

        ProductViewHolder(View itemView) {
            icon = itemView.findViewById(IdResources.productImage);
            title = itemView.findViewById(IdResources.productName);
            description = itemView.findViewById(IdResources.productDescription);
            downloadHint = itemView.findViewById(IdResources.productDownload);
        }
    }
}
