/*
 * Callback that receives the cinemas matched by CinemaSearchTask, or null when none matched.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.listener;

import com.taobao.movie.android.integration.oscar.model.CinemaMo;

import java.util.List;

public interface CinemaSearchResultListener {

    void onSearchResult(List<CinemaMo> cinemaList);
}
