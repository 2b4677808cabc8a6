/*
 * Handles IAgooServiceDelegate callbacks. Registration results are only logged, while
 * onDataReceiver turns a JSON push body into either an order-alarm cancellation or an AgooMessage
 * for AgooUtil.handleMessage. Each callback is first offered to the shared $surgeonFlag through
 * InstrumentAPI and skips its local body when dispatched. The data path logs the body, rejects
 * empty input, parses it into MessageBody and then branches on the subject. Any failure before the
 * branch ends the call with at most a warning log.
 */
package com.taobao.movie.android.common.agoo

import android.content.Context
import android.content.Intent
import com.alibaba.fastjson.TypeReference
import com.alibaba.pictures.accs.AgooMessage
import com.alibaba.pictures.accs.AgooUtil
import com.alibaba.pictures.accs.IAgooServiceDelegate
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.common.accs.MessageBody
import com.taobao.movie.android.utils.FastJsonTools
import com.taobao.movie.android.utils.LogUtil

class AgooServiceDelegate : IAgooServiceDelegate {

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

    private val TAG = "AgooServiceDelegate"

    override fun onError(context: Context, msg: String) {
        if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf(this, context, msg))
        } else {
            LogUtil.logError(TAG, "注册失败 $msg")
        }
    }

    override fun onRegistered(context: Context, token: String) {
        if (InstrumentAPI.support(`$surgeonFlag`, "3")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("3", arrayOf(this, context, token))
        } else {
            LogUtil.logError(TAG, "注册成功 $token")
        }
    }

    override fun onUnregistered(context: Context, token: String) {
        if (InstrumentAPI.support(`$surgeonFlag`, "4")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("4", arrayOf(this, context, token))
        } else {
            LogUtil.logError(TAG, "取消注册 $token")
        }
    }

    override fun onDataReceiver(context: Context, msgId: String?, taskId: String?, msgBody: String?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "5")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("5", arrayOf(this, context, msgId, taskId, msgBody))
        } else {
            LogUtil.logDebug(TAG, "onDataReceiver $msgBody")
            // Null or empty bodies return before parsing, so FastJsonTools only ever sees
            // non-empty text.
            var messageBody: MessageBody?
            if (msgBody.isNullOrEmpty()) {
                LogUtil.logWarning(TAG, "onDataReceiver msgBody is null or empty,return...")
                return
            }
            // A parse exception is turned into null with a warning, so it ends the call through
            // the null check below instead of escaping.
            messageBody = try {
                FastJsonTools.fromJsonTypeRef(
                    msgBody,
                    object : TypeReference<MessageBody?>() {})
            } catch (e: Exception) {
                LogUtil.logWarning(TAG, "onDataReceiver parseObject error ${e.message}")
                null
            }
            if (messageBody == null) {
                return
            }

            val msgSubject = messageBody.subject
            var alarmCanceled = false
            // Failed orders, refunds and cancelled schedules only cancel the alarm for bizOrderId
            // and show nothing; the three subjects are compared by their desc strings.
            if (MessageBody.MsgSubject.ORDER_FAILED.desc == msgSubject ||
                MessageBody.MsgSubject.ORDER_REFUND.desc == msgSubject ||
                MessageBody.MsgSubject.SCHEDULE_CANCEL.desc == msgSubject
            ) {
                alarmCanceled = true
            }
            if (alarmCanceled) {
                // The order id is passed in its string form, which is the type
                // MovieAlarmUtil.cancelOrderAlarm takes.
                MovieAlarmUtil.cancelOrderAlarm(context, messageBody.bizOrderId.toString())
            } else {
                // Every other subject is forwarded as a notification: the raw msgBody string is
                // kept whole, and the image and big-picture URLs stay null when exts is null.
                val alarmMsg = AgooMessage()
                alarmMsg.msgId = msgId
                alarmMsg.msgTaskId = taskId
                alarmMsg.msgBody = msgBody
                alarmMsg.imgUrl = messageBody.exts?.imgUrl
                alarmMsg.bigPicUrl = messageBody.exts?.bigPictureUrl
                alarmMsg.sound = messageBody.sound
                alarmMsg.ticker = messageBody.ticker
                alarmMsg.text = messageBody.text
                alarmMsg.title = messageBody.title
                alarmMsg.url = messageBody.url
                AgooUtil.handleMessage(context, alarmMsg)
            }
        }
    }

    override fun onOriDataReceiver(context: Context, intent: Intent?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "6")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("6", arrayOf(this, context, intent))
        } else {
            // 未使用
        }
    }
}
