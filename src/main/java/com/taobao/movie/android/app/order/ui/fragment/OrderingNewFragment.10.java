package com.taobao.movie.android.app.order.ui.fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.PopupWindow;
import androidx.annotation.Nullable;
import com.alibaba.pictures.cornerstone.common.IPayResultCallback;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.home.simplified.SimplifiedBusinessActivity;
import com.taobao.movie.android.app.order.ui.item.OrderEvent;
import com.taobao.movie.android.app.order.ui.widget.MCardSwitchPopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderTimerTextView;
import com.taobao.movie.android.app.order.ui.widget.OrderingBasePopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderingReducePopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowBankReduce;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowBogo;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowCoupon69;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowPresaleCode69;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowSale69;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowSalePresaleCode;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowSpecialPrice;
import com.taobao.movie.android.app.order.ui.widget.OrderingUnioncardPopupWindow;
import com.taobao.movie.android.app.order.ui.widget.VIPCouponExchangeDialog;
import com.taobao.movie.android.app.presenter.order.OrderingNewPresenter;
import com.taobao.movie.android.app.presenter.spring.ISpringOpenCardView;
import com.taobao.movie.android.app.seat.ui.util.SeatUiUtil;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;
import com.taobao.movie.android.commonui.component.lcee.LceeFragment;
import com.taobao.movie.android.integration.mcard.model.CardTypePrice;
import com.taobao.movie.android.integration.order.model.CacPaymentRequestMo;
import com.taobao.movie.android.integration.order.model.CouponPayTool;
import com.taobao.movie.android.integration.order.model.ShowSeatItemVO;
import com.taobao.movie.android.integration.order.model.UnionCardItemVO;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.trade.R;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import unnamed.RequestCallback;
import unnamed.LocalBroadcastHelper;
import unnamed.OrderJumpHelper;
import unnamed.UtClickHelper;
import unnamed.UiUtils;
import unnamed.SeatLocationHelper;
import unnamed.CollectionUtils6;
import unnamed.UtTracker;
import unnamed.PageRouter2;

/**
 * Ordering screen that receives the results of every selector popup, card dialog and pay flow
 * through the listener interfaces below. Most methods check UiUtils.isFragmentAttached first,
 * because results can arrive after the fragment has left its activity.
 */
