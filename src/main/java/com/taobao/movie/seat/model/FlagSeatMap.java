/*
 * Plain state of one seat map: its seats as a flat list, as rows, by area and as the selection,
 * with grid size, seat size, main and thumbnail bounds, selection limits and counts, and user
 * profiles keyed by string.
 */
package com.taobao.movie.seat.model;

import android.graphics.RectF;

import java.util.List;
import java.util.Map;

import unnamed.PrefixedText;

public class FlagSeatMap {
    public boolean enabled;
    public String mapKey;
    /**
     * Both bounds rectangles start non-null and empty, while centerArea and thumbnailCenterArea
     * stay null until assigned.
     */
    public RectF bounds = new RectF();
    public RectF thumbnailBounds = new RectF();

    public RectF centerArea;
    public String mapTitle;

    public RectF thumbnailCenterArea;

    public boolean loaded;
    public int columnCount;
    public int rowCount;
    /**
     * Default seat cell size is 33 wide by 32 high until overwritten.
     */
    public int seatWidth = 33;
    public int seatHeight = 32;

    public Map<String, PrefixedText> userProfiles;

    public boolean showCenterArea = true;

    public List<FlagSeatMo> seats;
    public List<MovieSeatArea> seatAreas;
    public List<FlagSeatMo> selectedSeats;

    public int seatRequired;
    public int maxSeatCount;
    public int selectedCount;

    public List<List<FlagSeatMo>> seatRows;

    public List<FlagSeatMo> areaSeats;
    public boolean hasCoupleSeat;
    public boolean hasArea;
    public String hallName;
    public int contentWidth;
    public int contentHeight;
    public int paddedWidth;
    public int paddedHeight;
}
