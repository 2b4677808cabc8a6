/*
 * Shows films with exactly the same row binding as UpcomingFilmListAdapter, forwarding only the
 * context and list info to it.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter;

import android.content.Context;

import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;

public class SuitableFilmListAdapter extends UpcomingFilmListAdapter {

    public SuitableFilmListAdapter(Context _context, FilmListInfo _info) {
        super(_context, _info);
    }

}
