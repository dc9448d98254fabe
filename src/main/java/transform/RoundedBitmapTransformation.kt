/*
 * Glide transformation that redraws the source bitmap into a pooled ARGB_8888 bitmap of the same
 * size with rounded corners, then paints some corners back to square. The bitmap is drawn through
 * a BitmapShader, so each shape filled on the canvas shows the matching source pixels. setCorners
 * stores four flags that transform reads. A false flag squares that corner, and all four default
 * to false, so every corner stays square until setCorners passes true for it.
 */
package transform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.Transformation
import java.security.MessageDigest

class RoundedBitmapTransformation(
    private val pool: BitmapPool,  //图片缓冲池
    private val radius: Float  //圆角半径
) : Transformation<Bitmap?> {
    //四个角是否保留圆角，为 false 时绘制为方角
    private var squareTopLeft = false
    private var squareTopRight = false
    private var squareBottomLeft = false
    private var squareBottomRight = false
    /**
     * Adds nothing to the digest, so the radius and the corner flags do not change the cache key.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {}
    override fun transform(
        context: Context,
        source: Resource<Bitmap?>,
        outWidth: Int,
        outHeight: Int
    ): Resource<Bitmap?> {
        // outWidth and outHeight are not used; the output keeps the source size.
        val width: Int = source.get()!!.width
        val height: Int = source.get()!!.height

        val bitmap = pool[width, height, Bitmap.Config.ARGB_8888]
        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // BitmapShader 控制填充图片的样式
        paint.shader = BitmapShader(
            source.get()!!, Shader.TileMode.CLAMP,
            Shader.TileMode.CLAMP
        )
        //根据长和宽创建圆角矩形
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, paint)
        //方形角处理
        if (!squareTopLeft) {
            canvas.drawRect(0f, 0f, radius, radius, paint)
        }
        if (!squareTopRight) {
            // Each fill is a square with sides equal to radius at one corner, covering the arc
            // that drawRoundRect cut off. With width 100 and radius 12, the top-right square spans
            // x 88 to 100 and y 0 to 12.
            canvas.drawRect(width - radius, 0f, width.toFloat(), radius, paint)
        }
        if (!squareBottomLeft) {
            canvas.drawRect(0f, height - radius, radius, height.toFloat(), paint)
        }
        if (!squareBottomRight) {
            canvas.drawRect(
                width - radius,
                height - radius,
                width.toFloat(),
                height.toFloat(),
                paint
            )
        }
        // Falls back to the unmodified source if obtain yields null.
        return BitmapResource.obtain(bitmap, this.pool) ?: source
    }

    /**
     * 指定哪些角保留圆角，其余角绘制为方角
     */
    fun setCorners(
        topLeft: Boolean,
        topRight: Boolean,
        bottomLeft: Boolean,
        bottomRight: Boolean
    ) {
        squareTopLeft = topLeft
        squareTopRight = topRight
        squareBottomLeft = bottomLeft
        squareBottomRight = bottomRight
    }
}
