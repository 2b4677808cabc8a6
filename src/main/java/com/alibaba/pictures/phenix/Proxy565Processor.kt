/*
 * Wraps any BitmapProcessor so it draws into bitmaps from a Proxy565BitmapSupplier while reporting
 * the wrapped processor's id.
 */
package com.alibaba.pictures.phenix

import android.graphics.Bitmap
import com.taobao.phenix.bitmap.BitmapProcessor

class Proxy565Processor(private val processor: BitmapProcessor) : BitmapProcessor {

    override fun getId(): String {
        return processor.id
    }

    override fun process(s: String, bitmapSupplier: BitmapProcessor.BitmapSupplier, toTransform: Bitmap): Bitmap {
        // The first argument s is passed on as the url for the 565 check.
        val supplierProxy = Proxy565BitmapSupplier(bitmapSupplier, s, processor)
        val result: Bitmap = processor.process(s, supplierProxy, toTransform)
        return result
    }
}
