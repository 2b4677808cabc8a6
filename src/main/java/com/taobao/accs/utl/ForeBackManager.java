package com.taobao.accs.utl;

import android.app.Application;

/**
 * Foreground/background tracking of the push channel. No push channel runs here, so it only keeps
 * the application it was set up with.
 */
public class ForeBackManager {
    private static final ForeBackManager INSTANCE = new ForeBackManager();

    private Application application;

    public static ForeBackManager getManager() {
        return INSTANCE;
    }

    public void initialize(Application application) {
        if (this.application == null) {
            this.application = application;
        }
    }
}
