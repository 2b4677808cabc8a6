/*
 * Static entry points for the seat-selection network calls: schedule seat pages, preview pages,
 * sold-seat maps, seat themes, seat prices, the ordering-seat check, and locking or unlocking
 * seats. Each method fills one request object and runs it asynchronously through Dolores with the
 * caller's DoloresClearStoreProvider. Start, success and failure are reported to the given
 * MtopResultListener, each tagged with an integer code for that call. The class keeps no state
 * between calls.
 */
package com.taobao.movie.android.app.seat.biz.service.biz;

import android.text.TextUtils;

import com.alibaba.pictures.dolores.Dolores;
import com.alibaba.pictures.dolores.business.PreHandleResponseAction;
import com.alibaba.pictures.dolores.cache.CacheProperty;
import com.alibaba.pictures.dolores.lifecycle.DoloresClearStoreProvider;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.order.biz.mtop.AsyLockSeatRequest;
import com.taobao.movie.android.app.order.biz.mtop.GetOrderingSeatsCheckRequest;
import com.taobao.movie.android.app.order.biz.mtop.GetSoldSeatMapByScheduleIdRequest;
import com.taobao.movie.android.app.order.biz.mtop.UnlockAllSeatsRequest;
import com.taobao.movie.android.app.order.biz.util.SeatUtil;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.app.seat.biz.mtop.CacseatPriceRequest;
import com.taobao.movie.android.app.seat.biz.mtop.PreviewScheduleSeatRequest;
import com.taobao.movie.android.app.seat.biz.mtop.ScheduleSeatRequest;
import com.taobao.movie.android.app.seat.biz.mtop.SeatThemeRequest;
import com.taobao.movie.android.app.seat.biz.mtop.SeatsQueryRequest;
import com.taobao.movie.android.integration.order.model.OrderingSeatsCheckResponseMo;
import com.taobao.movie.android.integration.order.model.SeatLockedMo;
import com.taobao.movie.android.integration.seat.model.Seat75Mo;
import com.taobao.movie.android.integration.seat.model.SeatPageMo;
import com.taobao.movie.android.integration.seat.model.SeatPriceResult;
import com.taobao.movie.android.integration.seat.model.SeatThemeMo;
import com.taobao.movie.android.integration.seat.model.SoldSeatMapMo;
import com.taobao.movie.android.integration.seat.uiInfo.SeatMapInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.MtopFailHandlers;
import unnamed.MtopListenerBinder;
import unnamed.MtopResultDispatcher;
import unnamed.OnHitCacheCallback;
import unnamed.OnFailCallback2;
import unnamed.OnSuccessCallback;

