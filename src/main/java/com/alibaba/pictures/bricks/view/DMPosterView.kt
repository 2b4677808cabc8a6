package com.alibaba.pictures.bricks.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.pictures.moimage.MoImageView

/**
 * A show poster: the picture, with the category tag at the top left and the score at the bottom
 * right over it (each shown only when it has a text).
 */
class DMPosterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val image = MoImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val tag = TextView(context).apply {
        setTextColor(Color.WHITE)
        textSize = 10f
        visibility = View.GONE
    }
    private val score = TextView(context).apply {
        setTextColor(Color.WHITE)
        textSize = 12f
        visibility = View.GONE
    }

    init {
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(tag, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START))
        addView(score, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
    }

    fun setImageUrl(url: String?) = image.setUrl(url)

    fun setImageBitmap(bitmap: Bitmap?) = image.setImageBitmap(bitmap)

    fun setImageDrawable(drawable: Drawable?) = image.setImageDrawable(drawable)

    /** The score text ("8.9", with "分" when [withUnit]); an empty or zero score hides it. */
    fun setScoreStar(value: String?, withUnit: Boolean) {
        val shown = !value.isNullOrEmpty() && value.toDoubleOrNull() != 0.0
        score.visibility = if (shown) View.VISIBLE else View.GONE
        score.text = if (shown && withUnit) value + "分" else value
    }

    fun setCategoryTagName(name: String?) {
        tag.visibility = if (name.isNullOrEmpty()) View.GONE else View.VISIBLE
        tag.text = name
    }
}
