/*
 * Receives ACCS callbacks (bind, unbind, send results, responses, connection changes, anti-brush
 * results and pushed data) and turns each into one log line under the tag
 * MovieTLog.AccsTLogService. Every override first asks InstrumentAPI whether its own key string is
 * supported on the static $surgeonFlag. If it is, the call goes to that dispatcher with this and
 * all the arguments, and the logging body does not run. The class keeps no instance state, so no
 * callback depends on another having run first.
 */
package com.taobao.movie.android.common.accs;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.accs.base.TaoBaseService;

import unnamed.Logger4;

public class AccsTLogService extends TaoBaseService {
    /**
     * Each override passes its own distinct key, "1" to "8", with an argument array whose first
     * element is this, so the dispatcher can tell the calls apart.
     */
    private static transient ISurgeon $surgeonFlag;

    public AccsTLogService() { }

    @Override
    public void onAntiBrush(boolean result, ExtraInfo extraInfo) {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this, result, extraInfo});
        } else {
            Logger4.log("MovieTLog.AccsTLogService", "anti brush result:" + result);
        }
    }

    @Override
    public void onBind(String serviceId, int errorCode, ExtraInfo extraInfo) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, serviceId, errorCode, extraInfo});
        } else {
            Logger4.log("MovieTLog.AccsTLogService", "Service " + serviceId + " onBind, errcode:" + errorCode);
        }
    }

    @Override
    public void onConnected(TaoBaseService.ConnectInfo connectInfo) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this, connectInfo});
        } else {
            // Reads the public fields of connectInfo directly, so a non-null connectInfo is
            // expected.
            Logger4.log("MovieTLog.AccsTLogService", connectInfo.host + " isInapp:" + connectInfo.isInapp + " isCenterHost:" + connectInfo.isCenterHost);
        }
    }

    @Override
    public void onData(String serviceId, String userId, String dataId, byte[] data, ExtraInfo extraInfo) {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this, serviceId, userId, dataId, data, extraInfo});
        } else {
            // Ids are logged as given; a null serviceId, userId or dataId prints as the text null
            // through string concatenation.
            Logger4.log("MovieTLog.AccsTLogService", "onData serviceId=" + serviceId + ",userId=" + userId + ",dataId=" + dataId + ",msg=" + data);
            if (data != null) {
                // the decoded payload is not used by this service
                try {
                    new String(data, "utf-8");
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onDisconnected(TaoBaseService.ConnectInfo connectInfo) {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, connectInfo});
        } else {
            // Logs the same fields as onConnected plus errorCode and errordetail. There is no
            // space before errorCode, so it follows the isCenterHost value directly, as in
            // isCenterHost:trueerrorCode:.
            Logger4.log("MovieTLog.AccsTLogService", connectInfo.host + " isInapp:" + connectInfo.isInapp + " isCenterHost:" + connectInfo.isCenterHost + "errorCode:" + connectInfo.errorCode + " detail:" + connectInfo.errordetail);
        }
    }

    @Override
    public void onResponse(String serviceId, String dataId, int errorCode, byte[] response, ExtraInfo extraInfo) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, serviceId, dataId, errorCode, response, extraInfo});
        } else {
            // The response bytes are decoded with the platform default charset, and a null array
            // is written as the literal text null instead of throwing.
            Logger4.log("MovieTLog.AccsTLogService", "Service " + serviceId + " onResponse:" + (response == null ? "null" : new String(response)) + "errorCode:" + errorCode);
        }
    }

    @Override
    public void onSendData(String serviceId, String dataId, int errorCode, ExtraInfo extraInfo) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, serviceId, dataId, errorCode, extraInfo});
        } else {
            Logger4.log("MovieTLog.AccsTLogService", "Service " + serviceId + " onSendData:" + errorCode + " dataId:" + dataId);
        }
    }

    @Override
    public void onUnbind(String serviceId, int errorCode, ExtraInfo extraInfo) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, serviceId, errorCode, extraInfo});
        } else {
            // Only the fixed word onUnbind is logged; serviceId and errorCode are not included.
            Logger4.log("MovieTLog.AccsTLogService", "onUnbind");
        }
    }
}
