/*
 * Logs page navigation. onActivityStarted records the started activity's local class name as
 * toPage. onActivityStopped records the stopped one as fromPage and writes "<from>_pushTo_<to>" as
 * a "PageSwitch" user-option log.
 */
package com.taobao.tao.log.profession;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import com.pnf.dex2jar0;
import com.taobao.tao.log.TLog;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class PageSwitchMonitor implements Application.ActivityLifecycleCallbacks {

    private String fromPage;

    private String toPage;


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        toPage = (activity.getLocalClassName());
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        fromPage = (activity.getLocalClassName());
        // Android starts the new activity before it stops the old one, so toPage already names the
        // destination. When the app goes to the background, both sides name the same activity.
        TLog.userOptionLog("PageSwitch", "navi", null, fromPage + "_pushTo_" + toPage);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }


}
