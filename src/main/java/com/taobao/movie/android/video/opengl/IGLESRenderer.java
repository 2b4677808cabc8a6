/*
 * Callbacks GLESTVThread invokes across surface setup, resize, drawing, pause, resume and
 * teardown.
 */
package com.taobao.movie.android.video.opengl;

@Deprecated
public interface IGLESRenderer {
    void onSurfaceCreated();

    void onSurfaceChanged(int width, int height);

    void onDrawFrame();

    void onDestroy();

    void onPause();

    void onResume();
}
