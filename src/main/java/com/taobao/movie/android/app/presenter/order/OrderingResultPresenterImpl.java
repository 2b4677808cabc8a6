/*
 * Extends the ordering result presenter with order tracking, soon-ticket loading, the pay-success
 * banner and a film festival entry. The festival item is taken from the order result model once at
 * construction and reused by updateFestivalEntry. That method decides whether to show the festival
 * entry and whether to show a one-time calendar hint. The three tracking methods build the same
 * cinema, show and schedule identifiers and differ only in the tracking call they make.
 */
package com.taobao.movie.android.app.presenter.order;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.pictures.cornerstone.proxy.LoginManagerProxy;
import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener;
import com.taobao.movie.android.app.vinterface.order.IOrderingResultView;
import com.taobao.movie.android.common.constants.AdvertiseCode;
import com.taobao.movie.android.integration.order.model.OrderingResultMo;
import com.taobao.movie.android.integration.product.model.FilmFestivalItem;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTUtil;
import com.taobao.movie.android.utils.LogUtil;
import com.taobao.movie.android.utils.MovieCacheSet;

import unnamed.AppKeyBuilder;

public class OrderingResultPresenterImpl extends OrderingResultBasePresenter{

    FilmFestivalItem festivalItem;

    public OrderingResultPresenterImpl(Bundle bundle) {
        super(bundle);
        // orderingResultMo is read after the base constructor has run. When it or its festival
        // item is absent, festivalItem stays null and updateFestivalEntry does nothing.
        if (null != orderingResultMo && null != orderingResultMo.filmFestivalItem) {
            festivalItem = orderingResultMo.filmFestivalItem;
        }
    }

    @Override
    public void trackOrderSync() {
        try {
            // Each argument joins ids and names with underscores: cinema id 12 and name A give
            // 12_A. A null model or schedule throws inside the try and is only logged, so tracking
            // failures never reach the caller.
            UTUtil.commitOrderSync(orderingResultMo.cinemaId + "_" + orderingResultMo.cinemaName, orderingResultMo.showId + "_" + orderingResultMo.showName,
                    orderingResultMo.scheduleMo.id + "_" + orderingResultMo.scheduleMo.hallName + "_" + orderingResultMo.scheduleMo.showTime);
        } catch (Exception e) {
            LogUtil.logException("handleOrderResultSyncSubTh", e);
        }
    }

    @Override
    public void trackOrderExposure() {
        try {
            UTUtil.commitOrderExposure(orderingResultMo.cinemaId + "_" + orderingResultMo.cinemaName, orderingResultMo.showId + "_" + orderingResultMo.showName,
                    orderingResultMo.scheduleMo.id + "_" + orderingResultMo.scheduleMo.hallName + "_" + orderingResultMo.scheduleMo.showTime);
        } catch (Exception e) {
            LogUtil.logException("handleOrderResultSyncSubTh", e);
        }
    }

    @Override
    public void trackOrderClick() {
        try {
            UTUtil.commitOrderClick(orderingResultMo.cinemaId + "_" + orderingResultMo.cinemaName, orderingResultMo.showId + "_" + orderingResultMo.showName,
                    orderingResultMo.scheduleMo.id + "_" + orderingResultMo.scheduleMo.hallName + "_" + orderingResultMo.scheduleMo.showTime);
        } catch (Exception e) {
            LogUtil.logException("handleOrderResultSyncSubTh", e);
        }
    }

    @Override
    public void loadSoonTickets() {
        // The request is tagged with this presenter's hash code and uses a plain listener that has
        // no handling of its own here.
        orderService.querySoonTickets(hashCode(), new MtopResultSimpleListener<>());
    }

    /**
     * Passes the festival biz code to the calendar page, or null when there is no order result or
     * festival item.
     */
    @Override
    public void openMyCalendar() {
        ((IOrderingResultView) getView()).gotoMyCalendar(orderingResultMo != null && orderingResultMo.filmFestivalItem != null ? orderingResultMo.filmFestivalItem.bizCode : null);
    }

    @Override
    public void showPaySuccessBanner() {
        queryAdvertise(AdvertiseCode.ORDER_PAY_SUCCESS_BANNER);
    }

    @Override
    public void updateFestivalEntry() {
        if (festivalItem != null && !isFestivalEntryHidden()) {
            // An empty agenda button text hides the entry instead of showing it.
            if (!TextUtils.isEmpty(festivalItem.agendaBtnText)) {
                ((IOrderingResultView) getView()).showFilmFestivalItem(true, festivalItem);
                OrderingResultMo resultMo = orderingResultMo;
                // The calendar hint is only considered when the order status equals the
                // trade-success status.
                if (resultMo != null && ProductFullStatus.TRADE_SUCCESS.status.equals(resultMo.status)) {
                    // The hint flag is keyed by festival biz code and then by user id, so each
                    // user sees the hint once per festival. The default of true makes the first
                    // visit show it, and storing false suppresses it on later visits.
                    String festivalCacheKey = "NEED_SHOW_MY_CALENDAR_HINT" + festivalItem.bizCode;
                    LogUtil.logDebug("Festival Cache Key", festivalCacheKey);
                    festivalCacheKey = AppKeyBuilder.build(festivalCacheKey, LoginManagerProxy.INSTANCE.getUserId());
                    if (MovieCacheSet.getInstance().getBoolean(festivalCacheKey, true)) {
                        ((IOrderingResultView) getView()).showMyCalendarHint(festivalItem);
                        MovieCacheSet.getInstance().putBoolean(festivalCacheKey, false);
                    }
                }
            } else {
                ((IOrderingResultView) getView()).showFilmFestivalItem(false, null);
            }
        }
    }
}
