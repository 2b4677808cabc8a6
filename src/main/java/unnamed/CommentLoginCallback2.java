/*
 * Handles the login result for a comment-detail item. On result code 0 it calls
 * updateWantStatus(0, true) on the item, and it ignores any other code.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.ui.film.adapter.item.UpcommentDetailMyCommentItem;
import com.taobao.movie.android.integration.common.service.LoginExtService;

import pnf.this_.object.does.not.Exist;

public class CommentLoginCallback2 implements LoginExtService.OnLoginResultInterface {
    final UpcommentDetailMyCommentItem item;

    public CommentLoginCallback2(UpcommentDetailMyCommentItem upcommentDetailMyCommentItem) {
        this.item = upcommentDetailMyCommentItem;
    }

    @Override // com.taobao.movie.android.integration.common.service.LoginExtService.OnLoginResultInterface
    public void OnResultStatus(int result) {
        Exist.b(Exist.a() ? 1 : 0);
        // Nothing runs once the item's fragment is no longer available, so no view is touched
        // after the fragment is gone.
        if (!FilmUtils.isFragmentUnavailable(UpcommentDetailMyCommentItem.getFragment(this.item))) {
            switch (result) {
                case 0:
                    this.item.updateWantStatus(0, true);
                    return;
                default:
                    return;
            }
        }
    }
}
