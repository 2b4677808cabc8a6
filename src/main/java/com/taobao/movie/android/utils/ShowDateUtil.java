package com.taobao.movie.android.utils;

import java.util.Date;

/**
 * Date checks of a show (film).
 */
public class ShowDateUtil {

    /**
     * True while the show has not opened yet: its open day is later than the given time.
     */
    public static boolean checkOpenDay(Date openDay, long currentTime) {
        return openDay != null && openDay.after(new Date(currentTime));
    }
}
