/*
 * Wraps a single seat map model in one public field.
 */
package com.taobao.movie.android.integration.oscar.uiInfo;

import com.taobao.movie.android.integration.oscar.model.SeatMap;

public class SeatMapInfo {
    public SeatMap seatMap;
}
