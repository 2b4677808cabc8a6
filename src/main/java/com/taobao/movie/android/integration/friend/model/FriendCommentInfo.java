/*
 * Serializable pair of a long count and a list of ShowComment entries.
 */
package com.taobao.movie.android.integration.friend.model;

import com.taobao.movie.android.model.comment.ShowComment;

import java.io.Serializable;
import java.util.List;

public class FriendCommentInfo implements Serializable {
    public long count;
    public List<ShowComment> commentList;
}
