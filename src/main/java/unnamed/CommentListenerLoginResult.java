/*
 * Keeps a comment listener and an Intent. When the login service reports status 0 and the block's
 * fragment is still available, it starts the Intent from that fragment's activity.
 */
package unnamed;

import android.content.Intent;

import com.taobao.movie.android.app.oscar.ui.film.adapter.item.FilmDetailCommentBlock;
import com.taobao.movie.android.integration.common.service.LoginExtService;

import pnf.this_.object.does.not.Exist;

public class CommentListenerLoginResult implements LoginExtService.OnLoginResultInterface {

    final FilmDetailCommentBlock.MyCommentListener listener;
    final Intent intent;

    public CommentListenerLoginResult(FilmDetailCommentBlock.MyCommentListener listener, Intent intent) {
        this.listener = listener;
        this.intent = intent;
    }

    @Override
    public void OnResultStatus(int status) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        // The fragment is checked before use because getFragment is called again below and its
        // activity launches the Intent.
        if (!FilmUtils.isFragmentUnavailable(FilmDetailCommentBlock.getFragment(listener.block))) {
            switch (status) {
                case 0: {
                    FilmDetailCommentBlock.getFragment(listener.block).getActivity().startActivity(intent);
                    break;
                }
                // Other statuses end here and the Intent is never started.
                default:
                    break;


            }
        }
    }
}
