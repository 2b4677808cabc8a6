/*
 * Drives the user's order list for one page type, and the actions on it: closing unpaid orders,
 * deleting history entries and paying for an order. attachView builds both services and, only
 * once, a paged use case that fetches 10 orders at a time. The use case keeps the `mark` cursor:
 * showContent saves it from each page and realRequestData sends it back, while refreshOrders
 * clears it. payWithQuickPayment stores `pendingOrder` and opens payment with this presenter as
 * the callback, and onSuccess/onFail pick a follow-up by the order's bizType. Service calls made
 * with the presenter's hash code are cancelled in detachView.
 */
package com.taobao.movie.android.app.presenter.product;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.cornerstone.common.IPayResultCallback;
import com.alibaba.pictures.dolores.Dolores;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.order.biz.service.impl.OrderExtServiceImpl;
import com.taobao.movie.android.app.presenter.bricks.LceeBricksDefaultPresenter;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.app.product.biz.motp.request.TicketAndSalesDeleteHistoryRequest;
import com.taobao.movie.android.app.product.biz.service.impl.ProductExtServiceImpl;
import com.taobao.movie.android.app.trade.MoviePageRouter;
import com.taobao.movie.android.app.vinterface.product.IMyTicketsView;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.movie.android.integration.product.facade.BizOrderInfo;
import com.taobao.movie.android.integration.product.model.BizOrdersMo;
import com.taobao.movie.android.integration.product.model.ProductBizType;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.integration.product.service.ProductExtService;
import com.taobao.movie.android.integration.profile.model.SimpleVO;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.LogUtil;

public class MyTicketsPresenter extends LceeBricksDefaultPresenter<IMyTicketsView> implements IPayResultCallback {
    /**
     * Set in attachView; isPagingActive and refreshOrders use it without a null check, so they
     * must not run before the first attach.
     */
    private LceeBricksDefaultPresenter<IMyTicketsView>.LceeStartPagedDefaultMtopUseCase<BizOrderInfo> pagedUseCase;
    /**
     * One request object shared by both delete methods; each call overwrites its order id and
     * bizType before sending.
     */
    TicketAndSalesDeleteHistoryRequest deleteHistoryRequest = new TicketAndSalesDeleteHistoryRequest();
    /**
     * Order awaiting a payment result; onSuccess clears it for SEAT, POPCORN and NFT, onFail only
     * for NFT.
     */
    private BizOrdersMo pendingOrder;
    /**
     * Paging cursor from the last page shown; null asks for the first page.
     */
    private String mark;
    /**
     * Taken from every non-null page in isDataEmpty, including pages with no orders.
     */
    private SimpleVO ffBannerVo;
    private ProductExtService productExtService;
    private OrderExtService orderExtService;
    /**
     * 0, 1 and 2 map to query flags in realRequestData; any other value sends flag 0.
     */
    private int orderPageType = 0;

    public MyTicketsPresenter(int orderPageType) {
        this.orderPageType = orderPageType;
    }

    public void setPendingOrder(BizOrdersMo pendingOrder) {
        this.pendingOrder = pendingOrder;
    }


    /**
     * bizType 0 closes a ticket order, 1 closes a sale order, and any other value does nothing;
     * orderExtService exists only after attachView.
     */
    public void closeUnpayOrderByType(RecyclerExtDataItem item, String orderId, int bizType) {
        if (bizType == 0)
            orderExtService.closeUnpayOrder(this.hashCode(), orderId, false, new CloseUnPayMtopListener(item));
        else if (bizType == 1)
            orderExtService.closeUnpaySaleOrder(this.hashCode(), orderId, new CloseUnPayMtopListener(item));
    }


    /**
     * Holds the list row so the view can update that exact item once the close succeeds.
     */
    public class CloseUnPayMtopListener implements MtopResultListener<Boolean> {
        private RecyclerExtDataItem item;

        public CloseUnPayMtopListener(RecyclerExtDataItem item) {
            this.item = item;
        }

        @Override
        public void onPreExecute() {
            if (isViewAttached()) {
                getView().showProgressDialog("");
            }
        }

