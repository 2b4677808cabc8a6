/*
 * Loads the detail of one goods sale order and drives the view through its actions: load, close an
 * unpaid order, delete a history entry, and pay. The order id comes from the launch bundle in
 * initParam. The services are created in attachView, and every request is tagged with the
 * presenter's hash code. A successful load caches the order status and detail, which the getters
 * and payOrder then read. The listener classes translate service callbacks into view calls, but
 * only while a view is still attached.
 */
package com.taobao.movie.android.app.presenter.product;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.pictures.cornerstone.common.IPayResultCallback;
import com.alibaba.pictures.cornerstone.util.extension.BundleExtensionKt;
import com.taobao.movie.android.app.order.biz.service.impl.OrderExtServiceImpl;
import com.taobao.movie.android.app.presenter.bricks.LceeBricksDefaultPresenter;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.app.product.biz.service.impl.ProductExtServiceImpl;
import com.taobao.movie.android.app.trade.MoviePageRouter;
import com.taobao.movie.android.app.vinterface.product.ISaleGoodsDetailView;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.movie.android.integration.oscar.model.enums.UserLevel;
import com.taobao.movie.android.integration.product.model.GoodsOrderStatus;
import com.taobao.movie.android.integration.product.model.ProductBizType;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;
import com.taobao.movie.android.integration.product.service.ProductExtService;

public class SaleGoodsDetailPresent<T extends ISaleGoodsDetailView> extends LceeBricksDefaultPresenter<T> {
    protected ProductExtService productService;
    protected OrderExtService orderService;
    protected LceeDefaultMtopUseCase<SaleGoodsDetailMo> detailUseCase;
    protected String orderId;
    protected GoodsOrderStatus orderStatus;
    protected SaleGoodsDetailMo saleGoodsDetail;

    public void loadSaleGoodsDetail() {
        if (detailUseCase == null) {
            // The use case is built once, on the first call, and then reused. Each later call only
            // forces a fresh request.
            detailUseCase = new LceeDefaultMtopUseCase<SaleGoodsDetailMo>(getView().getActivity()) {
                @Override
                protected void showContent(boolean pullToRefresh, SaleGoodsDetailMo data) {
                    SaleGoodsDetailMo mo = (SaleGoodsDetailMo) data;
                    if (isViewAttached()) {
                        // An empty or missing saleStatus leaves orderStatus at its previous value,
                        // which is null on the first load.
                        if (!TextUtils.isEmpty(mo.saleStatus)) {
                            try {
                                // If the status string matches no GoodsOrderStatus constant,
                                // valueOf throws and the activity is closed. Execution still falls
                                // through, so the detail is stored and shown anyway.
                                orderStatus = Enum.valueOf(GoodsOrderStatus.class, mo.saleStatus);
                            } catch (Exception e) {
                                if (getView().getActivity() != null) {
                                    getView().getActivity().finish();
                                }
                            }
                        }
                        saleGoodsDetail = mo;
                        super.showContent(pullToRefresh, data);
                    }
                }

                @Override
                protected void realRequestData() {
                    // The tag must be the outer presenter's hash code, not the use case's own, so
                    // that the cancel calls in detachView match this request.
                    productService.querySaleGoodsDetail(SaleGoodsDetailPresent.this.hashCode(), true, orderId, this);
                }

            };
        }
        detailUseCase.setForceRefresh(true);
        detailUseCase.doRefresh();
    }

    @Override
    public void attachView(T view) {
        super.attachView(view);
        // The services exist only after attachView. Calling load, close, delete or detach before
        // that would dereference null fields.
        productService = new ProductExtServiceImpl();
        orderService = new OrderExtServiceImpl();
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Cancelling by the presenter's hash code drops every request this presenter tagged,
        // including the detail load, the close and the delete.
        productService.cancel(hashCode());
        orderService.cancel(hashCode());
    }

    @Override
    public void initParam(Bundle bundle) {
        // The first non-empty value wins, so "orderid" takes precedence over "orderId" when both
        // keys are present.
        orderId = BundleExtensionKt.firstNonEmptyString(bundle, "orderid", "orderId");
    }

