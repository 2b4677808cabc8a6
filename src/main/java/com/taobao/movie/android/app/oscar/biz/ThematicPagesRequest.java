/*
 * Request for a trending card returning ThematicPagesMo; the constructor fixes API name and
 * version 9.2 and disables session and ecode.
 */
package com.taobao.movie.android.app.oscar.biz;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.oscar.model.ThematicPagesMo;

public class ThematicPagesRequest extends BaseRequest<ThematicPagesMo> {

    public String lastId;
    /**
     * Held as a String with no default, so it stays null unless the caller sets it.
     */
    public String pageSize;
    public String cityCode;
    public String trendingCardId;
    public ThematicPagesRequest() {
        this.API_NAME = "mtop.film.MtopContentAPI.getTrendingCard";
        this.VERSION = "9.2";
        this.NEED_SESSION = false;
        this.NEED_ECODE = false;
    }
}
