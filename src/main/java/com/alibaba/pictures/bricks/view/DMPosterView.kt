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
import com.alibaba.pictures.bricks.bean.HomeProjectItemV2
import com.alibaba.pictures.bricks.component.project.DMProjectViewPageType
import com.alibaba.pictures.moimage.MoImageView

/**
 * A show poster: the picture, with the category tag at the top left and the score at the bottom
 * right over it (each shown only when it has a text); a project card also puts its corner tags on it
 * (the top right and bottom left ones in views of their own) and may darken it with a mask.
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

    private val mask = View(context).apply {
        setBackgroundColor(0x33000000)
        visibility = View.GONE
    }
    private val topRightTag = cornerTag()
    private val bottomLeftTag = cornerTag()

    /** The scene (page) whose card shows the poster. */
    var fromScene: String? = null
        private set

    init {
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(mask, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(tag, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START))
        addView(score, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
        addView(topRightTag, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        addView(bottomLeftTag, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.START))
    }

    private fun cornerTag() = TextView(context).apply {
        setTextColor(Color.WHITE)
        setBackgroundColor(0x99000000.toInt())
        textSize = 10f
        visibility = View.GONE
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

    /** A project card's corner tags (each shown only when it has a text); the top left one is the category tag's place. */
    fun fillPosterCornerTag(
        pageType: DMProjectViewPageType?, topLeft: String?, topRight: String?, bottomRight: String?,
        bottomLeft: HomeProjectItemV2?
    ) {
        setCategoryTagName(topLeft)
        show(topRightTag, topRight)
        show(bottomLeftTag, bottomLeft?.value)
        score.visibility = if (bottomRight.isNullOrEmpty()) View.GONE else View.VISIBLE
        score.text = bottomRight
    }

    fun setFromScene(scene: String?) {
        fromScene = scene
    }

    fun setImageViewMaskVisibility(visibility: Int) {
        mask.visibility = visibility
    }

    private fun show(view: TextView, text: String?) {
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        view.text = text
    }
}
