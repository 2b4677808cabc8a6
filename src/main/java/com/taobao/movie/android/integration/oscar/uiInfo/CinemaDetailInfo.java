/*
 * Wraps one cinema's details in a single public field, with no logic.
 */
package com.taobao.movie.android.integration.oscar.uiInfo;

import com.taobao.movie.android.integration.oscar.model.CinemaMo;

public class CinemaDetailInfo {
    public CinemaMo cinemaDetail;
}
