/*
 * Converts between dp and pixels and reports screen and system bar sizes, using the resources of
 * AppEnvironment.application. Each method first asks InstrumentAPI whether the `$surgeonFlag`
 * dispatcher supports the method's string key. If it does, the method returns the dispatcher's
 * result, cast to its own return type. Otherwise it computes the value locally. The displayMetrics
 * getter yields null on failure, and each caller then falls back to the raw input, 1, or 0 instead
 * of throwing. The alias methods at the end just delegate to dpToPxInt or statusBarHeight.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object DisplayHelper {
    /** This object, for callers that read DisplayHelper.instance. */
    @JvmField
    val instance: DisplayHelper = this


    private val TAG: String = DisplayHelper::class.java.simpleName

    /*
     * get phone DisplayMetrics
     */
    val displayMetrics: DisplayMetrics?
        get() {
            // The field is read once into a local, so the support check and the dispatch see the
            // same reference.
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "2")) {
                return surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this)) as DisplayMetrics?
            } else {
                return try {
                    // Any exception while reading the application's resources becomes null, so
                    // every reader of this getter must handle a missing value.
                    AppEnvironment.application.resources.displayMetrics
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        }

    /*
     * DP => PX
     */
    fun dpToPx(dp: Float): Float {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "4")) {
            return surgeon!!.`surgeon$dispatch`("4", arrayOf<Any?>(this, dp)) as Float
        } else {
            return try {
                // COMPLEX_UNIT_DIP scales dp by the metrics' density; for example, 10 dp at
                // density 3.0 gives 30.0 px. If the conversion throws, dp is returned unconverted,
                // as if density were 1.
                TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics)
            } catch (e: Exception) {
                e.printStackTrace()
                dp
            }
        }
    }

    /*
     * DP => PX
     */
    fun dpToPxInt(dp: Float): Int {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "7")) {
            return surgeon!!.`surgeon$dispatch`("7", arrayOf<Any?>(this, dp)) as Int
        } else {
            val f: Float
            // toInt truncates toward zero: 10.5 dp at density 1.5 is 15.75 px, returned as 15.
            f = try {
                TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics)
            } catch (e: Exception) {
                e.printStackTrace()
                // Returns from the whole function with dp truncated, so f is never read on this
                // path.
                return dp.toInt()
            }
            return f.toInt()
        }
    }

    /*
     * PX => DP
     */
    fun pxToDp(px: Int): Float {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "5")) {
            return surgeon!!.`surgeon$dispatch`("5", arrayOf<Any?>(this, px)) as Float
        } else {
            return try {
                val displayMetrics = displayMetrics
                if (displayMetrics != null) {
                    // A zero density is guarded so the division cannot yield infinity; for
                    // example, 45 px at density 3.0 gives 15.0 dp. Null metrics or a zero density
                    // return px unchanged.
                    if (displayMetrics.density != 0f) (px / displayMetrics.density) else px.toFloat()
                } else px.toFloat()
            } catch (e: Exception) {
                e.printStackTrace()
                px.toFloat()
            }
        }
    }

    fun screenHeight(): Int {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "10")) {
            return surgeon!!.`surgeon$dispatch`("10", arrayOf<Any?>(this)) as Int
        } else {
            // run returns heightPixels straight from the function when metrics exist. Null metrics
            // fall through to 1, so the result is never 0.
            displayMetrics?.run {
                return heightPixels
            }
            return 1
        }
    }

    /** The same as screenWidth(). */
    fun getScreenWidth(): Int = screenWidth()

    /*
     * Get screen width
     */
    fun screenWidth(): Int {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "9")) {
            return surgeon!!.`surgeon$dispatch`("9", arrayOf<Any?>(this)) as Int
        } else {
            // Same shape as screenHeight: widthPixels when metrics exist, otherwise 1.
            displayMetrics?.run {
                return widthPixels
            }
            return 1
        }
    }

    /*
     * statusBarHeight
     */
    fun statusBarHeight(): Int {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "11")) {
            return surgeon!!.`surgeon$dispatch`("11", arrayOf<Any?>(this)) as Int
        } else {
            return try {
                val resources = AppEnvironment.application.resources
                // Looks up the framework's status_bar_height dimen. An id of 0 makes
                // getDimensionPixelSize throw NotFoundException, which maps to 0, as does any
                // other exception.
                resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"))
            } catch (e: Resources.NotFoundException) {
                0
            } catch (e: Exception) {
                0
            }
        }
    }

    /*
     * navigationBarHeight
     */
    fun navigationBarHeight(): Int {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "12")) {
            return surgeon!!.`surgeon$dispatch`("12", arrayOf<Any?>(this)) as Int
        } else {
            val resources =
                AppEnvironment.application
            // Unlike statusBarHeight, this method has no try/catch. A missing resource is detected
            // by requiring a positive id, and yields 0.
            val resourceId = resources.resources.getIdentifier("navigation_bar_height", "dimen", "android")
            return if (resourceId > 0) {
                resources.resources.getDimensionPixelSize(resourceId)
            } else {
                0
            }
        }
    }

    /*
     * actionBarHeight
     */
    fun actionBarHeight(context: Context?): Int {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "13")) {
            return surgeon!!.`surgeon$dispatch`("13", arrayOf<Any?>(this, context)) as Int
        } else {
            var context = context
            if (context == null) {
                // A null context falls back to the application, so the theme read below comes from
                // the application in that case.
                context = AppEnvironment.application
            }

            val tv = TypedValue()
            // resolveAttribute with resolveRefs true follows references to the final dimension
            // value. complexToDimensionPixelSize then converts that value with the metrics of the
            // same context.
            context!!.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)
            return TypedValue.complexToDimensionPixelSize(
                tv.data,
                context.resources.displayMetrics
            )
        }
    }

    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    /** dp to whole pixels, under the names some callers use. */
    fun dp(dp: Float): Int = dpToPxInt(dp)

    /**
     * dp2px, toPx and convertDensity behave exactly like dpToPxInt, including its dispatch and
     * truncating fallback.
     */
    fun dp2px(dp: Float): Int = dpToPxInt(dp)

    fun toPx(dp: Float): Int = dpToPxInt(dp)

    fun convertDensity(dp: Float): Int = dpToPxInt(dp)

    fun getStatusBarHeight(): Int = statusBarHeight()
}
