package unnamed;

import com.alipay.android.app.settings.view.MspSettingsActivity;

/**
 * The settings host's listener for its pages: besides the page actions it keeps the last frame the host received
 * (settingsActivity.mFrame) and the local checks it can use.
 */
public abstract class SettingsActivityCallback implements MspSettingsActivity.NextActionListener, AuthListener {
    /** The host's state that the pages read. */
    public static class Host {
        public MspFrame mFrame;
    }

    public final Host settingsActivity = new Host();

    private final AuthCapability authCapability = new AuthCapability();

    public AuthCapability getAuthCapability() {
        return authCapability;
    }
}