    public void closeUnPayOrder() {
        orderService.closeUnpaySaleOrder(hashCode(), orderId, new CloseUnPayMtopListener());
    }

    public void deleteHistoryTicket() {
        // The history entry is deleted as a POPCORN business type. The remaining arguments are
        // passed as empty strings and zero.
        productService.deleteHistoryTicket(hashCode(), orderId, ProductBizType.POPCORN.bizType, "", "", 0, new HistoryDeleteMtopListener());
    }

    public GoodsOrderStatus getOrderStatus() {
        return orderStatus;
    }

    public SaleGoodsDetailMo getSaleGoodsDetail() {
        return saleGoodsDetail;
    }

    public boolean isGalveMexMember() {
        // This returns false until a detail has loaded. After that, the decision rests on the
        // stored unionMemberLevel, converted with Integer.valueOf.
        return saleGoodsDetail != null && UserLevel.isGalveMexMember(Integer.valueOf(saleGoodsDetail.unionMemberLevel));
    }

    public class CloseUnPayMtopListener implements MtopResultListener {

        @Override
        public void onPreExecute() {
            // The dialog is shown before the request runs. Only the success path below dismisses
            // it.
            getView().showProgressDialog("");
        }

        @Override
        public void onSuccess(Object data) {
            if (isViewAttached()) {
                getView().dismissProgressDialog();
                getView().closeUnPaySuccess();
            }
        }

        @Override
        public void onFail(int requestCode, int errorCode, String msg) {
            if (isViewAttached()) {
                // On failure, only the error code reaches the view, and the message is dropped.
                getView().closeUnPayFail(errorCode);
            }
        }

        @Override
        public void hitCache(boolean cacheExist, Object data) {
        }

    }

    public class HistoryDeleteMtopListener implements MtopResultListener {

        @Override
        public void onPreExecute() {
            getView().showProgressDialog("");
        }

        @Override
        public void onSuccess(Object data) {
            if (isViewAttached()) {
                getView().dismissProgressDialog();
                getView().orderDeleteSuccess();
            }
        }

        @Override
        public void onFail(int requestCode, int errorCode, String msg) {
            if (isViewAttached()) {
                getView().dismissProgressDialog();
                // only these codes carry a message meant for the user
                if (requestCode != 136026 && requestCode != 136027 && requestCode != 136028 && requestCode != 136029) {
                    // Any other request code discards the server message, so the fixed fallback
                    // text on the next line is shown instead.
                    msg = "";
                }
                msg = TextUtils.isEmpty(msg) ? "删除失败，请稍后再试" : msg;
                getView().orderDeleteFail(requestCode, msg);
            }
        }

        @Override
        public void hitCache(boolean cacheExist, Object data) {
        }

    }

    public void payOrder() {
        // Paying needs a loaded detail and an attached view. Otherwise the call is a no-op.
        if (!isViewAttached() || saleGoodsDetail == null) {
            return;
        }
        String tbDetailUrl = "tbmovie://taobao.com/orderdetail?orderId=" + saleGoodsDetail.tbOrderId + "&biztype=POPCORN";
        // Without a quickPayment string, nothing happens and the view gets no callback.
        if (!TextUtils.isEmpty(saleGoodsDetail.quickPayment)) {
            MoviePageRouter.gotoAliPay(getView().getActivity(), saleGoodsDetail.quickPayment, tbDetailUrl, new IPayResultCallback() {
                @Override
                public void onSuccess(@Nullable Context context, @Nullable String code, @Nullable String message, @Nullable String bizId, @Nullable String orderId, @Nullable Bundle extras) {
                    // Success and failure both pass only the message to the same view method. The
                    // view cannot tell the two outcomes apart from the call itself.
                    if (isViewAttached()) {
                        getView().onPayResult(message);
                    }
                }

                @Override
                public void onFail(@Nullable Context context, @Nullable String code, @Nullable String message, @Nullable String bizId, @Nullable String orderId, @Nullable Bundle extras) {
                    if (isViewAttached()) {
                        getView().onPayResult(message);
                    }
                }
            });

        }
    }
}
