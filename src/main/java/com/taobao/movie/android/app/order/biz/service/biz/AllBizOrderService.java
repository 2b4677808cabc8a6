/*
 * Sends a paged business-order query and routes its outcome to a result listener. queryBizOrders()
 * fills a BizOrdersRequest from its arguments and runs it asynchronously through Dolores, tied to
 * the given clear-store provider. It hooks the listener's start, cache-hit, success and failure
 * callbacks onto the resulting call chain.
 */
package com.taobao.movie.android.app.order.biz.service.biz;

import com.alibaba.pictures.dolores.Dolores;
import com.alibaba.pictures.dolores.lifecycle.DoloresClearStoreProvider;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.order.biz.mtop.BizOrdersRequest;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.integration.MovieFieldFilterConstants;
import com.taobao.movie.android.integration.product.facade.BizOrderInfo;

import unnamed.MtopListenerAction;
import unnamed.MtopListenerBinder;
import unnamed.ResultListeners;

/**
 * Mtop接口相关
 */

public class AllBizOrderService {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Returns before the request completes. Every outcome reaches the caller only through
     * mtopResultListener, including cache hits, which are forwarded with their hitCache flag and
     * data.
     */
    public static void queryBizOrders(int mainTaskId, final DoloresClearStoreProvider doloresClearStoreProvider,
                                      final int currentPage, final int pageSize,
                                      final String orderFlag,
                                      final int bizType, final String mark, final int statusFilter,
                                      final MtopResultListener<BizOrderInfo> mtopResultListener) {
        // If the installed handler supports key "1", it receives all arguments and no request is
        // built or sent here.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{mainTaskId, doloresClearStoreProvider, currentPage,
                    pageSize, orderFlag, bizType, mark, statusFilter, mtopResultListener});
            return;
        }

        BizOrdersRequest request = new BizOrdersRequest();
        request.currentPage = currentPage;
        request.pageSize = pageSize;
        request.orderFlag = orderFlag;
        request.bizType = bizType;
        request.mark = mark;
        // The field list is taken from a shared constant set, which limits the response to the
        // fields named for business orders.
        request.field = MovieFieldFilterConstants.getFields(MovieFieldFilterConstants.FIELDS_BIZORDERS);

        request.statusFilter = statusFilter;

        // bind the listener callbacks to the request, then the cache-hit callback
        ResultListeners.addFailureListener(mtopResultListener, 18,
                MtopListenerBinder.bindSuccess(mtopResultListener, 18,
                        Dolores.create(request).withClearStoreProvider(doloresClearStoreProvider).executeAsync()
                                .doOnHitCache((hitCache, data) -> mtopResultListener.hitCache(hitCache, data))
                                .doOnStart(new MtopListenerAction(mtopResultListener, 6))));
    }
}
