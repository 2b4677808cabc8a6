package unnamed

import android.os.Handler
import android.os.Looper
import cn.ixtanix.common.util.ToastUtil

/**
 * One pending in-app reminder of a sale start: it fires ten minutes before the sale (the lead the
 * calendar reminder gives) while the app runs. A new schedule replaces the pending one.
 */
class RemindScheduler private constructor() {
    private val handler = Handler(Looper.getMainLooper())
    private val remind = Runnable { ToastUtil.show("距开抢还有10分钟") }

    /** @param countdownSeconds seconds until the sale starts */
    fun schedule(countdownSeconds: Long) {
        cancel()
        val delaySeconds = countdownSeconds - LEAD_SECONDS
        if (delaySeconds > 0) {
            handler.postDelayed(remind, delaySeconds * 1000)
        }
    }

    fun cancel() {
        handler.removeCallbacks(remind)
    }

    companion object {
        private const val LEAD_SECONDS = 10 * 60L
        private val INSTANCE by lazy { RemindScheduler() }

        @JvmStatic
        fun getInstance(): RemindScheduler = INSTANCE
    }
}
