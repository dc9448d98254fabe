/*
 * Binds each TNote to one image row, loading the note's stored image reference as a thumbnail into
 * the row's picture view through Glide.
 */
package com.talnetor.note.core.ui.note

import androidx.appcompat.widget.AppCompatImageView
import app.res.LayoutIds
import app.res.ViewIds
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnetor.note.core.bean.TNote
import com.talnetor.note.core.utils.ImageUrlHelper

class NoteImageAdapter : BaseQuickAdapter<TNote, BaseViewHolder>(
    LayoutIds.itemNoteImage
) {
    /**
     * Each row loads the note's param4 through getThumbnailUrl, the same URL form the preview screen
     * uses.
     */
    override fun convert(holder: BaseViewHolder, item: TNote) {
        // The view is looked up on every bind, so a recycled row's earlier Glide request is
        // replaced by this note's image.
        val imageView = holder.getView<AppCompatImageView>(ViewIds.pictureImage)
        Glide.with(context)
            .load(ImageUrlHelper.getThumbnailUrl(item.getParam4()))
            .into(imageView)
    }
}
