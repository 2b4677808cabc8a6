/*
 * Groups two string keys and three int codes; as interface fields they are implicitly public
 * static final constants.
 */
package com.taobao.movie.android.app.friend.ui.constant;

public interface HrizItemConstant {
    int FILM_CLICK = 2;

    int WANTED_FILM_ALL = 0;
    int DONE_FILM_ALL = 1;

    String WANTED_FILM = "WANTED_SHOWS";
    String WATCHED_FILM = "WATCHED_SHOWS";

}
