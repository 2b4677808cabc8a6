/*
 * Groups five separate no-argument UT setup steps, each an independent void hook that an
 * implementation fills in.
 */
package me.ele.altriax.launcher.biz.bridge.delegate;

public interface UTDelegate {

    void initApplicationInstance();

    void initUT();

    void initAnalyticsMgrInit();

    void initTrackerManagerClInit();

    void initUTSettingSharedPreferencesImpl();
}
