/*
 * Shows an interactive component's view directly on the activity's decor view, keyed in
 * TBDWInteractiveCenter by a room id. start registers an instance under the key given to the
 * constructor. switchCenter unregisters that key and registers a new instance under a new room id.
 * The shared renderListener swaps the previous player view for the newly ready one.
 */
package com.taobao.taolive.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.avplayer.common.IDWLiveRenderListener;
import com.taobao.avplayer.component.DWComponent;
import com.taobao.avplayer.live.TBDWInteractiveCenter;
import com.taobao.avplayer.live.TBDWLiveInstance;

public class InteractiveFrameForH5 {
    static final String logTag = InteractiveFrameForH5.class.getSimpleName();
    Activity activity;
    private String centerKey;

    public InteractiveFrameForH5(Activity activity, String roomId) {
        this.activity = activity;
        this.centerKey = roomId;
    }

    public void start(String roomId) {
        // The key is the constructor's room id; the roomId argument only goes into the instance.
        TBDWInteractiveCenter.register(centerKey,
                new TBDWLiveInstance(activity, roomId, null,
                        renderListener, true));
    }

    public void switchCenter(String roomId, String userId) {
        // Unregisters under the old key before centerKey is overwritten, otherwise that
        // registration could no longer be removed here.
        TBDWInteractiveCenter.unregister(centerKey);
        centerKey = roomId;
        TBDWInteractiveCenter.register(centerKey,
                new TBDWLiveInstance(activity, userId, null,
                        renderListener, true));
    }

    View playerView;
    private IDWLiveRenderListener renderListener = new IDWLiveRenderListener() {

        @Override
        public void onComponentReady(DWComponent component) {
            ViewGroup vg = ((ViewGroup) activity.getWindow().getDecorView());
            // Removing the earlier view keeps one component view on the decor at a time across
            // switches.
            if (playerView != null) {
                vg.removeView(playerView);
            }
            playerView = component.getView();
            vg.addView(playerView);
        }

    };
}
