/*
 * Detects three quick taps in debug builds only. It reads ACTION_DOWN times from the events it
 * receives and, when three taps fall within 300 ms gaps, flips a downgrade flag and shows a toast.
 * Each instance keeps its own two tap timestamps, while the flag is shared by all of them.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger

import android.content.Context
import android.view.MotionEvent
import cn.ixtanix.common.util.ToastUtil
import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy

/**
 * 快速点击3次导致切换降级的测试工具
 */
class ThreeClick4DowngradeTest(private val context: Context) {
    companion object {
        /**
         * This lives in the companion, so every instance and every isDowngraded caller see one
         * value. It starts false on each launch.
         */
        private var downgraded = false
        fun isDowngraded(): Boolean {
            return downgraded
        }
    }

    /**
     * A value of -1 means no tap has been recorded yet in the current sequence.
     */
    private var firstTapTime = -1L
    private var secondTapTime = -1L

    fun handleTapEvent(event: MotionEvent?) {
        // Non-debug builds ignore every event, so the flag can never change there.
        if (!AppInfoProxy.debugable()) {
            return
        }
        if (event?.action == MotionEvent.ACTION_DOWN) {
            val currentTime = System.currentTimeMillis()
            if (firstTapTime < 0) {
                firstTapTime = currentTime
            } else if (secondTapTime < 0) {
                // A slow second tap restarts the sequence with itself as the first tap. For
                // example, taps at 0 and 350 ms leave firstTapTime at 350.
                if (currentTime - firstTapTime > 300) {
                    firstTapTime = currentTime
                } else {
                    secondTapTime = currentTime
                }
            } else {
                // 判断三次点击的间隔是否都在300ms内
                if (currentTime - secondTapTime <= 300 && secondTapTime - firstTapTime <= 300) {
                    // Taps at 0, 200 and 450 ms give gaps of 200 and 250, so the flag flips. Taps
                    // at 0, 200 and 600 ms do not flip it, but the counters still reset.
                    downgraded = !downgraded

                    ToastUtil.getInstance().showToast(context,
                        if (downgraded) "已强制降级到「旧版商详」" +
                                "退出页面重进生效，" +
                                "重启APP后恢复" +
                                "(仅debug包)"
                        else "已恢复默认无版本请求，" +
                                "退出页面重进生效" +
                                "「根据服务端下发VER判定进入新老商详」" +
                                "(仅debug包)"
                    )
                }
                // 无论是否触发，第三次点击后都重新计数
                firstTapTime = -1
                secondTapTime = -1
            }
        }
    }
}
