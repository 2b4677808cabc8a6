package com.velnotor.onearch.adapter.responsive.util

import android.app.Activity
import android.content.Context

import com.velnotor.onearch.adapter.responsive.size.ResponsiveSize

object ItemViewUtil {
    /**
     * 获取自定义ItemView在手机或者非响应式布局的默认宽度
     *
     * @param context
     * @param ratioType {@link com.velnotor.onearch.adapter.responsive.IConfig#LAYOUT_RATIO}
     * @param margin ItemView左右margin的和
     * @param hGap 两个ItemView之间最小水平间距
     * @return 默认ItemView宽度及屏幕等信息，详见 {@link ResponsiveSize}
     */
    fun getItemViewSize(context: Context, ratioType: Int, margin: Int, hGap: Int): ResponsiveSize {
        // Delegates with originalWidth and originalHeight set to 0 and no ratio, so for ratios
        // other than 11 and 41 the suggested width is 0.
        return getItemViewSize(context, ratioType, 0, 0, margin, hGap, null)
    }

    /**
     * 获取自定义ItemView在手机或者非响应式布局的默认宽度
     * <p>
     * @param context
     * @param ratioType {@link com.velnotor.onearch.adapter.responsive.IConfig#LAYOUT_RATIO}
     * @param originalWidth 原始元素宽度
     * @param originalHeight  原始元素高度，作为建议高度返回
     * @param margin ItemView左右margin的和
     * @param hGap 两个ItemView之间最小水平间距
     * @param ratio     真实宽高比（如"A:B"）
     * @return 默认ItemView宽度及屏幕等信息，详见 {@link ResponsiveSize}
     */
    fun getItemViewSize(context: Context, ratioType: Int, originalWidth: Int, originalHeight: Int, margin: Int, hGap: Int, ratio: String?): ResponsiveSize {
        return getItemViewSize(context, ratioType, originalWidth, originalHeight, margin, hGap, ratio, null)
    }

    /**
     * 获取自定义ItemView在手机或者非响应式布局的默认宽度
     * <p>
     * @param context 上下文
     * @param ratioType {@link com.velnotor.onearch.adapter.responsive.IConfig#LAYOUT_RATIO}
     * @param originalWidth 原始元素宽度
     * @param originalHeight  原始元素高度，作为建议高度返回
     * @param margin        当前页面上ItemView左右margin的和
     * @param hGap          当前页面上两个ItemView之间最小水平间距
     * @param ratio         真实宽高比（如"A:B"）
     * @param responsiveSize    需要复用对象，为null会新建一个返回
     * @return 默认ItemView宽度及屏幕等信息，详见 {@link ResponsiveSize}
     */
    fun getItemViewSize(context: Context, ratioType: Int, originalWidth: Int, originalHeight: Int, margin: Int, hGap: Int, ratio: String?, responsiveSize: ResponsiveSize?): ResponsiveSize {
        // The 0 screen sizes fall back to the responsive screen size unless the context is
        // an Activity.
        return getItemViewSize(context, ratioType, originalWidth, originalHeight, margin, hGap, ratio, responsiveSize, 0, 0)
    }

    /**
     * 获取自定义ItemView在手机或者非响应式布局的默认宽度
     * <p>
     * @param context 上下文
     * @param layoutRatio {@link com.velnotor.onearch.adapter.responsive.IConfig#LAYOUT_RATIO}
     * @param originalWidth 原始元素宽度
     * @param originalHeight  原始元素高度，作为建议高度返回
     * @param margin        当前页面上ItemView左右margin的和
     * @param hGap          当前页面上两个ItemView之间最小水平间距
     * @param ratio         真实宽高比（如"A:B"）
     * @param pResponsiveSize    需要复用对象，为null会新建一个返回
     * @param pScreenWidth  屏幕宽度，为0时取响应式屏幕宽度；context为Activity时取decorView宽度
     * @param pScreenHeight 屏幕高度，为0时取响应式屏幕高度；context为Activity时取decorView高度
     * @return 默认ItemView宽度及屏幕等信息，详见 {@link ResponsiveSize}
     */
    fun getItemViewSize(context: Context, layoutRatio: Int, originalWidth: Int, originalHeight: Int,
                        margin: Int, hGap: Int, ratio: String?, pResponsiveSize: ResponsiveSize?, pScreenWidth: Int, pScreenHeight: Int): ResponsiveSize {
        var pScreenWidth = pScreenWidth
        var pScreenHeight = pScreenHeight
        var pResponsiveSize = pResponsiveSize
        var width = originalWidth
        // For an Activity, the decorView's measured size replaces the passed values. Before the
        // first measure it is 0, which then falls through to the responsive size.
        if (context is Activity) {
            pScreenWidth = context.window.decorView.measuredWidth
            pScreenHeight = context.window.decorView.measuredHeight
        }
        // Only exactly 0 triggers the fallback; negative values pass through unchanged.
        if (pScreenWidth == 0) {
            pScreenWidth = ResponsiveUtil.getResponsiveScreenWidth(context)
        }
        if (pScreenHeight == 0) {
            pScreenHeight = ResponsiveUtil.getResponsiveScreenHeight(context)
        }
        if (pResponsiveSize == null) {
            pResponsiveSize = ResponsiveSize()
        }
        when (layoutRatio) {
            // 1x1
            11 -> {
                if (ResponsiveUtil.isSupportResponsiveLayout(context)) {
                    val panelSpan = SpanUtil.getResponsiveSpanByScreenWidthDp(context, 1)
                    // Fills panelSpan columns edge to edge. For example, (1200 - 20 - 10*2)/3 =
                    // 386 with a span of 3. Without responsive layout, originalWidth is kept.
                    width = (pScreenWidth - margin - hGap * (panelSpan - 1)) / panelSpan
                }
            }
            // 4x1
            41 -> {
                if (ResponsiveUtil.isSupportResponsiveLayout(context)) {
                    val panelSpan = SpanUtil.getResponsiveSpanByScreenWidthDp(context, 4)
                    // Leaves room for panelSpan + 0.5 items so half an item peeks at the edge. For
                    // example, (1200 - 20 - 10*4)/4.5 = 253.
                    width = ((pScreenWidth - margin - hGap * panelSpan) / (panelSpan + 0.5f)).toInt()
                } else {
                    // Uses the shorter screen side, so the width does not change on rotation, and
                    // a fixed 4.5 items are shown.
                    width = ((pScreenWidth.coerceAtMost(pScreenHeight) - margin - hGap * 4) / 4.5f).toInt()
                }
            }
        }
        pResponsiveSize.suggestWidth = width
        // The height is passed through unchanged and is not scaled to the computed width.
        pResponsiveSize.suggestHeight = originalHeight
        pResponsiveSize.screenWidth = pScreenWidth
        pResponsiveSize.screenHeight = pScreenHeight
        // When a ResponsiveSize was passed in, that same object is overwritten and returned.
        return pResponsiveSize
    }
}
