/*
 * Static hooks, one for each font attribute (family, style, synthesis, weight), each receiving a
 * platform font resolve interceptor together with the value. @JvmStatic lets Java code call them
 * as plain static methods.
 */
package unnamed

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.PlatformResolveInterceptor

// Pass-through defaults: every value is returned unchanged.
object FontInterceptorUtils {

    @JvmStatic
    fun interceptFontFamily(
        interceptor: PlatformResolveInterceptor?,
        fontFamily: FontFamily?
    ): FontFamily? {
        return fontFamily
    }

    /**
     * Style and synthesis travel as raw Int codes and come back as the same Int.
     */
    @JvmStatic
    fun interceptFontStyle(interceptor: PlatformResolveInterceptor?, fontStyle: Int): Int {
        return fontStyle
    }

    @JvmStatic
    fun interceptFontSynthesis(interceptor: PlatformResolveInterceptor?, fontSynthesis: Int): Int {
        return fontSynthesis
    }

    @JvmStatic
    fun interceptFontWeight(
        interceptor: PlatformResolveInterceptor?,
        fontWeight: FontWeight
    ): FontWeight {
        return fontWeight
    }
}
