/*
 * Watches touch events as they pass through this LinearLayout on the way to its children. It asks
 * AntiTouchUtil.isAbnormalTouch whether each event looks abnormal, and when it does, encrypts the
 * event text for DmUltronLog and queues at most one TouchDataReportTask per view. Each method
 * first lets the shared surgeonFlag instrument take the call under its own key and skip the local
 * body. Otherwise the superclass decides interception, so detection only observes and leaves the
 * gesture to the children.
 */
package cn.ixtanix.ultron.view.activity

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

import cn.ixtanix.common.util.PriorityExecutor
import cn.ixtanix.ultron.utils.DmOrderSharedPreferences
import cn.ixtanix.ultron.utils.DmUltronLog
import cn.ixtanix.utils.StringUtil

import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.alibaba.wireless.security.open.SecException
import com.alibaba.wireless.security.open.SecurityGuardManager

class AntiTouchLinearLayout : LinearLayout {
    /**
     * Set on the first report, so later abnormal events still refresh the encrypted log text but
     * queue no further task.
     */
    private var hasReported = false


    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val instrument = surgeonFlag
        if (InstrumentAPI.support(instrument, "1")) {
            return instrument!!.`surgeon$dispatch`("1", arrayOf(this, ev))
                as Boolean
        }
        // The gate lets the instrument switch detection off per call; when it is off, the event
        // goes straight to LinearLayout.
        if (!antiInterceptTouchEvent()) {
            return super.onInterceptTouchEvent(ev)
        }
        // ev.getToolType(0) reads the first pointer, which every MotionEvent has.
        if (AntiTouchUtil.isAbnormalTouch(
                ev.x,
                ev.y,
                ev.source,
                ev.getToolType(0),
                ev.deviceId,
                ev.toString()
        )) {
            reportTouchEvent(
                DmOrderSharedPreferences.getProjectId(context),
                ev.toString()
            )
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Without an instrument handling key "3", this returns true, so detection runs on every
     * intercepted event.
     */
    private fun antiInterceptTouchEvent(): Boolean {
        val instrument = surgeonFlag
        if (InstrumentAPI.support(instrument, "3")) {
            return instrument!!.`surgeon$dispatch`("3", arrayOf(this))
                as Boolean
        }
        return true
    }

    private fun reportTouchEvent(projectId: Long?, ev: String) {
        val instrument = surgeonFlag
        if (InstrumentAPI.support(instrument, "2")) {
            instrument!!.`surgeon$dispatch`("2", arrayOf(this, projectId, ev))
            return
        }
        // encrypt the event text and keep it for the ultron log
        try {
            // A SecException leaves the previous DmUltronLog value in place, and the one-time
            // report below still goes ahead.
            val test =
                SecurityGuardManager.getInstance(context).staticDataEncryptComp.staticBinarySafeEncryptNoB64(
                    18,
                    "Sku-Data",
                    ev.toByteArray(Charsets.UTF_8),
                    "")

            DmUltronLog.encryptedTouchData = StringUtil.bytesToString(test)
        } catch (e: SecException) {
        }
        // the touch data is reported only once per view
        if (!hasReported) {
            hasReported = true
            PriorityExecutor.execute(
                TouchDataReportTask(
                    projectId,
                    ev,
                    AppInfoProxy.instance.getAppContext()
            ))
        }
    }

    /**
     * This is companion-level, so one instrument governs every instance of the layout.
     */
    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }
}
