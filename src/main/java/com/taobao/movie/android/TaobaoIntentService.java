/*
 * Handles push-service callbacks for registration success, registration failure, unregistration
 * and incoming messages. onMessage copies the id, body and task_id extras into an AgooMessage,
 * then parses the body JSON into a MessageBody. Order-failed, refund and schedule-cancel subjects
 * go to AgooMessageHandler.handleOrderChange with the order id; every other subject goes to
 * handleMessage. Each callback first asks AndroidInstantRuntime whether the IpChange hook supports
 * that method's key. If it does, the call is forwarded to the hook and the local body is skipped.
 */
package com.taobao.movie.android;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.agoo.TaobaoBaseIntentService;
import com.taobao.movie.android.common.agoo.AgooMessage;
import com.taobao.movie.android.common.agoo.MessageBody;
import com.taobao.movie.android.common.agoo.AgooMessageHandler;

import unnamed.AppLogger;

public class TaobaoIntentService extends TaobaoBaseIntentService {
    /**
     * Hook checked at the top of each method; the local logic runs only when support() reports no
     * handler for that method's key.
     */
    private static transient IpChange $ipChange;

    private static final String logTag = "AGOO." + TaobaoIntentService.class.getSimpleName();

    @Override
    protected void onError(Context context, String errorId) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "27320")) {
            ipChange.ipc$dispatch("27320", new Object[]{this, context, errorId});
            return;
        }

        // Logs the failing errorId at error level with a fixed prefix.
        AppLogger.e(logTag, "注册失败 " + errorId);
    }

    @Override
    protected void onRegistered(Context context, String registerId) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "27323")) {
            ipChange.ipc$dispatch("27323", new Object[]{this, context, registerId});
            return;
        }

        // Success is also logged through AppLogger.e, with its own fixed prefix.
        AppLogger.e(logTag, "注册成功 " + registerId);
    }

    @Override
    protected void onUnregistered(Context context, String registerId) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "27325")) {
            ipChange.ipc$dispatch("27325", new Object[]{this, context, registerId});
            return;
        }

        // Logs the registerId being released, again at error level with a fixed prefix.
        AppLogger.e(logTag, "取消注册 " + registerId);
    }

    @Override
    protected void onMessage(Context context, Intent intent) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "27321")) {
            ipChange.ipc$dispatch("27321", new Object[]{this, context, intent});
            return;
        }

        // Any exception from reading extras, parsing or the handlers is logged and swallowed, so a
        // malformed push does not propagate out of the service.
        try {
            // The full extras bundle is logged first, before any field is extracted.
            if (intent.getExtras() != null) {
                AppLogger.log(logTag, intent.getExtras().toString());
            }

            AgooMessage agooMessage = new AgooMessage();
            agooMessage.setMsgId(intent.getStringExtra("id"));
            agooMessage.setMsgBody(intent.getStringExtra("body"));
            agooMessage.setMsgTaskId(intent.getStringExtra("task_id"));

            AppLogger.log(logTag, agooMessage.toString());

            // A missing or empty body stops here; the message is only logged and no handler runs.
            if (TextUtils.isEmpty(agooMessage.getMsgBody())) {
                return;
            }

            // The anonymous TypeReference gives the parser the target type; malformed JSON throws
            // and lands in the catch below.
            MessageBody body = JSON.parseObject(agooMessage.getMsgBody(), new TypeReference<MessageBody>() {
            });

            // Subjects are compared with the constant desc on the left, so a null subject simply
            // falls through to handleMessage.
            if (MessageBody.MsgSubject.ORDER_FAILED.desc.equals(body.getSubject()) ||
                    MessageBody.MsgSubject.ORDER_REFUND.desc.equals(body.getSubject()) ||
                    MessageBody.MsgSubject.SCHEDULE_CANCEL.desc.equals(body.getSubject())) {
                // The order id is passed as a string, and the return keeps these subjects from
                // also reaching handleMessage.
                AgooMessageHandler.handleOrderChange(context, String.valueOf(body.getBizOrderId()));
                return;
            }

            AgooMessageHandler.handleMessage(context, agooMessage, body);
        } catch (Exception e) {
            AppLogger.logException(logTag, e);
        }
    }
}
