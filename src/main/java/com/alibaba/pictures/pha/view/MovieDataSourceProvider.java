/*
 * Extends the PHA data source provider with two things: the "ttid" and "utdid" variables, and
 * security factors gathered at construction. When security parameter entries are given, the
 * constructor obtains and initializes a security component once. For each entry of type
 * "securityguard" that has a key and params, it runs the params through a TemplateParser with this
 * provider and converts known fields to typed values. It then adds defaults and the app key, asks
 * the component for a factor map and stores that map under the entry's key. c later reads factors
 * by entry key and factor name and falls back to the parent when a factor is absent. Errors are
 * logged, not thrown.
 */
package com.alibaba.pictures.pha.view;

import android.net.Uri;
import android.taobao.windvane.config.GlobalConfig;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.middletier.IUnifiedSecurityComponent;
import com.ta.utdid2.device.UTDevice;
import com.taobao.pha.core.PHASDK;
import com.taobao.pha.core.utils.DataSourceProvider;
import com.taobao.pha.core.utils.LogUtils;
import com.taobao.pha.core.utils.TemplateParser;
import com.taobao.wireless.security.sdk.SecurityGuardManager;

import java.util.HashMap;
import java.util.Map;

public class MovieDataSourceProvider extends DataSourceProvider {
    private static transient ISurgeon $surgeonFlag;

    public MovieDataSourceProvider(@NonNull Uri uri, @NonNull JSONObject query, @Nullable JSONArray securityParameters) {
        super(uri, query);
        // With null or empty parameters securityFactors stays null, and c then always defers to
        // the parent.
        if (securityParameters != null && securityParameters.size() > 0) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, securityParameters});
                return;
            }
            // The map is created before the component is fetched, so an early return below leaves
            // it empty rather than null.
            securityFactors = new HashMap(securityParameters.size());
            IUnifiedSecurityComponent securityComponent = null;
            long t1 = System.currentTimeMillis();
            try {
                securityComponent = SecurityGuardManager.getInstance(PHASDK.c()).getInterface(IUnifiedSecurityComponent.class);
                Map<String, Object> securityInitParams = new HashMap<>();
                securityInitParams.put("authCode", "");
                // An exception from init is only logged; if getInterface had already returned a
                // component, the loop below still runs with it. Only a null component stops factor
                // collection.
                securityComponent.init(securityInitParams);
            } catch (Exception e) {
                LogUtils.c("MovieDataSourceProvider", "fail to init IUnifiedSecurityComponent");
            }
            long t2 = System.currentTimeMillis();
            LogUtils.c("MovieDataSourceProvider", "init securityComponent cost " + (t2 - t1) + "ms.");
            if (securityComponent == null) {
                return;
            }

            for (Object securityParamObj : securityParameters) {
                // Entries that are not objects, and entries of any other type, are skipped without
                // logging.
                if (! (securityParamObj instanceof JSONObject)) {
                    continue;
                }
                JSONObject securityParam = (JSONObject) securityParamObj;
                String type = securityParam.getString("type");
                if (!TextUtils.equals(type, "securityguard")) {
                    continue;
                }
                JSONObject params = securityParam.getJSONObject("params");
                String key = securityParam.getString("key");
                if (params == null || TextUtils.isEmpty(key)) {
                    LogUtils.c("MovieDataSourceProvider", "key or params is empty");
                    continue;
                }

                TemplateParser parser = new TemplateParser();
                params = parser.g(params, this);
                Map<String, Object> map = new HashMap<>();
                try {
                    for (String currentKey : params.keySet()) {
                        if (TextUtils.isEmpty(currentKey)) {
                            continue;
                        }
                        if ("bizId".equals(currentKey) || "env".equals(currentKey)) {
                            // bizId and env must be numeric strings, for example "1" becomes 1. A
                            // non-numeric value throws, and the catch below abandons the remaining
                            // keys, but the partly filled map is still sent.
                            map.put(currentKey, Integer.parseInt(params.getString(currentKey)));
                        } else if ("useWua".equals(currentKey)) {
                            // Boolean.valueOf yields true only for "true" in any case; any other
                            // text, or null, gives false.
                            map.put(currentKey, Boolean.valueOf(params.getString(currentKey)));
                        } else if ("extendParas".equals(currentKey)) {
                            map.put(currentKey, new HashMap(params.getJSONObject(currentKey)));
                        } else {
                            map.put(currentKey, params.get(currentKey));
                        }
                    }
                } catch (Exception e) {
                    LogUtils.c("MovieDataSourceProvider", "parsing value error: " + e.toString());
                }

                // useWua defaults to true when params omit it, and also when parsing stopped
                // before reaching it.
                if (!map.containsKey("useWua")) {
                    map.put("useWua", true);
                }
                // appkey is always overwritten, even if params supplied one.
                map.put("appkey", GlobalConfig.l().b());

                long t3 = System.currentTimeMillis();
                try {
                    Map<String, String> factors = securityComponent.getSecurityFactors(map);
                    // A later entry with the same key replaces the factors of an earlier one. Only
                    // SecException is caught here.
                    securityFactors.put(key, factors);
                } catch (SecException e) {
                    LogUtils.c("MovieDataSourceProvider", "received an exception when getSecurityFactors: errorCode=" + e.getErrorCode());
                }
                long t4 = System.currentTimeMillis();
                LogUtils.c("MovieDataSourceProvider", "getSecurityFactors cost " + (t4 - t3));
            }
        }
    }

    private Map<String, Map<String, String>> securityFactors;

    @Override
    protected String b(String variable) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{this, variable});
        }
        // Both values are fetched on each call rather than cached. All other variables go to the
        // parent.
        if ("ttid".equals(variable)) {
            return GlobalConfig.l().n();
        } else if ("utdid".equals(variable)) {
            return UTDevice.getUtdid(PHASDK.c());
        } else {
            return super.b(variable);
        }
    }

    @Override
    protected String c(String securityParamKey, String securityFactorKey) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this, securityParamKey, securityFactorKey});
        }
        Map<String, Map<String, String>> securityFactors = this.securityFactors;
        if (securityFactors != null) {
            // A factor is returned only when factors exist, the entry key is known and the factor
            // name is present; any miss falls through to the parent.
            Map<String, String> currentSecurityFactors = securityFactors.get(securityParamKey);
            if (currentSecurityFactors != null) {
                String factor = currentSecurityFactors.get(securityFactorKey);
                if (factor != null) {
                    return factor;
                }
            }
        }
        return super.c(securityParamKey, securityFactorKey);
    }
}
