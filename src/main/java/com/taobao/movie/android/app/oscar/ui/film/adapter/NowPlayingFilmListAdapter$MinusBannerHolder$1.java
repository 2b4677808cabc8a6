/*
 * Click handler for one activity banner in the now-playing list: it logs a button click on the
 * activity-banner page with the banner id, tracks the banner, then opens the banner's action URL.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter;

import android.view.View;

import com.pnf.dex2jar2;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.util.BannerUTHelper;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;

class NowPlayingFilmListAdapter$MinusBannerHolder$1 implements View.OnClickListener {
    final NowPlayingFilmListAdapter.MinusBannerHolder this$0;
    final BannerMo val$mo;

    NowPlayingFilmListAdapter$MinusBannerHolder$1(NowPlayingFilmListAdapter.MinusBannerHolder minusBannerHolder, BannerMo bannerMo) {
        this.this$0 = minusBannerHolder;
        this.val$mo = bannerMo;
    }

    @Override
    public void onClick(View view) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        UTFacade.trackControlInPage("Page_NowPlayingFilmList_ActivityBanner", "BUTTON_CLICK", new String[]{this.val$mo.id});
        BannerUTHelper.trackBanner(this.val$mo);
        // Uses the clicked view's own context rather than one stored on the holder.
        MovieNavigator.handleUrlDefault(view.getContext(), this.val$mo.actionUrl);
    }
}
