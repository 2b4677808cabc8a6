/*
 * Runnable that copies the comment count, favor count and favor flag from an updated discussion
 * into the matching entry of a FilmDetailDiscussGuideBlock's list, rebinds that entry's cell, then
 * notifies the block that its data changed; it reads the block's data and package-private views
 * directly, so the block must already be bound and the task must run on the UI thread.
 */
package com.taobao.movie.android.app.ui.filmdiscuss.block;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.ui.filmdiscuss.CommonDiscussCell;
import com.taobao.movie.android.integration.oscar.model.DiscussionMo;

import unnamed.ActivityUtils;

class DiscussUpdateTask implements Runnable {
    final FilmDetailDiscussGuideBlock block;
    final DiscussionMo mo;
    DiscussUpdateTask(FilmDetailDiscussGuideBlock b, DiscussionMo m) {
        block = b;
        mo = m;
    }
    @Override
    public void run() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // 将更新后的评论数和点赞状态同步到对应的讨论及其视图
        for (DiscussionMo discussionMo : ((FilmDetailDiscussGuideBlock.DiscussData) block.data).discussions) {
            // Matching is by id, so the updated object need not be the same instance as the list
            // entry.
            if (discussionMo.id == mo.id) {
                // If the block's context is no longer valid the whole task stops here, so
                // notifyDataChanged is not called either.
                if (!ActivityUtils.isContextValid(block.getView().getContext())) {
                    return;
                }
                int index = ((FilmDetailDiscussGuideBlock.DiscussData) block.data).discussions.indexOf(discussionMo);
                ((FilmDetailDiscussGuideBlock.DiscussData) block.data).discussions.get(index).commentCount = mo.commentCount;
                ((FilmDetailDiscussGuideBlock.DiscussData) block.data).discussions.get(index).favorCount = mo.favorCount;
                ((FilmDetailDiscussGuideBlock.DiscussData) block.data).discussions.get(index).favor = mo.favor;

                if (block.llContentZone.getChildCount() >= index + 1 && block.llContentZone.getChildAt(index) != null) {
                    ((CommonDiscussCell)block.llContentZone.getChildAt(index)).bindData(((FilmDetailDiscussGuideBlock.DiscussData) block.data).discussions.get(index), block.listener, index,
                            ((FilmDetailDiscussGuideBlock.DiscussData) block.data).discussions.size());
                }
            }
        }
        block.notifyDataChanged();
    }
}
