package com.taobao.movie.android.app.order.ui.fragment;

import android.text.TextUtils;
import android.widget.PopupWindow;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.home.simplified.SimplifiedBusinessActivity;
import com.taobao.movie.android.app.order.ui.event.HzOpenCardSuccess;
import com.taobao.movie.android.app.order.ui.item.OrderEvent;
import com.taobao.movie.android.app.order.ui.widget.MCardDetailPopupWindow69;
import com.taobao.movie.android.app.order.ui.widget.MCardRechargePopupWindow70;
import com.taobao.movie.android.app.order.ui.widget.MCardSwitchPopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderTimerTextView;
import com.taobao.movie.android.app.order.ui.widget.OrderingBasePopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderingCouponReducePopupWindow925;
import com.taobao.movie.android.app.order.ui.widget.OrderingReducePopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderingSaleCouponReducePopupWindow955;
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
import com.taobao.movie.android.app.spring.AlipayJumpHelper;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;
import com.taobao.movie.android.commonui.component.lcee.LceeFragment;
import com.taobao.movie.android.integration.mcard.model.CardTypePrice;
import com.taobao.movie.android.integration.order.model.CacPaymentRequestMo;
import com.taobao.movie.android.integration.order.model.PreSaleCodePayTool;
import com.taobao.movie.android.integration.order.model.ReduceCouponItemVO;
import com.taobao.movie.android.integration.order.model.ReduceItemVO;
import com.taobao.movie.android.integration.order.model.UnionCardItemVO;
import com.taobao.movie.android.integration.spring.QuickOpenCardResult;
import com.taobao.movie.android.integration.spring.SpringOpenCardResult;
import com.taobao.movie.android.trade.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import unnamed.AlipayUtils;
import unnamed.AppEntry;
import unnamed.BooleanUtil;
import unnamed.CollectionUtils6;
import unnamed.OptionalWrapper;
import unnamed.StatsHub;
import unnamed.ToastHelper2;
import unnamed.UiUtils;
import unnamed.UtClickHelper;

