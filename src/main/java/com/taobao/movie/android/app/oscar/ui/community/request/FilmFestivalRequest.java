/*
 * Describes one call to the show festival list API through BaseRequest, typed to return
 * FilmFestivalResponse. The constructor fixes the API name and version, turns NEED_ECODE and
 * NEED_SESSION off and sets the page size to 10. cityCode and lastId start as null until their
 * setters run. Every accessor routes through the static $surgeonFlag handler when
 * InstrumentAPI.support accepts its key, and uses the field otherwise.
 */
package com.taobao.movie.android.app.oscar.ui.community.request;

import com.alibaba.pictures.request.BaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.community.model.FilmFestivalResponse;

import org.jetbrains.annotations.Nullable;

public final class FilmFestivalRequest extends BaseRequest<FilmFestivalResponse> {
    private static transient ISurgeon $surgeonFlag;

    @Nullable
    private String cityCode;

    @Nullable
    private String lastId;
    private int pageSize;

    public FilmFestivalRequest() {
        this.API_NAME = "mtop.film.MtopFilmFestivalAPI.getShowFestivalList";
        this.NEED_ECODE = false;
        this.NEED_SESSION = false;
        this.VERSION = "1.0";
        // This default of 10 holds until setPageSize replaces it. Nothing here rejects a zero or
        // negative size.
        this.pageSize = 10;
    }

    @Nullable
    public final String getCityCode() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "1") ? (String) iSurgeon.surgeon$dispatch("1", new Object[]{this}) : cityCode;
    }

    @Nullable
    public final String getLastId() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "3") ? (String) iSurgeon.surgeon$dispatch("3", new Object[]{this}) : lastId;
    }

    public final int getPageSize() {
        ISurgeon iSurgeon = $surgeonFlag;
        // A redirected result is cast to Integer and unboxed, so a null result throws
        // NullPointerException instead of returning a size.
        return InstrumentAPI.support(iSurgeon, "5") ? ((Integer) iSurgeon.surgeon$dispatch("5", new Object[]{this})).intValue() : pageSize;
    }

    public final void setCityCode(@Nullable String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, str});
        } else {
            cityCode = str;
        }
    }

    public final void setLastId(@Nullable String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, str});
        } else {
            lastId = str;
        }
    }

    public final void setPageSize(int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            // The int is boxed with Integer.valueOf because surgeon$dispatch takes an Object
            // array.
            iSurgeon.surgeon$dispatch("6", new Object[]{this, Integer.valueOf(i)});
        } else {
            pageSize = i;
        }
    }
}
