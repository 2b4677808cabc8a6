package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;
import com.taobao.movie.android.integration.order.model.CacPaymentRequestMo;
import com.taobao.movie.android.integration.order.model.OrderingPageParam;
import com.taobao.movie.android.integration.order.model.OrderingPaymentState;
import com.taobao.movie.android.integration.order.model.PaymentSolutionCacVO;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.movie.android.integration.product.service.ProductExtService;
import com.taobao.movie.android.trade.R;
import unnamed.RequestCallback;
import unnamed.AsyncLoader;
import unnamed.StringUtils6;
import unnamed.StringBuilderUtil2;

/**
 * Presenter for the ordering page view. Each method below first offers the call to $surgeonFlag
 * and runs its own body only when that call is not taken. Every path that touches the view checks
 * isViewAttached first, because results can arrive after the view has detached.
 */
public class OrderingNewPresenter extends AbstractLceePresenter<IOrderingNewView> implements DialogInterface.OnClickListener{
    /**
     * Dispatch ids are strings that only need to be unique within one class. Each anonymous class
     * declares its own flag, so their ids start again at "1".
     */
    private static transient ISurgeon $surgeonFlag;

    private PaymentRequestCallback orderingCallback;
    private ProductExtService productExtService;
    private OrderExtService orderExtService;
    private OrderingPageParam pageParam;
    public boolean needRefresh = false;
    private int calculateFlag = 0;
    private boolean autoRefresh = true;
    private ViewStateCallbackSecond<PaymentSolutionCacVO> cacRequestTask;
    private AsyncLoader<PaymentSolutionCacVO> paymentSolutionLoader;
    private boolean ignoreBack = false;
    private OrderingPaymentState paymentState;

    public interface OnAfterCacShowContent {
        void onDoingsth();
    }

    /**
     * The dialog is dropped silently when the view is detached.
     */
    private void showResultDialog(int type, String resultMsg, DialogInterface.OnClickListener onClickListener) {

        if (InstrumentAPI.support(
                $surgeonFlag, "107")) {
            $surgeonFlag.surgeon$dispatch(
                    "107",
                    new Object[]{
                            this, type, resultMsg, onClickListener
                    });
            return;
        }

        if (isViewAttached()) {
            getView().alertResultDialog(type, resultMsg, onClickListener);
        }
    }

    private void cancelUnpayOrder(String unpayMCardOrderId) {

        if (InstrumentAPI.support(
                $surgeonFlag, "64")) {
            $surgeonFlag.surgeon$dispatch("64", new Object[]{this, unpayMCardOrderId});
            return;
        }

        // A null or empty id returns without a request, and no request is sent while the view is
        // detached.
        if (TextUtils.isEmpty(unpayMCardOrderId)) return;
        if (isViewAttached()) {
            orderExtService.closeUnpayOrder(hashCode(), unpayMCardOrderId, false, "CINEMA_CARD", new RequestCallback() {

                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onPreExecute() {

                    if (InstrumentAPI.support(
                            $surgeonFlag, "1")) {
                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }

                    if (isViewAttached()) {
                        getView().showProgressDialog("");
                    }
                }

                @Override
                public void onSuccess(Object result) {

                    // The cast happens before the dispatch check, so a dispatched handler receives
                    // the already cast value.
                    Boolean data = (Boolean) result;
                    if (InstrumentAPI.support(
                            $surgeonFlag, "2")) {
                        $surgeonFlag.surgeon$dispatch("2", new Object[]{this, data});
                        return;
                    }

                    if (isViewAttached()) {
                        getView().dismissProgressDialog();
                        // The id is cleared before buildPaymentRequest runs, so anything that
                        // method reads from the card no longer carries it.
                        if (getMCardItem() != null && getMCardItem().getMCard() != null) {
                            getMCardItem().getMCard().unpayMCardOrderId = null;
                        }

                        CacPaymentRequestMo cacRequest = buildPaymentRequest();
                        // Callback handed to requestPaymentSolution. It re-checks paymentState and
                        // the card item because nothing here guarantees they are still set when it
                        // runs.
                        OnAfterCacShowContent content = new OnAfterCacShowContent() {

                            private static transient ISurgeon $surgeonFlag;

                            @Override
                            public void onDoingsth() {

                                if (InstrumentAPI.support(
                                        $surgeonFlag, "1")) {
                                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                                    return;
                                }

                                if (isViewAttached()) {
                                    // itemStatus 1 opens the create view and 3 opens the recharge
                                    // view. A single status can match at most one of the two
                                    // checks, and any other value shows nothing.
                                    if (paymentState != null && paymentState.paymentSolutionCacVO != null && getMCardItem() != null && getMCardItem().itemStatus != null
                                            && getMCardItem().itemStatus == 1) {
                                        getView().showCardDetailCreate();
                                    }

                                    if (paymentState != null && paymentState.paymentSolutionCacVO != null && getMCardItem() != null && getMCardItem().itemStatus != null
                                            && getMCardItem().itemStatus == 3) {
                                        getView().showCardDetailRecharge();
                                    }
                                }
                            }
                        };

                        requestPaymentSolution(cacRequest, content, null);
                    }
                }

                @Override
                public void onFail(int tab, int code, String msg) {

                    if (InstrumentAPI.support(
                            $surgeonFlag, "3")) {
                        $surgeonFlag.surgeon$dispatch("3", new Object[]{this, tab, code, msg});
                        return;
                    }

                    if (isViewAttached()) {
                        // For this one failure code the progress dialog stays up. It is dismissed,
                        // and the alert shown, only after getRetryDelay has passed.
                        if (code == 55046) {
                            // The handler is bound to the main looper, so the alert runs on the UI
                            // thread whatever thread delivered onFail.
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.postDelayed(new Runnable() {

                                private static transient ISurgeon $surgeonFlag;

                                @Override
                                public void run() {

                                    if (InstrumentAPI.support(
                                            $surgeonFlag, "1")) {
                                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                                        return;
                                    }

                                    // The view is checked again here because it can detach during
                                    // the delay.
                                    if (isViewAttached()) {
                                        getView().dismissProgressDialog();
                                        getView().alert(
                                                "",
                                                "您操作太频繁了，请稍后再试",
                                                null,
                                                null,
                                                "我知道了"
                                                , null);
                                    }
                                }
                            }, getRetryDelay( OrderingNewPresenter.this));

                        } else {
                            getView().dismissProgressDialog();

                            if (getMCardItem() != null && getMCardItem().getMCard() != null) {
                                getMCardItem().getMCard().unpayMCardOrderId = null;
                            }

                            CacPaymentRequestMo cacRequest = buildPaymentRequest();
                            OnAfterCacShowContent content = new OnAfterCacShowContent() {

                                private static transient ISurgeon $surgeonFlag;

                                @Override
                                public void onDoingsth() {

                                    if (InstrumentAPI.support(
                                            $surgeonFlag, "1")) {
                                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                                        return;
                                    }

                                    if (isViewAttached()) {

                                        if (paymentState != null && paymentState.paymentSolutionCacVO != null && getMCardItem() != null && getMCardItem().itemStatus != null
                                                && getMCardItem().itemStatus == 1) {
                                            getView().showCardDetailCreate();
                                        }

                                        if (paymentState != null && paymentState.paymentSolutionCacVO != null && getMCardItem() != null && getMCardItem().itemStatus != null
                                                && getMCardItem().itemStatus == 3) {
                                            getView().showCardDetailRecharge();
                                        }
                                    }
                                }
                            };

                            requestPaymentSolution(cacRequest, content, null);

                        }

                    }
                }

            });
        }
    }


