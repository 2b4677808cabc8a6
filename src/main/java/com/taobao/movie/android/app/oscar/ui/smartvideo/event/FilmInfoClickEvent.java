/*
 * Serializable holder that pairs a video id and a show id with a ShowMo model, with no behavior of
 * its own.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.event;

import com.taobao.movie.android.integration.oscar.model.ShowMo;

import java.io.Serializable;

public class FilmInfoClickEvent implements Serializable {
    public String videoId;
    public String showId;

    public ShowMo showMo;
}
