/*
 * Reports whether the device comes from one of two manufacturers and declares that vendor's
 * posture sensor feature, matching the manufacturer string case-insensitively and asking the
 * PackageManager for the feature.
 */
package unnamed;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.wireless.security.aopsdk.replace.android.os.Build;

public class PostureSensorSupport {
    private static transient ISurgeon $surgeonFlag;

    public static boolean isHonorPostureSensor(Context context) {
        ISurgeon iSurgeon = $surgeonFlag;
        // When InstrumentAPI.support accepts $surgeonFlag for this id, the answer comes from the
        // surgeon dispatch instead of the checks below.
        if (InstrumentAPI.support(iSurgeon, "10")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("10", new Object[]{context})).booleanValue();
        } else if (!"HONOR".equalsIgnoreCase(Build.getMANUFACTURER()) || context == null || context.getPackageManager() == null || !context.getPackageManager().hasSystemFeature("com.hihonor.hardware.sensor.posture")) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean isHuaweiPostureSensor(Context context) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "21")) {
            return context != null && context.getPackageManager() != null && "HUAWEI".equalsIgnoreCase(Build.getMANUFACTURER()) && context.getPackageManager().hasSystemFeature("com.huawei.hardware.sensor.posture");
        }
        return ((Boolean) iSurgeon.surgeon$dispatch("21", new Object[]{context})).booleanValue();
    }
}
