/*
 * Watches touch-down events in debug builds and flips a process-wide flag when three taps come in
 * quick succession, then shows a toast with the new state. The first two taps only record their
 * times. The third tap makes the decision and clears both times, so taps are judged in fixed
 * groups of three.
 */
package unnamed

import android.content.Context
import android.view.MotionEvent
import cn.ixtanix.common.util.ToastUtil

class DebugVersionToggler(private val context: Context) {
    private var firstTapTime: Long = -1
    private var secondTapTime: Long = -1

    // Three quick taps (each within 300 ms) toggle the forced old detail page in debug builds
    fun handleTouch(event: MotionEvent?) {
        if (!AppEnvironment.instance.debugable()) {
            return
        }
        if (event?.action == MotionEvent.ACTION_DOWN) {
            val currentTime = System.currentTimeMillis()
            if (firstTapTime < 0L) {
                firstTapTime = currentTime
            } else if (secondTapTime < 0L) {
                secondTapTime = currentTime
            } else {
                // Example: taps at 0, 250 and 500 ms toggle the flag. Taps at 0, 400 and 500 ms
                // fail the first gap and are simply discarded.
                if (currentTime - secondTapTime <= 300L && secondTapTime - firstTapTime <= 300L) {
                    isForceOldVersion = !isForceOldVersion
                    val msg = if (isForceOldVersion) {
                        "已强制降级到「旧版商详」退出页面重进生效，重启APP后恢复(仅debug包)"
                    } else {
                        "已恢复默认无版本请求，退出页面重进生效「根据服务端下发VER判定进入新老商详」(仅debug包)"
                    }
                    ToastUtil.getInstance().showToast(context, msg)
                }
                firstTapTime = -1L
                secondTapTime = -1L
            }
        }
    }

    companion object {
        /**
         * Held only in memory in the companion, so it returns to false when the process restarts.
         * Other code can read it, but only this class can change it.
         */
        var isForceOldVersion = false
            private set
    }
}
