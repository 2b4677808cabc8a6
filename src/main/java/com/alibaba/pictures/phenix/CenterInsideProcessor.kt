/*
 * Fits each bitmap inside a fixed target size through MoTransformationUtils as a Phenix
 * BitmapProcessor. It uses fitWidth when only the width is positive and centerInside when both
 * are.
 */
package com.alibaba.pictures.phenix

import android.graphics.Bitmap

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.phenix.bitmap.BitmapProcessor
import com.taobao.phenix.bitmap.BitmapProcessor.BitmapSupplier

class CenterInsideProcessor(private val width: Int, private val height: Int) : BitmapProcessor {
    companion object  {
        private var surgeonFlag: ISurgeon? = null
    }

    override fun process(
        url: String,
        bitmapSupplier: BitmapSupplier,
        bitmap: Bitmap
    ): Bitmap {
        if (InstrumentAPI.support(surgeonFlag, "2")) { return surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, url, bitmapSupplier, bitmap)) as Bitmap }
        // Width only, e.g. (300, 0): fitWidth gets the nonpositive height as it is, and a null
        // result falls back to the input.
        if (width > 0 && height <= 0) {
            return MoTransformationUtils
                .fitWidth(bitmapSupplier, bitmap, width, height) ?: bitmap
        }
        // Any case with width <= 0, such as (0, 200), returns the input unchanged.
        return if (width > 0 && height > 0) {
            MoTransformationUtils
                .centerInside(bitmapSupplier, bitmap, width, height)
        } else bitmap
    }

    override fun getId(): String {
        if (InstrumentAPI.support(surgeonFlag, "1")) { return surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as String }
        return "com.alibaba.pictures.phenix.CenterInsideProcessor"
    }
}
