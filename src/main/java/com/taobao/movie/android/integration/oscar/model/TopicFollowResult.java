/*
 * Followed-topic result holding a count, topic modules and their content items.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.util.List;

public class TopicFollowResult {
    public int count;
    public List<TopicConfigResult> topicConfigList;
    public List<TopicContentResult> topicContentList;
}
