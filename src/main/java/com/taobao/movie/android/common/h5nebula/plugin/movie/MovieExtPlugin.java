/*
 * Answers two page queries with data from the host app. getClientInfo is answered at once with app
 * version, ttid, OS name and version, device id, user id and, when known, the user's city.
 * getLocation starts an asynchronous region lookup and replies from its callback, so that result
 * arrives later. Each reply goes through the bridge context of the calling event.
 */
package com.taobao.movie.android.common.h5nebula.plugin.movie;

import unnamed.ServiceLocator;
import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.pnf.dex2jar2;
import com.taobao.movie.android.common.location.LocationFactory;
import com.taobao.movie.android.common.location.LocationInfo;
import com.taobao.movie.android.common.location.listener.LocateRegionListener;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.util.DeviceUtil;
import com.taobao.movie.shawshank.service.ShawshankServiceManager;

import unnamed.UserInfo;

/**
 * Movie H5 ext plugin
 */
public class MovieExtPlugin extends H5SimplePlugin {

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction("getLocation");
        filter.addAction("getClientInfo");
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        String action = event.getAction();
        if ("getClientInfo".equals(action)) {
            sendClientInfo(bridgeContext);
        } else if ("getLocation".equals(action)) {
            requestLocation(bridgeContext);
        } else {
            // Any other action is reported as not handled.
            return false;
        }
        return true;
    }

    /**
     * 向页面返回客户端信息
     */
    private void sendClientInfo(final H5BridgeContext bridgeContext) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        JSONObject clientInfo = new JSONObject();
        clientInfo.put("client.version", MovieAppInfo.getInstance().getAppVersion());
        clientInfo.put("client.ttid", MovieAppInfo.getInstance().getTtid());
        clientInfo.put("os.name", "Android");
        clientInfo.put("os.version", Build.VERSION.RELEASE);
        clientInfo.put("device.id", DeviceUtil.getDeviceId2(MovieAppInfo.getInstance().getContext()));
        UserInfo loginInfo = LoginHelper.getLoginInfo();
        // A logged-out user gets an empty uid rather than a missing key.
        clientInfo.put("client.uid", loginInfo == null ? "" : loginInfo.userId);
        // The city keys are left out entirely when no region is stored, so the page must treat
        // them as optional.
        RegionMo region = queryUserRegion();
        if (region != null) {
            clientInfo.put("client.citycode", region.cityCode);
            clientInfo.put("client.cityname", region.regionName);
        }
        bridgeContext.sendBridgeResult(clientInfo);
    }

    private RegionMo queryUserRegion() {
        // Looks the service up by its class name and casts it; the region it returns may be null,
        // which sendClientInfo handles.
        return ((RegionExtService) ServiceLocator.getService(RegionExtService.class.getName())).getUserRegion();
    }

    /**
     * 请求定位
     */
    private void requestLocation(final H5BridgeContext bridgeContext) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // The listener holds the bridge context until one of its callbacks fires; each callback
        // sends exactly one result.
        LocationFactory.getLocationInterface().startLocationRegion(new LocateRegionListener() {
            @Override
            public void onRegionSuccess(LocationInfo info) {
                dex2jar2.b(dex2jar2.a() ? 1 : 0);
                JSONObject obj = new JSONObject();
                obj.put("citycode", info.cityId);
                obj.put("city", info.cityName);
                obj.put("latitude", info.latitude);
                obj.put("longitude", info.longitude);
                bridgeContext.sendBridgeResult(obj);
            }

            @Override
            public void onFailed(boolean b) {
                dex2jar2.b(dex2jar2.a() ? 1 : 0);
                // The failure reply keeps the same four keys, with empty city values and zero
                // coordinates, so the page reads one shape either way; the listener's flag is not
                // used.
                JSONObject obj = new JSONObject();
                obj.put("citycode", "");
                obj.put("city", "");
                obj.put("latitude", 0);
                obj.put("longitude", 0);
                bridgeContext.sendBridgeResult(obj);
            }
        });
    }
}
