/*
 * Deletes the captured file through SoUtils.deleteFile, so the deletion runs on whatever thread or
 * executor receives this Runnable.
 */
package com.taobao.soloader.impl.config;

import com.taobao.soloader.SoUtils;

import java.io.File;

class RemoteConfig$2 implements Runnable {
    final RemoteConfig remoteConfig;
    final File file;

    RemoteConfig$2(RemoteConfig remoteConfig, File file) {
        this.remoteConfig = remoteConfig;
        this.file = file;
    }

    @Override
    public void run() {
        SoUtils.deleteFile(this.file);
    }
}
