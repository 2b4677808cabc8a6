/*
 * Count item reused as a fixed tag row. It passes an empty string and 10010 to the parent, and its
 * bind writes "热门" into the count view.
 */
package com.taobao.movie.android.app.ui.article.view;

import com.taobao.movie.android.home.R;

public class ArticleCommentHotTagItem extends ArticleCommentCountItem {

    public ArticleCommentHotTagItem() {
        super("", 10010);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_article_comment_tag_item;
    }

    @Override
    public void bind(ArticleCommentCountItem.ViewHolder holder) {
        holder.count.setText("热门");
    }

}
