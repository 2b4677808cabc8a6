package cn.ixtanix.uikit.util;

import android.app.Activity;

/**
 * Follows the resume and pause of one activity (see {@link ActivityLifeNotify}).
 */
public interface ActivityLifeListener {

    /** True for the activity this listener follows. */
    boolean isTargetActivity(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);
}
