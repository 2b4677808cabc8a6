/*
 * Exposes a getServerTime bridge action that finds the TimeService by its interface name and reads
 * the server time from it. The time is returned under the key "time", and UNKNOWN_ERROR is
 * returned when no such service is registered.
 */
package com.alipay.mobile.nebulax.integration.base.jsapi;

import com.alibaba.ariver.engine.api.bridge.extension.BridgeResponse;
import com.alibaba.ariver.kernel.api.annotation.ActionFilter;
import com.alibaba.ariver.kernel.api.annotation.AutoCallback;
import com.alibaba.ariver.kernel.api.extension.bridge.BridgeExtension;
import com.alibaba.ariver.kernel.api.security.Permission;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.common.TimeService;
import com.alipay.mobile.nebula.util.H5Utils;

public class ServerTimeBridgeExtension implements BridgeExtension {

    public static final String TAG = "AriverInt:ServerTimeBridgeExtension";

    /**
     * The returned BridgeResponse is the action's whole result; the extension keeps no state
     * between calls.
     */
    @ActionFilter
    @AutoCallback
    public BridgeResponse getServerTime() {
        TimeService timeService = (TimeService) H5Utils.findServiceByInterface(TimeService.class.getName());
        BridgeResponse response = null;
        RVLogger.d(TAG, "timeService == null" + (timeService == null));
        if (timeService != null) {
            long time = timeService.getServerTime(true);
            RVLogger.d(TAG, "time is " + time);
            JSONObject out = new JSONObject();
            out.put("time", time);
            // The value is the raw long that TimeService returned, sent as a number under "time".
            response = BridgeResponse.newValue("time", time);
        } else {
            response = BridgeResponse.UNKNOWN_ERROR;
        }
        return response;
    }

    @Override
    public void onInitialized() {

    }

    @Override
    public void onFinalized() {

    }

    @Override
    public Permission permit() {
        return null;
    }
}
