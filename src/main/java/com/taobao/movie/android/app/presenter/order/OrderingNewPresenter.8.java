package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.alibaba.pictures.dolores.response.BizResponseType;
import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;
import com.taobao.movie.android.integration.mcard.model.MCardMo;
import com.taobao.movie.android.integration.order.model.CacPaymentRequestMo;
import com.taobao.movie.android.integration.order.model.MCardItemVO;
import com.taobao.movie.android.integration.order.model.OrderResponseBaseMo;
import com.taobao.movie.android.integration.order.model.OrderingMo;
import com.taobao.movie.android.integration.order.model.OrderingPageParam;
import com.taobao.movie.android.integration.order.model.OrderingPaymentState;
import com.taobao.movie.android.integration.order.model.OrderingPromotionItemVO;
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO;
import com.taobao.movie.android.integration.order.model.OrderingResultMo;
import com.taobao.movie.android.integration.order.model.OrderingSection;
import com.taobao.movie.android.integration.order.model.PaymentSolutionCacVO;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.integration.product.service.ProductExtService;
import com.taobao.movie.android.integration.schedule.model.ScheduleMo;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.DateUtils;
import java.util.ArrayList;
import java.util.List;
import unnamed.DataLoadListener;
import unnamed.Logger4;
import unnamed.RequestCallback;

/**
 * Presenter for the ticket ordering page.
 *
 */
public class OrderingNewPresenter extends AbstractLceePresenter<IOrderingNewView> implements DialogInterface.OnClickListener {

    /**
     * Starts at 0 and is read through getRequestSeq.
     */
    private int calculateFlag = 0x0;

    public boolean needRefresh = false;

    private OrderingPageParam pageParam;

    private OrderingPaymentState paymentState;

    private OrderExtService orderExtService;

    private ProductExtService productExtService;

    private AbstractLceePresenter<IOrderingNewView>.LceeListener<PaymentSolutionCacVO> paymentSolutionListener;

    private DataLoadListener<PaymentSolutionCacVO> paymentSolutionLoadListener;

    private boolean autoRefresh = true;

    private OrderingCallback orderingCallback;

    /**
     * 网票比低价的设置
     */
    public MCardItemVO getMCardItem() {
        // Returns null unless the payment solution holds the cinema card item of the MCard module
        // in the promotion section, and that item carries an MCard item.
        if (paymentState != null && paymentState.paymentSolutionCacVO != null) {
            OrderingPromotionItemVO mCardItemVO = paymentState.paymentSolutionCacVO.getItem(
                    OrderingSection.SectionCode.SECTION_PROMOTION.code, OrderingPromotionModuleVO.ModuleCode.MODULE_MCARD.code,
                    OrderingPromotionItemVO.ItemCode.ITEM_CINEMA_CARD.code
            );
            if (mCardItemVO != null && mCardItemVO.mCardItem != null) {
                return mCardItemVO.mCardItem;
            }
        }
        return null;
    }

    /**
     * 查询卡券
     */
    public void queryMCardOrder() {

        // Nothing is queried without an MCard id and page params, so the view gets no progress
        // dialog or callback in that case.
        if (TextUtils.isEmpty(getMCardId()) || pageParam == null) {
            return;
        }
        String tbOrderId = null;
        // The order id from the current card item wins. The id kept in pageParam, which
        // McardPayCallback.onSuccess stores, is only the fallback.
        if (paymentState != null && paymentState.paymentSolutionCacVO != null
                && getMCardItem() != null
                && getMCardItem().getMCard() != null) {
            tbOrderId = getMCardItem().getMCard().tbOrderId;
        }
        if (TextUtils.isEmpty(tbOrderId)) {
            tbOrderId = pageParam.mcardTbOrderId;
        }

        // With no card order id, the payment solution is requested again with actionType 2 instead
        // of querying card info.
        if (TextUtils.isEmpty(tbOrderId)) {
            CacPaymentRequestMo cacPaymentRequestMo = buildPaymentRequest();

            cacPaymentRequestMo.actionType = 2;
            startCacPayment(cacPaymentRequestMo);
        } else {
            // The presenter's hashCode is passed as the request key, and the callback is created
            // with refresh set to true.
            orderExtService.getOrderMCardInfo(this.hashCode(), getMCardId(), tbOrderId, new McardQueryCallback(true));
        }
    }

