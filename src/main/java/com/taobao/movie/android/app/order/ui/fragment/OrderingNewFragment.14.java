package com.taobao.movie.android.app.order.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import com.alibaba.pictures.dolores.response.BizResponseType;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.movie.android.app.common.widget.FestivalOpenCardDialog;
import com.taobao.movie.android.app.common.widget.McardUnionBuyDialog;
import com.taobao.movie.android.app.common.widget.MockParmsErrorDialog;
import com.taobao.movie.android.app.common.widget.RefundEndorseDialog;
import com.taobao.movie.android.app.common.widget.SpecialCouponTipDialog;
import com.taobao.movie.android.app.home.simplified.SimplifiedBusinessActivity;
import com.taobao.movie.android.app.order.ui.item.OrderEvent;
import com.taobao.movie.android.app.order.ui.widget.MCardDetailPopupWindow69;
import com.taobao.movie.android.app.order.ui.widget.MCardRechargePopupWindow70;
import com.taobao.movie.android.app.order.ui.widget.MCardSwitchPopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderTimerTextView;
import com.taobao.movie.android.app.order.ui.widget.OrderingBasePopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderingNewBottomView;
import com.taobao.movie.android.app.order.ui.widget.OrderingReducePopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowBankReduce;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowBogo;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowCoupon69;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowPresaleCode69;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowSale69;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowSalePresaleCode;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowSpecialPrice;
import com.taobao.movie.android.app.order.ui.widget.OrderingTimer73View;
import com.taobao.movie.android.app.order.ui.widget.OrderingUnioncardPopupWindow;
import com.taobao.movie.android.app.order.ui.widget.VIPCouponExchangeDialog;
import com.taobao.movie.android.app.presenter.order.OrderingNewPresenter;
import com.taobao.movie.android.app.presenter.spring.ISpringOpenCardView;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;
import com.taobao.movie.android.commonui.component.lcee.LceeFragment;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.orange.VipConfigration;
import com.taobao.movie.android.integration.order.model.CacPaymentRequestMo;
import com.taobao.movie.android.integration.order.model.MCardItemVO;
import com.taobao.movie.android.integration.order.model.OrderingPageParam;
import com.taobao.movie.android.integration.order.model.PaymentSolutionCacVO;
import com.taobao.movie.android.integration.seat.model.TipMessage;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.DateUtils;
import com.taobao.movie.statemanager.StateLayout;
import java.util.List;
import unnamed.StringConcat;
import unnamed.StateInfo;
import unnamed.AppEntry;
import unnamed.TextViewHelper2;
import unnamed.SpecialCouponTipClickListener;
import unnamed.Fragments;
import unnamed.TipFilters;
import unnamed.OptionalWrapper;
import unnamed.ResourceUtils;
import unnamed.CollectionUtils6;
import unnamed.OrderingCallbackAdapter;
import unnamed.Logger4;
import unnamed.ToastHelper2;

