/*
 * Looks up one artiste by artisteId and cityCode. It implements NetCacheAble by building a cache
 * key string from the method name, the version and both inputs.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.net.interfaces.NetCacheAble;
import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class ArtisteByIdRequest extends BaseRequest implements NetCacheAble {
    private static transient ISurgeon $surgeonFlag;
    public String API_NAME;
    public String VERSION;
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;
    public String artisteId;
    public String cityCode;

    public ArtisteByIdRequest() {
        this.API_NAME = "mtop.film.MtopArtisteAPI.getArtisteById";
        this.VERSION = "5.4";
    }

    @Override
    public String getNetCacheUrl() {
        // If the static $surgeonFlag reports support for slot "1", its dispatch supplies the key
        // and the concatenation below is skipped.
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (String) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        // Example: artisteId 42 and cityCode 310100 give
        // mtop.film.MtopArtisteAPI.getArtisteById-5.4-42-310100, and a null field appears as the
        // text null.
        return this.API_NAME + "-" + this.VERSION + "-" + this.artisteId + "-" + this.cityCode;
    }
}
