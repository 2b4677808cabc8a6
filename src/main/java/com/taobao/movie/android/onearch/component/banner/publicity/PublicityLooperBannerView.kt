/*
 * Sets page insets for a looping banner. getBannerSize works out a page width from the responsive
 * page state and the screen width. initViewPagerPadding splits the container width left over
 * beside that page into two equal side margins and adds gap between pages. Screens that are not
 * large get no margin and no gap.
 */
package com.taobao.movie.android.onearch.component.banner.publicity

import android.content.Context
import android.view.View
import com.alibaba.pictures.responsive.state.ResponsivePageStateCache
import com.velnotor.onearch.adapter.component.banner.loop.LoopBannerView
import com.velnotor.onearch.adapter.widget.banner.Banner
import com.youku.arch.v3.util.DisplayUtils
import unnamed.ResponsiveLayoutHelper
import unnamed.ResponsiveSize
import unnamed.ScreenUtil2

class PublicityLooperBannerView(val itemView: View) : LoopBannerView(itemView) {

    /**
     * Subtracted once on each side of the container when the page width is not scaled.
     */
    private var pagerMargin = DisplayUtils.dp2px(12)

    /**
     * Spacing between neighbouring pages, used only on large screens.
     */
    private var gap = DisplayUtils.dp2px(6)

    private fun getBannerSize(context: Context): ResponsiveSize {
        var height = 0
        var containerWidth =
            ScreenUtil2.adjustWidth(context, ResponsivePageStateCache.getState().getWidth(context))
        // A zero adjusted width falls back to the default width, so the arithmetic below still has
        // a base.
        if (containerWidth == 0) {
            containerWidth = ScreenUtil2.getDefaultWidth(context)
        }
        if (ScreenUtil2.isLargeScreen(context)) {
            val originWidth = ResponsivePageStateCache.getState().getWidth(context)
            if (originWidth > ResponsiveLayoutHelper.getPhoneStandardWidth()) {
                // The float division keeps the ratio exact. For example, originWidth 1500, a phone
                // standard of 750 and containerWidth 1200 give a scale of 2.0, a page of 600 and
                // margins of 300.
                val widthScale = originWidth / ResponsiveLayoutHelper.getPhoneStandardWidth().toFloat()
                height = (containerWidth / widthScale).toInt()
            } else {
                height = containerWidth - 2 * pagerMargin
            }
        } else {
            height = containerWidth - 2 * pagerMargin
        }
        // The value held in height is returned as suggestWidth, the page width, with the container
        // width as screenWidth.
        return ResponsiveSize().apply {
            suggestWidth = height
            screenWidth = containerWidth
        }
    }

    override fun initViewPagerPadding(bannerView: Banner) {
        // True on any large screen. Pages are then inset to the page width from getBannerSize,
        // so margin works out to pagerMargin when no wider than the phone standard.
        val large = if (ScreenUtil2.isLargeScreen(view.context)) {
            true
        } else {
            false
        }
        val bannerSize: ResponsiveSize = getBannerSize(view.context)
        val margin = (bannerSize.screenWidth - bannerSize.suggestWidth) / 2

        if (large) {
            bannerView.setPageMargin(margin, gap)
        } else {
            bannerView.setPageMargin(0, 0)
        }
    }
}
