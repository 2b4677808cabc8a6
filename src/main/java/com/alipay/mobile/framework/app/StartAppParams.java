/*
 * Holds the parameters for starting an app. from() replaces a null target id with "" and a null
 * scene bundle with a new Bundle. The constructor wraps start params in a MutableBundle and scene
 * params in a SynchronizedBundle. The getters return those same objects, typed either as read-only
 * or as mutable.
 */
package com.alipay.mobile.framework.app;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.alipay.mobile.framework.collection.IImmutableBundle;
import com.alipay.mobile.framework.collection.IMutableBundle;
import com.alipay.mobile.framework.collection.MutableBundle;
import com.alipay.mobile.framework.collection.SynchronizedBundle;

import java.lang.ref.WeakReference;

/**
 * 启动应用参数
 * <p/>
 * 聚合启动应用的相关参数，包括 <b>sourceAppId</b>（启动源，可为 null）、<b>targetAppId</b>（启动目标）、<b>FragmentActivity</b>（可为 null，弱引用持有）、<b>startParams</b>、<b>sceneParams</b>，
 * 并对参数的访问区分出只读和可写两种方式。
 */
public class StartAppParams {

    /* 启动源：当 sourceAppId == null 时，无启动源 */
    @Nullable
    private final String sourceAppId;

    /* 启动目标：targetAppId must not null */
    @NonNull
    private final String targetAppId;

    /* 启动目标 Activity：可为空，使用弱引用持有，避免内存泄露 */
    @Nullable
    private final WeakReference<FragmentActivity> fragmentActivityRef;

    /* 启动参数 */
    @NonNull
    private final IMutableBundle startParams;

    /* 场景参数：使用 SynchronizedBundle 包装 */
    @NonNull
    private final IMutableBundle sceneParams;

    public static StartAppParams from(
            @Nullable String sourceAppId,
            @NonNull String targetAppId,
            @NonNull Bundle startParams,
            @Nullable Bundle sceneParams,
            @Nullable FragmentActivity fragmentActivity) {
        return new StartAppParams(
                sourceAppId,
                targetAppId == null ? "" :  targetAppId,
                startParams,
                sceneParams == null ? new Bundle() :  sceneParams,
                fragmentActivity);
    }

    private StartAppParams(
            @Nullable String sourceAppId,
            @NonNull String targetAppId,
            @NonNull Bundle startParams,
            @Nullable Bundle sceneParams,
            @Nullable FragmentActivity fragmentActivity) {
        this.sourceAppId = sourceAppId;
        this.targetAppId = targetAppId;
        this.startParams = MutableBundle.from(startParams);
        // Repeats the null check done in from(), so the scene bundle is never null here.
        this.sceneParams = SynchronizedBundle.from((sceneParams == null ? new Bundle() : sceneParams));
        // Held weakly: getFragmentActivity() returns null once the activity has been collected,
        // even if one was passed in.
        this.fragmentActivityRef = fragmentActivity == null ? null : new WeakReference<>(fragmentActivity);
    }

    @NonNull
    public String getTargetAppId() {
        return targetAppId;
    }

    @Nullable
    public String getSourceAppId() {
        return sourceAppId;
    }

    @Nullable
    public FragmentActivity getFragmentActivity() {
        return fragmentActivityRef == null ? null : fragmentActivityRef.get();
    }

    @NonNull
    public IImmutableBundle getStartParams() {
        // The same instance as getMutableStartParams(), so changes made through that getter show
        // here; it is read-only only by its declared type.
        return this.startParams;
    }

    @NonNull
    public IImmutableBundle getSceneParams() {
        // Shares its object with getMutableSceneParams(), which is wrapped by SynchronizedBundle.
        return this.sceneParams;
    }

    @NonNull
    public IMutableBundle getMutableStartParams() {
        return this.startParams;
    }

    @NonNull
    public IMutableBundle getMutableSceneParams() {
        return this.sceneParams;
    }
}
