/*
 * Handles push callbacks. onDataReceiver parses the JSON body into a MessageBody, then either
 * clears existing order notifications or builds an AgooMessage and shows it through
 * NotificationHelper. The registration callbacks only log, and onOriDataReceiver does nothing.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.alibaba.fastjson.TypeReference
import com.alibaba.pictures.accs.AgooMessage
import com.alibaba.pictures.accs.IAgooServiceDelegate
import com.taobao.movie.android.common.accs.MessageBody

class AgooReceiver : IAgooServiceDelegate {


    /**
     * MessageBody 的泛型类型引用，供解析使用
     */
    private class MessageBodyTypeReference internal constructor() : TypeReference<MessageBody>()

    /**
     * 接受消息，进行处理
     *
     * @param messageId   消息Id
     * @param taskId      消息taskId
     * @param messageBody 消息内容
     */
    override fun onDataReceiver(context: Context, messageId: String?, taskId: String?, messageBody: String?) {
        Logger4.info("AgooServiceDelegate", "onDataReceiver $messageBody")
        /**
         * A null or empty body is logged and dropped before any parsing.
         */
        if (messageBody.isNullOrEmpty()) {
            Logger4.warn("AgooServiceDelegate", "onDataReceiver msgBody is null or empty,return...")
            return
        }
        /**
         * A parse exception is logged and turned into null. The elvis return then ends handling
         * for both a failure and a null result, so messageBodyBean is non-null below.
         */
        val messageBodyBean = try {
            JsonUtils2.parseObject<MessageBody>(messageBody, MessageBodyTypeReference())
        } catch (e: Exception) {
            Logger4.warn("AgooServiceDelegate", "onDataReceiver parseObject error ${e.message}")
            null
        } ?: return

        /**
         * The order-failed, refund and schedule-cancel subjects only clear the notifications
         * already shown for that bizOrderId and never post a new one. Any other subject goes on to
         * be displayed.
         */
        if (MessageBody.MsgSubject.ORDER_FAILED.desc == messageBodyBean.subject || MessageBody.MsgSubject.ORDER_REFUND.desc == messageBodyBean.subject || MessageBody.MsgSubject.SCHEDULE_CANCEL.desc == messageBodyBean.subject) {
            OrderNotificationHelper.clearNotificationsByOrderId(context, messageBodyBean.bizOrderId.toString())
            return
        }
        /**
         * The raw body string is kept in msgBody beside the parsed display fields. Both image URLs
         * become null when exts is null.
         */
        val agooMessage = AgooMessage().apply {
            this.msgId = messageId
            msgTaskId = taskId
            msgBody = messageBody
            imgUrl = messageBodyBean.exts?.imgUrl
            bigPicUrl = messageBodyBean.exts?.bigPictureUrl
            sound = messageBodyBean.sound
            ticker = messageBodyBean.ticker
            text = messageBodyBean.text
            title = messageBodyBean.title
            url = messageBodyBean.url
        }
        NotificationHelper.showNotification(context, agooMessage)
    }

    /**
     * 接收原始消息
     *
     * @param context          上下文
     * @param originalIntent   原始消息 Intent
     */
    override fun onOriDataReceiver(context: Context, originalIntent: Intent?) {

    }

    /**
     * 注册失败时调用
     *
     * @param context      上下文
     * @param errorMessage 错误信息
     */
    override fun onError(context: Context, errorMessage: String) {
        Logger4.error("AgooServiceDelegate", "注册失败 $errorMessage")
    }


    /**
     * 注册成功后调用
     *
     * @param context     上下文
     * @param deviceToken 设备标识
     */
    override fun onRegistered(context: Context, deviceToken: String) {
        // The device token is only written to the log; nothing here stores it.
        Logger4.error("AgooServiceDelegate", "注册成功 $deviceToken")
    }

    /**
     * 取消注册
     *
     * @param context     上下文
     * @param deviceToken 设备标识
     */
    override fun onUnregistered(context: Context, deviceToken: String) {
        Logger4.error("AgooServiceDelegate", "取消注册 $deviceToken")
    }
}
