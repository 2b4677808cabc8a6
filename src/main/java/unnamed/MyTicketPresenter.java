/*
 * Presenter for the user's order list. On first attach it creates an OrderPageCallback as its
 * paging state and starts a load. It sends close, delete and pay-status calls to the order and
 * product services and reports each outcome to the attached IMyTicketsView. Payment results come
 * back through IPayResultCallback: the order stored by setOrderAndPay decides, by its bizType,
 * which detail query or jump URL follows, and is then cleared. Most methods first ask
 * InstrumentAPI.support about their id and, if it accepts, hand the call to surgeon$dispatch and
 * skip their own body.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.cornerstone.common.IPayResultCallback;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.order.biz.service.impl.OrderExtServiceImpl;
import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.app.product.biz.motp.request.TicketAndSalesDeleteHistoryRequest;
import com.taobao.movie.android.app.product.biz.service.impl.ProductExtServiceImpl;
import com.taobao.movie.android.app.vinterface.product.IMyTicketsView;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.movie.android.integration.product.facade.BizOrderInfo;
import com.taobao.movie.android.integration.product.model.BizOrdersMo;
import com.taobao.movie.android.integration.product.model.ProductBizType;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.integration.product.service.ProductExtService;
import com.taobao.movie.android.integration.profile.model.SimpleVO;

/**
 * 此页面的presenter
 */
public class MyTicketPresenter extends AbstractLceePresenter implements IPayResultCallback {
    /**
     * Static, so one value governs every instance; each method checks it with its own string id
     * before running its body.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Both services are created in attachView, so any method that uses them needs the view to have
     * been attached first.
     */
    private OrderExtService orderExtService;
    private ProductExtService productExtService;
    /**
     * One request object serves both delete paths; each call overwrites tbOrderId and bizType
     * before sending it.
     */
    TicketAndSalesDeleteHistoryRequest deleteRequest = new TicketAndSalesDeleteHistoryRequest();
    private SimpleVO simpleVO;
    /**
     * Order waiting for a pay result. setOrder or setOrderAndPay set it, and the pay callbacks
     * clear it once handled; the status queries read its tbOrderId, so it must still be set when
     * they run.
     */
    private BizOrdersMo bizOrder;
    /**
     * Read and written only by OrderPageCallback through the static accessors below; reset sets it
     * back to null.
     */
    private String orderId;
    private int payType = 0;

