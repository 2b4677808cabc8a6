package unnamed;

/** Which local checks (fingerprint, wearable) the settings host can use; none in this build. */
public class AuthCapability {
    public boolean isFpSupported() {
        return false;
    }

    public boolean isWearSupported() {
        return false;
    }
}
