// Stand-in for the OnePlayer SDK's poster of player events (outside player SDK, not served here): no engine reports to
// it, so it posts nothing, and it takes the activity's lifecycle without acting on it.
package com.youku.oneplayer;

import android.view.KeyEvent;

import com.youku.kubus.EventBus;
import com.youku.oneplayer.api.ActivityLifeCycleListener;

public class EventPoster implements ActivityLifeCycleListener {
    public EventPoster(EventBus eventBus, boolean asyncPost) {
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onMultiWindowModeChanged(boolean inMultiWindowMode) {
    }

    @Override
    public void onPictureInPictureModeChanged(boolean inPictureInPictureMode) {
    }
}
