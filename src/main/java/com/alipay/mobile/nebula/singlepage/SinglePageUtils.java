/*
 * Static entry points that start or create single-page containers, each looking up the
 * H5SinglePageProvider through H5Utils.getProvider and doing nothing, or returning null, when none
 * is registered. canCreatePageInNebulaX decides whether a new container page may use NebulaX: it
 * first asks H5AppHandlerUtil about the appId, then requires a config provider, allows a
 * debug-only preference override, reads the h5_createPageNebulaX switch, and finally checks a biz
 * blacklist through canCreatePageByBiz.
 */
package com.alipay.mobile.nebula.singlepage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.fastjson.JSONArray;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.nebula.appcenter.apphandler.H5AppHandlerUtil;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

@Keep
@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = ":android-phone-wallet-nebula")
public class SinglePageUtils {
    private static final String TAG = "SinglePageUtils";

    //BizType为Advertisement走CDP流程，BizType为BirdNest时走BN流程
    private static final String CDP_BIZ_TYPE = "Advertisement";
    /**
     * When bizType and createPageSrc both match, the biz ends up as bn because that check runs
     * second.
     */
    private static final String BIRD_NEST_CREATE_PAGE_SRC = "BirdNest";
    private static final String BIZ_TYPE_BIRD_NEST = "bn";
    private static final String BIZ_TYPE_CDP = "cdp";

    /**
     * 启动单实例Activity
     */
    public static void startPage(Context context, MicroApplication application, Bundle bundle){
        // Without a registered provider the start request is dropped with no error.
        H5SinglePageProvider h5SinglePageProvider = (H5SinglePageProvider) H5Utils
                .getProvider(H5SinglePageProvider.class.getName());
        if (h5SinglePageProvider == null) {
            return;
        }
        h5SinglePageProvider.startPage(context, application, bundle);
    }

    /**
     * 启动单实例Activity
     */
    public static void startPage(Context context, Bundle bundle){
        H5SinglePageProvider h5SinglePageProvider = (H5SinglePageProvider) H5Utils
                .getProvider(H5SinglePageProvider.class.getName());
        if (h5SinglePageProvider == null) {
            return;
        }
        h5SinglePageProvider.startPage(context, bundle);
    }

    /**
     * @param initialContext 必须为一个Activity的实例
     */
    public static Page createPage(Activity initialContext, Bundle params, Bundle intentExtras){
        // Returns null when no provider is registered, so callers must handle a null Page.
        H5SinglePageProvider h5SinglePageProvider = (H5SinglePageProvider) H5Utils
                .getProvider(H5SinglePageProvider.class.getName());
        if (h5SinglePageProvider == null) {
            return null;
        }
        return h5SinglePageProvider.createPage(initialContext, params, intentExtras);
    }

    public static void createPageAsync(Activity initialContext, Bundle params, Bundle intentExtras,
            SinglePageCallback callback) {
        H5SinglePageProvider h5SinglePageProvider = (H5SinglePageProvider) H5Utils
                .getProvider(H5SinglePageProvider.class.getName());
        // If the provider is missing, the method returns without ever invoking callback.
        if (h5SinglePageProvider == null) {
            return;
        }
        h5SinglePageProvider.createPageAsync(initialContext, params, intentExtras, callback);
    }

    /**
     * 根据biz判断是否可以createPage
     */
    private static boolean canCreatePageByBiz(Bundle bundle) {
        H5ConfigProvider configProvider = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
        if (null == configProvider) {
            // A missing config provider denies creation, whereas a missing blacklist below allows
            // it.
            return false;
        }
        // An empty biz can never be blacklisted.
        String biz = ""; //不带biz或者业务无明确biz
        //BizType为CDP，则biz为cdp
        String bizType = H5Utils.getString(bundle, "bizType");
        if (CDP_BIZ_TYPE.equals(bizType)) {
            biz = BIZ_TYPE_CDP;
        }

        //CreatePageSrc为BirdNest，则biz为bn
        String createPageSrc = H5Utils.getString(bundle, "createPageSrc");
        if (BIRD_NEST_CREATE_PAGE_SRC.equals(createPageSrc)) {
            biz = BIZ_TYPE_BIRD_NEST;
        }

        JSONArray configArray = configProvider.getConfigJSONArray("h5_createPageBizBlackList");
        H5Log.d("H5NebulaService", "[canCreatePageByBiz] biz: " + biz + " config: " + configArray);
        // Example: bizType "Advertisement" gives biz "cdp"; a blacklist of ["cdp"] then yields
        // false, while ["bn"] yields true.
        boolean allow = configArray == null || TextUtils.isEmpty(biz) || !configArray.contains(biz);

        return allow;
    }

    /**
     * 判断某个新容器页面是否可以使用NebulaX
     */
    public static boolean canCreatePageInNebulaX(Bundle bundle) {
        //从bundle中读取appId,用于判断某个应用维度是否可以启用nebulax
        String appId = H5Utils.getString(bundle, "appId");
        // This per-app gate runs before everything else, so a false here wins even over the debug
        // override below.
        if(!H5AppHandlerUtil.openNebulaXByAppId(appId, bundle)){
            H5Log.d("SinglePageUtils", "[canCreatePageInNebulaX] openNebulaXByAppId return false, disable nebulax.");
            return false;
        }
        H5ConfigProvider configProvider = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
        if (null == configProvider) {
            return false;
        }
        // Debug builds can force true through the nebulax_create_page preference, which skips both
        // the config switch and the biz blacklist.
        if (H5Utils.isDebug() && PreferenceManager.getDefaultSharedPreferences(H5Utils.getContext()).getBoolean("nebulax_create_page", false)) {
            return true;
        }
        //决定config默认值
        String canUseNebulaX = "no";
        String config = configProvider.getConfigWithProcessCache("h5_createPageNebulaX");
        if(!TextUtils.isEmpty(config))
            canUseNebulaX = config;

        // Only "yes", in any letter case, enables NebulaX, and the blacklist is consulted only
        // then; any other value, such as "true", disables it.
        return "yes".equalsIgnoreCase(canUseNebulaX) && canCreatePageByBiz(bundle);
    }
}
