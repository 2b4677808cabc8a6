/*
 * Passes a string parameter from an event to a native service that is looked up by class name and
 * type. The class comes from androidClass, or from class when androidClass is empty. The lookup
 * yields a service only when the returned object is a UniResultActionService. The event always
 * answers with an empty string.
 */
package com.alipay.android.msp.drivers.stores.store.events;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.birdnest.api.UniResultActionService;
import com.alipay.android.msp.drivers.actions.EventAction;
import com.alipay.android.msp.drivers.stores.store.LocalEventStore;
import com.alipay.android.msp.plugin.manager.PhoneCashierMspEngine;
import com.alipay.android.msp.utils.LogUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public class NativeInvokeStore extends LocalEventStore {
    /**
     * Set on every call before the lookup, because getCommonService reads the type from this field
     * and does not take it as an argument.
     */
    private String type;
    private UniResultActionService mUniResultActionService;

    public NativeInvokeStore(int bizId) {
        super(bizId);
    }

    @Override
    @Nullable
    public String onMspAction(EventAction eventAction, EventAction.MspEvent mspEvent) {

        JSONObject actionParams = mspEvent.getActionParamsJson();

        String service = actionParams.getString("androidClass");
        if (TextUtils.isEmpty(service)) {
            service = actionParams.getString("class");
        }

        String method = actionParams.getString("method");
        String data = actionParams.getString("param");
        type = actionParams.getString("type");
        // The lookup and the call run only while no service is cached; once a service is found,
        // later events on this store skip both the lookup and setData.
        if (mUniResultActionService == null) {
            mUniResultActionService = getCommonService(service);

            if (mUniResultActionService != null) {
                LogUtil.record(1, "NativeInvokeStore:onMspAction", "uniResultActionService != null");
                // A null method maps to the empty string so the switch does not throw; every
                // method name ends in setData.
                switch (method == null ? "" : method) {
                    case "setData":
                        mUniResultActionService.setData(data);
                        break;
                    default:
                        mUniResultActionService.setData(data);
                }
            }
        }
        return "";
    }

    private UniResultActionService getCommonService(String aClass) {
        UniResultActionService uniResultActionService = null;

        LoggerFactory.getTraceLogger().debug("msp", "getCommonService : " + aClass);

        Object obj = PhoneCashierMspEngine.getMspUtils().findUniService(aClass, type);

        if (obj instanceof UniResultActionService) {
            uniResultActionService = (UniResultActionService) obj;
        }

        if (uniResultActionService == null) {
            LoggerFactory.getTraceLogger().debug("msp", "getCommonService : null");
        }

        return uniResultActionService;
    }

}
