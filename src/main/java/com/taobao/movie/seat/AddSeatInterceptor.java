/*
 * Decides whether a given seat may be added in a given row.
 */
package com.taobao.movie.seat;

import com.taobao.movie.seat.model.FlagSeatMo;

public interface AddSeatInterceptor {

    boolean canAddSeat(FlagSeatMo trackItem, int row);
}
