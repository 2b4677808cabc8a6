/*
 * Callback contract for cinema list rows. Child taps and long taps carry a type constant, a
 * position and the cinema; schedule taps carry the schedule and its cinema.
 */
package com.taobao.movie.android.app.ui.cinema.view.listener;

import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.integration.schedule.model.ScheduleMo;

public interface CinemaListChildClickListener {

    /**
     * The two type values a caller passes as the type argument of onChildClick and
     * onChildLongClick.
     */
    int Type_Login_In = 0;
    int Type_Cinema = 1;

    void onChildClick(int type, int position, CinemaMo cinemaMo, boolean needSetupTicket);

    void onChildLongClick(int type, int position, CinemaMo cinemaMo);

    void onScheClick(ScheduleMo scheduleMo, CinemaMo cinemaMo, boolean needSetupTicket);
}
