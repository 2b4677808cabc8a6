/*
 * Responds to a page tap on the index banner carousel. It logs the click with the holder's city
 * code, the index-banner advertise code and the banner id, tracks the banner, then opens its
 * action URL using the banner view's context.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter;

import com.pnf.dex2jar2;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.util.BannerUTHelper;
import com.taobao.movie.android.commonui.widget.banner.BannerView;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTUtil;

class NowPlayingFilmListAdapter$IndexViewHolder$1 implements BannerView.OnPageClickListener {
    final NowPlayingFilmListAdapter.IndexViewHolder this$0;

    NowPlayingFilmListAdapter$IndexViewHolder$1(NowPlayingFilmListAdapter.IndexViewHolder indexViewHolder) {
        this.this$0 = indexViewHolder;
    }

    @Override
    public void onPageClick(int i) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Reads breadBannerMo from the holder at tap time and ignores the page index i, so
        // whichever banner model the holder holds then is the one logged and opened.
        UTUtil.trackBannerClickWithPage(this.this$0.cityCode, CommonConstants.AdvertiseCode.INDEX_BANNER.toString(), this.this$0.breadBannerMo.id, "smallBanner");
        BannerUTHelper.trackBanner(this.this$0.breadBannerMo);
        MovieNavigator.handleUrlDefault(this.this$0.banner.getContext(), this.this$0.breadBannerMo.actionUrl);
    }
}
