/*
 * Loads the refund detail for the refund presenter's order. It turns the detail's reason map into
 * the presenter's reason list before the content reaches the view. requestData starts the query,
 * processData rebuilds the list, and onContent stores the detail and shows the reasons.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.Context;

import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter;
import com.taobao.movie.android.integration.product.model.SaleRefundDetail;

import java.util.ArrayList;

public class RefundDetailLoader extends AbstractLceePresenter<IGoodsRefoundView>.ViewStateCallbackSecond<SaleRefundDetail> {
    final RefundPresenter presenter;

    RefundDetailLoader(RefundPresenter presenter, Context context) {
        // This qualified super call is required because the callback is an inner class of the LCEE
        // presenter and must be bound to this presenter instance.
        presenter.super(context);
        this.presenter = presenter;
    }

    @Override
    protected void requestData() {
        // The request is tagged with the presenter's hash code, the same tag detachView uses to
        // cancel it.
        presenter.productService.queryGoodsRefundDetail(presenter.hashCode(), presenter.orderId, this);
    }

    @Override
    protected void onContent(boolean isCache, SaleRefundDetail data) {
        super.onContent(isCache, data);
        presenter.refundDetail = data;
        if (presenter.isViewAttached()) {
            presenter.getView().showReasons(RefundPresenter.getReasonList(presenter));
        }
    }

    @Override
    protected Object processData(SaleRefundDetail detail) {
        if (RefundPresenter.getReasonList(presenter) == null) {
            // The list is created lazily and then reused. Clearing it first means a reload
            // replaces the old reasons instead of appending duplicates.
            RefundPresenter.setReasonList(presenter, new ArrayList<>());
        }
        RefundPresenter.getReasonList(presenter).clear();
        // Each map key becomes a reason's flag and each value its text. The list order follows the
        // map's key iteration order.
        for (Integer key : detail.refundReasons.keySet()) {
            RefundPresenter.ReasonItem reasonItem = presenter.new ReasonItem();
            reasonItem.reasonFlag = key;
            reasonItem.reasonText = detail.refundReasons.get(key);
            RefundPresenter.getReasonList(presenter).add(reasonItem);
        }
        return super.processData(detail);
    }
}
