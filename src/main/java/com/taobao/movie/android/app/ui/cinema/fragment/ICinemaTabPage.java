/*
 * A cinema tab page that can reload and report completion through an optional Callback, which may
 * be null.
 */
package com.taobao.movie.android.app.ui.cinema.fragment;

import org.jetbrains.annotations.Nullable;

public interface ICinemaTabPage {
    void reload();

    void setCallback(@Nullable Callback callback);

    @Nullable
    Callback getCallback();

    interface Callback {
        /**
         * called when reload page finish
         */
        void onReloadFinish();
    }
}
