package com.taobao.movie.android.integration.seat.model;

import com.taobao.movie.android.integration.profile.model.UserProfile;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Seat-map payload: row and column bounds, left and top pixel bounds, seat width, total and sold
 * counts, and the SeatMo list. It also carries regular and single-cinema flags, a notice, the user
 * phone, and a map from String to UserProfile.
 */
public class SeatMap implements Serializable {

    public int maxRow;

    public int maxColumn;

    public int minRow;

    public int minColumn;

    public int maxLeftPx;

    public int minLeftPx;

    public int maxTopPx;

    public int minTopPx;

    public int seatWidth;

    public int seatCount;

    public int soldCount;

    public List<SeatMo> seats;

    public boolean regular;

    public boolean singleCinema;

    public String notice;

    public String userPhone;

    public Map<String, UserProfile> seatUserMap;
}
