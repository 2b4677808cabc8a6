/*
 * Forwards QR code and bar code bitmap requests to the service held by ServiceProxy, passing every
 * argument unchanged. When that service is null, both methods return null instead of a bitmap.
 */
package unnamed

import android.graphics.Bitmap
import com.alibaba.pictures.cornerstone.protocol.IQrCode

object QrCodeProxy : ServiceProxy<IQrCode>(), IQrCode {
    override fun createBarCodeBitmap(code: String, width: Int, height: Int, format: Int?, margin: Int?): Bitmap? {
        return service?.createBarCodeBitmap(code, width, height, format, margin)
    }

    override fun createQrCodeBitmap(code: String, size: Int, margin: Int?, foregroundColor: Int?, backgroundColor: Int?, logo: Int?): Bitmap? {
        return service?.createQrCodeBitmap(code, size, margin, foregroundColor, backgroundColor, logo)
    }
}
