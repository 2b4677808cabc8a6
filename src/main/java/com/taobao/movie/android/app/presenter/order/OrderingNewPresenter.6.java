package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;
import com.taobao.movie.android.integration.order.model.BogoItemVO;
import com.taobao.movie.android.integration.order.model.CacPaymentRequestMo;
import com.taobao.movie.android.integration.order.model.CityPassOrderingBannerVO;
import com.taobao.movie.android.integration.order.model.CouponPayTool;
import com.taobao.movie.android.integration.order.model.MCardItemVO;
import com.taobao.movie.android.integration.order.model.OrderingPageParam;
import com.taobao.movie.android.integration.order.model.OrderingPaymentState;
import com.taobao.movie.android.integration.order.model.OrderingPromotionItemVO;
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO;
import com.taobao.movie.android.integration.order.model.OrderingSection;
import com.taobao.movie.android.integration.order.model.ReduceItemVO;
import com.taobao.movie.android.integration.order.model.Sale69Mo;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.movie.android.integration.product.model.ProductBizType;
import com.taobao.movie.android.integration.product.service.ProductExtService;
import java.util.ArrayList;
import java.util.List;

import unnamed.OrderExtServiceImpl;
import unnamed.OrderNotificationHelper;
import unnamed.ProductExtServiceImpl;
import unnamed.RegionInfoProxy;

/**
 * Each method first reads the static $surgeonFlag; when InstrumentAPI.support accepts that
 * method's string key, the call goes to surgeon$dispatch with this and the arguments, and the body
 * below is skipped. Each method uses its own key.
 */
public class OrderingNewPresenter extends AbstractLceePresenter implements DialogInterface.OnClickListener{

    private static transient ISurgeon $surgeonFlag;

    private OrderingPageParam pageParam;

    private OrderingPaymentState paymentState;

    private OrderingCallback orderingCallback;

    private OrderExtService orderExtService;

    private ProductExtService productExtService;

    /**
     * Holds 0, 1 or 2 as set in initParam.
     */
    private int calculateFlag = 0;

    private boolean ignoreBack = false;

