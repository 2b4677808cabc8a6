/*
 * Reports whether the app's notifications are enabled as the "PushEnable" monitor point, stored as
 * the string "1" or "0".
 */
package com.taobao.movie.android.sdk.infrastructure.monitor.business;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.sdk.infrastructure.monitor.base.BaseMonitorPoint;
import com.taobao.movie.android.sdk.infrastructure.monitor.base.BaseUTCustomMonitorPoint;
import com.taobao.movie.android.sdk.infrastructure.monitor.base.MonitorKeyMark;

public class PushEnableMonitorPoint extends BaseUTCustomMonitorPoint{
    private static transient IpChange $ipChange;

    @MonitorKeyMark
    public String isEnable = "0";

    @Override
    public String getPointName() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "34808")) {
            return (String) change.ipc$dispatch("34808", new Object[]{this});
        }
        return "PushEnable";
    }

    /**
     * Returns this so the call can be chained.
     */
    public BaseMonitorPoint setIsEnable(Context context){
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "34809")) {
            return (BaseMonitorPoint) change.ipc$dispatch("34809", new Object[]{this, context});
        } else {
            // A null context leaves the previous value untouched, so an unset point reports "0".
            if(context!=null){
                // NotificationManagerCompat answers for the app's package as a whole, not for a
                // single channel.
                isEnable = NotificationManagerCompat.from(context).areNotificationsEnabled()?"1":"0";
            }
            return this;
        }
    }
}
