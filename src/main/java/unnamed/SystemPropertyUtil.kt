/*
 * Reads system properties by reflection, resolving the class and its get(String, String) method on
 * the first call and caching both in fields. Errors are printed, and the caller's default is kept.
 */
package unnamed

import android.annotation.SuppressLint
import java.lang.reflect.Method

// Reads the hidden android.os.SystemProperties through reflection.
object SystemPropertyUtil {

    @Throws(Exception::class)
    private fun setSystemPropertyMethod() {
        // The result of this lookup is discarded, but it must succeed or the getter below is never
        // assigned.
        systemPropertiesClass?.getDeclaredMethod(
            "set",
            String::class.java, String::class.java
        )
        getterMethod = systemPropertiesClass?.getDeclaredMethod(
            "get",
            String::class.java,
            String::class.java
        )
    }

    @Throws(Exception::class)
    @SuppressLint("PrivateApi")
    private fun initClassAndMethod() {
        systemPropertiesClass = Class.forName("android.os.SystemProperties")
        setSystemPropertyMethod()
    }

    private var systemPropertiesClass: Class<*>? = null
    private var getterMethod: Method? = null
    @JvmStatic
    fun getSystemProperty(key: String, defaultValue: String): String? {
        try {
            // Only the class field is checked, so once the class resolves, a failed method lookup
            // is never retried and later calls return the default.
            if (systemPropertiesClass == null) {
                initClassAndMethod()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        var value: String? = defaultValue
        try {
            // get is static, so the class is only a nominal receiver. A non-String result makes
            // the cast yield null rather than the default.
            value = getterMethod?.invoke(systemPropertiesClass, key, defaultValue) as? String
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return value
    }
}
