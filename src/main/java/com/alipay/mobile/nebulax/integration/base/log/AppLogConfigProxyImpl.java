/*
 * Supplies log-filtering settings read from remote config. The constructor parses one JSON config
 * and registers a listener that replaces the parsed object on every change, so getters always read
 * the latest value. Four ignore lists and the length limit come from that object; two more lists
 * come from a separate process-tags config fetched on each call. getCurrentEnv derives an
 * environment label from the gateway URL.
 */
package com.alipay.mobile.nebulax.integration.base.log;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.log.AppLogConfigProxy;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.utils.JSONUtils;
import com.alibaba.ariver.kernel.common.utils.ProcessUtils;
import com.alibaba.ariver.kernel.common.utils.RVKernelUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.transport.utils.ReadSettingServerUrl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class AppLogConfigProxyImpl implements AppLogConfigProxy {


    /**
     * Replaced wholesale by the change listener; getters read the field directly without locking.
     */
    JSONObject logConfig = null;
    
    
    public AppLogConfigProxyImpl() {
        // The empty default is parsed like any other value; on later changes the listener
        // overwrites the field with the newly parsed object.
        String configVal = RVProxy.get(RVConfigService.class).getConfig("h5_devicelogConfig", "", new RVConfigService.OnConfigChangeListener() {
            @Override
            public void onChange(String s) {
                logConfig = JSONUtils.parseObject(s);
            }
        });
        // Parsed after the listener is registered, so the constructor's assignment can overwrite a
        // change delivered during registration.
        logConfig = JSONUtils.parseObject(configVal);
    }
    
    @Override
    public Set<String> getIgnoreAPIList() {
        return parseStringSet(getLogConfig(), "ignoreAPIs");
    }

    @Override
    public Set<String> getIgnoreInputAPIList() {
        return parseStringSet(getLogConfig(), "ignoreInputAPIs");
    }

    @Override
    public Set<String> getIgnoreOutputAPIList() {
        return parseStringSet(getLogConfig(), "ignoreOutputAPIs");
    }

    @Override
    public Set<String> getIgnoreEventList() {
        return parseStringSet(getLogConfig(), "ignoreEvents");
    }

    @Override
    public Set<String> getIgnoreErrorResourceHostList() {
        // Fetched fresh on every call rather than cached, so edits to that config show up on the
        // next read.
        JSONObject processTags = getProcessTagsConfig();
        return parseStringSet(processTags, "resource");
    }

    @Override
    public Set<String> getErrorIgnoreAPIList() {
        JSONObject processTags = getProcessTagsConfig();
        return parseStringSet(processTags, "api");
    }

    @Override
    public int getAPILengthLimit() {
        // Falls back to 2000 when the key is absent.
        return JSONUtils.getInt(getLogConfig(), "lengthLimit", 2000);
    }

    @Override
    public String getCurrentEnv() {
        Context context = ProcessUtils.getContext();
        // Without a context or a gateway URL the environment is reported as "unknown".
        if (context == null) {
            return "unknown";
        }
        String gwfUrl = ReadSettingServerUrl.getInstance().getGWFURL(context);
        if (TextUtils.isEmpty(gwfUrl)) {
            return "unknown";
        }
        boolean isDebugVersion = RVKernelUtils.isDebug();
        // Only debug builds inspect URL substrings, and two different substrings both map to
        // main_dev; a release build, or a debug build whose URL matches none, returns main_online.
        if (isDebugVersion) {
            if (gwfUrl.contains("mobilegw.aaa.")) {
                return "main_dev";
            } else if (gwfUrl.contains("mobilegw.test.")) {
                return "main_sit";
            } else if (gwfUrl.contains("mobilegwpre.")) {
                return "main_pre";
            } else if (gwfUrl.contains("mobilegw.stable.")) {
                return "main_dev";
            }
        }
        return "main_online";
    }

    private static JSONObject getProcessTagsConfig() {
        return RVProxy.get(RVConfigService.class).getConfigJSONObject("h5_processTagsConfig");
    }

    /**
     * A null object gives an immutable empty set; otherwise a new mutable set is filled, skipping
     * null elements and converting others with toString, so a number 5 becomes "5". On an
     * exception the error is logged and whatever was collected so far is returned.
     */
    private static Set<String> parseStringSet(JSONObject jo, String keyName){
        if(jo == null){
            return Collections.emptySet();
        }
        Set<String> ret = new HashSet<>();
        try {
            JSONArray ja = JSONUtils.getJSONArray(jo, keyName, null);
            if (ja != null) {
                for (Object o : ja) {
                    if (o != null)
                        ret.add(o.toString());
                }
            }
        } catch (Exception e) {
            RVLogger.e("NebulaX.AriverIntAppLogConfigProxyImpl","parseArrayToSet error ", e);
        }
        return ret;
    }

    private JSONObject getLogConfig() {
        return logConfig;
    }
}
