package com.taobao.movie.seat.model;

/**
 * One user header icon to download for a seat: the icon address, the seat it belongs to, the
 * user, the gender ("M", "F" or other) that picks the mask, and the key the bitmap is cached
 * under.
 */
public class SeatIconMo {
    public String headerIcon;
    public String seatId;
    public String userId;
    public String gender;
    public String iconKey;

    public SeatIconMo(String headerIcon, String seatId, String userId, String gender, String iconKey) {
        this.headerIcon = headerIcon;
        this.seatId = seatId;
        this.userId = userId;
        this.gender = gender;
        this.iconKey = iconKey;
    }
}
