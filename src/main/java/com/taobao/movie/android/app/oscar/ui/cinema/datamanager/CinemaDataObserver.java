/*
 * Callback contract for delivering cinema list results and a pre-load signal.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.datamanager;

public interface CinemaDataObserver {
    void notifyDataChanged(int ui_state, String msg, CinemaListDataHolder dataHolder);
    void preLoad();
}
