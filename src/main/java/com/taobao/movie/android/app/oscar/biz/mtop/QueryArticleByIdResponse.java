/*
 * Holds the single-article reply, typed as one ArticleResult in returnValue.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class QueryArticleByIdResponse extends BaseResponse{
    public ArticleResult returnValue;
}
