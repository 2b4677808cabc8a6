/*
 * Forwards comment item events to the fragment's ArticleCommentPresenter, casting the event target
 * to ArticleComment.
 */
package unnamed;

import com.taobao.movie.android.app.ui.article.fragment.ArticleCommentBaseFragment;
import com.taobao.movie.android.integration.oscar.model.ArticleComment;

import pnf.this_.object.does.not.Exist;

public class ArticleCommentActionListener implements BaseEventItem.EventListener
{
    final ArticleCommentBaseFragment fragment;

    public ArticleCommentActionListener(ArticleCommentBaseFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean handleEvent(int actionType, Object target, Object params)
    {
        Exist.b(Exist.a() ? 1 : 0);
        return onCommentAction(actionType, (ArticleComment) target, params);
    }

    /**
     * Ignores actionType and params: every action hands the comment to handleCommentClick and
     * reports the event as handled by returning true.
     */
    public boolean onCommentAction(int actionType, ArticleComment comment, Object params)
    {
        Exist.b(Exist.a() ? 1 : 0);
        ((ArticleCommentPresenter) ArticleCommentBaseFragment.getPresenter(fragment)).handleCommentClick(comment);
        return true;
    }
}
