/*
 * Dialog button listener that deletes one comment through the fragment's ArticleCommentPresenter
 * when clicked.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.app.ui.article.fragment.ArticleCommentBaseFragment;
import com.taobao.movie.android.integration.oscar.model.ArticleComment;

import pnf.this_.object.does.not.Exist;

public class ArticleCommentDeleteListener implements DialogInterface.OnClickListener {

    final ArticleCommentBaseFragment fragment;
    /**
     * Comment captured at construction; the deletion targets this object whatever button index
     * onClick receives.
     */
    final ArticleComment comment;

    public ArticleCommentDeleteListener(ArticleCommentBaseFragment fragment, ArticleComment comment) {
        this.fragment = fragment;
        this.comment = comment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        ((ArticleCommentPresenter) ArticleCommentBaseFragment.getPresenter(fragment)).deleteComment(comment);
    }
}
