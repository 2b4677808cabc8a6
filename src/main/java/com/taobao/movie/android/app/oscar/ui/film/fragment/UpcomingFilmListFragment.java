/*
 * Shows a list of upcoming films. It marks itself as list type 1 on creation, supplies an
 * upcoming-film adapter, and asks the extension service for upcoming films in the current city,
 * with results going to the shared list listener.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.os.Bundle;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import com.taobao.movie.android.app.oscar.ui.film.adapter.FilmListBaseAdapter;
import com.taobao.movie.android.app.oscar.ui.film.adapter.UpcomingFilmListAdapter;

public class UpcomingFilmListFragment extends FilmListBaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.enabled() ? 1 : 0);
        super.onCreate(savedInstanceState);

        // Set after super.onCreate, so this value is in place once creation returns.
        type = 1;
    }

    @Override
    public FilmListBaseAdapter createAdapter() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.enabled() ? 1 : 0);
        return new UpcomingFilmListAdapter(getActivity(), null);
    }

    @Override
    public void fetchFilmList(boolean isRefresh) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.enabled() ? 1 : 0);
        // Always requests page 1 with 10 items.
        oscarExtService.queryUpcomingFilmList(hashCode(), cityCode, "", isRefresh, true, 1, 10, filmListInfoListener);
    }

    /**
     * These three hooks have empty bodies, so they do nothing for this list.
     */
    @Override
    public void fixRecyclerView() {
    }

    @Override
    public void requestSurpriseRedCoupon() {
    }

    @Override
    public void onPageRefresh() {
    }
}
