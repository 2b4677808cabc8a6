package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.pictures.dolores.response.BizResponseType;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;
import com.taobao.movie.android.integration.order.model.CacPaymentRequestMo;
import com.taobao.movie.android.integration.order.model.OrderingPageParam;
import com.taobao.movie.android.integration.order.model.OrderingPaymentState;
import com.taobao.movie.android.integration.order.model.PaymentSolutionCacVO;
import com.taobao.movie.android.integration.order.model.SeatLocked69Mo;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.movie.android.integration.product.service.ProductExtService;
import com.taobao.movie.android.trade.R;
import unnamed.AsyncLoader;
import unnamed.AppEntry;
import unnamed.Logger4;
import unnamed.LoginManagerProxy;

/**
 * Presenter for the ordering page. It asks the order service for a payment solution and copies the
 * result into paymentState and pageParam before the view recalculates. It also turns each consult
 * error code into a toast, an alert or leaving the page.
 */
public class OrderingNewPresenter extends AbstractLceePresenter<IOrderingNewView>
        implements DialogInterface.OnClickListener {
    /**
     * When InstrumentAPI reports support for a method's id, the whole call goes to this surgeon
     * and the local body is skipped. Every method and callback below starts with this check.
     */
    private static transient ISurgeon $surgeonFlag;
    private OrderExtService orderExtService;
    private ProductExtService productExtService;
    private AbstractLceePresenter<IOrderingNewView>.ViewStateCallbackSecond<PaymentSolutionCacVO> cacRequestTask;
    /**
     * One loader field serves both request methods. A running silent request therefore blocks a
     * normal one, and a running normal request blocks a silent one.
     */
    private AsyncLoader<PaymentSolutionCacVO> paymentSolutionLoader;
    private OrderingPageParam pageParam;
    private OrderingPaymentState paymentState;
    /**
     * Starts at 0 and is handed unchanged to calculateItem by applyPaymentSolution.
     */
    private int calculateFlag = 0;

    /**
     * Called after the error UI of a failed consult in requestPaymentSolution. Exceptions it
     * throws are logged and dropped.
     */
    public interface OnAfterCacError {
        void onDoingsthError();
    }

    /**
     * Called after the view has recalculated with a new solution. Exceptions it throws are logged
     * and dropped, so the page goes on to show the solution's messages.
     */
    public interface OnAfterCacShowContent {
        void onDoingsth();
    }

    /**
     * Sends a consult request with progress and full error handling. On success it updates the
     * state and the view, runs onAfterCacShowContent, then shows the solution's messageList
     * dialogs. On failure it shows the matching error UI, then runs onAfterCacError. Both
     * callbacks may be null.
     */
    public void requestPaymentSolution(final CacPaymentRequestMo paymentRequestMo,
            final OnAfterCacShowContent onAfterCacShowContent, final OnAfterCacError onAfterCacError) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, paymentRequestMo, onAfterCacShowContent, onAfterCacError});
            return;
        }
        // A null request does nothing, and neither callback runs.
        if (paymentRequestMo == null) {
            return;
        }
        AsyncLoader<PaymentSolutionCacVO> loader = paymentSolutionLoader;
        // a consult request is still running
        if (loader != null && loader.isLoading()) {
            // The new request is dropped, not queued, and neither of its callbacks runs.
            return;
        }
        // The loader is built on the view's activity, so no request is made without an attached
        // view.
        if (!isViewAttached()) {
            return;
        }
        (paymentSolutionLoader = new AsyncLoader<PaymentSolutionCacVO>(((IOrderingNewView) getView()).getActivity()) {
            private static transient ISurgeon $surgeonFlag;

            @Override
            protected void onDataLoaded(boolean result, PaymentSolutionCacVO paymentSolutionCacVO) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "3")) {
                    surgeon1.surgeon$dispatch("3", new Object[]{this, result, paymentSolutionCacVO});
                } else {
                    super.onDataLoaded(result, paymentSolutionCacVO);
                    // State is updated even if the view has detached meanwhile. The bank activity
                    // id comes from the request that was sent, not from the response.
                    OrderingNewPresenter.getPaymentState(OrderingNewPresenter.this).paymentSolutionCacVO = paymentSolutionCacVO;
                    OrderingNewPresenter.getPaymentState(OrderingNewPresenter.this).cacPaymentRequestMo.updateParam(paymentSolutionCacVO);
                    OrderingNewPresenter.getPaymentState(OrderingNewPresenter.this).cacPaymentRequestMo
                            .updateBankActivityId(paymentRequestMo.bankActivityId);
                    OrderingNewPresenter.getPaymentState(OrderingNewPresenter.this).orderingResultAndPayment = null;
                    OrderingNewPresenter.getPageParam(OrderingNewPresenter.this).updateParam(paymentSolutionCacVO);
                    // Only the view-facing steps depend on attachment. The progress dialog is
                    // dismissed before the recalculation, and cancelOrderId is cleared just before
                    // it.
                    if (OrderingNewPresenter.this.isViewAttached()) {
                        ((IOrderingNewView) OrderingNewPresenter.this.getView()).dismissProgressDialog();
                        OrderingNewPresenter.getPageParam(OrderingNewPresenter.this).cancelOrderId = null;
                        ((IOrderingNewView) OrderingNewPresenter.this.getView())
                                .calculateItem(OrderingNewPresenter.getPaymentState(OrderingNewPresenter.this),
                                OrderingNewPresenter.getRequestSeq(OrderingNewPresenter.this));
                        if (onAfterCacShowContent != null) {
                            // Guarded so that a failing callback cannot keep the messageList
                            // dialogs below from showing.
                            try {
                                onAfterCacShowContent.onDoingsth();
                            } catch (Exception e) {
                                Logger4.d("OnAfterCacShowContent", e);
                            }
                        }
                        ((IOrderingNewView) OrderingNewPresenter.this.getView()).showDialogs(paymentSolutionCacVO.messageList);
                    }
                }
            }

            @Override
            protected void onError(boolean result, int errorType, int errorCode, String msg) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "4")) {
                    surgeon1.surgeon$dispatch("4", new Object[]{this, result, errorType, errorCode, msg});
                    return;
                }
                // With the view detached, no error UI is shown and onAfterCacError is not called.
                if (OrderingNewPresenter.this.isViewAttached()) {
                    ((IOrderingNewView) OrderingNewPresenter.this.getView()).dismissProgressDialog();
                    // Runs for every error kind, before the error is shown.
                    if (OrderingNewPresenter.getPaymentState(OrderingNewPresenter.this).cacPaymentRequestMo != null) {
                        OrderingNewPresenter.getPaymentState(OrderingNewPresenter.this).cacPaymentRequestMo.updateUseSaleCouponFlag();
                    }
                    // errorType is checked before any errorCode, so a network failure always gets
                    // the network toast whatever code came with it.
                    if (errorType == BizResponseType.NET_WORK_ERROR.getCode()) {
                        ((IOrderingNewView) OrderingNewPresenter.this.getView())
                                .toastResourceId(R.string.movie_network_error);
                    } else if (errorCode == 200004) {
                        OrderingNewPresenter.showSolutionError(OrderingNewPresenter.this, msg);
                    } else if (errorCode != 200005 && errorCode != 200006) {
                        // Reached for every code except 200005 and 200006, which take the last
                        // branch and leave the page. Code 65536 with an empty msg falls through to
                        // the generic toast. So does 44444 outside a debuggable dispatcher.
                        if (errorCode == 55046) {
                            // requests too frequent: hold a progress dialog for a moment after the alert
                            ((IOrderingNewView) OrderingNewPresenter.this.getView())
                                    .onOrderUTButtonClick("PaySolutionFastFailed");
                            ((IOrderingNewView) OrderingNewPresenter.this.getView())
                                    .alert("", "操作过于频繁，请稍后再试。", "我知道了", new DialogInterface.OnClickListener() {
                                private static transient ISurgeon $surgeonFlag;

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ISurgeon surgeon2 = $surgeonFlag;
                                    if (InstrumentAPI.support(surgeon2, "1")) {
                                        surgeon2.surgeon$dispatch("1", new Object[]{this, dialog, which});
                                        return;
                                    }
                                    if (OrderingNewPresenter.this.isViewAttached()) {
                                        ((IOrderingNewView) OrderingNewPresenter.this.getView()).showProgressDialog("");
                                    }
                                    // Confirming the alert keeps a progress dialog up for 2000 ms,
                                    // which holds the page for that time before the user can
                                    // retry.
                                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                        private static transient ISurgeon $surgeonFlag;

                                        @Override
                                        public void run() {
                                            ISurgeon surgeon = $surgeonFlag;
                                            if (InstrumentAPI.support(surgeon, "1")) {
                                                surgeon.surgeon$dispatch("1", new Object[]{this});
                                                return;
                                            }
                                            // The view may detach during the 2000 ms, so
                                            // attachment is checked again before dismissing.
                                            if (OrderingNewPresenter.this.isViewAttached()) {
                                                ((IOrderingNewView) OrderingNewPresenter.this.getView())
                                                        .dismissProgressDialog();
                                            }
                                        }
                                    }, 2000L);
                                }
                            });
                        } else if (errorCode == 65536 && !TextUtils.isEmpty(msg)) {
                            ((IOrderingNewView) OrderingNewPresenter.this.getView())
                                    .alert("", msg, "我知道了", null);
                        } else if (errorCode == 56301) {
                            ((IOrderingNewView) OrderingNewPresenter.this.getView())
                                    .alert("", msg, "我知道了", new DialogInterface.OnClickListener() {
                                private static transient ISurgeon $surgeonFlag;

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ISurgeon surgeon = $surgeonFlag;
                                    if (InstrumentAPI.support(surgeon, "1")) {
                                        surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                                        return;
                                    }
                                    // For 56301, confirming the alert leaves the page.
                                    if (OrderingNewPresenter.this.isViewAttached()) {
                                        ((IOrderingNewView) OrderingNewPresenter.this.getView()).backPressed();
                                    }
                                }
                            }, null, null);
                        } else if (errorCode == 200012) {
                            ((IOrderingNewView) OrderingNewPresenter.this.getView())
                                    .alert("", msg, "我知道了", null);
                        } else if (errorCode == 44444 && AppEntry.getDispatcher().debugable()) {
                            ((IOrderingNewView) OrderingNewPresenter.this.getView()).showMockErrorDialog(msg);
                        } else {
                            ((IOrderingNewView) OrderingNewPresenter.this.getView())
                                    .toast("系统开小差了，请重试");
                        }
                    } else {
                        // the order can't go on: leave the page once the alert is confirmed
                        ((IOrderingNewView) OrderingNewPresenter.this.getView())
                                .alert("", msg, "我知道了", new DialogInterface.OnClickListener() {
                            private static transient ISurgeon $surgeonFlag;

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "1")) {
                                    surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                                    return;
                                }
                                if (OrderingNewPresenter.this.isViewAttached()) {
                                    ((IOrderingNewView) OrderingNewPresenter.this.getView()).backPressed();
                                }
                            }
                        });
                    }
                    // Runs after whichever error UI was chosen above, and only while the view is
                    // attached.
                    if (onAfterCacError != null) {
                        try {
                            onAfterCacError.onDoingsthError();
                        } catch (Exception e) {
                            Logger4.d("OnAfterCacError", e);
                        }
                    }
                }
            }

            @Override
            protected void fetchData() {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "2")) {
                    surgeon1.surgeon$dispatch("2", new Object[]{this});
                    return;
                }
                // Runs when the loader executes. The request is prepared first and then sent with
                // this loader, so the result comes back through onDataLoaded or onError.
                OrderingNewPresenter.prepareCacRequest(OrderingNewPresenter.this, paymentRequestMo);
                OrderingNewPresenter.getOrderExtService(OrderingNewPresenter.this)
                        .consultPaymentSolution69(OrderingNewPresenter.this.hashCode(), paymentRequestMo, this);
            }

            @Override
            public void onPreExecute() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                super.onPreExecute();
                // Progress is shown here. Every path through onDataLoaded and onError that sees an
                // attached view dismisses it.
                if (OrderingNewPresenter.this.isViewAttached()) {
                    ((IOrderingNewView) OrderingNewPresenter.this.getView()).showProgressDialog("");
                }
            }
        }).setShowProgress(true);
        // The field is set before execute, so a call made while this request runs sees isLoading
        // and returns early.
        paymentSolutionLoader.execute();
    }

    /**
     * The member level turned into a String by concatenation.
     */
    public String getMemberLevelText() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "33")) {
            return (String) surgeon.surgeon$dispatch("33", new Object[]{this});
        }
        return "" + LoginManagerProxy.instance.getMemberLevel();
    }

    /**
     * Any button of a dialog that uses this presenter as its listener resubmits. The which value
     * is ignored. A fresh request is built from pageParam with actionType 1.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "75")) {
            surgeon.surgeon$dispatch("75", new Object[]{this, dialog, which});
            return;
        }
        if (isViewAttached()) {
            CacPaymentRequestMo cacPaymentRequestMo = new CacPaymentRequestMo();
            cacPaymentRequestMo.initParam(pageParam);
            cacPaymentRequestMo.actionType = 1;
            submitCacRequest(cacPaymentRequestMo);
        }
    }

    /**
     * Once the view content exists, the view is initialised with the current paymentState before
     * ordering data starts loading.
     */
    @Override
    public void onViewContentInited() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{this});
            return;
        }
        super.onViewContentInited();
        if (isViewAttached()) {
            ((IOrderingNewView) getView()).initView(paymentState);
            loadOrderingData();
        }
    }

    /**
     * Returns null until pageParam is set.
     */
    public String getLockSeatApplyKey() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "116")) {
            return (String) surgeon.surgeon$dispatch("116", new Object[]{this});
        }
        OrderingPageParam orderingPageParam = pageParam;
        if (orderingPageParam != null) {
            return orderingPageParam.lockSeatApplyKey;
        }
        return null;
    }

    /**
     * Applies a solution already in hand without a consult request, with the same state updates as
     * a successful consult. paymentState, its cacPaymentRequestMo and pageParam must all be set
     * before this is called.
     */
    public void applyPaymentSolution(PaymentSolutionCacVO paymentSolutionCacVO, String bankActivityId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "115")) {
            surgeon.surgeon$dispatch("115", new Object[]{this, paymentSolutionCacVO, bankActivityId});
            return;
        }
        OrderingPaymentState orderingPaymentState = paymentState;
        orderingPaymentState.paymentSolutionCacVO = paymentSolutionCacVO;
        orderingPaymentState.cacPaymentRequestMo.updateParam(paymentSolutionCacVO);
        paymentState.cacPaymentRequestMo.updateBankActivityId(bankActivityId);
        paymentState.orderingResultAndPayment = null;
        pageParam.updateParam(paymentSolutionCacVO);
        // cancelOrderId is cleared only when the view is attached, unlike the state updates above.
        if (isViewAttached()) {
            pageParam.cancelOrderId = null;
            ((IOrderingNewView) getView()).calculateItem(paymentState, calculateFlag);
        }
    }

    /**
     * Returns the locked seat count from the current solution, or 0 when the solution, its
     * seatLocked or its seatCount is missing.
     */
    public int getSeatCount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "50")) {
            return (Integer) surgeon.surgeon$dispatch("50", new Object[]{this});
        }
        OrderingPaymentState orderingPaymentState = paymentState;
        if (orderingPaymentState != null) {
            PaymentSolutionCacVO paymentSolutionCacVO = orderingPaymentState.paymentSolutionCacVO;
            if (paymentSolutionCacVO != null) {
                SeatLocked69Mo seatLocked = paymentSolutionCacVO.seatLocked;
                if (seatLocked != null) {
                    Integer seatCount = seatLocked.seatCount;
                    if (seatCount != null) {
                        return seatCount;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Same consult flow as requestPaymentSolution, with three differences: no messageList dialogs
     * after success, no error callback, and fewer special error codes. It still shows a progress
     * dialog while loading.
     */
    public void requestPaymentSolutionSilently(final CacPaymentRequestMo paymentRequestMo,
            final OnAfterCacShowContent onAfterCacShowContent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "114")) {
            surgeon.surgeon$dispatch("114", new Object[]{this, paymentRequestMo, onAfterCacShowContent});
            return;
        }
        AsyncLoader<PaymentSolutionCacVO> loader = paymentSolutionLoader;
        // a consult request is still running
        if (loader != null && loader.isLoading()) {
            return;
        }
        if (!isViewAttached()) {
            return;
        }
        // The caller's request object is changed in place before every silent request.
        // paymentRequestMo must be non-null here; unlike requestPaymentSolution there is no null
        // check.
        paymentRequestMo.preSaleProcedure = 0;
        (paymentSolutionLoader = new AsyncLoader<PaymentSolutionCacVO>(((IOrderingNewView) getView()).getActivity()) {
            private static transient ISurgeon $surgeonFlag;

            @Override
            protected void onDataLoaded(boolean result, PaymentSolutionCacVO paymentSolutionCacVO) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "3")) {
                    surgeon1.surgeon$dispatch("3", new Object[]{this, result, paymentSolutionCacVO});
                } else {
                    super.onDataLoaded(result, paymentSolutionCacVO);
                    OrderingNewPresenter.getPaymentState(OrderingNewPresenter.this).paymentSolutionCacVO = paymentSolutionCacVO;
                    OrderingNewPresenter.getPaymentState(OrderingNewPresenter.this).cacPaymentRequestMo.updateParam(paymentSolutionCacVO);
                    OrderingNewPresenter.getPaymentState(OrderingNewPresenter.this).cacPaymentRequestMo
                            .updateBankActivityId(paymentRequestMo.bankActivityId);
                    OrderingNewPresenter.getPaymentState(OrderingNewPresenter.this).orderingResultAndPayment = null;
                    OrderingNewPresenter.getPageParam(OrderingNewPresenter.this).updateParam(paymentSolutionCacVO);
                    // Unlike requestPaymentSolution, this ends after onAfterCacShowContent and
                    // shows no messageList dialogs.
                    if (OrderingNewPresenter.this.isViewAttached()) {
                        ((IOrderingNewView) OrderingNewPresenter.this.getView()).dismissProgressDialog();
                        OrderingNewPresenter.getPageParam(OrderingNewPresenter.this).cancelOrderId = null;
                        ((IOrderingNewView) OrderingNewPresenter.this.getView())
                                .calculateItem(OrderingNewPresenter.getPaymentState(OrderingNewPresenter.this),
                                OrderingNewPresenter.getRequestSeq(OrderingNewPresenter.this));
                        if (onAfterCacShowContent != null) {
                            try {
                                onAfterCacShowContent.onDoingsth();
                            } catch (Exception e) {
                                Logger4.d("OnAfterCacShowContent", e);
                            }
                        }
                    }
                }
            }

            @Override
            protected void onError(boolean result, int errorType, int errorCode, String msg) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "4")) {
                    surgeon1.surgeon$dispatch("4", new Object[]{this, result, errorType, errorCode, msg});
                    return;
                }
                // With the view detached nothing is shown. No error callback exists in this
                // variant.
                if (OrderingNewPresenter.this.isViewAttached()) {
                    ((IOrderingNewView) OrderingNewPresenter.this.getView()).dismissProgressDialog();
                    if (OrderingNewPresenter.getPaymentState(OrderingNewPresenter.this).cacPaymentRequestMo != null) {
                        OrderingNewPresenter.getPaymentState(OrderingNewPresenter.this).cacPaymentRequestMo.updateUseSaleCouponFlag();
                    }
                    if (errorType == BizResponseType.NET_WORK_ERROR.getCode()) {
                        ((IOrderingNewView) OrderingNewPresenter.this.getView())
                                .toastResourceId(R.string.movie_network_error);
                    } else if (errorCode == 200004) {
                        OrderingNewPresenter.showSolutionError(OrderingNewPresenter.this, msg);
                    } else if (errorCode != 200005 && errorCode != 200006) {
                        // Codes 200012 and 44444 get no special handling here and end in the
                        // generic toast, as does 65536 with an empty msg.
                        if (errorCode == 55046) {
                            // requests too frequent: hold a progress dialog for a moment after the alert
                            ((IOrderingNewView) OrderingNewPresenter.this.getView())
                                    .onOrderUTButtonClick("PaySolutionFastFailed");
                            ((IOrderingNewView) OrderingNewPresenter.this.getView())
                                    .alert("", "操作过于频繁，请稍后再试。", "我知道了", new DialogInterface.OnClickListener() {
                                private static transient ISurgeon $surgeonFlag;

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ISurgeon surgeon2 = $surgeonFlag;
                                    if (InstrumentAPI.support(surgeon2, "1")) {
                                        surgeon2.surgeon$dispatch("1", new Object[]{this, dialog, which});
                                        return;
                                    }
                                    if (OrderingNewPresenter.this.isViewAttached()) {
                                        ((IOrderingNewView) OrderingNewPresenter.this.getView()).showProgressDialog("");
                                    }
                                    // Same 2000 ms hold as in requestPaymentSolution. The delayed
                                    // dismiss checks attachment again.
                                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                        private static transient ISurgeon $surgeonFlag;

                                        @Override
                                        public void run() {
                                            ISurgeon surgeon = $surgeonFlag;
                                            if (InstrumentAPI.support(surgeon, "1")) {
                                                surgeon.surgeon$dispatch("1", new Object[]{this});
                                                return;
                                            }
                                            if (OrderingNewPresenter.this.isViewAttached()) {
                                                ((IOrderingNewView) OrderingNewPresenter.this.getView())
                                                        .dismissProgressDialog();
                                            }
                                        }
                                    }, 2000L);
                                }
                            });
                        } else if (errorCode == 65536 && !TextUtils.isEmpty(msg)) {
                            ((IOrderingNewView) OrderingNewPresenter.this.getView())
                                    .alert("", msg, "我知道了", null);
                        } else if (errorCode == 56301) {
                            ((IOrderingNewView) OrderingNewPresenter.this.getView())
                                    .alert("", msg, "我知道了", new DialogInterface.OnClickListener() {
                                private static transient ISurgeon $surgeonFlag;

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ISurgeon surgeon = $surgeonFlag;
                                    if (InstrumentAPI.support(surgeon, "1")) {
                                        surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                                        return;
                                    }
                                    if (OrderingNewPresenter.this.isViewAttached()) {
                                        ((IOrderingNewView) OrderingNewPresenter.this.getView()).backPressed();
                                    }
                                }
                            }, null, null);
                        } else {
                            ((IOrderingNewView) OrderingNewPresenter.this.getView())
                                    .toast("系统开小差了，请重试");
                        }
                    } else {
                        // the order can't go on: leave the page once the alert is confirmed
                        ((IOrderingNewView) OrderingNewPresenter.this.getView())
                                .alert("", msg, "我知道了", new DialogInterface.OnClickListener() {
                            private static transient ISurgeon $surgeonFlag;

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "1")) {
                                    surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                                    return;
                                }
                                if (OrderingNewPresenter.this.isViewAttached()) {
                                    ((IOrderingNewView) OrderingNewPresenter.this.getView()).backPressed();
                                }
                            }
                        });
                    }
                }
            }

            @Override
            protected void fetchData() {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "2")) {
                    surgeon1.surgeon$dispatch("2", new Object[]{this});
                    return;
                }
                // Same preparation and send as in requestPaymentSolution, with this loader
                // receiving the result.
                OrderingNewPresenter.prepareCacRequest(OrderingNewPresenter.this, paymentRequestMo);
                OrderingNewPresenter.getOrderExtService(OrderingNewPresenter.this)
                        .consultPaymentSolution69(OrderingNewPresenter.this.hashCode(), paymentRequestMo, this);
            }

            @Override
            public void onPreExecute() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                super.onPreExecute();
                if (OrderingNewPresenter.this.isViewAttached()) {
                    ((IOrderingNewView) OrderingNewPresenter.this.getView()).showProgressDialog("");
                }
            }
        }).setShowProgress(true);
        paymentSolutionLoader.execute();
    }
}
