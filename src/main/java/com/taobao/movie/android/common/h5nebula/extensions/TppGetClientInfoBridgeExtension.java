/*
 * Overrides the parent bridge extension's getClientInfo to build a fresh flat JSON object of
 * client details on each call. It fills app version and ttid, OS name and release, device id,
 * model and device name, then the current user id after refreshing login state, and finally the
 * city code and name from the region service when a region is known.
 */
package com.taobao.movie.android.common.h5nebula.extensions;

import android.os.Build;

import com.alibaba.ariver.jsapi.GetClientInfoBridgeExtension;
import com.alibaba.fastjson.JSONObject;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.android.utils.DeviceUtils;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.UserInfo;

import unnamed.ServiceLocator;

public class TppGetClientInfoBridgeExtension extends GetClientInfoBridgeExtension {
    /**
     * Keys are flat dotted strings, not nested objects, so readers must use these exact names.
     */
    private static final String CLIENT_VERSION = "client.version";
    private static final String CLIENT_TTID = "client.ttid";
    private static final String CLIENT_UID = "client.uid";
    private static final String DEVIDE = "device";
    private static final String CITY_CODE = "client.citycode";
    private static final String CITY_NAME = "client.cityname";
    private static final String OS_NAME = "os.name";
    private static final String OS_VERSION = "os.version";
    private static final String IEMI = "device.id";
    private static final String MODEL = "model";

    @Override
    public JSONObject getClientInfo() {
        if (AndroidInstantRuntime.support($ipChange, "26678")) {
            return (JSONObject) $ipChange.ipc$dispatch("26678", new Object[]{this});
        }
        JSONObject res = new JSONObject();
        res.put(CLIENT_VERSION, MovieAppInfo.getInstance().getVersion());
        res.put(CLIENT_TTID, MovieAppInfo.getInstance().getTtid());
        res.put(OS_NAME, "Android");
        res.put(OS_VERSION, Build.VERSION.RELEASE);
        res.put(IEMI, DeviceUtils.getDeviceId());
        res.put(MODEL, Build.MODEL);
        res.put(DEVIDE, Build.DEVICE);
        LoginHelper.refresh();
        UserInfo userInfo = LoginHelper.getUserInfo();
        // Without user info the uid is an empty string rather than a missing key.
        res.put(CLIENT_UID, userInfo==null?"":userInfo.userId);
        RegionMo regionMo = getUserRegion();
        // Both city keys are left out entirely when the region service returns null.
        if (regionMo!=null){
            res.put(CITY_CODE,regionMo.cityCode);
            res.put(CITY_NAME,regionMo.regionName);
        }
        return res;
    }

    private RegionMo getUserRegion(){
        if (AndroidInstantRuntime.support($ipChange, "26679")) {
            return (RegionMo) $ipChange.ipc$dispatch("26679", new Object[]{this});
        }
        // The service is looked up by class name on every call and used without a null check.
        RegionExtService regionExtService = (RegionExtService) ServiceLocator.get(RegionExtService.class.getName());
        return regionExtService.getUserRegion();
    }

    private static transient IpChange $ipChange;
}
