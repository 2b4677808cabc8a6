/*
 * Declares the operations a comment item offers for its sub-replies: counting them, deleting them,
 * and inserting the user's own reply, fetched replies or the origin reply.
 */
package com.taobao.movie.android.app.ui.article.view;

import com.taobao.movie.android.integration.oscar.model.ArticleComment2;

import java.util.List;

public interface INewArticleCommentItem {
    boolean deleteAllItems();

    boolean deleteSubReplyItem(ArticleComment2 comment);

    int getAllSubReplyCount();

    int getLastItemIndex();

    void insertMyReplyItem(ArticleComment2 comment);

    void insertNetReplyItem(List<ArticleComment2> replies, boolean hasMore);

    void insertOriginReplyItem();
}
