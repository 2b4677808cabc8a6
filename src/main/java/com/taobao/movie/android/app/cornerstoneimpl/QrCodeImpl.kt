/*
 * Draws Code 128 barcodes and QR codes as bitmaps for Cornerstone's IQrCode protocol. Each method
 * first hands its arguments to the companion surgeonFlag via surgeon$dispatch when
 * InstrumentAPI.support accepts its id, and otherwise calls QrUtil. Any exception from QrUtil is
 * logged through Cornerstone's log proxy under the class's simple name and becomes a null bitmap,
 * so callers must handle null.
 */
package com.taobao.movie.android.app.cornerstoneimpl

import android.graphics.Bitmap
import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.pictures.cornerstone.protocol.IQrCode
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.utils.QrUtil

@StabilityInferred(parameters = 0)
class QrCodeImpl : IQrCode {
    override fun createBarCodeBitmap(
        code: String,
        width: Int,
        height: Int,
        barColor: Int?,
        backColor: Int?
    ): Bitmap? {
        val surgeon = surgeonFlag
        return if (InstrumentAPI.support(surgeon, "1")) {
            // The dispatch array passes this first, then every parameter in declaration order.
            surgeon!!.`surgeon$dispatch`(
                "1",
                arrayOf<Any?>(this, code, width, height, barColor, backColor)
            ) as Bitmap?
        } else try {
            // A null barColor falls back to -16777216, the same opaque black used as the QR
            // default.
            QrUtil.encodeCode128Bitmap(code, width, height, barColor ?: -16777216)
        } catch (e: Exception) {
            Cornerstone.getLogProxy().e(QrCodeImpl::class.java.simpleName, e.toString())
            null
        }
    }

    override fun createQrCodeBitmap(
        code: String,
        size: Int,
        margin: Int?,
        content: Int?,
        back: Int?,
        logoColor: Int?
    ): Bitmap? {
        val surgeon = surgeonFlag
        return if (InstrumentAPI.support(surgeon, "2")) {
            surgeon!!.`surgeon$dispatch`(
                "2",
                arrayOf<Any?>(this, code, size, margin, content, back, logoColor)
            ) as Bitmap?
        } else try {
            // Defaults are margin 0, content and logoColor opaque black (0xFF000000), and back
            // white (-1, 0xFFFFFFFF); QrUtil draws the modules in logoColor. Failures are logged
            // and return null.
            QrUtil.createQrBitmapWithLogo(
                code, size, margin ?: 0, content ?: -16777216, back ?: -1, logoColor ?: -16777216
            )
        } catch (e: Exception) {
            Cornerstone.getLogProxy().e(QrCodeImpl::class.java.simpleName, e.toString())
            null
        }
    }

    companion object {
        private var surgeonFlag: ISurgeon? = null
    }
}
