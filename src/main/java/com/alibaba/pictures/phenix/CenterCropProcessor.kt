/*
 * Wraps MoTransformationUtils.centerCrop as a Phenix BitmapProcessor, with the target size fixed
 * at construction.
 */
package com.alibaba.pictures.phenix

import android.graphics.Bitmap

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.phenix.bitmap.BitmapProcessor
import com.taobao.phenix.bitmap.BitmapProcessor.BitmapSupplier

/**
 * Center-crops the bitmap to the given size when both dimensions are positive.
 */
class CenterCropProcessor(private val width: Int, private val height: Int) : BitmapProcessor {
    companion object  {
        private var surgeonFlag: ISurgeon? = null
    }

    override fun process(
        url: String,
        bitmapSupplier: BitmapSupplier,
        bitmap: Bitmap
    ): Bitmap {
        if (InstrumentAPI.support(surgeonFlag, "2")) { return surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, url, bitmapSupplier, bitmap)) as Bitmap }
        // (200, 100) crops, while (200, 0) or (-1, 100) return the input bitmap unchanged.
        if (height > 0 && width > 0) {
            return MoTransformationUtils.centerCrop(bitmapSupplier, bitmap, width, height)
        }
        return bitmap
    }

    /**
     * The id is the same string for every width and height, so it does not tell instances of
     * different sizes apart.
     */
    override fun getId(): String {
        if (InstrumentAPI.support(surgeonFlag, "1")) { return surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as String }
        return "com.alibaba.pictures.phenix.CenterCropProcessor"
    }
}
