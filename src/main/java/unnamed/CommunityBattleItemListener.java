/*
 * Forwards recycler item events to one of two static handlers on CommunityBattleDetailFragment,
 * chosen by the which code fixed at construction: 0 goes to the comment-item handler, and any
 * other value goes to the battle handler.
 */
package unnamed;

import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.community.CommunityBattleDetailFragment;
import com.taobao.movie.android.integration.oscar.model.ArticleComment2;

public final class CommunityBattleItemListener implements RecyclerExtDataItem.OnItemEventListener {
    public final int which;
    public final CommunityBattleDetailFragment fragment;

    public CommunityBattleItemListener(CommunityBattleDetailFragment communityBattleDetailFragment, int i) {
        this.which = i;
        this.fragment = communityBattleDetailFragment;
    }

    @Override
    public final boolean onEvent(int i, Object obj, Object obj2) {
        switch (this.which) {
            case 0:
                // Throws ClassCastException if a code-0 listener gets a payload that is not an
                // ArticleComment2.
                return CommunityBattleDetailFragment.onCommentItemEvent(this.fragment, i, (ArticleComment2) obj, obj2);
            default:
                return CommunityBattleDetailFragment.onBattleEvent(this.fragment, i, obj, obj2);
        }
    }
}
