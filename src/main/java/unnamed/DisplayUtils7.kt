/*
 * Converts dp values to pixels using the application's display metrics, and reads the screen
 * width; every call falls back to a value instead of throwing. getDisplayMetrics feeds both
 * conversions, and a null result makes the !! throw, which the conversions catch and answer with
 * the dp value unchanged.
 */
package unnamed

import android.graphics.Point
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import com.alibaba.pictures.share.ShareManager

object DisplayUtils7 {
    @JvmStatic
    fun dipToPx(dpValue: Float): Float {
        // With density 3.0, 10dp gives 30f; if the metrics are unavailable it returns 10f.
        try {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getDisplayMetrics()!!)
        } catch (e: Exception) {
            e.printStackTrace()
            return dpValue
        }
    }

    @JvmStatic
    fun dipToPxInt(dpValue: Float) = try {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getDisplayMetrics()!!).toInt()
    } catch (e: Exception) {
        e.printStackTrace()
        dpValue.toInt()
    }

    @JvmStatic
    fun getDisplayMetrics(): DisplayMetrics? {
        return try {
            ShareManager.getApplication()?.resources?.displayMetrics
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun getScreenWidth(): Int {
        // A null application makes the cast fail, so the method returns 0, the same as for any
        // other failure.
        return try {
            val size = Point()
            (ShareManager.getApplication()?.getSystemService("window") as WindowManager).defaultDisplay.run {
                com.alibaba.wireless.security.aopsdk.replace.android.view.Display.getRealSize(this, size)
                com.alibaba.wireless.security.aopsdk.replace.android.graphics.Point.getx(size)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }
}
