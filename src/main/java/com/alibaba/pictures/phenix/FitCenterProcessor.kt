/*
 * Scales each bitmap to fit within a fixed width and height via MoTransformationUtils.fitCenter,
 * as a Phenix BitmapProcessor.
 */
package com.alibaba.pictures.phenix

import android.graphics.Bitmap

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.phenix.bitmap.BitmapProcessor
import com.taobao.phenix.bitmap.BitmapProcessor.BitmapSupplier

class FitCenterProcessor(private val width: Int, private val height: Int) : BitmapProcessor {
    companion object  {
        private var surgeonFlag: ISurgeon? = null
    }

    override fun process(
        url: String,
        bitmapSupplier: BitmapSupplier,
        bitmap: Bitmap
    ): Bitmap {
        if (InstrumentAPI.support(surgeonFlag, "2")) { return surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, url, bitmapSupplier, bitmap)) as Bitmap }
        // Needs both sizes positive; (0, 200) or (200, 0) returns the input bitmap untouched.
        return if (height > 0 && width > 0) {
            MoTransformationUtils
                .fitCenter(bitmapSupplier, bitmap, width, height)
        } else bitmap
    }

    /**
     * For width 100 and height 200 the id is
     * com.alibaba.pictures.phenix.FitCenterProcessor100x200, so processors of different sizes get
     * different ids.
     */
    override fun getId(): String {
        if (InstrumentAPI.support(surgeonFlag, "1")) { return surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as String }
        // The id includes the width and height.
        return "com.alibaba.pictures.phenix.FitCenterProcessor" + width + "x" + height
    }
}
