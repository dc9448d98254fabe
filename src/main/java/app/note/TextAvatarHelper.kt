/*
 * Builds circular letter avatars: a name is hashed into an eight-colour palette, and
 * AvatarDrawable paints a filled circle in that colour with the name's first character after
 * trimming, centred in white. getDarkColor and getLightColor expose the palette colour and a paler
 * tint of it, so other views can match an avatar's colour. createHighlightAvatar ignores the
 * name's colour and uses a fixed blue when highlighted or a grey otherwise. Nothing is cached, and
 * every create call returns a new drawable.
 */
package app.note

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * Round letter avatars for category and account names: the first character on a colour chosen
 * from the name, so one name always gets the same colour.
 */
object TextAvatarHelper {

    private val palette = intArrayOf(
        0xFF3F7BF6.toInt(), 0xFFF5A623.toInt(), 0xFF7ED321.toInt(), 0xFFE5534B.toInt(),
        0xFF9B59B6.toInt(), 0xFF1ABC9C.toInt(), 0xFFE67E22.toInt(), 0xFF34495E.toInt()
    )
    private const val HIGHLIGHT = 0xFF3F7BF6.toInt()
    private const val NORMAL = 0xFFB8BEC8.toInt()

    /**
     * floorMod keeps the index within 0..7 even when hashCode is negative, where the % operator
     * would give a negative index. A null name is hashed as an empty string, so null and empty
     * names share one colour.
     */
    private fun index(name: String?): Int = Math.floorMod((name ?: "").hashCode(), palette.size)

    @JvmStatic
    fun getDarkColor(name: String?): Int = palette[index(name)]

    // The same colour mixed half with white
    @JvmStatic
    fun getLightColor(name: String?): Int {
        val c = getDarkColor(name)
        // Averages each channel with 255. For example, 0xFF3F7BF6 gives red (63+255)/2=159, green
        // (123+255)/2=189 and blue (246+255)/2=250; Color.rgb makes the result fully opaque.
        return Color.rgb(
            (Color.red(c) + 255) / 2,
            (Color.green(c) + 255) / 2,
            (Color.blue(c) + 255) / 2
        )
    }

    @JvmStatic
    fun createAvatar(name: String?): Drawable = AvatarDrawable(firstChar(name), getDarkColor(name))

    @JvmStatic
    fun createHighlightAvatar(name: String?, highlighted: Boolean): Drawable =
        AvatarDrawable(firstChar(name), if (highlighted) HIGHLIGHT else NORMAL)

    private fun firstChar(name: String?): String =
        if (name.isNullOrBlank()) "" else name.trim().substring(0, 1)

    private class AvatarDrawable(private val text: String, color: Int) : Drawable() {
        private val size = (40 * Resources.getSystem().displayMetrics.density).toInt()
        private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
        private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = Color.WHITE
            textAlign = Paint.Align.CENTER
        }

        override fun draw(canvas: Canvas) {
            val b = bounds
            // Drawing follows the bounds rather than the intrinsic size. The text size equals the
            // radius, and subtracting half of descent plus ascent places the middle of the glyph
            // on the circle's centre line.
            val radius = Math.min(b.width(), b.height()) / 2f
            canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), radius, circlePaint)
            textPaint.textSize = radius
            val y = b.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2
            canvas.drawText(text, b.exactCenterX(), y, textPaint)
        }

        override fun getIntrinsicWidth(): Int = size

        override fun getIntrinsicHeight(): Int = size

        override fun setAlpha(alpha: Int) {
            circlePaint.alpha = alpha
            textPaint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            circlePaint.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
