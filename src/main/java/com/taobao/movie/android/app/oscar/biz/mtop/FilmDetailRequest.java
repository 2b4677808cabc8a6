/*
 * Describes the extended show lookup for one show id and city, and can build a cache key from its
 * own fields; getNetCacheUrl returns null unless $surgeonFlag takes the call.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.net.interfaces.NetCacheAble;
import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class FilmDetailRequest extends BaseRequest implements NetCacheAble {
    private static transient ISurgeon $surgeonFlag;

    public String API_NAME = "mtop.film.MtopShowAPI.getExtendShowById";

    public String VERSION = "5.4";

    public boolean NEED_ECODE = false;

    public boolean NEED_SESSION = true;
    public String showid;

    public String cityCode;

    public String getCacheKey(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{this, str});
        }
        // Joins five parts with hyphens, so str "a", showid "1" and cityCode "2" give
        // "mtop.film.MtopShowAPI.getExtendShowById-5.4-a-1-2"; a null part shows up as "null".
        return API_NAME + "-" + VERSION + "-" + str + "-" + showid + "-" + cityCode;
    }


    @Override
    public String getNetCacheUrl() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