public class OrderingNewFragment extends LceeFragment<OrderingNewPresenter> implements PopupWindow.OnDismissListener,
        SimplifiedBusinessActivity.FloatWindowEventListener, OrderEvent, MCardSwitchPopupWindow.MCardUseSelected,
        OrderTimerTextView.OnTimeoutListener, OrderingReducePopupWindow.ActivitySelected,
        OrderingSelectorPopupWindowBankReduce.BankSelectedListener,
        OrderingSelectorPopupWindowBogo.BogoSelectedListener, OrderingSelectorPopupWindowCoupon69.CouponSelected,
        OrderingSelectorPopupWindowPresaleCode69.PresaleSelected, OrderingSelectorPopupWindowSale69.GoodsSelected,
        OrderingSelectorPopupWindowSalePresaleCode.OnSalePresaleSelectedListener,
        OrderingSelectorPopupWindowSpecialPrice.SpecialPriceSelectedListener,
        OrderingUnioncardPopupWindow.UnioncardSelected, VIPCouponExchangeDialog.IExchangeResult, ISpringOpenCardView,
        IOrderingNewView {

    private String openCardSqm;
    protected CustomRecyclerAdapter recyclerAdapter;

    protected OrderingBasePopupWindow popupWindow;
    protected OrderingTimer73View orderingTimer73View;
    protected OrderingNewBottomView orderingBottomView;

    private StateLayout orderStateLayout;

    /**
     * Set to true only after the special coupon tip dialog has actually been shown.
     */
    private boolean hasShownCouponTip = false;

    /**
     * 是否已经上报过失败监控
     */
    boolean monitorFailHasReport = false;

    /**
     * Rewrites the shared card item in place for action codes 0, 2, 3, 4 and 5, then redraws the
     * list. A missing card item or any other code requests a fresh payment solution with action 2
     * instead. Codes 2 and 3 set status 5 or 6 and keep the existing button title. Codes 0, 4 and
     * 5 set status -1 and relabel the button "刷新".
     */
    @Override
    public void refreshMcardItem(int action) {
        if (!Fragments.isAlive(OrderingNewFragment.this)) {
            return;
        }
        MCardItemVO mCardItemVO = presenter.getMCardItem();
        if (mCardItemVO == null) {
            refreshPaymentToolView(2);
            return;
        }
        switch (action) {
            case 3:
                mCardItemVO.itemStatus = 6;
                mCardItemVO.description = "续卡中，刷新或下次购票再用";
                mCardItemVO.profitDesc = "续卡中，刷新或下次购票再用";
                break;
            case 5:
                mCardItemVO.itemStatus = -1;
                mCardItemVO.description = "续卡结果未知，请稍后再试";
                mCardItemVO.profitDesc = "续卡结果未知，请稍后再试";
                mCardItemVO.actionButtonTitle = "刷新";
                break;
            case 4:
                mCardItemVO.itemStatus = -1;
                mCardItemVO.description = "开卡结果未知，请稍后再试";
                mCardItemVO.profitDesc = "开卡结果未知，请稍后再试";
                mCardItemVO.actionButtonTitle = "刷新";
                break;
            case 2:
                mCardItemVO.itemStatus = 5;
                mCardItemVO.description = "开卡中，刷新或下次购票再用";
                mCardItemVO.profitDesc = "开卡中，刷新或下次购票再用";
                break;
            case 0:
                mCardItemVO.itemStatus = -1;
                mCardItemVO.description = "结果未知，请稍后再试";
                mCardItemVO.profitDesc = "结果未知，请稍后再试";
                mCardItemVO.actionButtonTitle = "刷新";
                break;
            default:
                refreshPaymentToolView(2);
                return;
        }
        // The list holds the same item object that was just mutated and gets no new data, so a
        // full redraw is the only way the new texts appear.
        recyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Each call builds a new request and stamps this action on it. It does nothing once the
     * fragment is gone or before the presenter exists.
     */
    @Override
    public void refreshPaymentToolView(int action) {
        if (Fragments.isAlive(OrderingNewFragment.this) && presenter != null) {
            CacPaymentRequestMo paymentRequest = presenter.buildPaymentRequest();
            paymentRequest.actionType = action;
            presenter.requestPaymentSolution(paymentRequest);
        }
    }

    @Override
    public void showBogoTips(TipMessage tipMessage) {
        if (Fragments.isAlive(OrderingNewFragment.this)) {
            getBaseActivity().alertTips(null, tipMessage.message, tipMessage.confirmText, null);
        }
    }

    /**
     * Opens nothing while another popup is still held in popupWindow. The card must have at least
     * one card type. The create popup receives the request's subCardType; the recharge popup below
     * does not.
     */
    @Override
    public void showCardDetailCreate() {
        if (popupWindow == null && presenter != null) {
            MCardItemVO cardVO = presenter.getMCardItem();
            CacPaymentRequestMo request = presenter.buildPaymentRequest();
            if (cardVO != null && cardVO.getMCard() != null && !CollectionUtils6.isEmpty(cardVO.getMCard().cardTypes)) {
                popupWindow = new MCardDetailPopupWindow69(getBaseActivity(), this, cardVO, cardVO.isUnionCard(), request.subCardType, this);
                popupWindow.show();
            }
        }
    }

    @Override
    public void showCardDetailRecharge() {
        if (popupWindow == null && presenter != null) {
            MCardItemVO cardVO = presenter.getMCardItem();
            if (cardVO != null && cardVO.getMCard() != null && !CollectionUtils6.isEmpty(cardVO.getMCard().cardTypes)) {
                popupWindow = new MCardRechargePopupWindow70(getBaseActivity(), this, cardVO, cardVO.isUnionCard(), this);
                popupWindow.show();
            }
        }
    }

    /**
     * Only one dialog is shown, in this priority order: unopened HZ festival card (from 2),
     * unopened for a new user (from 1), not enough tickets (from 3), a plain ALERT, then the union
     * card confirm. If the list fails TipFilters, the refund/endorse dialog is shown instead and
     * the tips are ignored.
     */
    @Override
    public void showDialogs(List<TipMessage> list) {
        OptionalWrapper up = OptionalWrapper.of(list);
        if (up.filter(TipFilters.INSTANCE).isPresent()) {
            TipMessage normalConfirm = hasMessageByCode(list, "ALERT");
            TipMessage unioncardConfirm = hasMessageByCode(list, "UNION_CARD_BUY_CONFIRM");
            TipMessage festivalItemHzON = hasMessageByCode(list, "FESTIVAL_CARD_UNOPEN_HZ");
            TipMessage festivalItemNumberLimitDialog = hasMessageByCode(list, "FESTIVAL_CARD_TICKET_NOT_ENOUGH");
            TipMessage festivalNewUserHzON = hasMessageByCode(list, "FESTIVAL_CARD_UNOPEN_NEW");
            if (festivalItemHzON != null) {
                showSaveMoneyDialog(festivalItemHzON, 2);
            } else if (festivalNewUserHzON != null) {
                showSaveMoneyDialog(festivalNewUserHzON, 1);
            } else if (festivalItemNumberLimitDialog != null) {
                showSaveMoneyDialog(festivalItemNumberLimitDialog, 3);
            } else if (OptionalWrapper.of(normalConfirm).isPresent()) {
                showBogoTips(normalConfirm);
            } else if (OptionalWrapper.of(unioncardConfirm).isPresent()) {
                showMcardRefundDialog(unioncardConfirm);
            }
        } else {
            showRefundEndorseDialog();
        }
    }

    /**
     * Hides the bottom bar on every error. The timer stays visible when the presenter ignores
     * back. The failure monitor fires once per fragment instance, with the error code turned into
     * a string.
     */
    @Override
    public void showError(boolean isShowDialog, int actionBtnCode, int errorCode, final String errorMessage) {
        if (Fragments.isAlive(OrderingNewFragment.this) && orderStateLayout != null) {
            if (orderingBottomView.getVisibility() == View.VISIBLE) {
                orderingBottomView.setVisibility(View.GONE);
            }

            if (!presenter.isIgnoreBack()) {
                if (orderingTimer73View.getVisibility() == View.VISIBLE) {
                    orderingTimer73View.setVisibility(View.GONE);
                }
            }
            if (!monitorFailHasReport) {
                invokePageStateMonitor(2, StringConcat.concat(errorCode, ""), errorMessage);
                monitorFailHasReport = true;
            }
            if (actionBtnCode == BizResponseType.NET_WORK_ERROR.getCode()) {
                StateLayout stateLayout = orderStateLayout;
                // The same network-error message and button are used for both states. Only the
                // state name differs.
                String code = TextViewHelper2.isNetErrorState() ? "NetErrorState" : "ExceptionState";
                StateInfo mutableState = new StateInfo(code);
                mutableState.message = ResourceUtils.getString4(R.string.statemanager_network_error);
                mutableState.buttonText = getBaseActivity().getString(R.string.error_network_btn);
                stateLayout.showState(mutableState);
            } else {
                StateInfo errorState = processReturnCode(errorCode, errorMessage);
                orderStateLayout.showState(errorState);
            }
        }
    }

    @Override
    public void showLoadingView(boolean isShowDialog) {
        if (Fragments.isAlive(OrderingNewFragment.this) && orderStateLayout != null) {
            if (orderingBottomView.getVisibility() == View.VISIBLE) {
                orderingBottomView.setVisibility(View.GONE);
            }
            if (!presenter.isIgnoreBack()) {
                if (orderingTimer73View.getVisibility() == View.VISIBLE) {
                    orderingTimer73View.setVisibility(View.GONE);
                }
            }
            // false replaces the page with the full loading state. true keeps the page and shows a
            // progress dialog with an empty message. The bottom bar is hidden in both cases.
            if (isShowDialog == false) {
                orderStateLayout.showState("LoadingState");
            } else {
                showProgressDialog("");
            }
        }
    }

    @Override
    public void showMcardRefundDialog(TipMessage message) {
        if (Fragments.isAlive(OrderingNewFragment.this)) {
            new McardUnionBuyDialog(getContext(), message, new OrderingCallbackAdapter(this, 0)).show();
        }
    }

    @Override
    public void showMockErrorDialog(String tip) {
        if (Fragments.isAlive(OrderingNewFragment.this)) {
            new MockParmsErrorDialog(getActivity(), tip).show();
        }
    }

    @Override
    public void showProgressDialog(String msg) {
        if (Fragments.isAlive(OrderingNewFragment.this)) {
            getBaseActivity().showProgressDialog(msg);
        }
    }

    @Override
    public void showRefundEndorseDialog() {
        // The v3 protocol key is used only when the presenter exists and reports a new VIP member
        // version; otherwise v2 is used.
        String refundEndorseUrl = ConfigUtil.getConfigCenterString(presenter != null && VipConfigration.isNewVip(presenter.getMemberVersion()) ? "refund_endorse_protocol_v3" : "refund_endorse_protocol_v2");
        // Defaults to 0 when nothing is stored. That is never today, so a user who has never
        // agreed always sees the dialog.
        long lastAgreeTime = AppEntry.getAbGroups().getLong("RefundEndorseDialogAgreeTime", 0L);
        // Shown at most once per calendar day after agreeing, and never when the config centre has
        // no URL for the key.
        if (!DateUtils.isToday(lastAgreeTime) && !TextUtils.isEmpty(refundEndorseUrl)) {
            new RefundEndorseDialog(
                    getActivity(),
                    refundEndorseUrl,
                    new OrderingCallbackAdapter(this, 3)).show();
        }
    }

    @Override
    public void showSaveMoneyDialog(final TipMessage message, final int from) {
        // Recorded before the alive check, so it is updated even when the dialog is not shown.
        openCardSqm = getOpenCardFullSqm(message);
        if (Fragments.isAlive(OrderingNewFragment.this)) {
            new FestivalOpenCardDialog(getContext(),
                    message,
                    from,
                    new FestivalOpenCardDialog.FestivalOpenCardInterface() {
                        // Click tracking codes: 1 new open, 2 HZ open, 3 close, 4 buy once, 5 give
                        // up.
                        @Override
                        public void doClose() {// 关闭弹窗
                            triggerFestivalDialogClickUt(OrderingNewFragment.this, 3);
                        }

                        @Override
                        public void doNewOpen() { // 新开悟卡
                            triggerFestivalDialogClickUt(OrderingNewFragment.this, 1);
                            setOpenFrom(OrderingNewFragment.this, 1);
                            // The new open path blocks with a progress dialog before submitting.
                            // The HZ path below submits without one.
                            getBaseActivity().showProgressDialog("");

                            getOrderingHelper(OrderingNewFragment.this).submitOrder(null, null, triggerGetOpenCardFullSqm(OrderingNewFragment.this, message));
                        }

                        @Override
                        public void doGiveUp() {
                            triggerFestivalDialogClickUt(OrderingNewFragment.this, 5);
                        }

                        @Override
                        public void doBuyOnce() {
                            triggerFestivalDialogClickUt(OrderingNewFragment.this, 4);
                            if (OptionalWrapper.of(getActivity()).isPresent()) {
                                // Buying once without opening the card leaves the ordering page by
                                // finishing its activity.
                                getActivity().finish();
                            }
                        }

                        @Override
                        public void doHzOpen() {
                            triggerFestivalDialogClickUt(OrderingNewFragment.this, 2);
                            setOpenFrom(OrderingNewFragment.this, 2);
                            getOrderingHelper(OrderingNewFragment.this).submitOrder(null, null, triggerGetOpenCardFullSqm(OrderingNewFragment.this, message));
                        }

                    }).show();
            // Exposure tracking runs after show(), with the same from value the dialog received.
            festivalDialogShowUt(from);
        }
    }

    @Override
    public void showSpecialCouponTipDialog() {
        if (Fragments.isAlive(OrderingNewFragment.this)) {
            SpecialCouponTipDialog specialCouponTipDialog = new SpecialCouponTipDialog();
            specialCouponTipDialog.setOnClickListener(new SpecialCouponTipClickListener(this, 0));
            specialCouponTipDialog.show(getChildFragmentManager(), "specialCouponTipDialog");
            // Marked only when the dialog was shown, since a detached fragment skips the whole
            // block.
            hasShownCouponTip = true;
        }
    }

    @Override
    public void toast(String msg) {
        if (Fragments.isAlive(OrderingNewFragment.this)) {
            ToastHelper2.showToast(0, msg, false);
        }
    }

    /**
     * Any failure while resolving the string is logged and no toast appears. This includes
     * getActivity() returning null or an unknown resource id.
     */
    @Override
    public void toastResourceId(int msgId) {
        if (Fragments.isAlive(OrderingNewFragment.this)) {
            try {
                Context mActivity = getActivity();
                String msg = mActivity.getString(msgId);
                ToastHelper2.showToast(0, msg, false);
            } catch (Exception e) {
                Logger4.d("toastResourceId", e);
            }
        }
    }

    public void updateCardItemData(PaymentSolutionCacVO cacVO, String voucherTypes) {
        presenter.updatePaymentSolution(cacVO, voucherTypes);
    }

    /**
     * Same update as updateCardItemData, but always with null voucher types.
     */
    public void updateMemberReduceData(PaymentSolutionCacVO cacVO) {
        presenter.updatePaymentSolution(cacVO, null);
    }

    @Override
    public OrderingNewPresenter createPresenter() {
        return new OrderingNewPresenter();
    }

    @Override
    public void alert(String title, String message, String positiveText, DialogInterface.OnClickListener posListener, String negativeText, DialogInterface.OnClickListener onAnswerListener, Boolean cancelable) {
        if (Fragments.isAlive(OrderingNewFragment.this)) {
            getBaseActivity().alert(title, message, positiveText, posListener, negativeText, onAnswerListener, cancelable);
        }
    }

    @Override
    public void alert(String title, String message, String positiveText, DialogInterface.OnClickListener onAnswerListener) {
        if (Fragments.isAlive(OrderingNewFragment.this)) {
            getBaseActivity().alert(title, message, positiveText, onAnswerListener);
        }
    }

    /**
     * Returns null when the bundle cannot be turned into page parameters, so callers must handle a
     * null fragment.
     */
    public static OrderingNewFragment getInstance(Bundle bundle) {
        OrderingNewFragment fragment = null;
        OrderingPageParam orderingPageParam = bundle2OrderPageParam(bundle);
        if (orderingPageParam == null) {
            return null;
        }
        fragment = getInstance(orderingPageParam);
        return fragment;
    }

}
