package com.taobao.movie.android.common.agoo

import android.content.Context
import com.alibaba.pictures.accs.AgooUtil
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

            //orderId取模到int最大值以内
            val reqCode = (orderId.toLong() % Int.MAX_VALUE).toInt()
            AgooUtil.cancelAlarm(context, reqCode)
            AgooUtil.cancelAlarm(context, -reqCode)
        }
    }
}
