/*
 * Handles the login result for the want button. On result code 0 it calls changeWantStatus(0,
 * true) on the listener's item, but only while the item's fragment is still available.
 */
package unnamed;

import com.taobao.movie.android.integration.common.service.LoginExtService;

import pnf.this_.object.does.not.Exist;

class WantLoginCallback implements LoginExtService.OnLoginResultInterface {
    /**
     * Held only to reach the item through listener.item.
     */
    final UpcomingWantClickListener listener;

    WantLoginCallback(UpcomingWantClickListener upcomingWantClickListener) {
        this.listener = upcomingWantClickListener;
    }

    @Override // com.taobao.movie.android.integration.common.service.LoginExtService.OnLoginResultInterface
    public void OnResultStatus(int result) {
        Exist.b(Exist.a() ? 1 : 0);
        if (!FilmUtils.isFragmentUnavailable(this.listener.item.fragment)) {
            switch (result) {
                case 0:
                    this.listener.item.changeWantStatus(0, true);
                    return;
                default:
                    return;
            }
        }
    }
}
