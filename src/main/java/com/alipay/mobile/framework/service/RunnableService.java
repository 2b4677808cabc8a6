/*
 * Base for background micro services: subclasses supply create and destroy hooks, the state save
 * and restore hooks do nothing unless overridden, and the framework context is held once attached.
 */
package com.alipay.mobile.framework.service;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.alipay.mobile.framework.MicroApplicationContext;

/**
 * 后台运行服务
 *
 */
public abstract class RunnableService implements MicroService {

    /**
     * Null until attachContext is called; getMicroApplicationContext returns whatever was last
     * attached.
     */
    private MicroApplicationContext mContext;
    public abstract void onCreate(Bundle bundle);
    public abstract void onDestroy(Bundle bundle);

    @Override
    public void saveState(SharedPreferences.Editor editor) {
    }

    @Override
    public void restoreState(SharedPreferences sharedPreferences) {
    }

    public void attachContext(MicroApplicationContext microApplicationContext) {
        mContext = microApplicationContext;
    }

    public MicroApplicationContext getMicroApplicationContext() {
        return mContext;
    }
}
