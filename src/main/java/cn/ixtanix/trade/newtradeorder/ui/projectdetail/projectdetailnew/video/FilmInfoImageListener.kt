/*
 * Picks a background color from a downloaded poster bitmap and reports it to the owning
 * ProjectPicAndVideoView. On success, the whole bitmap goes to DMRGBUtil.extractColor with a key
 * made of a fixed prefix plus the URL, and the result is forwarded animated. On failure, a fixed
 * resource color is forwarded without animation.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.video

import android.graphics.Bitmap
import com.alibaba.pictures.bricks.util.DMRGBUtil
import com.alibaba.pictures.moimage.DownloadImgListener
import com.alibaba.pictures.moimage.MoImageLoadException
import com.alibaba.pictures.tradecore.R
import unnamed.ColorResolver

class FilmInfoImageListener(private val owner: ProjectPicAndVideoView) : DownloadImgListener<Any> {

    override fun onDownloaded(url: String?, result: Any?) {
        // This expects the loader to deliver a Bitmap; a null or other result makes the cast
        // throw.
        val bitmap = result as Bitmap
        DMRGBUtil.extractColor(bitmap, "FilmInfoBackground".plus(url), { color ->
            owner.onColorPicked(color, true)
        }, { alpha, color ->
            DMRGBUtil.adjustColor(alpha, color)
        })
    }

    override fun onFail(exception: MoImageLoadException, url: String?) {
        owner.onColorPicked(ColorResolver.getColor(R.color.bricks_2e333e), false)
    }
}
