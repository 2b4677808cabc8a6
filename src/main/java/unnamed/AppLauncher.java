package unnamed;

/** Opens the wallet's companion apps (watch, bracelet, fingerprint agreement). None of them is part of this build: nothing opens. */
public class AppLauncher {
    private static final AppLauncher INSTANCE = new AppLauncher();

    public static AppLauncher getInstance() {
        return INSTANCE;
    }

    public void startWatchApp() {
    }

    public void startBraceletApp() {
    }

    public void startFingerprintProtocol() {
    }
}
