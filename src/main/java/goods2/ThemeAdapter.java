/*
 * Binds theme entries into a grid of cells. Each cell shows the theme's name and loads its image
 * URL through the shared Glide-based loader, with a placeholder shown while loading. Whenever the
 * adapter is attached, it sets a five-column GridLayoutManager on the RecyclerView, replacing any
 * manager set there before.
 */
package goods2;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resource.ids.DrawableRes;
import app.resource.ids.LayoutRes;
import app.resource.ids.ViewIds;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenraria.comtool.utils.theme.ThemeBean;

import imageloader.GlideImageLoader;
import imageloader.ImageRequest;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class ThemeAdapter extends BaseQuickAdapter<ThemeBean, BaseViewHolder>{

    public ThemeAdapter(List<ThemeBean> data) {
        super(LayoutRes.itemTheme, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ThemeBean item) {
        holder.setText(ViewIds.themeName,item.name);
        ImageView imageView = holder.getView(ViewIds.themeImage);
        // The request bundles the URL, placeholder and target view. Because it is built on every
        // bind, a recycled view receives the current item's image.
        ImageRequest request = new ImageRequest.Builder().setUrl(item.image)
                .setPlaceholder(DrawableRes.placeholder)
                .setImageView(imageView)
                .build();
        GlideImageLoader.getInstance().load(request);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Five columns per row. This runs on each attach, after the base adapter's own attach
        // handling.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),5));
    }
}
