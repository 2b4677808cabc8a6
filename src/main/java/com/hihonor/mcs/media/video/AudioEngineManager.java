/*
 * Holds one process-wide manager that checks whether the audio engine package is installed at a
 * minimum version, binds services inside that package, and forwards integer status codes to a
 * single registered ResultCallback. Three separate static locks guard instance creation, binding
 * and callback delivery.
 */
package com.hihonor.mcs.media.video;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;

public class AudioEngineManager {
    private static final Object bindLock = new Object();
    private static final Object callbackLock = new Object();
    private static AudioEngineManager instance;
    private static final Object instanceLock = new Object();
    private ResultCallback callback = null;

    /**
     * Runs the callback while holding callbackLock, so concurrent notifications reach it one at a
     * time. With no callback set, the code is dropped.
     */
    public void notifyResult(int i) {
        synchronized (callbackLock) {
            if (this.callback != null) {
                this.callback.onResult(i);
            }
        }
    }

    private AudioEngineManager() {
    }

    /**
     * Lazy creation under instanceLock, so threads that race on the first call all get the same
     * instance.
     */
    public static AudioEngineManager getInstance() {
        AudioEngineManager audioEngineManager;
        synchronized (instanceLock) {
            if (instance == null) {
                instance = new AudioEngineManager();
            }
            audioEngineManager = instance;
        }
        return audioEngineManager;
    }

    /**
     * True only if the package is found and its versionCode is at least 1000000301. For example,
     * 1000000300 gives false. A null package manager or a missing package also gives false.
     */
    public static boolean isAudioEngineInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return false;
        }
        try {
            long j = (long) packageManager.getPackageInfo("com.hihonor.android.magicx.media.audioengine", 0).versionCode;
            return j >= 1000000301L;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Returns silently for a null context. A SecurityException from binding is swallowed and no
     * status is reported for it.
     */
    public void bindService(Context context, ServiceConnection serviceConnection, String str) {
        synchronized (bindLock) {
            if (context == null) {
                return;
            }
            Intent intent = new Intent();
            intent.setClassName("com.hihonor.android.magicx.media.audioengine", str);
            try {
                // Flag value 1 is Context.BIND_AUTO_CREATE, so the service is started if it is not
                // already running.
                context.bindService(intent, serviceConnection, 1);
            } catch (SecurityException e) {
                e.getMessage();
            }
        }
    }

    /**
     * Replaces the single callback. Passing null stops delivery, because notifyResult skips a null
     * callback.
     */
    public void setCallback(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }
}
