/*
 * Scales each bitmap to a target height via MoTransformationUtils.fitHeight, as a Phenix
 * BitmapProcessor.
 */
package com.alibaba.pictures.phenix

import android.graphics.Bitmap

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.phenix.bitmap.BitmapProcessor
import com.taobao.phenix.bitmap.BitmapProcessor.BitmapSupplier

class FitHeightProcessor(private val width: Int, private val height: Int) : BitmapProcessor {
    companion object  {
        private var surgeonFlag: ISurgeon? = null
    }

    override fun process(url: String, bitmapSupplier: BitmapSupplier, bitmap: Bitmap): Bitmap {
        if (InstrumentAPI.support(surgeonFlag, "2")) { return surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, url, bitmapSupplier, bitmap)) as Bitmap }
        // A nonpositive height keeps the bitmap's own: for an 800x600 bitmap,
        // FitHeightProcessor(200, 0) calls fitHeight with 200 and 600. Width is passed through
        // even when nonpositive.
        val targetH = if (height <= 0) bitmap.height else height
        // A null result from fitHeight returns the input bitmap.
        return MoTransformationUtils.fitHeight(bitmapSupplier, bitmap, width, targetH) ?: bitmap
    }

    override fun getId(): String {
        if (InstrumentAPI.support(surgeonFlag, "1")) { return surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as String }
        return "com.alibaba.pictures.phenix.FitHeightProcessor"
    }
}
