/*
 * Ties a topic's id, name, image, position and jump URL to its content list and film-express
 * articles, plus a needDate flag that starts false.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.util.List;

public class TopicContentConfigResult {
    public String expressListUrl;
    public List<ArticleResult> filmExpress;
    public String jumpUrl;
    public boolean needDate = false;
    public List<TopicContentResult> topicContentList;
    public int topicId;
    public String topicImage;
    public String topicName;
    public int topicPosition;
}
