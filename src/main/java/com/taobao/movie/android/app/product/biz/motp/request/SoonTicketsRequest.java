/*
 * Fetches upcoming tickets as SoonTickets from getsoontickets at version 6.3 with both flags true;
 * there are no query fields, so the cache key depends only on the caller's key.
 */
package com.taobao.movie.android.app.product.biz.motp.request;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.product.model.SoonTickets;

public class SoonTicketsRequest extends BaseRequest<SoonTickets> {

    public String API_NAME = "mtop.film.mtoporderapi.getsoontickets";
    public String VERSION = "6.3";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    /**
     * For key "u" this yields "key:u-getMySoonTickets"; nothing else on the request affects it.
     */
    public String getCacheKey(String key){
        return "key:" + key + "-getMySoonTickets";
    }
}
