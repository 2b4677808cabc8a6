/*
 * Lets Weex script read A/B test configuration held by ABTestManager, either one entry by code or
 * all entries at once. Each method converts the manager's result with fastjson JSON.toJSON and
 * answers through the JS callback with "result" set to "success" plus the data, or to "failed"
 * when the conversion yields null. Every method first checks the static $ipChange and, when it is
 * set, forwards the call to its ipc$dispatch instead of running the body.
 */
package com.taobao.movie.android.common.weex.module;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.abtest.ABTestManager;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

public class TppABTestConfigModule extends WXModule {
    public static transient volatile IpChange $ipChange;
    private RegionExtService regionExtService;

    @JSMethod
    public void getABTestConfigByCode(String code, JSCallback callback) {
        IpChange ipChange = $ipChange;
        if(ipChange != null && (ipChange instanceof IpChange)){
            ipChange.ipc$dispatch("getABTestConfigByCode.(Ljava/lang/String;Lcom/taobao/weex/bridge/JSCallback;)V", new Object[]{this,code,callback});
        } else {
            JSONObject jo;
            // A code with no config gives null here, so the script receives only
            // {"result":"failed"}; a found config arrives under the key "config".
            Object data = JSON.toJSON(ABTestManager.getInstance().getConfigByCode(code));
            if(data == null){
                jo = new JSONObject();
                jo.put("result","failed");
                callback.invoke(jo);
            }else{
                jo = new JSONObject();
                jo.put("result","success");
                jo.put("config",data);
                callback.invoke(jo);
            }
        }


    }

    @JSMethod
    public void getAllABTestConfigs(JSCallback callback) {
        IpChange ipChange = $ipChange;
        if(ipChange != null && (ipChange instanceof IpChange)){
            ipChange.ipc$dispatch("getAllABTestConfigs.(Lcom/taobao/weex/bridge/JSCallback;)V", new Object[]{this,callback});
        } else {
            JSONObject jo;
            // All configs come back under "configs", plural, unlike the single lookup above.
            Object data = JSON.toJSON(ABTestManager.getInstance().getAllConfigs());
            if(data == null){
                jo = new JSONObject();
                jo.put("result","failed");
                callback.invoke(jo);
            }else{
                jo = new JSONObject();
                jo.put("result","success");
                jo.put("configs",data);
                callback.invoke(jo);
            }


        }

    }
}
