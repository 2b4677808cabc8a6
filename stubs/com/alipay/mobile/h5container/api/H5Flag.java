// Stand-in for the web/mini-app container (H5 API): the web kernel's preload state (no kernel here).
package com.alipay.mobile.h5container.api;

public final class H5Flag {
    public static int ucPreloadStatus;
    public static int ucPreloadStatusLast;
    public static boolean ucReady;

    private H5Flag() {
    }
}
