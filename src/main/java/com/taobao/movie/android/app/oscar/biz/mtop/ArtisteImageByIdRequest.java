/*
 * Holds the parameters of a request for an artiste image and builds its cache key. The key joins
 * this class's API_NAME and VERSION with artisteId and cityCode, separated by "-".
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.net.interfaces.NetCacheAble;
import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class ArtisteImageByIdRequest extends BaseRequest implements NetCacheAble {
    private static transient ISurgeon $surgeonFlag;
    public String artisteId;
    public String cityCode;
    public String API_NAME = "mtop.film.MtopArtisteAPI.getArtisteImageById";
    public String VERSION = "5.4";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;

    @Override
    public String getNetCacheUrl()
    {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // For example, artisteId "100" and cityCode "330100" give
        // "mtop.film.MtopArtisteAPI.getArtisteImageById-5.4-100-330100". A null id or city appears
        // as "null" in the key.
        return this.API_NAME + "-" + this.VERSION + "-" + artisteId + "-"+cityCode;
    }
}
