/*
 * One page of reply comments, with a count and a last-page flag.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;
import java.util.List;

public class QueryReplyCommentsVO implements Serializable {

	public boolean lastPage;

	public Integer count;

	public List<CommentItemVO> replyList;


}
