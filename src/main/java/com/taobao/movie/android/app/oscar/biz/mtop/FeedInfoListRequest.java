/*
 * Request for recommended feed data in a city. fetchType, needTopData, latestAdIdList and
 * networkType are all sent as strings, and neither session nor ecode is asked for.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.net.interfaces.NetCacheAble;
import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class FeedInfoListRequest extends BaseRequest implements NetCacheAble {
    private static transient ISurgeon $surgeonFlag;
    public String API_NAME = "mtop.film.MtopRecommendAPI.getRecommendData";
    public String VERSION = "7.8";
    public String cityCode;
    public String fetchType;
    public String latestAdIdList;
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;
    public String needTopData;
    public String networkType;

    /**
     * Hands back the hook's string only when $surgeonFlag supports key "1", and null in every
     * other case.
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
