/*
 * Static helpers that check a schedule's flag bit and compare seat counts in an ordering state.
 */
package com.taobao.movie.android.app.order.ui.util;

import com.taobao.movie.android.integration.order.model.OrderingState;
import com.taobao.movie.android.integration.schedule.model.ScheduleMo;

public class OrderLocalUtil {
    public static boolean hasPresaleFlag(ScheduleMo scheduMo) {
        // Tests only bit value 2, so flag 3 gives true and flag 4 gives false.
        return (scheduMo.flag & 2) == 2;
    }

    public static boolean isPresaleSeatShortage(OrderingState orderingState) {
        // A null payment solution counts as a shortage; otherwise 1 available presale seat against
        // 2 locked seats means shortage.
        return hasPresaleFlag(orderingState.scheduMo)
                && (orderingState.paymentSolution == null
                ? true : (orderingState.paymentSolution.availablePreSaleSeatCount < orderingState.seatLockedMo.seatCount));
    }
}
