/*
 * Groups two video callbacks: one signals that a player was released, the other reports a play
 * duration and a type code for a SmartVideoMo.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo;

import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

public class IVideoInterfaces {

    public interface OnPlayerReleaseListener {

        void onPlayerRelease();
    }

    public interface OnUserPlayDurationUpdateListener {
        void onUserPlayDurationUpdate(SmartVideoMo videoMo, int type, int duration);
    }
}
