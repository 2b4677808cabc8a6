/*
 * Handles a type event on the comment screen by opening the article detail view or the image view.
 * The choice comes from the presenter's articleType, not from the event's own string target.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.movie.android.app.ui.article.fragment.ArticleCommentBaseFragment;

import pnf.this_.object.does.not.Exist;

public class ArticleCommentTypeListener implements BaseEventItem.EventListener
{
    final ArticleCommentBaseFragment fragment;

    public ArticleCommentTypeListener(ArticleCommentBaseFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean handleEvent(int actionType, Object target, Object params)
    {
        Exist.b(Exist.a() ? 1 : 0);
        return onTypeAction(actionType, (String) target, params);
    }

    /**
     * The comparison uses TextUtils.equals, so a null or other articleType matches neither value
     * and nothing opens. The result is true in every case.
     */
    public boolean onTypeAction(int actionType, String s, Object params)
    {
        if (TextUtils.equals(((ArticleCommentPresenter) ArticleCommentBaseFragment.getPresenter(fragment)).articleType, "ARTICLE"))
        {
            fragment.navigateToDetail();
        }
        else if (TextUtils.equals(((ArticleCommentPresenter) ArticleCommentBaseFragment.getPresenter(fragment)).articleType, "POSTER"))
        {
            fragment.navigateToImage();
        }
        return true;
    }
}
