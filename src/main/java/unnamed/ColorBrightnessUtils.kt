/*
 * Reads the value (V) channel of HSV, a brightness from 0 to 1, either for a packed color or for
 * one pixel of a bitmap.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import com.taobao.movie.android.commonutil.kotlin.isValid

/**
 * Desc:颜色亮度帮助类
 */
object ColorBrightnessUtils {

    /**
     * 在HSV空间下获取颜色的亮度
     */
    fun getColorBrightness(color: Int): Float {

            val hsv = FloatArray(3)
            try {
                Color.RGBToHSV(
                    Color.red(color),
                    Color.green(color),
                    Color.blue(color), hsv
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            // If the conversion threw, hsv is still all zeros, so the result falls back to 0.
            return hsv[2]

    }

    /**
     * 获取图片指定像素的亮度，图片不可用时返回-1
     */
    fun getBitmapBrightness(bitmap: Bitmap, x: Int, y: Int): Float {

            // When the imported isValid extension reports false, the caller gets -1, which lies
            // below the 0..1 brightness range.
            if (!bitmap.isValid()) {
                return -1f
            }
            val hsvArray = FloatArray(3)
            try {
                // getPixel throws for x or y outside the bitmap. That is caught, and the method
                // then returns 0 rather than -1.
                val pixel = bitmap.getPixel(x, y)
                Color.RGBToHSV(Color.red(pixel), Color.green(pixel), Color.blue(pixel), hsvArray)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }


            return hsvArray[2]

    }

}
