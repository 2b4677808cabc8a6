package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import com.alibaba.pictures.cornerstone.protocol.IQrCode
import com.taobao.movie.android.utils.CodeBitmapUtils

public class QrCodeGenerator : IQrCode {
    /**
     * Any exception from bitmap creation is logged and turned into a null result instead of
     * propagating.
     */
    public override fun createBarCodeBitmap(content: String, width: Int, height: Int, backgroundColor: Int?, codeColor: Int?): Bitmap? {
        return try {
            CodeBitmapUtils.createCode128Bitmap(content, width, height, backgroundColor ?: Color.BLACK)
        } catch (e: Exception) {
            AppEntry.getLogger().e("QrCodeImpl", e.toString())
            null
        }
    }

    /**
     * Null options fall back to margin 0, black background, white code and black package colour,
     * which CodeBitmapUtils takes as finder centres, background and modules: black on white.
     * Failures are logged and return null.
     */
    public override fun createQrCodeBitmap(content: String, size: Int, margin: Int?, backgroundColor: Int?, codeColor: Int?, packageColor: Int?): Bitmap? {
        return try {
            CodeBitmapUtils.createQrBitmapWithOptions(content, size, margin ?: 0, backgroundColor ?: Color.BLACK, codeColor ?: Color.WHITE, packageColor ?: Color.BLACK)
        } catch (e: Exception) {
            AppEntry.getLogger().e("QrCodeImpl", e.toString())
            null
        }
    }
}