public class OrderingNewFragment extends LceeFragment<OrderingNewPresenter> implements PopupWindow.OnDismissListener,
        SimplifiedBusinessActivity.FloatWindowEventListener, OrderEvent,
        MCardSwitchPopupWindow.MCardUseSelected, OrderTimerTextView.OnTimeoutListener,
        OrderingReducePopupWindow.ActivitySelected,
        OrderingSelectorPopupWindowBankReduce.BankSelectedListener,
        OrderingSelectorPopupWindowBogo.BogoSelectedListener,
        OrderingSelectorPopupWindowCoupon69.CouponSelected,
        OrderingSelectorPopupWindowPresaleCode69.PresaleSelected,
        OrderingSelectorPopupWindowSale69.GoodsSelected,
        OrderingSelectorPopupWindowSalePresaleCode.OnSalePresaleSelectedListener,
        OrderingSelectorPopupWindowSpecialPrice.SpecialPriceSelectedListener, OrderingUnioncardPopupWindow.UnioncardSelected,
        VIPCouponExchangeDialog.IExchangeResult, ISpringOpenCardView, IOrderingNewView {

    /**
     * Instrumentation hook shared by every method below. When it supports a method's id, the call
     * and its arguments are routed to the hook and the local body is skipped. Methods with a
     * return value return the hook's result.
     */
    private static transient ISurgeon $surgeonFlag;
    private int openFrom;
    /**
     * Holds the one popup currently open. The item-click handlers open nothing while this is
     * non-null, so two selector popups never stack.
     */
    protected OrderingBasePopupWindow popupWindow;

    @Override
    public void onUnioncardSeleceted(UnionCardItemVO mo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "178")) {
            surgeon.surgeon$dispatch("178", new Object[]{this, mo});
            return;
        }
        onUnionCardSwitchClick(mo);
    }

    @Override
    public void onSaleUnionCardSeleceted(UnionCardItemVO mo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "179")) {
            surgeon.surgeon$dispatch("179", new Object[]{this, mo});
            return;
        }
        onSaleUnionCardSwitchClick(mo);
    }

    @Override
    public void onPresaleSeleceted(ArrayList<PreSaleCodePayTool> presaleCodes) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "141")) {
            surgeon.surgeon$dispatch("141", new Object[]{this, presaleCodes});
            return;
        }
        onUTButtonClick("PresaleFloatConfirm");
        CacPaymentRequestMo currentData = presenter.buildPaymentRequest();
        currentData.actionType = 4;
        // An empty or null list clears preSaleCodes to null. A non-empty list whose codes are all
        // blank still sends an empty string, not null.
        if (CollectionUtils6.isEmpty(presaleCodes)) {
            currentData.preSaleCodes = null;
        } else {
            // Joins the non-blank fcode values with "|" and no leading separator. For example,
            // codes "A", "", "B" become "A|B".
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < presaleCodes.size(); i++) {
                final PreSaleCodePayTool tool = presaleCodes.get(i);
                if (!TextUtils.isEmpty(tool.fcode)) {
                    if (sb.length() == 0) {
                        sb.append(tool.fcode);
                    } else {
                        sb.append("|").append(tool.fcode);
                    }
                }
            }
            currentData.preSaleCodes = sb.toString();
        }
        presenter.submitPaymentRequest(currentData);
    }

    @Override
    public void onSalePresaleSeleceted(ArrayList<PreSaleCodePayTool> presaleCodes) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "142")) {
            surgeon.surgeon$dispatch("142", new Object[]{this, presaleCodes});
            return;
        }
        CacPaymentRequestMo currentData = presenter.buildPaymentRequest();
        currentData.actionType = 26;
        // Clearing the codes also sets the use flag to 0, so the request never carries codes
        // without the flag, or the reverse.
        if (CollectionUtils6.isEmpty(presaleCodes)) {
            currentData.salePreSaleCodes = null;
            currentData.useSalePreSaleCodeFlag = 0; // 不使用
        } else {
            // Same "|" join as onPresaleSeleceted. The flag below is set to 1 even when every
            // fcode is blank and the joined string is empty.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < presaleCodes.size(); i++) {
                final PreSaleCodePayTool tool = presaleCodes.get(i);
                if (!TextUtils.isEmpty(tool.fcode)) {
                    if (sb.length() == 0) {
                        sb.append(tool.fcode);
                    } else {
                        sb.append("|").append(tool.fcode);
                    }
                }
            }
            currentData.salePreSaleCodes = sb.toString();
            currentData.useSalePreSaleCodeFlag = 1; // 使用
        }
        presenter.submitPaymentRequest(currentData);
    }

    @Override
    public void onSpecialPriceSelected(int position, boolean hasBankReduce) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "186")) {
            surgeon.surgeon$dispatch("186", new Object[]{this, position, hasBankReduce});
            return;
        }
        CacPaymentRequestMo currentData = presenter.buildPaymentRequest();
        currentData.actionType = 25;
        // Position 0 in the special-price list is the "do not use" entry. Any other position turns
        // the activity on.
        if (position == 0) { //选择不使用
            currentData.useSpecialPriceActivityFlag = 0;
        } else { //选择使用
            currentData.useSpecialPriceActivityFlag = 1;
            // Choosing a special price also turns off the bank activity and clears its id, but
            // only when the caller reports a bank reduction.
            if (hasBankReduce) {
                currentData.useBankActivityFlag = 0;
                currentData.bankActivityId = null;
            }
        }
        currentData.actionType = 25;
        presenter.submitPaymentRequest(currentData);
    }

    @Override
    public boolean onShadeLayerClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "203")) {
            return (Boolean) surgeon.surgeon$dispatch("203", new Object[]{this});
        }
        // Taps on the shade layer are always reported as handled, so they do not fall through to
        // the views below.
        doClickBlank(false);
        return true;
    }

    @Override
    public void onTimeout() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "110")) {
            surgeon.surgeon$dispatch("110", new Object[]{this});
            return;
        }
        onTimeOut();
    }

    @Override
    public void onRefreshClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this});
            return;
        }
        if (presenter != null) {
            presenter.refreshData();
        }
    }

    public void onReduceCouponItemClick(ReduceCouponItemVO mVo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "150")) {
            surgeon.surgeon$dispatch("150", new Object[]{this, mVo});
            return;
        }
        // Opens the coupon popup only when no other popup is held and a presenter exists. The
        // click is tracked first, with the vip item id sent as null when itemTag or its profitId
        // is empty.
        if (popupWindow == null) {
            if (presenter != null) {
                String profitId = mVo.itemTag != null ? BooleanUtil.emptyToNull(mVo.itemTag.profitId) : null;
                UtClickHelper.buildClickCat(StatsHub.DEFAULT_GROUP, "CouponBarClick", "marketingarea.dcoupon")
                        .addParams("city", presenter.getCityId(),
                                "vip_level", presenter.getMemberLevelText(),
                                "points", getHappyCoin(mVo) + "",
                                "vip_coupon_show", hasExchangeCoupon(mVo) ? String.valueOf(1) : String.valueOf(2),
                                "vipitem_id", profitId)
                        .track();

                // The popup gets a snapshot of the current payment request, taken when it opens.
                popupWindow = new OrderingCouponReducePopupWindow925(getActivity(), this, mVo, this,
                        presenter.buildPaymentRequest(), presenter.getShowId(), presenter.getMemberVersion(), this);

                popupWindow.show();
            }
        }
    }

    public void onSaleReduceCouponItemClick(ReduceCouponItemVO mVo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "151")) {
            surgeon.surgeon$dispatch("151", new Object[]{this, mVo});
            return;
        }
        if (popupWindow == null) {
            if (presenter != null) {
                onUTButtonClick("SaleCashcouponBarClick", "show_id", presenter.getShowId());

                popupWindow = new OrderingSaleCouponReducePopupWindow955(getActivity(), this, mVo, this,
                        presenter.buildPaymentRequest(), presenter.getShowId(), this);
                popupWindow.show();
            }
        }
    }

    public void onSpecialPriceItemClick(ReduceItemVO mVo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "152")) {
            surgeon.surgeon$dispatch("152", new Object[]{this, mVo});
            return;
        }
        // Tracked on every click, even when a popup is already open and none is shown.
        UtClickHelper.buildClickCat(StatsHub.DEFAULT_GROUP, "TimedSpecialsClick", "marketingarea.dtimedspecials")
                .addParam("show_id", presenter.getShowId()).track();

        if (popupWindow == null) {
            if (presenter != null) {
                popupWindow = new OrderingSelectorPopupWindowSpecialPrice(getActivity(), this, mVo, this,
                        presenter.getSpecialPrices());
                popupWindow.show();
            }
        }
    }


    @Override
    public void openCardSuccess(SpringOpenCardResult result) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "190")) {
            surgeon.surgeon$dispatch("190", new Object[]{this, result});
            return;
        }
        getBaseActivity().dismissProgressDialog();
        // openFrom picks the follow-up. For 1, the page reloads and an open-card event with false
        // is posted on the EventBus. For 2, the user goes on to pay via result.payUrl. Any other
        // value only closes the progress dialog.
        if (openFrom == 1) {
            doInitFreshRequest();
            //开卡成功
            HzOpenCardSuccess hzOpenCardSuccess = new HzOpenCardSuccess(false);
            EventBus.c().h(hzOpenCardSuccess);
        } else if (openFrom == 2) {
            if (OptionalWrapper.of(result).isPresent()) {
                if (!TextUtils.isEmpty(result.payUrl)) {
                    // With Alipay installed, payUrl is handed over directly. Without it, payUrl is
                    // wrapped as the scheme parameter of an H5 page, and the jump helper is told
                    // which path was taken.
                    if (AlipayUtils.isAlipayInstalled(getActivity())) {
                        AppEntry.getSession().handleUrl(getActivity(), result.payUrl);
                        AlipayJumpHelper.Companion.getInstance().jumpAlipay(getActivity(), true, "order_pay");
                    } else {
                        String h5Url = "https://ds.alipay.com/?scheme=" + result.payUrl;
                        AppEntry.getSession().handleUrl(getActivity(), h5Url);
                        AlipayJumpHelper.Companion.getInstance().jumpAlipay(getActivity(), false, "order_pay");
                    }
                }
            }
        }
    }

    @Override
    public void openCardFail(int resultCode, String msg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "191")) {
            surgeon.surgeon$dispatch("191", new Object[]{this, resultCode, msg});
            return;
        }
        getBaseActivity().dismissProgressDialog();
        // The failure message is shown as the server sent it. The result code is not used here.
        ToastHelper2.showToast(0, msg, false);
    }

    @Override
    public void openCardIndexSuccess(QuickOpenCardResult result, Integer selectCardType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "192")) {
            surgeon.surgeon$dispatch("192", new Object[]{this, result, selectCardType});
            return;
        }
        getBaseActivity().dismissProgressDialog();
        // Each level is checked for presence before cardStatus is compared, so a partial result
        // does not throw here. Only status 1 triggers the full refresh.
        if (OptionalWrapper.of(result).isPresent()
                && OptionalWrapper.of(result.userSCard).isPresent()
                && OptionalWrapper.of(result.userSCard.cardStatus).isPresent()
                && result.userSCard.cardStatus == 1) {
            doInitFreshRequest();
        } else {
            // When the status is not 1, the server's callbackMessage, if there is one, is the only
            // feedback the user gets.
            if (!TextUtils.isEmpty(result.callbackMessage)) {
                ToastHelper2.showToast(0, result.callbackMessage, false);
            }
        }
    }


    @Override
    public void openCardIndexFail(int resultCode, String msg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "193")) {
            surgeon.surgeon$dispatch("193", new Object[]{this, resultCode, msg});
            return;
        }
        getBaseActivity().dismissProgressDialog();
        ToastHelper2.showToast(0, msg, false);
    }


    public void rechargeCardOrder(CardTypePrice vo, int actionType, int amount) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "133")) {
            surgeon.surgeon$dispatch("133", new Object[]{this, vo, actionType, amount});
            return;
        }
        if (presenter != null && UiUtils.isFragmentAttached(this)) {
            // A member card with no user phone cannot be paid for. The user gets an alert and no
            // payment is started.
            if ((presenter.getMCardItem() == null || presenter.getMCardItem().getMCard() == null) || TextUtils.isEmpty(presenter.getMCardItem().getMCard().userPhone)) {
                getBaseActivity().alert(null, getActivity().getString(R.string.open_card_phone_tip),
                        null, null, getActivity().getString(R.string.ordering_result_fail_dialog_btn_desc),
                        null);
                return;
            }

            // The phone is read again from the presenter's card item, which the check above has
            // just shown to be present.
            presenter.payWithMCard(presenter.getMCardItem().getMCard().userPhone, vo, 1, actionType, amount);
        }
    }

    public void rechargeUnionCardOrder(CardTypePrice vo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "128")) {
            surgeon.surgeon$dispatch("128", new Object[]{this, vo});
            return;
        }
        if (presenter != null && UiUtils.isFragmentAttached(this)) {
            // A null card type is ignored, so no union-card purchase request is built without a
            // sub card type.
            if (vo == null) {
                return;
            }

            CacPaymentRequestMo requestMo = presenter.buildPaymentRequest();
            requestMo.unionBuyCardFlag = 1;
            requestMo.subCardType = vo.cardTypeCode;
            requestMo.actionType = 2;
            presenter.requestPaymentSolution(requestMo, new OrderingNewPresenter.OnAfterCacShowContent() {
                @Override
                public void onDoingsth() {
                    // The callback can arrive after the fragment has detached. It then returns
                    // before touching the popup or views.
                    if (!UiUtils.isFragmentAttached(OrderingNewFragment.this)) {
                        return;
                    }
                    // After the solution returns, the member-card popup is closed and the tip
                    // check runs again for the new state.
                    closeMCardPopupWindow();
                    triggerCheckIsShowTip(OrderingNewFragment.this, false);
                }
            }, null);
        }
    }

    public void refreshMCardChargecardState(int useFlag, CardTypePrice mo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "170")) {
            surgeon.surgeon$dispatch("170", new Object[]{this, useFlag, mo});
            return;
        }
        if (UiUtils.isFragmentAttached(this)) {
            if (presenter != null) {
                CacPaymentRequestMo currentData = presenter.buildPaymentRequest();
                currentData.useChargeCardFlagForCard = useFlag;
                // The card type arrives non-null from the popup. A null mo would throw here before
                // any request is sent.
                currentData.subCardType = mo.cardTypeCode;
                currentData.actionType = 14;
                // The request is silent, so the popup stays on screen. The callback refreshes
                // whichever member-card popup, detail or recharge, is still showing.
                presenter.requestPaymentSolutionSilently(currentData, new OrderingNewPresenter.OnAfterCacShowContent() {
                    @Override
                    public void onDoingsth() {
                        // If the refreshed solution no longer has a member-card item, the open
                        // card popup is dismissed rather than left showing stale data.
                        if (popupWindow instanceof MCardDetailPopupWindow69 && popupWindow.isShowing()) {
                            MCardDetailPopupWindow69 window69 = (MCardDetailPopupWindow69) popupWindow;
                            if (presenter.getMCardItem() != null) {
                                window69.refreshInfo(presenter.getMCardItem());
                            } else {
                                popupWindow.dismiss();
                            }
                        } else if (popupWindow instanceof MCardRechargePopupWindow70 && popupWindow.isShowing()) {
                            MCardRechargePopupWindow70 window70 = (MCardRechargePopupWindow70) popupWindow;
                            if (presenter.getMCardItem() != null) {
                                window70.refreshInfo(presenter.getMCardItem());
                            } else {
                                popupWindow.dismiss();
                            }
                        }
                    }
                });
                // Tracked after the request is queued, with the chosen flag as a string.
                onUTButtonClick("ChargeCardSwitchClickForMCard", "useFlag", String.valueOf(useFlag));
            }
        }
    }

    public void refreshMCardSubcardState(CardTypePrice mo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "171")) {
            surgeon.surgeon$dispatch("171", new Object[]{this, mo});
            return;
        }
        if (UiUtils.isFragmentAttached(this)) {
            if (presenter != null) {
                CacPaymentRequestMo currentData = presenter.buildPaymentRequest();
                // Switching the sub card always turns the charge card on and clears union buying.
                // Unlike the charge-card toggle, the popup stays open even when no card item comes
                // back.
                currentData.useChargeCardFlagForCard = 1;
                currentData.subCardType = mo.cardTypeCode;
                currentData.actionType = 15;
                currentData.unionBuyCardFlag = 0;
                presenter.requestPaymentSolutionSilently(currentData, new OrderingNewPresenter.OnAfterCacShowContent() {
                    @Override
                    public void onDoingsth() {
                        if (popupWindow instanceof MCardDetailPopupWindow69 && popupWindow.isShowing()) {
                            MCardDetailPopupWindow69 window69 = (MCardDetailPopupWindow69) popupWindow;
                            if (presenter.getMCardItem() != null) {
                                window69.refreshInfo(presenter.getMCardItem());
                            }
                        } else if (popupWindow instanceof MCardRechargePopupWindow70 && popupWindow.isShowing()) {
                            MCardRechargePopupWindow70 window70 = (MCardRechargePopupWindow70) popupWindow;
                            if (presenter.getMCardItem() != null) {
                                window70.refreshInfo(presenter.getMCardItem());
                            }
                        }
                    }
                });
            }
        }
    }


}
