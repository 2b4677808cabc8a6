// Stand-in for the UC web engine's certificate-error decision: proceed or cancel the load.
package com.uc.webview.export;

public class SslErrorHandler {
    private Boolean proceeded;

    public void proceed() {
        proceeded = Boolean.TRUE;
    }

    public void cancel() {
        proceeded = Boolean.FALSE;
    }
}
