/*
 * View contract for a discussion topic list that receives one batch of topics and whether more can
 * be loaded.
 */
package com.taobao.movie.android.app.presenter.community;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.oscar.model.DiscussTopicMo;

import java.util.List;

public interface IDiscussTopicListView extends ILceeView {
    void showDiscussList(List<DiscussTopicMo> list, boolean hasMore);
}
