/*
 * Formats a duration in seconds as mm:ss, or as hh:mm:ss from one hour up, with two-digit fields
 * in the default locale.
 */
package unnamed

import java.util.Locale

object TimeFormatter {
    /** This object, for callers that read TimeFormatter.instance. */
    @JvmField val instance: TimeFormatter = this

    fun formatDuration(second: Int): String? {
        // Seconds are converted to millis and back, so values above 2,147,483 seconds overflow
        // Int.
        return formatMillis(second * 1000)
    }

    private fun formatMillis(millis: Int): String {
        var millis = millis
        millis = millis / 1000
        val seconds = millis % 60
        val minutes = millis / 60 % 60
        val hours = millis / 3600
        // For example, 3725 s gives 1 hour, 2 minutes and 5 seconds, formatted as 01:02:05, while
        // 125 s gives 02:05.
        return if (hours > 0) String.format(
            Locale.getDefault(),
            "%02d:%02d:%02d",
            hours,
            minutes,
            seconds
        ) else String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
    }
}
