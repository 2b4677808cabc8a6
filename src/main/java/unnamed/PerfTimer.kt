package unnamed

import android.os.SystemClock

class PerfTimePrinter {
    companion object {
        /**
         * One shared start time for all tags: a second logStart overwrites the first, so
         * overlapping measurements are not kept apart.
         */
        var startTime: Long = 0
            private set
        val tag: String
            get() = "PerfTimePrinter"

        fun logStart(tag: String?) {
            startTime = SystemClock.elapsedRealtime()
            Logger2.debug(this.tag, "$tag timeStart: $startTime")
        }

        fun logElapsed(tag: String?) {
            // Milliseconds since the last logStart. If logStart never ran, startTime is 0 and this
            // prints time since boot.
            Logger2.debug(this.tag, tag + " timeBetween: " + (SystemClock.elapsedRealtime() - startTime))
        }
    }
}

/**
 * The page-load timer under the names its callers use: printer.logStart marks the start, the other
 * calls log the time since then (see [PerfTimePrinter]).
 */
object PerfTimer {
    @JvmField
    val printer: Printer = Printer

    fun record(tag: String?) = PerfTimePrinter.logElapsed(tag)

    object Printer {
        fun logStart(tag: String?) = PerfTimePrinter.logStart(tag)

        fun logStep(tag: String?) = PerfTimePrinter.logElapsed(tag)

        fun log(tag: String?) = PerfTimePrinter.logElapsed(tag)

        fun d(tag: String?) = PerfTimePrinter.logElapsed(tag)
    }
}
