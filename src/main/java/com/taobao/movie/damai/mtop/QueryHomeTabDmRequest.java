/*
 * Request for the home category feed, answered as a HomeTabObj; paging starts at page 1 with 20
 * items, sorted HOT_PRIORITY, without ecode or session.
 */
package com.taobao.movie.damai.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.damai.tetris.component.tpp.bean.HomeTabObj;

public class QueryHomeTabDmRequest extends BaseRequest<HomeTabObj> {
    public int page = 1;
    public int cityCode;
    public double userlon;
    public double userlat;
    public String categoryId;
    public int pageSize = 20;
    public String sortBy = "HOT_PRIORITY";

    /**
     * Comma-separated card types: 31, 32 and 33 equal BaseCardVo's theme, content and picture
     * constants, and -1 equals BaseCardVo's default cardType.
     */
    public String feedCardType = "-1,31,32,33";

    public QueryHomeTabDmRequest(){
        API_NAME = "mtop.alibaba.ticket.projectservice.homecategorynativenew";
        VERSION = "1.0";
        NEED_ECODE = false;
        NEED_SESSION = false;
    }
}
