package com.taobao.movie.seat.model;

import java.util.List;
import java.util.Map;

import unnamed.PrefixedText;

/**
 * A hall's seats with their row and column range, the input of SeatsUtil.
 */
public class SeatMap {
    public List<MovieSeatMo> seats;
    public int minRow;
    public int maxRow;
    public int minColumn;
    public int maxColumn;
    public String sectionId;
    public String title;
    public List<MovieSeatArea> areas;
    public Map<String, PrefixedText> userMap;
    public int maxSeatCount;
    public boolean hasArea;
    public boolean tuoDan;
    /**
     * The center area needs at least this many seats (raised to 4 by SeatsUtil) and this share of
     * seats in it (0 to 1, else taken as 1).
     */
    public int minCenterSeats;
    public double minCenterRatio;
}
