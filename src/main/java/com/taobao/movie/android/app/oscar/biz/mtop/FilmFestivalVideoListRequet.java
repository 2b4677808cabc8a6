/*
 * Describes a paged query for a video show index keyed by vodShowListId, with pageIndex and
 * pageCount as the window and no encode or session. Its getNetCacheUrl hands the call to
 * $surgeonFlag when InstrumentAPI.support accepts key "1". Otherwise it returns null, so no cache
 * URL is given.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.net.interfaces.NetCacheAble;
import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class FilmFestivalVideoListRequet extends BaseRequest implements NetCacheAble {
    private static transient ISurgeon $surgeonFlag;

    public String API_NAME = "mtop.film.MtopVideoAPI.getVodShowIndex";
    public String VERSION = "1.0";

    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;
    public int pageCount;

    public String vodShowListId;
    public int pageIndex;

    @Override
    public String getNetCacheUrl() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
