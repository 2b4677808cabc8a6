/*
 * Receives the integer status codes that AudioEngineManager.notifyResult forwards.
 */
package com.hihonor.mcs.media.video;

public interface ResultCallback {
    void onResult(int status);
}
