/*
 * Routes recycler item events to one of three static handlers on ArticleCommentFragment, chosen by
 * the kind fixed at construction. It passes the fragment along with the event's id, data and
 * extra, and returns the handler's result.
 */
package unnamed;

import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.ui.article.fragment.ArticleCommentFragment;
import com.taobao.movie.android.integration.oscar.model.ArticleComment2;

public final class ArticleCommentEventListener implements RecyclerExtDataItem.OnItemEventListener {
    public final int kind;
    public final ArticleCommentFragment fragment;

    public ArticleCommentEventListener(ArticleCommentFragment articleCommentFragment, int kind) {
        this.kind = kind;
        this.fragment = articleCommentFragment;
    }

    @Override
    public final boolean onEvent(int i, Object data, Object extra) {
        // Kind 0 casts data to ArticleComment2 and kind 1 casts it to String, while any other kind
        // passes it uncast. Data of the wrong type for the kind throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ArticleCommentFragment.onArticleCommentEvent(this.fragment, i, (ArticleComment2) data, extra);
            case 1:
                return ArticleCommentFragment.onArticleInfoEvent(this.fragment, i, (String) data, extra);
            default:
                return ArticleCommentFragment.onHotMoreEvent(this.fragment, i, data, extra);
        }
    }
}
