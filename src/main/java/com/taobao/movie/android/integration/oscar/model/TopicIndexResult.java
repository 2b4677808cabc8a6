/*
 * Topic index page data: articles, film-express articles with their list URL, topic modules,
 * content configs, an article entrance, a tip URL, a config string and a count.
 */
package com.taobao.movie.android.integration.oscar.model;

import com.taobao.movie.android.integration.model.ArticleEntranceMo;

import java.util.List;

public class TopicIndexResult {
    public List<ArticleResult> articleList;
    public String config;
    public int count;
    public ArticleEntranceMo entranceMo;
    public String expressListUrl;
    public List<ArticleResult> filmExpress;
    public String tipUrl;
    public List<TopicConfigResult> topicConfigList;
    public List<TopicContentConfigResult> topicContentConfigList;
}
