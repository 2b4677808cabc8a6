/*
 * Records how many banners were shown and, when released, reports to the AppMonitor alarm channel
 * whether that count reached the minimum. The caller sets the count through the chaining setter
 * and then calls release, which runs the base release first and then commits either a failure or a
 * success for this point.
 */
package com.taobao.movie.android.sdk.infrastructure.monitor.business;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.sdk.infrastructure.monitor.base.BaseUTCustomMonitorPoint;
import com.taobao.movie.android.sdk.infrastructure.monitor.base.MonitorKeyMark;

public class BannerNumberPointer extends BaseUTCustomMonitorPoint {
    /**
     * When the runtime reports support for a method's id through this field, each method forwards
     * its call to it and returns that result instead of running its own body.
     */
    private static transient IpChange $ipChange;

    @MonitorKeyMark
    public int number;

    @Override
    public String getPointName() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "34821")) {
            return (String) change.ipc$dispatch("34821", new Object[]{this});
        }
        return "BannerNumber";
    }

    public BannerNumberPointer setNumber(int number) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "34823")) {
            return (BannerNumberPointer) change.ipc$dispatch("34823", new Object[]{this, number});
        } else {
            this.number = number;
            return this;
        }
    }

    @Override
    public void release() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "34822")) {
            change.ipc$dispatch("34822", new Object[]{this});
        } else {
            super.release();
            // Copied before reporting; the failure branch still reads the field again for its
            // error code.
            int number = this.number;

            // Any exception from the monitor call is swallowed, so reporting never makes release
            // throw.
            try {
                // fewer than 3 banners is reported as an alarm failure
                if (number < 3) {
                    // The count is offset by 10000 to build the error code, e.g. 2 banners gives
                    // "10002"; the threshold means 0, 1 or 2 fail and 3 or more succeed.
                    AppMonitor.Alarm.commitFail("tppAndroid", this.mPointName, "", "" + (this.number + 10000), "banner_number_error");
                } else {
                    AppMonitor.Alarm.commitSuccess("tppAndroid", this.mPointName);
                }
            } catch (Throwable e) {
            }

        }
    }
}
