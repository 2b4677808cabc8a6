/*
 * Keeps an in-memory, two-level bitmap cache. The outer key joins a fragment's hash code and a
 * start date, and the inner key is a QR code. Callers share one instance and can drop a whole
 * group at once.
 */
package unnamed

import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import java.util.HashMap

/**
 * Fragement 内图片的局部缓存
 */
class FragmentBitmapCache private constructor() {

    private val cache = HashMap<String, HashMap<String, Bitmap>>()

    private fun makeKey(fragment: Fragment?, startDate: String?): String {
        // A null fragment gives 0 and a null date prints as "null", so (null, null) yields
        // "0_null_key".
        return "${fragment?.hashCode() ?: 0}_${startDate}_key"
    }

    fun remove(fragment: Fragment?, startDate: String?) {
        val key = makeKey(fragment, startDate)
        cache.remove(key)
    }

    fun getBitmap(fragment: Fragment?, startDate: String?, qrCode: String?): Bitmap? {
        val key = makeKey(fragment, startDate)
        return cache[key]?.get(qrCode)
    }

    fun putBitmap(fragment: Fragment?, startDate: String?, qrCode: String?, bitmap: Bitmap?) {
        if (qrCode == null || bitmap == null) {
            return
        }
        val key = makeKey(fragment, startDate)
        var hashMap = cache[key]
        if (hashMap == null) {
            hashMap = HashMap()
            cache[key] = hashMap
        }
        // First write wins: an existing non-null bitmap for the same code is kept.
        if (!hashMap.containsKey(qrCode) || hashMap[qrCode] == null) {
            hashMap[qrCode] = bitmap
        }
    }

    companion object {

        val instance = FragmentBitmapCache()
    }
}
