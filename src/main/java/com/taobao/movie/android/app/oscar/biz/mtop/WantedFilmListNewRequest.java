/*
 * Request to the getWantShows API, version 9.2, which needs a session but no ecode. It implements
 * NetCacheAble, yet getNetCacheUrl returns null unless the $surgeonFlag handler supports key 1 and
 * supplies a value.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.net.interfaces.NetCacheAble;
import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class WantedFilmListNewRequest extends BaseRequest implements NetCacheAble {
    private static transient ISurgeon $surgeonFlag;

    public String API_NAME = "mtop.film.MtopShowAPI.getWantShows";
    public String VERSION = "9.2";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;
    /**
     * Starts null, so no field filter is set unless a caller assigns one.
     */
    public String fieldExcludeOrInclude = null;

    public String mixUserId;
    public String referUserId;
    public int orderBy;
    public String cityCode;
    /**
     * lastId and pageSize are left to the caller; the int fields default to 0 if not set.
     */
    public String lastId;
    public int pageSize;
    public int filterSold;

    @Override
    public String getNetCacheUrl() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
