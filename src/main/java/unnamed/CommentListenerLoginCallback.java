/*
 * Login result callback that holds an Intent prepared by a comment listener. On status 0 it starts
 * that Intent from the activity of the fragment that owns the listener's block. The screen
 * therefore opens only after the login service reports 0.
 */
package unnamed;

import android.content.Intent;

import com.taobao.movie.android.app.oscar.ui.film.adapter.item.FilmDetailCommentBlock;
import com.taobao.movie.android.integration.common.service.LoginExtService;

import pnf.this_.object.does.not.Exist;

public class CommentListenerLoginCallback
        implements LoginExtService.OnLoginResultInterface {
    final FilmDetailCommentBlock.MyCommentListener listener;
    final Intent intent;

    public CommentListenerLoginCallback(FilmDetailCommentBlock.MyCommentListener listener, Intent intent) {
        this.listener = listener;
        this.intent = intent;

    }

    @Override
    public void OnResultStatus(int status) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        // The fragment is checked first because the line below fetches it again and uses its
        // activity to start the Intent.
        if (!FilmUtils.isFragmentUnavailable(FilmDetailCommentBlock.getFragment(listener.block))) {
            switch (status) {
                case 0: {
                    FilmDetailCommentBlock.getFragment(listener.block).getActivity().startActivity(intent);
                    break;
                }
                default:
                    // Any status other than 0 drops the Intent without starting anything.
                    break;
            }
        }

    }
}
