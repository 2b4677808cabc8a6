/*
 * Callbacks that report whether a Dayu authorization request succeeded or failed for a video
 * model.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.base;

import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

public interface DayuAuthResultListener {
    void onAuthSuccess(SmartVideoMo smartVideoMo);

    void onAuthFailed(SmartVideoMo smartVideoMo);
}
