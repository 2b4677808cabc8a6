/*
 * Identifies which of three entry points opened the cinema tab.
 */
package com.taobao.movie.android.app.ui.cinema.fragment;

public enum CinemaTabFromSource {
    CINEMA_LIST,//影院列表
    MOVIE_CHANNEL,//电影频道
    CINEMA_VENUE;
}
