/*
 * Request for a SearchEggVO looked up by keyWord and comboCityId; neither flag is set.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.oscar.model.SearchEggVO;

public class SearchEggRequest extends BaseRequest<SearchEggVO> {


    public String API_NAME = "mtop.film.search.searchegg.get";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;
    public String keyWord;
    public String comboCityId;

}
