// Stand-in for the file-cache adapter of an outside storage SDK (no package registry serves it): it only remembers that it was set up; no cache files are made.
package com.taobao.alivfsadapter;

import android.app.Application;

public class AVFSAdapterManager {
    private static final AVFSAdapterManager INSTANCE = new AVFSAdapterManager();

    private volatile Application application;

    /** The instance. */
    public static AVFSAdapterManager g() {
        return INSTANCE;
    }

    /** Sets the adapter up for an application. */
    public synchronized void c(Application application) {
        this.application = application;
    }

    /** Whether it has been set up. */
    public boolean i() {
        return application != null;
    }
}
