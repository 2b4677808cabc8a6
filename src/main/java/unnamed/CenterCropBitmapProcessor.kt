/*
 * Center-crops a bitmap to a requested size and returns a fixed id string. Each method first
 * checks the shared surgeon flag, and when InstrumentAPI supports it, the call with all its
 * arguments goes to surgeon$dispatch instead.
 */
package unnamed

import android.graphics.Bitmap
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.alibaba.pictures.phenix.MoTransformationUtils
import com.taobao.phenix.bitmap.BitmapProcessor

/**
 * 图片居中裁剪
 */
class CenterCropBitmapProcessor(
    private val width: Int,
    private val height: Int
) : BitmapProcessor {

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

    override fun process(
        s: String,
        bitmapSupplier: BitmapProcessor.BitmapSupplier,
        toTransform: Bitmap
    ): Bitmap {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            return surgeon!!
                .`surgeon$dispatch`("2", arrayOf<Any?>(this, s, bitmapSupplier, toTransform)) as Bitmap
        }
        // A width of zero or less falls back to the source width, so width 0 on a 1080-pixel
        // bitmap crops to 1080 wide. Height is passed as given, and a null crop result returns the
        // input bitmap unchanged.
        return MoTransformationUtils.centerCrop(
            bitmapSupplier,
            toTransform,
            if (width > 0) width else toTransform.width,
            height
        ) ?: toTransform
    }

    override fun getId(): String {
        val surgeon = `$surgeonFlag`
        return if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as String
        } else "com.alibaba.pictures.phenix.CenterCropProcessor"
    }
}
