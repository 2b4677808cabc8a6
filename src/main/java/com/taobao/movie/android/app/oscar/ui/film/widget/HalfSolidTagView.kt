/*
 * A two-part label: a left text, a vertical dashed divider and a right text, drawn inside a
 * rounded stroked border. bindData shows only the parts whose strings are non-empty, colours both
 * texts with baseColor and redraws the border. setTextColor and setViewBackgroundColor override
 * these colours, but bindData resets both text colour and border, so the overrides only last when
 * called after bindData.
 */
package com.taobao.movie.android.app.oscar.ui.film.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible

import com.taobao.movie.android.bricks.R

import unnamed.DensityUtil
import unnamed.ResourceUtils
import unnamed.ShapeBuilder
import unnamed.TextViewHelper2

/**
 * 半实心标签
 */
class HalfSolidTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tvLeft: TextView
    private val tvRight: TextView
    private val dashLine: View

    /**
     * Read once when the view is constructed, so this view keeps its palette even if the style
     * changes later.
     */
    private val isPioneer =  TextViewHelper2.isPioneerStyle() //为 true 时使用橙色配色

    // 文字颜色，边框取其 40% 透明度
    private var baseColor: Int = ResourceUtils.getColor(if (isPioneer) R.color.tpp_primary_tag_orange else R.color.tpp_primary_red)

    init {
        LayoutInflater.from(context).inflate(R.layout.half_solid_tag_view_layout, this, true)
        tvLeft = findViewById(R.id.half_solid_tag_left)
        tvRight = findViewById(R.id.half_solid_tag_right)
        dashLine = findViewById(R.id.dash_line)
    }

    private var radius: Float? = null

    fun bindData(title: String?, subTitle: String?) {
        // Hidden only when both strings are empty; for example, a title of "A" with no subTitle
        // stays visible, showing only the left text and no divider.
        isVisible = !(title.isNullOrEmpty() && subTitle.isNullOrEmpty())
        // The divider only separates two present parts, and its drawable matches the palette.
        if (!title.isNullOrEmpty() && !subTitle.isNullOrEmpty()) {
            dashLine.isVisible = true
            if (isPioneer) {
                dashLine.setBackgroundResource(R.drawable.bg_half_solid_tag_vertical_dash_pioneer)
            } else {
                dashLine.setBackgroundResource(R.drawable.bg_half_solid_tag_vertical_dash)
            }
        } else {
            dashLine.isVisible = false
        }
        tvLeft.isVisible = !title.isNullOrEmpty()
        tvLeft.setTextColor(baseColor)
        tvLeft.text = title
        tvRight.isVisible = !subTitle.isNullOrEmpty()
        tvRight.setTextColor(baseColor)
        tvRight.text = subTitle

        //圆角，默认3dp
        val radius = this.radius ?: 3f
        // Alpha 102 out of 255 is 0.4 of the text colour; the radius is converted from dp to
        // pixels.
        ShapeBuilder.create()
            .setCornerRadius(DensityUtil.dip2pxFloat(radius))
            .setStroke(1, ColorUtils.setAlphaComponent(baseColor, 102))
            .applyTo(this)
    }

    /**
     * Bypasses baseColor, so the next bindData call returns both texts to baseColor.
     */
    fun setTextColor(color:Int){
        tvLeft.setTextColor(color)
        tvRight.setTextColor(color)
    }

    /**
     * 设置边框背景色，文本颜色由调用方控制
     */
    fun setViewBackgroundColor(color:Int){
        //圆角，默认3dp
        val radius = this.radius ?: 3f
        // Rebuilds only the border, with the same radius and 102 alpha; the text colours are
        // unchanged.
        ShapeBuilder.create()
            .setCornerRadius(DensityUtil.dip2pxFloat(radius))
            .setStroke(1, ColorUtils.setAlphaComponent(color, 102))
            .applyTo(this)
    }
}
