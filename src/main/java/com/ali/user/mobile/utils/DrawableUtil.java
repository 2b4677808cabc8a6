/*
 * Downloads an image from a URL and decodes it into a Drawable, reporting a failure event and a
 * monitor count when the fetch or decode throws.
 */
package com.ali.user.mobile.utils;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.taobao.statistic.TBS;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import unnamed.MonitorAlarm;

public class DrawableUtil {

    public static Drawable getDrawableFromUrl(String url) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        Drawable d = null;
        InputStream is = null;
        // A null or empty url returns null without opening a connection.
        if (!TextUtils.isEmpty(url)) {
            try {
                is = new URL(url).openStream();
                d = Drawable.createFromStream(is, "");
            } catch (Exception e) {
                e.printStackTrace();
                TBS.Ext.commitEvent("Event_RefreshImgCheckCodeFail", null);
                MonitorAlarm.Reporter.triggerCount("Page_EmailReg", "getImgCheckCode", "checkcode_500", "图形验证码获取失败");
            }finally {
                // The stream is closed on both the success and the failure path.
                if(is != null){
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
        return d;
    }
}
