/*
 * Drives a LoopViewPager and an optional IndicatorView for the banner presenter. Banner setup
 * applies the default indicator look and a 5000 ms auto-turn, then overrides them with values from
 * the config params. It also registers a callback that turns looped positions into real ones for
 * both the presenter and the indicator. Setting an adapter gives the indicator one slot per item
 * and switches between pager and snap layouts. Auto-turning starts on window attach and stops on
 * detach while the banner is visible.
 */
package com.velnotor.onearch.adapter.component.banner.loop.v2

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.velnotor.onearch.adapter.R
import com.velnotor.onearch.adapter.view.AbsView
import com.velnotor.onearch.adapter.widget.banner.IndicatorView
import com.velnotor.onearch.adapter.widget.pager.LoopViewPager
import com.velnotor.onearch.adapter.widget.viewpager.Util
import com.velnotor.onearch.adapter.widget.viewpager.ViewPager
import com.youku.arch.v3.adapter.VBaseAdapter
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.PageContext
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.util.ColorUtil
import com.youku.arch.v3.util.DisplayUtils

open class BannerView(view: View) : AbsView<GenericItem<ItemValue?>, BannerModel?, BannerPresenter>(view), BannerContract.View {

    val view: View
    val banner: LoopViewPager
    val indicator: IndicatorView?
    private var indicatorWidth: Int = DisplayUtils.dp2px(6)

    /**
     * These pixel sizes are used only to place the indicator in snap mode.
     */
    private var pageMargin: Int = DisplayUtils.dp2px(12)
    private var cardWidth: Int = DisplayUtils.dp2px(351)

    override fun init(item: GenericItem<ItemValue?>) {
        banner.addBannerLifecycleObserver(item.pageContext.fragment)
    }

