/*
 * Keeps a fixed table of known page parameters and normalises a page's Bundle by running each
 * entry's unify in table order. After that, check turns pull refresh off for pages whose URL host
 * fails H5UrlHelper.isAli. remove deletes a parameter under both its spellings, whichever one is
 * given. The table is filled once in the constructor, so any instance can parse or remove right
 * away.
 */
package com.alipay.mobile.h5containerold.core;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.h5containerold.api.H5Param;
import com.alipay.mobile.h5containerold.util.H5Log;
import com.alipay.mobile.h5containerold.util.H5UrlHelper;
import com.alipay.mobile.h5containerold.util.H5Utils;

import java.util.LinkedList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

/**
 * H5 param parser
 *
 */
public class H5ParamParser {
    public static final String TAG = "H5ParamParser";
    /**
     * List order is the order in which parse unifies the parameters.
     */
    private List<H5ParamImpl> paramList = new LinkedList<H5ParamImpl>();

    public H5ParamParser() {
        initList();
    }

    private final void initList() {
        Exist.b(Exist.a() ? 1 : 0);
        // Each default's Java type must match its ParamType, because unify casts the default.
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
        paramList.add(new H5ParamImpl("antiPhishing", "ap", H5Param.ParamType.BOOLEAN, true));
        paramList.add(new H5ParamImpl("backBehavior", "bb", H5Param.ParamType.STRING, "back"));
        paramList.add(new H5ParamImpl("pullRefresh", "pr", H5Param.ParamType.BOOLEAN, false));
        paramList.add(new H5ParamImpl("CCBPlugin", "cp", H5Param.ParamType.BOOLEAN, false));
        paramList.add(new H5ParamImpl("showProgress", "sp", H5Param.ParamType.BOOLEAN, false));
        paramList.add(new H5ParamImpl("smartToolBar", "tb", H5Param.ParamType.BOOLEAN, false));
        paramList.add(new H5ParamImpl("enableProxy", "ep", H5Param.ParamType.BOOLEAN, false));
        paramList.add(new H5ParamImpl("canPullDown", "pd", H5Param.ParamType.BOOLEAN, true));
        // Color.WHITE is 0xFFFFFFFF, which is -1 as a signed int, and is boxed to an Integer to
        // match INT.
        paramList.add(new H5ParamImpl("backgroundColor", "bc", H5Param.ParamType.INT, Color.WHITE));

    }

    /**
     * 统一参数
     */
    public Bundle parse(Bundle pageParam, boolean extremely) {
        Exist.b(Exist.a() ? 1 : 0);
        // A null Bundle is returned as null, without unifying or checking.
        if (pageParam != null) {
            for (H5ParamImpl param : paramList) {
                // With extremely true, all 20 entries end up under their long names, with defaults
                // filling any gaps.
                pageParam = param.unify(pageParam, extremely);
            }

            // Runs after unify so it can read "url" and "pullRefresh" by their long names alone.
            check(pageParam);

        }
        return pageParam;
    }

    public void remove(Bundle pageParam, String name) {
        Exist.b(Exist.a() ? 1 : 0);
        // Accepts either spelling. The first matching entry removes both keys and stops the loop;
        // unknown names change nothing.
        if (pageParam != null && !TextUtils.isEmpty(name)) {
            for (H5ParamImpl param : paramList) {
                String longName = param.getLongName();
                String shortName = param.getShortName();
                if (name.equals(longName) || name.equals(shortName)) {
                    pageParam.remove(longName);
                    pageParam.remove(shortName);
                    break;
                }
            }
        }
    }

    private void check(Bundle pageParam) {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns early for URLs that fail to parse, lack a scheme or host, or use the file
        // scheme. In those cases pullRefresh keeps whatever unify produced.
        Uri uri = H5UrlHelper.parseUrl(H5Utils.getString(pageParam, "url"));
        if (uri == null || TextUtils.isEmpty(uri.getScheme()) || TextUtils.equals("file", uri.getScheme())
                || TextUtils.isEmpty(uri.getHost())) {
            return;
        }
        boolean pullRefresh = H5Utils.getBoolean(pageParam, "pullRefresh", false);
        boolean isAliUri = H5UrlHelper.isAli(uri);
        // For example, pullRefresh=true with an https host that isAli rejects becomes false, while
        // an accepted host keeps true.
        if (pullRefresh && !isAliUri) {
            // 强制关闭非ali域下的下拉刷新
            H5Log.d(TAG, "force to set pullRefresh to false");
            pageParam.putBoolean("pullRefresh", false);
        }
    }

}
