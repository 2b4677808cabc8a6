/*
 * Sends message operations (count, send, subscribe, unsubscribe) as asynchronous mtop POST calls
 * and turns each response into a numeric status. That status is dispatched back through
 * MessageManager by message id. The four public operations build the same kind of request from the
 * message's own mtop parameters and differ only in API name and log label. startRequest attaches
 * PowerMsgReporter and the callback, and MtopPMDefaultListener maps the mtop result to a code.
 */
package com.taobao.tao.messagekit.base.mtop;

import android.support.v4.util.ArrayMap;

import mtopsdk.mtop.common.ApiID;
import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.common.MtopFinishEvent;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.MtopBuilder;
import mtopsdk.mtop.util.ErrorConstant;

import org.json.JSONObject;

import unnamed.MessageLogger;
import unnamed.MessageManager;
import unnamed.MessagePackage;
import unnamed.PowerMsgReporter;

/**
 * Mtop业务接入管理类
 */

public class MtopBusinessManager {

    public MtopBusinessManager() {
    }

    /**
     * Returns true once the request is started, not when it succeeds, since the outcome arrives
     * later through the listener's dispatch. A null package starts nothing and returns false. A
     * message that yields no parameters is sent with no data.
     */
    public boolean queryCount(final MessagePackage messagePackage) {
        boolean success = false;
        if (messagePackage != null) {
            MtopRequest request = new MtopRequest();
            request.setApiName("mtop.taobao.powermsg.msg.count");
            request.setVersion("1.0");
            request.setNeedEcode(false);
            request.setNeedSession(false);

            JSONObject parameters = messagePackage.message.toMtopDataParams();
            if (parameters != null) {
                request.setData(parameters.toString());
            }
            startRequest(request, new MtopPMDefaultListener(messagePackage, "count"));
            success = true;
        }
        return success;
    }

    /**
     * Same flow as queryCount against the sendmsg API; its result code reaches the dispatcher
     * under the message id.
     */
    public boolean sendMessage(final MessagePackage messagePackage) {
        boolean success = false;

        if (messagePackage != null) {
            MtopRequest request = new MtopRequest();
            request.setApiName("mtop.taobao.powermsg.msg.sendmsg");
            request.setVersion("1.0");
            request.setNeedEcode(false);
            request.setNeedSession(false);

            JSONObject parameters = messagePackage.message.toMtopDataParams();
            if (parameters != null) {
                request.setData(parameters.toString());
            }

            startRequest(request, new MtopPMDefaultListener(messagePackage, "sendMsg"));
            success = true;
        }
        return success;
    }

    /**
     * Subscribing follows the same pattern, and true means only that the call was issued.
     */
    public boolean subscribe(final MessagePackage messagePackage) {
        boolean success = false;

        if (messagePackage != null) {
            MtopRequest request = new MtopRequest();
            request.setApiName("mtop.taobao.powermsg.msg.subscribe");
            request.setVersion("1.0");
            request.setNeedEcode(false);
            request.setNeedSession(false);

            JSONObject parameters = messagePackage.message.toMtopDataParams();
            if (parameters != null) {
                request.setData(parameters.toString());
            }

            startRequest(request, new MtopPMDefaultListener(messagePackage, "subscribe"));
            success = true;
        }
        return success;
    }

    public boolean unsubscribe(final MessagePackage messagePackage) {
        boolean success = false;

        if (messagePackage != null) {
            MtopRequest request = new MtopRequest();
            request.setApiName("mtop.taobao.powermsg.msg.unsubscribe");
            request.setVersion("1.0");
            request.setNeedEcode(false);
            request.setNeedSession(false);

            JSONObject parameters = messagePackage.message.toMtopDataParams();
            if (parameters != null) {
                request.setData(parameters.toString());
            }

            startRequest(request, new MtopPMDefaultListener(messagePackage, "unSubscribe"));
            success = true;
        }
        return success;
    }

    /**
     * Forces POST and registers the given listener before issuing the asynchronous call. The
     * returned ApiID identifies the call, and its result arrives only through the listener.
     */
    public ApiID startRequest(MtopRequest tNetRequest, MtopCallback.MtopFinishListener mtopFinishListener) {
        MtopBuilder builder = new MtopBuilder(tNetRequest, PowerMsgReporter.instance);
        builder.reqMethod(MethodEnum.POST).setConnectionTimeoutMilliSecond(40);
        builder.addListener(mtopFinishListener);
        return builder.asyncRequest();
    }

    /**
     * Keeps the package whose message id the result is dispatched under, and the operation label,
     * which is used only in logs.
     */
    class MtopPMDefaultListener implements MtopCallback.MtopFinishListener {

        private MessagePackage mPackage;
        private String mTypeStr;

        public MtopPMDefaultListener(MessagePackage mPackage, String typeStr) {
            this.mPackage = mPackage;
            mTypeStr = typeStr;
        }

        @Override
        public void onFinished(MtopFinishEvent mtopFinishEvent, Object o) {
            MtopResponse mtopResponse = mtopFinishEvent.getMtopResponse();

            // The code stays 2000 when the call failed and none of the mappings below applies, for
            // example a return code that is not an integer.
            int code = 2000;
            // The param map always carries parse_type 1, the message's header type and the
            // response data, whether or not the call succeeded.
            ArrayMap<String, Object> param = new ArrayMap<String, Object>();
            param.put("parse_type", 1);
            param.put("type", mPackage.message.header.type);
            param.put("body", mtopResponse.getDataJsonObject());
            if (mtopResponse.isApiSuccess()) {
                code = 1000;
                MessageLogger.info("MtopBusinessManager", mTypeStr, " by mtop success");
            } else {
                MessageLogger.info("MtopBusinessManager", mTypeStr, " by mtop failed: ", mtopResponse.getResponseCode(), mtopResponse.getRetCode(), mtopResponse.getRetMsg());

                // The checks run in order and the first match wins. Error code -2510 becomes
                // -3001, an API lock becomes 4001 and a network error becomes -3004. Any other
                // return code is used as the code itself when it parses as an integer, so a ret
                // code of "5001" dispatches 5001.
                if (-2510 == ErrorConstant.getIntErrCodeByStrErrorCode(mtopResponse.getRetCode())) {
                    code = -3001;
                } else if (ErrorConstant.isApiLockedResult(mtopResponse.getRetCode())) {
                    code = 4001;
                } else if (ErrorConstant.isNetworkError(mtopResponse.getRetCode())) {
                    code = -3004;
                } else {
                    try {
                        code = Integer.parseInt(mtopResponse.getRetCode());
                    } catch (Exception e) {
                        MessageLogger.error("MtopBusinessManager", e);
                    }
                }
            }

            MessageManager.getInstance().getDispatcher().dispatch(mPackage.message.header.messageId, code, param);

        }
    }
}
