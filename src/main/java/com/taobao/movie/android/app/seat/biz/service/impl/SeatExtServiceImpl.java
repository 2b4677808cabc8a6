/*
 * Routes five seat-related queries from the SeatExtService contract to static SeatBizService
 * calls. Each method first reads the class-wide $surgeonFlag and asks InstrumentAPI whether its
 * index ("1" to "5") is supported. If it is, the call and its arguments go to surgeon$dispatch.
 * Otherwise a non-null listener is required, and the request is forwarded with a fixed leading int
 * and the value prepareClearStore(ownerHash) returns. A null listener on that path throws
 * IllegalArgumentException.
 */
package com.taobao.movie.android.app.seat.biz.service.impl;

import com.alibaba.pictures.dolores.business.PreHandleResponseAction;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.app.seat.biz.service.biz.SeatBizService;
import com.taobao.movie.android.integration.seat.model.SeatPageMo;
import com.taobao.movie.android.integration.seat.model.SeatPriceResult;
import com.taobao.movie.android.integration.seat.model.SeatThemeMo;
import com.taobao.movie.android.integration.seat.service.SeatExtService;
import com.taobao.movie.android.integration.seat.uiInfo.SeatMapInfo;

public class SeatExtServiceImpl extends SeatExtService {
    /**
     * Copied into a local at the start of every method, so one null check and one dispatch use the
     * same reference even if the static field changes in between.
     */
    private static transient ISurgeon $surgeonFlag;

    @Override
    public void querySeatInfoByScheduleId(PreHandleResponseAction preHandleResponseAction, int ownerHash, String cinemaId, String scheduleId, MtopResultListener<SeatMapInfo> mtopResultListener) throws IllegalArgumentException {
        ISurgeon iSurgeon = $surgeonFlag;
        // The dispatch check runs before the listener check, so a null listener is rejected only
        // on the normal path.
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, preHandleResponseAction, ownerHash, cinemaId, scheduleId, mtopResultListener});
        } else if (mtopResultListener != null) {
            // The leading literal differs per method (1, 3, 5, 4, 2 across the five calls), and
            // prepareClearStore is inherited from SeatExtService; ownerHash reaches SeatBizService
            // only through it.
            SeatBizService.querySeatMap(preHandleResponseAction, 1, prepareClearStore(ownerHash), cinemaId, scheduleId, mtopResultListener);
        } else {
            throw new IllegalArgumentException("listener不能为空");
        }
    }

    @Override
    public void getScheduleSeat(int ownerHash, String cinemaId, String scheduleId, String seatFilter, String activityId, String extra, PreHandleResponseAction preHandleResponseAction, MtopResultListener<SeatPageMo> mtopResultListener) throws IllegalArgumentException {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, ownerHash, cinemaId, scheduleId, seatFilter, activityId, extra, preHandleResponseAction, mtopResultListener});
        } else if (mtopResultListener != null) {
            // Filter, activity and extra strings are forwarded unchanged, with
            // preHandleResponseAction placed after them rather than first as in
            // querySeatInfoByScheduleId.
            SeatBizService.queryScheduleSeats(3, prepareClearStore(ownerHash), cinemaId, scheduleId, seatFilter, activityId, extra, preHandleResponseAction, mtopResultListener);
        } else {
            throw new IllegalArgumentException("listener不能为空");
        }
    }

    @Override
    public void getPreviewScheduleSeat(int ownerHash, String cinemaId, String scheduleId, PreHandleResponseAction preHandleResponseAction, MtopResultListener<SeatPageMo> mtopResultListener) throws IllegalArgumentException {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, ownerHash, cinemaId, scheduleId, preHandleResponseAction, mtopResultListener});
        } else if (mtopResultListener != null) {
            SeatBizService.previewScheduleSeats(5, prepareClearStore(ownerHash), cinemaId, scheduleId, preHandleResponseAction, mtopResultListener);
        } else {
            throw new IllegalArgumentException("listener不能为空");
        }
    }

    @Override
    public void cacseatPrice(int ownerHash, String scheduleId, String seatIds, boolean refresh, MtopResultListener<SeatPriceResult> mtopResultListener) throws IllegalArgumentException {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, ownerHash, scheduleId, seatIds, refresh, mtopResultListener});
        } else if (mtopResultListener != null) {
            // seatIds and refresh pass straight through; this class never parses or validates the
            // seat id string.
            SeatBizService.querySeatPrice(4, prepareClearStore(ownerHash), scheduleId, seatIds, refresh, mtopResultListener);
        } else {
            throw new IllegalArgumentException("listener不能为空");
        }
    }

    @Override
    public void querySeatTheme(int ownerHash, String cinemaId, MtopResultListener<SeatThemeMo> mtopResultListener) throws IllegalArgumentException {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this, ownerHash, cinemaId, mtopResultListener});
        } else if (mtopResultListener != null) {
            // The only query here keyed by cinema alone, with no schedule id.
            SeatBizService.querySeatTheme(2, prepareClearStore(ownerHash), cinemaId, mtopResultListener);
        } else {
            throw new IllegalArgumentException("listener不能为空");
        }
    }
}