    /**
     * 获取Pf会员可用积分
     */
    public int getPfMemberScore() {
        // 0 is returned both when the score is 0 and when any part of the chain is missing.
        if (paymentState != null && paymentState.paymentSolutionCacVO != null
                && paymentState.paymentSolutionCacVO.couponItem != null
                && paymentState.paymentSolutionCacVO.couponItem.pfMemberScore != null) {
            return paymentState.paymentSolutionCacVO.couponItem.pfMemberScore;
        }
        return 0;
    }

    /**
     * 解锁座位
     */
    public void unlockSeats(String tbOrderId) {
        // No callback is passed, so the unlock result is never reported back.
        orderExtService.unlockAllSeats(this.hashCode(), tbOrderId, null);
    }

    /**
     * 获取当前会员版本
     */
    public String getMemberVersion() {
        if (paymentState != null && paymentState.paymentSolutionCacVO != null) {
            return paymentState.paymentSolutionCacVO.memberVersion;
        }

        return null;
    }

    /**
     * 获得电影日期id（足迹）
     */
    public String getMovieDateId() {
        // An empty id is returned as null, so callers only need a null check.
        if (pageParam != null && !TextUtils.isEmpty(pageParam.movieDateId)) {
            return pageParam.movieDateId;
        }
        return null;
    }

    /**
     * 设置预留手机号
     */
    public void setUserPhone(String phone) {
        // A null or empty phone leaves the stored phone unchanged.
        if (!TextUtils.isEmpty(phone)) {
            pageParam.userPhone = phone;
        }
    }

    /**
     * 是否为电影日期的发起人
     */
    public boolean isMovieDateLeader() {
        return pageParam != null && pageParam.movieDateLeader;
    }

    /**
     * 构造paymentRequest
     * <p>
     * <p>每次计算都需要以paymentState里面的参数，还原现场计算</p>
     */
    public CacPaymentRequestMo buildPaymentRequest() {
        // A new request object is built on each call. It starts from the last request kept in
        // paymentState, so a recalculation restores the user's earlier choices; only before any
        // request exists does it start from page params.
        CacPaymentRequestMo paymentRequestMo = new CacPaymentRequestMo();
        if (paymentState != null && paymentState.cacPaymentRequestMo != null) {
            paymentRequestMo.copyWithRequest(paymentState.cacPaymentRequestMo);
        } else {
            paymentRequestMo.initParam(pageParam);
        }
        // 排期类型为 8 时按预售流程下单
        boolean preSale = pageParam != null && pageParam.scheduleMo != null
                && pageParam.scheduleMo.scheduleType == 8;
        // preSaleProcedure is always overwritten here, so any value carried in the stored request
        // never survives.
        if (preSale) {
            paymentRequestMo.preSaleProcedure = 1;
        } else {
            paymentRequestMo.preSaleProcedure = 0;
        }
        return paymentRequestMo;
    }

    public String getCancelOrderId() {

        if (pageParam != null && !TextUtils.isEmpty(pageParam.cancelOrderId)) {
            return pageParam.cancelOrderId;
        }
        return null;
    }

    /**
     * 从paymentSolution获取ordering参数
     */
    public OrderingMo getOrdering() {
        if (paymentState != null && paymentState.paymentSolutionCacVO != null
                && paymentState.paymentSolutionCacVO.ordering != null) {
            return paymentState.paymentSolutionCacVO.ordering;
        }
        return null;
    }

