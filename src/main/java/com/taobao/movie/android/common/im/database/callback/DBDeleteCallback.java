/*
 * Receives a delete task's outcome; DBDeleteOldMsgRunnable only reports true.
 */
package com.taobao.movie.android.common.im.database.callback;

public interface DBDeleteCallback {

    void onDeleteResult(boolean result);
}
