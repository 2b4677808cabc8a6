/*
 * Serializable result of the comments by option request, holding a comment list and an int count.
 */
package com.taobao.movie.android.app.friend.biz.mtop.response;

import com.taobao.movie.android.model.comment.ShowComment;

import java.io.Serializable;
import java.util.List;

public class GetUserCommentsByOptionResponse implements Serializable {

    public List<ShowComment> returnValue;

    /**
     * An int here, whereas the friend comments responses use a long count.
     */
    public int count;
}
