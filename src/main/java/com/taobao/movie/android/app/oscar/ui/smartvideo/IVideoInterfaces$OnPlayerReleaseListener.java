/*
 * Callback interface that implementers use to react when the player's resources are released.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo;

public interface IVideoInterfaces$OnPlayerReleaseListener {
    // 播放器资源释放
    void onPlayerRelease();
}
