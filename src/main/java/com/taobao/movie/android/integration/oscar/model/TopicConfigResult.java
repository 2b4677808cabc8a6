/*
 * Serializable topic module: a name, its position and the topics it holds.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;
import java.util.List;

public class TopicConfigResult implements Serializable {
    public String moduleName;
    public int modulePosition;
    public List<TopicResult> topicList;
}
