/*
 * Immutable record of a view's list position and expose time, with the view held through a weak
 * reference so this record does not keep the view alive.
 */
package com.taobao.android.dinamicx.videoc.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class ViewExposeData {

    private final long time;
    private final int position;
    @NonNull
    private final WeakReference<View> view;

    /**
     * The caller supplies the weak reference; nothing here checks whether it has already been
     * cleared.
     */
    public ViewExposeData(int position, long time, @NonNull WeakReference<View> view) {
        this.position = position;
        this.time = time;
        this.view = view;
    }

    public long getTime() {
        return time;
    }

    public int getPosition() {
        return position;
    }
}