    private void showAlertAndRefresh(int type, String title, String tips) {

        if (InstrumentAPI.support(
                $surgeonFlag, "82")) {
            $surgeonFlag.surgeon$dispatch("82", new Object[]{
                    this, type, title, tips
            });
            return;
        }

        if (isViewAttached()) {
            // Closing the alert refreshes the payment tool view. Title and tips are passed
            // straight through, and a null title is left to the view.
            getView().alert(null, title, tips, new DialogInterface.OnClickListener() {

                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(DialogInterface dialog, int which) {

                    if (InstrumentAPI.support(
                            $surgeonFlag, "1")) {
                        $surgeonFlag.surgeon$dispatch("1", new Object[]{
                                this, dialog, which
                        });
                        return;
                    }

                    if (isViewAttached()) {
                        getView().refreshPaymentToolView(2); // 关闭弹窗刷新支付方式
                    }
                }
            });
        }
    }


    /**
     * 禁用M卡的弹窗
     */
    private void showDisableMCardAlert(int type, String tips) {

        if (InstrumentAPI.support(
                $surgeonFlag, "81")) {
            $surgeonFlag.surgeon$dispatch("81", new Object[]{
                    this, type, tips
            });
            return;
        }

        // The first button refreshes the payment tool view, while the close button has no
        // listener.
        if (isViewAttached()) {
            getView().alert(null, tips,
                    getView().getActivity().getString(R.string.ordering_tips_btn_disable_mcard_flag),
                    new DialogInterface.OnClickListener() {

                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            if (InstrumentAPI.support(
                                    $surgeonFlag, "1")) {
                                $surgeonFlag.surgeon$dispatch("1", new Object[]{
                                        this, dialog, which
                                });
                                return;
                            }

                            if (isViewAttached()) {
                                getView().refreshPaymentToolView(2); // 关闭弹窗刷新支付方式
                            }
                        }
                    },
                    getView().getActivity().getString(R.string.ordering_tips_btn_close), null);


        }
    }


    /**
     * 获取mCardId。
     *
     * @return String
     */
    private String getMCardId() {

        if (InstrumentAPI.support(
                $surgeonFlag, "52")) {
            return (String) $surgeonFlag.surgeon$dispatch("52", new Object[]{this});
        }

        if (paymentState != null) {
            if (paymentState.paymentSolutionCacVO != null) {
                if (getMCardItem() != null) {
                    if (getMCardItem().getMCard() != null) {
                        return getMCardItem().getMCard().mcardId;
                    }
                }
            }
        }
        return null;
    }


    /**
     * The view must be attached, and paymentState, orderingResultAndPayment and orderResponseMo
     * must all be non-null, since none of them is checked here.
     */
    private void payTicket(final String netPayType) {

        if (InstrumentAPI.support(
                $surgeonFlag, "73")) {
            $surgeonFlag.surgeon$dispatch("73", new Object[]{this, netPayType});
            return;
        }

        // The link is built from the orderdetail prefix, the tbOrderId and "&biztype=SEAT", and is
        // passed to the view with netPayType unchanged.
        final String payLink = StringUtils6.appendAndToString(StringBuilderUtil2.newBuilder("tbmovie://taobao.com/orderdetail?orderId="),
                paymentState.orderingResultAndPayment.orderResponseMo.tbOrderId,
                "&biztype=SEAT");

        getView().doTicketPay(payLink, netPayType);
    }


}
