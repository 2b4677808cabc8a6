package unnamed;

import android.view.View;

import com.taobao.movie.android.integration.oscar.model.BannerMo;

import pnf.this_.object.does.not.Exist;

/**
 * Opens the activity banner's action URL, then records the click with the banner id under the
 * now-playing list page name.
 */
class BannerClickListener implements View.OnClickListener {
    final FilmListAdapter2.MinusBannerViewHolder holder;
    final BannerMo banner;

    BannerClickListener(FilmListAdapter2.MinusBannerViewHolder holder, BannerMo banner) {
        this.holder = holder;
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        UrlRouter.handleUrlSimple(v.getContext(), banner.actionUrl);

        TbsStats.trackClick("Page_NowPlayingFilmList_ActivityBanner", "BUTTON_CLICK", new String[]{banner.id});
    }
}
