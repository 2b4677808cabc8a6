/*
 * Implements ScheduleExtService by forwarding each call to the static ScheduleBizService, with a
 * fixed first argument and the clear-store provider from prepareClearStore(bizId). Each method
 * first offers the call, with this as the first argument, to the instrumentation hook and returns
 * if the hook supports its key. The older cinema query, the favourite query and the add and remove
 * calls reject a null listener with IllegalArgumentException before any request is built. The
 * newer schedule query and clearCardExpirePoint forward without that check.
 */
package com.taobao.movie.android.app.oscar.biz.service.impl;

import com.alibaba.pictures.dolores.business.PreHandleResponseAction;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.service.biz.ScheduleBizService;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.integration.oscar.uiInfo.UpdateUserCinemaInfo;
import com.taobao.movie.android.integration.oscar.viewmodel.response.SchedulePageResponseViewMo;
import com.taobao.movie.android.integration.schedule.service.ScheduleExtService;

import java.util.ArrayList;

public class ScheduleExtServiceImpl extends ScheduleExtService {
    private static transient ISurgeon $surgeonFlag;

    /**
     * fieldExcludeOrInclude and jiiaOrderId reach ScheduleBizService as externalType and id. They
     * end up in the request's fieldExcludeOrInclude and oriTbOrderId, the latter only when
     * non-empty.
     */
    @Override
    public void queryFilmAndScheduleByCinema(int bizId, final PreHandleResponseAction provider, String cinemaId, long activityId, String showId, String cityCode, String fieldExcludeOrInclude, String jiiaOrderId, MtopResultListener<CinemaMo> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bizId, provider, cinemaId, activityId, showId, cityCode, fieldExcludeOrInclude, jiiaOrderId, listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        // prepareClearStore(bizId) yields the store that the Dolores request is bound to through
        // withClearStoreProvider.
        ScheduleBizService.queryFilmAndScheduleByCinema(7, prepareClearStore(bizId), provider, cinemaId, activityId, showId, cityCode, fieldExcludeOrInclude, jiiaOrderId, listener);
    }

    @Override
    public void queryFavorCinemaByUserId(int bizId, String cityCode, String singleVal, MtopResultListener<ArrayList<CinemaMo>> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, bizId, cityCode, singleVal, listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }

        // singleVal is sent as the favourite-cinema request's field value.
        ScheduleBizService.queryFavorCinemaByUserId(6, prepareClearStore(bizId), cityCode, singleVal, listener);
    }

    @Override
    public void addUserCinema(int bizId, String cinemaId, MtopResultListener<UpdateUserCinemaInfo> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, bizId, cinemaId, listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }

        // The listener receives an UpdateUserCinemaInfo whose success is true only when the
        // service answers Boolean.TRUE.
        ScheduleBizService.addUserCinema(3, prepareClearStore(bizId), cinemaId, listener);
    }

    @Override
    public void removeUserCinema(int bizId, String cinemaId, MtopResultListener<UpdateUserCinemaInfo> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, bizId, cinemaId, listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }

        // Same result mapping as addUserCinema; a failure goes to the listener's failure path
        // instead.
        ScheduleBizService.removeUserCinema(4, prepareClearStore(bizId), cinemaId, listener);
    }

    @Override
    public void queryFilmAndScheduleByCinemaNew(int bizId, final PreHandleResponseAction provider, String cinemaId, long activityId, String showId, String cityCode, String jiiaOrderId, String subChannel, String showVersion, String selectFromOrigin,String cinemaHallName, int modeType, String selectMainVersionCode,String selectDimensionCode, String recommendId, String lat, String lon, MtopResultListener<SchedulePageResponseViewMo> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        // Hook keys are per class: this method uses "2" here, while the ScheduleBizService method
        // it calls checks "3".
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, bizId, provider, cinemaId, activityId, showId, cityCode, jiiaOrderId, subChannel, showVersion, selectFromOrigin, cinemaHallName, modeType, selectMainVersionCode, selectDimensionCode, recommendId, lat, lon, listener});
            return;
        }
        // Argument order must match ScheduleBizService.queryFilmAndScheduleByCinemaNew exactly.
        // Most of these parameters are adjacent Strings, so a swap would still compile.
        ScheduleBizService.queryFilmAndScheduleByCinemaNew(7, prepareClearStore(bizId), provider, cinemaId, activityId, showId, cityCode, jiiaOrderId, subChannel, showVersion,selectFromOrigin,cinemaHallName,modeType,selectMainVersionCode,selectDimensionCode,recommendId,lat, lon,listener);
    }

    @Override
    public void clearCardExpirePoint(int bizId, String commodityId) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, bizId, commodityId});
            return;
        }
        // The update is fire-and-forget; nothing about its outcome comes back through this method.
        ScheduleBizService.clearCardExpirePoint(8, prepareClearStore(bizId), commodityId);
    }
}
