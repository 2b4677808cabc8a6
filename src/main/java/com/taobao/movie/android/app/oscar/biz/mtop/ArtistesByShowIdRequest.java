/*
 * Fetches the artistes of one show as an ArtisteResponseMo. It implements NetCacheAble with a key
 * built only from the method name, the version and showId.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.ArtisteResponseMo;
import com.taobao.movie.android.net.interfaces.NetCacheAble;

public class ArtistesByShowIdRequest extends BaseRequest<ArtisteResponseMo> implements NetCacheAble {
    private static transient ISurgeon $surgeonFlag;
    public String API_NAME;
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;
    public String VERSION;
    public String showId;

    public ArtistesByShowIdRequest() {
        this.API_NAME = "mtop.film.MtopArtisteAPI.getArtistesByShowId";
        this.VERSION = "5.4";
    }

    @Override
    public String getNetCacheUrl() {
        // Delegates to the $surgeonFlag dispatch when it supports slot "1".
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (String) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        // Example: showId 900 gives mtop.film.MtopArtisteAPI.getArtistesByShowId-5.4-900, so
        // requests for the same show share a key.
        return this.API_NAME + "-" + this.VERSION + "-" + this.showId;
    }
}
