/*
 * Declares the seat-selection requests a concrete subclass must carry out: the seat map for a
 * schedule, the seat theme, the seat page, the preview seat page and batch seat pricing. No method
 * returns its result; each hands a typed result to the MtopResultListener it is given. Each method
 * also takes an int requestType, and the protected constants give one distinct value per request,
 * from 1 to 5. Four of the five methods declare IllegalArgumentException, and three also accept a
 * PreHandleResponseAction.
 */
package com.taobao.movie.android.integration.seat.service;

import com.alibaba.pictures.dolores.business.PreHandleResponseAction;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.integration.seat.model.SeatPageMo;
import com.taobao.movie.android.integration.seat.model.SeatPriceResult;
import com.taobao.movie.android.integration.seat.model.SeatThemeMo;
import com.taobao.movie.android.integration.seat.uiInfo.SeatMapInfo;

import unnamed.DefaultClearStoreProvider;

public abstract class SeatExtService extends DefaultClearStoreProvider {

    /**
     * Each constant is distinct, so an implementation can tell its requests apart by requestType
     * alone.
     */
    protected static final int SEAT_REQUEST_TYPE_QUERY_SEAT_INFO = 1;
    protected static final int SEAT_REQUEST_TYPE_QUERY_SEAT_THEME = 2;
    protected static final int SEAT_REQUEST_TYPE_GET_SEAT = 3;
    protected static final int SEAT_REQUEST_TYPE_CAC_SEAT_PRICE = 4;// 座位批量询价接口
    protected static final int SEAT_REQUEST_TYPE_PREVIEW_SEAT = 5;// 查询预排期座位图接口

    /**
     * The result arrives only through the listener as a SeatMapInfo; nothing is returned.
     */
    public abstract void querySeatInfoByScheduleId(final PreHandleResponseAction mPreAction, int requestType, String showId,
                                                          String scheduleId, final MtopResultListener<SeatMapInfo> listener)
            throws IllegalArgumentException;

    public abstract void querySeatTheme(int requestType, String userId, MtopResultListener<SeatThemeMo> listener);

    /**
     * Unlike querySeatInfoByScheduleId, this also takes userId, pageSource and outerExtendMap.
     */
    public abstract void getScheduleSeat(int requestType, String showId, String scheduleId, String userId, String pageSource, String outerExtendMap,
                                                PreHandleResponseAction mPreAction, MtopResultListener<SeatPageMo> listener)
            throws IllegalArgumentException;

    public abstract void getPreviewScheduleSeat(int requestType, String showId, String itemSequence, PreHandleResponseAction mPreAction,
                                                       MtopResultListener<SeatPageMo> listener)
            throws IllegalArgumentException;

    public abstract void cacseatPrice(int requestType, String showId, String scheduleId,
                                             boolean showDetail,
                                             MtopResultListener<SeatPriceResult> listener)
            throws IllegalArgumentException;

}
