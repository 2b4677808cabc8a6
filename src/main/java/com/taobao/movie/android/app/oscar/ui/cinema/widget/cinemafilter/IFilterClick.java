/*
 * Callback with no arguments, invoked when a filter control is clicked.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget.cinemafilter;

/**
 * 筛选点击的回调接口
 */
public interface IFilterClick {
    void onFilterClick();
}
