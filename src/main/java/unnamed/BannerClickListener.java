package unnamed;

import android.view.View;

import com.taobao.movie.android.app.ui.common.BannerItem;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.widget.banner.BannerView;
import com.taobao.movie.android.integration.oscar.model.BannerMo;

import pnf.this_.object.does.not.Exist;

/**
 * Banner clicks. On the now-playing list's activity banner a click opens the banner's action URL,
 * then records the click with the banner id under the now-playing list page name. On a banner
 * item a page tap is forwarded to the item as event type 0.
 */
public class BannerClickListener implements View.OnClickListener, BannerView.OnPageClickListener {
    final FilmListAdapter2.MinusBannerViewHolder holder;
    final BannerMo banner;
    final BannerItem item;

    BannerClickListener(FilmListAdapter2.MinusBannerViewHolder holder, BannerMo banner) {
        this.holder = holder;
        this.banner = banner;
        this.item = null;
    }

    public BannerClickListener(BannerItem viewitem) {
        this.holder = null;
        this.banner = null;
        item = viewitem;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        MovieNavigator.handleUrlSimple(v.getContext(), banner.actionUrl);

        UtTracker2.trackClick("Page_NowPlayingFilmList_ActivityBanner", "BUTTON_CLICK", new String[]{banner.id});
    }

    @Override
    public void onPageClick(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        // Forwards the tapped page index as event type 0, boxed as the event argument.
        item.dispatchEvent(0, Integer.valueOf(i));
    }
}
