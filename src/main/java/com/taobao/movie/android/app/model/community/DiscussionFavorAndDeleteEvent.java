/*
 * Plain data holder pairing an action string with a discussion's id, the discussion object and its
 * favored flag.
 */
package com.taobao.movie.android.app.model.community;

import com.taobao.movie.android.integration.oscar.model.DiscussionMo;

public class DiscussionFavorAndDeleteEvent {
    public String action;
    public long discussionId;
    public DiscussionMo discussion;
    public boolean favored;
}
