/*
 * Serializable pair of a seating area's name and number.
 */
package com.taobao.movie.android.integration.seat.model;

import java.io.Serializable;

public class SeatArea implements Serializable {
    public String area; // 区域名称
    public int areaNo; // 区域编号
}
