/*
 * The contract the tracking backend implements; UserTrackProviderProxy calls the click and expose
 * methods only with a non-null TrackInfo, and the View overloads only with a non-null view.
 */
package com.velnotor.oneservice.ut;

import android.view.View;

import java.util.Map;

/**
 * Sends the click, exposure and custom tracking events of this module.
 */
public interface UserTrackProvider {

    void click(TrackInfo trackInfo);

    void click(TrackInfo trackInfo, boolean isSlide);

    void click(View viewObj, TrackInfo trackInfo);

    void click(View viewObj, TrackInfo trackInfo, boolean isSlide);

    void expose(View viewObj, TrackInfo trackInfo);

    void expose(String currentPage, TrackInfo trackInfo);

    void expose(View viewObj, String currentPage, TrackInfo trackInfo);

    /**
     * Not covered by the proxy's static helpers; callers reach it through
     * UserTrackProviderProxy.getProxy() without null guards.
     */
    void reportCustom(Map<String, String> args, String pageName, String eventName);

    void reportOriginalCustomEvent(String pageName, String pageUrl, String eventName, String arg1, String arg2,
                                   Map<String, String> args);
}
