/*
 * An article item that inherits everything from ArticleItem and only swaps in the film-detail
 * article layout resource.
 */
package com.taobao.movie.android.common.item.article;

import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;

public class FilmDetailArticleItem extends ArticleItem {
    /**
     * Passes the article data and listener straight to ArticleItem and adds no state of its own.
     */
    public FilmDetailArticleItem(ArticleResult data, OnItemEventListener listener) {
        super(data, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_article_item;
    }
}
