/*
 * Callback contract with one no-argument method, invoked when a city code changes.
 */
package com.taobao.movie.android.app.oscar.ui.film.listener;

public interface FilmCityCodeListener {

    /**
     * Passes no value, so implementers learn nothing of the new code from the call.
     */
    void onCityCodeChanged();

}
