package unnamed;

import android.os.Bundle;

/** Starts a wallet app by its app id. The wallet container is not part of this build: nothing starts. */
public class WalletLauncher {
    private static final WalletLauncher INSTANCE = new WalletLauncher();

    public static WalletLauncher getInstance() {
        return INSTANCE;
    }

    public void startWalletApp(String appId, Bundle params) {
    }
}
