/*
 * Trades an existing session id for a set of web cookies over an RPC, installs them into the
 * WebView cookie store, and keeps a short-lived cache of the result. canAutoLogin decides from a
 * URL's query flag and host suffix whether this flow applies. autoLoginAlipay reads the session id
 * from the environment provider and reuses AuthCacheManager's cache when it is fresh and belongs
 * to the same id. Otherwise it builds a request with device attributes from extraAttrs, calls the
 * RPC, writes the returned cookies through installCookies and stores the new session pair in the
 * cache. Results reach the caller only through AutoLoginCallback.
 */
package com.alipay.android.msp.ui.webview.auth;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.msp.framework.helper.GlobalHelper;
import com.alipay.android.msp.framework.helper.TidHelper;
import com.alipay.android.msp.framework.sys.DeviceInfo;
import com.alipay.android.msp.framework.taskscheduler.TaskHelper;
import com.alipay.android.msp.plugin.manager.PhoneCashierMspEngine;
import com.alipay.android.msp.ui.webview.web.H5Utils;
import com.alipay.android.msp.utils.LogUtil;
import com.alipay.android.msp.utils.UserLocation;
import com.alipay.android.phone.inside.api.IMspEnvProvider;
import com.alipay.android.phone.inside.service.InsideOperationService;
import com.braletro.FBTools;

import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 支付宝自动登录管理器
 *
 */
public class AliAutoLoginManager {

    /**
     * Created lazily by inst with double-checked locking; volatile makes the fully constructed
     * instance visible to other threads.
     */
    private static volatile AliAutoLoginManager sInst;

    private static final String ALIPAY_SESSIONID = "ALIPAYJSESSIONID";

    private static final String ALIPAY_AUTHENTICATION = "alipay.member.authcenter.authentication";

    private List<String> mWhiteList;

    /**
     * Host suffixes accepted by canAutoLogin; each starts with a dot, so only subdomains match and
     * a bare host without a leading label does not.
     */
    private String[] mWhiteListArr = new String[] {".alipay.com", ".alipay.net"};

    public static AliAutoLoginManager inst() {
        if (sInst == null) {
            synchronized (AliAutoLoginManager.class) {
                if (sInst == null) {
                    sInst = new AliAutoLoginManager();
                }
            }
        }
        return sInst;
    }

    private void initWhiteList() {
        // Arrays.asList gives a fixed-size view backed by mWhiteListArr, so the list cannot grow
        // or shrink.
        mWhiteList = Arrays.asList(mWhiteListArr);
    }

    private AliAutoLoginManager() {
        initWhiteList();
    }

    /**
     * 是否可以走先登陆支付宝
     * @param url
     * @return
     */
    public boolean canAutoLogin(final String url) {
        // Returns true only when the msp_alipay_autologin query parameter is exactly "1" and the
        // host ends with a listed suffix; a host under .alipay.net with the flag "1" passes, while
        // the same host with the flag "true" fails.
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        try {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            String autoLoginValue = uri.getQueryParameter("msp_alipay_autologin");
            if (!TextUtils.equals(autoLoginValue, "1")) {
                return false;
            }
            // A URL without a host leaves host null, so endsWith throws; the catch below logs it
            // and the method returns false.
            for (String item : mWhiteList) {
                if (host.endsWith(item)) {
                    return true;
                }
            }
        } catch (Throwable e) {
            LogUtil.printExceptionStackTrace(e);
        }
        return false;
    }

