package com.taobao.movie.android.app.ui.filmdetail.v2

import android.graphics.Bitmap
import com.alibaba.pictures.moimage.DownloadImgListener
import com.alibaba.pictures.moimage.MoImageLoadException
import com.taobao.movie.android.commonui.utils.BackgroundManager
import com.taobao.movie.android.sdk.infrastructure.utils.TaskExcutorHelper
import com.taobao.movie.android.utils.ResHelper

/**
 * Header-image listener. A downloaded bitmap goes to applyBitmapTitleColor on a worker thread. A failure sets a fixed
 * shade, but only when there is no valid top video.
 */
class AddTopVideoBlockCallback(
        private val fragment: FilmDetailFragmentV2
) : DownloadImgListener<Bitmap> {

    companion object {
        @JvmStatic
        fun applyBitmapTitleColor(bitmap: Bitmap, fragment: FilmDetailFragmentV2) {
            val color = BackgroundManager.getInstance().getDominantColor(bitmap)
            fragment.titleBarBgColor = color
            // With no valid top video, the extracted color is also passed to
            // setHeaderShadeColor on the main thread.
            if (!fragment.hasValidTopVideo()) {
                TaskExcutorHelper.getInstance().runOnMainThread(Runnable { setHeaderShadeColor(fragment, color) })
            }
        }

        @JvmStatic
        fun setHeaderShadeColor(fragment: FilmDetailFragmentV2, color: Int) {
            fragment.pageHeaderBgShade?.setBackgroundColor(color)
        }
    }

    override fun onDownloaded(url: String?, bitmap: Bitmap) {
        TaskExcutorHelper.getInstance().execute2(Runnable { applyBitmapTitleColor(bitmap, fragment) })
    }

    override fun onFail(exception: MoImageLoadException, url: String?) {
        if (!fragment.hasValidTopVideo()) {
            // The fixed color string is parsed with parseColorOrZero, which yields 0 if it cannot
            // be parsed.
            fragment.pageHeaderBgShade?.setBackgroundColor(ResHelper.parseColorOrZero("#FF4C443E"))
        }
    }

}
