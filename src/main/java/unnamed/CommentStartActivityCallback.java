/*
 * Handles the login result by launching a stored Intent. On result code 0, and only while the
 * comment item's fragment is still available, it starts the Intent from the stored view's context;
 * any other code does nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.taobao.movie.android.app.oscar.ui.film.adapter.item.UpcommentDetailMyCommentItem;
import com.taobao.movie.android.integration.common.service.LoginExtService;

import pnf.this_.object.does.not.Exist;

public class CommentStartActivityCallback implements LoginExtService.OnLoginResultInterface {
    final UpcommentDetailMyCommentItem item;
    final Intent intent;
    final View view;

    /**
     * The view only supplies the Context used to start the activity, and the intent is started
     * exactly as given.
     */
    public CommentStartActivityCallback(UpcommentDetailMyCommentItem upcommentDetailMyCommentItem, View view2, Intent intent2) {
        this.item = upcommentDetailMyCommentItem;
        this.view = view2;
        this.intent = intent2;
    }

    @Override // com.taobao.movie.android.integration.common.service.LoginExtService.OnLoginResultInterface
    public void OnResultStatus(int result) {
        Exist.b(Exist.a() ? 1 : 0);
        // No activity is started once the fragment is unavailable.
        if (!FilmUtils.isFragmentUnavailable(UpcommentDetailMyCommentItem.getFragment(this.item))) {
            switch (result) {
                case 0:
                    this.view.getContext().startActivity(this.intent);
                    return;
                default:
                    return;
            }
        }
    }
}
