/*
 * Reports the feature as on exactly when the context has location permission, unless the surgeon
 * hook supports key "1", in which case its dispatched Boolean is returned instead.
 */
package unnamed;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class FeatureToggle2 {
    private static transient ISurgeon $surgeonFlag;

    public static boolean isFeatureEnabled(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{context});
        }
        return LocationPermissionUtil.Companion.hasLocationPermission(context);
    }
}
