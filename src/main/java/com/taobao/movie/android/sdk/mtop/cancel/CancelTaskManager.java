/*
 * Tracks running cancelable tasks so they can be cancelled when their owner is destroyed.
 */
package com.taobao.movie.android.sdk.mtop.cancel;

public interface CancelTaskManager {
    void onTaskCreated(Cancelable cancelable);

    void onTaskFinish(Cancelable cancelable);

    void onOwnerDestroy();
}
