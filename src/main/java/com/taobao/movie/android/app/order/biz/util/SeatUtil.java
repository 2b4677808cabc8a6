/*
 * Turns a list of Seat75Mo seats into one string: either their extId values joined by "|" or their
 * name values joined by ",". Each method first offers the call to the $surgeonFlag hook, and
 * builds the string itself only when the hook does not claim it.
 */
package com.taobao.movie.android.app.order.biz.util;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.seat.model.Seat75Mo;

import java.util.List;

public class SeatUtil {
    /** Joins the extIds of the given seats with "|". */
    public static String joinExtIds(List<Seat75Mo> seats){
        // When InstrumentAPI supports key "1" on $surgeonFlag, surgeon$dispatch gets the seats and
        // its result is returned as the String.
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (String) iSurgeon.surgeon$dispatch("1", new Object[]{seats});
        }
        StringBuffer sb =new StringBuffer();
        for (int i=0;i<seats.size();i++){
            Seat75Mo selectSeat75Mo=seats.get(i);
            // The separator follows every seat but the last, so extIds a, b, c give "a|b|c" and an
            // empty list gives "".
            if (i+1 < seats.size()) {
                    sb.append(selectSeat75Mo.extId);
                    sb.append("|");
            } else {
                    sb.append(selectSeat75Mo.extId);
            }
        }
        return sb.toString();

    }

    /** Joins the names of the given seats with ",". */
    public static String joinNames(List<Seat75Mo> seats){
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (String) iSurgeon.surgeon$dispatch("2", new Object[]{seats});
        }
        StringBuffer sb =new StringBuffer();
        for (int i=0;i<seats.size();i++){
            Seat75Mo seat75Mo=seats.get(i);
            if (i+1 < seats.size()) {
                sb.append(seat75Mo.name);
                sb.append(",");
            } else {
                sb.append(seat75Mo.name);
            }
        }
        return sb.toString();

    }
    private static transient ISurgeon $surgeonFlag;
}
