package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;
import android.os.Handler;
import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;
import com.taobao.movie.android.integration.order.model.OrderResponseMo;
import com.taobao.movie.android.integration.order.model.OrderingResultAndPayment;
import com.taobao.movie.android.integration.order.model.PaymentSolutionCacVO;
import com.taobao.movie.android.integration.order.model.UnpayOrderMo;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.trade.R;
import java.util.List;
import unnamed.AsyncLoader;
import unnamed.LogUtil;
import unnamed.RequestCallback;
import unnamed.ResponseHandler;

public class OrderingNewPresenter extends AbstractLceePresenter implements DialogInterface.OnClickListener {

    private int calculateFlag = 0;
    private boolean ignoreBack = false;
    private AbstractLceePresenter<IOrderingNewView>.RequestTask<PaymentSolutionCacVO> cacRequestTask;
    private AsyncLoader<PaymentSolutionCacVO> paymentSolutionLoader;

    public interface OnAfterCacShowContent {
        public void onDoingsth();
    }

    public interface OnAfterCacError {
        public void onDoingsthError();
    }

    /**
     * Handles the result of placing an order. It records the success time and keeps the retry
     * state for failures that follow.
     */
    public class OrderingResultListener extends RequestCallback {
        private long lastSuccessTime = 0;
        private boolean retrying = false;

        protected OrderingResultListener() {
        }

        @Override
        public void onPreExecute() {
            // The progress dialog is shown on the first attempt only, not while a retry is
            // pending.
            if (!retrying && isViewAttached()) {
                ((IOrderingNewView) getView()).showProgressDialog(((IOrderingNewView) getView()).getActivity().getString(R.string.ordering_doing_tips));
            }
        }

        @Override
        public void onSuccess(Object result1) {
            OrderResponseMo result = (OrderResponseMo) result1;
            if (null != result) {
                if (isViewAttached()) {
                    ((IOrderingNewView) getView()).onOrderUTButtonClick("Ordering_Success");
                    // The time of this success starts the 10 s window that onFail checks.
                    lastSuccessTime = System.currentTimeMillis();
                    retrying = false;
                    ((IOrderingNewView) getView()).dismissProgressDialog();
                    getPaymentState(OrderingNewPresenter.this).orderingResultAndPayment = new OrderingResultAndPayment();
                    getPaymentState(OrderingNewPresenter.this).orderingResultAndPayment.orderResponseMo = result;
                    // The request that produced this order is kept with its response.
                    getPaymentState(OrderingNewPresenter.this).orderingResultAndPayment.savedOrderRequest = getPaymentState(OrderingNewPresenter.this).newOrderRequest;
                    // The new order id becomes the cancel target both in the page parameters and
                    // in the pending cashier payment request.
                    getPageParam(OrderingNewPresenter.this).cancelOrderId = getPaymentState(OrderingNewPresenter.this).orderingResultAndPayment.orderResponseMo.tbOrderId;
                    getPaymentState(OrderingNewPresenter.this).cacPaymentRequestMo.cancelOrderId = getPaymentState(OrderingNewPresenter.this).orderingResultAndPayment.orderResponseMo.tbOrderId;
                    if (result != null && result.seatOrderCheck != null) {
                        ((IOrderingNewView) getView()).onOrderUTButtonClick("Ordering_Check");
                        List<UnpayOrderMo> unpayOrders = result.seatOrderCheck.unPayOrders;
                        // Only exactly one unpaid order opens the dialog for that order id. A null
                        // list, an empty list or several orders all open the other dialog.
                        if (unpayOrders != null && unpayOrders.size() == 1) {
                            OrderingNewPresenter.this.showUnpaySizeOneDialog(result.seatOrderCheck.unPayOrders.get(0).tbOrderId);
                        } else {
                            OrderingNewPresenter.this.showUnpaySizeMoreDialog();
                        }
                        // The result is cleared after the seat check, so the status and pay-cancel
                        // listeners skip their order-specific handling until a new order succeeds.
                        getPaymentState(OrderingNewPresenter.this).orderingResultAndPayment = null;

                    } else {
                        onOrderingSuccess(OrderingNewPresenter.this);
                    }
                }
            }
        }

