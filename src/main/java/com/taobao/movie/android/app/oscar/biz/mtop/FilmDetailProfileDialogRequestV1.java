/*
 * Uses the same API name, version, showId and paging fields as FilmDetailProfileDialogRequest, but
 * is typed to answer with a whole FilmDetailProfileDialogResponse. Callers therefore get its count
 * beside the returnValue list. It also overrides markRequestLabel.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import androidx.annotation.NonNull;

import com.alibaba.pictures.request.BaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.net.interfaces.NetCacheAble;

public class FilmDetailProfileDialogRequestV1 extends BaseRequest<FilmDetailProfileDialogResponse> implements NetCacheAble {
    private static transient ISurgeon $surgeonFlag;
    public String API_NAME = "mtop.film.mtopshowapi.getshowdialoguesbyid";
    public String VERSION = "6.5";
    public String showId;
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;
    public long pageStart = 0;
    public long pageSize = 0;

    /**
     * Null unless the static hook supports key "1", in which case its result is cast to String and
     * returned.
     */
    @Override // com.taobao.movie.android.net.interfaces.NetCacheAble
    public String getNetCacheUrl() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }

    @Override
    @NonNull
    public String markRequestLabel() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return "standard";
    }
}
