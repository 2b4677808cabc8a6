/*
 * When a monitor point is released, passes its getMPointName() and toString() to Logger4.log. A
 * null point is ignored. If InstrumentAPI.support accepts id 1, the whole call goes to the class
 * hook instead.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.yymidservice.appmonitor.base.BaseMonitorPoint;
import com.alibaba.yymidservice.appmonitor.base.IMonitorPointListener;

import org.jetbrains.annotations.Nullable;

public final class MonitorPointLogger implements IMonitorPointListener {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public void onRelease(@Nullable BaseMonitorPoint baseMonitorPoint) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, baseMonitorPoint});
        } else if (baseMonitorPoint != null) {
            Logger4.log(baseMonitorPoint.getMPointName(), baseMonitorPoint.toString());
        }
    }
}
