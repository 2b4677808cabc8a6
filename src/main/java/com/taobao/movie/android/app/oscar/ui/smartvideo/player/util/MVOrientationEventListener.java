/*
 * Receives device orientation angles and passes them to registered listeners. Readings are dropped
 * when the angle is unknown or the app-wide orientation switch is off. Events arrive only after
 * the inherited enable() has been called.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.util;

import android.content.Context;
import android.view.OrientationEventListener;

import com.taobao.movie.appinfo.MovieAppInfo;

import java.util.LinkedList;
import java.util.List;

public class MVOrientationEventListener extends OrientationEventListener {
    private List<OnOrientationEventChangedListener> listeners;

    public MVOrientationEventListener(Context context, int rate) {
        super(context, rate);
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // ORIENTATION_UNKNOWN is reported when the device lies roughly flat; other values are
        // angles from 0 to 359 degrees.
        if (orientation != ORIENTATION_UNKNOWN && MovieAppInfo.getInstance().isOrientationEnabled()) {
            if (listeners != null) {
                for (OnOrientationEventChangedListener listener : listeners) {
                    if (listener != null) {
                        listener.onOrientationEventChanged(orientation);
                    }
                }
            }
        }
    }

    /**
     * The list is created on first add, and duplicates are rejected by equals().
     */
    public void addListener(OnOrientationEventChangedListener listener) {
        if (listeners == null) {
            listeners = new LinkedList<>();
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(OnOrientationEventChangedListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    public interface OnOrientationEventChangedListener {
        void onOrientationEventChanged(int orientation);
    }
}
