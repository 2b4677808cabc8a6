/*
 * Count item reused as a fixed tag row with the same tag layout as the hot tag item. It passes an
 * empty string and 10086 to the parent, and writes "最新" into the count view.
 */
package com.taobao.movie.android.app.ui.article.view;

import com.taobao.movie.android.home.R;

public class ArticleCommentLatestTagItem extends ArticleCommentCountItem {

    public ArticleCommentLatestTagItem() {
        super("", 10086);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_article_comment_tag_item;
    }

    @Override
    public void bind(ArticleCommentCountItem.ViewHolder holder) {
        holder.count.setText("最新");
    }

}
