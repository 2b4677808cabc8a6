package unnamed

import com.alibaba.pictures.dolores.time.TimeSyncer

/**
 * Remaining time of a sale countdown, in milliseconds.
 */
object CountdownUtils {
    /**
     * With a synced server clock and a known end time the remaining time is counted from the
     * server clock; otherwise the countdown the server sent is used as it is.
     */
    @JvmStatic
    fun remainingMillis(serverCountdownMillis: Long, endTimeMillis: Long): Long {
        if (endTimeMillis > 0 && TimeSyncer.isSynced()) {
            return endTimeMillis - TimeSyncer.currentServerTime()
        }
        return serverCountdownMillis
    }
}
