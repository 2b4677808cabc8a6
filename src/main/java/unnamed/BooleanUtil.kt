package unnamed

import android.content.ContextWrapper
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.taobao.movie.android.commonutil.kotlin.findLifecycleOwner
import com.taobao.movie.android.utils.DataUtil

/**
 * Small null-safe helpers: nullable booleans and numbers, bundle reads, text on views, color text
 * and fast-click checks. The trailing Int arguments that some callers pass are default-argument
 * flags and do not change the result.
 */
object BooleanUtil {

    private const val TAG = "BooleanUtil"
    private const val FAST_CLICK_MS = 500L

    /** Only a non-null true counts as true. */
    @JvmStatic fun isTrue(value: Boolean?): Boolean = value == true
    @JvmStatic fun i(value: Boolean?): Boolean = isTrue(value)

    @JvmStatic fun isVisible(view: View?): Boolean = view != null && view.visibility == View.VISIBLE

    /** An int value, or one given as text (a link's parameters reach a page's bundle as text). */
    @JvmStatic fun getInt(bundle: Bundle?, key: String, defaultValue: Int): Int =
        (bundle?.get(key) as? String)?.toIntOrNull() ?: bundle?.getInt(key, defaultValue) ?: defaultValue

    @JvmStatic fun getIntFromBundle(bundle: Bundle?, key: String, defaultValue: Int): Int = getInt(bundle, key, defaultValue)

    @JvmStatic fun getBoolean(bundle: Bundle?, key: String, defaultValue: Boolean): Boolean =
        bundle?.getBoolean(key, defaultValue) ?: defaultValue

    @JvmStatic fun orDefault(value: Int?): Int = value ?: 0

    @JvmStatic fun toInt(value: Int?, defaultValue: Int = 0, flags: Int = 0): Int = value ?: defaultValue

    @JvmStatic fun parseInt(value: String?, defaultValue: Int): Int = DataUtil.parseIntOrDefault(value, defaultValue)

    /** The id as text; "" for null. */
    @JvmStatic fun safeToString(value: Any?): String = value?.toString() ?: ""
    @JvmStatic fun toText(value: Any?): String = safeToString(value)
    @JvmStatic fun unbox(value: Any?): String = safeToString(value)
    @JvmStatic fun stringOf(value: Any?): String = safeToString(value)
    @JvmStatic fun safeString(value: Any?): String = safeToString(value)
    @JvmStatic fun asString(value: Any?): String = safeToString(value)

    /** The id as text, or null when it is null or empty. */
    @JvmStatic fun emptyToNull(value: Any?): String? = value?.toString()?.takeIf { it.isNotEmpty() }

    /** Shows the text, or hides the view (GONE) when the text is empty. */
    @JvmStatic fun setTextOrGone(view: TextView?, text: CharSequence?) {
        if (view == null) return
        if (TextUtils.isEmpty(text)) {
            view.visibility = View.GONE
        } else {
            view.text = text
            view.visibility = View.VISIBLE
        }
    }

    @JvmStatic fun setTextOrHide(view: TextView?, text: CharSequence?) = setTextOrGone(view, text)

    @JvmStatic @JvmOverloads fun setText(view: TextView?, text: CharSequence?, mask: Int = 0, flags: Int = 0) = setTextOrGone(view, text)
    @JvmStatic @JvmOverloads fun setTextSafely(view: TextView?, text: CharSequence?, mask: Int = 0, flags: Int = 0) = setTextOrGone(view, text)
    @JvmStatic @JvmOverloads fun bindText(view: TextView?, text: CharSequence?, mask: Int = 0, flags: Int = 0) = setTextOrGone(view, text)

    /** A "#RRGGBB" (or "RRGGBB") color, or defaultColor when it does not parse. */
    @JvmStatic @JvmOverloads fun parseColor(color: String?, defaultColor: Int = 0, flags: Int = 0): Int {
        if (color.isNullOrEmpty()) return defaultColor
        return try {
            Color.parseColor(if (color.startsWith("#")) color else "#$color")
        } catch (e: Exception) {
            defaultColor
        }
    }

    @JvmStatic @JvmOverloads fun parseGradientColor(color: String?, defaultColor: Int = 0, flags: Int = 0): Int =
        parseColor(color, defaultColor)

    /** Fen as yuan text: "150" gives "1.5"; text that is no number gives "0". */
    @JvmStatic fun formatPrice(fen: String?): String = DataUtil.formatFenAsYuan(DataUtil.parseLongOrZero(fen))
    @JvmStatic fun formatPrice(fen: Int?): String = DataUtil.formatFenAsYuan((fen ?: 0).toLong())
    @JvmStatic fun formatPrice(fen: Long?): String = DataUtil.formatFenAsYuan(fen ?: 0L)

    @JvmStatic fun logException(t: Throwable?) {
        Log.e(TAG, "exception", t)
    }

    @JvmStatic fun handleException(t: Throwable?) = logException(t)

    private val lastClicks = java.util.WeakHashMap<View, Long>()

    /**
     * Whether the view was clicked again within intervalMs of its last accepted click. With flags
     * set the interval is the default one.
     */
    @JvmStatic @JvmOverloads fun isFastClick(view: View?, intervalMs: Long = FAST_CLICK_MS, flags: Int = 0): Boolean {
        if (view == null) return false
        val interval = if (flags != 0) FAST_CLICK_MS else intervalMs
        val now = System.currentTimeMillis()
        val last = lastClicks[view]
        if (last != null && now - last in 0 until interval) {
            return true
        }
        lastClicks[view] = now
        return false
    }

    /** The scene type: the scene code when it is a number, else the page it came from. */
    @JvmStatic fun getSceneType(sceneCode: String?, pageFrom: Int): Int = DataUtil.parseIntOrDefault(sceneCode, pageFrom)

    /** The lifecycle owner the view belongs to: its fragment (the root BaseActivity tags), else its tree owner, else its activity. */
    @JvmStatic fun findLifecycleOwner(view: View?): LifecycleOwner? {
        if (view == null) return null
        view.findLifecycleOwner()?.let { return it }
        androidx.lifecycle.ViewTreeLifecycleOwner.get(view)?.let { return it }
        var context = view.context
        while (context is ContextWrapper) {
            if (context is LifecycleOwner) return context
            context = context.baseContext
        }
        return null
    }
}
