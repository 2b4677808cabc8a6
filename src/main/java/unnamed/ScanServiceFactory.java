/*
 * Creates a new scan service on every call. Below Android O it returns the implementation
 * directly. From O on, it first constructs a Camera2CharacteristicsCache for the context and
 * discards the reference. It then logs the creation and returns the same implementation type.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alipay.camera2.util.Camera2CharacteristicsCache;
import com.alipay.mobile.bqcscanservice.MPaasScanService;
import com.alipay.mobile.bqcscanservice.impl.MPaasScanServiceImpl;

public class ScanServiceFactory {
    private static transient ISurgeon $surgeonFlag;

    public static MPaasScanService createScanService(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (MPaasScanService) surgeon.surgeon$dispatch("1", new Object[]{context});
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return new MPaasScanServiceImpl();
        }
        new Camera2CharacteristicsCache(context, true);
        Logger4.log("MPaasScanServiceFactory", "MPaasScanServiceImpl is created");
        return new MPaasScanServiceImpl();
    }
}
