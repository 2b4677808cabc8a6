/*
 * Login-result handler that, on result 0, calls changeWant(0, true) on the comment item; it
 * returns at once when the item's fragment is unavailable.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.ui.film.adapter.item.NowPlayingDetailMyCommentItem;
import com.taobao.movie.android.integration.common.service.LoginExtService;

public class MyCommentLoginUpdate implements LoginExtService.OnLoginResultInterface {
    final NowPlayingDetailMyCommentItem item;

    public MyCommentLoginUpdate(NowPlayingDetailMyCommentItem item) {
        this.item = item;
    }

    @Override public void OnResultStatus(int result) {
        if (FilmUtils.isFragmentUnavailable(NowPlayingDetailMyCommentItem.getFragment(item))) {
            return;
        }
        // Other result codes fall to default, so no want change happens for them.
        switch (result) {
        case 0:
            item.changeWant(0, true);
            break;
        default:
            break;
        }
    }
}
