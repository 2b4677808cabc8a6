/*
 * Connects SliderPanel events to an activity and an optional caller listener. A close notifies the
 * listener and then finishes the activity with no exit animation, an open only notifies, and slide
 * progress can tint the status bar between two colours. State changes are ignored.
 */
package com.taobao.movie.android.app.lockscreen.widget;

import android.animation.ArgbEvaluator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;

public class SlidrPanelListener implements SliderPanel.OnPanelSlideListener {

    ///////////////////////////////////////////////////
    ///////////////////// MEMBERS /////////////////////
    ///////////////////////////////////////////////////
    final Activity activity;
    final Slidr.OnSlideListener listener;
    /**
     * -1 in either colour turns tinting off, and since -1 is opaque white in ARGB, white at either
     * end also turns it off.
     */
    final int startColor;
    final int endColor;

    private final ArgbEvaluator evaluator;

    ///////////////////////////////////////////////////
    ///////////////// CONSTRUCTORS ////////////////////
    ///////////////////////////////////////////////////

    SlidrPanelListener(Slidr.OnSlideListener listener, Activity activity, int startColor, int endColor) {
        this.listener = listener;
        this.activity = activity;
        this.startColor = startColor;
        this.endColor = endColor;

        evaluator = new ArgbEvaluator();
    }

    ///////////////////////////////////////////////////
    ///////////////////// OVERRIDES ///////////////////
    ///////////////////////////////////////////////////

    @Override
    public void onStateChanged(int state) {
    }

    @Override
    public void onClosed() {
        if (listener != null) {
            listener.onClosed();
        }
        // The caller's listener runs before finish, so it still sees a live activity.
        activity.finish();
        // Called right after finish, passing 0 for both animations removes the exit transition.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onOpened() {
        if (listener != null) {
            listener.onOpened();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onSlideChange(float percent) {
        if (startColor != -1 && endColor != -1) {
            // Percent 0 gives startColor, 1 gives endColor, and values in between mix each ARGB
            // channel.
            int color = (Integer) evaluator.evaluate(percent, startColor, endColor);
            // setStatusBarColor needs API 21; TargetApi only marks this for lint and does not
            // check the version at run time.
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
