/*
 * Login-result callback tied to one captured banner model: when login reports success, it opens
 * that banner's action URL with the holder's banner context.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter;

import com.pnf.dex2jar2;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.oscar.model.BannerMo;

class NowPlayingFilmListAdapter$IndexViewHolder$2 implements LoginExtService.OnLoginResultInterface {
    final NowPlayingFilmListAdapter.IndexViewHolder this$0;
    final BannerMo val$mo;

    NowPlayingFilmListAdapter$IndexViewHolder$2(NowPlayingFilmListAdapter.IndexViewHolder indexViewHolder, BannerMo bannerMo) {
        this.this$0 = indexViewHolder;
        this.val$mo = bannerMo;
    }

    @Override
    public void OnResultStatus(int i) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        switch (i) {
            // Only status 0 leads to navigation; any other status returns without acting, so the
            // user stays on the current screen.
            case 0:
                MovieNavigator.handleUrlDefault(this.this$0.banner.getContext(), this.val$mo.actionUrl);
                return;
            default:
                return;
        }
    }
}