    /**
     * 支付宝自动登录
     */
    public void autoLoginAlipay(final Context context, final boolean noCache, final AutoLoginCallback callback) {
        // The lookups and the RPC run inside this Runnable handed to TaskHelper.execute, and the
        // result is delivered only through the callback, never as a return value.
        TaskHelper.execute(new Runnable() {
            @Override
            public void run() {
                final AutoLoginResult loginResult = new AutoLoginResult();

                IMspEnvProvider mspEnvProvider = null;

                String sessionId = null;
                String bizFrom = null;

                try {
                    mspEnvProvider = InsideOperationService.getInstance().getMspEnvProvider(context);
                    if (mspEnvProvider != null) {
                        sessionId = mspEnvProvider.getSessionId();
                        bizFrom = mspEnvProvider.getBizFrom();
                    }
                } catch (Throwable e1) {
                    LogUtil.printExceptionStackTrace(e1);
                }

                // Without a provider or a non-empty session id there is nothing to exchange, so
                // result code 1001 is reported if a callback exists, and neither the cache nor the
                // cookies are touched.
                if (mspEnvProvider == null || TextUtils.isEmpty(sessionId)) {
                    if (callback != null) {
                        loginResult.resultCode = "1001";
                        callback.onAutoLogin(loginResult);
                    }
                    return;
                }

                // Passing noCache as true skips this check and always goes to the RPC; the cache
                // is reused only for the same session id within AuthCacheManager's expiry window,
                // and with a null callback this branch does nothing.
                if (!noCache && AuthCacheManager.inst().isCacheValid(sessionId)) {
                    // 缓存有效时直接返回缓存中的 alipaySid
                    if (callback != null) {
                        loginResult.resultCode = "1000";
                        CacheWrap cache = AuthCacheManager.inst().getCache();
                        loginResult.alipaySid = cache.alipaySid;
                        cache.taobaoSid = sessionId;
                        callback.onAutoLogin(loginResult);
                    }
                } else {
                    try {
                        // The request body is a JSON array holding one object: loginType, a
                        // passport carrying the session id, scene, bizFrom and, when extraAttrs
                        // succeeds, an extraAttrs object.
                        JSONArray paramsList = new JSONArray();
                        JSONObject paramsObject = new JSONObject();
                        paramsObject.put("loginType", "LOGIN_BY_HAVANA_SESSION");
                        JSONObject passport = new JSONObject();
                        passport.put("sessionId", sessionId);
                        paramsObject.put("passport", passport);
                        paramsObject.put("scene", "LOGIN_FOR_ALIPAY_SESSION");
                        paramsObject.put("bizFrom", H5Utils.getBizFrom(bizFrom));
                        extraAttrs(context, paramsObject);
                        paramsList.add(paramsObject);

                        JSONObject response = PhoneCashierMspEngine.getMspUtils().executeRpc(false, ALIPAY_AUTHENTICATION,
                                paramsList.toJSONString(), -1, null);

                        String resultCode = null;
                        JSONArray cookieList = null;
                        if (response != null) {
                            resultCode = response.getString("resultCode");
                            cookieList = response.getJSONArray("cookies");
                        }
                        // Only resultCode "SUCCESS" together with a cookies array counts as
                        // success. A success without a non-empty session cookie still reports
                        // 1000, but with a null alipaySid and an unchanged cache.
                        if (TextUtils.equals(resultCode, "SUCCESS") && cookieList != null) {
                            String sid = installCookies(context, cookieList);
                            loginResult.alipaySid = sid;
                            loginResult.resultCode = "1000";
                            if (!TextUtils.isEmpty(sid)) {
                                CacheWrap cache = new CacheWrap();
                                cache.timeStamp = System.currentTimeMillis();
                                cache.alipaySid = sid;
                                cache.taobaoSid = sessionId;
                                AuthCacheManager.inst().setCache(cache);
                            }
                        } else {
                            loginResult.resultCode = "1001";
                        }
                    } catch (Throwable e) {
                        loginResult.resultCode = "1001";
                        LogUtil.printExceptionStackTrace(e);
                    }

                    if (callback != null) {
                        callback.onAutoLogin(loginResult);
                    }
                }
            }
        });
    }

