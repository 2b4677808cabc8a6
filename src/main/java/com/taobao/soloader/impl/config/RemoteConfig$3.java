/*
 * Calls prepare on the captured SoSource, so preparation runs on whichever thread executes this
 * Runnable rather than on the caller's.
 */
package com.taobao.soloader.impl.config;

import com.taobao.soloader.SoSource;

class RemoteConfig$3 implements Runnable {
    final RemoteConfig remoteConfig;
    final SoSource source;

    RemoteConfig$3(RemoteConfig remoteConfig, SoSource soSource) {
        this.remoteConfig = remoteConfig;
        this.source = soSource;
    }

    @Override
    public void run() {
        this.source.prepare();
    }
}
