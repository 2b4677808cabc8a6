/*
 * Holds one public DiscussionSummary field, which starts null until assigned.
 */
package com.taobao.movie.android.app.community.event;

import com.taobao.movie.android.integration.oscar.model.DiscussionSummary;

public class SelectTopicEvent {
    public DiscussionSummary discussionSummary;
}
