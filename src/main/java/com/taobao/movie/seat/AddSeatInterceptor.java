package com.taobao.movie.seat;

import unnamed.TrackItem;

public interface AddSeatInterceptor {

    /**
     * Returns whether a seat may be added for this item at this row.
     */
    boolean canAddSeat(TrackItem trackItem, int row);
}
