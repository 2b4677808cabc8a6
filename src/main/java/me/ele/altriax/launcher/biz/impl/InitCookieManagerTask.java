/*
 * Sets up the anetwork channel CookieManager with the Application during startup, as a
 * DelegateTask parameterized with Object instead of a dedicated delegate type.
 */
package me.ele.altriax.launcher.biz.impl;

import android.app.Application;

import androidx.annotation.NonNull;

import anetwork.channel.cookie.CookieManager;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.impl.base.DelegateTask;

/**
 * anet cookiemanager
 */
public class InitCookieManagerTask extends DelegateTask<Object> {
    @Override
    public void delegateInit(@NonNull Application application, @NonNull HashMap<String, Object> params) {
        // Hands over the Application itself; the params map is not read.
        CookieManager.setup(application);
    }

    /**
     * Literal name, identical to the simple class name.
     */
    @Override
    public String getTaskName() {
        return "InitCookieManagerTask";
    }
}
