/*
 * Reports the screen size in pixels and recomputes it on every call. The result is stored in two
 * cached fields and a reused DisplayMetrics that all callers share. For an Activity, the decor
 * view's measured size is preferred. If either side is zero, it uses the multi-window
 * configuration size and then the default display's metrics. Any other context reads display
 * metrics through GXTemplateEngine instead.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import com.alibaba.gaiax.GXTemplateEngine

object ScreenSizeHelper {

    private val displayMetrics = DisplayMetrics()
    /**
     * Both values start at 0 and keep their last values whenever no branch overwrites them.
     */
    private var screenWidth = 0f
    private var screenHeight = 0f

    @JvmStatic
    fun getScreenWidth(context: Context): Float {
        updateScreenSize(context)
        return screenWidth
    }

    @JvmStatic
    fun getScreenHeight(context: Context): Float {
        updateScreenSize(context)
        return screenHeight
    }

    private fun updateScreenSize(context: Context) {
        if (context is Activity) {
            val window = context.window
            // A decor view that has not been laid out yet measures 0, which triggers the fallbacks
            // below.
            screenWidth = window.decorView.measuredWidth.toFloat()
            screenHeight = window.decorView.measuredHeight.toFloat()
            if (screenWidth == 0f || screenHeight == 0f) {
                // isInMultiWindowMode needs API 24 (N), so older devices go straight to display
                // metrics.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val isInMultiWindowMode = context.isInMultiWindowMode
                    if (isInMultiWindowMode) {
                        // In multi-window mode the configured dp size is scaled by density, e.g.
                        // 360 dp at density 3.0 gives round(1080.0) = 1080.
                        val x = context.resources.configuration.screenWidthDp
                        val y = context.resources.configuration.screenHeightDp
                        screenWidth = Math.round(x * context.resources.displayMetrics.density).toFloat()
                        screenHeight = Math.round(y * context.resources.displayMetrics.density).toFloat()
                        // This returns only when both scaled sizes are nonzero; otherwise the
                        // display metrics below overwrite them.
                        if (screenWidth != 0f && screenHeight != 0f) return
                    }
                }
                val display = context.windowManager.defaultDisplay
                display.getMetrics(displayMetrics)
                screenWidth = displayMetrics.widthPixels.toFloat()
                screenHeight = displayMetrics.heightPixels.toFloat()
            }
        } else {
            // The passed context is not used in this branch; the window manager comes from the
            // object engine.f() returns.
            val engine = GXTemplateEngine.j()
            val context2 = engine.f()
            val windowManager = context2.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            // With no window manager, the getters return the previous values, or 0 if none were
            // ever computed.
            if (windowManager != null) {
                val display = windowManager.defaultDisplay
                display?.getMetrics(displayMetrics)
                screenWidth = displayMetrics.widthPixels.toFloat()
                screenHeight = displayMetrics.heightPixels.toFloat()
            }
        }
    }
}
