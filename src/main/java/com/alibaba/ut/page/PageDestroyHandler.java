package com.alibaba.ut.page;

import android.app.Activity;

import com.alibaba.ut.comm.ActivityLifecycleCB;

/**
 * Would end the tracked web pages of a destroyed activity. Web-page analytics are not sent in
 * this build, so it does nothing.
 */
public class PageDestroyHandler implements ActivityLifecycleCB.ActivityDestroyCallBack {

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
