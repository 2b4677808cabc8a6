package unnamed

import android.os.SystemClock

/**
 * The splash screen's timing marks, kept in [StartupTimeRecorder]: its creation, its ad's start
 * and format (1 image, 2 video), and the leaving for home, which ends the ad.
 */
object SplashTimings {

    @JvmStatic
    var splashCreateTime: Long
        get() = StartupTimeRecorder.splashInitTime
        set(value) {
            StartupTimeRecorder.splashInitTime = value
        }

    @JvmStatic
    var adShowTime: Long
        get() = StartupTimeRecorder.adStartTime
        set(value) {
            StartupTimeRecorder.adStartTime = value
        }

    @JvmStatic
    var adFormat: Long
        get() = StartupTimeRecorder.adType
        set(value) {
            StartupTimeRecorder.adType = value
        }

    @JvmStatic
    var homeLaunched: Boolean
        get() = StartupTimeRecorder.adEndTime > 0
        set(value) {
            if (value && StartupTimeRecorder.adEndTime == 0L) {
                StartupTimeRecorder.adEndTime = SystemClock.uptimeMillis()
            }
        }

    /** When the splash finished, which also ends its ad. */
    @JvmStatic
    var splashFinishTime: Long
        get() = StartupTimeRecorder.adEndTime
        set(value) {
            StartupTimeRecorder.adEndTime = value
        }
}
