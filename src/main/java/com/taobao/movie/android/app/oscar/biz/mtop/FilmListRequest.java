/*
 * Describes the query for shows in a city, typed to return a list of ShowMo, with paging carried
 * as strings in pageIndex and pagesize. As a NetCacheAble it reports a net cache URL, which is
 * null unless $surgeonFlag takes the call under key "1".
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.net.interfaces.NetCacheAble;

import java.util.List;

public class FilmListRequest extends BaseRequest<List<ShowMo>> implements NetCacheAble {
    private static transient ISurgeon $surgeonFlag;

    public String citycode;

    public String API_NAME = "mtop.film.MtopShowAPI.getShowsByCityCode";

    public String VERSION = "4.0";

    public boolean NEED_ECODE = false;

    public boolean NEED_SESSION = false;

    public String field;

    public String activityid;

    public String pageIndex;

    public String pagesize;

    /**
     * Boxed, so it stays null unless set.
     */
    public Integer isMovieDate;

    public String pageCode;
    @Override
    public String getNetCacheUrl() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }

}
