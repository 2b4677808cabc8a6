package cn.ixtanix.commonbusiness.seatbiz.seat.qilin.bean;

import android.os.Bundle;

import java.io.Serializable;

/**
 * What the seat map may load ahead, handed from the project page to the buying flow: the page it
 * comes from ({@code from}, 17 for the project detail), the project, the performance and the city.
 */
public class SeatPreloadExtra implements Serializable {

    /** Bundle key of the extra. */
    public static final String KEY = "SeatPreloadExtra";

    public final int from;
    public final long itemId;
    public final long performId;
    public final String cityId;

    public SeatPreloadExtra(int from, long itemId, long performId, String cityId) {
        this.from = from;
        this.itemId = itemId;
        this.performId = performId;
        this.cityId = cityId;
    }

    /** Puts the extra into the bundle when both are present. */
    public static void putPreloadExtraIfNeed(SeatPreloadExtra extra, Bundle bundle) {
        if (extra != null && bundle != null) {
            bundle.putSerializable(KEY, extra);
        }
    }
}
