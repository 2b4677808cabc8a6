/*
 * Callbacks a film child fragment uses to tell its host that the page refreshed or a location item
 * changed.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

public interface IFilmChildFragmentListener {
    void onPageRefresh();

    void onLocationItemChange(boolean isVisibleChanged);
}
