/*
 * Passes device orientation angles from Android's OrientationEventListener on to any number of
 * registered listeners. Readings arrive only after the inherited enable() has been called. A
 * reading is delivered only when it is not ORIENTATION_UNKNOWN (-1) and the app reports itself in
 * the foreground. It then goes unchanged, in degrees, to each non-null listener in the order they
 * were added.
 */
package com.taobao.movie.android.video.utils;

import android.content.Context;
import android.view.OrientationEventListener;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.util.LinkedList;
import java.util.List;

public class MVOrientationEventListener extends OrientationEventListener {
    private static transient ISurgeon $surgeonFlag;
    private List<OnOrientationEventChangedListener> listeners;

    public interface OnOrientationEventChangedListener {
        void onOrientationChanged(int i);
    }

    /**
     * rate is the sensor delay passed straight to OrientationEventListener.
     */
    public MVOrientationEventListener(Context context, int rate) {
        super(context, rate);
    }

    /**
     * The list is created on first add. Adding a listener already in it does nothing.
     */
    public void addOnOrientationEventChangedListener(OnOrientationEventChangedListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, listener});
            return;
        }
        if (this.listeners == null) {
            this.listeners = new LinkedList();
        }
        if (this.listeners.contains(listener)) {
            return;
        }
        this.listeners.add(listener);
    }

    /**
     * Does nothing if no listener was ever added or this one is absent.
     */
    public void removeOnOrientationEventChangedListener(OnOrientationEventChangedListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, listener});
            return;
        }
        List<OnOrientationEventChangedListener> list = this.listeners;
        if (list != null) {
            list.remove(listener);
        }
    }

    @Override // android.view.OrientationEventListener
    public void onOrientationChanged(int orientation) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(orientation)});
        } else if (orientation != -1 && MovieAppInfo.getInstance().isAppForeground()) {
            List<OnOrientationEventChangedListener> list = this.listeners;
            if (list == null) {
                return;
            }
            for (OnOrientationEventChangedListener onOrientationEventChangedListener : list) {
                if (onOrientationEventChangedListener != null) {
                    onOrientationEventChangedListener.onOrientationChanged(orientation);
                }
            }
        }
    }
}
