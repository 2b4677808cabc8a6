/*
 * Handles the login started by the favorite button. On status 0 it marks the fragment as coming
 * from a login, then queries the favorite status and reloads the data; it does nothing if the
 * fragment is no longer usable.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.ui.cinema.fragment.ScheduleListBaseFragment;
import com.taobao.movie.android.integration.common.service.LoginExtService;

import pnf.this_.object.does.not.Exist;

class FavorLoginListener implements LoginExtService.OnLoginResultInterface {
    final FavorButtonClickListener parent;
    
    FavorLoginListener(FavorButtonClickListener lFavorButtonClickListener) {
        this.parent = lFavorButtonClickListener;
    }

    @Override
    public void OnResultStatus(int resultStatus) {
        Exist.b(Exist.a() ? 1 : 0);
        if (FilmUtils.isFragmentUnavailable(parent.fragment)) {
            return;
        }

        switch (resultStatus) {
        case 0:
            // FavorQueryListener reads this flag: when set and the cinema is not yet a favorite,
            // it runs the favorite action the user asked for before logging in.
            this.parent.fragment.isLoginAction = true;

            this.parent.fragment.queryMarkFavorStatus();
            this.parent.fragment.doQueryDataAction();
            break;
        default:
            break;
        }
    }
}
