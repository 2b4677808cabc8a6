/*
 * Builds the WebView user agent by appending app identifiers, the app version and the screen size
 * to the string Nebula passes in.
 */
package com.taobao.movie.android.common.h5nebula.global.provider;

import android.util.DisplayMetrics;

import com.alipay.mobile.nebula.provider.H5UaProvider;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.util.DisplayUtil;

public class NebulaUaProviderImpl implements H5UaProvider {

    @Override
    public String getUa(String s) {
        // For example, with input "UA", version "V" and a 1080 by 1920 display, the result is "UA
        // AliApp(DY/V) TBMovie/V 1080X1920", with two spaces after the input.
        return (s + "  AliApp(DY/" + MovieAppInfo.getInstance().getVersion() + ") TBMovie/" + MovieAppInfo.getInstance().getVersion()+" " +getScreenSize());
    }

    private String getScreenSize(){
        DisplayMetrics metrics = DisplayUtil.getDisplayMetrics2();
        // Falls back to a fixed 720X1280 when no display metrics are available, so the user agent
        // always ends with a size.
        if(metrics != null) {
            return metrics.widthPixels+"X"+metrics.heightPixels;
        }else{
            return "720X1280";
        }
    }

}
