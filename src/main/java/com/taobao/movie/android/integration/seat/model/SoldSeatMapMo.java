package com.taobao.movie.android.integration.seat.model;

import com.taobao.movie.android.integration.profile.model.UserProfile;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

/**
 * 已售座位Mo
 */
public class SoldSeatMapMo implements Serializable {
    /**
     * 已售座位
     */
    public ArrayList<String> soldSeats;
    /**
     * 座位用户信息
     */
    public Map<String, UserProfile> seatUserMap;
    /**
     * 是否为单影城
     */
    public boolean singleCinema;
    /**
     * 推荐座，Key 为flag。
     */
    public Map<Integer, RecommendSeatInfo> recommendSeatMap;
}
