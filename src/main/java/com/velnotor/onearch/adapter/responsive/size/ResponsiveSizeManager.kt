/*
 * Computes responsive item sizes for one host view while it is measured, delegating the arithmetic
 * to ItemViewUtil and telling a listener when the widths change. initAttr reads the layout ratio
 * from XML attributes and fills in a default gap and margin, in dp converted to pixels, wherever
 * they are still zero. onMeasure should come after initAttr or after hGap and margin have been
 * set, so that it uses real pixel spacing. One ResponsiveSize object is reused across measure
 * passes: it is cleared, handed to ItemViewUtil, and the returned instance replaces it.
 */
package com.velnotor.onearch.adapter.responsive.size

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.velnotor.onearch.adapter.R
import com.velnotor.onearch.adapter.responsive.util.ItemViewUtil
import com.velnotor.onearch.adapter.responsive.util.ResponsiveUtil

class ResponsiveSizeManager {
    private val view: View
    var hGap = 0
    var margin = 0
    private var layoutRatio = 0
    private val defaultMargin = 15
    private val defaultGap = 6
    private var responsiveSize: ResponsiveSize? = null
    private var ratio: String? = null
    private var onResponsiveListener: OnResponsiveListener? = null

    constructor(view: View) {
        this.view = view
    }

    private fun getDimens(context: Context) {
        // Zero means unset, so an explicit gap of 0 is replaced by the 6dp default, and likewise
        // for margin below.
        if (hGap == 0) { // 参数里没有gap
            hGap = ResponsiveUtil.dp2px(context, defaultGap).toInt()
        }
        if (margin == 0) {
            margin = ResponsiveUtil.dp2px(context, defaultMargin).toInt()
        }
    }

    fun setLayoutRatio(layoutRatio: Int) {
        this.layoutRatio = layoutRatio
    }

    fun setRatio(ratio: String?) {
        this.ratio = ratio
    }

    fun setOnResponsiveListener(onResponsiveListener: OnResponsiveListener?) {
        this.onResponsiveListener = onResponsiveListener
    }

    /**
     * 读取布局属性中的图元比例，并补齐默认的间距
     * @param context
     * @param attrs
     */
    fun initAttr(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray =
                context.theme.obtainStyledAttributes(attrs, R.styleable.OneResponsiveLayout, 0, 0)
            // Falls back to 0 when the rc attribute is absent, and setLayoutRatio can change it
            // later.
            layoutRatio = typedArray.getInt(R.styleable.OneResponsiveLayout_rc, 0)
            typedArray.recycle()
        }
        getDimens(context)
    }

    fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int): ResponsiveSize {
        if (responsiveSize == null) {
            responsiveSize = ResponsiveSize()
        }
        if (responsiveSize != null) {
            // Both widths are read before clear() so the new result can be compared with the
            // previous pass.
            val preScreenWidth = responsiveSize!!.screenWidth
            val preSuggestWidth = responsiveSize!!.suggestWidth
            responsiveSize!!.clear()
            val suggestWidth = View.MeasureSpec.getSize(widthMeasureSpec)
            val suggestHeight = View.MeasureSpec.getSize(heightMeasureSpec)

            // 计算一系列的大小
            responsiveSize = ItemViewUtil.getItemViewSize(
                ResponsiveUtil.getRealContext(
                    view
                ),
                layoutRatio,
                suggestWidth,
                suggestHeight,
                margin,
                hGap,
                ratio,
                responsiveSize
            )
            // The listener fires only when the suggested width or the screen width differs from
            // the last pass, so a change in height alone notifies nobody.
            if (preSuggestWidth != responsiveSize!!.suggestWidth || preScreenWidth != responsiveSize!!.screenWidth) {
                onResponsiveListener?.onResponsive(responsiveSize!!)
            }
        }
        return responsiveSize!!
    }

    companion object {

        /**
         * 返回图元内容的宽度
         */
        fun getRealWidth(context: Context, layoutRatio: Int, hGap: Int, margin: Int): Int {
            // Uses the shorter overload with no measured sizes, ratio string or reused object, so
            // each call computes a fresh size.
            return ItemViewUtil.getItemViewSize(context, layoutRatio, margin, hGap).suggestWidth
        }
    }
}
