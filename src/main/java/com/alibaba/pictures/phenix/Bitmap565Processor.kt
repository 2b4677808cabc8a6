/*
 * Converts decoded ARGB_8888 bitmaps to RGB_565 as a Phenix BitmapProcessor, unless MoImageManager
 * reports 565 use disabled for the URL; every other case returns the input bitmap unchanged.
 */
package com.alibaba.pictures.phenix

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect

import com.alibaba.pictures.moimage.MoImageLogger
import com.alibaba.pictures.moimage.MoImageManager
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.phenix.bitmap.BitmapProcessor

class Bitmap565Processor : BitmapProcessor {
    companion object  {
        private var surgeonFlag: ISurgeon? = null
    }

    //
    //   ARGB_8888 的图片转换成 RGB_565，配置禁用时不转换
    //
    override fun process(url: String, bitmapSupplier: BitmapProcessor.BitmapSupplier, bitmap: Bitmap): Bitmap {
        // Returns the input in these cases: a disabled URL, a bitmap already RGB_565, any other
        // config, a recycled target from the supplier, or any Exception. Only the ARGB_8888 path
        // returns a new bitmap.
        if (InstrumentAPI.support(surgeonFlag, "2")) { return surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, url, bitmapSupplier, bitmap)) as Bitmap }
        try {
            if (MoImageManager.isUse565Disabled(url)) {
                MoImageLogger.d("Bitmap565", "1. Orange disableUse565()=true url=$url")
                return bitmap
            }
            if (bitmap.config == Bitmap.Config.RGB_565) {
                MoImageLogger.d("Bitmap565", "2. Bitmap config=RGB_565，不需要转换， url=$url")
                return bitmap
            } else if (bitmap.config == Bitmap.Config.ARGB_8888) {
                // The supplier provides a same-size RGB_565 target, so drawing needs no scaling.
                // For example, a 400x300 input gets a 400x300 target.
                val newBitmap: Bitmap = bitmapSupplier.get(
                    bitmap.width,
                    bitmap.height,
                    Bitmap.Config.RGB_565
                )
                if (newBitmap.isRecycled) {
                    return bitmap
                }
                // -0x1 is 0xFFFFFFFF, opaque white. Filling first means transparent source pixels
                // end up white, since RGB_565 keeps no alpha.
                newBitmap.eraseColor(-0x1)
                val canvas = Canvas(newBitmap)
                canvas.drawBitmap(
                    bitmap,
                    null,
                    Rect(0, 0, bitmap.width, bitmap.height),
                    null
                )
                // Detaches the target from the canvas before it is returned.
                canvas.setBitmap(null)
                MoImageLogger.d("Bitmap565", "3. Bitmap 被转换成565， url=$url")
                return newBitmap
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    override fun getId(): String {
        if (InstrumentAPI.support(surgeonFlag, "1")) { return surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as String }
        return "com.alibaba.pictures.phenix.Bitmap565Processor"
    }
}
