/*
 * Response carrying one FilmDetailArticle in returnValue; unlike several responses here, it does
 * not implement Serializable.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.FilmDetailArticle;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class FilmDetailArticleResponse extends BaseResponse {
    public FilmDetailArticle returnValue;
}
