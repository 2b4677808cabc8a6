/*
 * Login-result handler built from a comment listener and an intent; result 0 starts the intent
 * through the activity of the fragment that owns listener.item, and an unavailable fragment or any
 * other code does nothing.
 */
package unnamed;

import android.content.Intent;

import com.taobao.movie.android.app.oscar.ui.film.adapter.item.NowPlayingDetailMyCommentItem;
import com.taobao.movie.android.integration.common.service.LoginExtService;

public class MyCommentStartActivityOnLoginAlt implements LoginExtService.OnLoginResultInterface {
    final NowPlayingDetailMyCommentItem.MyCommentListener listener;
    final Intent intent;

    public MyCommentStartActivityOnLoginAlt(NowPlayingDetailMyCommentItem.MyCommentListener listener, Intent intent) {
        this.listener = listener;
        this.intent = intent;
    }

    @Override public void OnResultStatus(int result) {
        if (FilmUtils.isFragmentUnavailable(NowPlayingDetailMyCommentItem.getFragment(listener.item))) {
            return;
        }
        switch (result) {
        case 0:
            // The fragment is fetched from listener.item here, so the launch goes through that
            // fragment's host activity rather than a view context.
            NowPlayingDetailMyCommentItem.getFragment(listener.item).getActivity().startActivity(intent);
            break;
        default:
            break;
        }
    }
}
