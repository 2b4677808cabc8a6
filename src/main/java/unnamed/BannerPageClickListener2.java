/*
 * Handles a tap on one page of the film-detail banner carousel. It finds the tapped banner by page
 * index in the list captured at construction, opens the banner's action URL from the owning item's
 * fragment activity, and logs the click with the page name and banner id.
 */
package unnamed;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.widget.banner.BannerView;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.oscar.model.BannerMo;

import java.util.List;

class BannerPageClickListener2 implements BannerView.OnPageClickListener {
    final FilmDetailInfoItem2 owner;
    final List banners;
    final String pageName;

    BannerPageClickListener2(FilmDetailInfoItem2 owner, List banners, String pageName) {
        this.owner = owner;
        this.banners = banners;
        this.pageName = pageName;
    }

    @Override
    public void onPageClick(int obj) {
        // The page index is used directly as a list index, so this list must be the one whose
        // image URLs were given to the BannerView, in the same order.
        BannerMo bannerMo = (BannerMo) banners.get(obj);
        if (bannerMo != null) {
            // 点击广告跳转到其链接
            MovieNavigator.handleUrlSimple(owner.fragment.getBaseActivity(), bannerMo.actionUrl);

            TrackLogger.trackBannerClick(pageName, CommonConstants.AdvertiseCode.SHOW_INFO_BANNER.toString(), bannerMo.id);
        }

    }
}
