/*
 * Static tracking helpers: each click and expose checks its required arguments, then calls the
 * provider from getProxy inside a try that catches Throwable and prints it. Because getProxy runs
 * inside that try, a default that cannot be created is also swallowed; sProxy then stays null and
 * every later call retries the reflective creation. reportCustom and reportOriginalCustomEvent
 * have no helper here and go through getProxy directly.
 */
package com.velnotor.oneservice.ut;

import android.view.View;

import org.joor.Reflect;

/**
 * Holds one UserTrackProvider. The default implementation is created by class name through
 * reflection unless inject runs first. A call without track info, or one that fails, sends nothing.
 */
public class UserTrackProviderProxy {

    private static UserTrackProvider sProxy;

    public static UserTrackProvider getProxy() {
        if (sProxy == null) {
            sProxy = Reflect.on("com.velnotor.oneservice.provider.impl.ut.UserTrackProviderImpl").create().get();
        }
        return sProxy;
    }

    /**
     * Ignored once any call has created the default, so inject before the first click or expose.
     */
    public static void inject(Class cls) {
        if (sProxy != null) {
            return;
        }
        if (!UserTrackProvider.class.isAssignableFrom(cls)) {
            return;
        }
        try {
            sProxy = (UserTrackProvider) cls.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void click(TrackInfo trackInfo) {
        // Same as the two-argument form with isSlide false.
        click(trackInfo, false);
    }

    public static void click(TrackInfo trackInfo, boolean isSlide) {
        if (trackInfo == null) {
            return;
        }
        try {
            getProxy().click(trackInfo, isSlide);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static void click(View viewObj, TrackInfo trackInfo) {
        click(viewObj, trackInfo, false);
    }

    public static void click(View viewObj, TrackInfo trackInfo, boolean isSlide) {
        // Both the view and the track info are required; if either is null there is no event and
        // no call to getProxy, so nothing is created.
        if (viewObj == null || trackInfo == null) {
            return;
        }
        try {
            getProxy().click(viewObj, trackInfo, isSlide);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static void expose(View viewObj, TrackInfo trackInfo) {
        if (viewObj == null || trackInfo == null) {
            return;
        }
        try {
            getProxy().expose(viewObj, trackInfo);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * currentPage is not checked and may reach the provider as null.
     */
    public static void expose(String currentPage, TrackInfo trackInfo) {
        if (trackInfo == null) {
            return;
        }
        try {
            getProxy().expose(currentPage, trackInfo);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static void expose(View viewObj, String currentPage, TrackInfo trackInfo) {
        if (viewObj == null || trackInfo == null) {
            return;
        }
        try {
            getProxy().expose(viewObj, currentPage, trackInfo);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
