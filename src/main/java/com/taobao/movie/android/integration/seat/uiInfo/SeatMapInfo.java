/*
 * Serializable wrapper holding one SeatMap, which stays null until assigned.
 */
package com.taobao.movie.android.integration.seat.uiInfo;

import com.taobao.movie.android.integration.seat.model.SeatMap;

import java.io.Serializable;

public class SeatMapInfo implements Serializable {

    public SeatMap seatMap;
}