        @Override
        public void onSuccess(Boolean model) {
            if (isViewAttached()) {
                getView().dismissProgressDialog();
                getView().closeUnPaySuccess(item);
            }
        }

        @Override
        public void hitCache(boolean isCache, Boolean model) {
        }

        /**
         * Only the error code reaches the view; `what` and `msg` are dropped.
         */
        @Override
        public void onFail(int what, int code, String msg) {
            if (isViewAttached()) {
                getView().closeUnPayFail(code);
            }
        }
    }

    public boolean isPagingActive() {
        return pagedUseCase.isLoading();
    }

    /**
     * A non-numeric orderId, or a bizType that names no ProductBizType constant, throws before any
     * request is sent; the error is only logged and the view sees nothing. The request carries the
     * type named by bizType, but the view is always told POPCORN's type.
     */
    public void deletePopcornHistory(String orderId, String bizType) {
        try {
            deleteHistoryRequest.tbOrderId = Long.parseLong(orderId);
            deleteHistoryRequest.bizType = ProductBizType.valueOf(bizType).bizType;
            HistoryDeleteMtopListener mtopListener = new HistoryDeleteMtopListener(ProductBizType.POPCORN.bizType, orderId);
            // withViewModel ties the async request to the presenter's viewModel; start shows the
            // dialog, success goes to onDeleteResult, failure to onDeleteFailed.
            Dolores.ofBaseRequest(deleteHistoryRequest).withViewModel(viewModel).executeAsync()
                    .doOnStart(request -> mtopListener.showLoading()).doOnSuccess(mtopListener::onDeleteResult).doOnFail(mtopListener::onDeleteFailed);
        } catch (Exception e) {
            LogUtil.e("MyTicketPresenter", e.toString());
        }
    }


    /**
     * Same flow as deletePopcornHistory, except the view is always told SEAT's type.
     */
    public void deleteSeatHistory(String orderId, String bizType) {
        try {
            deleteHistoryRequest.tbOrderId = Long.parseLong(orderId);
            deleteHistoryRequest.bizType = ProductBizType.valueOf(bizType).bizType;
            HistoryDeleteMtopListener mtopListener = new HistoryDeleteMtopListener(ProductBizType.SEAT.bizType, orderId);
            Dolores.ofBaseRequest(deleteHistoryRequest).withViewModel(viewModel).executeAsync()
                    .doOnStart(request -> mtopListener.showLoading()).doOnSuccess(mtopListener::onDeleteResult).doOnFail(mtopListener::onDeleteFailed);
        } catch (Exception e) {
            LogUtil.e("MyTicketPresenter", e.toString());
        }
    }

    /**
     * Reports one delete result to the view, tagged with the type and order id it was built with.
     */
    public class HistoryDeleteMtopListener {
        private final String orderId;
        private int bizType;

        public HistoryDeleteMtopListener(int bizType, String orderId) {
            this.orderId = orderId;
            this.bizType = bizType;

        }

        public void showLoading() {
            if (isViewAttached()) {
                getView().showProgressDialog("");
            }
        }

        public void onDeleteFailed(@NonNull DoloresResponse<Boolean> doloresResponse) {
            if (isViewAttached()) {
                getView().dismissProgressDialog();
                getView().orderDeleteFail(bizType, orderId, doloresResponse.getStatus(), doloresResponse.getMessage());
            }
        }

        /**
         * A null or false response counts as failure, reported with status 0 and a fixed retry
         * message.
         */
        public void onDeleteResult(Boolean response) {
            if (isViewAttached()) {
                getView().dismissProgressDialog();
                if (response != null && response) {
                    getView().orderDeleteSuccess(bizType, orderId);
                } else {
                    getView().orderDeleteFail(bizType, orderId, 0, "删除失败,请重试！");
                }
            }
        }
    }


    /**
     * Registers this presenter as the payment callback, which makes onSuccess/onFail run;
     * getView() must be attached here.
     */
    public void jumpToUnpayTicket(String quickPayment) {
        MoviePageRouter.gotoAliPay(getView().getActivity(), quickPayment, "tbmovie://taobao.com/unpayticket", this);
    }

