/*
 * Login-result handler that, on result 0, makes the comment item query the user's comment again
 * with queryMyComment(true); nothing happens when the item's fragment is unavailable.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.ui.film.adapter.item.NowPlayingDetailMyCommentItem;
import com.taobao.movie.android.integration.common.service.LoginExtService;

public class MyCommentLoginRefresh implements LoginExtService.OnLoginResultInterface {
    final NowPlayingDetailMyCommentItem item;

    public MyCommentLoginRefresh(NowPlayingDetailMyCommentItem item) {
        this.item = item;
    }

    @Override public void OnResultStatus(int result) {
        if (FilmUtils.isFragmentUnavailable(NowPlayingDetailMyCommentItem.getFragment(item))) {
            return;
        }
        // Any code other than 0 leaves the item as it was.
        switch (result) {
        case 0:
            item.queryMyComment(true);
            break;
        default:
            break;
        }
    }
}