    @Override
    public void attachView(MvpView view) {
        IOrderingNewView orderingView = (IOrderingNewView) view;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, orderingView});
            return;
        }
        super.attachView(orderingView);
        orderExtService = new OrderExtServiceImpl();
        productExtService = new ProductExtServiceImpl();
        orderingCallback = new OrderingCallback();
    }

    @Override
    public void initParam(Bundle param) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, param});
            return;
        }
        // paymentState is created before the null check on pageParam, so it exists even when the
        // bundle has no page state.
        paymentState = new OrderingPaymentState();
        pageParam = (OrderingPageParam) param.getSerializable("KEY_SELECT_SEAT_ORDERING_STATE");
        // With no page state, calculateFlag stays 0, ignoreBack stays false and the request model
        // is left uninitialised.
        if (pageParam == null) return;
        // 1: based on an original order, 2: pre-sale codes, 0: normal
        if (!TextUtils.isEmpty(pageParam.oriTbOrderId)) {
            calculateFlag = 1;
        } else if (!TextUtils.isEmpty(pageParam.preSaleCodes)) {
            calculateFlag = 2;
        } else{
            calculateFlag = 0;
        }
        // Copies fromSceneDialog from the page state.
        ignoreBack = pageParam.fromSceneDialog;
        paymentState.cacPaymentRequestMo.initParam(pageParam);
    }

    public ReduceItemVO getBankReduceItem() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "42")) {
            return (ReduceItemVO) surgeon.surgeon$dispatch("42", new Object[]{this});
        }
        // The item is looked up by section, module and item code; null comes back when the state,
        // the solution or the item is missing.
        if (paymentState != null && paymentState.paymentSolutionCacVO != null) {
            OrderingPromotionItemVO item = paymentState.paymentSolutionCacVO.getItem(OrderingSection.SectionCode.SECTION_PROMOTION.code,
                    OrderingPromotionModuleVO.ModuleCode.MODULE_BANKPAY.code,
                    OrderingPromotionItemVO.ItemCode.ITEM_BANK_CARD.code);
            if (item != null) {
                return item.bankReduceItemVO;
            }
        }
        return null;
    }

    public boolean isRefundEndorsePrefix() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "49")) {
            return (Boolean) surgeon.surgeon$dispatch("49", new Object[]{this});
        }
        if (paymentState == null || paymentState.paymentSolutionCacVO == null)
            return false;
        boolean show = false;
        // A missing refund or endorse item counts as false; the result is true when either item
        // reports a prefix.
        if (paymentState.paymentSolutionCacVO.refundItem != null) {
            show = paymentState.paymentSolutionCacVO.refundItem.isPrefix();
        }
        if (paymentState.paymentSolutionCacVO.endorseItem != null) {
            show = show || paymentState.paymentSolutionCacVO.endorseItem.isPrefix();
        }
        return show;
    }

    public BogoItemVO getBogoItem() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "41")) {
            return (BogoItemVO) surgeon.surgeon$dispatch("41", new Object[]{this});
        }
        if (paymentState != null && paymentState.paymentSolutionCacVO != null) {
            // Same lookup as the bank item, under the VIP module and the BOGO item code.
            OrderingPromotionItemVO item = paymentState.paymentSolutionCacVO.getItem(OrderingSection.SectionCode.SECTION_PROMOTION.code,
                    OrderingPromotionModuleVO.ModuleCode.MODULE_VIP.code,
                    OrderingPromotionItemVO.ItemCode.ITEM_BOGO.code);
            if (item != null) {
                return item.bogoItem;
            }
        }
        return null;
    }

    public boolean isActivityFlagUsed(boolean exist) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "109")) {
            return (Boolean) surgeon.surgeon$dispatch("109", new Object[]{this, exist});
        }
        if (paymentState.cacPaymentRequestMo == null)
            return false;
        // exist chooses which flag is checked; only the value 1 counts as used, any other value
        // gives false.
        return exist ? paymentState.cacPaymentRequestMo.useSaleActivityFlag == 1 : paymentState.cacPaymentRequestMo.useActivityFlag == 1;
    }

    public String getCinemaId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "30")) {
            return (String) surgeon.surgeon$dispatch("30", new Object[]{this});
        }
        // An empty string without page state, whereas getOriTbOrderId returns null.
        return pageParam != null ? pageParam.cinemaId : "";
    }

    public boolean isBankActivityUsed() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "111")) {
            return (Boolean) surgeon.surgeon$dispatch("111", new Object[]{this});
        }
        if (paymentState.cacPaymentRequestMo == null)
            return false;
        // Only the value 1 counts as used.
        return paymentState.cacPaymentRequestMo.useBankActivityFlag == 1;
    }

    @Override
    public void detachView(boolean retainInstance) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, retainInstance});
            return;
        }
        super.detachView(retainInstance);
        // Every request in this class is issued with hashCode() as its tag, so cancelling by the
        // same value drops only the calls this presenter started. The null checks cover a detach
        // with no earlier attach, since the services are created only in attachView.
        if (orderExtService != null) orderExtService.cancel(hashCode());
        if (productExtService != null) productExtService.cancel(hashCode());
    }

    public CityPassOrderingBannerVO getCityPassBanner() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            return (CityPassOrderingBannerVO) surgeon.surgeon$dispatch("22", new Object[]{this});
        }
        // null when the state, the solution or the city pass item is missing.
        return paymentState != null && paymentState.paymentSolutionCacVO != null && paymentState.paymentSolutionCacVO.cityPassItem != null ?
                paymentState.paymentSolutionCacVO.cityPassItem.buyCardBanner : null;
    }

    public boolean isSpecialPriceActivityUsed() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "110")) {
            return (Boolean) surgeon.surgeon$dispatch("110", new Object[]{this});
        }
        if (paymentState.cacPaymentRequestMo == null)
            return false;
        // Only the value 1 counts as used.
        return paymentState.cacPaymentRequestMo.useSpecialPriceActivityFlag == 1;
    }

    public String getCouponUseLimitDescription() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "43")) {
            return (String) surgeon.surgeon$dispatch("43", new Object[]{this});
        }
        // An empty string, not null, when there is no coupon item.
        return paymentState != null && paymentState.paymentSolutionCacVO != null && paymentState.paymentSolutionCacVO.couponItem != null ?
                paymentState.paymentSolutionCacVO.couponItem.useLimitDescription : "";
    }

    public boolean isScheduleType10() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "99")) {
            return (Boolean) surgeon.surgeon$dispatch("99", new Object[]{this});
        }
        // scheduleType is a boxed value; comparing it with 10 unboxes it, so the null check must
        // come first to avoid a NullPointerException.
        return paymentState != null && paymentState.paymentSolutionCacVO != null && paymentState.paymentSolutionCacVO.schedule != null
                && paymentState.paymentSolutionCacVO.schedule.scheduleType != null
                && paymentState.paymentSolutionCacVO.schedule.scheduleType == 10;
    }

    public ArrayList<CouponPayTool> getCouponList() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "39")) {
            return (ArrayList<CouponPayTool>) surgeon.surgeon$dispatch("39", new Object[]{this});
        }
        // null, not an empty list, when there is no coupon item.
        return paymentState != null && paymentState.paymentSolutionCacVO != null && paymentState.paymentSolutionCacVO.couponItem != null ?
                paymentState.paymentSolutionCacVO.couponItem.couponList : null;
    }

    public void submitCurrentCacPayment() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this});
            return;
        }
        if (!isViewAttached()) {
            return;
        }
        // Submits the request model held in paymentState, the one seeded from the page state in
        // initParam.
        if (paymentState != null){
            submitCacPayment(paymentState.cacPaymentRequestMo);
        }
    }

    public String getCityCode() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "29")) {
            return (String) surgeon.surgeon$dispatch("29", new Object[]{this});
        }
        // Never returns null; a missing city code becomes an empty string.
        String cityCode = RegionInfoProxy.INSTANCE.getCityCode();
        if (cityCode != null) {
            return cityCode;
        }
        return "";
    }

    public void handleMCardCreate() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "62")) {
            surgeon.surgeon$dispatch("62", new Object[]{this});
            return;
        }
        MCardItemVO mCardItem = getMCardItem();
        // The create page or the unpaid-order cancel is reached when there is no card item, the
        // card is a union card, or a phone number is on record; otherwise the user is first asked,
        // through the alert, to change the phone number.
        if (mCardItem == null || mCardItem.isUnionCard() || !TextUtils.isEmpty(getUserPhone())) {
            // A pending unpaid card order is cancelled instead of opening the create page.
            if (TextUtils.isEmpty(getUnpayMCardOrderId())) {
                if (isViewAttached()){
                    ((IOrderingNewView) getView()).showCardDetailCreate();
                }
            } else {
                cancelUnpayOrder(getUnpayMCardOrderId());
            }
        } else {
            if (isViewAttached()){
                ((IOrderingNewView) getView()).alert("",
                        "\u5f00\u901a\u5f71\u57ce\u5361\u524d\u9700\u8981\u586b\u5199\u624b\u673a\u53f7",
                        "\u586b\u5199\u624b\u673a\u53f7",
                        new DialogInterface.OnClickListener() {
                            private static transient ISurgeon $surgeonFlag;

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "1")) {
                                    surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                                    return;
                                }
                                // The click arrives after the alert was shown, so the view may
                                // have detached in the meantime.
                                if (isViewAttached()){
                                    ((IOrderingNewView) getView()).callChangePhone(3);
                                }
                            }
                        }, "\u53d6\u6d88", null);
            }
        }
    }

    public int getCalculateFlag() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "108")) {
            return (Integer) surgeon.surgeon$dispatch("108", new Object[]{this});
        }
        return calculateFlag;
    }

    public void handleMCardRecharge() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "63")) {
            surgeon.surgeon$dispatch("63", new Object[]{this});
            return;
        }
        // Same rule as card creation: a pending unpaid card order is cancelled first, and the
        // recharge page opens only when none exists.
        if (TextUtils.isEmpty(getUnpayMCardOrderId())) {
            if (isViewAttached()){
                ((IOrderingNewView) getView()).showCardDetailRecharge();
            }
        } else {
            cancelUnpayOrder(getUnpayMCardOrderId());
        }
    }

    public List<Sale69Mo> getSaleList() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            return (List<Sale69Mo>) surgeon.surgeon$dispatch("21", new Object[]{this});
        }
        return paymentState != null && paymentState.paymentSolutionCacVO != null && paymentState.paymentSolutionCacVO.saleItem != null ?
                paymentState.paymentSolutionCacVO.saleItem.saleList : null;
    }

    public void queryMCardOrderInfo(boolean needClearCard) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "104")) {
            surgeon.surgeon$dispatch("104", new Object[]{this, needClearCard});
            return;
        }
        if (getMCardItem() != null && getMCardItem().getMCard() != null) {
            // Clearing the stored unpaid order id happens before the query is sent.
            if (needClearCard && getMCardItem() != null && getMCardItem().getMCard() != null) {
                getMCardItem().getMCard().unpayMCardOrderId = null;
            }

            // The card info is queried only when the page carries a card order id; the clear above
            // still applies without one.
            if (!TextUtils.isEmpty(pageParam.mcardTbOrderId)) {
                orderExtService.getOrderMCardInfo(hashCode(), getMCardItem().getMCard().mcardId, pageParam.mcardTbOrderId, new McardQueryCallback());
            }
        }
    }

    public String getPriceTag() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "36")) {
            return (String) surgeon.surgeon$dispatch("36", new Object[]{this});
        }
        return paymentState != null && paymentState.paymentSolutionCacVO != null && paymentState.paymentSolutionCacVO.priceTag != null ?
                paymentState.paymentSolutionCacVO.priceTag : null;
    }

    public void onPayResult(String status) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "74")) {
            surgeon.surgeon$dispatch("74", new Object[]{this, status});
            return;
        }
        // Every branch below reads orderResponseMo.tbOrderId, so nothing at all happens without a
        // created order or an attached view.
        if (isViewAttached() && paymentState.orderingResultAndPayment != null && paymentState.orderingResultAndPayment.orderResponseMo != null) {
            ((IOrderingNewView) getView()).onOrderUTButtonClick("Pay_Result", "resultStatus", status);
            // equals is called on the literal, so a null status falls through to the
            // unknown-status branch.
            if ("6001".equals(status)) { // Cancel payment
                ((IOrderingNewView) getView()).onOrderUTButtonClick("Pay_Cancel");
                productExtService.queryTicketDetail(hashCode(), true, ProductBizType.SEAT.bizType, paymentState.orderingResultAndPayment.orderResponseMo.tbOrderId, "", null, null, "3", new PayCancelCheckListener());
            } else if ("9000".equals(status) || "NO_PAY_SUCCESS".equals(status)) { // payment successful
                ((IOrderingNewView) getView()).onOrderUTButtonClick("Pay_Success");
                // Notifications are cleared only after a successful payment on an order made from
                // an original order.
                if (pageParam != null && !TextUtils.isEmpty(pageParam.oriTbOrderId) && isViewAttached()) {
                    OrderNotificationHelper.clearNotificationsByOrderId(((IOrderingNewView) getView()).getActivity(), pageParam.oriTbOrderId);
                }
                // The listener is told whether the status was "NO_PAY_SUCCESS" rather than "9000".
                productExtService.queryTicketDetail(hashCode(), true, ProductBizType.SEAT.bizType, paymentState.orderingResultAndPayment.orderResponseMo.tbOrderId, "", null, null, "3", new OrderingStatusListener("NO_PAY_SUCCESS".equals(status), null));
            } else { // Payment Status Unknown
                ((IOrderingNewView) getView()).onOrderUTButtonClick("Pay_Unknown");
                ((IOrderingNewView) getView()).gotoOrderDetail(paymentState.orderingResultAndPayment.orderResponseMo.tbOrderId, false);
            }
        }
    }

    public String getOriTbOrderId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "57")) {
            return (String) surgeon.surgeon$dispatch("57", new Object[]{this});
        }
        // An empty original order id is reported as null, the same as a missing one.
        if (pageParam!=null&&!TextUtils.isEmpty(pageParam.oriTbOrderId)) {
            return pageParam.oriTbOrderId;
        }
        return null;
    }

    protected void createSeatOrder() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "68")) {
            surgeon.surgeon$dispatch("68", new Object[]{this});
            return;
        }
        // The order request comes from paymentState.newOrderRequest; nothing is sent while the
        // view is detached.
        if (isViewAttached())
            orderExtService.createSeatOrder(hashCode(), paymentState.newOrderRequest, orderingCallback);
    }

    public void loadPaymentSolution(CacPaymentRequestMo mo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, mo});
            return;
        }
        // Both extra arguments are passed as null.
        requestPaymentSolution(mo, null, null);
    }

    public CacPaymentRequestMo createCacPaymentRequest() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (CacPaymentRequestMo) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        // A new request is built on each call, so changes to it do not touch
        // paymentState.cacPaymentRequestMo.
        CacPaymentRequestMo requestMo = new CacPaymentRequestMo();
        requestMo.initParam(pageParam);
        return requestMo;
    }
}
