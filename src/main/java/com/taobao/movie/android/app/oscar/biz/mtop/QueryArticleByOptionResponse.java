/*
 * Holds the paged article reply, with returnValue typed as an ArrayList of ArticleResult.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

import java.util.ArrayList;

public class QueryArticleByOptionResponse extends BaseResponse {
    public ArrayList<ArticleResult> returnValue;
}
