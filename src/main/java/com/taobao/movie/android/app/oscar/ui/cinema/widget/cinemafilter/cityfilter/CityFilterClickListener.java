package com.taobao.movie.android.app.oscar.ui.cinema.widget.cinemafilter.cityfilter;

/**
 * Single-method callback fired when the city filter is clicked.
 */
public interface CityFilterClickListener {
    void onCityFilterClick();
}