    /**
     * The cursor is cleared first so the refresh starts at page one. A load in progress is
     * cancelled first, because its showContent would otherwise store that page's mark again.
     */
    public void refreshOrders() {
        mark = null;
        if (pagedUseCase.isLoading()) {
            pagedUseCase.cancel();
        }
        pagedUseCase.doRefresh();
    }

    public SimpleVO getFfBannerVo() {
        return ffBannerVo;
    }


    /**
     * Unlike refreshOrders, this is a no-op before the use case exists.
     */
    public void setLoaded(boolean isLoaded) {
        if (pagedUseCase != null) {
            pagedUseCase.setHasData(isLoaded);
        }
    }

    /**
     * The services are recreated on every attach. The use case is built only on the first attach,
     * so it keeps the Activity it got then.
     */
    @Override
    public void attachView(IMyTicketsView view) {
        super.attachView(view);
        orderExtService = new OrderExtServiceImpl();
        productExtService = new ProductExtServiceImpl();
        if (pagedUseCase == null) {
            pagedUseCase = new LceeStartPagedDefaultMtopUseCase<BizOrderInfo>(getView().getActivity()) {
                @Override
                protected boolean isDataEmpty(BizOrderInfo t) {
                    // A page counts as empty when it is null or has no orders; hasData follows the
                    // same test.
                    boolean empty = t == null || DataUtil.isEmpty(t.orders);
                    if (t != null) {
                        ffBannerVo = t.ffBannerVo;
                    }
                    hasData = !empty;
                    return empty;
                }

                @Override
                protected boolean hasMore(boolean isPull, BizOrderInfo data) {
                    // Pages are requested 10 at a time (see realRequestData), so a page with fewer
                    // than 10 orders is taken as the last. For example, 10 orders means keep
                    // paging; 7 means stop.
                    return data != null && !DataUtil.isEmpty(data.orders) && data.orders.size() >= 10;
                }

                @Override
                protected void realRequestData(int pageIndex) {
                    // order type flag for the list query, chosen by the page type
                    int param = 0;
                    // Flag chosen per page type: 0 sends 1, 1 sends 16, 2 sends 32.
                    switch (orderPageType) {
                        case 0:
                            param = 1;
                            break;
                        case 1:
                            param = 1 << 4;
                            break;
                        case 2:
                            param = 1 << 5;
                            break;
                    }
                    // Asks for 10 orders from pageIndex, starting after `mark`, with the use case
                    // itself receiving the result.
                    orderExtService.queryBizOrdersList(this.hashCode(), pageIndex, 10, null, param, mark, 0, this);
                }

                @Override
                protected void showContent(boolean isPull, BizOrderInfo data) {
                    if (data != null) {
                        // The cursor is stored before the base class handles the page, so the next
                        // realRequestData sends it. Each page is also stamped with this presenter's
                        // page type.
                        mark = data.mark;
                        data.orderPageType = orderPageType;
                    }
                    super.showContent(isPull, data);
                }
            };
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Cancels only calls tagged with this presenter's hash code.
        super.detachView(retainInstance);
        orderExtService.cancel(this.hashCode());
    }

    @Override
    public boolean hasMore() {
        // Reports no more pages until attachView has created the use case.
        if (pagedUseCase != null) {
            return pagedUseCase.isHasMore();
        } else {
            return false;
        }
    }

    @Override
    public void initParam(Bundle b) {
        super.initParam(b);
    }

    /**
     * A null order is ignored, so pendingOrder keeps its previous value.
     */
    public void payWithQuickPayment(final BizOrdersMo bizOrders) {
        if (bizOrders == null) {
            return;
        }
        this.pendingOrder = bizOrders;
        jumpToUnpayTicket(bizOrders.quickPayment);
    }

    /**
     * The view hears of success first; pendingOrder then decides the follow-up. For example, a
     * SEAT order queries the ticket detail with its alwaysGO flag, then pendingOrder is cleared so
     * a second callback does nothing. A bizType other than SEAT, POPCORN or NFT leaves
     * pendingOrder set.
     */
    @Override
    public void onSuccess(@Nullable Context context, @Nullable String out_trade_no, @Nullable String orderId, @Nullable String tbOrderId, @Nullable String source, @Nullable Bundle extra) {
        if (!isViewAttached()) {
            return;
        }
        // 支付成功，执行回调的业务代码
        getView().onPaySuccess(orderId);
        if (pendingOrder == null) {
            return;
        }
        // equals is called on pendingOrder.bizType, so that field must be non-null.
        if (pendingOrder.bizType.equals(BizOrdersMo.BizType.SEAT.type)) {
            // Read before pendingOrder is cleared, because the listener needs it after the reset.
            boolean alwaysGO = pendingOrder.alwaysGO;
            if (pendingOrder != null) {
                productExtService.queryTicketDetail(this.hashCode(), false, ProductBizType.SEAT.bizType, pendingOrder.tbOrderId, "", null, null, new OrderingStatusListener(alwaysGO));
            }
            pendingOrder = null;
        } else if (pendingOrder.bizType.equals(BizOrdersMo.BizType.POPCORN.type)) {
            if (pendingOrder != null) {
                productExtService.querySaleGoodsDetail(this.hashCode(), false, pendingOrder.tbOrderId, new SaleGoodsStatusListener());
            }
            pendingOrder = null;
        } else if (pendingOrder.bizType.equals(BizOrdersMo.BizType.NFT.type)) {
            if (pendingOrder.paySuccessJumpUrl != null) {
                Cornerstone.getNavigatorProxy().handleUrl(context, pendingOrder.paySuccessJumpUrl);
            }
            pendingOrder = null;
        }
    }

    /**
     * Only NFT orders open their order-detail URL and clear pendingOrder on failure; other types
     * keep it. The view always gets the error code.
     */
    @Override
    public void onFail(@Nullable Context context, @Nullable String out_trade_no, @Nullable String error_code, @Nullable String quickPayment, @Nullable String nativeMessage, @Nullable Bundle extra) {
        if (!isViewAttached()) {
            return;
        }
        if (pendingOrder != null && pendingOrder.bizType.equals(BizOrdersMo.BizType.NFT.type)) {
            if (pendingOrder.orderDetailJumpUrl != null) {
                Cornerstone.getNavigatorProxy().handleUrl(context, pendingOrder.orderDetailJumpUrl);
            }
            pendingOrder = null;
        }
        getView().onPayFail(error_code);
    }


    /**
     * Hands the fetched ticket detail and the saved alwaysGo flag to the view, which checks the
     * pay status. On failure the dialog is just dismissed.
     */
    public class OrderingStatusListener implements MtopResultListener<TicketDetailMo> {
        private boolean alwaysGo;

        public OrderingStatusListener(boolean alwaysGo) {
            this.alwaysGo = alwaysGo;
        }

        @Override
        public void onPreExecute() {
            if (isViewAttached()) {
                getView().showProgressDialog(null);
            }
        }

        @Override
        public void onSuccess(TicketDetailMo model) {
            if (isViewAttached()) {
                getView().dismissProgressDialog();
                getView().checkTicketPayStatus(model, alwaysGo);
            }
        }

        @Override
        public void hitCache(boolean isCache, TicketDetailMo model) {
        }

        @Override
        public void onFail(int what, int code, String msg) {
            if (isViewAttached()) {
                getView().dismissProgressDialog();
            }
        }
    }

    /**
     * Same as OrderingStatusListener for sale goods, without an alwaysGo flag.
     */
    public class SaleGoodsStatusListener implements MtopResultListener<SaleGoodsDetailMo> {

        @Override
        public void onPreExecute() {
            if (isViewAttached()) {
                getView().showProgressDialog(null);
            }
        }

        @Override
        public void onSuccess(SaleGoodsDetailMo model) {
            if (isViewAttached()) {
                getView().dismissProgressDialog();
                getView().checkSaleGoodsPayStatus(model);
            }
        }

        @Override
        public void hitCache(boolean isCache, SaleGoodsDetailMo model) {
        }

        @Override
        public void onFail(int what, int code, String msg) {
            if (isViewAttached()) {
                getView().dismissProgressDialog();
            }
        }
    }
}
