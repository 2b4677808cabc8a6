/*
 * Article list for a film that can open the detail page of an article.
 */
package com.taobao.movie.android.app.vinterface.filmdetail;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;

public interface IFilmArticleListView extends ILceeView {

    /**
     * 跳转到文章详情
     */
    public void jumpToArticleDetail(ArticleResult item);
}
