/*
 * Corrects a sale countdown for network and render delay, and formats times for display.
 * syncCountdown depends on recordStartTime and recordEndTime being called around the request,
 * since their elapsedRealtime readings give the round trip. It weighs a server countdown reduced
 * by half that trip against one from TimeSyncer's server clock, then picks one.
 */
package unnamed

import android.os.SystemClock
import android.util.Log

import com.alibaba.pictures.bricks.util.toast.BricksToastUtil
import com.alibaba.pictures.dolores.time.TimeSyncer

import java.text.SimpleDateFormat
import java.util.Date

import kotlin.math.abs

object ScenicTimeHelper {

    /**
     * Both are elapsedRealtime readings, so changes to the wall clock do not affect them; each
     * stays 0 until recorded.
     */
    private var startRealtime = 0L
    private var endRealtime = 0L

    fun recordStartTime() {
        startRealtime = SystemClock.elapsedRealtime()
    }

    fun recordEndTime() {
        endRealtime = SystemClock.elapsedRealtime()
    }

    /**
     * 校正后的倒计时
     */
    fun syncCountdown(resServerCountdown: Long, endTimeMills: Long): Long {
        // 往返耗时的一半
        val halfRTime = (endRealtime - startRealtime) / 2
        // 除了网络请求耗时，更精确的服务端同步时间还应该考虑 UI 页面渲染的时间间隔
        val uiRenderOffset = SystemClock.elapsedRealtime() - endRealtime

        // 方案1：使用服务端来计算校正倒计时
        val resServerCountdownRevise = resServerCountdown - halfRTime - uiRenderOffset

        // 方案2：使用app的时间 TimeSyncer 校正
        val appTimeCountdownRevise = endTimeMills - TimeSyncer.currentServerTime()
        val isSync = TimeSyncer.isSynced()
        val reviseOffset2 = appTimeCountdownRevise - resServerCountdownRevise

        // 日志打印
        logDebug("方案1：倒计时剩余=" + resServerCountdownRevise + "ms," +
                "1/2RT=" + halfRTime + "ms," +
                " offset=" + uiRenderOffset + "ms," +
                " 方案2：倒计时剩余=" + appTimeCountdownRevise + "ms," +
                "服务端Res倒计时剩余=" + resServerCountdown + "ms," +
                " 时间差(方案1-服务端Res倒计时)=" + (resServerCountdownRevise - resServerCountdown) + "ms," +
                "时间差(方案2-服务端Res倒计时)=" + (appTimeCountdownRevise - resServerCountdown) + "ms")
        // Example: with TimeSyncer synced, a server value of 60000, a 400 ms round trip and 100 ms
        // of render time, plan 1 gives 59700. If plan 2 gives 59000, the gap of -700 is under
        // 2000, so plan 2 wins. A negative halfRTime also selects plan 2 when synced.
        val countdown = if (isSync && (abs(reviseOffset2) < 2000 || halfRTime < 0)) { // 方案2：使用服务器与app时间差校正结果
            logDebug("最终使用=>方案2：倒计时剩余毫秒数=(开售时间-服务器时间TimeSyncer),时间差(方案2-方案1)=$reviseOffset2" + "ms")
            appTimeCountdownRevise
        } else { // 方案1：使用系统时间差计算得到校正结果
            logDebug("最终使用=>方案1：倒计时剩余毫秒数=(服务端剩余倒计时毫秒数-1/2RT-UI渲染耗时),isSync:"
                    + isSync + ",时间差(方案2-方案1)=" + reviseOffset2 + "ms")
            resServerCountdownRevise
        }
        // debug环境下 halfRTime 小于0 时提示
        if (AppEnvironment.instance.debugable() && halfRTime < 0) {
            BricksToastUtil.showToast(AppEnvironment.instance.appContext, null, "countdown error halfRt=${halfRTime}")
        }
        return countdown
    }

    /**
     * 根据毫秒时间戳显示格式化
     * */
    fun formatDeadline(timeStamp: Long): String {
        var currTimeString = ""
        try {
            currTimeString = SimpleDateFormat("MM-dd HH:mm").format(Date(timeStamp))
        } catch (e1: Exception) {
            Log.e("ScenicTimeHelper", "currTimeString exception")
            return "${currTimeString}开抢"
        }
        try {
            // Example: 03-15 20:00 becomes 03月15日20:00开抢. If a step fails, it logs and returns
            // what was built so far.
            currTimeString = currTimeString.replaceFirst("-".toRegex(), "月")
        } catch (e: Exception) {
            Log.e("ScenicTimeHelper", "currTimeString exception")
            return "${currTimeString}开抢"
        }
        try {
            currTimeString = currTimeString.replaceFirst(" ".toRegex(), "日")
        } catch (e1: Exception) {
            Log.e("ScenicTimeHelper", "currTimeString exception")
        }

        return "${currTimeString}开抢"
    }

    /**
     * 根据传入的秒，返回格式化字符串
     */
    fun splitDuration(time: Long): Array<String> {

        // Example: 90061 s splits into 1 day, 1 h, 1 min and 1 s, giving 01, 01, 01, 01. Zero days
        // gives an empty day string, and hours wrap at 24.
        val day = time / (24 * 3600)
        val h = time / 3600 % 24
        val m = time / 60 % 60
        val s = time % 60

        val dayStr = if (day == 0L) "" else if (day < 10) "0$day" else "" + day
        val hourStr = if (h < 10) "0$h" else "" + h
        val minStr = if (m < 10) "0$m" else "" + m
        val secStr = if (s < 10) "0$s" else "" + s
        return arrayOf(dayStr, hourStr, minStr, secStr)
    }


    fun logDebug(debugMessage: String?) {
        // Logs at error level under the TimeSyncer tag, and only in debuggable builds.
        if (AppEnvironment.instance.debugable()) {
            Log.e("TimeSyncer", debugMessage!!)
        }
    }


}
