/*
 * Holds the article-and-entrance reply, whose payload the returnValue field exposes as an
 * ArticleAndEntranceResult.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.ArticleAndEntranceResult;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class QueryArticleAndEntranceResponse extends BaseResponse{
    public ArticleAndEntranceResult returnValue;
}
