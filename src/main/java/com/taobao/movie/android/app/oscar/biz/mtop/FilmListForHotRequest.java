/*
 * Describes the city show list query, typed to return a list of ShowMo, with the same API name,
 * version and paging fields as FilmListRequest. Unlike that class, it does not implement
 * NetCacheAble, so getNetCacheUrl is its own method here. It yields null unless $surgeonFlag takes
 * the call.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import java.util.List;

public class FilmListForHotRequest extends BaseRequest<List<ShowMo>> {
    private static transient ISurgeon $surgeonFlag;
    public String activityid;
    public Integer isMovieDate;
    public String citycode;
    public String field;
    public String pageCode;
    public String API_NAME = "mtop.film.MtopShowAPI.getShowsByCityCode";
    public String VERSION = "4.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;
    public String pageIndex;
    public String pagesize;

    public String getNetCacheUrl() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
