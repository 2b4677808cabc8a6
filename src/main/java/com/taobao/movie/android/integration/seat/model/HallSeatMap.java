/*
 * Serializable seat map of a whole hall: seat and sold counts plus per-section maps.
 */
package com.taobao.movie.android.integration.seat.model;

import java.io.Serializable;
import java.util.List;

public class HallSeatMap implements Serializable {
    public int seatCount;
    public int soldCount;
    public List<SectionSeatMap> sectionSeatMapList;
}
