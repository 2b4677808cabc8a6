/*
 * Wraps one cube HTML download as a Callable so it can be submitted to an executor; call() returns
 * fetchCubeHtml for the captured url, which is null when the download or extraction fails.
 */
package com.alipay.mobile.nebulax.resource.extensions;

import java.util.concurrent.Callable;

final class CubeResourceLoadExtension$1 implements Callable {

    final String url;
    final CubeResourceLoadExtension extension;

    CubeResourceLoadExtension$1(CubeResourceLoadExtension cubeResourceLoadExtension, String str) {
        this.extension = cubeResourceLoadExtension;
        this.url = str;
    }

    public final Object call() {
        return loadCubeHtml();
    }

    private String loadCubeHtml() {
        return CubeResourceLoadExtension.fetchCubeHtml(this.url);
    }
}
