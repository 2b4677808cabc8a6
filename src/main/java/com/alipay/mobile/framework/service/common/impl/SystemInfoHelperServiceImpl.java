/*
 * Determines once whether the launch activity's window shows a navigation bar, and caches the
 * answer for later queries. onLaunchReady scans the decor view's direct children for one whose
 * resource entry name is navigationBarBackground. Finding it records exit; otherwise the result is
 * notExit. The cached status is kept across calls, so only the first usable activity is examined,
 * and isNavigationBarExist reports unknown until that happens.
 */
package com.alipay.mobile.framework.service.common.impl;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.common.SystemInfoHelperService;

public class SystemInfoHelperServiceImpl extends SystemInfoHelperService {

    public static final String TAG = "SystemInfoHelperServiceImpl";
    /**
     * Null means not yet computed; any non-null value stops further scans.
     */
    private NavigationBarStatus navigationBarStatus = null;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onLaunchReady(Activity launchActivity) {
        try {
            // isDestroyed needs API 17, which the TargetApi annotation acknowledges; a finishing
            // or destroyed activity is skipped and leaves the status unset.
            if (launchActivity != null && !launchActivity.isFinishing() && !launchActivity.isDestroyed()) {
                if (null != navigationBarStatus) {
                    LoggerFactory.getTraceLogger().debug(TAG, "navigationBarStatus has inited. status=" + navigationBarStatus.status);
                } else {
                    LoggerFactory.getTraceLogger().debug(TAG, "start calculate navigation bar from activity  " + launchActivity);
                    // Set before scanning, so if the scan throws, the status still ends as notExit
                    // instead of staying uncomputed.
                    navigationBarStatus = NavigationBarStatus.notExit;
                    ViewGroup decorView = (ViewGroup) launchActivity.getWindow().getDecorView();
                    if (decorView != null) {
                        for (int i = 0; i < decorView.getChildCount(); i++) {
                            // Views without an id are skipped because getResourceEntryName needs a
                            // real resource id.
                            if (decorView.getChildAt(i).getId() != View.NO_ID) {
                                String resourName = launchActivity.getResources().getResourceEntryName(decorView.getChildAt(i).getId());
                                if ("navigationBarBackground".equals(resourName)) {
                                    navigationBarStatus = NavigationBarStatus.exit;
                                    break;
                                }
                            }
                        }
                    }
                }
            } else {
                LoggerFactory.getTraceLogger().debug(TAG, "activity is destroyed.");
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG, "onLaunchReady calculate navigation exception ", t);
        }
    }

    @Override
    public NavigationBarStatus isNavigationBarExist() {
        return null == navigationBarStatus? NavigationBarStatus.unknown : navigationBarStatus;
    }


    @Override
    protected void onCreate(Bundle bundle) {

    }

    @Override
    protected void onDestroy(Bundle bundle) {

    }

}
