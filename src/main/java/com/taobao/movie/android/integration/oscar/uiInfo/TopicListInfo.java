/*
 * Pairs a TopicResult list with a long count stored separately from it.
 */
package com.taobao.movie.android.integration.oscar.uiInfo;

import com.taobao.movie.android.integration.oscar.model.TopicResult;

import java.util.List;

public class TopicListInfo {
    public long count;
    public List<TopicResult> topicList;
}
