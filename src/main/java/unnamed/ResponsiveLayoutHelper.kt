/*
 * Sizes layouts for split and wide screens from dp widths in ResponsiveManager's config, with
 * built-in fallbacks, and scales grid column counts to the current page width. adjustSpanCount
 * treats getPhoneStandardWidth as the width one phone-sized grid fills. Each method first offers
 * its call to surgeonFlag under its own id and returns the dispatched result when
 * InstrumentAPI.support accepts it.
 */
package unnamed

import android.content.Context
import com.alibaba.pictures.responsive.ResponsiveManager
import com.velnotor.onearch.adapter.responsive.state.ResponsivePageStateCache
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import kotlin.math.roundToInt

object ResponsiveLayoutHelper {
    @Transient
    private var surgeonFlag: ISurgeon? = null

    /**
     * 获取分屏宽度（分屏标准宽度 * 1.67）
     */
    @JvmStatic
    fun getSplitScreenWidth(): Int {
        val iSurgeon = surgeonFlag
        if (InstrumentAPI.support(iSurgeon, "7")) {
            return iSurgeon!!.`surgeon$dispatch`("7", arrayOf<Any>()) as Int
        }
        // The default of 360 dp holds unless the "5" dispatch supplies a width or the config gives
        // a positive one.
        var splitScreenWidth = 360
        val iSurgeon2 = surgeonFlag
        if (InstrumentAPI.support(iSurgeon2, "5")) {
            splitScreenWidth =
                iSurgeon2!!.`surgeon$dispatch`("5", arrayOf<Any>()) as Int
        } else {
            val iConfig = ResponsiveManager.getInstance().config
            if (iConfig != null && iConfig.getSplitScreenStandardWidthDp() > 0) {
                splitScreenWidth = iConfig.getSplitScreenStandardWidthDp()
            }
        }
        // The result is truncated, not rounded: 360 * 1.67 = 601.2 gives 601.
        return (splitScreenWidth * 1.67).toInt()
    }

    /**
     * 获取手机标准宽度
     */
    @JvmStatic
    fun getPhoneStandardWidth(): Int {
            val iSurgeon = surgeonFlag
            if (InstrumentAPI.support(iSurgeon, "4")) {
                return iSurgeon!!.`surgeon$dispatch`("4", arrayOf<Any>()) as Int
            }
            // Falls back to 400 dp when there is no config or its phone width is not positive.
            var phoneStandardWidthDp = 400
            val iConfig = ResponsiveManager.getInstance().config
            if (iConfig != null && iConfig.getPhoneStandardWidthDp() > 0) {
                phoneStandardWidthDp = iConfig.getPhoneStandardWidthDp()
            }
            return phoneStandardWidthDp
        }

    /**
     * 计算列数
     */
    fun adjustSpanCount(context: Context, columnCount: Int): Int {
        val iSurgeon = surgeonFlag
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return iSurgeon!!.`surgeon$dispatch`(
                "1",
                arrayOf<Any>(this, context, Integer.valueOf(columnCount))
            ) as Int
        }
        // Two columns skip width scaling and take the feed span count from ResponsiveSpanHelper.
        if (columnCount == 2) return ResponsiveSpanHelper.getFeedSpanNum()
        var spanCount = columnCount
        val isInSplitScreenMode =
            ScreenUtil2.isResponsiveMode(context)
        if (isInSplitScreenMode) {
            val pageWidth =
                ResponsivePageStateCache.instance.getCurrentResponsiveScreenWidthDp(context)
            var spanCountF: Float = spanCount.toFloat()
            val iSurgeon2 = surgeonFlag
            if (InstrumentAPI.support(iSurgeon2, "3")) {
                spanCountF = iSurgeon2!!.`surgeon$dispatch`(
                    "3",
                    arrayOf<Any>(this, context, spanCountF, pageWidth)
                ) as Float
            } else if (ScreenUtil2
                    .isResponsiveMode(context) && pageWidth > getPhoneStandardWidth()
            ) {
                val baseSpanCount = spanCountF.toInt()
                val offset =
                    if (spanCountF > baseSpanCount) (spanCountF - baseSpanCount) else 0f
                // Counts how many per-column phone widths fit the page: with 3 columns, a 400 dp
                // standard and an 800 dp page, 800 / (400 / 3) = 6.
                val enhanceSpanCount = pageWidth / (getPhoneStandardWidth().toFloat() / baseSpanCount)
                spanCountF = offset + enhanceSpanCount.roundToInt()
            }
            // Outside responsive mode, or when the page is not wider than the phone standard,
            // columnCount comes back unchanged.
            spanCount = spanCountF.toInt()
        }
        return spanCount
    }
}
