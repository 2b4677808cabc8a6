/*
 * Wraps a BitmapProcessor so that its id comes straight from the wrapped processor, while process
 * gives the wrapped processor a DisableRgb565Supplier built around the caller's supplier. Both
 * methods first check InstrumentAPI.support for their id and, when it accepts, return
 * surgeon$dispatch's result cast to the declared type.
 */
package unnamed

import android.graphics.Bitmap
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.phenix.bitmap.BitmapProcessor

class BitmapProcessorProxy(private val processor: BitmapProcessor) : BitmapProcessor {
    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

    override fun getId(): String {
        if(InstrumentAPI.support(`$surgeonFlag`, "1")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as String
        } else {
            return processor.id
        }
    }

    override fun process(
        s: String,
        bitmapSupplier: BitmapProcessor.BitmapSupplier,
        toTransform: Bitmap
    ): Bitmap {
        if(InstrumentAPI.support(`$surgeonFlag`, "2")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, s, bitmapSupplier, toTransform)) as Bitmap
        } else {
            // The wrapper also gets the key s and the wrapped processor, while toTransform goes
            // through unchanged, so the wrapped processor never sees the original supplier.
            val supplierProxy = DisableRgb565Supplier(bitmapSupplier, s, processor)
            return processor.process(s, supplierProxy, toTransform)
        }
    }
}