    /**
     * Values are matched by type. showIndicator and indicatorType must be strings. roundCorner and
     * indicatorWidth must be Int, and autoTurningTime must be Long; a value of any other type is
     * ignored by its cast. A new indicatorWidth takes effect only on the next setAdapter call.
     */
    override fun initBannerSetting(params: Map<String,Any>?) {
        indicator?.setIndicatorStyle(6)
        indicator?.setIndicatorColor(ColorUtil.parseColorSafely("#4DFFFFFF"))
        indicator?.setIndicatorSelectorColor(ColorUtil.parseColorSafely("#99FFFFFF"))
        indicator?.setLineHeight(3f)
        banner.autoTurningTime = 5000L
        params?.apply {
            // Only the exact string "false" hides the indicator. A missing key or any other value
            // shows it. When params is null, the visibility is left as it is.
            if(get("showIndicator") == "false"){
                indicator?.visibility = View.GONE
            }else{
                indicator?.visibility = View.VISIBLE
            }

            // The strings "0" to "7" map to the matching style. A missing or unknown value falls
            // back to 0, which replaces the default 6. The default therefore survives only when
            // params is null.
            if(get("indicatorType") == "0") {
                indicator?.setIndicatorStyle(0)
            }else if(get("indicatorType") == "1") {
                indicator?.setIndicatorStyle(1)
            }else if(get("indicatorType") == "2") {
                indicator?.setIndicatorStyle(2)
            }else if(get("indicatorType") == "3") {
                indicator?.setIndicatorStyle(3)
            }else if(get("indicatorType") == "4") {
                indicator?.setIndicatorStyle(4)
            }else if(get("indicatorType") == "5") {
                indicator?.setIndicatorStyle(5)
            }else if(get("indicatorType") == "6") {
                indicator?.setIndicatorStyle(6)
            }else if(get("indicatorType") == "7") {
                indicator?.setIndicatorStyle(7)
            }else {
                indicator?.setIndicatorStyle(0)
            }

            (get("roundCorner") as? Int)?.let { banner.setRoundCorners(DisplayUtils.dp2px(it)) }
            (get("indicatorWidth") as? Int)?.let { indicatorWidth = DisplayUtils.dp2px(it) }
            (get("autoTurningTime") as? Long)?.let { banner.autoTurningTime = it }
            (get("indicatorColor") as? String)?.let { indicator?.setIndicatorColor(ColorUtil.parseColorSafely(it)) }
            (get("indicatorSelectorColor") as? String)?.let { indicator?.setIndicatorSelectorColor(ColorUtil.parseColorSafely(it)) }
        }

        // Each call adds another callback, so the presenter calls this method only once.
        banner.viewPager.registerOnPageChangeCallback(object:ViewPager.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val rvAdapter = banner.adapter
                // The presenter is notified only when the adapter is a VBaseAdapter with non-null
                // data.
                if (rvAdapter is VBaseAdapter<*, *>) {
                    val data = rvAdapter.data
                    if (data != null) {
                        val presenter = presenter as? BannerPresenter
                        // The raw position counts the loop's extra pages. toRealPosition maps it
                        // back to a data index.
                        presenter?.onPageChanged(banner.toRealPosition(position), data)
                    }
                }
                // The indicator moves to the real position even when the presenter was not
                // notified.
                indicator?.onPageScrolled(banner.toRealPosition(position),0f,0)
            }
        })
    }

    override fun onViewAttachedToWindow(pageContext: PageContext?) {
        // canAutoTurning is the hook that lets subclasses keep a visible banner from turning.
        if (banner.visibility == View.VISIBLE && canAutoTurning()) {
            // 每次window可见时重新开始自动滚动
            banner.startTurning()
        }
    }

    override fun onViewDetachedFromWindow(pageContext: PageContext?) {
        if (banner.visibility == View.VISIBLE) {
            // banner显示时，离开窗口后停止轮播
            banner.stopTurning()
        }
    }

    override fun setAdapter(adapter: VBaseAdapter<*, *>?) {
        if(adapter != null){
            indicator?.let { indicator ->
                val indicatorParams = indicator.layoutParams
                if(indicatorParams != null){
                    // The width is item count times indicatorWidth. For example, 5 items at the
                    // default 6dp make an indicator 30dp wide. If the indicator has no layout
                    // params yet, this sizing and the count setup are skipped.
                    indicatorParams.width = adapter.dataCount * indicatorWidth
                    indicator.initIndicatorCount(adapter.dataCount, 0)
                    indicator.onPageScrolled(0,0f,0)
                }
            }

            // Snap mode needs both Util.showMoreOne and more than one item. A single item, or no
            // item, always uses pager mode.
            if (Util.showMoreOne(adapter.context) && adapter.dataCount > 1) {
                switchToSnapMode()
            } else {
                switchToPagerMode()
            }
        }
        // The banner gets the adapter even when it is null. The mode switch and the indicator
        // update happen only for a non-null adapter.
        banner.setAdapter(adapter)

    }

    open fun switchToPagerMode() {
        banner.viewPager.switchToPagerMode()
        indicator?.let { indicator ->
            val indicatorParams = indicator.layoutParams as FrameLayout.LayoutParams
            // The cast assumes the indicator's parent is a FrameLayout. Any other params type
            // would throw here.
            indicatorParams.leftMargin = 0
            indicatorParams.gravity = Gravity.CENTER_HORIZONTAL
            indicator.setLayoutParams(indicatorParams)
        }
    }

    open fun switchToSnapMode() {
        banner.viewPager.switchToSnapMode()
        // 指示器水平居中对齐到卡片中心
        val startMargin = pageMargin + cardWidth / 2
        // The work is posted so that indicator.width is read after layout, which includes the
        // width set in setAdapter.
        indicator?.post {
            val indicatorParams = indicator.layoutParams as FrameLayout.LayoutParams
            // This centres the indicator under the first card. For example, with pageMargin 36px,
            // cardWidth 1053px and an indicator 90px wide, startMargin is 36 + 526 = 562, so
            // leftMargin is 562 - 45 = 517.
            indicatorParams.leftMargin = startMargin - indicator.width / 2
            indicatorParams.gravity = Gravity.LEFT
            indicator.setLayoutParams(indicatorParams)
        }
    }

    open fun canAutoTurning(): Boolean {
        return true
    }

    /**
     * This block runs after the field initializers. The layout must contain R.id.banner, while a
     * missing R.id.indicator just leaves the indicator null.
     */
    init {
        this.view = view
        this.banner = view.findViewById(R.id.banner)
        this.indicator = view.findViewById(R.id.indicator)
    }
}
