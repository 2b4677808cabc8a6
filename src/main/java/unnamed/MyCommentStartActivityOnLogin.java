/*
 * Login-result handler holding a comment listener and an intent: when login returns 0 and the
 * fragment owning the listener's item is available, it starts the intent from that fragment's
 * activity.
 */
package unnamed;

import android.content.Intent;

import com.taobao.movie.android.app.oscar.ui.film.adapter.item.NowPlayingDetailMyCommentItem;
import com.taobao.movie.android.integration.common.service.LoginExtService;

public class MyCommentStartActivityOnLogin implements LoginExtService.OnLoginResultInterface {
    final NowPlayingDetailMyCommentItem.MyCommentListener listener;
    final Intent intent;

    public MyCommentStartActivityOnLogin(NowPlayingDetailMyCommentItem.MyCommentListener listener, Intent intent) {
        this.listener = listener;
        this.intent = intent;
    }

    @Override public void OnResultStatus(int result) {
        // The availability check comes first, so the activity lookup in case 0 only runs for a
        // fragment that passed it; other codes do nothing.
        if (FilmUtils.isFragmentUnavailable(NowPlayingDetailMyCommentItem.getFragment(listener.item))) {
            return;
        }
        switch (result) {
        case 0:
            NowPlayingDetailMyCommentItem.getFragment(listener.item).getActivity().startActivity(intent);
            break;
        default:
            break;
        }
    }
}