        @Override
        public void onFail(int bizErrorCode, int requestType, String msg) {
            boolean needRetry = false;
            LogUtil.log("needRetry", bizErrorCode + "_" + requestType + "_" + msg);
            // A value of 0 means no order has succeeded on this listener yet, so the time window
            // below never applies.
            if (lastSuccessTime != 0) {
                long wait = System.currentTimeMillis() - lastSuccessTime;
                if (wait <= 10000) {
                    // error 55046 within 10s of the last successful order is retried, at least 7s after that order
                    if (requestType == 55046) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, wait < 7000 ? (7000 - wait) : 0);
                        needRetry = true;
                    }
                }
            }
            // Setting retrying to true stops onPreExecute from showing another progress dialog.
            // Any other failure clears it, so the next attempt shows the dialog again.
            this.retrying = needRetry;
            if (needRetry) {
                // On this path the progress dialog stays open and handleOrderingFail is not
                // called, so the failure is never shown to the user.
                return;
            }

            if (isViewAttached()) {
                ((IOrderingNewView) getView()).dismissProgressDialog();
                handleOrderingFail(OrderingNewPresenter.this, bizErrorCode, requestType, msg);
            }
        }

    }

    /**
     * Handles the order-status query that runs after an order is placed. showDetail is passed
     * through to the view.
     */
    public class OrderingStatusListener extends RequestCallback {
        private final boolean showDetail;

        OrderingStatusListener(boolean showDetail, ResponseHandler responseHandler) {
            this.showDetail = showDetail;
        }

        @Override
        public void onPreExecute() {
            if (isViewAttached()) {
                ((IOrderingNewView) getView()).showProgressDialog("");
            }
        }

        @Override
        public void onSuccess(Object result1) {
            TicketDetailMo result = (TicketDetailMo) result1;
            if (isViewAttached()) {
                ((IOrderingNewView) getView()).dismissProgressDialog();
                // After the dialog is dismissed, nothing is handled unless an order response is
                // still held.
                if(getPaymentState(OrderingNewPresenter.this).orderingResultAndPayment != null && getPaymentState(OrderingNewPresenter.this).orderingResultAndPayment.orderResponseMo != null) {
                    ((IOrderingNewView) getView()).handleOrderingStatus(result, getPaymentState(OrderingNewPresenter.this).orderingResultAndPayment.orderResponseMo.tbOrderId, this.showDetail);
                }

            }
        }

        @Override
        public void onFail(int bizErrorCode, int requestType, String msg) {
            if (isViewAttached()) {
                ((IOrderingNewView) getView()).dismissProgressDialog();
                ((IOrderingNewView) getView()).onOrderUTButtonClick("Ordering_Status_Fail");
                // If the status query fails while an order is held, the user goes to that order's
                // detail page instead.
                if(getPaymentState(OrderingNewPresenter.this).orderingResultAndPayment != null && getPaymentState(OrderingNewPresenter.this).orderingResultAndPayment.orderResponseMo != null) {
                    ((IOrderingNewView) getView()).gotoOrderDetail(getPaymentState(OrderingNewPresenter.this).orderingResultAndPayment.orderResponseMo.tbOrderId, false);
                }
            }
        }
    }

    /**
     * Handles the status query made when a payment is cancelled.
     */
    public class PayCancelCheckListener extends RequestCallback {
        protected PayCancelCheckListener() {
        }

        @Override
        public void onFail(int bizErrorCode, int requestType, String msg) {
            if (isViewAttached()) {
                ((IOrderingNewView) getView()).dismissProgressDialog();
                ((IOrderingNewView) getView()).onOrderUTButtonClick("Ordering_Status_Fail");
            }
        }

        @Override
        public void onPreExecute() {
            if (isViewAttached()) {
                ((IOrderingNewView) getView()).showProgressDialog("");
            }
        }

        @Override
        public void onSuccess(Object result1) {
            TicketDetailMo result = (TicketDetailMo) result1;

            if (isViewAttached()) {
                ((IOrderingNewView) getView()).dismissProgressDialog();
                ((IOrderingNewView) getView()).onOrderUTButtonClick("Ordering_Status_Result", "fullTicketStatus", result == null || result.fullTicketStatus == null ? "" : result.fullTicketStatus);
                if(getPaymentState(OrderingNewPresenter.this).orderingResultAndPayment != null && getPaymentState(OrderingNewPresenter.this).orderingResultAndPayment.orderResponseMo != null) {
                    ((IOrderingNewView) getView()).handlePayCancelCheck(result, getPaymentState(OrderingNewPresenter.this).orderingResultAndPayment.orderResponseMo.tbOrderId);
                }
            }
        }
    }
}
