/*
 * Runs as a deferred task that updates one discussion in an outer guide item and redraws its cell.
 * It scans the outer item's data, read as a DiscussionResult, for entries whose id equals the
 * captured discussion's id. For each match it copies the comment count, favor count and favor flag
 * from the captured discussion into the list entry. It then rebinds the child view at the same
 * position in the holder's content zone. When the static $ipChange hook is set, run hands the call
 * to its ipc$dispatch instead.
 */
package com.taobao.movie.android.app.ui.filmdiscuss.block;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.ui.filmdiscuss.CommonDiscussCell;
import com.taobao.movie.android.commonui.utils.ActivityUtils;
import com.taobao.movie.android.integration.oscar.model.DiscussionMo;
import com.taobao.movie.android.integration.oscar.model.DiscussionResult;

public class FilmDetailDiscussGuideItem$5 implements Runnable {
    public static transient volatile IpChange $ipChange;
    /**
     * Outer item whose data list and view holder are read and updated on each run.
     */
    public final FilmDetailDiscussGuideItem outer;
    /**
     * Discussion carrying the fresh counters; it is matched to list entries by id only, so it may
     * be a different object from the stored entry.
     */
    public final DiscussionMo targetMo;

    public FilmDetailDiscussGuideItem$5(final FilmDetailDiscussGuideItem this$0, final DiscussionMo val$mo) {
        this.outer = this$0;
        this.targetMo = val$mo;
    }

    @Override
    public void run() {
        final IpChange ipChange = $ipChange;
        // With no hook installed, the local body runs; otherwise the call is forwarded below.
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // copy the counters of the matching discussion and rebind its cell
            for (final DiscussionMo discussionMo : ((DiscussionResult) FilmDetailDiscussGuideItem.accessDataForScan(this.outer)).discussionList) {
                // The loop does not stop at a match, so every entry sharing the id is processed.
                if (discussionMo.id == this.targetMo.id) {
                    // An invalid holder context ends the whole run, so later entries are left
                    // untouched.
                    if (!ActivityUtils.isValidContext(((FilmDetailDiscussGuideItem.ViewHolder) FilmDetailDiscussGuideItem.accessHolderForContext(this.outer)).itemView.getContext())) {
                        return;
                    }
                    // The position is reused both for the data list and for the child view, which
                    // assumes content-zone children are laid out in list order.
                    final int index = ((DiscussionResult) FilmDetailDiscussGuideItem.accessDataForIndex(this.outer)).discussionList.indexOf(discussionMo);
                    ((DiscussionResult) FilmDetailDiscussGuideItem.accessDataForCommentCount(this.outer)).discussionList.get(index).commentCount = this.targetMo.commentCount;
                    ((DiscussionResult) FilmDetailDiscussGuideItem.accessDataForFavorCount(this.outer)).discussionList.get(index).favorCount = this.targetMo.favorCount;
                    ((DiscussionResult) FilmDetailDiscussGuideItem.accessDataForFavor(this.outer)).discussionList.get(index).favor = this.targetMo.favor;
                    // The child count must exceed the index, e.g. index 2 needs at least 3
                    // children; the child is then cast to CommonDiscussCell and rebound with the
                    // entry, its position and the list size.
                    if (((FilmDetailDiscussGuideItem.ViewHolder) FilmDetailDiscussGuideItem.accessHolderForChildCount(this.outer)).llContentZone.getChildCount() >= index + 1 && ((FilmDetailDiscussGuideItem.ViewHolder) FilmDetailDiscussGuideItem.accessHolderForChild(this.outer)).llContentZone.getChildAt(index) != null) {
                        ((CommonDiscussCell) ((FilmDetailDiscussGuideItem.ViewHolder) FilmDetailDiscussGuideItem.accessHolderForCell(this.outer)).llContentZone.getChildAt(index)).bindData(((DiscussionResult) FilmDetailDiscussGuideItem.accessDataForBind(this.outer)).discussionList.get(index), FilmDetailDiscussGuideItem.accessCellOption(this.outer), index, ((DiscussionResult) FilmDetailDiscussGuideItem.accessDataForSize(this.outer)).discussionList.size(), FilmDetailDiscussGuideItem.accessDiscussionCallback(this.outer));
                    }
                }
            }
            return;
        }
        ipChange.ipc$dispatch("run.()V", new Object[] { this });
    }
}
