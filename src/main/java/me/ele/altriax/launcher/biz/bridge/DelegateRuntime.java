/*
 * Gathers one public static slot per delegate type, through which any code can read or replace a
 * delegate instance. Nothing here creates or assigns a delegate. Every slot starts as null, keeps
 * whatever was last written to it, and is shared by every reader in the class loader. There are 24
 * slots, each typed with its own delegate interface, so no slot can hold another slot's type.
 */
package me.ele.altriax.launcher.biz.bridge;

import me.ele.altriax.launcher.biz.bridge.delegate.TppABTestDelegate;
import me.ele.altriax.launcher.biz.bridge.delegate.TppAccsDelegate;
import me.ele.altriax.launcher.biz.bridge.delegate.TppAccsPreDelegate;
import me.ele.altriax.launcher.biz.bridge.delegate.TppAgooDelegate;
import me.ele.altriax.launcher.biz.bridge.delegate.TppAliFlutterDelegate;
import me.ele.altriax.launcher.biz.bridge.delegate.TppApmDelegate;
import me.ele.altriax.launcher.biz.bridge.delegate.TppAsyncDelegate;
import me.ele.altriax.launcher.biz.bridge.delegate.TppAusDelegate;
import me.ele.altriax.launcher.biz.bridge.delegate.TppCrashReporterDelegate;
import me.ele.altriax.launcher.biz.bridge.delegate.TppDataBoardDelegate;
import me.ele.altriax.launcher.biz.bridge.delegate.TppGaiaxDelegate;
import me.ele.altriax.launcher.biz.bridge.delegate.TppIdleDelegate;
import me.ele.altriax.launcher.biz.bridge.delegate.TppLocationDelegate;
import me.ele.altriax.launcher.biz.bridge.delegate.TppLoginSdkDelegate;
import me.ele.altriax.launcher.biz.bridge.delegate.TppMFrontDelegate;
import me.ele.altriax.launcher.biz.bridge.delegate.TppMtopMonitorDelegate;
import me.ele.altriax.launcher.biz.bridge.delegate.TppMtopSdkDelegate;
import me.ele.altriax.launcher.biz.bridge.delegate.TppOrangeDelegate;
import me.ele.altriax.launcher.biz.bridge.delegate.TppOrangePreDelegate;
import me.ele.altriax.launcher.biz.bridge.delegate.TppPatchDelegate;
import me.ele.altriax.launcher.biz.bridge.delegate.TppSecurityDelegate;
import me.ele.altriax.launcher.biz.bridge.delegate.TppSolidDelegate;
import me.ele.altriax.launcher.biz.bridge.delegate.TppUtDelegate;
import me.ele.altriax.launcher.biz.bridge.delegate.TppVideoCacheDelegate;

public class DelegateRuntime {

    /**
     * No field has an initializer. A read before assignment returns null, and a call through that
     * null throws NullPointerException. A later assignment silently replaces the earlier instance
     * for every reader.
     */
    public static TppSecurityDelegate securityDelegate;
    public static TppApmDelegate apmDelegate;
    public static TppMtopSdkDelegate mtopSdkDelegate;
    /**
     * orangeDelegate and orangePreDelegate have distinct types, so filling one leaves the other
     * null.
     */
    public static TppOrangeDelegate orangeDelegate;
    public static TppLoginSdkDelegate loginSdkDelegate;
    public static TppPatchDelegate patchDelegate;
    public static TppGaiaxDelegate gaiaxDelegate;
    /**
     * accsPreDelegate is likewise separate from accsDelegate and has its own type.
     */
    public static TppAccsPreDelegate accsPreDelegate;
    public static TppMtopMonitorDelegate mtopMonitorDelegate;
    public static TppOrangePreDelegate orangePreDelegate;
    public static TppDataBoardDelegate dataBoardDelegate;
    public static TppABTestDelegate abTestDelegate;
    public static TppLocationDelegate locationDelegate;
    public static TppAccsDelegate accsDelegate;
    public static TppAgooDelegate agooDelegate;
    public static TppAliFlutterDelegate aliFlutterDelegate;
    public static TppMFrontDelegate mFrontDelegate;
    public static TppVideoCacheDelegate videoCacheDelegate;
    public static TppAsyncDelegate asyncDelegate;
    public static TppIdleDelegate idleDelegate;
    public static TppCrashReporterDelegate crashReporterDelegate;
    public static TppAusDelegate ausDelegate;

    /**
     * utDelegate and solidDelegate follow the same rules as the fields above, despite the blank
     * lines around them.
     */
    public static TppUtDelegate utDelegate;

    public static TppSolidDelegate solidDelegate;
}