    /**
     * Only stores the order, unlike setOrderAndPay, which also opens payment; null is stored as
     * given.
     */
    public void setOrder(BizOrdersMo bizOrder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, bizOrder});
            return;
        }
        this.bizOrder = bizOrder;
    }

    /**
     * The type becomes payType, which OrderPageCallback reads through getPayType.
     */
    public MyTicketPresenter(int type) {
        payType = type;
    }

    @Override
    public void attachView(MvpView view) {
        // The cast runs before the dispatch check, so a view that is not an IMyTicketsView throws
        // ClassCastException on either path.
        IMyTicketsView ticketsView = (IMyTicketsView) view;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, ticketsView});
            return;
        }
        super.attachView(ticketsView);
        // Every attach replaces both service instances with new ones.
        orderExtService = new OrderExtServiceImpl();
        productExtService = new ProductExtServiceImpl();

        // Paging state is built only once per presenter, so a later re-attach keeps the loaded
        // pages and starts no new load.
        if (presenterState == null) {
            presenterState = new OrderPageCallback(this, ((IMyTicketsView) getView()).getActivity());
            presenterState.load(true);
        }

    }

    @Override
    public void detachView(boolean retainInstance) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, retainInstance});
            return;
        }
        super.detachView(retainInstance);
        // Service requests in this class are tagged with this.hashCode(); passing the same value
        // cancels this presenter's pending order-service calls.
        orderExtService.cancel(this.hashCode());
    }

    public void closeUnpayOrder(RecyclerExtDataItem entry, String tbOrderId, int pageType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{this, entry, tbOrderId, pageType});
            return;
        }
        // pageType 0 closes a ticket order and 1 closes a sale order; any other value sends
        // nothing and no callback fires.
        if (pageType == 0) {
            orderExtService.closeUnpayOrder(this.hashCode(), tbOrderId, false,
                    new CloseUnpayOrderCallback(entry));
        } else if (pageType == 1) {
            orderExtService.closeUnpaySaleOrder(this.hashCode(), tbOrderId,
                    new CloseUnpayOrderCallback(entry));
        }
    }

    public void payPopcornOrder(String tbOrderId, String bizType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this, tbOrderId, bizType});
            return;
        }
        // A non-numeric tbOrderId (NumberFormatException), or a bizType that is null or matches no
        // ProductBizType constant name, throws here; the catch logs it and no request is sent.
        try {
            // bizType must be an exact enum constant name, for example "SEAT", and the enum's int
            // bizType goes into the request.
            deleteRequest.tbOrderId = Long.parseLong(tbOrderId);
            deleteRequest.bizType = ProductBizType.valueOf(bizType).bizType;
            // The callback always reports POPCORN's bizType to the view, whatever bizType string
            // was passed in.
            DeleteOrderCallback callback = new DeleteOrderCallback(ProductBizType.POPCORN.bizType, tbOrderId);
            // doOnStart shows the progress dialog, doOnSuccess passes the Boolean result and
            // doOnFail passes the failed DoloresResponse to the callback.
            DoloresRequestBuilder.ofBaseRequest(deleteRequest)
                    .withViewModel(viewModel)
                    .executeAsync().doOnStart(request -> callback.onStart())
                    .doOnSuccess(callback::onSuccess2)
                    .doOnFail(callback::onFail2);
        } catch (Exception e) {
            Logger4.e("MyTicketPresenter", e.toString());
        }
    }

    public void paySeatOrder(String tbOrderId, String bizType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, tbOrderId, bizType});
            return;
        }
        try {
            deleteRequest.tbOrderId = Long.parseLong(tbOrderId);
            deleteRequest.bizType = ProductBizType.valueOf(bizType).bizType;
            // Same delete flow as payPopcornOrder, except that the view is told SEAT's bizType.
            DeleteOrderCallback callback = new DeleteOrderCallback(ProductBizType.SEAT.bizType, tbOrderId);
            DoloresRequestBuilder.ofBaseRequest(deleteRequest)
                    .withViewModel(viewModel)
                    .executeAsync().doOnStart(request -> callback.onStart())
                    .doOnSuccess(callback::onSuccess2)
                    .doOnFail(callback::onFail2);
        } catch (Exception e) {
            Logger4.e("MyTicketPresenter", e.toString());
        }
    }

    public void openUnpayTicket(String quickPayUrl) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, quickPayUrl});
            return;
        }
        // Passing this as the result callback routes the pay outcome to onSuccess or onFail below;
        // getView() must be non-null here.
        PageRouter2.gotoPay(((IMyTicketsView) getView()).getActivity(), quickPayUrl,
                "tbmovie://taobao.com/unpayticket", this);
    }

    /**
     * 设置订单，打开收银台支付
     */
    public void setOrderAndPay(BizOrdersMo bizOrder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, bizOrder});
            return;
        }
        // A null order is ignored: the stored bizOrder stays as it was and no pay page opens.
        if (bizOrder == null) {
            return;
        }
        this.bizOrder = bizOrder;
        // The order's quickPayment value becomes the quickPayUrl handed to the pay page.
        openUnpayTicket(bizOrder.quickPayment);
    }

    @Override
    public boolean hasMore() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Boolean) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        // Returns false until attachView has created the paging state.
        return presenterState != null ? presenterState.hasMore() : false;
    }

    public boolean canLoadMore() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (Boolean) surgeon.surgeon$dispatch("8", new Object[]{this});
        }
        // Unlike hasMore, there is no null check, so this needs attachView to have run first.
        return presenterState.canLoadMore();
    }

    public void reset() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        // Clears orderId and cancels any load still running before the state is cleared, so a late
        // response cannot fill the emptied list.
        orderId = null;
        if (presenterState.isLoading()) {
            presenterState.cancel();
        }
        presenterState.clear();
    }

    @Override
    public void initParam(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        // Adds nothing to the superclass handling of the bundle.
        super.initParam(bundle);
    }

    /**
     * Created in attachView and kept for the presenter's lifetime; hasMore, canLoadMore, reset and
     * setHasMore all go through it.
     */
    private AbstractLceePresenter<IMyTicketsView>.ViewStateCallbackAlt<BizOrderInfo> presenterState;

    public SimpleVO getSimpleVO() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            return (SimpleVO) surgeon.surgeon$dispatch("18", new Object[]{this});
        }
        return simpleVO;
    }

    /** Whether the list may page on; MyOrdersFragment stops paging before it reloads an emptied list. */
    public void setHasMore(boolean flag) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, flag});
            return;
        }
        // Before attach there is no paging state, so the flag is dropped.
        if (presenterState != null) {
            presenterState.moreEnabled = flag;
        }
    }

    // Accessors used by OrderPageCallback
    static int getPayType(MyTicketPresenter presenter) {
        return presenter.payType;
    }

    static OrderExtService getOrderExtService(MyTicketPresenter presenter) {
        return presenter.orderExtService;
    }

    static String getOrderId(MyTicketPresenter presenter) {
        return presenter.orderId;
    }

    static void setSimpleVO(MyTicketPresenter presenter, SimpleVO simpleVO) {
        presenter.simpleVO = simpleVO;
    }

    static void setOrderId(MyTicketPresenter presenter, String orderId) {
        presenter.orderId = orderId;
    }

    @Override
    public void onFail(@Nullable Context context, @Nullable String s, @Nullable String s1, @Nullable String s2, @Nullable String s3, @Nullable Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, context, s, s1, s2, s3, bundle});
            return;
        }
        // With no view attached, the call returns early and bizOrder stays set.
        if (!isViewAttached()) {
            return;
        }
        //支付失败
        if (bizOrder != null && bizOrder.bizType.equals(BizOrdersMo.BizType.NFT.type)) {
            if (bizOrder.orderDetailJumpUrl != null) {
                AppEntry.getSession().handleUrl(context, bizOrder.orderDetailJumpUrl);
            }
            bizOrder = null;
        }
        ((IMyTicketsView) getView()).onPayFail(s1);
    }

    @Override
    public void onSuccess(@Nullable Context context, @Nullable String payChannel, @Nullable String s1,
                          @Nullable String s2, @Nullable String code, @Nullable Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, context, payChannel, s1, s2, code, bundle});
            return;
        }
        if (!isViewAttached()) {
            return;
        }
        ((IMyTicketsView) getView()).onPaySuccess(s1);
        if (bizOrder != null) {
            // The status query reads bizOrder.tbOrderId, so it must run before bizOrder is nulled;
            // a bizType other than SEAT, POPCORN or NFT leaves the order stored.
            if (bizOrder.bizType.equals(BizOrdersMo.BizType.SEAT.type)) {
                // alwaysGO is copied into the callback now, because bizOrder is cleared before the
                // query returns.
                boolean alwaysGO = bizOrder.alwaysGO;
                getTicketPayStatus(alwaysGO);
                bizOrder = null;
            } else if (bizOrder.bizType.equals(BizOrdersMo.BizType.POPCORN.type)) {
                getSaleGoodsPayStatus();
                bizOrder = null;
            } else if (bizOrder.bizType.equals(BizOrdersMo.BizType.NFT.type)) {
                if (bizOrder.paySuccessJumpUrl != null) {
                    AppEntry.getSession().handleUrl(context, bizOrder.paySuccessJumpUrl);
                }
                bizOrder = null;
            }
        }
    }

    private void getTicketPayStatus(boolean alwaysGO) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, alwaysGO});
            return;
        }
        // Sends a SEAT ticket-detail query for the stored order; the result reaches
        // checkTicketPayStatus through TicketDetailCallback.
        if (bizOrder != null) {
            productExtService.queryTicketDetail(this.hashCode(),
                    false, ProductBizType.SEAT.bizType, bizOrder.tbOrderId, "", null, null,
                    new TicketDetailCallback(alwaysGO));
        }
    }

    private void getSaleGoodsPayStatus() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // With no stored order, no query is made.
        if (bizOrder != null) {
            productExtService.querySaleGoodsDetail(this.hashCode(),
                    false, bizOrder.tbOrderId,
                    new SaleGoodsDetailCallback());
        }
    }

    /**
     * Forwards the delete request's start, success and failure to the view, passing back the
     * bizType and orderId fixed at construction.
     */
    public class DeleteOrderCallback {
        private static transient ISurgeon $surgeonFlag;

        private int bizType;
        private final String orderId;

        public DeleteOrderCallback(int bizType, String orderId) {
            this.orderId = orderId;
            this.bizType = bizType;
        }

        public void onStart() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            if (isViewAttached()) {
                ((IMyTicketsView) getView()).showProgressDialog("");
            }
        }

        public void onSuccess2(Boolean isDelete) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, isDelete});
                return;
            }
            if (isViewAttached()) {
                ((IMyTicketsView) getView()).dismissProgressDialog();
                // A null or false result counts as failure, reported with status 0 and a fixed
                // message.
                if (isDelete == null || !isDelete) {
                    ((IMyTicketsView) getView()).orderDeleteFail(bizType, orderId, 0, "删除失败,请重试！");
                } else {
                    ((IMyTicketsView) getView()).orderDeleteSuccess(bizType, orderId);
                }
            }
        }

        public void onFail2(@NonNull DoloresResponse<Boolean> error) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, error});
                return;
            }
            if (isViewAttached()) {
                ((IMyTicketsView) getView()).dismissProgressDialog();
                ((IMyTicketsView) getView()).orderDeleteFail(bizType, orderId, error.getStatus(), error.getMessage());
            }
        }
    }

    /**
     * Keeps the list item so that closeUnPaySuccess can be given the row that was closed.
     */
    public class CloseUnpayOrderCallback implements MtopResultListener {
        private static transient ISurgeon $surgeonFlag;

        private RecyclerExtDataItem item;

        public CloseUnpayOrderCallback(RecyclerExtDataItem entry) {
            item = entry;
        }

        @Override
        public void hitCache(boolean isHit, Object data) {
            // The cast to Boolean runs before the dispatch check, so other data types throw here;
            // there is no local body after the dispatch.
            Boolean del = (Boolean) data;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, isHit, del});
            }
        }

        @Override
        public void onFail(int i, int retCode, String retMsg) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, i, retCode, retMsg});
                return;
            }
            if (isViewAttached()) {
                ((IMyTicketsView) getView()).closeUnPayFail(retCode);
            }
        }

        @Override
        public void onPreExecute() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            if (isViewAttached()) {
                ((IMyTicketsView) getView()).showProgressDialog("");
            }
        }

        @Override
        public void onSuccess(Object data) {
            // The Boolean is not checked: any success reports the item as closed.
            Boolean del = (Boolean) data;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, del});
                return;
            }
            if (isViewAttached()) {
                ((IMyTicketsView) getView()).dismissProgressDialog();
                ((IMyTicketsView) getView()).closeUnPaySuccess(item);
            }
        }
    }

    /**
     * Carries the alwaysGO flag from the paid order to checkTicketPayStatus.
     */
    public class TicketDetailCallback implements MtopResultListener {
        private static transient ISurgeon $surgeonFlag;

        private boolean alwaysGo;

        public TicketDetailCallback(boolean alwaysGo) {
            this.alwaysGo = alwaysGo;
        }

        @Override
        public void hitCache(boolean isHit, Object data) {
            // Casts to TicketDetailMo before the dispatch check; there is no local body after the
            // dispatch.
            TicketDetailMo detailMo = (TicketDetailMo) data;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, isHit, detailMo});
            }
        }

        @Override
        public void onFail(int i, int retCode, String retMsg) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, i, retCode, retMsg});
                return;
            }
            if (isViewAttached()) {
                ((IMyTicketsView) getView()).dismissProgressDialog();
            }
        }

        @Override
        public void onPreExecute() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            if (isViewAttached()) {
                ((IMyTicketsView) getView()).showProgressDialog(null);
            }
        }

        @Override
        public void onSuccess(Object data) {
            TicketDetailMo detailMo = (TicketDetailMo) data;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, detailMo});
                return;
            }
            if (isViewAttached()) {
                ((IMyTicketsView) getView()).dismissProgressDialog();
                ((IMyTicketsView) getView()).checkTicketPayStatus(detailMo, alwaysGo);
            }
        }
    }

    /**
     * Same flow as TicketDetailCallback for sale-goods orders, with no extra flag.
     */
    public class SaleGoodsDetailCallback implements MtopResultListener {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void hitCache(boolean isHit, Object data) {
            SaleGoodsDetailMo detailMo = (SaleGoodsDetailMo) data;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, isHit, detailMo});
            }
        }

        @Override
        public void onFail(int i, int retCode, String retMsg) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, i, retCode, retMsg});
                return;
            }
            if (isViewAttached()) {
                ((IMyTicketsView) getView()).dismissProgressDialog();
            }
        }

        @Override
        public void onPreExecute() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            if (isViewAttached()) {
                ((IMyTicketsView) getView()).showProgressDialog(null);
            }
        }

        @Override
        public void onSuccess(Object data) {
            SaleGoodsDetailMo detailMo = (SaleGoodsDetailMo) data;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, detailMo});
                return;
            }
            if (isViewAttached()) {
                ((IMyTicketsView) getView()).dismissProgressDialog();
                ((IMyTicketsView) getView()).checkSaleGoodsPayStatus(detailMo);
            }
        }
    }
}
