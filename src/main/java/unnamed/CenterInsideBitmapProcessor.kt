/*
 * Scales a bitmap to fit target bounds for an image pipeline, and names itself with a fixed id.
 * Both methods first ask the hotpatch dispatcher whether it handles their index ("2" for process,
 * "1" for getId) and forward the arguments if it does. Otherwise they run the local logic.
 */
package unnamed

import android.graphics.Bitmap

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.alibaba.pictures.phenix.MoTransformationUtils
import com.taobao.phenix.bitmap.BitmapProcessor

class CenterInsideBitmapProcessor(
    private val width: Int,
    private val height: Int
) : BitmapProcessor {

    override fun process(
        key: String,
        bitmapSupplier: BitmapProcessor.BitmapSupplier,
        bitmap: Bitmap
    ): Bitmap {
        val instrument = `$surgeonFlag`
        return if (InstrumentAPI.support(instrument, "2")) {
			instrument!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, key, bitmapSupplier, bitmap)) as Bitmap
        } else if (width > 0 && height > 0) {
            MoTransformationUtils.centerInside(bitmapSupplier, bitmap, width, height)
        } else if (width > 0) {
            MoTransformationUtils.fitWidth(bitmapSupplier, bitmap, width, height) ?: bitmap
        } else {
            bitmap
        }
    }

    override fun getId(): String {
        val instrument = `$surgeonFlag`
        return if (InstrumentAPI.support(instrument, "1")) {
			instrument!!.`surgeon$dispatch`("1", arrayOf<Any>(this)) as String
        } else {
            "com.alibaba.pictures.phenix.CenterInsideProcessor"
        }
    }

    companion object {
        // Hotpatch dispatcher; when it supports a method, the call is forwarded to it.
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
