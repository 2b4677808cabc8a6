package com.alipay.mobile.framework.app;

import android.os.Bundle;

import unnamed.StateSaveable;

/**
 * Micro应用对象服务接口。
 */
public interface MicroApplication extends StateSaveable {
    /**
     * Create a MicroApplication from a bundle
     * 根据传参bundle创建一个MicroApplication。
     */
    public abstract void create(Bundle bundle);

    /** No scene params, source app or extra info by default. */
    default Bundle getSceneParams() {
        return null;
    }

    default String getSourceId() {
        return null;
    }

    default com.alipay.mobile.framework.app.stack.AppExtInfo getExtInfo() {
        return null;
    }

    /**
     * load apk && start up a MicroApplication instance.
     */
    public abstract void start() throws AppLoadException;

    /**
     * Stop a MicroApplication instance .
     */
    public abstract void stop();

    /**
     * Destroy a MicroApplication instance.
     */
    public abstract void destroy(Bundle bundle);

    /**
     * Unlike start(), this declares no AppLoadException, so implementations cannot pass that
     * checked exception to callers.
     */
    public abstract void restart(Bundle bundle);

    /**
     * 设置MicroApplication的阻止标记。
     */
    public abstract void setIsPrevent(boolean prevent);

    /**
     * 返回MicroApplication的ID。
     *
     * @see #setAppId(String)
     */
    public abstract String getAppId();

    /**
     * 设置MicroApplication的ID。
     */
    public abstract void setAppId(String id);

    /**
     * 返回app入口的类名
     */
    public abstract String getEntryClassName();
}
