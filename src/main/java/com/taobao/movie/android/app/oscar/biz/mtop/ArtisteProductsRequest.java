/*
 * Requests one page of shows for an artiste in a city. The NetCacheAble key includes both paging
 * values, so different pages of the same artiste and city get distinct keys.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.net.interfaces.NetCacheAble;
import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class ArtisteProductsRequest extends BaseRequest implements NetCacheAble {
    private static transient ISurgeon $surgeonFlag;
    public String API_NAME;
    public String VERSION;
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;
    public String artisteId;
    public String cityCode;
    public int currentPage;
    public int pageSize;

    public ArtisteProductsRequest() {
        this.API_NAME = "mtop.film.MtopShowAPI.getShowByArtisteId";
        this.VERSION = "5.4";
    }

    @Override
    public String getNetCacheUrl() {
        // When $surgeonFlag supports slot "1", the key comes from its dispatch instead of the body
        // below.
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (String) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        // Example: artisteId 7, cityCode 110100, pageSize 20 and currentPage 2 give
        // ...getShowByArtisteId-5.4-7-110100-20-2, with pageSize placed before currentPage.
        return this.API_NAME + "-" + this.VERSION + "-" + this.artisteId + "-" + this.cityCode + "-" + this.pageSize
            + "-" + this.currentPage;
    }
}
