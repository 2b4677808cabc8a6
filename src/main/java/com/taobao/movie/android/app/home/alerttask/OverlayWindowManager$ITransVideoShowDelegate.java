/*
 * Supplies a non-null video controller and sets up a container with an enabled flag.
 */
package com.taobao.movie.android.app.home.alerttask;

import com.taobao.movie.android.app.oscar.ui.smartvideo.alphavideo.ITVideo;

import org.jetbrains.annotations.NotNull;

public interface OverlayWindowManager$ITransVideoShowDelegate {
    @NotNull
    ITVideo getVideoController();

    void initContainer(boolean enabled);
}
