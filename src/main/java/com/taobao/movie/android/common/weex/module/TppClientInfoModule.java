/*
 * Gives Weex script facts about the running app and device: version, ttid, OS, device id, user id
 * and the user's region, the app environment, and a fixed icon-font location. Each method builds a
 * flat fastjson JSONObject with "result" set to "success" and hands it to the JS callback. The
 * region comes from a RegionExtService that getRegionMo creates on first use and keeps in a field
 * for later calls. Every method first checks the static $ipChange and, when it is set, forwards
 * the call to its ipc$dispatch instead of running the body.
 */
package com.taobao.movie.android.common.weex.module;

import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.common.login.LoginManager;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.android.utils.DeviceUtils;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

public class TppClientInfoModule extends WXModule {
    public static transient volatile IpChange $ipChange;
    /**
     * Created lazily by getRegionMo, so it stays null until getClientInfo first runs.
     */
    private RegionExtService regionExtService;


    @JSMethod
    public void getClientInfo(JSCallback callback) {
        IpChange ipChange = $ipChange;
        if(ipChange != null && (ipChange instanceof IpChange)){
            ipChange.ipc$dispatch("getClientInfo.(Lcom/taobao/weex/bridge/JSCallback;)V", new Object[]{this, callback});
        } else {
            JSONObject jo = new JSONObject();
            jo.put("result", "success");
            // Keys such as "client.version" are single flat keys that contain a dot, not nested
            // objects, so script must read them as jo["client.version"].
            jo.put("client.version", MovieAppInfo.getInstance().getAppVersion());
            jo.put("client.ttid", MovieAppInfo.getInstance().getTtid());
            jo.put("os.name", "Android");
            jo.put("os.version", Build.VERSION.RELEASE);
            jo.put("device.id", DeviceUtils.getDeviceId(MovieAppInfo.getInstance().getContext()));
            jo.put("client.uid", LoginManager.getInstance().userId);

            // City code and city name both come from the same RegionMo, fetched once per call.
            RegionMo regionMo = getRegionMo();
            jo.put("client.citycode", regionMo.cityCode);
            jo.put("client.cityname", regionMo.regionName);
            callback.invoke(jo);
        }

    }

    @JSMethod
    public void getClientEnv(JSCallback callback) {
        IpChange ipChange = $ipChange;
        if(ipChange != null && (ipChange instanceof IpChange)){
            ipChange.ipc$dispatch("getClientEnv.(Lcom/taobao/weex/bridge/JSCallback;)V", new Object[]{this, callback});
        } else {
            JSONObject jo = new JSONObject();
            jo.put("result", "success");
            jo.put("env", MovieAppInfo.getInstance().getEnv().toString());
            callback.invoke(jo);
        }

    }

    private RegionMo getRegionMo(){
        IpChange ipChange = $ipChange;
        if(ipChange != null && (ipChange instanceof IpChange)){
            return (RegionMo) ipChange.ipc$dispatch("getRegionMo.()Lcom/taobao/movie/android/integration/model/RegionMo;", new Object[]{this});
        } else{
            // Only the first call builds a RegionExtServiceImpl; later calls reuse that instance.
            if (regionExtService == null) {
                regionExtService = new RegionExtServiceImpl();
            }
            return regionExtService.getUserRegion();
        }

    }

    @JSMethod
    public void iconfontUrl(JSCallback callback) {
        IpChange ipChange = $ipChange;
        if(ipChange != null && (ipChange instanceof IpChange)){
            ipChange.ipc$dispatch("iconfontUrl.(Lcom/taobao/weex/bridge/JSCallback;)V", new Object[]{this, callback});
        } else {
            JSONObject jo = new JSONObject();
            jo.put("result", "success");
            jo.put("data", "local:/iconfont.ttf");
            // Unlike getClientInfo and getClientEnv, this reply goes through doInvoke, so a null
            // callback is skipped instead of being invoked.
            doInvoke(callback, jo);
        }

    }

    private void doInvoke(JSCallback callback, Object data) {
        IpChange ipChange = $ipChange;
        if(ipChange != null && (ipChange instanceof IpChange)){
            ipChange.ipc$dispatch("doInvoke.(Lcom/taobao/weex/bridge/JSCallback;Ljava/lang/Object;)V", new Object[]{this, callback, data});
        } else {
            if(callback != null){
                callback.invoke(data);
            }
        }
    }


}
