/*
 * Picks a background color from the bottom third of a downloaded project picture and reports it to
 * the owning ProjectPicAndVideoView. A picked color is forwarded animated; a failed download
 * forwards a fixed resource color without animation.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.video

import android.graphics.Bitmap
import com.alibaba.pictures.bricks.util.DMRGBUtil
import com.alibaba.pictures.moimage.DownloadImgListener
import com.alibaba.pictures.moimage.MoImageLoadException
import com.alibaba.pictures.tradecore.R
import unnamed.ColorResolver

class ProjectInfoImageListener(private val owner: ProjectPicAndVideoView) : DownloadImgListener<Any> {

    override fun onDownloaded(url: String?, result: Any?) {
        val bitmap = result as Bitmap
        // For a bitmap 300 px tall, y = 300*2/3 = 200 and height = 300/3 = 100, which crops rows
        // 200–299. For heights not divisible by three, integer division leaves out the last row.
        // Bitmaps under 3 px tall give height 0, which createBitmap rejects.
        val croppedBitmap = Bitmap.createBitmap(bitmap, 0, bitmap.height * 2 / 3, bitmap.width, bitmap.height / 3)
        DMRGBUtil.extractColor(croppedBitmap, "ProjectInfoBackground".plus(url), { color ->
            owner.onColorPicked(color, true)
        }, { alpha, color ->
            DMRGBUtil.adjustColor(alpha, color)
        })
    }

    override fun onFail(exception: MoImageLoadException, url: String?) {
        owner.onColorPicked(ColorResolver.getColor(R.color.bricks_2e333e), false)
    }
}