    /**
     * 构成从Ordering页面跳转到结果页所需要的参数
     */
    public OrderingResultMo buildOrderingResult(TicketDetailMo ticketDetailMo) {
        OrderingResultMo orderingResultMo = new OrderingResultMo();
        if (ticketDetailMo != null) {
            orderingResultMo.tbOrderId = ticketDetailMo.tbOrderId;
            orderingResultMo.showName = ticketDetailMo.title;
            orderingResultMo.cinemaName = ticketDetailMo.cinemaName;
            // showTime is in seconds and is turned into milliseconds, e.g. 1,700,000,000 becomes
            // 1,700,000,000,000. The 1000L keeps the product in long.
            orderingResultMo.playTime = ticketDetailMo.showTime * 1000L;
            orderingResultMo.hallName = ticketDetailMo.hallName;
            // Duration in whole minutes, truncated. For example, a 7,290 second gap gives 121. The
            // short cast wraps for gaps over 32,767 minutes.
            orderingResultMo.duration = (short) ((ticketDetailMo.showEndTime - ticketDetailMo.showTime) / 60);
            orderingResultMo.playEndTime = ticketDetailMo.showEndTime * 1000L;
            orderingResultMo.happyCoinDesc = ticketDetailMo.happyCoinDesc;
            // True when there are sale goods text or at least one online sale buy. A null list
            // counts as none.
            orderingResultMo.hasSale = !(TextUtils.isEmpty(ticketDetailMo.saleGoods) &&
                    (ticketDetailMo.onlineSaleBuys == null || ticketDetailMo.onlineSaleBuys.size() <= 0));


            List<String> seats = new ArrayList<>();
            // seatInfo must not be null. Its entries are copied into a new list, so the result
            // does not share the ticket's list.
            for (int i = 0; i < ticketDetailMo.seatInfo.size(); i++) {
                seats.add(ticketDetailMo.seatInfo.get(i));
            }
            orderingResultMo.seats = seats;
            orderingResultMo.status = ticketDetailMo.fullTicketStatus;
            orderingResultMo.showId = ticketDetailMo.showId;
            orderingResultMo.cinemaId = ticketDetailMo.cinemaId;
            orderingResultMo.noSmsTip = ticketDetailMo.noSmsTip;
            orderingResultMo.partnerCode = ticketDetailMo.partnerCode;
            orderingResultMo.endorse = ticketDetailMo.endorse;
            orderingResultMo.ticketDesc = ticketDetailMo.ticketDesc;
            orderingResultMo.ticketDetailMCardOrderItem = ticketDetailMo.ticketDetailMCardOrderItem;
            orderingResultMo.filmFestivalItem = ticketDetailMo.filmFestivalItem;
            orderingResultMo.showDescMap = ticketDetailMo.showDescMap;
            orderingResultMo.visitorCard = ticketDetailMo.visitorCard;
            orderingResultMo.souvenirBubbleHint = ticketDetailMo.souvenirVipItem != null ? ticketDetailMo.souvenirVipItem.bubble : null;
            orderingResultMo.rewardDetail = ticketDetailMo.rewardDetail;
            orderingResultMo.ticketNumber = String.valueOf(ticketDetailMo.ticketNumber);
            orderingResultMo.title = ticketDetailMo.title;
        }
        if (paymentState != null && paymentState.paymentSolutionCacVO != null &&
                paymentState.paymentSolutionCacVO.tppCardPromotion != null) {
            orderingResultMo.tppCardItem = paymentState.paymentSolutionCacVO.tppCardPromotion;
        }

        // pageParam is dereferenced without a null check here and below, so this method requires
        // page params to be set.
        orderingResultMo.showVersion = pageParam.showVersion;

        ScheduleMo scheduleMo = new ScheduleMo();
        if (pageParam.scheduleMo != null) {
            scheduleMo.id = pageParam.scheduleMo.scheduleId;
            scheduleMo.cinemaId = pageParam.scheduleMo.cinemaId;
            scheduleMo.hallName = pageParam.scheduleMo.hallName;
            // A formatting failure is only logged. showTime stays unset and the result is still
            // returned.
            try {
                scheduleMo.showTime = DateUtils.formatDateTimeSeconds(pageParam.scheduleMo.showTime);
            } catch (Exception e) {
                Logger4.d("getOrderingResultMo", e);
            }
        }

        orderingResultMo.scheduleMo = scheduleMo;

        // add refund tips
        if (paymentState != null && paymentState.orderingResultAndPayment != null && paymentState.orderingResultAndPayment.orderResponseMo != null
                && !TextUtils.isEmpty(paymentState.orderingResultAndPayment.orderResponseMo.orderingRefundDesc)) {
            orderingResultMo.orderingRefundDesc = paymentState.orderingResultAndPayment.orderResponseMo.orderingRefundDesc;
        }
        return orderingResultMo;
    }


    /**
     * 卡券支付回调函数.
     */
    public class McardPayCallback extends RequestCallback {
        private int payType;

        McardPayCallback(int payType) {
            this.payType = payType;
        }

        @Override
        public void onPreExecute() {
            if (isViewAttached()) {
                getView().showProgressDialog("请稍候");
            }
        }

        @Override
        public void onSuccess(Object response) {
            OrderResponseBaseMo orderResponseBaseMo = (OrderResponseBaseMo) response;
            // Nothing happens while the view is detached, and that includes skipping the
            // mcardTbOrderId update used by a later queryMCardOrder.
            if (isViewAttached()) {
                getView().dismissProgressDialog();
                // A null response only dismisses the dialog and starts no payment.
                if (orderResponseBaseMo != null) {
                    if (getPageParam(OrderingNewPresenter.this) != null) {
                        getPageParam(OrderingNewPresenter.this).mcardTbOrderId = orderResponseBaseMo.tbOrderId;
                    }

                    getView().doMcardPay(orderResponseBaseMo.quickPayment, payType);
                }
            }
        }

