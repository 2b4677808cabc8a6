/*
 * Handles ACCS callbacks. Lifecycle and connection events are reported through
 * AccsInitHelper.sendAccsDebugEvent, and anti-brush results go to Logger4. In onData the payload
 * bytes are decoded as UTF-8 and parsed as a JSON array of ImMsgInfoModel into an ImAccsMsgsModel,
 * which is handed to the SyncDispatcher looked up with the application context. In every override,
 * InstrumentAPI.support on $surgeonFlag with a per-method key decides whether the call is
 * forwarded to that dispatcher instead of running the local body.
 */
package com.taobao.movie.android.common.accs;

import com.alibaba.fastjson.JSON;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.accs.base.TaoBaseService;
import com.taobao.movie.android.integration.oscar.model.ImAccsMsgsModel;
import com.taobao.movie.android.integration.oscar.model.ImMsgInfoModel;

import unnamed.Logger4;
import unnamed.SyncDispatcher;

public class ChatAccsService extends TaoBaseService {
    /**
     * Static and shared by all instances; the keys "1" to "8" identify the eight overrides in the
     * dispatched argument arrays.
     */
    private static transient ISurgeon $surgeonFlag;

    @Override
    public void onBind(String serviceId, int errorCode, ExtraInfo extraInfo) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, serviceId, errorCode, extraInfo});
        } else {
            AccsInitHelper.sendAccsDebugEvent("Service " + serviceId + " onBind, errcode:" + errorCode);
        }
    }

    @Override
    public void onUnbind(String serviceId, int errorCode, ExtraInfo extraInfo) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, serviceId, errorCode, extraInfo});
        } else {
            AccsInitHelper.sendAccsDebugEvent("Service " + serviceId + " onUnbind, errcode:" + errorCode);
        }
    }

    @Override
    public void onSendData(String serviceId, String dataId, int errorCode, ExtraInfo extraInfo) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, serviceId, dataId, errorCode, extraInfo});
        } else {
            AccsInitHelper.sendAccsDebugEvent("Service " + serviceId + " onSendData:" + errorCode + " dataId:" + dataId);
        }
    }

    @Override
    public void onResponse(String serviceId, String userId, int errorCode, byte[] userInfo, ExtraInfo extraInfo) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, serviceId, userId, errorCode, userInfo, extraInfo});
        } else {
            // userInfo is decoded with the platform default charset, and a null array prints as
            // the text null.
            AccsInitHelper.sendAccsDebugEvent("Service " + serviceId + " onResponse:" + (userInfo == null ? "null" : new String(userInfo)) + "errorCode:" + errorCode);
        }
    }

    @Override
    public void onConnected(ConnectInfo connectInfo) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this, connectInfo});
        } else {
            AccsInitHelper.sendAccsDebugEvent(connectInfo.host + " isInapp:" + connectInfo.isInapp + " isCenterHost:" + connectInfo.isCenterHost);
        }
    }

    @Override
    public void onDisconnected(ConnectInfo connectInfo) {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, connectInfo});
        } else {
            // There is no space before errorCode, so it follows the isCenterHost value directly in
            // the event text.
            AccsInitHelper.sendAccsDebugEvent(connectInfo.host + " isInapp:" + connectInfo.isInapp + " isCenterHost:" + connectInfo.isCenterHost + "errorCode:" + connectInfo.errorCode+" detail:"+connectInfo.errordetail);
        }
    }

    @Override
    public void onAntiBrush(boolean result,ExtraInfo extraInfo) {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this, result,extraInfo});
        } else {
            // Unlike the other callbacks, this one is logged through Logger4 rather than sent as a
            // debug event.
            Logger4.log("ChatAccsService", "anti brush result:" + result);
        }
    }

    @Override
    public void onData(String serviceId, String userId, String msgid, byte[] userInfo, ExtraInfo extraInfo) {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this, serviceId, userId, msgid, userInfo, extraInfo});
        } else {
            AccsInitHelper.sendAccsDebugEvent("onData serviceId=" + serviceId + ",userId=" + userId + ",dataId=" + msgid + ",msg=" + userInfo);
            // Stays null when there is no payload or when UTF-8 decoding throws, and a null msg
            // skips all further processing.
            String msg = null;
            if (userInfo != null) {
                try {
                    msg = new String(userInfo, "utf-8");
                } catch (Exception e) {
                }
                if (msg != null) {
                    // Created before parsing, so the null check below still has a model to inspect
                    // even when parsing fails.
                    ImAccsMsgsModel model = new ImAccsMsgsModel();
                    try {
                        // Maps the JSON array text to a list of ImMsgInfoModel; any exception is
                        // logged under ChatAccsService and not rethrown.
                        model.accsMsgs = JSON.parseArray(msg, ImMsgInfoModel.class);
                    }catch (Exception e){
                        Logger4.logError("ChatAccsService",e);
                    }
                    // After a failed parse, accsMsgs holds whatever ImAccsMsgsModel set at
                    // construction, so whether anything is dispatched then depends on that class's
                    // default.
                    if (model.accsMsgs!=null){
                        // The dispatcher is looked up through the application context for each
                        // message rather than held in a field.
                        SyncDispatcher.getInstance(this.getApplication().getApplicationContext()).onImMsgs(model);
                    }
                }
            }
        }
    }
}
