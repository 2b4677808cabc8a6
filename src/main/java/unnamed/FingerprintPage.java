package unnamed;

import android.app.Activity;

/** Opens the fingerprint setup/update page. The fingerprint service is not part of this build: nothing opens. */
public class FingerprintPage {
    private static final FingerprintPage INSTANCE = new FingerprintPage();

    public static FingerprintPage getInstance() {
        return INSTANCE;
    }

    public void openUrl(Activity activity, String url, boolean isSetup, boolean isSamsung) {
    }
}
