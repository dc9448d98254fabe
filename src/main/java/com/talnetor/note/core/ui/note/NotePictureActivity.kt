/*
 * Shows one image from the "url" extra with Glide and lets the user save it to the album. readUrl
 * runs before init because the title uses the file name of url and the image load needs it. The
 * header's titleView serves as a save button: a tap loads the image again as a Bitmap into
 * ImageSaveTarget, which stores it as PNG and toasts the outcome.
 */
package com.talnetor.note.core.ui.note

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import app.binding2.PhotoViewBinding
import app.res.ColorRes
import app.res.StringRes
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide
import com.talnetor.note.core.utils.ResourceUtils

class NotePictureActivity : BaseActivity() {
    private lateinit var binding: PhotoViewBinding

    private var url: String = ""

    private fun onBackClick(view: View) {
        saveImage()
    }

    private fun saveImage() {
        // Loading asBitmap gives onResourceReady a Bitmap that ImageUtils can compress; a failed
        // load reaches onLoadFailed instead.
        Glide.with(this)
            .asBitmap()
            .load(url)
            .into(ImageSaveTarget())
    }


    private fun initView() {
        val glide = Glide.with(this)
            .load(url)
        glide.into(binding.photoView)

        binding.header.titleView.setOnClickListener {
            onBackClick(it)
        }
    }

    private fun readUrl() {
        // A missing intent or extra leaves url empty rather than null.
        url = intent?.getStringExtra("url") ?: ""
    }

    private fun setupToolbar() {
        setTitleText(FileUtils.getFileName(url))
        binding.header.titleView.visibility = View.VISIBLE
        // titleView shows the save label, and the click listener set in initView triggers saving.
        binding.header.titleView.text = ResourceUtils.getString(StringRes.save)
    }

    fun init() {
        setupToolbar()
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PhotoViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        readUrl()
        init()
    }

    override fun onSetupViews() {
        super.onSetupViews()
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(ColorRes.barColor))
        BarUtils.setNavBarColor(this, ColorUtils.getColor(ColorRes.barColor))
    }

    /**
     * Nested class holds no reference to the activity, so it reports results only through toasts.
     */
    class ImageSaveTarget : SimpleTarget<Bitmap>() {
        override fun onLoadFailed(errorDrawable: Drawable?) {
            ToastUtils.showShort("图片保存失败")
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // The bitmap is passed to ImageUtils.save2Album as PNG, then the result is reported.
            val saved = ImageUtils.save2Album(resource, Bitmap.CompressFormat.PNG)
            if (saved == null) {
                ToastUtils.showShort("图片保存失败")
            } else {
                ToastUtils.showShort("图片保存成功")
            }
        }
    }

}
