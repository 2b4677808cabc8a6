/*
 * Banner card view that shows one rounded image, sized to the screen width, or hides it when there
 * is no picture. BannerPresenter calls renderImage on each bind. The image view is looked up once
 * at construction and reused on every render, so each render must set visibility, rounding and
 * size again.
 */
package cn.ixtanix.ultron.payresult.v2.component.banner

import android.view.View
import cn.ixtanix.ultron.R
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics
import com.velnotor.onearch.adapter.view.AbsView
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.util.DisplayUtil
import unnamed.DensityUtil
import unnamed.RoundingParams

class BannerView(view:View):AbsView<GenericItem<ItemValue>, BannerModel,BannerPresenter>(view),BannerContract.View{

    private val rootView = view

    private val bannerIv = view.findViewById<MoImageView>(R.id.iv_banner)

    fun getView(): View {
        return rootView
    }

    override fun renderImage(bannerBean: BannerBean) {
        // A null or empty URL collapses the image with GONE so it takes no space. VISIBLE is set
        // again below, so an earlier hide does not carry over.
        if (bannerBean.picUrl.isNullOrEmpty()) {
            bannerIv.visibility = View.GONE
            return
        }
        bannerIv.visibility = View.VISIBLE
        bannerIv.setRoundingParams(RoundingParams.fromCornersRadius(DisplayUtil.dip2px(rootView.context, 9f)))
        // Example: a 1080px-wide screen at 3x density gives 1080 - 54 = 1026px wide, and the
        // height is 95 * 1026 / 375 = 259px after integer division.
        val rootWidth = DisplayMetrics.getwidthPixels(DensityUtil.getDisplayMetrics(rootView.context)) - DisplayUtil.dip2px(rootView.context, 18f)
        // the banner keeps a 375:95 aspect ratio
        val rootHeight = 95 * rootWidth / 375
        val layoutParams = bannerIv.layoutParams
        // If the image has no layout params yet, the computed size is dropped and its layout's own
        // size applies.
        if (layoutParams != null) {
            layoutParams.width = rootWidth
            layoutParams.height = rootHeight
        }
        bannerIv.setUrl(bannerBean.picUrl)
    }
}
