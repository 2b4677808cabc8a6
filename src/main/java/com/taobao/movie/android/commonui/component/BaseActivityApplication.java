/*
 * Extends ActivityApplication and overrides its lifecycle callbacks; each override only builds a
 * local string naming the event and this instance, and none calls the superclass version.
 */
package com.taobao.movie.android.commonui.component;

import android.os.Bundle;

import com.alipay.mobile.framework.app.ActivityApplication;

public class BaseActivityApplication extends ActivityApplication {
    /**
     * Static, so subclasses that read TAG get this base class's name, not their own.
     */
    public static final String TAG = BaseActivityApplication.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String what = "onCreate " + this;
    }


    @Override
    public void onStart() {
        String what = "onStart " + this;
    }


    @Override
    public void onRestart(Bundle savedInstanceState) {
        String what = "onRestart " + this;
    }

    @Override
    protected void onStop() {
        String what = "onStop " + this;
    }

    @Override
    protected void onDestroy(Bundle isNeedLogOut) {
        String what = "onDestroy " + this;
    }

    @Override
    public String getEntryClassName() {
        // Callers of getEntryClassName receive null here.
        return null;
    }
}
