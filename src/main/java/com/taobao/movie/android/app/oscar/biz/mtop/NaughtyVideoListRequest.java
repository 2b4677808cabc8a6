/*
 * Requests a paged video list by query and sort order, with pageIndex and pageSize, and takes part
 * in the network cache through NetCacheAble. getNetCacheUrl returns null unless the hook in
 * $surgeonFlag supports key "1", in which case the hook's String is returned instead.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.net.interfaces.NetCacheAble;
import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class NaughtyVideoListRequest extends BaseRequest implements NetCacheAble {
    public String API_NAME = "mtop.film.MtopVideoAPI.getPlayShowIndex";

    public String VERSION = "8.0";

    public boolean NEED_ECODE = false;

    public boolean NEED_SESSION = false;

    public String query;
    public String sort;
    public int pageIndex;
    public int pageSize;

    private static transient ISurgeon $surgeonFlag;

    @Override
    public String getNetCacheUrl() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
