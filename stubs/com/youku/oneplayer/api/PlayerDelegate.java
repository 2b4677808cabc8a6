// Stand-in for the OnePlayer SDK's activity delegate (com.youku.oneplayer.api): the player engine is
// not in this build, so no player is attached: keys and back are not consumed and the lifecycle
// calls have no player to pass to.
package com.youku.oneplayer.api;

import android.content.res.Configuration;
import android.view.KeyEvent;

public class PlayerDelegate {

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public boolean onBackPressed() {
        return false;
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }

    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
    }

    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
    }
}
