package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;
import com.taobao.movie.android.integration.mcard.model.CardTypePrice;
import com.taobao.movie.android.integration.order.model.CacPaymentRequestMo;
import com.taobao.movie.android.integration.order.model.MCardItemVO;
import com.taobao.movie.android.integration.order.model.OrderingPageParam;
import com.taobao.movie.android.integration.order.model.OrderingPaymentState;
import com.taobao.movie.android.integration.order.model.OrderingPromotionItemVO;
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO;
import com.taobao.movie.android.integration.order.model.OrderingSection;
import com.taobao.movie.android.integration.order.model.PaymentSolutionCacVO;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.movie.android.integration.product.model.ProductBizType;
import com.taobao.movie.android.integration.product.service.ProductExtService;
import com.taobao.movie.android.trade.R;
import java.util.List;
import unnamed.CollectionUtils6;
import unnamed.LocalBroadcastHelper;
import unnamed.RegionInfoProxy;
import unnamed.RequestCallback;

public class OrderingNewPresenter extends AbstractLceePresenter implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    private OrderExtService orderExtService;
    private ProductExtService productExtService;
    private OrderingPageParam pageParam;
    private OrderingPaymentState paymentState;
    /**
     * Passed unchanged to the view's calculateItem on every solution update.
     */
    private int calculateFlag = 0;
    public boolean needRefresh = false;
    private boolean autoRefresh = true;
    private boolean ignoreBack = false;

    /**
     * Applies a new payment solution and then decides which single alert, if any, to show. A null
     * cac is still stored. The alert checks after that run only when a view is attached and the
     * solution is not null.
     */
    public void updatePaymentSolution(boolean showError, PaymentSolutionCacVO cac) {
        ISurgeon surgeon = $surgeonFlag;
        // When the instrumentation hook supports this method id, the call is handed to it and the
        // body below does not run. The same pattern opens every method here.
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, showError, cac});
            return;
        }
        // The new solution is written to the state, the request model and the page param before
        // the view recalculates, so calculateItem sees consistent data.
        this.paymentState.paymentSolutionCacVO = cac;
        this.paymentState.cacPaymentRequestMo.updateParam(cac);
        this.pageParam.updateParam(cac);
        if (isViewAttached()) {
            ((IOrderingNewView) getView()).calculateItem(this.paymentState, this.calculateFlag);
        }
        // cancelOrderId is cleared on every solution update, whether or not a view is attached.
        this.pageParam.cancelOrderId = null;
        if (isViewAttached() && this.paymentState.paymentSolutionCacVO != null) {
            // The voucher check runs before the bizCode and price checks, so a shortfall of
            // vouchers takes priority over every other alert.
            if (this.pageParam.scheduleMo != null && this.pageParam.scheduleMo.isYuLeBao()) {
                // not enough exchange vouchers for the locked seats: send the user back to choose seats again
                int preSaleCount = 0;
                OrderingPromotionItemVO item = this.paymentState.paymentSolutionCacVO.getItem(OrderingSection.SectionCode.SECTION_PROMOTION.code, OrderingPromotionModuleVO.ModuleCode.MODULE_PRESALE.code, OrderingPromotionItemVO.ItemCode.ITEM_PRESALE.code);
                if (!(item == null || item.preSaleItem == null || CollectionUtils6.isEmpty(item.preSaleItem.preSaleList))) {
                    preSaleCount = item.preSaleItem.preSaleList.size();
                }
                // The check runs only when a seat lock exists. For example, 2 locked seats and 1
                // presale voucher show the alert, while 2 seats and 2 vouchers pass. Returning
                // here skips all the later checks.
                if (!(this.pageParam.seatLockedMo == null || preSaleCount >= this.pageParam.seatLockedMo.seatCount)) {
                    ((IOrderingNewView) getView()).alert("", "兑换券不足，请重新选座", "我知道了", new DialogInterface.OnClickListener() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "1")) {
                                surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                                return;
                            }
                            if (OrderingNewPresenter.this.isViewAttached()) {
                                // This is set before backPressed, so anything that reads
                                // needRefresh after leaving the page sees true.
                                OrderingNewPresenter.this.needRefresh = true;
                                ((IOrderingNewView) OrderingNewPresenter.this.getView()).backPressed();
                            }
                        }
                    });
                    return;
                }
            }
            // For this bizCode the user sees only a notice about activity and/or member-card
            // privileges. If neither hasActivity nor useMcard is set, the text is empty and
            // nothing is shown. This branch never reaches dismissProgressDialog or showDialogs.
            if (this.paymentState.paymentSolutionCacVO.bizCode != null && this.paymentState.paymentSolutionCacVO.bizCode.intValue() == 200003) {
                StringBuilder msgPriviWillChanged = new StringBuilder();
                if (this.pageParam.hasActivity) {
                    msgPriviWillChanged.append(((IOrderingNewView) getView()).getActivity().getString(R.string.ordering_payment_error_activity));
                }
                if (this.pageParam.useMcard) {
                    msgPriviWillChanged.append(((IOrderingNewView) getView()).getActivity().getString(R.string.ordering_payment_error_mcard));
                }
                String msgPrivi = msgPriviWillChanged.toString();
                if (!TextUtils.isEmpty(msgPrivi)) {
                    ((IOrderingNewView) getView()).alert(null, msgPrivi, ((IOrderingNewView) getView()).getActivity().getString(R.string.ordering_payment_error_btn2), new DialogInterface.OnClickListener() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "1")) {
                                surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                                return;
                            }
                            // Confirming rebuilds the payment request from the current state with
                            // actionType 7 and asks for a new solution. The other button has no
                            // listener.
                            CacPaymentRequestMo request = OrderingNewPresenter.this.buildPaymentRequest();
                            request.actionType = 7;
                            OrderingNewPresenter.this.requestPaymentSolution(request);
                        }
                    }, ((IOrderingNewView) getView()).getActivity().getString(R.string.ordering_payment_error_btn1), null);
                }
            } else {
                // Price-rise check. It applies only when the earlier seat total is known and not
                // negative, and the new displayed total is strictly higher. For example, a
                // seatTotalPrice of 3500 with a displayTotalSeatPrice of 3800 enters this block,
                // while 3800 against 3800 does not.
                if (!(this.pageParam.seatTotalPrice == null || this.pageParam.seatTotalPrice.intValue() < 0 || this.paymentState.paymentSolutionCacVO.displayTotalSeatPrice == null || this.paymentState.paymentSolutionCacVO.displayTotalSeatPrice.intValue() <= this.pageParam.seatTotalPrice.intValue())) {
                    // When the charge card item is in use (useFlag == 1), the price-rise alerts
                    // are skipped and control falls through to dismissing the progress dialog.
                    if (this.paymentState.paymentSolutionCacVO.chargeCardItem == null || this.paymentState.paymentSolutionCacVO.chargeCardItem.useFlag == null || this.paymentState.paymentSolutionCacVO.chargeCardItem.useFlag.intValue() != 1) {
                        // A non-empty nonlocalTip message takes the place of the generic
                        // price-changed alert. Each return in this block skips
                        // dismissProgressDialog and the one-shot showDialogs below.
                        if (this.paymentState.paymentSolutionCacVO.nonlocalTip == null || TextUtils.isEmpty(this.paymentState.paymentSolutionCacVO.nonlocalTip.message)) {
                            // With presale codes present, the price rise is accepted silently. The
                            // method still returns early, so the progress dialog is left as it is.
                            if (TextUtils.isEmpty(this.pageParam.preSaleCodes)) {
                                ((IOrderingNewView) getView()).alert(null, ((IOrderingNewView) getView()).getActivity().getString(R.string.ordering_price_dialog_msg), ((IOrderingNewView) getView()).getActivity().getString(R.string.known), null);
                                ((IOrderingNewView) getView()).onOrderUTButtonClick("OrderConfirm_Alert-PriceChanging");
                                return;
                            }
                            return;
                        }
                        ((IOrderingNewView) getView()).alert(null, this.paymentState.paymentSolutionCacVO.nonlocalTip.message, ((IOrderingNewView) getView()).getActivity().getString(R.string.known), null);
                        return;
                    }
                }
                ((IOrderingNewView) getView()).dismissProgressDialog();
                // This is one-shot. The server messageList is shown only for the first solution
                // that gets this far, and later updates skip it.
                if (this.autoRefresh) {
                    this.autoRefresh = false;
                    ((IOrderingNewView) getView()).showDialogs(cac.messageList);
                }
            }
        }
    }

    public void closeUnpayOrder2(String orderId, MtopResultListener<Boolean> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "117")) {
            surgeon.surgeon$dispatch("117", new Object[]{this, orderId, listener});
            return;
        }
        // Closes the order through the service and reports straight to the caller's listener. No
        // dialogs or progress are shown here.
        this.orderExtService.closeUnpayOrder(hashCode(), orderId, false, listener);
    }

    public void payWithMCard(String orderId, CardTypePrice mcardTemp, int payFormType, int mcardFlag, int orderType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "100")) {
            surgeon.surgeon$dispatch("100", new Object[]{this, orderId, mcardTemp, payFormType, mcardFlag, orderType});
            return;
        }
        // Without a member card item or a tradePrice the method does nothing and gives no
        // callback.
        if (getMCardItem() != null && getMCardItem().getMCard() != null && mcardTemp != null && mcardTemp.tradePrice != null) {
            String cityCode = RegionInfoProxy.INSTANCE.getCityCode();
            // An empty cinemaId is sent as null rather than as an empty string.
            String cinemaCode = !TextUtils.isEmpty(this.pageParam.cinemaId) ? this.pageParam.cinemaId : null;
            // When payFormType and mcardFlag are both 1, activityId and coupon are dropped from
            // the order.
            String activityId = payFormType == 1 && mcardFlag == 1 ? null : mcardTemp.activityId;
            String coupon = payFormType == 1 && mcardFlag == 1 ? null : mcardTemp.coupon;
            Integer realPayAmount;
            // In that same case the amount comes from the charge card's realPayAmount when a
            // charge card item exists. Otherwise tradePrice is used, for example 2990 when no
            // charge card item is present.
            if (payFormType == 1 && mcardFlag == 1 && mcardTemp.chargeCardItem != null) {
                realPayAmount = mcardTemp.chargeCardItem.realPayAmount;
            } else {
                realPayAmount = mcardTemp.tradePrice;
            }
            // hashCode() tags the request with this presenter instance. McardPayCallback receives
            // payFormType so it can tell the payment forms apart.
            this.orderExtService.createMCardOrder(hashCode(), getMCardItem().getMCard().mcardId, getMCardItem().getMCard().extMcardId, mcardTemp.extCardId, payFormType, orderId, getMCardItem().getMCard().partnerCode, realPayAmount, mcardTemp.price, cityCode, activityId, cinemaCode, "Page_MVOrderPay", coupon, mcardTemp.cardTypeCode, mcardFlag, orderType, new McardPayCallback(payFormType));
        }
    }

    protected void showUnpaySizeMoreDialog() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "95")) {
            surgeon.surgeon$dispatch("95", new Object[]{this});
        } else if (isViewAttached()) {
            ((IOrderingNewView) getView()).alert(null, ((IOrderingNewView) getView()).getActivity().getString(R.string.ordering_tips_unpaysize_more), ((IOrderingNewView) getView()).getActivity().getString(R.string.ordering_tips_unpaysize_more_btn1), null, ((IOrderingNewView) getView()).getActivity().getString(R.string.ordering_tips_unpaysize_more_btn2), new DialogInterface.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                        return;
                    }
                    if (OrderingNewPresenter.this.isViewAttached()) {
                        ((IOrderingNewView) OrderingNewPresenter.this.getView()).gotoOrderList();
                    }
                }
            });
        }
    }

    protected void showUnpaySizeOneDialog(final String orderId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "96")) {
            surgeon.surgeon$dispatch("96", new Object[]{this, orderId});
        } else if (isViewAttached()) {
            ((IOrderingNewView) getView()).alert(null, ((IOrderingNewView) getView()).getActivity().getString(R.string.ordering_tips_unpaysize_one), ((IOrderingNewView) getView()).getActivity().getString(R.string.ordering_tips_unpaysize_one_btn1), new DialogInterface.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                        return;
                    }
                    // The first button closes the single unpaid order. Progress, toast and refresh
                    // all go through the callback below.
                    OrderingNewPresenter.getOrderExtService(OrderingNewPresenter.this).closeUnpayOrder(OrderingNewPresenter.this.hashCode(), orderId, false, new RequestCallback<Boolean>() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onPreExecute() {
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "1")) {
                                surgeon.surgeon$dispatch("1", new Object[]{this});
                            } else if (OrderingNewPresenter.this.isViewAttached()) {
                                ((IOrderingNewView) OrderingNewPresenter.this.getView()).showProgressDialog(((IOrderingNewView) OrderingNewPresenter.this.getView()).getActivity().getString(R.string.ordering_doing_tips));
                            }
                        }

                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "2")) {
                                surgeon.surgeon$dispatch("2", new Object[]{this, aBoolean});
                            } else if (OrderingNewPresenter.this.isViewAttached()) {
                                ((IOrderingNewView) OrderingNewPresenter.this.getView()).dismissProgressDialog();
                                ((IOrderingNewView) OrderingNewPresenter.this.getView()).toast(((IOrderingNewView) OrderingNewPresenter.this.getView()).getActivity().getString(R.string.ordering_tips_unpaysize_one_btn1_result_success));
                                ((IOrderingNewView) OrderingNewPresenter.this.getView()).refreshPaymentToolView(7);
                                LocalBroadcastHelper.sendRefreshBroadcast();
                            }
                        }

                        @Override
                        public void onFail(int errCode, int subCode, String msg) {
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "3")) {
                                surgeon.surgeon$dispatch("3", new Object[]{this, errCode, subCode, msg});
                            } else if (OrderingNewPresenter.this.isViewAttached()) {
                                ((IOrderingNewView) OrderingNewPresenter.this.getView()).dismissProgressDialog();
                                ((IOrderingNewView) OrderingNewPresenter.this.getView()).toast(((IOrderingNewView) OrderingNewPresenter.this.getView()).getActivity().getString(R.string.ordering_tips_unpaysize_one_btn1_result_fail));
                            }
                        }
                    });
                }
            }, ((IOrderingNewView) getView()).getActivity().getString(R.string.ordering_tips_unpaysize_one_btn2), new DialogInterface.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                        return;
                    }
                    if (OrderingNewPresenter.this.isViewAttached()) {
                        ((IOrderingNewView) OrderingNewPresenter.this.getView()).gotoOrderDetail(orderId, true);
                    }
                }
            });
        }
    }

    public void handlePayResult(Intent data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "70")) {
            surgeon.surgeon$dispatch("70", new Object[]{this, data});
        } else if (isViewAttached() && this.paymentState.orderingResultAndPayment != null && this.paymentState.orderingResultAndPayment.orderResponseMo != null) {
            // When there is no result intent, the payment outcome is treated as unknown and the
            // order detail is opened.
            if (data == null) {
                ((IOrderingNewView) getView()).onOrderUTButtonClick("Pay_Unknown");
                ((IOrderingNewView) getView()).gotoOrderDetail(this.paymentState.orderingResultAndPayment.orderResponseMo.tbOrderId, false);
                return;
            }
            String status = data.getStringExtra("resultStatus");
            // The code treats "6001" as a cancelled payment and "9000" as a successful one. Both
            // query the ticket detail again, each with its own listener. Any other status is
            // handled as unknown.
            if ("6001".equals(status)) {
                ((IOrderingNewView) getView()).onOrderUTButtonClick("Pay_Cancel");
                this.productExtService.queryTicketDetail(hashCode(), true, ProductBizType.SEAT.bizType, this.paymentState.orderingResultAndPayment.orderResponseMo.tbOrderId, "", null, null, "3", new PayCancelCheckListener());
            } else if ("9000".equals(status)) {
                ((IOrderingNewView) getView()).onOrderUTButtonClick("Pay_Success");
                this.productExtService.queryTicketDetail(hashCode(), true, ProductBizType.SEAT.bizType, this.paymentState.orderingResultAndPayment.orderResponseMo.tbOrderId, "", null, null, "3", new OrderingStatusListener(false, null));
            } else {
                ((IOrderingNewView) getView()).onOrderUTButtonClick("Pay_Unknown");
                ((IOrderingNewView) getView()).gotoOrderDetail(this.paymentState.orderingResultAndPayment.orderResponseMo.tbOrderId, false);
            }
        }
    }

    public void checkAndPay() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "66")) {
            surgeon.surgeon$dispatch("66", new Object[]{this});
        } else if (isViewAttached()) {
            // A phone number is required before anything else. The user is sent to change the
            // phone and payment does not start.
            if (TextUtils.isEmpty(getUserPhone())) {
                ((IOrderingNewView) getView()).alert("", "下单前请填写手机号", "填写手机号", new DialogInterface.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                            return;
                        }
                        if (OrderingNewPresenter.this.isViewAttached()) {
                            ((IOrderingNewView) OrderingNewPresenter.this.getView()).callChangePhone(4);
                        }
                    }
                }, "取消", null);
                return;
            }
            MCardItemVO vo = getMCardItem();
            // Payment starts directly unless the member card carries a notice. In that case it
            // continues only after the notice is confirmed.
            if (vo == null || vo.mCard == null || TextUtils.isEmpty(vo.mCard.notice)) {
                startPay();
            } else {
                ((IOrderingNewView) getView()).alert("", vo.mCard.notice, "继续付款", new DialogInterface.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                            return;
                        }
                        OrderingNewPresenter.proceedToPay(OrderingNewPresenter.this);
                    }
                }, "确定", null);
            }
        }
    }

    public boolean hasSavedActivityOrder() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "55")) {
            return ((Boolean) surgeon.surgeon$dispatch("55", new Object[]{this})).booleanValue();
        }
        // Null-safe along the whole chain. The result is true only when the saved order request
        // has non-empty activityIds.
        return (this.paymentState == null || this.paymentState.orderingResultAndPayment == null || this.paymentState.orderingResultAndPayment.savedOrderRequest == null || TextUtils.isEmpty(this.paymentState.orderingResultAndPayment.savedOrderRequest.activityIds)) ? false : true;
    }

    public boolean isAreaSchedule() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            return ((Boolean) surgeon.surgeon$dispatch("18", new Object[]{this})).booleanValue();
        }
        // Returns false until a payment solution with a schedule has been received.
        if (this.paymentState != null && this.paymentState.paymentSolutionCacVO != null && this.paymentState.paymentSolutionCacVO.schedule != null) {
            return this.paymentState.paymentSolutionCacVO.schedule.isAreaSchedule();
        }
        return false;
    }

    public List<PaymentSolutionCacVO.ActionTipMessage> getActionTipMessages() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "24")) {
            return (List) surgeon.surgeon$dispatch("24", new Object[]{this});
        } else if (this.paymentState == null || this.paymentState.paymentSolutionCacVO == null) {
            return null;
        } else {
            return this.paymentState.paymentSolutionCacVO.actionMessageList;
        }
    }

    public boolean isIgnoreBack() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "113")) {
            return ((Boolean) surgeon.surgeon$dispatch("113", new Object[]{this})).booleanValue();
        }
        return this.ignoreBack;
    }
}
