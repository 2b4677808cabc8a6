/*
 * Describes a single-article lookup that clears the ECODE flag; articleId is its only own
 * parameter.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

// 5.0,需要登录   文章的id
public class QueryArticleByIdRequest extends BaseRequest {
    public QueryArticleByIdRequest() {
        API_NAME = "mtop.film.MtopArticleAPI.queryArticleById";
        VERSION = "5.0";
        NEED_ECODE = false;
        NEED_SESSION = true;
    }

    /**
     * Null until the caller assigns it; the constructor only sets inherited fields.
     */
    public String articleId;
}
