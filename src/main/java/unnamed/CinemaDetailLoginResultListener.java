/*
 * Receives the result of the login started by CinemaDetailLoginClickListener. On status 0 it calls
 * access$102 with true and then access$200 on the cinema detail activity; other statuses are
 * ignored.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaDetailActivity;
import com.taobao.movie.android.integration.common.service.LoginExtService;

class CinemaDetailLoginResultListener implements LoginExtService.OnLoginResultInterface {
    final CinemaDetailLoginClickListener parentListener;

    CinemaDetailLoginResultListener(CinemaDetailLoginClickListener loginClickListener) {
        parentListener = loginClickListener;
    }

    @Override
    public void OnResultStatus(int status) {
        // Results that arrive after the activity has begun finishing are dropped, so nothing runs
        // on a closing screen.
        if (!parentListener.activity.isFinishing()) {
            switch (status) {
                case 0: // 登录成功
                    CinemaDetailActivity.access$102(parentListener.activity, true);
                    CinemaDetailActivity.access$200(parentListener.activity);
                    break;
                default:
                    break; // 登录失败
            }
        }
    }
}
