/*
 * Presenter for a sale goods order detail page. initParam reads the order id from the launch
 * bundle and attachView creates the product and order services. loadDetail then runs a reused
 * SaleGoodsDetailLoader that fills saleGoodsDetail and orderStatus. Paying, closing an unpaid
 * order and deleting the order use those fields or the order id, and report to the view through a
 * pay callback or the two inner listeners. Each service request is tagged with this presenter's
 * hashCode, which detachView uses to cancel them. Most methods first forward to an InstrumentAPI
 * handler when one exists for their index.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.pictures.cornerstone.common.IPayResultCallback;
import com.alibaba.pictures.cornerstone.util.extension.BundleExtensionKt;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.order.biz.service.impl.OrderExtServiceImpl;
import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter;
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

public class SaleGoodsDetailPresenter<T extends ISaleGoodsDetailView> extends AbstractLceePresenter<T> {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Created in attachView, so the load, close, delete and detach paths assume attachView has
     * already run.
     */
    protected ProductExtService productService;
    protected OrderExtService orderService;
    /**
     * Set by initParam and used as the order key for loading, closing and deleting.
     */
    protected String orderId;
    /**
     * Created on the first loadDetail and reused for later loads.
     */
    protected AbstractLceePresenter<T>.ViewStateCallbackSecond<SaleGoodsDetailMo> detailLoader;
    /**
     * Written by the loader's onContent, so it is null until the first content arrives; payOrder
     * and isGalveMexMember both check for that.
     */
    protected SaleGoodsDetailMo saleGoodsDetail;
    /**
     * Written by the loader from the detail's saleStatus, and it keeps its old value when that
     * status is empty.
     */
    protected GoodsOrderStatus orderStatus;

    public void loadDetail() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // The loader takes the view's activity as its context, so loadDetail needs an attached
        // view; later calls reuse the same loader.
        if (this.detailLoader == null) {
            this.detailLoader = new SaleGoodsDetailLoader<>(this, getView().getActivity());
        }
        this.detailLoader.setRefresh(true);
        this.detailLoader.doLoad();
    }

    @Override
    public void attachView(T view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, view});
        } else {
            super.attachView(view);
            // The services are created after super.attachView, and a fresh pair is created on
            // every attach.
            this.productService = new ProductExtServiceImpl();
            this.orderService = new OrderExtServiceImpl();
        }
    }

    @Override
    public void detachView(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, z});
            return;
        }
        super.detachView(z);
        // Cancels the requests tagged with this presenter's hashCode, which is the tag each
        // request here is made with.
        this.productService.cancel(hashCode());
        this.orderService.cancel(hashCode());
    }

    @Override
    public void initParam(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        // Both spellings of the key are handed to the helper, which picks the id from them.
        this.orderId = BundleExtensionKt.firstNonEmptyString(bundle, "orderid", "orderId");
    }

    public void closeUnpayOrder() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        // CloseOrderListener shows a progress dialog before the request and reports success or
        // failure to the view.
        this.orderService.closeUnpaySaleOrder(hashCode(), this.orderId, new CloseOrderListener());
    }

    public void deleteOrder() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        // The delete is sent with the POPCORN business type, empty strings and 0 for the remaining
        // arguments; DeleteOrderListener reports the outcome.
        this.productService.deleteHistoryTicket(hashCode(), this.orderId, ProductBizType.POPCORN.bizType, "", "", 0,
                new DeleteOrderListener());
    }

    public GoodsOrderStatus getOrderStatus() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (GoodsOrderStatus) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return this.orderStatus;
    }

    public SaleGoodsDetailMo getSaleGoodsDetail() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (SaleGoodsDetailMo) surgeon.surgeon$dispatch("8", new Object[]{this});
        }
        return this.saleGoodsDetail;
    }

    public boolean isGalveMexMember() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (Boolean) surgeon.surgeon$dispatch("10", new Object[]{this});
        }
        SaleGoodsDetailMo saleGoodsDetailMo = this.saleGoodsDetail;
        // Returns false until a detail has been loaded; after that, the detail's union member
        // level decides.
        return saleGoodsDetailMo != null && UserLevel.isGalveMexMember(Integer.valueOf(saleGoodsDetailMo.unionMemberLevel));
    }

    /** The name the detail page uses for isGalveMexMember. */
    public boolean isVipMember() {
        return isGalveMexMember();
    }

    public void payOrder() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this});
            return;
        }
        // Payment needs both an attached view and a loaded detail, otherwise the call does
        // nothing.
        if (isViewAttached() && this.saleGoodsDetail != null) {
            // The return link carries the detail's tbOrderId and a fixed POPCORN biz type, so a
            // tbOrderId of 123 ends the link with orderId=123&biztype=POPCORN.
            String returnUrl = "tbmovie://movie.example/orderdetail?orderId=" + this.saleGoodsDetail.tbOrderId
                    + "&biztype=POPCORN";
            // With an empty quickPayment string, nothing is launched and the view gets no pay
            // result.
            if (!TextUtils.isEmpty(this.saleGoodsDetail.quickPayment)) {
                MoviePageRouter.gotoAliPay(getView().getActivity(), this.saleGoodsDetail.quickPayment, returnUrl,
                        new IPayResultCallback() {
                            private static transient ISurgeon $surgeonFlag;

                            @Override
                            public void onFail(@Nullable Context context, @Nullable String source,
                                    @Nullable String resultCode, @Nullable String resultMessage,
                                    @Nullable String extra, @Nullable Bundle bundle) {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "2")) {
                                    surgeon.surgeon$dispatch("2", new Object[]{this, context, source, resultCode,
                                            resultMessage, extra, bundle});
                                    return;
                                }
                                // Failure and success are reported the same way: the view receives
                                // only the result code, and only while it is still attached.
                                if (SaleGoodsDetailPresenter.this.isViewAttached()) {
                                    SaleGoodsDetailPresenter.this.getView().onPayResult(resultCode);
                                }
                            }

                            @Override
                            public void onSuccess(@Nullable Context context, @Nullable String source,
                                    @Nullable String resultCode, @Nullable String resultMessage,
                                    @Nullable String extra, @Nullable Bundle bundle) {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "1")) {
                                    surgeon.surgeon$dispatch("1", new Object[]{this, context, source, resultCode,
                                            resultMessage, extra, bundle});
                                    return;
                                }
                                if (SaleGoodsDetailPresenter.this.isViewAttached()) {
                                    SaleGoodsDetailPresenter.this.getView().onPayResult(resultCode);
                                }
                            }
                        });
            }
        }
    }

    /**
     * Drives the view while an unpaid order is closed: a progress dialog before the request, then
     * a success or failure callback.
     */
    public class CloseOrderListener implements MtopResultListener<Boolean> {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onPreExecute() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            SaleGoodsDetailPresenter.this.getView().showProgressDialog("");
        }

        @Override
        public void hitCache(boolean z, Boolean bool) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, z, bool});
            }
        }

        @Override
        public void onSuccess(Boolean bool) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, bool});
            } else if (SaleGoodsDetailPresenter.this.isViewAttached()) {
                SaleGoodsDetailPresenter.this.getView().dismissProgressDialog();
                SaleGoodsDetailPresenter.this.getView().closeUnPaySuccess();
            }
        }

        @Override
        public void onFail(int resultCode, int errorCode, String message) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, resultCode, errorCode, message});
                return;
            }
            if (SaleGoodsDetailPresenter.this.isViewAttached()) {
                // Only the error code reaches the view; the message is not passed on.
                SaleGoodsDetailPresenter.this.getView().closeUnPayFail(errorCode);
            }
        }
    }

    /**
     * Drives the view while the order is deleted, and turns failures into a code plus a message to
     * show.
     */
    public class DeleteOrderListener implements MtopResultListener<Boolean> {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onPreExecute() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            SaleGoodsDetailPresenter.this.getView().showProgressDialog("");
        }

        @Override
        public void hitCache(boolean z, Boolean bool) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, z, bool});
            }
        }

        @Override
        public void onSuccess(Boolean bool) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, bool});
            } else if (SaleGoodsDetailPresenter.this.isViewAttached()) {
                SaleGoodsDetailPresenter.this.getView().dismissProgressDialog();
                SaleGoodsDetailPresenter.this.getView().orderDeleteSuccess();
            }
        }

        @Override
        public void onFail(int resultCode, int errorCode, String message) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, resultCode, errorCode, message});
                return;
            }
            if (SaleGoodsDetailPresenter.this.isViewAttached()) {
                SaleGoodsDetailPresenter.this.getView().dismissProgressDialog();
                // Keep the server message only for these codes; otherwise the default text is shown.
                switch (resultCode) {
                    case 136026:
                    case 136027:
                    case 136028:
                    case 136029:
                        break;
                    default:
                        message = "";
                        break;
                }
                // For example, resultCode 136027 with message "x" shows "x". Any other code, or an
                // empty message, shows the fixed default text.
                String shownMessage = TextUtils.isEmpty(message)
                        ? "\u5220\u9664\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5" : message;
                SaleGoodsDetailPresenter.this.getView().orderDeleteFail(resultCode, shownMessage);
            }
        }
    }
}
