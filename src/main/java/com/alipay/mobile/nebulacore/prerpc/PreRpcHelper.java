/*
 * Decides whether a page launch may fire a pre-RPC request, from launch options in a Bundle and
 * two remote switches read through H5ConfigProvider. A launch qualifies either through a per-app
 * common config, keyed by appId and then by URL path, listing allowed operation types, or through
 * a whitelist of inner source ids behind a global on switch. Both configs are cached in static
 * fields on first use. Only the source-id config is kept current, by a change listener.
 */
package com.alipay.mobile.nebulacore.prerpc;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5UrlHelper;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulacore.Nebula;

public class PreRpcHelper {
    
    /**
     * Null means not loaded yet; it stays null when no config provider exists, so the next call
     * tries loading again.
     */
    private static Boolean preRpcEnabled = null;
    
    private static JSONArray sourceIdWhiteList = null;
    
    /**
     * Set to an empty object when the config key is absent, so the provider is not queried again
     * for this process.
     */
    private static JSONObject commonPreRpcConfig;

    /**
     * 是否允许使用PreRPC能力
     */
    public static boolean enablePreRpc(Bundle options) {
        boolean isAllowedByCommon = shouldDoCommonPreRpc(options);
        // The common check runs first and short-circuits, so the source whitelist is consulted
        // only when the common path refuses.
        if (isAllowedByCommon || isSchemeInnerSourceAllowed(options)) {
            // Only the common path tags the options with a bizType; a launch allowed by source id
            // leaves the Bundle untouched.
            if (isAllowedByCommon) {
                options.putString("bizType", "NEBULA_COMMON_PRE_RPC");
            }
            return true;
        }
        return false;
    }

    /**
     * 是否预先配置的Common PreRpc接口
     */
    private static boolean shouldDoCommonPreRpc(Bundle options) {
        String appStartupType = H5Utils.getString(options, "app_startup_type");
        // Both paths accept only launches whose startup type is "inner", compared ignoring case.
        if (!"inner".equalsIgnoreCase(appStartupType)) {
            H5Log.d("PreRpcHelper", "shouldDoCommonPreRpc, is not inner");
            return false;
        }
        String operationType = H5Utils.getString(options, "prerpc_ot");
        String requestDate = H5Utils.getString(options, "prerpc_rd");
        // The request data is only checked for presence here; its content is never read.
        if (TextUtils.isEmpty(operationType) || TextUtils.isEmpty(requestDate)) {
            H5Log.d("PreRpcHelper", "shouldDoCommonPreRpc, operationType or requestDate is null");
            return false;
        }

        //获取h5_enableCommonPreRpc获取配置信息
        if (commonPreRpcConfig == null) {
            H5ConfigProvider configProvider = (H5ConfigProvider) Nebula.getProviderManager().getProvider(H5ConfigProvider.class.getName());
            if (configProvider != null) {
                JSONObject config = configProvider.getConfigJSONObject("h5_enableCommonPreRpc");
                if (config != null) {
                    commonPreRpcConfig = config;
                } else {
                    commonPreRpcConfig = new JSONObject();
                }
            }
        }
        String appId = H5Utils.getString(options, "appId");

        // An app not listed in the config is refused without parsing the URL.
        if (commonPreRpcConfig != null && !commonPreRpcConfig.isEmpty() && commonPreRpcConfig.containsKey(appId)) {

            Object appCommonRpcObj = commonPreRpcConfig.get(appId);
            if (appCommonRpcObj == null) {
                return false;
            }
            JSONObject appCommonRpcJson;
            if (appCommonRpcObj instanceof JSONObject) {
                appCommonRpcJson = (JSONObject) appCommonRpcObj;
            } else {
                // A non-object value, such as JSON stored as a string, is reparsed into an object.
                appCommonRpcJson = H5Utils.parseObject(appCommonRpcObj.toString());
            }
            String url = H5Utils.getString(options, "url");
            String cleanUrl = null;
            // A relative URL is reduced to its encoded path, e.g. "/index.html?x=1" gives
            // "/index.html", so that it matches the path keys in the config.
            if (url.startsWith("/")) {
                Uri uri = H5UrlHelper.parseUrl(url);
                if (uri != null) {
                    cleanUrl = uri.getEncodedPath();
                }
            } else {
                cleanUrl = H5Utils.getCleanUrl(url);
            }
            if (TextUtils.isEmpty(cleanUrl)) {
                return false;
            }

            // The cleaned path maps to an array of operation types; the launch passes only if that
            // array contains the exact prerpc_ot value.
            JSONArray operationTypes = H5Utils.getJSONArray(appCommonRpcJson, cleanUrl, null);
            if (operationTypes != null && operationTypes.contains(operationType)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isSchemeInnerSourceAllowed(Bundle options) {
        String appStartupType = H5Utils.getString(options, "app_startup_type");
        boolean isSchemeInner = "inner".equalsIgnoreCase(appStartupType);
        String schemeInnersource = H5Utils.getString(options, "schemeInnerSource");
        if (TextUtils.isEmpty(schemeInnersource)) {
            return false;
        }
        // The listener is registered only on the first successful load; later config changes
        // arrive through it.
        if (preRpcEnabled == null) {
            H5ConfigProvider configProvider = (H5ConfigProvider) Nebula.getProviderManager().getProvider(H5ConfigProvider.class.getName());
            if (configProvider != null) {
                String config = configProvider.getConfigWithNotifyChange("h5_preRPCRequest", new H5ConfigProvider.OnConfigChangeListener() {
                    @Override public void onChange(String config) {
                        updatePreRpcConfig(config);
                    }
                });
                updatePreRpcConfig(config);
            }
        }
        // Needs the switch on, an inner launch, and the source id present in a non-empty
        // whitelist.
        if (preRpcEnabled != null && preRpcEnabled && sourceIdWhiteList != null && isSchemeInner && !sourceIdWhiteList.isEmpty() && sourceIdWhiteList.contains(schemeInnersource)) {
            return true;
        }
        return false;
    }

    private static void updatePreRpcConfig(String config) {
        JSONObject obj = H5Utils.parseObject(config);
        // Any value other than "YES", ignoring case, including a missing key, turns the switch
        // off.
        preRpcEnabled = "YES".equalsIgnoreCase(H5Utils.getString(obj, "shouldopen"));
        sourceIdWhiteList = H5Utils.getJSONArray(obj, "sourceIdWhiteList", null);
    }

}
