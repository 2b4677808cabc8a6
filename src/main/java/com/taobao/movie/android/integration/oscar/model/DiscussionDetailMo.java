/*
 * Pairs a single discussion post with the summary of the area it belongs to.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class DiscussionDetailMo implements Serializable{
    public DiscussionSummary discussionSummary;
    public DiscussionMo discussion;
}
