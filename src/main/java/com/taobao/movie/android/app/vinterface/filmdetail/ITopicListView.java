/*
 * Topic list view that opens a topic's detail from an ArticleResult, the same type the article
 * views use.
 */
package com.taobao.movie.android.app.vinterface.filmdetail;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;

public interface ITopicListView extends ILceeView {

    /**
     * 跳转到话题详情
     * @param item
     */
    void jumpToTopicDetail(ArticleResult item);
}
