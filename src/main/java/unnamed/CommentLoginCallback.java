/*
 * Login result callback for a single comment item. On status 0 it starts the stored Intent from
 * the item's fragment activity, provided that fragment is still available; any other status only
 * reaches the mark call.
 */
package unnamed;

import android.content.Intent;

import com.taobao.movie.android.app.oscar.ui.film.adapter.item.FilmDetailComment;
import com.taobao.movie.android.integration.common.service.LoginExtService;

import pnf.this_.object.does.not.Exist;

public class CommentLoginCallback
        implements LoginExtService.OnLoginResultInterface {
    final FilmDetailComment comment;
    final Intent intent;

    public CommentLoginCallback(FilmDetailComment comment, Intent intent) {
        this.comment = comment;
        this.intent = intent;
    }

    @Override
    public void OnResultStatus(int status) {
        switch (status) {
            case 0: {
                // Unlike the block callbacks, the fragment check sits inside case 0, so other
                // statuses never look up the fragment.
                if (!FilmUtils.isFragmentUnavailable(FilmDetailComment.getFragment(comment))){
                    FilmDetailComment.getFragment(comment).getActivity().startActivity(intent);
                }
                break;
            }
            default: {
                Exist.mark(Exist.isEnabled() ? 1 : 0);
            }
        }
    }
}
