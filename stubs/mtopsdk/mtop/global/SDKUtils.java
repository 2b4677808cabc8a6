// Stand-in for the mtop SDK's time helper (no package registry serves it): no server time offset
// is known here, so the corrected time is the device time.
package mtopsdk.mtop.global;

public class SDKUtils {

    public static long getCorrectionTimeMillis() {
        return System.currentTimeMillis();
    }
}
