/*
 * Callback that reports either a failure or a success carrying an int.
 */
package com.taobao.movie.android.common.userprofile;

public interface MemberLevelListener {
    void onFailure();

    void onSuccess(int i);
}
