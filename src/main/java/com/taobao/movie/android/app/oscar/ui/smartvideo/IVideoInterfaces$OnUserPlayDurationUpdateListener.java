/*
 * Callback that receives a SmartVideoMo together with a play-time value and a duration value, both
 * passed as ints.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo;

import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

public interface IVideoInterfaces$OnUserPlayDurationUpdateListener {
    // 有用户播放时长
    void onUserPlayDurationUpdate(SmartVideoMo smartVideoMo, int playtime, int duration);
}
