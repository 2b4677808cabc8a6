/*
 * A response whose returnValue holds a FilmCommentDeleteResult, the same type DeleteCommentRequest
 * is declared to return.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.FilmCommentDeleteResult;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class DeleteCommentResponse extends BaseResponse {
    public FilmCommentDeleteResult returnValue;
}