        @Override
        public void onFail(int code, int subcode, String msg) {
            if (isViewAttached()) {
                getView().dismissProgressDialog();
                handleMcardPayError(OrderingNewPresenter.this, code, subcode, msg);
            }
        }
    }

    /**
     * 网票比Callback
     */
    public class McardQueryCallback extends RequestCallback {
        private boolean refresh = false;

        McardQueryCallback() {

        }

        McardQueryCallback(boolean refresh) {
            this.refresh = refresh;
        }

        @Override
        public void onPreExecute() {
            if (isViewAttached()) {
                getView().showProgressDialog("请稍候");
            }
        }

        @Override
        public void onSuccess(Object response) {
            MCardMo mCardMo = (MCardMo) response;
            if (isViewAttached()) {
                getView().dismissProgressDialog();
                handleMcardQueryResult(OrderingNewPresenter.this, mCardMo, refresh);

            }
        }

        @Override
        public void onFail(int code, int subcode, String msg) {
            if (isViewAttached()) {
                getView().dismissProgressDialog();
                getView().closeMCardPopupWindow();
                // A network error gets a toast and a refresh with 0. Other errors choose their
                // message from the card's status.
                if (code == BizResponseType.NET_WORK_ERROR.getCode()) {
                    getView().toastResourceId(R.string.movie_network_error);
                    getView().refreshMcardItem(0);
                } else {
                    // Without a card item, the popup is closed and no alert or refresh follows.
                    if (getMCardItem() != null && getMCardItem().getMCard() != null) {
                        if (getMCardItem().getMCard().status == 1) {
                            // Status 1 and status 4 get their own messages, and the item is
                            // refreshed with 4 or 5 only once the dialog is dismissed.
                            getView().alert(null, getView().getActivity().getString(R.string.open_card_result_info_error), getView().getActivity().getString(R.string.card_result_dialog_button), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    getView().refreshMcardItem(4);
                                }
                            });
                        } else if (getMCardItem().getMCard().status == 4) {
                            getView().alert(null, getView().getActivity().getString(R.string.recharge_card_result_info_error), getView().getActivity().getString(R.string.card_result_dialog_button), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    getView().refreshMcardItem(5);
                                }
                            });
                        } else {
                            getView().alert(null, getView().getActivity().getString(R.string.error_system_failure), getView().getActivity().getString(R.string.card_result_dialog_button), null);
                            getView().refreshMcardItem(0);
                        }
                    }
                }
            }
        }
    }

    /**
     * getRequestSeq.
     *
     * @param presenter presenter instance.
     * @return request seq.
     */
    static int getRequestSeq(OrderingNewPresenter presenter) {
        // These static accessors expose private state and private methods to helpers that take the
        // presenter as an argument.
        return presenter.calculateFlag;
    }

    /**
     * getOrderExtService.
     *
     * @param presenter presenter instance.
     * @return OrderExtService instance.
     */
    static OrderExtService getOrderExtService(OrderingNewPresenter presenter) {
        return presenter.orderExtService;
    }

    /**
     * getPageParam.
     *
     * @param presenter presenter instance.
     * @return OrderingPageParam instance.
     */
    static OrderingPageParam getPageParam(OrderingNewPresenter presenter) {
        return presenter.pageParam;
    }

    /**
     * getPaymentState.
     *
     * @param presenter presenter instance
     * @return getPaymentState.
     */
    static OrderingPaymentState getPaymentState(OrderingNewPresenter presenter) {
        return presenter.paymentState;
    }

    static void callRefreshPaymentSolution(OrderingNewPresenter presenter) {
        presenter.refreshPaymentSolution();
    }

    static void callResetPaymentSolution(OrderingNewPresenter presenter) {
        presenter.resetPaymentSolution();
    }

    static int obtainNextRequestSeq(OrderingNewPresenter presenter) {
        return presenter.nextRequestSeq();
    }

    static void callRequestCacPayment(OrderingNewPresenter presenter, CacPaymentRequestMo cacPaymentRequestMo) {
        presenter.requestCacPayment(cacPaymentRequestMo);
    }

}
