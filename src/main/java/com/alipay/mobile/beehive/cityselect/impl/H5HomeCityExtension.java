/*
 * Bridge API that returns the home city currently chosen in the launcher as a JSON object. It
 * looks up HomeCityPickerService, rejects the call when the service is missing, the city view is
 * hidden, or no city is set, and copies the city fields into the result. District fields are added
 * only when HomeCityConfig enables them. A full city name is added when the stored info has one;
 * otherwise, if the caller asked for it, one asynchronous query by city code is made before
 * answering.
 */
package com.alipay.mobile.beehive.cityselect.impl;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.alibaba.ariver.commonability.map.api.log.MapLoggerFactory;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeResponse;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingApiContext;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingCallback;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingRequest;
import com.alibaba.ariver.engine.api.bridge.model.ApiContext;
import com.alibaba.ariver.kernel.api.annotation.ActionFilter;
import com.alibaba.ariver.kernel.api.annotation.Remote;
import com.alibaba.ariver.kernel.api.extension.bridge.SimpleBridgeExtension;
import com.alibaba.ariver.kernel.common.utils.JSONUtils;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.city.cfg.HomeCityConfig;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.openplatform.biz.city.HomeCityInfo;
import com.alipay.mobile.openplatform.biz.city.HomeCityPickerService;

/**
 * 获取城市信息;
 */
@Keep
public class H5HomeCityExtension extends SimpleBridgeExtension {

    public static final String ACTION_GET_MAIN_SELECTED_CITY = "getMainSelectedCity";

    /**
     * The error code that home city is not exists;
     */
    private static final int ERROR_NO_DATA = 10001;

    /** The error code that home city view has been hidden; **/
    private static final int ERROR_HIDDEN = 10002;

    @ActionFilter(ACTION_GET_MAIN_SELECTED_CITY)
    @Remote
    public void getMainSelectedCity(@BindingApiContext ApiContext apiContext, @BindingRequest JSONObject params, @BindingCallback final BridgeCallback callback) {

        // Logs the call against the calling page's activity and app id before any checks, so
        // rejected calls are logged too.
        MapLoggerFactory.getBusinessLogger()
                .logJsApiCall(apiContext.getActivity(), apiContext.getAppId(), "getMainSelectedCity");

        HomeCityPickerService homeCityService = (HomeCityPickerService) LauncherApplicationAgent.getInstance().
                getMicroApplicationContext().findServiceByInterface(HomeCityPickerService.class.getName());
        // The service may be missing from the micro-application context; the generic error is used
        // because no specific code exists for that case.
        if (homeCityService == null) {
            callback.sendBridgeResponse(BridgeResponse.UNKNOWN_ERROR);
            return;
        }

        // The hidden check comes before reading the city, so a hidden view returns 10002 even when
        // a city is stored.
        if (homeCityService.isHomeCityViewHidden()) {
            callback.sendBridgeResponse(BridgeResponse.newError(ERROR_HIDDEN, "hidden"));
            return;
        }

        final HomeCityInfo homeCityInfo = homeCityService.getCurrentCity();
        if (homeCityInfo == null) {
            callback.sendBridgeResponse(BridgeResponse.newError(ERROR_NO_DATA, "no data"));
            return;
        }

        final JSONObject object = new JSONObject();
        object.put("name", homeCityInfo.name);
        object.put("code", homeCityInfo.code);
        object.put("chineseMainLand", homeCityInfo.isMainLand);
        object.put("isManualSelected", homeCityInfo.isManualSelected);
        object.put("settingTime", homeCityInfo.selectedTime);
        // The districtCode, districtName and isMarketingDistrict keys are absent, not null, when
        // the home district feature is off.
        if (HomeCityConfig.INSTANCE.isHomeDistrictEnabled()) {
            object.put("districtCode", homeCityInfo.districtCode);
            object.put("districtName", homeCityInfo.districtName);
            object.put("isMarketingDistrict", homeCityInfo.isMarketingDistrict);
        }

        // A stored full name answers at once and skips the needFullName flag and the remote query.
        if (!TextUtils.isEmpty(homeCityInfo.fullName)) {
            object.put("fullName", homeCityInfo.fullName);
            callback.sendJSONResponse(object);
            return;
        }

        // needFullName defaults to false, so a call without that flag answers right away without a
        // fullName key.
        if (!JSONUtils.getBoolean(params, "needFullName", false)) {
            callback.sendJSONResponse(object);
            return;
        }

        // Asynchronous lookup by city code. The result is sent whether or not the query returns a
        // full name, so the caller always gets exactly one reply.
        homeCityService.queryCityInfo(homeCityInfo.code, new HomeCityPickerService.QueryCityCallback() {
            @Override
            public void callback(HomeCityInfo homeCityInfo) {
                // This parameter shadows the outer homeCityInfo; only its fullName is used, and
                // the other fields already in the object keep the values of the current city.
                if (homeCityInfo != null && !TextUtils.isEmpty(homeCityInfo.fullName)) {
                    object.put("fullName", homeCityInfo.fullName);
                }
                callback.sendJSONResponse(object);
            }
        });

    }

}
