package com.alibaba.aliflutter.nav;

/**
 * The Flutter container's navigator: the router object ALiFlutter hands to FlutterBoost, and the
 * holder of the app's processor for pages that Flutter asks the native side to open.
 */
public class FlutterNav {

    /** The app's handler of native pages that Flutter pages ask to open. */
    public interface INativeNavProcessor {
    }

    private static volatile FlutterNav instance;
    private INativeNavProcessor nativeNavProcessor;

    public static FlutterNav getInstance() {
        if (instance == null) {
            synchronized (FlutterNav.class) {
                if (instance == null) {
                    instance = new FlutterNav();
                }
            }
        }
        return instance;
    }

    /** Sets (or, with null, clears) the processor. */
    public void setNativeNavProcessor(INativeNavProcessor processor) {
        this.nativeNavProcessor = processor;
    }
}
