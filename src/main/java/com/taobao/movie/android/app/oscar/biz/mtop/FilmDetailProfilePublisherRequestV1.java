/*
 * Describes a paged request for the companies related to one show, with the reply typed as
 * FilmDetailProfilePublisherResponse. Public fields carry the API name, version, encode and
 * session flags, the page window and the show id. Each overridden method first offers the call to
 * $surgeonFlag. Otherwise it returns a fixed value: no net cache URL, and the label "standard".
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import androidx.annotation.NonNull;

import com.alibaba.pictures.request.BaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.net.interfaces.NetCacheAble;

public class FilmDetailProfilePublisherRequestV1 extends BaseRequest<FilmDetailProfilePublisherResponse> implements NetCacheAble {
    private static transient ISurgeon $surgeonFlag;

    public String API_NAME = "mtop.film.mtopshowapi.getshowrelatedcompaniesbyid";

    public String VERSION = "6.5";

    public boolean NEED_ECODE = false;

    public boolean NEED_SESSION = true;

    /**
     * Both page fields start at 0 until the caller sets them.
     */
    public long pageStart = 0;

    public long pageSize = 0;

    public String showId;

    @Override // com.taobao.movie.android.net.interfaces.NetCacheAble
    public String getNetCacheUrl() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }

    @Override // com.alibaba.pictures.request.BaseRequest
    @NonNull
    public String markRequestLabel() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return "standard";
    }
}
