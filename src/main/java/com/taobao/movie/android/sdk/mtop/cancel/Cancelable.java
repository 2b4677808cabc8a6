/*
 * A task that the task manager can ask to stop.
 */
package com.taobao.movie.android.sdk.mtop.cancel;

public interface Cancelable {
    void cancel();
}
