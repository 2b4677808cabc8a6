package unnamed;

import android.app.Activity;

/**
 * Fingerprint pay of the cashier. The fingerprint service is not part of this build: it is never available or
 * supported, has no update URLs, and open/close requests do nothing.
 */
public class AuthManager {
    private static final AuthManager INSTANCE = new AuthManager();

    public static AuthManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, Object config) {
    }

    public boolean isFingerprintAvailable() {
        return false;
    }

    public boolean isFingerprintSupported() {
        return false;
    }

    public boolean isSamsung() {
        return false;
    }

    public String getInitError() {
        return null;
    }

    public String getForceUpdateUrl() {
        return null;
    }

    public String getUpdateUrl() {
        return null;
    }

    public String getFallbackUpdateUrl() {
        return null;
    }

    public void openFingerprint(Activity activity, int bizId, AuthListener listener, FingerprintCallback callback) {
    }

    public void closeFingerprint(Activity activity, int bizId, AuthListener listener, FingerprintCallback callback) {
    }

    /** -1: no fingerprint data of this user on the device. */
    public int verifyUserStatus(String userId) {
        return -1;
    }
}
