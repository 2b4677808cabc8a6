/*
 * Turns a JSON text into a list of SyncConfig objects, one per top-level key. Each top-level value
 * must itself be an object. Its string fields are copied onto a fresh SyncConfig only when
 * non-empty, so absent fields keep SyncConfig's defaults. Any JSONException, whether from
 * malformed text or from a non-object value, discards the whole result and yields null.
 */
package com.taobao.movie.android.common.sync.config;

import com.taobao.movie.android.common.sync.util.LogUtilDemo;
import com.taobao.movie.android.common.sync.util.StringUtils;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParseHelper {
    private static final String logTag;  //日志标签

    static{
        logTag = "sync_demo_" + JsonParseHelper.class.getSimpleName();
    }

    public static List<SyncConfig> parseSyncConfigs(String json) {

        // Stays null if the JSONObject constructor throws; an input of {} yields an empty list
        // instead.
        List<SyncConfig> syncConfigs = null;

        try {
            JSONObject jsonObject = new JSONObject(json);
            // Configs are appended in the order the iterator yields the keys; SyncConfigManager
            // later reverses this list.
            Iterator keyIter = jsonObject.keys();
            syncConfigs = new LinkedList<SyncConfig>();
            while (keyIter.hasNext()) {
                String key = (String) keyIter.next();
                // Throws JSONException if the value is not an object, which abandons every config
                // parsed so far.
                JSONObject valueJSONObject = jsonObject.getJSONObject(key);

                //解析一个业务配置
                SyncConfig itemSyncConfig = new SyncConfig();

                // The top-level key becomes the config key that SyncConfigManager matches against
                // the saved preference.
                itemSyncConfig.setConfigKey(key);
                String configName = valueJSONObject.optString("configName");
                if (!StringUtils.isEmpty(configName)) {
                    itemSyncConfig.setConfigName(configName);
                }
                // Only the exact text "true" enables debug. Any other non-empty text, such as
                // "TRUE" or "1", disables it, and a missing field leaves the default of true.
                String isDebug = valueJSONObject.optString("isDebug");
                if (!StringUtils.isEmpty(isDebug)) {
                    if ("true".equals(isDebug)) {
                        itemSyncConfig.setDebug(true);
                    } else {
                        itemSyncConfig.setDebug(false);
                    }
                }
                String appName = valueJSONObject.optString("appName");
                if (!StringUtils.isEmpty(appName)) {
                    itemSyncConfig.setAppName(appName);
                }
                String host = valueJSONObject.optString("host");
                if (!StringUtils.isEmpty(host)) {
                    itemSyncConfig.setHost(host);
                }
                String port = valueJSONObject.optString("port");
                if (!StringUtils.isEmpty(port)) {
                    // The port must be a decimal integer string, e.g. "8443" becomes 8443; a
                    // missing port stays 0.
                    itemSyncConfig.setPort(Integer.valueOf(port).intValue());
                }
                // Same rule as isDebug, but a missing isSsl leaves the default of false.
                String isSsl = valueJSONObject.optString("isSsl");
                if (!StringUtils.isEmpty(isSsl)) {
                    if ("true".equals(isSsl)) {
                        itemSyncConfig.setSsl(true);
                    } else {
                        itemSyncConfig.setSsl(false);
                    }
                }

                String devicedBasedBizs = valueJSONObject.optString("devicedBasedBizs");
                if (!StringUtils.isEmpty(devicedBasedBizs)) {
                    // All spaces are removed before splitting, so " a, b ,c" gives [a, b, c].
                    // split drops trailing empty entries, so "a,b," gives [a, b], while "a,,b"
                    // keeps an empty middle entry.
                    devicedBasedBizs = devicedBasedBizs.replaceAll(" ", "");
                    String[] strings = devicedBasedBizs.split(",");
                    itemSyncConfig.setDevicedBasedBizs(strings);
                }
                String userBasedBizs = valueJSONObject.optString("userBasedBizs");
                if (!StringUtils.isEmpty(userBasedBizs)) {
                    userBasedBizs = userBasedBizs.replaceAll(" ", "");
                    String[] strings = userBasedBizs.split(",");
                    itemSyncConfig.setUserBasedBizs(strings);
                }
                // The two default lists follow the same space-stripping and comma-splitting rule
                // as the two lists above.
                String defaultDevicedBasedBizs = valueJSONObject.optString("defaultDevicedBasedBizs");
                if (!StringUtils.isEmpty(defaultDevicedBasedBizs)) {
                    defaultDevicedBasedBizs = defaultDevicedBasedBizs.replaceAll(" ", "");
                    String[] strings = defaultDevicedBasedBizs.split(",");
                    itemSyncConfig.setDefaultDevicedBasedBizs(strings);
                }
                String defaultUserBasedBizs = valueJSONObject.optString("defaultUserBasedBizs");
                if (!StringUtils.isEmpty(defaultUserBasedBizs)) {
                    defaultUserBasedBizs = defaultUserBasedBizs.replaceAll(" ", "");
                    String[] strings = defaultUserBasedBizs.split(",");
                    itemSyncConfig.setDefaultUserBasedBizs(strings);
                }
                String productId = valueJSONObject.optString("productId");
                if (!StringUtils.isEmpty(productId)) {
                    itemSyncConfig.setProductId(productId);
                }
                String productVersion = valueJSONObject.optString("productVersion");
                if (!StringUtils.isEmpty(productVersion)) {
                    itemSyncConfig.setProductVersion(productVersion);
                }
                String userId = valueJSONObject.optString("userId");
                if (!StringUtils.isEmpty(userId)) {
                    itemSyncConfig.setUserId(userId);
                }


                String sessionId = valueJSONObject.optString("sessionId");
                if (!StringUtils.isEmpty(sessionId)) {
                    itemSyncConfig.setSessionId(sessionId);
                }
                String deviceId = valueJSONObject.optString("deviceId");
                if (!StringUtils.isEmpty(deviceId)) {
                    itemSyncConfig.setDeviceId(deviceId);
                }
                String tId = valueJSONObject.optString("tId");
                if (!StringUtils.isEmpty(tId)) {
                    itemSyncConfig.setTId(tId);
                }

                syncConfigs.add(itemSyncConfig);
            }

        } catch (JSONException e) {
            LogUtilDemo.logError(logTag, "parse: [ 配置解析异常 ][ Exception=" + e + " ]");
            // Partial results are dropped, so callers see either a full list or null.
            syncConfigs = null;
        }

        return syncConfigs;
    }



}
