/*
 * Works out how many milliseconds remain before a sale opens and formats countdowns and start
 * times for display. Call markRequestStart before the request and markResponseReceived when the
 * reply arrives. calibrateCountdown then takes half of that round trip and the time since the
 * reply from these shared monotonic timestamps. It sets this local estimate against saleStartTime
 * minus the synced server clock and returns one of the two.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.buy.util

import android.os.SystemClock
import com.alibaba.pictures.bricks.util.toast.BricksToastUtil
import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy
import com.alibaba.pictures.dolores.time.TimeSyncer
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.abs

object ScenicTimeHelper {
    private var requestStartTime: Long = 0
    private var responseReceivedTime: Long = 0
    
    fun markRequestStart() {
        requestStartTime = SystemClock.elapsedRealtime()
    }
    
    fun markResponseReceived() {
        responseReceivedTime = SystemClock.elapsedRealtime()
    }
    
    /**
     * countdownSeconds is combined directly with millisecond values, so it is treated as
     * milliseconds; e.g. a 300 ms round trip gives oneWayDelay 150, and with 50 ms of render cost
     * a countdown of 10000 gives diff1 9800.
     */
    fun calibrateCountdown(countdownSeconds: Long, saleStartTime: Long): Long {
        val rtt = responseReceivedTime - requestStartTime
        val oneWayDelay = rtt / 2
        
        val renderCost = SystemClock.elapsedRealtime() - responseReceivedTime
        
        val diff1 = countdownSeconds - oneWayDelay - renderCost
        
        val serverTime = TimeSyncer.currentTimeMillis()
        val diff2 = saleStartTime - serverTime
        
        val isSync = TimeSyncer.isSynced()
        
        val drift = diff2 - diff1
        
        logDebug("方案1：倒计时剩余=${diff1}ms,1/2RT=${oneWayDelay}ms, offset=${renderCost}ms, 方案2：倒计时剩余=${diff2}ms,服务端Res倒计时剩余=${countdownSeconds}ms, 时间差(方案1-服务端Res倒计时)=${diff1 - countdownSeconds}ms,时间差(方案2-服务端Res倒计时)=${diff2 - countdownSeconds}ms")
        
        // 已同步且两方案相差在 2000 毫秒以内（或 1/2RT 为负）时使用方案2
        val threshold = 2000L
        
        // For example, when synced, a drift of 1500 picks diff2 and a drift of 2500 picks diff1. A
        // negative oneWayDelay, caused by the response mark being older than the request mark,
        // also picks diff2.
        if (isSync && (abs(drift) < threshold || oneWayDelay < 0)) {
            val result = diff2
            logDebug("最终使用=>方案2：倒计时剩余毫秒数=(开售时间-服务器时间TimeSyncer),时间差(方案2-方案1)=${drift}ms")
            if (AppInfoProxy.debugable() && oneWayDelay < 0) {
                BricksToastUtil.showToast(AppInfoProxy.getAppContext(), null, "countdown error halfRt=$oneWayDelay")
            }
            return result
        } else {
            val result = diff1
            logDebug("最终使用=>方案1：倒计时剩余毫秒数=(服务端剩余倒计时毫秒数-1/2RT-UI渲染耗时),isSync:$isSync,时间差(方案2-方案1)=${drift}ms")
            if (AppInfoProxy.debugable() && oneWayDelay < 0) {
                BricksToastUtil.showToast(AppInfoProxy.getAppContext(), null, "countdown error halfRt=$oneWayDelay")
            }
            return result
        }
    }
    
    fun logDebug(msg: String?) {
        // 调试包下只校验消息非空
        if (AppInfoProxy.debugable()) {
            msg!!
        }
    }
    
    /**
     * Example: 90061 gives days 1, hours 1, minutes 1 and seconds 1, returned as
     * "01","01","01","01". A zero day count gives an empty first element, and counts of 10 or more
     * are shown unpadded.
     */
    fun splitCountdown(totalSeconds: Long): Array<String> {
        val days = totalSeconds / (24 * 3600)
        val hours = (totalSeconds / 3600) % 24
        val minutes = (totalSeconds / 60) % 60
        val seconds = totalSeconds % 60
        
        val dayStr = if (days == 0L) "" else if (days < 10) "0$days" else "$days"
        val hourStr = if (hours < 10) "0$hours" else "$hours"
        val minuteStr = if (minutes < 10) "0$minutes" else "$minutes"
        val secondStr = if (seconds < 10) "0$seconds" else "$seconds"
        
        return arrayOf(dayStr, hourStr, minuteStr, secondStr)
    }
    
    fun formatMonthDay(time: Long): String {
        return try {
            val format = SimpleDateFormat("MM-dd HH:mm")
            // Uses the default locale and time zone; "05-03 14:30" becomes "05月03日14:30开抢" by
            // replacing only the first dash and the first space. A formatting failure returns just
            // "开抢".
            format.format(Date(time)).replaceFirst("-".toRegex(), "月").replaceFirst(" ".toRegex(), "日") + "开抢"
        } catch (e: Exception) {
            "开抢"
        }
    }
}
