/*
 * Finishes a new-user carousel banner click after login. A result of 0 opens the banner's action
 * URL using the carousel's context; any other result does nothing.
 */
package unnamed;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.oscar.model.BannerMo;

import pnf.this_.object.does.not.Exist;

class LoginResultListener implements LoginExtService.OnLoginResultInterface {
    final FilmListAdapter2.BannerViewHolder holder;
    final BannerMo banner;

    LoginResultListener(FilmListAdapter2.BannerViewHolder holder, BannerMo banner) {
        this.holder = holder;
        this.banner = banner;
    }

    @Override
    public void OnResultStatus(int result) {
        switch (result) {
            case 0:
                MovieNavigator.handleUrlSimple(holder.bannerView.getContext(), banner.actionUrl);
                break;
            default:
                Exist.b(Exist.a() ? 1 : 0);
                break;
        }
    }
}
