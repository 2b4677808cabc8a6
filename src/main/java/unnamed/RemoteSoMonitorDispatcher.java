/*
 * Provides two static reporting entry points for remote library monitoring. Each one first asks
 * InstrumentAPI whether the ISurgeon hook supports its id, "1" or "2". If it does, the arguments
 * are dispatched to the hook and nothing else runs; otherwise reportMetrics forwards to
 * RemoteSoMonitorPoint's reportError and reportMetricsWithFlag forwards to its reportResult.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.solid.monitor.RemoteSoMonitorPoint;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.Nullable;

public final class RemoteSoMonitorDispatcher {
    private static transient ISurgeon $surgeonFlag;

    @JvmStatic
    public static void reportMetrics(@Nullable String str, @Nullable String str2, @Nullable Map<String, String> map) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{str, str2, map});
            return;
        }
        RemoteSoMonitorPoint.Companion.reportError(str, str2, map);
    }

    @JvmStatic
    public static final void reportMetricsWithFlag(@Nullable HashMap<String, String> hashMap, boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            // The boolean is boxed because the hook receives its arguments as an Object array.
            iSurgeon.surgeon$dispatch("2", new Object[]{hashMap, Boolean.valueOf(z)});
        } else {
            RemoteSoMonitorPoint.Companion.reportResult(hashMap, z);
        }
    }
}
