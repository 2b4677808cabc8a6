/*
 * Turns an image reference into a URL for the requested size: values starting with "http" come
 * back unchanged, and others go through ImageUrlBuilder with the application instance, doubling
 * both sides when they fit the 56 by 84 grid.
 */
package com.taobao.movie.android.commonui.widget;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.taobao.movie.android.app.home.MovieBaseApplication;

import unnamed.ImageUrlBuilder;

public class CDNImageUrl {

    public String onDecide(final String uriString, Integer minW, Integer minH) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // 处理图片
        String uri = uriString;
        if (!uri.startsWith("http")) {
            // Example: 112 by 168 passes both checks and asks for 224 by 336, while 100 by 168
            // fails the width check and keeps 100 by 168.
            if (minW % 56 == 0 && minH % 84 == 0) {
                // 宽高为 56 和 84 的倍数时按两倍尺寸取图
                uri = ImageUrlBuilder.buildImageUrl(MovieBaseApplication.getInstance(), minW * 2, minH * 2,
                        uri);
            } else {
                uri = ImageUrlBuilder.buildImageUrl(MovieBaseApplication.getInstance(), minW, minH, uri);
            }
        }
        return uri;
    }

}
