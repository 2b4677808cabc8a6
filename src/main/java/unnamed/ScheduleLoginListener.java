/*
 * Handles the login started from a schedule tap. On status 0, with the fragment still attached, it
 * queries the favorite status and reloads the schedule data; other statuses do nothing.
 */
package unnamed;

import com.taobao.movie.android.integration.common.service.LoginExtService;

import pnf.this_.object.does.not.Exist;

class ScheduleLoginListener implements LoginExtService.OnLoginResultInterface {
    final ScheduleItemClickListener parent;
    
    ScheduleLoginListener(ScheduleItemClickListener lScheduleItemClickListener) {
        this.parent = lScheduleItemClickListener;
    }

    @Override
    public void OnResultStatus(int resultStatus) {
        Exist.b(Exist.a() ? 1 : 0);
        if (!UiUtils.isFragmentAttached(parent.fragment)) {
            return;
        }

        switch (resultStatus) {
        case 0:
            parent.fragment.queryMarkFavorStatus();
            parent.fragment.doQueryDataAction();
            break;

        default:
            break;
        }
    }
}
