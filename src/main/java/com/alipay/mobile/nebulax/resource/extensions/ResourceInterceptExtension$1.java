/*
 * Main-thread task that shows a short toast naming the host the appx framework was loaded from,
 * worded for appx 2.0 when isAppxRoute is set.
 */
package com.alipay.mobile.nebulax.resource.extensions;

import android.widget.Toast;

import com.alipay.mobile.nebulax.integration.internal.Utils;

final class ResourceInterceptExtension$1 implements Runnable {
    final ResourceInterceptExtension extension;
    final String host;
    final boolean isAppxRoute;

    ResourceInterceptExtension$1(ResourceInterceptExtension interceptExtension, String appxHost, boolean appxRoute) {
        super();
        extension = interceptExtension;
        host = appxHost;
        isAppxRoute = appxRoute;
    }

    @Override
    public final void run() {
        String text;
        text = "由 " + host + ((isAppxRoute) ? "加载appx2.0框架" : " 加载appx框架");
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(Utils.getApplicationContext(), text, 0).show();
    }
}
