package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.android.app.common.widget.CanScrollImageView
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.BannerMo
import unnamed.UtTracker
import com.taobao.movie.android.utils.DensityUtils

class HomeScrollAdViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private var canScrollImageView: CanScrollImageView = itemView.findViewById(R.id.scroll_ad_image)
    /**
     * Content height worked out in onBindItem; used both for the forced image size and for the
     * initial scroll.
     */
    private var defaultHeight = 0
    /**
     * Reused buffer for getLocationInWindow, whose index 1 holds the view's top y in the window.
     */
    private val location = IntArray(2)
    /**
     * canScroll replaces this with a point 55dp above the screen bottom, and scrollAd reads it, so
     * canScroll must run first.
     */
    private var tabContainerLocation = IntArray(2)
    override fun onInit() {
        val ipChange = `$ipChange`
        if (AndroidInstantRuntime.support(ipChange, "17150")) {
            ipChange!!.`ipc$dispatch`("17150", arrayOf(this))
            return
        }
        // Full span applies only to staggered grid params, and the background is set only when
        // params already exist.
        var layoutParams = itemView.layoutParams
        if (layoutParams != null) {
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                layoutParams.setFullSpan(true)
            }
            // Assigning the params back makes the view lay itself out again with the full-span
            // change.
            itemView.layoutParams = layoutParams
            itemView.setBackgroundResource(com.taobao.movie.android.component.R.color.deliver_not_select)
        }
        canScrollImageView.setLoadOriginImage(true)
    }

    override fun onBindItem(position: Int, itemData: RecyclerItem) {
        val ipChange = `$ipChange`
        if (AndroidInstantRuntime.support(ipChange, "17149")) {
            ipChange!!.`ipc$dispatch`(
                "17149",
                arrayOf<Any>(this, Integer.valueOf(position), itemData)
            )
            return
        }
        // Example: screen 2000, nav bar 100, status bar 60, action bar 150, and 55dp at 3x density
        // (165) give 2000-100-60-150-165 = 1525 for defaultHeight.
        val screenHeight =
            DensityUtils.getScreenHeight() - DensityUtils.getNavigationBarHeight()
        val statusBarHeight =
            screenHeight - DensityUtils.getStatusBarHeight(itemView.context)
        defaultHeight =
            statusBarHeight - DensityUtils.getActionBarHeight()
        val navTabHeight = 55
        defaultHeight = defaultHeight - DensityUtils.dp2px(navTabHeight.toFloat())
        canScrollImageView.getLocationInWindow(location)
        // The image loads at screen width less 30dp by defaultHeight, e.g. 1080 - 90 = 990 px wide
        // at 3x density.
        canScrollImageView.setForcedLoadImageSize(
            DensityUtils.getScreenWidth() - DensityUtils.dp2px(
                30.0f
            ), defaultHeight
        )
        // The item's data is read as a BannerMo, and the click listener below captures b.
        val b: BannerMo = itemData.getData()
        canScrollImageView.setUrl(b.picUrl)
        canScrollImageView.setOnClickListener(object : View.OnClickListener {
            @Transient
            private var `$ipChange`: IpChange? = null

            override fun onClick(v: View?) {
                val ipChange2 = `$ipChange`
                if (AndroidInstantRuntime.support(
                        ipChange2,
                        "17124"
                    )
                ) {
                    ipChange2!!.`ipc$dispatch`(
                        "17124",
                        arrayOf<Any?>(this, v)
                    )
                    return
                }
                // A click sends GlobalPosterBannerClick with the banner id, then opens the
                // banner's action URL.
                val tracker = UtTracker.getInstance().clickBuilder()
                tracker!!.setEventName("GlobalPosterBannerClick").setArgs("bannerid", b.id).send()
                val context = itemView.context
                MovieNavigator.navigate(context, b.actionUrl)
            }
        })
// 认为滑动到底
        if (location[1] == 0) {
            canScrollImageView.scrollToBottom()
        } else {
            // Otherwise the scroll starts at defaultHeight minus the top y, e.g. a top of 1200
            // with defaultHeight 1525 gives 325 of 1525.
            canScrollImageView.setScrollPercent(
                defaultHeight - location[1],
                defaultHeight,
                1
            )
        }
        // Exposure is keyed by the banner id, so the same banner keeps the same unique id across
        // binds.
        val tracker = UtTracker.getInstance().exposeBuilder(canScrollImageView)
        tracker!!.setExposeName("GlobalPosterBannerExpose").setUniqueId(b.id).setArgs("bannerid", b.id).commit()
    }

    /**
     * y is the list's layout height and serves as the total that the scroll amount is measured
     * against.
     */
    private fun scrollAd(y: Int) {
        val ipChange = `$ipChange`
        if (AndroidInstantRuntime.support(ipChange, "17152")) {
            ipChange!!.`ipc$dispatch`("17152", arrayOf(this, y))
            return
        }
        if (canScroll()) {
            canScrollImageView.getLocationInWindow(location)
            val scrollPercent = tabContainerLocation[1] - location[1] - canScrollImageView.height
            canScrollImageView.setScrollPercent(scrollPercent, y, 1)
        }
    }

    /**
     * Refreshes location and tabContainerLocation as a side effect, and scrollAd relies on both.
     */
    private fun canScroll(): Boolean {
        val ipChange = `$ipChange`
        if (AndroidInstantRuntime.support(
                ipChange,
                "17148"
            )
        ) {
            return ipChange!!.`ipc$dispatch`("17148", arrayOf<Any>(this)) as Boolean
        }
        canScrollImageView.getLocationInWindow(location)
        tabContainerLocation = intArrayOf(0, DensityUtils.getScreenHeight() - DensityUtils.dp2px(55.0f))
        // A window y of 0 never scrolls; otherwise the whole view must fit above the line, e.g.
        // 1835 - 1000 = 835 ≥ 500 gives true.
        return if (location[1] == 0) false else (tabContainerLocation[1] - location[1] >= canScrollImageView.height)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val ipChange = `$ipChange`
        if (AndroidInstantRuntime.support(
                ipChange,
                "17151"
            )
        ) {
            ipChange!!.`ipc$dispatch`(
                "17151",
                arrayOf<Any>(this, recyclerView, dx, dy)
            )
            return
        }
        val layoutManager = recyclerView.layoutManager
        // Without a layout manager, 0 is passed as the total height.
        val height = layoutManager?.height ?: 0
        scrollAd(height)
    }

    companion object {
        @Transient
        private var `$ipChange`: IpChange? = null
    }
}
