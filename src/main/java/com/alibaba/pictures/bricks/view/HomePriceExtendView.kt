/*
 * Horizontal price strip with a struck-through original price and a highlighted price on the left,
 * taken from the inflated layout, and a tag image on the right, on a rounded light background.
 * update fills in the prices and picks the tag drawable by type. onMeasure shows or hides the tag
 * depending on how much width is left after a normal measure. onLayout then shifts the tag with
 * translationX so its right edge meets the strip's right edge.
 */
package com.alibaba.pictures.bricks.view

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.pictures.R
import com.alibaba.pictures.responsive.util.DisplayScreenMode
import unnamed.ColorResolver
import unnamed.DensityUtil3
import unnamed.ResponsiveSpanHelper
import unnamed.ShapeBuilder
import unnamed.ThemeAttrUtils

class HomePriceExtendView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val leftLayout: View
    private val dashPriceTv: TextView
    private val priceView: DMCommonPriceView
    private val rightTagImg: ImageView
    // 中间项最大收缩长度 单位：px
    private val maxMiddleW = 4 * DensityUtil3.dpToPx(context, 14f)

    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.bricks_home_price_extend_view, this, true)

        leftLayout = findViewById(R.id.id_price_extend_left_layout)
        dashPriceTv = findViewById(R.id.tv_price_original_extend)
        priceView = findViewById(R.id.tv_price_preferential_extend)
        rightTagImg = findViewById(R.id.id_image_tag_right_extend)

        dashPriceTv.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        priceView.setDisplayStyle(
            DMCommonPriceView.DMPriceViewStyle.STYLE_PIONEER,
            DMCommonPriceView.FontSizeLevel.LEVEL_SMALL_10,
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
                // E.g. a width of 500, a tag left of 300 and a tag width of 60 shift the tag 140
                // px so that it ends at 500.
                rightTagImg.setTranslationX((width - rightTagImg.getWidth() - rightTagImg.getLeft()).toFloat())
            }
        } catch (e: Exception) {
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val leftW = leftLayout.measuredWidth
        val rightW = rightTagImg.measuredWidth
        val totalW = measuredWidth

        val maxW = leftW + rightW + maxMiddleW

        // E.g. left 200, tag 60 and cap 168 give maxW 428: a 500 px strip keeps its tag and,
        // outside the normal screen mode, is narrowed to 428.
        if (totalW > maxW) {
            rightTagImg.visibility = View.VISIBLE
            // 非普通屏幕模式下将宽度限制为 maxW
            if (ResponsiveSpanHelper.getScreenMode() !== DisplayScreenMode.SCREEN_NORMAL) {
                setMeasuredDimension(maxW, measuredHeight)
            }
        } else if (totalW < leftW + rightW) {
            // INVISIBLE keeps the tag's space in the row, unlike GONE.
            rightTagImg.visibility = View.INVISIBLE
        } else {
            rightTagImg.visibility = View.VISIBLE
        }
    }

    companion object {
        private var TYPE_GROUP_BUY = 1
        private var TYPE_GRAB_FAST = 2
    }

    fun update(type: Int, originPrice: String?, highlightPrice: String?) {
        // 如果有原价的话
        if (TextUtils.isEmpty(originPrice)) {
            dashPriceTv.visibility = View.GONE
        } else {
            dashPriceTv.text = "￥$originPrice"
            dashPriceTv.visibility = View.VISIBLE
        }
        priceView.setPriceDes(highlightPrice, "", "¥")

        // Every type other than TYPE_GROUP_BUY, including unknown values, gets the grab-fast icon.
        if (type == TYPE_GROUP_BUY) {
            rightTagImg.setImageResource(R.drawable.bricks_icon_home_group_buy)
        } else {
            rightTagImg.setImageResource(R.drawable.bricks_icon_home_grab_fast)
        }
    }

}
