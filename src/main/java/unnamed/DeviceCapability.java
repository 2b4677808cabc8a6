package unnamed;

/** What the device offers the cashier. The fingerprint service is not part of this build, so fingerprint pay is degraded (hidden). */
public class DeviceCapability {
    public static boolean isFingerprintDegraded() {
        return true;
    }
}
