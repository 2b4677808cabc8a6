package com.taobao.movie.android.common.agoo

import android.content.Context
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import kotlin.jvm.JvmStatic

object MovieAlarmUtil {

    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    @JvmStatic
    fun cancelOrderAlarm(context: Context, orderId: String) {
        if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf(context, orderId))
        } else {

            // orderId is taken modulo Int.MAX_VALUE; the alarms at that code and its negative go
            AgooUtil.cancelAlarms(context, orderId)
        }
    }
}
