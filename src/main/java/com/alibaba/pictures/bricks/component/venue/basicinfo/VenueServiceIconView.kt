/*
 * Lays out a venue's service tags as small bordered text chips that wrap across rows, plus an
 * optional trailing detail chip. setTagView rebuilds every chip from scratch on each call. Each
 * chip takes its colors from mTagStyle at the moment it is created, so the style must be set
 * before setTagView to take effect. A supplied click listener goes on the whole layout, not on a
 * single chip.
 */
package com.alibaba.pictures.bricks.component.venue.basicinfo

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.album.model.VenueTag
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import unnamed.ColorResolver
import unnamed.DensityUtil
import unnamed.DisplayHelper
import unnamed.ShapeBuilder

class VenueServiceIconView(context: Context, attr: AttributeSet) :
    FlexboxLayout(context, attr) {
    companion object {
        const val STYLE_VENUE = 0
        const val STYLE_SCENIC = 1
    }

    private val mContext: Context = context


    /**
     * STYLE_VENUE selects the color_FED1B2 text and stroke colors; any other value, STYLE_SCENIC
     * included, selects the 6A7A99 pair.
     */
    var mTagStyle: Int = STYLE_VENUE

    /**
     * Chips flow in a row from the start edge and wrap to a new line when they overflow the width.
     */
    init {
        flexDirection = FlexDirection.ROW
        justifyContent = JustifyContent.FLEX_START
        flexWrap = FlexWrap.WRAP
    }

    /**
     * Builds one 10sp chip with 3dp padding and a 0.5dp stroke with 3dp corners. setTagView never
     * passes a listener here.
     */
    private fun serviceTagFactory(text: String, listener: OnClickListener? = null): TextView =
        TextView(mContext).apply {
            this.text = text
            textSize = 10f
            setTextColor(
                if (mTagStyle == STYLE_VENUE) ColorResolver.instance.resolveColor(R.color.color_FED1B2) else ColorResolver.instance.resolveColor(
                    R.color.color_6A7A99
                )
            )
            val padding = DensityUtil.dpToPx(context, 3f)
            this.setPadding(padding, padding, padding, padding)

            // 更新背景颜色
            ShapeBuilder.create()
                .setStroke(
                    DensityUtil.dpToPx(context, 0.5f),
                    if (mTagStyle == STYLE_VENUE) ColorResolver.instance.resolveColor(R.color.color_40_FED1B2) else ColorResolver.instance.resolveColor(
                        R.color.bricks_60_6A7A99
                    )
                )
                .setCornerRadius(DisplayHelper.instance.dpToPx(3f))
                .applyTo(this)
            listener?.let {
                setOnClickListener(it)
            }
        }

    /**
     * Only the first four tags are considered, and blank names are skipped without being replaced,
     * e.g. names [A, blank, B, C, D] show A, B and C.
     */
    fun setTagView(tags: List<VenueTag>?, listener: OnClickListener?) {
        removeAllViews()
        // setOnClickListener marks the view clickable even for null, so clickability is cleared
        // explicitly to undo a previous bind's listener.
        setOnClickListener(null)
        isClickable = false

        if (!tags.isNullOrEmpty()) {
            val take = tags.take(4)
            take.forEach {
                val name = it.tagName
                if (!name.isNullOrBlank()) {
                    val tag = serviceTagFactory(name)
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        this.topMargin = DensityUtil.dpToPx(context, 3f)
                        this.marginEnd = DensityUtil.dpToPx(context, 6f)
                    }
                    addView(tag, layoutParams)
                }
            }
        }

        // A listener adds the detail chip after the tags and makes the whole layout clickable;
        // with no listener the view stays non-clickable.
        listener?.let {
            val detail = serviceTagFactory("详情/服务 >")
            val layoutParams =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                    this.topMargin = DensityUtil.dpToPx(context, 3f)
                    this.marginEnd = DensityUtil.dpToPx(context, 6f)
                }
            setOnClickListener(it)
            addView(detail, layoutParams)
        }
    }
}
