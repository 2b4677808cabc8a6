/*
 * Request description for the getHotSearchWords API at version 5.4, held in public instance fields
 * with NEED_ECODE off and NEED_SESSION on.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.common.mtop.request.BaseRequest;

/**
 * mtop.film.MtopShowAPI.getHotSearchWords
 * 5.4
 * false
 * true
 * 热门搜索热词
 */
public class HotSearchWordsRequest extends BaseRequest {
    public String API_NAME = "mtop.film.MtopShowAPI.getHotSearchWords";
    public String VERSION = "5.4";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;
}
