/*
 * Response carrying an ArrayList of ArticleResult items together with a separate count field.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

import java.util.ArrayList;

public class ShowArticleByOptionResponse extends BaseResponse {

    public int count;
    public ArrayList<ArticleResult> returnValue;
}
