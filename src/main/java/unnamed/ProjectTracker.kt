package unnamed

import android.os.SystemClock
import android.util.Log

/** Times the project detail request: trackStart when it is sent, trackResult when it answers. */
object ProjectTracker {
    private var startAt = 0L

    @JvmStatic
    fun trackStart() {
        startAt = SystemClock.elapsedRealtime()
    }

    @JvmStatic
    fun trackResult() {
        if (startAt > 0) {
            Log.d("ProjectTracker", "detail answered in " + (SystemClock.elapsedRealtime() - startAt) + " ms")
            startAt = 0L
        }
    }
}
