/*
 * Startup task typed to ElemeCookieManagerDelegate, unlike InitCookieManagerTask's Object type,
 * that reports a fixed name and reads no init arguments.
 */
package me.ele.altriax.launcher.biz.impl;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.delegate.ElemeCookieManagerDelegate;
import me.ele.altriax.launcher.biz.impl.base.DelegateTask;

/**
 * elemecookiemanager
 */
public class InitElemeCookieManagerTask extends DelegateTask<ElemeCookieManagerDelegate> {
    /**
     * Literal name identical to the simple class name, distinct from InitCookieManagerTask's.
     */
    @Override
    public String getTaskName() {
        return "InitElemeCookieManagerTask";
    }

    @Override
    public void delegateInit(@NonNull Application application, @NonNull HashMap<String, Object> launchOptions) {

    }
}
