package com.taobao.movie.android.app.oscar.ui.film.fragment;

import com.pnf.dex2jar3;
import com.taobao.movie.android.commonui.utils.UiUtils;

class MVFilmListRankingFragment$2 implements Runnable {
    final MVFilmListRankingFragment fragment;

    MVFilmListRankingFragment$2(MVFilmListRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Binds whatever showRankMo holds at run time. Both steps are skipped unless the fragment
        // is still alive.
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (UiUtils.isFragmentAlive(fragment)) {
            fragment.showState("CoreState");
            fragment.bindView();
        }
    }
}
