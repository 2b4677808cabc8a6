package com.taobao.taolive.sdk.appstatus;

/** Stand-in for the live SDK's app lifecycle hook (see AppLifecycleMgr): told as the app's task starts and ends. */
public interface IAppLifecycle {
    void onApplicationCreate();

    void onActivityTaskCreate();

    void onActivityTaskStart();

    void onActivityTaskStop();

    void onActivityTaskDestroy();
}
