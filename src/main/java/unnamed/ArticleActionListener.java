/*
 * Routes item events from an article list to the owning ArticleBaseFragment. handleEvent casts the
 * target to ArticleResult, and handleAction then picks a navigation or like action by the integer
 * action type.
 */
package unnamed;

import com.taobao.movie.android.app.ui.article.fragment.ArticleBaseFragment;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;

import pnf.this_.object.does.not.Exist;

public class ArticleActionListener implements BaseEventItem.EventListener {

    /**
     * Fragment that receives every navigation call and supplies the presenter used for likes.
     */
    final ArticleBaseFragment fragment;

    public ArticleActionListener(ArticleBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleEvent(int actionType, Object target, Object params) {
        Exist.b(Exist.a() ? 1 : 0);
        return handleAction(actionType, (ArticleResult) target, params);
    }

    public boolean handleAction(int actionType, ArticleResult article, Object params) {
        // Stays true for every branch except the like branch, which returns the presenter's
        // favorArticle result. Unknown action types also return true and do nothing.
        boolean handled = true;
        Exist.b(Exist.a() ? 1 : 0);
        if (actionType == 0) {
            fragment.navigateToDetail(article, params);
        } else if (actionType == 1) {
            fragment.navigateToImage(article, params);
        } else if (actionType == 2) {
            fragment.onUTButtonClick("Page_Article_Button-like_click", new String[]{article.id});
            handled = ((ArticleFavorPresenter) ArticleBaseFragment.getPresenter(fragment)).favorArticle(article);
        } else if (actionType == 3) {
            fragment.navigateToAddComment(article, params);
        } else if (actionType == 4) {
            fragment.navigateToReferDetail(article, params);
        } else if (actionType == 5 && !ArticleBaseFragment.isFastClick()) {
            fragment.navigateToShare(article, params);
        }

        return handled;
    }
}
