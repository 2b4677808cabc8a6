/*
 * Reacts to a login result for a comment item by opening the stored intent from the stored view's
 * context, but only when the result is 0 and the item's fragment is still available.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.taobao.movie.android.app.oscar.ui.film.adapter.item.NowPlayingDetailMyCommentItem;
import com.taobao.movie.android.integration.common.service.LoginExtService;

public class MyCommentLoginOpenIntent implements LoginExtService.OnLoginResultInterface {
    final NowPlayingDetailMyCommentItem item;
    final View view;
    final Intent intent;

    public MyCommentLoginOpenIntent(NowPlayingDetailMyCommentItem item, View view, Intent intent) {
        this.item = item;
        this.view = view;
        this.intent = intent;
    }

    @Override public void OnResultStatus(int result) {
        // Checked before the result code, so a login that completes after the fragment is gone
        // launches nothing.
        if (FilmUtils.isFragmentUnavailable(NowPlayingDetailMyCommentItem.getFragment(item))) {
            return;
        }
        switch (result) {
        case 0:
            view.getContext().startActivity(intent);
            break;
        default:
            break;
        }
    }
}
