/*
 * Lays out and fills the second banner version. init sizes the root in one of two layouts, chosen
 * by Util.showMoreOne, and rounds the image's corners through RoundOutlineProvider. renderImage
 * only loads the URL and relies on that earlier sizing. getBannerRadio scales the height and may
 * be overridden.
 */
package com.alibaba.pictures.bricks.component.banner.v2

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.pictures.R
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.pictures.responsive.state.ResponsivePageStateCache
import com.velnotor.onearch.adapter.view.AbsView
import com.velnotor.onearch.adapter.widget.viewpager.Util
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.util.DisplayUtils
import unnamed.ScreenUtil2
import unnamed.ThemeStyler

open class BannerView(
    private val rootView: View
) : AbsView<GenericItem<ItemValue>, BannerModel, BannerPresent>(rootView), BannerContract.View {

    private var margin = ThemeStyler.getListMargin()

    private val imageView: MoImageView = rootView.findViewById(R.id.bricks_mo_banner_image_view)

    private val adFlag: TextView = rootView.findViewById(R.id.bricks_mo_banner_tag)

    private var pagerMargin = DisplayUtils.dp2px(12)

    fun getView(): View {
        return rootView
    }

    override fun showADFlag() {
        adFlag.visibility = View.VISIBLE
    }

    override fun hideADFlag() {
        adFlag.visibility = View.GONE
    }

    override fun renderImage(picUrl: String) {
        imageView.setUrl(picUrl)
    }

    override fun init() {
        var baseWidth = ScreenUtil2.getAdjustedWidth(context, ResponsivePageStateCache.getInstance().getScreenWidth(context))
        // An adjusted width of 0 is treated as unknown, so the fallback width is used.
        if (baseWidth == 0) {
            baseWidth = ScreenUtil2.getFallbackWidth(context)
        }
        val context = rootView.context
        if(Util.showMoreOne(context)) {
            // In this mode the root is a fixed 351 dp wide with only a 12 dp left padding, and its
            // height is the ratio times 351 dp.
            rootView.setPadding(DisplayUtils.dp2px(12),0,0,0)
            rootView.layoutParams.width = DisplayUtils.dp2px(351)
            rootView.layoutParams.height = (getBannerRadio() * DisplayUtils.dp2px(351).toFloat()).toInt()
        } else {
            // Otherwise the root fills its parent with 12 dp padding on each side, and its height
            // uses baseWidth less two pagerMargins: 1080 px with a 36 px margin gives 1008 ×
            // 0.22792023 ≈ 229.7, truncated to 229.
            rootView.setPadding(DisplayUtils.dp2px(12),0,DisplayUtils.dp2px(12),0)
            rootView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            rootView.layoutParams.height = (getBannerRadio() * (baseWidth - pagerMargin * 2).toFloat()).toInt()
        }
        // Without clipToOutline, the rounded outline would not cut the image's corners.
        imageView.clipToOutline = true
        imageView.outlineProvider = RoundOutlineProvider()
    }

    open fun getBannerRadio(): Float {
        return 0.22792023f // 长宽比
    }

}
