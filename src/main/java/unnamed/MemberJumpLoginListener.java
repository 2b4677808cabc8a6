/*
 * Handles the login started before opening a cinema's member page. On status 0 it opens the URL
 * that the fragment builds for the stored cinemaId; other statuses, or a fragment that is no
 * longer usable, do nothing.
 */
package unnamed;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.app.oscar.ui.cinema.fragment.ScheduleListBaseFragment;
import com.taobao.movie.android.integration.common.service.LoginExtService;

import pnf.this_.object.does.not.Exist;

public class MemberJumpLoginListener implements LoginExtService.OnLoginResultInterface {
    final ScheduleListBaseFragment fragment;
    final String cinemaId;
    
    public MemberJumpLoginListener(ScheduleListBaseFragment fragment, String cinemaId) {
        this.fragment = fragment;
        this.cinemaId = cinemaId;
    }

    @Override
    public void OnResultStatus(int resultStatus) {
        Exist.b(Exist.a() ? 1 : 0);
        if (FilmUtils.isFragmentUnavailable(fragment)) {
            return;
        }
        switch (resultStatus) {
        case 0:
            // The last argument passes false as the navigator's flag.
            MovieNavigator.handleUrlWithFlag(fragment.getActivity(), fragment.getMemberJumpUrl(cinemaId), false);
            break;
        default:
            break;
        }
    }
}