public class SeatBizService {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Loads the seat page for a schedule; the pre-sale code, original order id and lottery mix id
     * are copied onto the request as given, nulls included.
     */
    public static void queryScheduleSeats(int taskId, DoloresClearStoreProvider clearStoreProvider,
                                          String scheduleId, String movieDateId,String preSaleCode,String oriTbOrderId,String lotteryMixId,
                                          PreHandleResponseAction preHandleResponseAction,
                                          final MtopResultListener<SeatPageMo> listener) {
        // When InstrumentAPI reports that the flag supports this method's key, the arguments go to
        // surgeon$dispatch and no request is sent; each method in this class has its own key.
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            $surgeonFlag.surgeon$dispatch("10", new Object[]{taskId, clearStoreProvider, scheduleId, movieDateId,preSaleCode,oriTbOrderId,lotteryMixId,
                    preHandleResponseAction, listener});
        } else {
            ScheduleSeatRequest request = new ScheduleSeatRequest();
            request.scheduleId = scheduleId;
            request.movieDateId = movieDateId;
            request.preSaleCode = preSaleCode;
            request.oriTbOrderId = oriTbOrderId;
            request.lotteryMixId = lotteryMixId;
            // Start uses code 14, and success and failure both use 25. In every method here the
            // result code is the start code plus 11 (10/21 up to 18/29), and no two methods share
            // a pair. The cache hook uses OnHitCacheCallback.DEFAULT, and the caller's
            // preHandleResponseAction is attached before the fail and success handlers.
            Dolores.ofBaseRequest(request)//
                    .withClearStoreProvider(clearStoreProvider)//
                    .executeAsync()//
                    .doOnStart(new MtopResultDispatcher(listener, 14))//
                    .doOnHitCache(OnHitCacheCallback.DEFAULT)
                    .doOnPreHandleResponse(preHandleResponseAction)
                    .doOnFail(new OnFailCallback2(listener, 25))//
                    .doOnSuccess(new OnSuccessCallback(listener, 25));
        }
    }

    /**
     * Same flow as queryScheduleSeats, but for the preview request, which carries only the
     * schedule and movie date ids; the codes are 16 and 27.
     */
    public static void previewScheduleSeats(int taskId, DoloresClearStoreProvider clearStoreProvider,
                                            String scheduleId, String movieDateId,
                                            PreHandleResponseAction preHandleResponseAction,
                                            final MtopResultListener<SeatPageMo> listener) {
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            $surgeonFlag.surgeon$dispatch("11", new Object[]{taskId, clearStoreProvider, scheduleId, movieDateId,
                    preHandleResponseAction, listener});
        } else {
            PreviewScheduleSeatRequest request = new PreviewScheduleSeatRequest();
            request.scheduleId = scheduleId;
            request.movieDateId = movieDateId;
            Dolores.ofBaseRequest(request)//
                    .withClearStoreProvider(clearStoreProvider)//
                    .executeAsync()//
                    .doOnStart(new MtopResultDispatcher(listener, 16))//
                    .doOnHitCache(OnHitCacheCallback.DEFAULT)
                    .doOnPreHandleResponse(preHandleResponseAction)
                    .doOnFail(new OnFailCallback2(listener, 27))//
                    .doOnSuccess(new OnSuccessCallback(listener, 27));
        }
    }

    /**
     * Fetches the sold-seat map for one schedule, section and movie date; the start code is 11 and
     * the result code is 22.
     */
    public static void querySoldSeatMap(int taskId, DoloresClearStoreProvider clearStoreProvider, String scheduleid,
                                        String sectionId, String movieDateId,
                                        final MtopResultListener<SoldSeatMapMo> listener) {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{taskId, clearStoreProvider, scheduleid, sectionId, movieDateId, listener});
        } else {
            GetSoldSeatMapByScheduleIdRequest request = new GetSoldSeatMapByScheduleIdRequest();
            request.scheduleid = scheduleid;
            request.sectionId = sectionId;
            request.movieDateId = movieDateId;
            // MtopListenerBinder (success) is attached to the started call first, and
            // MtopFailHandlers (failure) wraps what that returns. Both get the same code, and the
            // later methods keep this nesting.
            MtopFailHandlers.attachFailListener(listener, 22, MtopListenerBinder.bindSuccess(listener, 22,
                    Dolores.ofBaseRequest(request).withClearStoreProvider(clearStoreProvider)
                            .executeAsync()
                            .doOnStart(new MtopResultDispatcher(listener, 11))));
        }
    }

    /**
     * Fetches the seat theme for a show, with a response cache attached; the codes are 18 and 29.
     */
    public static void querySeatTheme(int taskId,
                                      DoloresClearStoreProvider clearStoreProvider,
                                      String showId,
                                      final MtopResultListener<SeatThemeMo> listener) {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            $surgeonFlag.surgeon$dispatch("9", new Object[]{taskId, clearStoreProvider, showId, listener});
        } else {
            SeatThemeRequest request = new SeatThemeRequest();
            // showId is set before getNetCacheUrl is read from the same request; the cache
            // lifetime 86400000 ms is 24 × 60 × 60 × 1000.
            request.showId = showId;
            // cached for one day
            CacheProperty cache = CacheProperty.create(request.API_NAME, //
                    request.getNetCacheUrl(), //
                    86400000L, true, true, false);

            MtopFailHandlers.attachFailListener(listener, 29, MtopListenerBinder.bindSuccess(listener, 29,
                    Dolores.ofBaseRequest(request)//
                            .withClearStoreProvider(clearStoreProvider)//
                            .withCacheProperty(cache)//
                            .executeAsync()//
                            .doOnStart(new MtopResultDispatcher(listener, 18))));
        }
    }

    /**
     * Asks for the price of the given seats on a schedule. seatIds is sent as a single string, and
     * isGateMember goes to the request's useCard field; the codes are 15 and 26.
     */
    public static void querySeatPrice(
            final int taskId,
            final DoloresClearStoreProvider clearStoreProvider,
            String scheduleId,
            String seatIds, //
            boolean isGateMember,
            final MtopResultListener<SeatPriceResult> listener) {
        if (InstrumentAPI.support($surgeonFlag, "12")) {
            $surgeonFlag.surgeon$dispatch("12", new Object[]{taskId, clearStoreProvider, scheduleId, seatIds, isGateMember, listener});
        } else {
            CacseatPriceRequest request = new CacseatPriceRequest();
            request.scheduleId = scheduleId;
            request.seatIds = seatIds;
            request.useCard = isGateMember;

            MtopFailHandlers.attachFailListener(listener, 26, MtopListenerBinder.bindSuccess(listener, 26,
                    Dolores.ofBaseRequest(request)//
                            .withClearStoreProvider(clearStoreProvider)//
                            .executeAsync()//
                            .doOnStart(new MtopResultDispatcher(listener, 15))));
        }
    }

    // 查询已经选择的座位
    public static void checkOrderingSeats(final int taskId, final DoloresClearStoreProvider clearStoreProvider,
                                          final MtopResultListener<OrderingSeatsCheckResponseMo> listener) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{taskId, clearStoreProvider, listener});
            // From here on, methods return right after dispatch instead of using an else branch;
            // the effect is the same.
            return;
        }
        // The check request is sent with no fields set; the codes are 12 and 23.
        GetOrderingSeatsCheckRequest request = new GetOrderingSeatsCheckRequest();
        MtopFailHandlers.attachFailListener(listener, 23, MtopListenerBinder.bindSuccess(listener, 23,
                Dolores.ofBaseRequest(request)//
                        .withClearStoreProvider(clearStoreProvider)//
                        .executeAsync()//
                        .doOnStart(new MtopResultDispatcher(listener, 12))));
    }

    /**
     * 解锁座位
     *
     */
    public static void unlockAllSeats(final int taskId, final DoloresClearStoreProvider clearStoreProvider,
                                      String lockSeatApplyKeys,
                                      final MtopResultListener<ArrayList<Boolean>> listener) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{taskId, clearStoreProvider, lockSeatApplyKeys, listener});
            return;
        }
        UnlockAllSeatsRequest request = new UnlockAllSeatsRequest();
        // All apply keys travel as a single string, passed through unchanged; the codes are 10 and
        // 21.
        request.lockSeatApplyKeys = lockSeatApplyKeys;

        MtopFailHandlers.attachFailListener(listener, 21, MtopListenerBinder.bindSuccess(listener, 21,
                Dolores.ofBaseRequest(request)//
                        .withClearStoreProvider(clearStoreProvider)//
                        .executeAsync()//
                        .doOnStart(new MtopResultDispatcher(listener, 10))));
    }

    /**
     * 锁定座位
     *
     */
    public static void lockSeats(final int taskId, final DoloresClearStoreProvider clearStoreProvider,
                                 String applyKey,
                                 String couponStr,
                                 String scheduleId,
                                 String oriTbOrderId,
                                 List<Seat75Mo> seats,
                                 String activityIds,
                                 String presaleCodes,
                                 String phoneNumber,
                                 String seatSelectApplyKey,
                                 final MtopResultListener<SeatLockedMo> listener) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{taskId, clearStoreProvider, applyKey, couponStr, //
                    scheduleId, oriTbOrderId, seats, activityIds, presaleCodes, phoneNumber, seatSelectApplyKey, listener});
            return;
        }
        // Several request fields are named differently from their parameters: couponStr goes to
        // coupons, oriTbOrderId to cancelTbOrderId, phoneNumber to mobile, and seatSelectApplyKey
        // to sectionId.
        AsyLockSeatRequest request = new AsyLockSeatRequest();
        request.applyKey = applyKey;
        request.coupons = couponStr;
        request.scheduleId = scheduleId;
        request.cancelTbOrderId = oriTbOrderId;
        // SeatUtil builds both the seat ids and the seat names from the same seats list.
        request.seatIDs = SeatUtil.joinExtIds(seats);
        request.seatNames = SeatUtil.joinNames(seats);
        request.activityIds = activityIds;
        request.presaleCodes = presaleCodes;
        request.mobile = phoneNumber;
        request.sectionId = seatSelectApplyKey;

        // The start code is 13 and the result code is 24.
        MtopFailHandlers.attachFailListener(listener, 24, MtopListenerBinder.bindSuccess(listener, 24,
                Dolores.ofBaseRequest(request)//
                        .withClearStoreProvider(clearStoreProvider)//
                        .executeAsync()
                        .doOnStart(new MtopResultDispatcher(listener, 13))));
    }

    /**
     * 加载选座页
     */
    public static void querySeatMap(PreHandleResponseAction preHandleResponseAction,
                                    int taskId,
                                    DoloresClearStoreProvider clearStoreProvider, String scheduleid, String sectionId,
                                    final MtopResultListener<SeatMapInfo> listener) {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{preHandleResponseAction, taskId, clearStoreProvider, scheduleid, sectionId, listener});
            return;
        }
        // A null or empty scheduleid fails at once through listener.onFail with 4, -1 and a
        // parameter-error message. No request is sent, and the listener is called synchronously on
        // the caller's thread.
        if (TextUtils.isEmpty(scheduleid)) {
            listener.onFail(4, -1, "参数错误");
            return;
        }
        SeatsQueryRequest request = new SeatsQueryRequest();
        request.scheduleid = scheduleid;
        request.sectionId = sectionId;
        // Unlike the schedule-page calls, this one has no hit-cache hook. The caller's
        // preHandleResponseAction is attached to the started call before the success and failure
        // binders wrap it; the codes are 17 and 28.
        MtopFailHandlers.attachFailListener(listener, 28, MtopListenerBinder.bindSuccess(listener, 28,
                Dolores.ofBaseRequest(request)//
                        .withClearStoreProvider(clearStoreProvider)//
                        .executeAsync()//
                        .doOnStart(new MtopResultDispatcher(listener, 17))//
                        .doOnPreHandleResponse(preHandleResponseAction)));
    }
}
