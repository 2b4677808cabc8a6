/*
 * Builds a ranking tag with fixed styling: a left icon filled with a top-to-bottom gradient
 * between two resource colours, and a right text on a solid rank colour. All styling is done once
 * in the constructor, and afterwards setText changes only the label.
 */
package com.taobao.movie.android.app.oscar.ui.film.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.taobao.movie.android.trade.R

import unnamed.DensityUtil
import unnamed.ResourceUtils
import unnamed.ShapeBuilder

/**
 * 电影榜单tag
 */
class RankTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val leftIcon: View

    private val rightText: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.rank_tag_view, this, true)
        leftIcon = findViewById(R.id.left_icon)
        rightText = findViewById(R.id.right_text)

        // The icon gets 3dp horizontal margins, while the text fill below gets 3dp vertical
        // margins.
        ShapeBuilder.builder().gradient(
            GradientDrawable.Orientation.TOP_BOTTOM,
            ResourceUtils.getColor(R.color.tpp_film_detail_based_info_gradient_top_color),
            ResourceUtils.getColor(R.color.tpp_film_detail_based_info_gradient_bottom_color)
        ).margin(
            DensityUtil.dp(3f), 0f, DensityUtil.dp(3f), 0f
        ).into(leftIcon)

        ShapeBuilder.builder().solidColor(ResourceUtils.getColor(R.color.cg_rank)).margin(
            0f, DensityUtil.dp(3f), 0f, DensityUtil.dp(3f)
        ).into(rightText)
    }

    /**
     * Replaces only the label; the solid background set in init stays in place.
     */
    fun setText(text: String) {
        rightText.text = text
    }
}
