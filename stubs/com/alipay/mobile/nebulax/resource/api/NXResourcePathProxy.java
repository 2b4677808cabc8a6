// Stand-in for the mini-app container's resource layer (path proxy): the container is not in this build;
// where packages are kept.
package com.alipay.mobile.nebulax.resource.api;

import android.content.Context;

public interface NXResourcePathProxy {
    String getInstallRootPath(Context context);

    String getDownloadRootPath(Context context);
}
