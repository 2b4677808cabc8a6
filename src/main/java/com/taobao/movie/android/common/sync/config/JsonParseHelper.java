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

        List<SyncConfig> syncConfigs = null;

        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator keyIter = jsonObject.keys();
            syncConfigs = new LinkedList<SyncConfig>();
            while (keyIter.hasNext()) {
                String key = (String) keyIter.next();
                JSONObject valueJSONObject = jsonObject.getJSONObject(key);

                //解析一个业务配置
                SyncConfig itemSyncConfig = new SyncConfig();

                itemSyncConfig.setConfigKey(key);
                String configName = valueJSONObject.getString("configName");
                if (!StringUtils.isEmpty(configName)) {
                    itemSyncConfig.setConfigName(configName);
                }
                String isDebug = valueJSONObject.getString("isDebug");
                if (!StringUtils.isEmpty(isDebug)) {
                    if ("true".equals(isDebug)) {
                        itemSyncConfig.setDebug(true);
                    } else {
                        itemSyncConfig.setDebug(false);
                    }
                }
                String appName = valueJSONObject.getString("appName");
                if (!StringUtils.isEmpty(appName)) {
                    itemSyncConfig.setAppName(appName);
                }
                String host = valueJSONObject.getString("host");
                if (!StringUtils.isEmpty(host)) {
                    itemSyncConfig.setHost(host);
                }
                String port = valueJSONObject.getString("port");
                if (!StringUtils.isEmpty(port)) {
                    itemSyncConfig.setPort(Integer.valueOf(port).intValue());
                }
                String isSsl = valueJSONObject.getString("isSsl");
                if (!StringUtils.isEmpty(isSsl)) {
                    if ("true".equals(isSsl)) {
                        itemSyncConfig.setSsl(true);
                    } else {
                        itemSyncConfig.setSsl(false);
                    }
                }

                String devicedBasedBizs = valueJSONObject.getString("devicedBasedBizs");
                if (!StringUtils.isEmpty(devicedBasedBizs)) {
                    devicedBasedBizs = devicedBasedBizs.replaceAll(" ", "");
                    String[] strings = devicedBasedBizs.split(",");
                    itemSyncConfig.setDevicedBasedBizs(strings);
                }
                String userBasedBizs = valueJSONObject.getString("userBasedBizs");
                if (!StringUtils.isEmpty(userBasedBizs)) {
                    userBasedBizs = userBasedBizs.replaceAll(" ", "");
                    String[] strings = userBasedBizs.split(",");
                    itemSyncConfig.setUserBasedBizs(strings);
                }
                String defaultDevicedBasedBizs = valueJSONObject.getString("defaultDevicedBasedBizs");
                if (!StringUtils.isEmpty(defaultDevicedBasedBizs)) {
                    defaultDevicedBasedBizs = defaultDevicedBasedBizs.replaceAll(" ", "");
                    String[] strings = defaultDevicedBasedBizs.split(",");
                    itemSyncConfig.setDefaultDevicedBasedBizs(strings);
                }
                String defaultUserBasedBizs = valueJSONObject.getString("defaultUserBasedBizs");
                if (!StringUtils.isEmpty(defaultUserBasedBizs)) {
                    defaultUserBasedBizs = defaultUserBasedBizs.replaceAll(" ", "");
                    String[] strings = defaultUserBasedBizs.split(",");
                    itemSyncConfig.setDefaultUserBasedBizs(strings);
                }
                String productId = valueJSONObject.getString("productId");
                if (!StringUtils.isEmpty(productId)) {
                    itemSyncConfig.setProductId(productId);
                }
                String productVersion = valueJSONObject.getString("productVersion");
                if (!StringUtils.isEmpty(productVersion)) {
                    itemSyncConfig.setProductVersion(productVersion);
                }
                String userId = valueJSONObject.getString("userId");
                if (!StringUtils.isEmpty(userId)) {
                    itemSyncConfig.setUserId(userId);
                }


                String sessionId = valueJSONObject.getString("sessionId");
                if (!StringUtils.isEmpty(sessionId)) {
                    itemSyncConfig.setSessionId(sessionId);
                }
                String deviceId = valueJSONObject.getString("deviceId");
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
            syncConfigs = null;
        }

        return syncConfigs;
    }



}
