/*
 * Declares the callbacks a video-player overlay layer receives from its controller type T: showing
 * and hiding, data binding, full-screen and immersive changes, UI state transitions, enabling, a
 * visibility query and teardown.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer;

import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

public interface ILayer<T extends BaseYoukuViewController> {

    void onShow();

    void onHide();

    void bindData(SmartVideoMo videoData);

    void onFullScreen(boolean isFullScreen);

    void onUIStateChange(
        NewUIState oldState,
        NewUIState newUIState
    );

    void shouldEnable(boolean enable);

    boolean isLayerVisible();

    void onDestroy();

    void setImmerse(boolean isImmerse);

}