    /**
     * 添加额外属性
     * @param context
     * @param paramsObject
     */
    final void extraAttrs(Context context, JSONObject paramsObject) {
        // Attributes go into a local object that is attached to paramsObject only at the end, so
        // if any lookup throws, no extraAttrs key is sent and the request still proceeds.
        try {
            DeviceInfo deviceInfo = DeviceInfo.getInstance(context);
            JSONObject extraAttrs = new JSONObject();
            PhoneCashierMspEngine.getMspUtils();
            String apdid = PhoneCashierMspEngine.getMspBase().getApdidToken(context);
            extraAttrs.put("apdidToken", apdid);
            extraAttrs.put("tid", TidHelper.getTIDValue(context));
            extraAttrs.put("utdid", GlobalHelper.getInstance().getUtdid(context));
            extraAttrs.put("clientIp", H5Utils.getClientIp(context));
            extraAttrs.put("mac", deviceInfo.getMacAddress()); // wifi mac
            extraAttrs.put("mobileModel", DeviceInfo.getModel());
            extraAttrs.put("isPrisonBreak", DeviceInfo.getRoot()); // 设备是否越狱或者已Root
            if (context instanceof Activity) {
                extraAttrs.put("screenWidth", FBTools.getScreenWidth(context));
                extraAttrs.put("screenHigh", context.getResources().getDisplayMetrics().heightPixels);
            }
            extraAttrs.put("location", UserLocation.getLocationInfo());
            extraAttrs.put("cellID", H5Utils.getCellId(context));// 基站ID
            extraAttrs.put("imsi", deviceInfo.getIMSI());
            extraAttrs.put("imei", deviceInfo.getIMEI());
            paramsObject.put("extraAttrs", extraAttrs);
        } catch (Throwable e) {
            LogUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * 安装Cookie
     * @param context
     * @param cookieList
     */
    final String installCookies(Context context, JSONArray cookieList) {
        // A null list yields zero iterations, but the cookie store is still flushed and null is
        // returned.
        String alipaySid = null;
        int listSize = cookieList != null ? cookieList.size() : 0;
        for (int pos = 0; pos < listSize; pos++) {
            try {
                StringBuilder cookieStr = new StringBuilder();
                JSONObject item = cookieList.getJSONObject(pos);
                // An entry missing name, value or domain is skipped; an entry that throws is
                // logged and the loop moves on to the next one.
                if (!item.containsKey("name")) {
                    continue;
                }
                if (!item.containsKey("value")) {
                    continue;
                }
                if (!item.containsKey("domain")) {
                    continue;
                }
                final String key = H5Utils.getString(item, "name");
                final String value = H5Utils.getString(item, "value");
                final String domain = H5Utils.getString(item, "domain");

                // Attributes are joined with ";" and Domain always comes last, so name "a", value
                // "b", path "/" and domain "d" give "a=b;Path=/;Domain=d".
                cookieStr.append(key).append("=").append(value).append(";");

                if (item.containsKey("path")) {
                    String _value = H5Utils.getString(item, "path");
                    cookieStr.append("Path").append("=").append(_value).append(";");
                }
                if (item.containsKey("maxAge")) {
                    int _value = H5Utils.getInt(item, "maxAge");
                    cookieStr.append("Max-Age").append("=").append(_value).append(";");
                }
                if (item.containsKey("ageSeconds")) {
                    int _value = H5Utils.getInt(item, "ageSeconds");
                    Date ageDate = new Date();
                    // Multiplying by 1000L makes the product a long, so large second counts do not
                    // overflow int; an ageSeconds of 3600 sets Expires one hour from now in GMT
                    // form.
                    ageDate.setTime(ageDate.getTime() + _value * 1000L);
                    cookieStr.append("Expires").append("=").append(ageDate.toGMTString()).append(";");
                }
                if (H5Utils.getBoolean(item, "secure", false)) {
                    cookieStr.append("Secure").append(";");
                }
                if (H5Utils.getBoolean(item, "httpOnly", false)) {
                    cookieStr.append("HTTPOnly").append(";");
                }
                cookieStr.append("Domain").append("=").append(domain);
                String item_str = cookieStr.toString();

                CookieManager.getInstance().setCookie(domain, item_str);
                // When several entries carry the session cookie name with non-empty values, each
                // overwrites alipaySid, so the last one is returned.
                if (TextUtils.equals(key, ALIPAY_SESSIONID) && !TextUtils.isEmpty(value)) {
                    alipaySid = value;
                }
            } catch (Throwable e) {
                LogUtil.printExceptionStackTrace(e);
            }
        }
        // Flushing once after the loop persists every cookie set above in one step.
        flushCookie(context);
        return alipaySid;
    }

    private void flushCookie(Context context) {
        try {
            // Below API 21 cookies are synced through CookieSyncManager, which needs
            // createInstance before getInstance; from 21 on CookieManager.flush is used.
            if (Build.VERSION.SDK_INT < 21) {
                CookieSyncManager.createInstance(context);
                CookieSyncManager.getInstance().sync();
            } else {
                CookieManager.getInstance().flush();
            }
        } catch (Throwable e) {
            LogUtil.printExceptionStackTrace(e);
        }
    }
}
