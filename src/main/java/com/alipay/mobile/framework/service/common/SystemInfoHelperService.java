package com.alipay.mobile.framework.service.common;

import android.app.Activity;

import com.alipay.mobile.framework.service.CommonService;

/**
 * Facts about the device screen that are only known once the first activity is up, such as
 * whether a navigation bar is shown.
 */
public abstract class SystemInfoHelperService extends CommonService {

    /** Whether the launch activity showed a navigation bar; status is the int handed to pages. */
    public enum NavigationBarStatus {
        unknown(-1),
        notExit(0),
        exit(1);

        public final int status;

        NavigationBarStatus(int status) {
            this.status = status;
        }
    }

    /** Called with the first activity once it is shown, to take the measurements. */
    public abstract void onLaunchReady(Activity launchActivity);

    public abstract NavigationBarStatus isNavigationBarExist();
}
