/*
 * Passes a downloaded poster bitmap whole to DMRGBUtil.m, along with a key and the pickColor and
 * adjustColor callbacks that lead back to a ProjectPicAndVideoView. It differs from
 * PageSelectedImageListener only in the key prefix and in not cropping. A failed download reports
 * a fixed color resource instead.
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

class PosterColorImageListener(view: ProjectPicAndVideoView) : DownloadImgListener<Bitmap> {
    private val view: ProjectPicAndVideoView

    init {
        this.view = view
    }

    /**
     * Arguments for a forwarded call are this, imgUrl and source, in that order.
     */
    override fun onDownloaded(imgUrl: String?, source: Bitmap) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, imgUrl, source))
        } else {
            // The "FilmInfoBackground" prefix keeps this key different from
            // PageSelectedImageListener's, even for the same imgUrl.
            DMRGBUtil.m(
                source,
                "FilmInfoBackground" + imgUrl,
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
            // Here onColorPicked gets false, and in pickColor it gets true.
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
                // The position that DMRGBUtil.m gives this callback goes to the view unchanged.
                view.onColorPicked(position, true)
            }
        }

        @JvmStatic
        fun adjustColor(amount: Float, color1: Int): Int {
            val surgeon = `$surgeonFlag`
            return if (InstrumentAPI.support(surgeon, "4")) {
                // A forwarded result that is not an Int throws ClassCastException.
                surgeon!!.`surgeon$dispatch`("4", arrayOf<Any?>(amount, color1)) as Int
            } else {
                DMRGBUtil.f(amount, color1)
            }
        }
    }
}
