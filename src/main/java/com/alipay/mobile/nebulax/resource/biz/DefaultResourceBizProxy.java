/*
 * Default NXResourceBizProxy in which most hooks return fixed values. Offline handling opens the
 * tiny-app error page with code 40000. A missing app info falls back to the preset app info, but
 * only for online-scene queries, and a hit is saved to AppInfoStorage before it is returned.
 */
package com.alipay.mobile.nebulax.resource.biz;

import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.ariver.app.api.EntryInfo;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.resource.api.models.AppInfoQuery;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.ariver.resource.api.proxy.RVResourcePresetProxy;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulax.resource.api.NXResourceBizProxy;
import com.alipay.mobile.nebulax.resource.api.legacy.LegacyAppInfoQuery;
import com.alipay.mobile.nebulax.resource.api.util.NXResourceUtils;
import com.alipay.mobile.nebulax.resource.storage.dbdao.AppInfoStorage;

import java.util.Map;
import java.util.Set;

/**
 * 默认的NXResourceBizProxy实现类
 * 
 */
@Keep
public class DefaultResourceBizProxy implements NXResourceBizProxy {

    private static final String TAG = "NebulaX.AriverInt:DefaultResourceBizProxy";

    /**
     * 小程序错误页地址，参数为 appId 与 errorCode
     */
    static final String OFFLINE_URL = "https://render.example/p/s/tinyapperror?appId=%s&errorCode=%s";

    @Override
    public void showOfflinePackage(String appIDNeedCheckOffline, Bundle intentBundle) {
        // The app id and the fixed error code "40000" fill the two %s slots of OFFLINE_URL.
        String openUrl = String.format(OFFLINE_URL, appIDNeedCheckOffline, "40000");
        RVLogger.d(TAG, "showOfflinePackage, openUrl: " + openUrl);
        H5Utils.openUrl(openUrl);
    }

    @Override
    public boolean isNebulaApp(final String appId) {
        // Every app id is treated as a Nebula app.
        return true;
    }

    @Override
    public void goToUrl(String url) {

    }

    @Override
    public AppModel onAppInfoMiss(AppInfoQuery appInfoQuery) {
        // Null queries, LegacyAppInfoQuery instances and non-online scenes get no preset fallback.
        if (appInfoQuery == null || appInfoQuery instanceof LegacyAppInfoQuery || !appInfoQuery.isOnlineScene()) { // 非线上环境的不给用预置的app
            return null;
        }
        // 这里加一层兜底：预置包场景
        // 查询预置包配置信息
        Map<String, AppModel> presetAppInfos = RVProxy.get(RVResourcePresetProxy.class).getPresetAppInfos();
        AppModel presetAppModel = null;
        if (presetAppInfos != null) {
            presetAppModel = presetAppInfos.get(appInfoQuery.getAppId());
            // A preset matches when the query asks for the highest version or names exactly the
            // preset's version. For example, a query for "1.0.0" misses a preset at "1.0.1".
            if (presetAppModel != null && (appInfoQuery.forHighestVersion() || TextUtils.equals(appInfoQuery.getVersion(), presetAppModel.getAppVersion()))) {
                RVLogger.d(TAG, "onAppInfoMiss hit preset AppModel: " + appInfoQuery.getAppId());
                // The preset model is written to storage so that later lookups can find it there.
                AppInfoStorage.getInstance().saveAppInfo(presetAppModel, false);
                return presetAppModel;
            }
        }
        return null;
    }

    @Override
    public String getWalletConfigVersion(String appId) {
        // The same "*" is returned for every app id. AromePreloadUtils sends it as the config
        // version.
        return "*";
    }

    @Override
    @Nullable
    public EntryInfo getEntryInfo(String appId) {
        return NXResourceUtils.getEntryInfoByAppInfo(appId);
    }

    @Nullable
    @Override
    public String getSettingUrl() {
        return "content://com.alipay.setting/";
    }

    @Override
    public Set<String> getCommonResourceAppIds() {
        // Returns null rather than an empty set, so callers must handle null.
        return null;
    }

    @Override
    public Set<String> getCommonRequestAppIds() {
        return null;
    }
}
