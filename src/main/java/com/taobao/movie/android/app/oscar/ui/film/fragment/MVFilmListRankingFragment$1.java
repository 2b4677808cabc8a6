/*
 * Swipe-to-refresh listener for the ranking fragment: each swipe calls loadData(false), which
 * flags existing data as present when showRankMo is not empty.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

import com.pnf.dex2jar3;

class MVFilmListRankingFragment$1 implements SwipeRefreshLayout.OnRefreshListener {
    final MVFilmListRankingFragment fragment;

    MVFilmListRankingFragment$1(MVFilmListRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        this.fragment.loadData(false);
    }
}
