/*
 * Receives the result of the login started from the cinema_card tap in
 * CinemaDetailItemClickListener. On status 0 it performs the same handleUrlWithFlag navigation
 * that the tap performs when the user is already logged in; every other status is ignored.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaDetailActivity;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.integration.common.service.LoginExtService;

class CinemaPhoneLoginListener implements LoginExtService.OnLoginResultInterface {
    final CinemaDetailItemClickListener parentListener;

    CinemaPhoneLoginListener(CinemaDetailItemClickListener itemClickListener) {
        parentListener = itemClickListener;
    }

    @Override
    public void OnResultStatus(int status) {
        switch (status) {
            case 0: // 登录成功
                MovieNavigator.handleUrlWithFlag(parentListener.activity,
                        CinemaDetailActivity.access$500(parentListener.activity, CinemaDetailActivity.access$400(parentListener.activity)), false);
                break;
            default:
        }
    }
}
