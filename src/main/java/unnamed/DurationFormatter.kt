package unnamed

import android.content.Context
import java.util.Locale

/** Durations as clock text, empty-text checks and raw text resources. */
object DurationFormatter {

    @JvmField
    val instance: DurationFormatter = this

    /** Seconds as "mm:ss", or "h:mm:ss" from one hour on. */
    @JvmStatic
    fun format(seconds: Long): String {
        val s = if (seconds < 0) 0 else seconds
        val h = s / 3600
        val m = s % 3600 / 60
        val sec = s % 60
        return if (h > 0) String.format(Locale.CHINA, "%d:%02d:%02d", h, m, sec)
        else String.format(Locale.CHINA, "%02d:%02d", m, sec)
    }

    @JvmStatic
    fun format(seconds: Int): String = format(seconds.toLong())

    @JvmStatic
    fun formatDuration(seconds: Int): String = format(seconds.toLong())

    @JvmStatic
    fun isEmpty(text: String?): Boolean = text == null || text.isEmpty()

    /** The raw resource as UTF-8 text, or null when it can not be read. */
    fun readRawResource(context: Context, resId: Int): String? = try {
        context.resources.openRawResource(resId).use { it.readBytes().toString(Charsets.UTF_8) }
    } catch (e: Exception) {
        null
    }
}
