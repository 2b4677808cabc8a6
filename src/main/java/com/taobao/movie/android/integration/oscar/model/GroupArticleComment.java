/*
 * Serializable comment group with hot and latest ArticleComment lists, a pinned top comment and a
 * count; the lists and topComment default to null.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;
import java.util.List;

public class GroupArticleComment implements Serializable {
    public String sendCommentId;
    public int count = 0;
    public List<ArticleComment> hotList = null;
    public List<ArticleComment> latestList = null;
    public ArticleComment topComment = null;
}
