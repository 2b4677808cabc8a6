/*
 * Groups a film page's articles into dynamic and deep lists, each with its own count, plus a topic
 * count. The counts are separate fields, not list sizes.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;
import java.util.List;

public class FilmDetailArticle implements Serializable {
    public List<ArticleResult> dynamicArticleList;
    public int dynamicArticleCount;
    public List<ArticleResult> deepArticleList;
    public int deepArticleCount;
    public int topicCount;
    @Deprecated
    public List<ArticleResult> topicList;
}
