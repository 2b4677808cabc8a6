/*
 * A monitor point whose release reports a click. It gives its type as UT_CLICK, and after the base
 * release runs it passes its point name and the array from checkAndCreateParamsArray to
 * ExposureTracker.trackClick. When the static $ipChange is set, getPointType and release forward
 * to it, and ipc$super gives it access to the base release.
 */
package com.taobao.movie.android.sdk.infrastructure.monitor.base;

import com.android.alibaba.ip.runtime.InstantReloadException;
import com.android.alibaba.ip.runtime.IpChange;

import unnamed.ExposureTracker;

public abstract class BaseUTClickMonitorPoint extends BaseMonitorPoint {
    public static transient volatile IpChange $ipChange;

    @Override
    public BaseMonitorPoint.MonitorType getPointType() {
        IpChange ipChange = $ipChange;
        return (ipChange == null || !(ipChange instanceof IpChange)) ? BaseMonitorPoint.MonitorType.UT_CLICK : (BaseMonitorPoint.MonitorType) ipChange.ipc$dispatch("getPointType.()Lcom/taobao/movie/android/sdk/infrastructure/monitor/base/BaseMonitorPoint$MonitorType;", new Object[]{this});
    }

    @Override
    public void release() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // The base release runs first, then the params are built and the click is sent, so one
            // click is tracked per release call.
            super.release();
            String[] params = checkAndCreateParamsArray();
            ExposureTracker.trackClick(this.mPointName, params);
            return;
        }
        ipChange.ipc$dispatch("release.()V", new Object[]{this});
    }

    /**
     * Routes its one case to the base release through super$release; unmatched names throw
     * InstantReloadException, which rethrow$ passes on unchecked.
     */
    public static Object ipc$super(BaseUTClickMonitorPoint point, String s, Object... os) {
        try {
            switch (s.hashCode()) {
                case 212160782:
                    point.super$release();
                    return null;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()),
                            "com/taobao/movie/android/sdk/infrastructure/monitor/base/BaseUTClickMonitorPoint"));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Rethrows any Throwable without a throws clause and never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void super$release() {
        super.release();
    }
}
