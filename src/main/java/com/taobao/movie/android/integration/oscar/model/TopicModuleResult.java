/*
 * Serializable named module holding a list of topics.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;
import java.util.List;

public class TopicModuleResult implements Serializable {
    public String moduleName;
    public List<TopicResult> topicList;
}
