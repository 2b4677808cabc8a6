/*
 * Handles a bridge call that opens a host page from a tiny app, either through an appCode alias or
 * through a path. With no path, the alias is looked up in a JSON config. The caller's appParams
 * are then filtered by the alias's dynamic keys, checked against per-key regexes, merged with
 * static params and tagged with the caller's app id before startApp is called. With a path, the
 * path must pass allow and block regex lists, taken first from per-app config and then from global
 * rules; http paths open a web app and other schemes go to SchemeService. When
 * InsideUtils.isInside() holds, each route first tries an ACTION_VIEW intent, gated by two config
 * lists of app ids that are cached in fields.
 */
package com.alipay.mobile.nebulax.inside.extension;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeResponse;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingCallback;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingNode;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingRequest;
import com.alibaba.ariver.kernel.api.annotation.ActionFilter;
import com.alibaba.ariver.kernel.api.annotation.ThreadType;
import com.alibaba.ariver.kernel.api.extension.ExtensionPoint;
import com.alibaba.ariver.kernel.api.extension.bridge.BridgeExtension;
import com.alibaba.ariver.kernel.api.security.Permission;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.aompservice.navigator.h5plugin.NavigatePageRule;
import com.alipay.mobile.aompservice.navigator.h5plugin.NavigatorInfo;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.nebula.provider.H5ToastProvider;
import com.alipay.mobile.nebula.provider.TaConfigProvider;
import com.alipay.mobile.nebula.util.H5UrlHelper;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.util.InsideUtils;
import com.alipay.mobile.nebulacore.config.TinyAppConfig;
import com.alipay.mobile.nebulacore.env.H5Environment;
import com.alipay.mobile.nebulax.inside.point.NavigateToAPPoint;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class NavigateToAlipayPageExtension implements BridgeExtension {
    private static final String TAG = "NavigateToAlipayPageExtension";
    /**
     * Loaded from config on the first handleSchemeForInside call and kept for this extension's
     * life; an app id listed here never gets the intent jump, even if it is also in
     * mNeedJumpToAPAppIds.
     */
    private JSONArray mNotJumpAppIds = null;
    /**
     * Loaded the same way; an app id listed here gets the intent jump even when it is 16
     * characters long.
     */
    private JSONArray mNeedJumpToAPAppIds = null;
    /**
     * Config key whose value is a JSON object mapping each appCode alias to the fields of a
     * NavigatorInfo.
     */
    private static final String CONFIG_KEY_NAVIGATOR_APP_CODE = "ta_navigate_alipay_appCode";

    @Override
    public void onInitialized() {
    }

    @Override
    public void onFinalized() {
    }

    @Override
    public Permission permit() {
        return null;
    }

    /**
     * ActionFilter exposes this method as a bridge action, and ThreadType UI runs it on the UI
     * thread, so the activity starts and toasts below happen there.
     */
    @ActionFilter
    @ThreadType(ExecutorType.UI)
    public void navigateToAlipayPage(@BindingRequest JSONObject params, @BindingNode(Page.class) final Page page, @BindingCallback BridgeCallback callback) {
        handleNavigateToAlipayPage(params, page, callback);
    }

    private void handleNavigateToAlipayPage(JSONObject params, Page page, BridgeCallback callback) {
        // The app id and the page's activity are read further down, so any of these being null is
        // reported as a parameter error before any work is done.
        if (params == null || page == null || page.getApp() == null || page.getPageContext() == null) {
            failed(callback);
            return;
        }
        String appCode = params.getString("appCode");
        String path = params.getString("path");
        // An empty path selects the alias route; a non-empty path takes the rule-matched route and
        // ignores appCode.
        if (TextUtils.isEmpty(path)) {
            //走原生跳转
            if (TextUtils.isEmpty(appCode)) {
                failed(callback);
                return;
            }
            // Null here covers three cases: empty alias config, unknown alias, or a parse failure.
            NavigatorInfo navigatorInfo = findNavigatorInfoByAlias(appCode);
            if (navigatorInfo == null) {
                failed(callback);
                return;
            }
            JSONObject appParams = params.getJSONObject("appParams");
            Bundle bundle = new Bundle();

            //copy dynamic param key to dynamicParamKeys list
            copyDynamicParamKey(navigatorInfo);
            // Only keys in dynamicParamKeys are copied from appParams, unless the list holds "*",
            // which copies every key. Example: keys ["id"] with appParams {"id":"7","x":1} put
            // only id="7" into the bundle.
            if (navigatorInfo.dynamicParamKeys != null && !navigatorInfo.dynamicParamKeys.isEmpty()
                    && appParams != null && appParams.size() > 0) {
                if (navigatorInfo.dynamicParamKeys.contains("*")) {
                    for (String key : appParams.keySet()) {
                        putParam(bundle, appParams.get(key), key);
                    }
                } else {
                    for (int i = 0; i < navigatorInfo.dynamicParamKeys.size(); i++) {
                        String key = navigatorInfo.dynamicParamKeys.get(i);
                        putParam(bundle, appParams.get(key), key);
                    }
                }
            }
            if (navigatorInfo.dynamicParams != null && !navigatorInfo.dynamicParams.isEmpty()) {
                //dynamicParams 参数检查：值需匹配对应的正则。
                JSONObject dynamicParams = navigatorInfo.dynamicParams;
                // A regex is checked only when both it and the bundle value are strings, so a
                // missing key or an Integer value skips the check. find() accepts a match
                // anywhere, case-insensitive, so "\\d+" accepts "a1" unless the rule is anchored.
                for (String reg : dynamicParams.keySet()) {
                    Object regexObj = dynamicParams.get(reg);
                    Object objValue = bundle.get(reg);
                    if (regexObj instanceof String && objValue instanceof String) {
                        if (!Pattern.compile((String) regexObj, Pattern.CASE_INSENSITIVE).matcher((String) objValue).find()) {
                            // Sends error code 2 with its own message in place of the generic
                            // failed response, and stops before any launch.
                            callback.sendBridgeResponse(BridgeResponse.newError(2, "\u53c2\u6570\u4e0d\u5408\u6cd5"));
                            return;
                        }
                    }
                }
            }

            // Static params are written after the dynamic ones, so a static key overwrites a
            // caller value with the same key.
            if (navigatorInfo.staticParams != null && !navigatorInfo.staticParams.isEmpty()) {
                for (String key : navigatorInfo.staticParams.keySet()) {
                    putParam(bundle, navigatorInfo.staticParams.get(key), key);
                }
            }

            // These four are written last and override any param of the same name; chinfo is "ch_"
            // plus the caller's id, e.g. "ch_2021000000000001".
            bundle.putBoolean("START_APP_IN_CURRENT_PROCESS", true);
            bundle.putString("tinyAppid", page.getApp().getAppId());
            bundle.putString("chinfo", "ch_" + page.getApp().getAppId());
            bundle.putString("source", "tiny_thirdpart");

            //inside版本先尝试通过scheme跳转，是否跳转由配置名单决定。
            if (InsideUtils.isInside()) {
                String appId = navigatorInfo.appId;
                // The query part comes from bundleToUri, so it carries the filtered params plus
                // the four fixed entries, in the bundle's key order.
                String urlException = "alipays://platformapi/startapp?appId=" + appId + "&" + bundleToUri(bundle);
                if (handleSchemeForInside(page, appId, urlException, callback)) {
                    return;
                }
            }

            //未跳转时走startApp。
            LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                    .startApp("", navigatorInfo.appId, bundle);
            // Success is sent as soon as startApp is called, without waiting for the target to
            // open.
            success(callback);
        } else {
            //跳转H5 or 原生路由
            TaConfigProvider configProvider = (TaConfigProvider) H5Utils.getProvider(TaConfigProvider.class.getName());
            // The per-app rule from TaConfigProvider is tried first. If it is absent, misses or is
            // blocked, the global TinyAppConfig rules are tried; an empty appId skips straight to
            // them.
            String appId = page.getApp().getAppId();
            NavigatePageRule navigatePageRule = null;
            if (!TextUtils.isEmpty(appId)) {
                navigatePageRule = JSON.parseObject(configProvider.getTinyAppConfig(appId, "TANavigateToAlipayPage"),
                        NavigatePageRule.class);
                // A true result means handleByPath has already sent a response, so nothing more
                // may be sent here.
                boolean hit = handleByPath(page, path, callback, navigatePageRule);
                if (hit) {
                    return;
                }
            }

            JSONObject navigatePathConfig = TinyAppConfig.getInstance().getNavigateToAlipayPageRules();
            // Without global rules the call fails and a toast is shown if the page has an
            // activity.
            if (navigatePathConfig == null || TextUtils.isEmpty(navigatePathConfig.toJSONString())) {
                failed(callback);
                showFailedToast(page.getPageContext().getActivity());
                return;
            }

            navigatePageRule = JSON.parseObject(navigatePathConfig.toJSONString(), NavigatePageRule.class);
            // A miss on both rule sets ends in the generic error plus the toast.
            boolean hit = handleByPath(page, path, callback, navigatePageRule);
            if (!hit) {
                failed(callback);
                showFailedToast(page.getPageContext().getActivity());
            }
        }
    }

    /**
     * Each key and String.valueOf(value) are URL-encoded and joined as k=v pairs with '&', then
     * the trailing '&' is dropped. Example: {a="x y", b=true} gives "a=x+y&b=true"; an empty
     * bundle gives "".
     */
    private String bundleToUri(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            sb.append(URLEncoder.encode(key)).append("=")
                    .append(URLEncoder.encode(String.valueOf(value))).append("&");
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Adds every key of dynamicParams to dynamicParamKeys when not already present, creating the
     * list if null. Keys that have a regex are therefore copied from appParams even when not
     * listed. This mutates the NavigatorInfo that findNavigatorInfoByAlias parses fresh on each
     * call.
     */
    private void copyDynamicParamKey(NavigatorInfo navigatorInfo) {
        JSONObject dynamicParams = navigatorInfo.dynamicParams;
        if (dynamicParams != null && !dynamicParams.isEmpty()) {
            if (navigatorInfo.dynamicParamKeys == null) {
                navigatorInfo.dynamicParamKeys = new ArrayList<>();
            }
            for (String key : dynamicParams.keySet()) {
                if (!navigatorInfo.dynamicParamKeys.contains(key)) {
                    navigatorInfo.dynamicParamKeys.add(key);
                }
            }
        }
    }

    /**
     * Returns false without responding when the rule is null, the path misses the allow list or
     * the path hits the block list. It returns true only after one response has been sent on
     * callback.
     */
    private boolean handleByPath(Page page, String path, final BridgeCallback callback, NavigatePageRule navigatePageRule) {
        if (navigatePageRule == null) {
            return false;
        }
        List<String> urlRules = navigatePageRule.url;
        List<String> schemaRules = navigatePageRule.schema;
        List<String> urlBlackList = null;
        List<String> schemaBlackList = null;
        if (navigatePageRule.blacklist != null) {
            urlBlackList = navigatePageRule.blacklist.url;
            schemaBlackList = navigatePageRule.blacklist.schema;
        }
        final SchemeService schemeService = (SchemeService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(SchemeService.class.getName());
        // Any path starting with "http", "https" included, is checked against the url rules; every
        // other path is checked against the schema rules.
        if (path.startsWith("http")) {
            if (!matchRules(path, urlRules) || matchRules(path, urlBlackList)) {
                return false;
            }

            String url = URLDecoder.decode(path);
            String stripUrl = H5Utils.getStripLandingURL(url);
            // If getStripLandingURL leaves the decoded url unchanged, the original path is
            // URL-encoded into the url parameter. Otherwise the stripped result is handed over as
            // a scheme URL, with its app id taken from SchemeService.
            if (TextUtils.equals(stripUrl, url)) {
                String appUrl = URLEncoder.encode(path);
                if (InsideUtils.isInside()) {
                    String appId = "20000067";
                    //通过H5容器打开该url
                    String urlException = "alipays://platformapi/startapp?appId=" + appId + "&url=" + appUrl;
                    if (handleSchemeForInside(page, appId, urlException, callback)) {
                        return true;
                    }
                }
                //通用h5
                startOnlineH5(callback, url);
            } else {
                // If the intent jump does not happen, the decoded url falls back to startOnlineH5.
                if (!handleSchemeForInside(page, schemeService.getAppId(H5UrlHelper.parseUrl(stripUrl)), stripUrl, callback)) {
                    startOnlineH5(callback, url);
                }
            }
            return true;
        } else {
            // An empty or null allow list rejects every path, because matchRules returns false for
            // it.
            if (!matchRules(path, schemaRules) || matchRules(path, schemaBlackList)) {
                return false;
            }
            Uri uri = Uri.parse(path);
            //根据schema取appId。存在跳原生小程序，或h5小程序的可能。
            if (InsideUtils.isInside()) {
                // The app id comes from the scheme itself, so the 16-character check in
                // handleSchemeForInside decides whether the intent jump is tried.
                String appId = schemeService.getAppId(uri);
                if (handleSchemeForInside(page, appId, path, callback)) {
                    return true;
                }
            }
            //未跳转时交由scheme服务处理。
            schemeService.process(uri);
            // Success is reported after process returns, whatever it did with the uri.
            success(callback);
            return true;
        }
    }


    /**
     * Launches app 20000067 in the current process with the decoded url, then reports success.
     */
    private void startOnlineH5(BridgeCallback callback, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("START_APP_IN_CURRENT_PROCESS", true);
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp("", "20000067", bundle);
        success(callback);
    }

    /**
     * The jump is tried when the id is not 16 characters long or is in the need list, and the id
     * is absent from the not-jump list. Example: a 16-character id in neither list gives false
     * with no jump, while "20000067" in neither list tries it. Returns false without responding,
     * so callers fall back and send their own response.
     */
    private boolean handleSchemeForInside(Page page, String appId, String url, BridgeCallback callback) {

        RVConfigService configService = RVProxy.get(RVConfigService.class);
        if (configService != null) {
            // If RVConfigService is missing, both lists stay null and count as empty; once loaded,
            // later calls reuse them even if config changes.
            if (mNotJumpAppIds == null) {
                mNotJumpAppIds = configService.getConfigJSONArray("h5_navigateNotJumpToAP_inside");
            }
            if (mNeedJumpToAPAppIds == null) {
                mNeedJumpToAPAppIds = configService.getConfigJSONArray("h5_navigateJumpToAP_inside");
            }
        }

        // A null appId would fail here on length(), so callers must pass a non-null id.
        boolean jumpToAP = appId.length() != 16  //not a 16-digit tiny app id
                || (mNeedJumpToAPAppIds != null && mNeedJumpToAPAppIds.contains(appId));    //h5 but need jump to ap
        jumpToAP = jumpToAP && (mNotJumpAppIds == null || !mNotJumpAppIds.contains(appId));    //is black

        if (jumpToAP) {
            // The extension point is notified before resolution, so it runs even when no activity
            // can handle the intent.
            NavigateToAPPoint nPoint = ExtensionPoint.as(NavigateToAPPoint.class).node(page).create();
            if (nPoint != null) {
                nPoint.onNavigateToAP(appId, url, page);
            }

            Uri uri = H5UrlHelper.parseUrl(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The intent is started only if the package manager resolves an activity for it;
            // otherwise the method returns false and the caller falls back.
            if (intent.resolveActivity(H5Environment.getContext().getPackageManager()) != null) {
                H5Environment.startActivity(null, intent);
                success(callback);
                return true;
            }
        }

        return false;
    }

    /**
     * A null value or empty key is skipped. Only String, Integer, Boolean, Float, Double, Byte and
     * Long are written; other types, such as a nested JSONObject or JSONArray, are dropped without
     * notice.
     */
    private void putParam(Bundle bundle, Object value, String key) {
        if (value == null || TextUtils.isEmpty(key)) {
            return;
        }
        if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            bundle.putFloat(key, (Float) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value instanceof Byte) {
            bundle.putByte(key, (Byte) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        }
    }

    /**
     * Records a behaviour event with seed "invalidAppCode" carrying the alias; it is called only
     * when the alias config is empty, not for an unknown alias.
     */
    public static void logInvalidAppCode(String appCode) {
        final Behavor behavor = new Behavor();
        behavor.setLoggerLevel(1);
        behavor.setBehaviourPro("AOMPService");
        behavor.setSeedID("invalidAppCode");
        behavor.addExtParam("appCode", appCode);
        LoggerFactory.getBehavorLogger().event("clicked", behavor);
    }

    /**
     * Reads the alias map from ConfigService on every call, so config changes take effect on the
     * next navigation.
     */
    private NavigatorInfo findNavigatorInfoByAlias(String appCode) {
        NavigatorInfo navigatorInfo = null;
        ConfigService mConfigService =
                (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                        .findServiceByInterface(ConfigService.class.getName());
        String alias2APPIdMap = mConfigService.getConfig(CONFIG_KEY_NAVIGATOR_APP_CODE);

        if (TextUtils.isEmpty(alias2APPIdMap)) {
            logInvalidAppCode(appCode);
            return null;
        }

        try {
            // getJSONObject returns null for an unknown alias; a found entry is serialized and
            // parsed again to fill NavigatorInfo. A malformed map throws and is logged, giving
            // null.
            JSONObject navigatorJson = JSONObject.parseObject(alias2APPIdMap).getJSONObject(appCode);
            if (navigatorJson != null) {
                String json = navigatorJson.toJSONString();
                navigatorInfo = JSON.parseObject(json, NavigatorInfo.class);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
        return navigatorInfo;
    }

    /**
     * A null or empty list never matches, so an empty allow list blocks everything and an empty
     * block list blocks nothing.
     */
    private boolean matchRules(String path, List<String> rules) {
        if (rules == null || rules.size() == 0) {
            return false;
        }

        return match(path, rules);
    }

    /**
     * Decodes the path and returns true at the first rule whose regex is found anywhere in it,
     * ignoring case. An invalid regex throws, is logged and makes the whole list report no match,
     * including rules after it.
     */
    private boolean match(String path, List<String> rules) {
        try {
            String url = URLDecoder.decode(path);
            int rulesSize = rules.size();
            for (int i = 0; i < rulesSize; i++) {
                String searchRule = (String) rules.get(i);
                if (Pattern.compile(searchRule, Pattern.CASE_INSENSITIVE).matcher(url).find()) {
                    return true;
                }
            }
            return false;
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
            return false;
        }
    }

    /**
     * Does nothing when the activity or the toast provider is null.
     */
    private void showFailedToast(Activity activity) {
        if (activity == null) {
            return;
        }
        H5ToastProvider h5ToastProvider = (H5ToastProvider) H5Utils.getProvider(H5ToastProvider.class.getName());
        if (h5ToastProvider != null) {
            h5ToastProvider.showToastWithSuper(activity, "", "\u6253\u5f00\u5931\u8d25\uff0c\u65e0\u6743\u9650", Toast.LENGTH_SHORT);
        }
    }

    /**
     * The only success payload: a JSON object with success set to true.
     */
    private void success(BridgeCallback callback) {
        JSONObject result = new JSONObject();
        result.put("success", true);
        callback.sendJSONResponse(result);
    }

    /**
     * Generic error code 2, used for every failure except the failed regex check, which sends its
     * own message.
     */
    private void failed(BridgeCallback callback) {
        BridgeResponse response = BridgeResponse.newError(2, "\u53c2\u6570\u9519\u8bef\uff0c\u6253\u5f00\u5931\u8d25");
        callback.sendBridgeResponse(response);
    }

}
