/*
 * Normalizes an H5 page's launch Bundle against a fixed table of parameters, each giving a long
 * key, a short key and a type. The constructor fills the table once. parse passes the Bundle
 * through every entry's unify in table order, then check rewrites two pull flags based on the page
 * URL. remove deletes both spellings of one parameter.
 */
package com.alipay.mobile.h5container.core;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.h5container.api.H5Param;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.alipay.mobile.h5container.util.H5Log;
import com.alipay.mobile.h5container.util.H5UrlHelper;
import com.alipay.mobile.h5container.util.H5Utils;

import java.util.LinkedList;
import java.util.List;

public class H5ParamParser {

    public static final String TAG = "H5ParamParser";

    /**
     * Filled only by the constructor. Its order is the order in which parse applies unify.
     */
    private List<H5ParamImpl> paramList = new LinkedList<H5ParamImpl>();

    public H5ParamParser() {
        initList();
    }

    private final void initList() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        // Each entry pairs a long key with a short key, for example "url" with "u", and with a
        // type and a value.
        paramList.add(new H5ParamImpl("url", "u", H5Param.ParamType.STRING, ""));
        paramList.add(new H5ParamImpl("defaultTitle", "dt", H5Param.ParamType.STRING, ""));
        paramList.add(new H5ParamImpl("showTitleBar", "st", H5Param.ParamType.BOOLEAN, true));
        paramList.add(new H5ParamImpl("showToolBar", "sb", H5Param.ParamType.BOOLEAN, false));
        paramList.add(new H5ParamImpl("showLoading", "sl", H5Param.ParamType.BOOLEAN, false));
        paramList.add(new H5ParamImpl("closeButtonText", "cb", H5Param.ParamType.STRING, ""));
        paramList.add(new H5ParamImpl("ssoLoginEnabled", "le", H5Param.ParamType.BOOLEAN, true));
        paramList.add(new H5ParamImpl("safePayEnabled", "pe", H5Param.ParamType.BOOLEAN, true));
        paramList.add(new H5ParamImpl("safePayContext", "sc", H5Param.ParamType.STRING, ""));
        paramList.add(new H5ParamImpl("readTitle", "rt", H5Param.ParamType.BOOLEAN, true));
        paramList.add(new H5ParamImpl("bizScenario", "bz", H5Param.ParamType.STRING, ""));
        paramList.add(new H5ParamImpl("antiPhishing",  "ap", H5Param.ParamType.BOOLEAN, true));
        paramList.add(new H5ParamImpl("backBehavior", "bb", H5Param.ParamType.STRING, "back"));
        paramList.add(new H5ParamImpl("pullRefresh", "pr", H5Param.ParamType.BOOLEAN, false));
        paramList.add(new H5ParamImpl("CCBPlugin", "cp", H5Param.ParamType.BOOLEAN,false));
        paramList.add(new H5ParamImpl("showProgress","sp",H5Param.ParamType.BOOLEAN,false));
        paramList.add(new H5ParamImpl("smartToolBar", "tb",H5Param.ParamType.BOOLEAN,false));
        paramList.add(new H5ParamImpl("enableProxy", "ep",H5Param.ParamType.BOOLEAN,false));
        paramList.add(new H5ParamImpl("canPullDown", "pd",H5Param.ParamType.BOOLEAN,true));
        // The only INT entry in the table, paired with -1.
        paramList.add(new H5ParamImpl("backgroundColor", "bc",H5Param.ParamType.INT,-1));
    }

    /**
     * Returns the Bundle produced by the last unify call, which can be a different object from the
     * one passed in. A null Bundle is returned as null and is not checked. removeOldRecord is
     * forwarded unchanged to every entry.
     */
    public Bundle parse(Bundle params, boolean removeOldRecord) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        if (null != params) {
            for(H5ParamImpl param : paramList) {
                params = param.unify(params, removeOldRecord);
            }
            // check reads only the long keys "url", "canPullDown" and "pullRefresh", so it runs
            // after every entry has been unified.
            check(params);
        }
        return params;
    }

    /**
     * 移除key和key的别名的参数信息
     */
    public void remove(Bundle params, String key) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        // A null Bundle or an empty key leaves everything untouched.
        if (null != params && !TextUtils.isEmpty(key)) {
            for (H5ParamImpl param : paramList) {
                String lng = param.getLongName();
                String shrt = param.getShortName();
                // A match on either spelling removes both, and the loop stops at the first
                // matching entry. A key found in no entry changes nothing.
                if (key.equals(lng) || key.equals(shrt)) {
                    params.remove(lng);
                    params.remove(shrt);
                    return;
                }
            }
        }
    }

    private void check(Bundle params){
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        Uri iUri = H5UrlHelper.parseUrl(H5Utils.getString(params, "url"));
        if(iUri != null && !TextUtils.isEmpty(iUri.getScheme()) && !TextUtils.equals("file",iUri.getScheme()) && !TextUtils.isEmpty(iUri.getHost())){
            //非受信页面强制允许下拉
            boolean isAlipay = H5UrlHelper.isAlipay(iUri);
            // A missing canPullDown reads as false. So when isAlipay is false and the key is
            // absent, true is written.
            boolean canPullDown = H5Utils.getBoolean(params, "canPullDown", false);
            if(!canPullDown && !isAlipay){
                H5Log.w(TAG, "force to set canPullDown to true");
                params.putBoolean("canPullDown", true);
            }

            //非受信页面不支持下拉刷新
            boolean pullRefresh = H5Utils.getBoolean(params,"pullRefresh", false);
            boolean isAli = H5UrlHelper.isAli(iUri);
            if(pullRefresh && !isAli){
                H5Log.d(TAG, "force to set pullRefresh to false");
                params.putBoolean("pullRefresh", false);
            }
        }
    }
}
