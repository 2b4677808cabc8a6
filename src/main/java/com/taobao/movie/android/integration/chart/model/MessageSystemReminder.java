/*
 * Plain data holder for a reminder tied to a cinema, with the cinema's name and coordinates kept
 * as strings. The full constructor takes cinemaId first and reminder second, which is not the
 * field order.
 */
package com.taobao.movie.android.integration.chart.model;

public class MessageSystemReminder {
    public String reminder;
    public String cinemaId;
    public String cinemaName;
    public String cinemaLongitude;
    public String cinemaLatitude;

    public MessageSystemReminder() {
    }

    public MessageSystemReminder(String cinemaId, String reminder, String cinemaName, String cinemaLongitude, String cinemaLatitude) {
        this.cinemaId = cinemaId;
        this.reminder = reminder;
        this.cinemaName = cinemaName;
        this.cinemaLongitude = cinemaLongitude;
        this.cinemaLatitude = cinemaLatitude;
    }
}
