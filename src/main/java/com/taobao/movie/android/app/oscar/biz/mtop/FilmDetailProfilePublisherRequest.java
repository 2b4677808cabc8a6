/*
 * Paged request for the companies related to a show, typed to answer with a List of
 * FilmProfilePublisherMo. pageStart and pageSize both start at 0, with a session required and
 * ecode off.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.FilmProfilePublisherMo;
import com.taobao.movie.android.net.interfaces.NetCacheAble;

import java.util.List;

public class FilmDetailProfilePublisherRequest extends BaseRequest<List<FilmProfilePublisherMo>> implements NetCacheAble {
    private static transient ISurgeon $surgeonFlag;
    public String API_NAME = "mtop.film.mtopshowapi.getshowrelatedcompaniesbyid";
    public String VERSION = "6.5";
    public String showId;
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;
    public long pageStart = 0;
    public long pageSize = 0;

    /**
     * Hands back the hook's string when InstrumentAPI.support confirms key "1" for $surgeonFlag,
     * and null otherwise.
     */
    @Override // com.taobao.movie.android.net.interfaces.NetCacheAble
    public String getNetCacheUrl() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
