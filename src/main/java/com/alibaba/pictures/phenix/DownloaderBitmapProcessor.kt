/*
 * Adapts an IBitmapTransform into a Phenix BitmapProcessor, passing each bitmap to the transform.
 */
package com.alibaba.pictures.phenix

import android.graphics.Bitmap

import com.alibaba.pictures.moimage.IBitmapTransform
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.phenix.bitmap.BitmapProcessor
import com.taobao.phenix.bitmap.BitmapProcessor.BitmapSupplier

class DownloaderBitmapProcessor(private val transform: IBitmapTransform) : BitmapProcessor {
    companion object  {
        private var surgeonFlag: ISurgeon? = null
    }

    override fun process(
        url: String,
        bitmapSupplier: BitmapSupplier,
        bitmap: Bitmap
    ): Bitmap {
        if (InstrumentAPI.support(surgeonFlag, "2")) { return surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, url, bitmapSupplier, bitmap)) as Bitmap }
        // url and bitmapSupplier are not used. When transform returns null, the original bitmap is
        // passed on instead.
        return transform.transform(bitmap) ?: bitmap
    }

    override fun getId(): String {
        if (InstrumentAPI.support(surgeonFlag, "1")) { return surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as String }
        // Fixed id, the same whatever transform is wrapped.
        return "com.alibaba.pictures.phenix.DownloaderBitmapProcessor"
    }
}
