package android.taobao.windvane.webview;

import android.taobao.windvane.extra.WVSchemeProcessor;

/** Keeps the processor of the container's own URL schemes. */
public class WVSchemeInterceptService {
    private static WVSchemeProcessor processor;

    public static void a(WVSchemeProcessor schemeProcessor) {
        processor = schemeProcessor;
    }
}
