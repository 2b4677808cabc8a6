/*
 * Event object carrying a cinema id and whether that cinema is now favored.
 */
package com.taobao.movie.android.app.ui.schedule.event;

import com.taobao.movie.android.app.oscar.ui.homepage.model.BaseEvent;

public class FavorCinemaChangeEvent extends BaseEvent<Object> {
    public String cinemaId;
    public boolean favored;
}
