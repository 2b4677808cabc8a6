/*
 * A business monitor point named "pushState" that records whether push is enabled. setPushEnable
 * stores the flag and sets a biz code, and fillExtraData writes the flag into the extra-data map.
 * When the static $ipChange is set, each method forwards to it.
 */
package com.taobao.movie.android.sdk.infrastructure.monitor.business;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.sdk.infrastructure.monitor.base.BaseTppAppMonitorPoint;

import java.util.Map;

public class PushStateMonitorPoint extends BaseTppAppMonitorPoint {
    public static transient volatile IpChange $ipChange;
    public boolean pushEnable;

    @Override
    public String getPointName() {
        IpChange ipChange = $ipChange;
        return (ipChange == null || !(ipChange instanceof IpChange)) ? "pushState" : (String) ipChange.ipc$dispatch("getPointName.()Ljava/lang/String;", new Object[]{this});
    }

    @Override
    public void fillExtraData(Map<String, String> map) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Writes "1" when enabled and "0" otherwise, overwriting any existing "state" entry.
            map.put("state", this.pushEnable ? "1" : "0");
        } else {
            ipChange.ipc$dispatch("fillExtraData.(Ljava/util/Map;)V", new Object[]{this, map});
        }
    }

    public void setPushEnable(boolean pushEnable) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            this.pushEnable = pushEnable;
            // Enabled maps to code 2000 and disabled to 4000; assigning pushEnable directly skips
            // this, so the code would not change.
            setBizCode(pushEnable ? 2000 : 4000);
            return;
        }
        ipChange.ipc$dispatch("setPushEnable.(Z)V", new Object[]{this, new Boolean(pushEnable)});
    }
}
