package com.taobao.movie.seat.model;

/**
 * One seat of a SeatMap as SeatsUtil lays it out. row and column are the hall's 1-based numbers;
 * posX and posY are written by SeatsUtil (42 units a column, 44 a row).
 */
public class MovieSeatMo {
    public String title;
    /**
     * Area key; SeatsUtil keeps the first seat of each area.
     */
    public String area;
    public String code;
    public String rowName;
    public String seatPic;
    public int row;
    public int column;
    /**
     * Seat state as the map draws it: -2 forbidden, -1 or 0 not for sale, 1 for sale, 2 selected.
     */
    public int status;
    /**
     * 0 for a single seat; 1 or 2 for the two halves of a couple seat.
     */
    public int coupleFlag;
    public int posX;
    public int posY;

    /**
     * True for either half of a couple seat.
     */
    public boolean isSeatable() {
        return coupleFlag != 0;
    }
}
