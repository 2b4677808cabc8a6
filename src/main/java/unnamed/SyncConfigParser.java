/*
 * Turns a JSON object whose top-level keys are config keys into a list with one SyncConfig per
 * key. Each member object is read with optString, and only non-empty values overwrite the
 * SyncConfig defaults. Comma-separated business-id strings become arrays after their spaces are
 * removed. Any JSON error discards all results and returns null.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置json串的解析器转换为SyncConfig对象
 *
 */
public class SyncConfigParser {
    private static final String logTag = "sync_demo_" + SyncConfigParser.class.getSimpleName();


    /**
     * Returns null when configJson is not a valid JSON object, and an empty list for "{}".
     */
    public static List<SyncConfig> parseSyncConfigs(String configJson) {

        List<SyncConfig> configList = null;
        try {
            JSONObject rootJson = new JSONObject(configJson);
            Iterator iterator = rootJson.keys();
            configList = new LinkedList<SyncConfig>();

            while (iterator.hasNext()) {
                String configKey = (String) iterator.next();
                // A top-level value that is not an object throws JSONException here and aborts the
                // whole parse, including configs already built.
                JSONObject configJsonObj = rootJson.getJSONObject(configKey);
                SyncConfig syncConfig = new SyncConfig();
                syncConfig.setConfigKey(configKey);
                String configName = configJsonObj.optString("configName");
                if (!StringUtils3.isEmpty(configName)) {
                    syncConfig.setConfigName(configName);
                }
                // A missing or empty value keeps the default of true. Any other value than exactly
                // "true" turns debug off, so "TRUE" and "1" both mean false.
                String isDebug = configJsonObj.optString("isDebug");
                if (!StringUtils3.isEmpty(isDebug)) {
                    if ("true".equals(isDebug)) {
                        syncConfig.setDebug(true);
                    } else {
                        syncConfig.setDebug(false);
                    }
                }
                String appName = configJsonObj.optString("appName");
                if (!StringUtils3.isEmpty(appName)) {
                    syncConfig.setAppName(appName);
                }
                String host = configJsonObj.optString("host");
                if (!StringUtils3.isEmpty(host)) {
                    syncConfig.setHost(host);
                }
                String port = configJsonObj.optString("port");
                if (!StringUtils3.isEmpty(port)) {
                    // A non-numeric port throws NumberFormatException, which the JSONException
                    // handler below does not catch, so it reaches the caller.
                    syncConfig.setPort(Integer.valueOf(port));
                }
                String isSsl = configJsonObj.optString("isSsl");
                if (!StringUtils3.isEmpty(isSsl)) {
                    // Same rule as isDebug: only the exact string "true" enables SSL, and a
                    // missing value keeps false.
                    if ("true".equals(isSsl)) {
                        syncConfig.setSsl(true);
                    } else {
                        syncConfig.setSsl(false);
                    }
                }
                String devisbased = configJsonObj.optString("devicedBasedBizs");
                if (!StringUtils3.isEmpty(devisbased)) {
                    // Only plain spaces are removed, not tabs. "a, b ,c" becomes "a,b,c" and then
                    // ["a","b","c"]; "a,,b" yields an empty id in the middle, while trailing empty
                    // pieces are dropped by split.
                    devisbased = devisbased.replaceAll(" ", "");
                    String devArray[] = devisbased.split(",");
                    syncConfig.setDevicedBasedBizs(devArray);
                }
                String userBased = configJsonObj.optString("userBasedBizs");
                if (!StringUtils3.isEmpty(userBased)) {
                    userBased = userBased.replaceAll(" ", "");
                    String userBasedArray[] = userBased.split(",");
                    syncConfig.setUserBasedBizs(userBasedArray);
                }
                String defbizs = configJsonObj.optString("defaultDevicedBasedBizs");
                if (!StringUtils3.isEmpty(defbizs)) {
                    defbizs = defbizs.replaceAll(" ", "");
                    String defbizsArry[] = defbizs.split(",");
                    syncConfig.setDefaultDevicedBizs(defbizsArry);
                }
                String defuserbiz = configJsonObj.optString("defaultUserBasedBizs");
                if (!StringUtils3.isEmpty(defuserbiz)) {
                    defuserbiz = defuserbiz.replaceAll(" ", "");
                    String defureridbizArray[] = defuserbiz.split(",");
                    syncConfig.setDefaultUserBasedBizs(defureridbizArray);
                }
                String productId = configJsonObj.optString("productId");
                if (!StringUtils3.isEmpty(productId)) {
                    syncConfig.setProductId(productId);
                }
                String productVersion = configJsonObj.optString("productVersion");
                if (!StringUtils3.isEmpty(productVersion)) {
                    syncConfig.setProductVersion(productVersion);
                }
                String userId = configJsonObj.optString("userId");
                if (!StringUtils3.isEmpty(userId)) {
                    syncConfig.setUserId(userId);
                }
                String sessionId = configJsonObj.optString("sessionId");
                if (!StringUtils3.isEmpty(sessionId)) {
                    syncConfig.setSessionId(sessionId);
                }
                String deviceId = configJsonObj.optString("deviceId");
                if (!StringUtils3.isEmpty(deviceId)) {
                    syncConfig.setDeviceId(deviceId);
                }

                // The JSON key here is "tId", with a capital I.
                String tId = configJsonObj.optString("tId");
                if (!StringUtils3.isEmpty(tId)) {
                    syncConfig.setTid(tId);
                }

                configList.add(syncConfig);
            }

        } catch (JSONException e) {
            SyncLog.error(logTag, "parse: [ 配置解析异常 ][ Exception=" + e + " ]");
            // Configs parsed before the error are thrown away rather than returned.
            configList = null;
        }
        return configList;
    }


}
