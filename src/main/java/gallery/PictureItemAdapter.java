package gallery;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talnetor.note.core.ui.picture.PictureBean;
import com.talnetor.notese.R;

/**
 * The pictures of one theme group: the picture, its name and a VIP mark on VIP pictures.
 */
public class PictureItemAdapter extends BaseQuickAdapter<PictureBean, BaseViewHolder> {

    public PictureItemAdapter() {
        super(R.layout.item_picture_theme);
    }

    @Override
    protected void convert(BaseViewHolder holder, PictureBean picture) {
        holder.setText(R.id.pictureName, picture.getName())
                .setGone(R.id.pictureVip, !picture.isVip());
        ImageView image = holder.getView(R.id.pictureImage);
        Glide.with(image).load(picture.getUrl()).placeholder(R.drawable.default_image).into(image);
    }
}
