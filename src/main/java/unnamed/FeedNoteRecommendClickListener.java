package unnamed;

import android.view.View;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.feed.VhCreatorFeedNoteRecommend;

/**
 * Click listener whose behaviour is fixed at construction by type, holder and position. On a click
 * it forwards the holder, the position and the clicked view to one of two static dispatch methods
 * on FeedNoteRecommendHolder.
 */
public final class FeedNoteRecommendClickListener implements android.view.View.OnClickListener {
    public final int type;
    public final VhCreatorFeedNoteRecommend.FeedNoteRecommendHolder holder;
    public final int position;

    public FeedNoteRecommendClickListener(VhCreatorFeedNoteRecommend.FeedNoteRecommendHolder holder, int position, int type) {
        this.type = type;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Only type 0 goes to the edit-click dispatch. Every other value, negatives included,
        // falls to the item-click dispatch.
        switch (type) {
            case 0:
                VhCreatorFeedNoteRecommend.FeedNoteRecommendHolder.dispatchEditClick(holder, position, view);
                return;
            default:
                VhCreatorFeedNoteRecommend.FeedNoteRecommendHolder.dispatchItemClick(holder, position, view);
                return;
        }
    }
}
