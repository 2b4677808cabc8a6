package com.taobao.update;

import com.taobao.update.framework.UpdateRuntime;

import unnamed.RouterConfig;

/**
 * Update client. There is no update server here: it takes its configuration and never finds an
 * update.
 */
public class UpdateManager {
    private static final UpdateManager INSTANCE = new UpdateManager();

    private RouterConfig config;

    /** The one instance. */
    public static UpdateManager f() {
        return INSTANCE;
    }

    /** Sets up the client; with no server nothing is checked, whether or not at once. */
    public void g(RouterConfig config, boolean checkNow) {
        this.config = config;
        UpdateRuntime.init(config.application);
    }
}
