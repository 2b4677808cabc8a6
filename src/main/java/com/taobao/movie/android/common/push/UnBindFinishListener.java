/*
 * Callback that reports the result code of an unbind operation.
 */
package com.taobao.movie.android.common.push;

public interface UnBindFinishListener {
    int RET_SUCESS = 0;
    int RET_FAIL = 1;

    void onUnbindFinished(int retcode);
}
