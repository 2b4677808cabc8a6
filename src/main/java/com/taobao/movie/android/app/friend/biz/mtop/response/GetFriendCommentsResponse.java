/*
 * Plain Serializable result of the friend comments request. It holds the comment list plus long
 * count and timestamp values.
 */
package com.taobao.movie.android.app.friend.biz.mtop.response;

import com.taobao.movie.android.model.comment.ShowComment;

import java.io.Serializable;
import java.util.List;

public class GetFriendCommentsResponse implements Serializable {

    /**
     * Named returnValue like the wrapper responses, but here it is a direct field of this class.
     */
    public List<ShowComment> returnValue;

    public long count;
    public long timestamp;
}
