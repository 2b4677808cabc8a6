/*
 * Final step of a chooseDistrict request: it opens or updates the city picker with the prepared
 * fragment list. prepareData runs it directly when nothing is missing. If no CitySelectService can
 * be found, the request answers UNKNOWN_ERROR instead.
 */
package com.alipay.mobile.beehive.cityselect.impl;

import android.os.Bundle;

import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeResponse;
import com.alipay.mobile.beehive.cityselect.service.CitySelectService;
import com.alipay.mobile.beehive.cityselect.util.CityUtils;

import java.util.List;

class H5ChooseDistrictExtension$3 implements Runnable {
    final H5ChooseDistrictExtension extension;
    final BridgeCallback callback;
    final List cityFragments;

    H5ChooseDistrictExtension$3(H5ChooseDistrictExtension ext, BridgeCallback cb, List fragments) {
        extension = ext;
        callback = cb;
        cityFragments = fragments;
    }

    @Override
    public void run() {
        CitySelectService service = CityUtils.findCitySelectService();
        if (service == null) {
            callback.sendBridgeResponse(BridgeResponse.UNKNOWN_ERROR);
            return;
        }
        Bundle bizParam = new Bundle();
        // Every picker opened by this path is tagged with bizType "OpenAPI". The outcome is
        // handled by H5ChooseDistrictExtension$3$1.
        bizParam.putString("bizType", "OpenAPI");
        service.openOrUpdateCitySelectUI(cityFragments, bizParam, new H5ChooseDistrictExtension$3$1(this));
    }
}
