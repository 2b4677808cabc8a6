/*
 * Scales each bitmap to a target width via MoTransformationUtils.fitWidth, as a Phenix
 * BitmapProcessor.
 */
package com.alibaba.pictures.phenix

import android.graphics.Bitmap

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.phenix.bitmap.BitmapProcessor
import com.taobao.phenix.bitmap.BitmapProcessor.BitmapSupplier

class FitWidthProcessor(private val width: Int, private val height: Int) : BitmapProcessor {
    companion object  {
        private var surgeonFlag: ISurgeon? = null
    }

    override fun process(url: String, bitmapSupplier: BitmapSupplier, bitmap: Bitmap): Bitmap {
        if (InstrumentAPI.support(surgeonFlag, "2")) { return surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, url, bitmapSupplier, bitmap)) as Bitmap }
        // A nonpositive width keeps the bitmap's own: for an 800x600 bitmap, FitWidthProcessor(0,
        // 300) calls fitWidth with 800 and 300. Height is passed through even when nonpositive.
        val targetW = if (width <= 0) bitmap.width else width
        // A null result from fitWidth returns the input bitmap. The id from getId is the same for
        // every size.
        return MoTransformationUtils.fitWidth(bitmapSupplier, bitmap, targetW, height) ?: bitmap
    }

    override fun getId(): String {
        if (InstrumentAPI.support(surgeonFlag, "1")) { return surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as String }
        return "com.alibaba.pictures.phenix.FitWidthProcessor"
    }
}
