/*
 * Discussion view that can redraw the block of a single discussion and is told whether deleting a
 * discussion worked, along with the discussion affected.
 */
package com.taobao.movie.android.app.vinterface.community;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.oscar.model.DiscussionMo;

public interface IBaseDiscussView extends ILceeView {
    void updateDiscussBlock(DiscussionMo discussionMo);
    /**
     * 操作用户影评
     * @param result 结果
     * @param discussionMo 影评
     */
    void deleteDiscussionState(boolean result, DiscussionMo discussionMo);
}
