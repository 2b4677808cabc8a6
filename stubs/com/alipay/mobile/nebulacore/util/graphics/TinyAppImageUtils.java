// Stand-in for the web/mini-app container (core): mini-app icon loading; nothing is loaded here.
package com.alipay.mobile.nebulacore.util.graphics;

import com.alipay.mobile.h5container.api.H5ImageListener;

public final class TinyAppImageUtils {
    private TinyAppImageUtils() {
    }

    public static void loadImage(String url, String appId, H5ImageListener listener) {
    }
}
