/*
 * Decides whether an H5 plugin may run for the page that sent an event, and reads that page's URL
 * from the event target.
 */
package com.taobao.movie.android.common.h5nebula.plugin.movie;

import android.text.TextUtils;

import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Page;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.util.ConfigUtil;

public class H5PluginUtil {
	/**
	 * 判断当前页面是否被允许执行h5插件
	 */
	public static boolean isAllowed(H5Event event) {
        // Checking stays off unless the config value is exactly "true"; when on, only URL types 4
        // and 0 pass.
        if (TextUtils.equals(ConfigUtil.getConfigOrDefault("pluginSecurityEnabled", "false"), "true")) {
			int urlType = MovieNavigator.getUrlType(H5PluginUtil.getPageUrl(event));
	        return (urlType == 4 || urlType == 0);
        }
        return true;
    }


	/**
	 * 获取event对应h5页面的url
	 */
	public static String getPageUrl(H5Event event) {
	    String url = "";
		// Any failure, such as a target that is not an H5Page, leaves the empty string as the
		// result.
		try {
			url = ((H5Page) event.getTarget()).getUrl();
		} catch (Throwable e) {
		}
		return url;
	}

}
