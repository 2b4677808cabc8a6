/*
 * Holds two launch-time strings, the launch source and its parameter, in a lazily created
 * singleton. Each starts at a default and can be set once through compareAndSet against that
 * default, so the first writer gets true and later writers get false. The getters return the
 * default until a write succeeds.
 */
package com.alipay.android.phone.fulllinktracker.internal.util;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 内部状态值
 */
public final class FLInternalStateHolder {
    private static FLInternalStateHolder sInstance = null;

    private FLInternalStateHolder() {
    }

    /**
     * @return 单例
     */
    public static FLInternalStateHolder getInstance() {
        if (sInstance == null) {
            synchronized (FLInternalStateHolder.class) {
                if (sInstance == null) {
                    sInstance = new FLInternalStateHolder();
                }
            }
        }
        return sInstance;
    }

    /**
     * These defaults must match the expected values in the setters. compareAndSet compares
     * references, and both sides are the same interned literal.
     */
    private AtomicReference<String> launchSource = new AtomicReference<String>("other");
    private AtomicReference<String> launchSourceParam = new AtomicReference<String>("unknown");

    /**
     * 仅在未设置过时设置Launch来源
     *
     * @param source Launch来源
     * @return true表示写入成功，false表示已经写入过
     */
    public final boolean setLaunchSourceJustOnce(String source) {
        // For example, a first call with "push" returns true. A later call with "scheme" returns
        // false, and getLaunchSource still gives "push".
        return launchSource.compareAndSet("other", source);
    }

    /**
     * 获取 Launch 来源
     *
     * @return Launch来源，没设置时为"other"
     */
    public final String getLaunchSource() {
        return launchSource.get();
    }

    /**
     * 仅在未设置过时设置来源参数
     *
     * @param sourceParam 来源参数
     * @return true表示写入成功，false表示已经写入过
     */
    public final boolean setLaunchSourceParamJustOnce(String sourceParam) {
        return launchSourceParam.compareAndSet("unknown", sourceParam);
    }

    /**
     * 获取 Launch 来源参数
     *
     * @return 来源参数，没设置时为"unknown"
     */
    public final String getLaunchSourceParam() {
        return launchSourceParam.get();
    }

}
