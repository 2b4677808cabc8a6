package com.taobao.movie.android.integration.seat.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Price lookup result: SeatPriceVo values keyed by string, a tip message list and one card
 * discount tag.
 */
public class SeatPriceResult implements Serializable {
    public Map<String, SeatPriceVo> seatPriceMap;
    public List<TipMessage> messageList;
    public String cardDiscountTag;
}
