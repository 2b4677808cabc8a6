/*
 * Turns a downloaded bitmap into a color for a ProjectPicAndVideoView by cropping it and passing
 * the crop to DMRGBUtil.m with two callbacks, pickColor and adjustColor. Each method first checks
 * its own key ("1" to "4") with InstrumentAPI.support, and if accepted, forwards the call to the
 * shared ISurgeon instead of running it locally.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.video

import android.graphics.Bitmap
import com.alibaba.pictures.bricks.util.DMRGBUtil
import com.alibaba.pictures.cornerstone.util.ResHelper
import com.alibaba.pictures.moimage.DownloadImgListener
import com.alibaba.pictures.moimage.MoImageLoadException
import com.alibaba.pictures.tradecore.R
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class PageSelectedImageListener(view: ProjectPicAndVideoView) : DownloadImgListener<Bitmap> {
    private val view: ProjectPicAndVideoView

    init {
        this.view = view
    }

    /**
     * With a source 900 pixels tall, the crop starts at row 600 and is 300 rows high; for a 10-row
     * source, integer division gives rows 6 to 8, so row 9 is left out.
     */
    override fun onDownloaded(imgUrl: String?, source: Bitmap) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, imgUrl, source))
        } else {
            // only the lower third of the image is used to pick the color
            val newBitmap: Bitmap = Bitmap.createBitmap(
                source,
                0,
                (source.height * 2) / 3,
                source.width,
                source.height / 3
            )
            // A null imgUrl becomes "ProjectInfoBackgroundnull" through string concatenation.
            val id = "ProjectInfoBackground" + imgUrl

            DMRGBUtil.m(
                newBitmap,
                id,
                { position -> pickColor(view, position) },
                { amount, color1 -> adjustColor(amount, color1) }
            )
        }
    }

    override fun onFail(e: MoImageLoadException, imgUrl: String?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, e, imgUrl))
        } else {
            // The flag is false here and true in pickColor, the only two places this listener
            // calls onColorPicked.
            view.onColorPicked(ResHelper.a.b(R.color.bricks_2e333e), false)
        }
    }

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null

        @JvmStatic
        fun pickColor(view: ProjectPicAndVideoView, position: Int) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(view, position))
            } else {
                view.onColorPicked(position, true)
            }
        }

        @JvmStatic
        fun adjustColor(amount: Float, color1: Int): Int {
            val surgeon = `$surgeonFlag`
            return if (InstrumentAPI.support(surgeon, "4")) {
                // The forwarded result is cast to Int, so any other result type throws
                // ClassCastException.
                surgeon!!.`surgeon$dispatch`("4", arrayOf<Any?>(amount, color1)) as Int
            } else {
                DMRGBUtil.f(amount, color1)
            }
        }
    }
}
