// Stand-in for the OnePlayer SDK's activity listener type (outside player SDK, not served here).
package com.youku.oneplayer.api;

import android.view.KeyEvent;

public interface ActivityLifeCycleListener {
    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    boolean onBackPressed();

    boolean onKeyDown(int keyCode, KeyEvent event);

    void onMultiWindowModeChanged(boolean inMultiWindowMode);

    void onPictureInPictureModeChanged(boolean inPictureInPictureMode);
}
