/*
 * Callback handed to the login service by a comment block. When the result arrives with status 0,
 * it makes the block query its comments again, but only while the block's fragment is still
 * available.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.ui.film.adapter.item.FilmDetailCommentBlock;
import com.taobao.movie.android.integration.common.service.LoginExtService;

import pnf.this_.object.does.not.Exist;

public class CommentBlockLoginCallback implements LoginExtService.OnLoginResultInterface {
    final FilmDetailCommentBlock block;

    public CommentBlockLoginCallback(FilmDetailCommentBlock block) {
        this.block = block;
    }

    @Override
    public void OnResultStatus(int status) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        // The fragment may have gone away while the login was pending, so nothing is touched
        // unless it is still available.
        if (!FilmUtils.isFragmentUnavailable(FilmDetailCommentBlock.getFragment(block))) {
            switch (status) {
                case 0: {
                    block.queryComments(true);
                    break;
                }
                default:
                    break;
            }
        }
    }
}
