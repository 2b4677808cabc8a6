/*
 * Handles the login result for remind. On result code 0 it calls updateRemindStatus(0, true) on
 * the comment item, and it ignores any other code.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.ui.film.adapter.item.UpcommentDetailMyCommentItem;
import com.taobao.movie.android.integration.common.service.LoginExtService;

import pnf.this_.object.does.not.Exist;

public class RemindLoginCallback implements LoginExtService.OnLoginResultInterface {
    final UpcommentDetailMyCommentItem item;

    public RemindLoginCallback(UpcommentDetailMyCommentItem upcommentDetailMyCommentItem) {
        this.item = upcommentDetailMyCommentItem;
    }

    @Override // com.taobao.movie.android.integration.common.service.LoginExtService.OnLoginResultInterface
    public void OnResultStatus(int result) {
        Exist.b(Exist.a() ? 1 : 0);
        // Skips all work once the item's fragment is unavailable, so no view is touched after it
        // is gone.
        if (!FilmUtils.isFragmentUnavailable(UpcommentDetailMyCommentItem.getFragment(this.item))) {
            switch (result) {
                case 0:
                    this.item.updateRemindStatus(0, true);
                    return;
                default:
                    return;
            }
        }
    }
}
