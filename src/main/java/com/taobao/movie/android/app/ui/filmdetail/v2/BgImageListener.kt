/*
 * Uses a downloaded cover bitmap to color the film detail header. On success, the bitmap goes
 * through EventBus2.post to applyCoverPalette. That method stores the dominant color as the
 * fragment's title-bar color. It then posts a shade update with postToMain, but only when there is
 * no valid top video. On failure, the shade gets a fixed fallback color, under the same top-video
 * check.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2

import android.graphics.Bitmap
import com.alibaba.pictures.moimage.DownloadImgListener
import com.alibaba.pictures.moimage.MoImageLoadException
import com.taobao.movie.android.commonui.utils.BackgroundManager
import unnamed.EventBus2
import unnamed.ResourceUtils

class BgImageListener(private val fragment: FilmDetailFragment) : DownloadImgListener<Bitmap> {

    companion object {

        @JvmStatic
        fun setHeaderShadeColor(fragment: FilmDetailFragment, color: Int) {
            // Does nothing when the shade view is null.
            fragment.pageHeaderBgShade?.setBackgroundColor(color)
        }

        @JvmStatic
        fun applyCoverPalette(bitmap: Bitmap, fragment: FilmDetailFragment) {
            val dominantColor = BackgroundManager.getInstance().getDominantColor(bitmap)
            // Stored even when a top video exists, because the title bar reads titleBarBgColor
            // separately from the shade.
            fragment.titleBarBgColor = dominantColor
            if (!fragment.hasValidTopVideo()) {
                EventBus2.getInstance().postToMain(Runnable { setHeaderShadeColor(fragment, dominantColor) })
            }
        }
    }

    override fun onDownloaded(url: String?, bitmap: Bitmap) {
        EventBus2.getInstance().post(Runnable { applyCoverPalette(bitmap, fragment) })
    }

    override fun onFail(e: MoImageLoadException, url: String?) {
        if (!fragment.hasValidTopVideo()) {
            setHeaderShadeColor(fragment, ResourceUtils.parseColor("#FF4C443E"))
        }
    }
}
