/*
 * Variant of the price strip with three width tiers, which can drop the original price as well as
 * the tag and removes them with GONE. Once the original price is GONE, the left block's measured
 * width no longer contains it. onMeasure therefore adds it back through hiddenDashPriceWidth to
 * decide whether it would fit again, and it restores the label only when the label's text is
 * non-empty. update clears the text when there is no original price, which keeps the label from
 * coming back at the next measure. onLayout pins the tag to the right edge as in
 * HomePriceExtendView.
 */
package com.alibaba.pictures.bricks.view

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.pictures.R
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.pictures.responsive.util.DisplayScreenMode
import unnamed.ColorResolver
import unnamed.DensityUtil3
import unnamed.ResponsiveSpanHelper
import unnamed.ShapeBuilder
import unnamed.ThemeAttrUtils

class HomePriceExtendViewV2 @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val leftLayout: View
    private val dashPriceTv: TextView
    private val priceView: DMCommonPriceView
    private val rightTagImg: MoImageView
    // 中间项最大收缩长度
    private val maxSpaceW = 2 * DensityUtil3.dpToPx(context, 14f)
    private val minSpaceW = DensityUtil3.dpToPx(context, 3f)

    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.bricks_home_price_extend_view_v2, this, true)

        leftLayout = findViewById(R.id.id_price_extend_left_layout)
        dashPriceTv = findViewById(R.id.tv_price_original_extend)
        priceView = findViewById(R.id.tv_price_preferential_extend)
        rightTagImg = findViewById(R.id.id_image_tag_right_extend)

        rightTagImg.setRadiusClipModel(true)
        dashPriceTv.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        priceView.setDisplayStyle(
            DMCommonPriceView.DMPriceViewStyle.STYLE_PIONEER,
            DMCommonPriceView.FontSizeLevel.LEVEL_SMALL_12,
            ThemeAttrUtils.resolveColor(context, R.attr.cb_orange)
        )

        ShapeBuilder.create()
            .solidColor(ColorResolver.getColor(R.color.color_FFF2E5))
            .cornerRadius(DensityUtil3.dpToPx(context, 6f))
            .into(this)

        gravity = Gravity.CENTER_VERTICAL
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        try {
            if (rightTagImg.getParent() == this && rightTagImg.getVisibility() != View.GONE) {
                rightTagImg.setTranslationX((width - rightTagImg.getWidth() - rightTagImg.getLeft()).toFloat())
            }
        } catch (e: Exception) {
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Width of the left block as if the original price were shown.
        val leftW = leftLayout.measuredWidth + hiddenDashPriceWidth()
        val priceW = priceView.measuredWidth
        val rightW = rightTagImg.measuredWidth
        val totalW = measuredWidth

        val maxW = leftW + rightW + maxSpaceW
        val minW1 = leftW + rightW + minSpaceW
        // Smallest width that still fits the highlighted price, the tag and the minimum gap,
        // counting only the left block's left padding.
        val minW2 = leftLayout.paddingLeft + priceW + rightW + minSpaceW

        // E.g. leftW 200, priceW 120, padding 10, tag 60 and gaps of 84 and 9 give maxW 344, minW1
        // 269 and minW2 199: 400 shows everything, 250 drops only the original price, and 190
        // drops both.
        if (totalW > maxW) {
            dashPriceTv.visibility = if (TextUtils.isEmpty(dashPriceTv.text)) View.GONE else View.VISIBLE
            rightTagImg.visibility = View.VISIBLE

            if (ResponsiveSpanHelper.getScreenMode() !== DisplayScreenMode.SCREEN_NORMAL) {
                setMeasuredDimension(maxW, measuredHeight)
            }
        } else if (totalW < minW2) {
            dashPriceTv.visibility = View.GONE
            rightTagImg.visibility = View.GONE
        } else if (totalW < minW1) {
            dashPriceTv.visibility = View.GONE
            rightTagImg.visibility = View.VISIBLE
        } else {
            dashPriceTv.visibility = if (TextUtils.isEmpty(dashPriceTv.text)) View.GONE else View.VISIBLE
            rightTagImg.visibility = View.VISIBLE
        }
    }

    private fun hiddenDashPriceWidth(): Int {
        // Returns 0 when the label is showing, since the left block's width already includes it,
        // or when the label has no text.
        if (dashPriceTv.visibility != View.GONE || TextUtils.isEmpty(dashPriceTv.text)) return 0
        // An UNSPECIFIED spec yields the label's natural width.
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        dashPriceTv.measure(spec, spec)
        val lp = dashPriceTv.layoutParams as? ViewGroup.MarginLayoutParams
        // Margins count only when the params are MarginLayoutParams.
        return dashPriceTv.measuredWidth + (lp?.leftMargin ?: 0) + (lp?.rightMargin ?: 0)
    }

    companion object {
        private var TYPE_GROUP_BUY = 1
        private var TYPE_GRAB_FAST = 2
    }

    fun update(type: Int, originPrice: String?, highlightPrice: String?) {
        // 如果有原价的话
        if (TextUtils.isEmpty(originPrice)) {
            // Clearing the text matters because onMeasure restores the label's visibility from
            // whether its text is empty.
            dashPriceTv.text = ""
            dashPriceTv.visibility = View.GONE
        } else {
            dashPriceTv.text = "￥$originPrice"
            dashPriceTv.visibility = View.VISIBLE
        }
        priceView.setPriceDes(highlightPrice, "", "¥")

        // Every type other than TYPE_GROUP_BUY gets the grab-fast drawable.
        if (type == TYPE_GROUP_BUY) {
            rightTagImg.setLocalDrawable(R.drawable.bricks_icon_home_group_buy_v2)
        } else {
            rightTagImg.setLocalDrawable(R.drawable.bricks_icon_home_grab_fast_v2)
        }
    }

}
