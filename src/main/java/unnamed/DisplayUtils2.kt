/*
 * Converts dp to pixels, exposes the context's display metrics, and serializes values to JSON with
 * fastjson, returning null when that throws; each method defers to an installed hook supporting
 * its id.
 */
package unnamed

import android.content.Context
import android.util.DisplayMetrics
import com.alibaba.fastjson.JSON
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object DisplayUtils2 {
    /** 将 dp 值转换为像素值 */
    fun dpToPx(context: Context, dps: Float): Int {
        if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(this, context, dps)) as Int
        }
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 and then truncating rounds positive results to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28px.
        return (dps * scale + 0.5f).toInt()
    }

    fun getDisplayMetrics2(context: Context): DisplayMetrics {
        if (InstrumentAPI.support(`$surgeonFlag`, "3")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("3", arrayOf(this, context)) as DisplayMetrics
        }
        return context.resources.displayMetrics
    }

    fun toJsonString(value: Any?): String? {
        if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf(this, value)) as String?
        }
        return try {
            JSON.toJSONString(value)
        } catch (e: Exception) {
            e.printStackTrace()
            // The stack trace is printed and null returned, so callers must handle a null result.
            null
        }
    }

    @Transient
    private var `$surgeonFlag`: ISurgeon? = null
}
