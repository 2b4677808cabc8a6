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
