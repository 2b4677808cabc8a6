/*
 * Callback for updated schedule data of one CinemaMo, plus a poster pre-load hook.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.datamanager;

import com.taobao.movie.android.integration.oscar.model.CinemaMo;

public interface CinemaScheduleDataObserver {
    void notifyCinemaScheduleDataChanged(int ui_state, String msg, CinemaMo cinemaMo);

    void prePosterLoad();
}
