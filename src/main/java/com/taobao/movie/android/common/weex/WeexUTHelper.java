/*
 * Reports page appear and disappear events for one page object to the UT analytics tracker. An
 * appear is sent at construction and on each activity resume, and a disappear on each activity
 * pause or call to notifyDisappear. Nothing is sent when tracking was off at construction. The
 * lifecycle callbacks fire only once the helper is registered with the Application, and they react
 * to any activity, since the activity argument is never checked.
 */
package com.taobao.movie.android.common.weex;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ut.mini.UTAnalytics;

import java.util.HashMap;
import java.util.Map;

public class WeexUTHelper implements Application.ActivityLifecycleCallbacks {

    private String pageUrl;

    private boolean trackEnabled;

    private Object page;

    public WeexUTHelper(@NonNull String pageUrl, @NonNull Object page, boolean trackEnabled) {
        this.pageUrl = pageUrl;
        this.page = page;
        this.trackEnabled = trackEnabled;
        trackAppear();
    }

    private void trackAppear() {
        if (!trackEnabled) {
            return;
        }
        try {
            if (getPage() != null) {
                // A disappear is sent before each appear, so the tracker sees a close before every
                // new open of the same page.
                UTAnalytics.getInstance().getDefaultTracker().pageDisAppear(getPage());
                UTAnalytics.getInstance().getDefaultTracker().pageAppearDonotSkip(getPage());
                if (!TextUtils.isEmpty(getPageUrl())) {
                    Uri uri = Uri.parse(getPageUrl());
                    UTAnalytics.getInstance().getDefaultTracker().updatePageUrl(getPage(), uri);
                    // When the URL has an scm query value it is sent as a page property; for
                    // example, a URL ending in ?scm=a.b gives the map {scm=a.b}.
                    if(uri.getQueryParameter("scm") != null){
                        Map<String, String> properties = new HashMap<>();
                        properties.put("scm",uri.getQueryParameter("scm"));
                        UTAnalytics.getInstance().getDefaultTracker().updatePageProperties(getPage(),properties);
                    }
                }
            }
        } catch (Exception e) {
            // Tracking failures are printed and swallowed here, so they never reach the
            // constructor or the resume callback.
            e.printStackTrace();
        }

    }

    private void trackDisappear() {
        if (trackEnabled && getPage() != null) {
            UTAnalytics.getInstance().getDefaultTracker().pageDisAppear(getPage());
        }
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public Object getPage() {
        return page;
    }

    public void notifyDisappear() {
        trackDisappear();
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        trackAppear();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        trackDisappear();
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