public class OrderingNewFragment extends LceeFragment<OrderingNewPresenter> implements PopupWindow.OnDismissListener,
        SimplifiedBusinessActivity.FloatWindowEventListener,
        OrderEvent,
        MCardSwitchPopupWindow.MCardUseSelected,
        OrderTimerTextView.OnTimeoutListener,
        OrderingReducePopupWindow.ActivitySelected,
        OrderingSelectorPopupWindowBankReduce.BankSelectedListener,
        OrderingSelectorPopupWindowBogo.BogoSelectedListener,
        OrderingSelectorPopupWindowCoupon69.CouponSelected,
        OrderingSelectorPopupWindowPresaleCode69.PresaleSelected,
        OrderingSelectorPopupWindowSale69.GoodsSelected,
        OrderingSelectorPopupWindowSalePresaleCode.OnSalePresaleSelectedListener,
        OrderingSelectorPopupWindowSpecialPrice.SpecialPriceSelectedListener,
        OrderingUnioncardPopupWindow.UnioncardSelected,
        VIPCouponExchangeDialog.IExchangeResult, ISpringOpenCardView, IOrderingNewView {
    /**
     * Every method first asks InstrumentAPI whether this flag supports its string key. When it
     * does, the call goes to surgeon$dispatch with the method's arguments, and the local body is
     * skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    protected OrderingBasePopupWindow popupWindow;
    private ShowSeatItemVO showSeatItem;
    /**
     * Set to true just before handing off to the pay page and cleared in the pay callbacks.
     */
    protected boolean isPaying = false;
    /**
     * Only while this is true does getProperties report useBnkCard.
     */
    private boolean hasBnkAction = false;
    private boolean useBnkCard = false;
    /**
     * Only while this is true does getProperties report useCineamCard.
     */
    private boolean hasCineamCardAction = false;
    private boolean useCineamCard = false;
    /**
     * Zero means it is not reported. Any other value is sent as a string under changeToBestPrice.
     */
    private int isClickChangeToBestPrice = 0;
    private Properties properties = new Properties();

    @Override
    public void callChangePhone(int typeVip) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "48")) {
            iSurgeon.surgeon$dispatch("48", new Object[]{this, Integer.valueOf(typeVip)});
            return;
        }
        if (!UiUtils.isFragmentAttached(this)) {
            return;
        }
        if (presenter != null) {
            SeatUiUtil.openEditUserPhone(getBaseActivity(), presenter.getUserPhone(), "OrderingNewFragment", typeVip);
        }
    }

    @Override
    public void callMovie() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "37")) {
            iSurgeon.surgeon$dispatch("37", new Object[]{this});
            return;
        }
        if (UiUtils.isFragmentAttached(this)) {
            PageRouter2.callCustomerService(getBaseActivity());
        }
    }

    @Override
    public void closeMCardPopupWindow() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "27")) {
            iSurgeon.surgeon$dispatch("27", new Object[]{this});
            return;
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * An empty user phone stops the order with an alert, and no payment is started.
     */
    public void createCardOrder(CardTypePrice cardTypePrice, final int typeVip, int payType) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "134")) {
            iSurgeon.surgeon$dispatch("134", new Object[]{this, cardTypePrice, Integer.valueOf(typeVip), Integer.valueOf(payType)});
            return;
        }
        if (presenter == null || !UiUtils.isFragmentAttached(this)) {
            return;
        }
        if (TextUtils.isEmpty(presenter.getUserPhone())) {
            getBaseActivity().alert(null, getActivity().getString(R.string.open_card_phone_tip), null, null, getActivity().getString(R.string.ordering_result_fail_dialog_btn_desc), null);
            return;
        }
        presenter.payWithMCard(presenter.getUserPhone(), cardTypePrice, 0, typeVip, payType);
    }

    public void createUnionCardOrder(CardTypePrice cardTypePrice) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "129")) {
            iSurgeon.surgeon$dispatch("129", new Object[]{this, cardTypePrice});
            return;
        }
        // A null cardTypePrice is dropped quietly rather than building a request.
        if (presenter == null || !UiUtils.isFragmentAttached(this) || cardTypePrice == null) {
            return;
        }
        CacPaymentRequestMo requestMo = presenter.buildPaymentRequest();
        // The flag is encoded as 1 or 0 for the request.
        requestMo.unionBuyCardFlag = cardTypePrice.localUseUnionBuyCard ? 1 : 0;
        requestMo.subCardType = cardTypePrice.cardTypeCode;
        requestMo.actionType = 2;

        // The card popup is closed only after the payment solution content is shown, and only if
        // the fragment is still attached.
        presenter.requestPaymentSolution(requestMo, new OrderingNewPresenter.OnAfterCacShowContent() {
            private static transient /* synthetic */ ISurgeon $surgeonFlag;

            @Override
            public void onDoingsth() {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "1")) {
                    iSurgeon.surgeon$dispatch("1", new Object[]{this});
                } else if (UiUtils.isFragmentAttached(OrderingNewFragment.this)) {
                    OrderingNewFragment.this.closeMCardPopupWindow();
                }
            }
        }, null);
    }

    @Override
    public void dismissProgressDialog() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "24")) {
            iSurgeon.surgeon$dispatch("24", new Object[]{this});
        } else if (UiUtils.isFragmentAttached(this)) {
            getBaseActivity().dismissProgressDialog();
        }
    }

    /**
     * Acts only when the presenter reports isIgnoreBack. Otherwise the call does nothing here.
     */
    public void doClickBlank(final boolean fromBackButton) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "200")) {
            iSurgeon.surgeon$dispatch("200", new Object[]{this, Boolean.valueOf(fromBackButton)});
            return;
        }
        if (UiUtils.isFragmentAttached(this) && presenter != null && presenter.isIgnoreBack()) {
            getBaseActivity().alert("", "\u786e\u5b9a\u4e0d\u8981\u521a\u624d\u9009\u62e9\u7684\u5ea7\u4f4d\u4e86\u5417\uff1f", "\u786e\u5b9a", new DialogInterface.OnClickListener() {
                private static transient /* synthetic */ ISurgeon $surgeonFlag;

                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this, dialogInterface, Integer.valueOf(which)});
                        return;
                    }
                    // An existing order id takes precedence: the unpaid order is closed and the
                    // seat-lock key is not used. Seats are unlocked directly only when there is no
                    // order id.
                    if (!TextUtils.isEmpty(getOrderingId())) {
                        presenter.closeUnpayOrder2(getOrderingId(), new RequestCallback<Boolean>() {
                            private static transient /* synthetic */ ISurgeon $surgeonFlag;

                            @Override
                            public void onSuccess(Boolean result) {
                                ISurgeon iSurgeon = $surgeonFlag;
                                if (InstrumentAPI.support(iSurgeon, "1")) {
                                    iSurgeon.surgeon$dispatch("1", new Object[]{this, result});
                                } else if (UiUtils.isFragmentAttached(OrderingNewFragment.this)) {
                                    LocalBroadcastHelper.sendRefreshBroadcast();
                                }
                            }
                        });
                    } else if (!TextUtils.isEmpty(presenter.getLockSeatApplyKey())) {
                        presenter.unlockSeats(presenter.getLockSeatApplyKey());
                    }

                    // The back-button click is tracked only when entry came from the back button.
                    if (fromBackButton) {
                        UtClickHelper.buildClickCat(UtTracker.currentPage, "Back_Button", "toparea.dback").addParam("show_id", presenter.getShowId()).send();
                    }

                    // The activity finishes at once, without waiting for closeUnpayOrder2 to
                    // answer. The refresh broadcast in its callback is therefore sent only if the
                    // fragment is still attached.
                    getBaseActivity().finish();
                }
            }, "\u53d6\u6d88", null);
        }
    }

    @Override
    public void doMcardPay(String resultMsg, final int typeVip) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "28")) {
            iSurgeon.surgeon$dispatch("28", new Object[]{this, resultMsg, Integer.valueOf(typeVip)});
            return;
        }
        // Set before leaving for the pay page. The failure path clears it again.
        isPaying = true;
        PageRouter2.gotoPay(getActivity(), resultMsg, "", new IPayResultCallback() {
            private static transient /* synthetic */ ISurgeon $surgeonFlag;

            @Override
            public void onFail(@Nullable Context context, @Nullable String resultStatus, @Nullable String resultMsg, @Nullable String errMsg, @Nullable String errCode, @Nullable Bundle extras) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "2")) {
                    iSurgeon.surgeon$dispatch("2", new Object[]{this, context, resultStatus, resultMsg, errMsg, errCode, extras});
                    return;
                }
                if (UiUtils.isFragmentAttached(OrderingNewFragment.this)) {
                    presenter.onMCardPayFinished(false);
                }
                isPaying = false;
            }

            @Override
            public void onSuccess(@Nullable Context context, @Nullable String resultStatus, @Nullable String resultMsg, @Nullable String errMsg, @Nullable String errCode, @Nullable Bundle extras) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "1")) {
                    iSurgeon.surgeon$dispatch("1", new Object[]{this, context, resultStatus, resultMsg, errMsg, errCode, extras});
                    return;
                }

                if (UiUtils.isFragmentAttached(OrderingNewFragment.this)) {
                    // typeVip 0 selects the first progress message, and any other value selects
                    // the second.
                    if (typeVip == 0) {
                        showProgressDialog("\u8bf7\u6c42\u5f00\u5361\u7ed3\u679c...");
                    } else {
                        showProgressDialog("\u8bf7\u6c42\u7eed\u5361\u7ed3\u679c...");
                    }
                    // The success result is reported 1500 ms later, with the progress dialog shown
                    // meanwhile. Attachment is checked again inside the runnable because the
                    // fragment can detach during the wait.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        private static transient /* synthetic */ ISurgeon $surgeonFlag;

                        @Override
                        public void run() {
                            ISurgeon iSurgeon = $surgeonFlag;
                            if (InstrumentAPI.support(iSurgeon, "1")) {
                                iSurgeon.surgeon$dispatch("1", new Object[]{this});
                            } else if (UiUtils.isFragmentAttached(OrderingNewFragment.this)) {
                                dismissProgressDialog();
                                presenter.onMCardPayFinished(true);
                            }
                        }
                    }, 1500L);
                }
            }
        });
    }

    @Override
    public void doTicketPay(String payId, String orderNo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "38")) {
            iSurgeon.surgeon$dispatch("38", new Object[]{this, payId, orderNo});
            return;
        }
        isPaying = true;
        // Success and failure both pass resultMsg to onTicketPayFinished and clear isPaying. The
        // presenter decides from resultMsg what happened.
        PageRouter2.gotoPay(getBaseActivity(), orderNo, payId, new IPayResultCallback() {
            private static transient /* synthetic */ ISurgeon $surgeonFlag;

            @Override
            public void onFail(@Nullable Context context, @Nullable String resultStatus, @Nullable String resultMsg, @Nullable String errMsg, @Nullable String errCode, @Nullable Bundle extras) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "2")) {
                    iSurgeon.surgeon$dispatch("2", new Object[]{this, context, resultStatus, resultMsg, errMsg, errCode, extras});
                    return;
                }

                if (UiUtils.isFragmentAttached(OrderingNewFragment.this)) {
                    presenter.onTicketPayFinished(resultMsg);
                }
                isPaying = false;
            }

            @Override
            public void onSuccess(@Nullable Context context, @Nullable String resultStatus, @Nullable String resultMsg, @Nullable String errMsg, @Nullable String errCode, @Nullable Bundle extras) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "1")) {
                    iSurgeon.surgeon$dispatch("1", new Object[]{this, context, resultStatus, resultMsg, errMsg, errCode, extras});
                    return;
                }

                if (UiUtils.isFragmentAttached(OrderingNewFragment.this)) {
                    presenter.onTicketPayFinished(resultMsg);
                }
                isPaying = false;
            }
        });
    }

    @Override
    public void exchangeClickUt(CouponPayTool couponPayTool) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "139")) {
            iSurgeon.surgeon$dispatch("139", new Object[]{this, couponPayTool});
            return;
        }
        // Points are turned into a string by concatenation. is_sale is "1" when the coupon has a
        // non-empty tagDesc, else "0".
        onUTButtonClick("CouponPopCouponExchangeBtnClick",
                "vip_level", presenter.getMemberLevelText(),
                "points", presenter.getPfMemberScore() + "",
                "show_id", presenter.getShowId(),
                "city", presenter.getCityCode(),
                "cinema_id", presenter.getCinemaId(),
                "lotteryMixId", couponPayTool.lotteryMixId,
                "is_sale", TextUtils.isEmpty(couponPayTool.tagDesc) ? "0" : "1");
    }

    /**
     * Mirrors presenter.needRefresh, and returns false when there is no presenter.
     */
    public boolean getIsExceptionForYLB() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "44")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("44", new Object[]{this})).booleanValue();
        }
        if (presenter != null) {
            return presenter.needRefresh;
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return ((Integer) iSurgeon.surgeon$dispatch("3", new Object[]{this})).intValue();
        }
        return R.layout.fragment_ordering_new;
    }

    /**
     * Builds the "type:flag|type:flag" string, with the selected card's flag toggled.
     */
    public String getNewUcardUseFlag(List<UnionCardItemVO> list, UnionCardItemVO selectedCard) {
        ISurgeon iSurgeon = $surgeonFlag;
        int useFlag = 1;
        if (InstrumentAPI.support(iSurgeon, "101")) {
            return (String) iSurgeon.surgeon$dispatch("101", new Object[]{this, list, selectedCard});
        }

        int found = 0;
        // With no entries, only the selected card is written, with its flag inverted: 0 becomes 1,
        // and any non-zero value becomes 0.
        if (CollectionUtils6.isEmpty(list)) {
            StringBuilder builder = new StringBuilder();
            builder.append(selectedCard.type).append(":");
            if (selectedCard.useFlag != 0) {
                useFlag = 0;
            }

            return builder.append(useFlag).toString();
        }

        // Stops at the first entry whose type equals the selected type. found stays 0 when none
        // matches.
        Iterator iterator = list.iterator();
        while(true) {
            if (!iterator.hasNext()) {
            } else if (((UnionCardItemVO) iterator.next()).type == selectedCard.type) {
                found = 1;
            } else {
                continue;
            }
            break;
        }

        if (found == 0) {
            // The caller's list is extended in place, so the selected card appears in the output
            // and stays in the list afterwards.
            list.add(selectedCard);
        }

        StringBuilder builder = new StringBuilder();
        int index = 0;
        while(index < list.size()) {
            UnionCardItemVO item = list.get(index);
            builder.append(item.type).append(":");
            // Every entry of the selected type gets the selected card's inverted flag. Other
            // entries keep their own flag.
            int flag = item.type == selectedCard.type ? (selectedCard.useFlag == 0 ? 1 : 0) : item.useFlag;
            builder.append(flag);
            // Entries are separated by "|", with no trailing separator.
            if (index != list.size() - 1) {
                builder.append("|");
            }

            ++index;
        }

        return builder.toString();
    }

    public String getOrderingId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "43")) {
            return (String) iSurgeon.surgeon$dispatch("43", new Object[]{this});
        }
        // Without a presenter this returns "", which doClickBlank treats as no order.
        if (presenter != null) {
            return presenter.getCancelOrderId();
        }
        return "";
    }

    @Override
    public Properties getProperties() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "183")) {
            return (Properties) iSurgeon.surgeon$dispatch("183", new Object[]{this});
        } else if (!UiUtils.isFragmentAttached(this)) {
            return properties;
        } else {
            // The same Properties object is reused across calls. Keys written only under a
            // condition are never removed, so an earlier value stays when the condition no longer
            // holds.
            if (presenter == null || CollectionUtils6.isEmpty(presenter.getPreSaleCodeList())) {
                properties.setProperty("presalepossession", "false");
            } else {
                properties.setProperty("presalepossession", "true");
            }
            if (presenter == null || presenter.getMCardItem() == null || !presenter.getMCardItem().hasCanUse()) {
                properties.setProperty("cinemacardpossession", "false");
            } else {
                properties.setProperty("cinemacardpossession", "true");
            }
            if (hasBnkAction) {
                if (useBnkCard) {
                    properties.setProperty("bandpromotionoption", "true");
                } else {
                    properties.setProperty("bandpromotionoption", "false");
                }
            }
            if (hasCineamCardAction) {
                if (useCineamCard) {
                    properties.setProperty("cinemacardoption", "true");
                } else {
                    properties.setProperty("cinemacardoption", "false");
                }
            }
            if (isClickChangeToBestPrice != 0) {
                properties.setProperty("changeToBestPrice", isClickChangeToBestPrice+"");
            }
            // show_id is added only when the presenter reports isIgnoreBack.
            if (presenter != null && presenter.isIgnoreBack()) {
                properties.setProperty("show_id", this.presenter.getShowId());
            }
            return this.properties;
        }
    }

    @Override
    public void gotoOrderDetail(String str, boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "35")) {
            iSurgeon.surgeon$dispatch("35", new Object[]{this, str, Boolean.valueOf(z)});
        } else if (UiUtils.isFragmentAttached(this)) {
            OrderJumpHelper.openOrderDetail(getBaseActivity(), str, z);
        }
    }

    @Override
    public void gotoOrderList() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "36")) {
            iSurgeon.surgeon$dispatch("36", new Object[]{this});
        } else if (UiUtils.isFragmentAttached(this)) {
            OrderJumpHelper.openUnpaidTicket(getBaseActivity());
        }
    }

    @Override
    public void handleOrderingStatus(TicketDetailMo ticketDetailMo, String orderId, boolean showResult) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "40")) {
            iSurgeon.surgeon$dispatch("40", new Object[]{this, ticketDetailMo, orderId, Boolean.valueOf(showResult)});
            return;
        }
        if (UiUtils.isFragmentAttached(this)) {
            // The result page opens when the order is paid or showResult is true. Otherwise the
            // order detail opens.
            if (!OrderJumpHelper.isPaidStatus(ticketDetailMo) && !showResult) {
                onUTButtonClick("Ordering_Status_Detail");
                OrderJumpHelper.openOrderDetail(getBaseActivity(), orderId, false);
            } else {
                // The cinema distance is reported from the seat item held by this fragment, which
                // may be null.
                SeatLocationHelper.reportCinemaDistance(getBaseActivity(), ticketDetailMo, showSeatItem);
                onUTButtonClick("Ordering_Status_Result");
                gotoOrderingResult(ticketDetailMo);
            }
        }
    }

    @Override
    public void handlePayCancelCheck(TicketDetailMo ticketDetailMo, String orderId) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "39")) {
            iSurgeon.surgeon$dispatch("39", new Object[]{this, ticketDetailMo, orderId});
        } else if (UiUtils.isFragmentAttached(this) && !OrderJumpHelper.isUnpaidStatus(ticketDetailMo)) {
            if (OrderJumpHelper.isPaidStatus(ticketDetailMo)) {
                onUTButtonClick("Ordering_Status_Result");
                gotoOrderingResult(ticketDetailMo);
            } else {
                onUTButtonClick("Ordering_Status_Detail");
                OrderJumpHelper.openOrderDetail(getBaseActivity(), orderId, false);
            }
        }
    }

    @Override
    public void initPaymentToolView() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "31")) {
            iSurgeon.surgeon$dispatch("31", new Object[]{this});
        } else if (UiUtils.isFragmentAttached(this) && presenter != null) {
            // The tool request is marked with actionType 1, while the union card request in
            // createUnionCardOrder uses 2.
            CacPaymentRequestMo requestMo = presenter.buildPaymentToolRequest();
            requestMo.actionType = 1;
            presenter.requestPaymentTools(requestMo);
        }
    }
}
