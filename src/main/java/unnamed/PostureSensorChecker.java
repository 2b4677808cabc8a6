/*
 * Reports whether the device has a posture sensor from one of two vendors. Each check needs the
 * Build manufacturer to match a fixed name, ignoring case, plus a non-null context and package
 * manager and the vendor's system feature. A null context gives false. Any Throwable, checked or
 * not, is rethrown unchanged through rethrow.
 */
package unnamed;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.wireless.security.aopsdk.replace.android.os.Build;

@Deprecated
public class PostureSensorChecker {
    private static transient ISurgeon $surgeonFlag;

    public static boolean isHonorPostureSensor(Context context) {
        try {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "10")) {
                return (Boolean) surgeon.surgeon$dispatch("10", new Object[]{context});
            }
            return "HONOR".equalsIgnoreCase(Build.getMANUFACTURER()) && context != null
                    && context.getPackageManager() != null
                    && context.getPackageManager().hasSystemFeature("com.hihonor.hardware.sensor.posture");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static boolean isHuaweiPostureSensor(Context context) {
        try {
            ISurgeon surgeon = $surgeonFlag;
            boolean support = InstrumentAPI.support(surgeon, "21");
            boolean fallback = false;
            if (support) {
                return (Boolean) surgeon.surgeon$dispatch("21", new Object[]{context});
            }
            // Same test as the method above, but the context checks run before the manufacturer
            // check. fallback is always false, so the result equals the condition.
            return context != null && context.getPackageManager() != null
                    && "HUAWEI".equalsIgnoreCase(Build.getMANUFACTURER())
                    && context.getPackageManager().hasSystemFeature("com.huawei.hardware.sensor.posture") ? true : fallback;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns normally. The RuntimeException return type only lets callers write throw
        // rethrow(...), so the catch blocks need no return statement.
        throw (T) thrown;
    }
}
