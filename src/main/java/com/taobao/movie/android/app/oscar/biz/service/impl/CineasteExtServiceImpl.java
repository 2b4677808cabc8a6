/*
 * Implements CineasteExtService by checking arguments and forwarding each call to the static
 * CineasteBizService, each with its own fixed request type as the first argument. A null listener
 * is rejected with IllegalArgumentException before any request is made. The artiste-by-id,
 * productions and keyword calls pass prepareShawshank(bizId), while the show-based artiste list
 * passes the Context instead. getShowsByKeyword is the one method here without an
 * instrumentation-hook check.
 */
package com.taobao.movie.android.app.oscar.biz.service.impl;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.service.biz.CineasteBizService;
import com.taobao.movie.android.integration.cineaste.info.ShowsByKeywordInfo;
import com.taobao.movie.android.integration.cineaste.service.CineasteExtService;
import com.taobao.movie.android.integration.oscar.model.ArtisteMo;
import com.taobao.movie.android.integration.oscar.model.ArtisteProductionsMo;
import com.taobao.movie.android.integration.oscar.model.ArtisteResponseMo;
import com.taobao.movie.android.net.listener.MtopResultListener;

public class CineasteExtServiceImpl extends CineasteExtService {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Lists the artistes of a show. When the hook supports key "1", it gets this followed by every
     * argument.
     */
    @Override
    public void getArtistesByShowId(int bizId, Context context, String showId, MtopResultListener<ArtisteResponseMo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bizId, context, showId, listener});
            return;
        }
        // The listener check comes after the hook check, so a hooked call is not validated here.
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        CineasteBizService.queryArtistesByShowId(3, context, showId, listener);
    }

    @Override
    public void getArtisteById(int bizId, String artisteId, String showId, MtopResultListener<ArtisteMo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, bizId, artisteId, showId, listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        // The fixed value 4 goes first in place of bizId, which here only feeds prepareShawshank.
        CineasteBizService.queryArtisteById(4, prepareShawshank(bizId), artisteId, showId, listener);

    }

    @Override
    public void getProductsByArtisteId(int bizId, String artisteId, String type, int pageIndex, int pageSize, MtopResultListener<ArtisteProductionsMo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, bizId, artisteId, type, pageIndex, pageSize, listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        // type, pageIndex and pageSize pass through unchanged, in that order.
        CineasteBizService.queryArtisteProductions(5, prepareShawshank(bizId), artisteId, type, pageIndex, pageSize, listener);
    }

    /**
     * This method always runs its own body. Its request type is the
     * CINEASTE_REQUEST_TYPE_SHOWSBYKEYWORD constant rather than a literal, and pageSize is passed
     * before pageIndex.
     */
    @Override
    public void getShowsByKeyword(int bizId, String cityCode, String keyword, int pageSize, int pageIndex, MtopResultListener<ShowsByKeywordInfo> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        CineasteBizService.queryShowsByKeyword(CINEASTE_REQUEST_TYPE_SHOWSBYKEYWORD, prepareShawshank(bizId), cityCode, keyword, pageSize, pageIndex, listener);
    }
}
