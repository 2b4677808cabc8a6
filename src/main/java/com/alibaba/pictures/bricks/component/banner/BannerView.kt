/*
 * Sizes and fills the first banner version's image and toggles its ad tag. renderImage asks
 * getBannerSize for a width derived from the responsive page width and a height scaled by
 * getBannerRadio, applies both to the image, then loads the URL. Subclasses can override
 * getBannerRadio to change the height.
 */
package com.alibaba.pictures.bricks.component.banner

import android.content.Context
import android.view.View
import android.widget.TextView
import com.alibaba.pictures.R
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.pictures.responsive.state.ResponsivePageStateCache
import com.velnotor.onearch.adapter.view.AbsView
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import unnamed.ResponsiveLayoutHelper
import unnamed.ResponsiveSize
import unnamed.ScreenUtil2
import unnamed.ThemeStyler

open class BannerView(
    private val rootView: View
) : AbsView<GenericItem<ItemValue>, BannerModel, BannerPresent>(rootView), BannerContract.View {

    private var margin = ThemeStyler.getListMargin()

    private val imageView: MoImageView = rootView.findViewById(R.id.bricks_mo_banner_image_view)

    private val adFlag: TextView = rootView.findViewById(R.id.bricks_mo_banner_tag)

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
        val wh = getBannerSize(imageView.context)
        val w = wh.suggestWidth
        val h = wh.suggestHeight
        // If the image has no layout params yet, no size is applied but the URL still loads;
        // reassigning the params is what makes the new size take effect.
        imageView.layoutParams?.apply {
            this.width = w
            this.height = h
            imageView.layoutParams = this
        }
        imageView.setUrl(picUrl)
    }

    fun getBannerSize(context: Context): ResponsiveSize {
        val size = ResponsiveSize()
        val adjustedBase = ScreenUtil2.getAdjustedWidth(context, ResponsivePageStateCache.getInstance().getWidth(context))
        // An adjusted width of 0 is treated as unknown and replaced by the fallback width.
        val baseWidth = if (adjustedBase != 0) adjustedBase else ScreenUtil2.getFallbackWidth(context)
        val bannerWidth: Int
        //pad计算特殊处理
        if (ScreenUtil2.isPad(context)) {
            val screenWidth = ResponsivePageStateCache.getInstance().getWidth(context)
            // On a pad wider than the phone standard, the width is divided by how many standard
            // widths fit, with no margin taken off: base 1500, screen 1500 and standard 375 give
            // 1500 / 4 = 375.
            bannerWidth = if (screenWidth > ResponsiveLayoutHelper.getPhoneStandardWidth()) {
                (baseWidth / (screenWidth.toFloat() / ResponsiveLayoutHelper.getPhoneStandardWidth())).toInt()
            } else {
                (baseWidth - 2 * margin)
            }
        } else {
            bannerWidth = (baseWidth - 2 * margin)
        }
        // With base 1080 and margin 30, the width is 1020 and the height is 1020 × 0.22792023 ≈
        // 232.48, truncated to 232.
        val bannerHeight = bannerWidth * getBannerRadio()
        size.suggestWidth = bannerWidth
        size.suggestHeight = bannerHeight.toInt()
        size.screenWidth = baseWidth
        return size
    }

    open fun getBannerRadio(): Float {
        return 0.22792023f // 长宽比
    }

}
