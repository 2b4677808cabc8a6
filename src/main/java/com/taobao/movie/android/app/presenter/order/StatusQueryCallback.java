/*
 * Performs one poll of the goods order status for GoodsPayResultPresenter. fetchData asks the
 * presenter's product service for the sale-goods detail of its orderId, and onDataLoaded decides
 * whether polling continues. The two final states cancel the presenter's scheduled query, while
 * every other status and any error schedule the next poll, which the presenter caps at four. A
 * null detail or a detached view schedules nothing, which ends the chain.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter;
import com.taobao.movie.android.integration.product.model.GoodsOrderStatus;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;

public class StatusQueryCallback extends AbstractLceePresenter<IGoodsPayResultView>.ViewStateCallbackSecond<SaleGoodsDetailMo> {
    private static transient ISurgeon $surgeonFlag;
    final GoodsPayResultPresenter presenter;

    StatusQueryCallback(GoodsPayResultPresenter presenter2, Context context) {
        // A qualified superclass constructor call binds this inner callback class to the presenter
        // instance as its outer instance.
        presenter2.super(context);
        this.presenter = presenter2;
    }

    @Override
    protected void onLoading(boolean initCache) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "2")) {
            incrementalChange.surgeon$dispatch("2", new Object[]{this, initCache});
            return;
        }
        // Only the base loading handling runs; nothing else happens here.
        super.onLoading(initCache);
    }

    @Override
    protected void onError(boolean initCache, int code, int errorCode, String msg) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "3")) {
            incrementalChange.surgeon$dispatch("3", new Object[]{this, initCache, code, errorCode, msg});
            return;
        }
        // The base error handling is skipped, so a failed poll only schedules the next one.
        this.presenter.scheduleQueryStatus();
    }

    @Override
    protected void fetchData() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "4")) {
            incrementalChange.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // The request is tagged with the presenter's hashCode.
        this.presenter.productService.querySaleGoodsDetail(this.presenter.hashCode(), false, this.presenter.orderId, this);
    }

    @Override
    protected void onDataLoaded(boolean initCache, SaleGoodsDetailMo saleGoodsDetailMo) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "1")) {
            incrementalChange.surgeon$dispatch("1", new Object[]{this, initCache, saleGoodsDetailMo});
        } else if (this.presenter.isViewAttached() && saleGoodsDetailMo != null) {
            GoodsOrderStatus goodsOrderStatus;
            try {
                // valueOf throws for a null or unknown saleStatus; in that case the activity is
                // finished and polling ends.
                goodsOrderStatus = GoodsOrderStatus.valueOf(saleGoodsDetailMo.saleStatus);
            } catch (Exception e) {
                if (this.presenter.getView().getActivity() != null) {
                    this.presenter.getView().getActivity().finish();
                }
                return;
            }
            // For example, ALL_BUYING shows the content and keeps polling, ALL_WAIT_FOR_EXCHANGE
            // or ALL_BUY_FAILURE show it and stop, and any other status shows nothing but polls
            // again.
            if (goodsOrderStatus == GoodsOrderStatus.ALL_WAIT_FOR_EXCHANGE || goodsOrderStatus == GoodsOrderStatus.ALL_BUY_FAILURE || goodsOrderStatus == GoodsOrderStatus.ALL_BUYING) {
                this.presenter.getView().showContentView(false, saleGoodsDetailMo);
            }
            if (goodsOrderStatus == GoodsOrderStatus.ALL_WAIT_FOR_EXCHANGE || goodsOrderStatus == GoodsOrderStatus.ALL_BUY_FAILURE) {
                GoodsPayResultPresenter.cancelScheduledQuery(this.presenter);
            } else {
                this.presenter.scheduleQueryStatus();
            }
        }
    }
}
