/*
 * Request for the user's favourite feed contents, paged by lastFeedId, with optional top data,
 * city and network type, and with neither ecode nor session. It implements NetCacheAble, so it
 * exposes a cache URL through getNetCacheUrl.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.net.interfaces.NetCacheAble;
import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class FavorFeedInfoListRequest extends BaseRequest implements NetCacheAble {
    private static transient ISurgeon $surgeonFlag;
    public String API_NAME = "mtop.film.MtopRecommendAPI.getMyFavorContents";
    public String VERSION = "8.4";
    public String cityCode;
    public String fetchType;
    public String lastFeedId;
    public boolean needTopData;
    public String networkType;
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;

    /**
     * Returns the string the static $surgeonFlag hook gives for key "1" when InstrumentAPI.support
     * reports that key. Otherwise it returns null, so without such a hook this request offers no
     * cache URL.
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
