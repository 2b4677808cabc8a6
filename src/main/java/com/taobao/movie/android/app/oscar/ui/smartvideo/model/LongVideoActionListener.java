/*
 * Callbacks to show or hide an error view and a next-play control.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.model;

import android.view.View;

public interface LongVideoActionListener {
    void hideErrorView(View view);

    void hideNextPlayControl();

    void showErrorView(View view);

    void showNextPlayControl(boolean enabled);
}
