/*
 * Click handler for the box-office detail button, which bindBoxList attaches only when detailText
 * is non-empty. detailUrl is read at click time, so the latest data wins; a null or empty URL
 * means no navigation and no tracking event.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.text.TextUtils;
import android.view.View;

import com.pnf.dex2jar3;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.sdk.infrastructure.usertrack.ViewOnClickListener;

class MVFilmListRankingFragment$3 extends ViewOnClickListener {
    final MVFilmListRankingFragment fragment;

    MVFilmListRankingFragment$3(MVFilmListRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onClicked(View v) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (!TextUtils.isEmpty(this.fragment.showRankMo.detailUrl)) {
            MovieNavigator.a(this.fragment.getActivity(), this.fragment.showRankMo.detailUrl);
            this.fragment.onUTButtonClick("FilmRankProfessionalButtonClick");
        }
    }
}
