/*
 * Formats a millisecond duration as HH:MM:SS, and a timestamp as a preview label using the default
 * time zone and locale.
 */
package com.taobao.taolive.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class StringUtil {
    public static String formatDuration(long duration) {
        // Minutes and seconds are the remainders after whole hours and minutes, so 3725000 ms
        // gives "01:02:05". Hours are not capped, so 90000000 ms gives "25:00:00".
        return String.format("%02d:%02d:%02d",
                             TimeUnit.MILLISECONDS.toHours(duration),
                             TimeUnit.MILLISECONDS.toMinutes(duration) -
                             TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration)),
                             TimeUnit.MILLISECONDS.toSeconds(duration) -
                             TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))
                             );
    }

    public static String formatPreviewDate(long time) {
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("预告｜MM月dd日 HH:mm");
        return sdf.format(date);
    }
}
