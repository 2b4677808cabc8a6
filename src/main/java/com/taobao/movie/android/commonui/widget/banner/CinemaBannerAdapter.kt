/*
 * Fills each banner page for a cinema list. createView inflates an empty page, and bindView fills
 * it by position from a BannerView.BannerInfo. Each bind sets the container background according
 * to the tab's fromSource. It then shows the image from the shared PreloadCinemaListBanner bitmaps
 * if one exists for that position, and loads the info's url otherwise.
 */
package com.taobao.movie.android.commonui.widget.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.movie.android.app.ui.cinema.fragment.CinemaTabFromSource
import com.taobao.movie.android.common.preload.PreloadCinemaListBanner
import com.taobao.movie.android.trade.R
import unnamed.Logger4
import unnamed.ResourceUtils

class CinemaBannerAdapter(val fromSource: CinemaTabFromSource) : SimpleAdapter() {

    override fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
        // Because attachToRoot is false, the inflated root is returned unattached and parent only
        // supplies its layout params.
        val view = layoutInflater.inflate(R.layout.cinema_banner_image, parent, false)
        return view
    }

    override fun bindView(view: View, type: Int, position: Int, info: BannerView.BannerInfo?) {
        // A null info leaves the recycled view exactly as its previous bind set it.
        info?.let {
            val container = view.findViewById<View>(R.id.container)
            // Only the movie channel gets a see-through container; every other source gets the
            // primary background colour.
            if (fromSource == CinemaTabFromSource.MOVIE_CHANNEL) {
                container.setBackgroundColor(ResourceUtils.getColor(R.color.transparent))
            } else {
                container.setBackgroundColor(ResourceUtils.getColor(R.color.color_tpp_primary_bg))
            }
            val imageView = view.findViewById<MoImageView>(R.id.image)
            imageView.setRadiusClipModel(true)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP

            Logger4.log("CinemaTabFragment===", "bindView imageView.setUrl Start url..." + it.url)
            imageView.setRequestListener(object : MoImageView.SimpleRequestListener {
                override fun onResourceReady(
                    model: Any?,
                    url: String?,
                    width: Int,
                    height: Int
                ): Boolean {
                    Logger4.log("CinemaTabFragment===", "bindView imageView.setUrl onResourceReady...url=$url")
                    return false
                }

                override fun onLoadFailed(e: Exception?, url: String?): Boolean {
                    return false
                }
            })
            //有预加载的图片时直接使用，否则按url加载
            val bannerList = PreloadCinemaListBanner.banners
            Logger4.log("CinemaTabFragment===", "bindView bannerBitmapList.size =" + bannerList.size)
            if (bannerList.isEmpty()) {
                imageView.setUrl(it.url)
            } else {
                // takeIf yields the list only when it holds an entry at this position. With 3
                // preloaded bitmaps, position 2 shows a bitmap and position 3 falls back to the
                // url. The bitmap is picked by index, not by url, and inside the let, it still
                // means the banner info.
                val takeIf = bannerList.takeIf { position < bannerList.size }
                takeIf?.let { _ ->
                    imageView.setLocalImageBitmap(takeIf[position])
                    Logger4.log("CinemaTabFragment===", "bindView imageView.setLocalImageBitmap End...url=" + it.url)
                } ?: run {
                    imageView.setUrl(it.url)
                    Logger4.log("CinemaTabFragment===", "bindView imageView.setUrl End...url="+ it.url)
                }
            }
        }
    }
}
