/*
 * Serializable topic listing: a hot module, a new module and a list of configured topic modules.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;
import java.util.List;

public class TopicAllResult implements Serializable {
    public TopicModuleResult hotTopicList;
    public TopicModuleResult newTopicList;
    public List<TopicConfigResult> topicConfigList;
}
