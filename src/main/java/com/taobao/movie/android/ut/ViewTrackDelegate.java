/*
 * Contract for supplying a tracking view id and initializing typed views.
 */
package com.taobao.movie.android.ut;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewTrackDelegate <V extends View> {
    int viewId();
    void onViewInit(@NonNull V view);
}
