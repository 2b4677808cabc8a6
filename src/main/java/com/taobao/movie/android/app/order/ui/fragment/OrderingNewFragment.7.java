package com.taobao.movie.android.app.order.ui.fragment;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.PopupWindow;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.home.simplified.SimplifiedBusinessActivity;
import com.taobao.movie.android.app.order.ui.item.OrderEvent;
import com.taobao.movie.android.app.order.ui.widget.CommonUserTipDialog;
import com.taobao.movie.android.app.order.ui.widget.MCardSwitchPopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderCardPopupWindow;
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
import com.taobao.movie.android.app.order.ui.widget.OrderingUnioncardPopupWindow;
import com.taobao.movie.android.app.order.ui.widget.VIPCouponExchangeDialog;
import com.taobao.movie.android.app.presenter.order.OrderingNewPresenter;
import com.taobao.movie.android.app.presenter.spring.ISpringOpenCardView;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;
import com.taobao.movie.android.commonui.component.lcee.LceeFragment;
import com.taobao.movie.android.integration.order.model.CacPaymentRequestMo;
import com.taobao.movie.android.integration.order.model.CardItemVO;
import com.taobao.movie.android.integration.order.model.CityPassOrderingBannerVO;
import com.taobao.movie.android.integration.order.model.CouponPackageDetail;
import com.taobao.movie.android.integration.order.model.MCardItemVO;
import com.taobao.movie.android.integration.order.model.NameCertifiedLayoutMo;
import com.taobao.movie.android.integration.order.model.OrderingPromotionItemVO;
import com.taobao.movie.android.integration.order.model.PaymentSolutionCacVO;
import com.taobao.movie.android.integration.order.model.PreSaleCodePayTool;
import com.taobao.movie.android.integration.order.model.ReduceItemVO;
import com.taobao.movie.android.integration.order.model.SaleItemVO;
import com.taobao.movie.android.integration.order.model.UnionCardItemVO;
import com.taobao.movie.android.trade.R;

import java.util.ArrayList;
import unnamed.OrderingCityPassBuyItem;
import unnamed.StateInfo;
import unnamed.UiUtils;
import unnamed.UtClickHelper;
import unnamed.UtClickReporter;
import unnamed.UtTracker;

/**
 * This is the ordering page fragment, and it receives the selection callbacks of every ordering
 * popup. Each change rebuilds a CacPaymentRequestMo from the presenter, sets an actionType naming
 * the entry point, and passes it to refreshPaymentSolution.
 */
public class OrderingNewFragment extends LceeFragment<OrderingNewPresenter> implements PopupWindow.OnDismissListener, SimplifiedBusinessActivity.FloatWindowEventListener, OrderEvent, MCardSwitchPopupWindow.MCardUseSelected, OrderTimerTextView.OnTimeoutListener, OrderingReducePopupWindow.ActivitySelected, OrderingSelectorPopupWindowBankReduce.BankSelectedListener, OrderingSelectorPopupWindowBogo.BogoSelectedListener, OrderingSelectorPopupWindowCoupon69.CouponSelected, OrderingSelectorPopupWindowPresaleCode69.PresaleSelected, OrderingSelectorPopupWindowSale69.GoodsSelected, OrderingSelectorPopupWindowSalePresaleCode.OnSalePresaleSelectedListener, OrderingSelectorPopupWindowSpecialPrice.SpecialPriceSelectedListener, OrderingUnioncardPopupWindow.UnioncardSelected, VIPCouponExchangeDialog.IExchangeResult, ISpringOpenCardView, IOrderingNewView {

    /**
     * Each method first asks InstrumentAPI whether it supports that method's own id. If it does,
     * the body is handed to surgeon$dispatch with this and the arguments, and the local code is
     * skipped. Otherwise the code below runs.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Selector openers only create a popup while this is null. The tip-dialog methods assign it
     * without that check and replace whatever is held.
     */
    protected OrderingBasePopupWindow popupWindow;
    protected OrderingCityPassBuyItem orderingCityPassBuyItem;
    private NameCertifiedLayoutMo certifiedLayout;
    /**
     * This matches the unionBuyCardFlag last requested from the card bar: true for 1, false for 0.
     */
    private boolean useCineamCard = false;
    private boolean hasCineamCardAction = false; // 是否操作了黑卡
    protected OrderingNewBottomView orderingBottomView;


    private void onReduceItemSwitchClick(Object data, boolean isSale) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "97")) {
            surgeon.surgeon$dispatch("97", new Object[]{this, data, isSale});
            return;
        }
        if (!UiUtils.isFragmentAttached(this)) {
            return;
        }
        if (data instanceof ReduceItemVO) {
            Integer useActivityFlag = ((ReduceItemVO) data).useActivityFlag;
            // This toggles the activity. Only an explicit 0 selects it (1); a null or any other
            // flag deselects it (0).
            if (useActivityFlag != null && useActivityFlag == 0) {
                onActivitySeleceted(1, isSale);
            } else {
                onActivitySeleceted(0, isSale);
            }
            if (isSale) {
                onUTButtonClick("SaleActivityBarClick");
            } else {
                onUTButtonClick("ActivityBarClick");
            }
        }
    }

    private void onSalePresaleClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "118")) {
            surgeon.surgeon$dispatch("118", new Object[]{this});
            return;
        }
        // This opener has no attachment check, unlike the card popups. It relies on popupWindow
        // being null and the presenter existing.
        if (popupWindow == null && presenter != null) {
            onUTButtonClick("GoodsExchangeClick", "show_id", presenter.getShowId());
            ArrayList<PreSaleCodePayTool> list = presenter.getSalePreSaleList();
            // The list, payment request and use tip are read from the presenter when the popup
            // opens. The popup shows that snapshot.
            popupWindow = new OrderingSelectorPopupWindowSalePresaleCode(getBaseActivity(), this, list, presenter.buildPaymentRequest(), this, presenter.getSalePreSaleUseTip());
            popupWindow.show();
        }
    }

    private void onSaleShowUnioncardTips(Object o) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "103")) {
            surgeon.surgeon$dispatch("103", new Object[]{this, o});
            return;
        }
        if (!UiUtils.isFragmentAttached(this)) {
            return;
        }
        if (o != null && o instanceof UnionCardItemVO) {
            UnionCardItemVO unionCardItemVO = (UnionCardItemVO) o;
            // The last argument is 0 for union card tips and 1 for bank tips. The type tag "sale"
            // or "ticket" is the only difference from onShowUnioncardTips.
            popupWindow = new CommonUserTipDialog(getBaseActivity(), this, unionCardItemVO.name + "使用规则", unionCardItemVO.useTip, 0);
            ((CommonUserTipDialog) popupWindow).setType(unionCardItemVO.type + "", "sale");
            popupWindow.show();
            onUTButtonClick("UnionCardInstructionClick", "type", String.valueOf(unionCardItemVO.type), "discount_type", "sale");
        }
    }

    private void onSaleUnionCardSwitchClick(Object data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "100")) {
            surgeon.surgeon$dispatch("100", new Object[]{this, data});
            return;
        }

        if (!UiUtils.isFragmentAttached(this)) {
            return;
        }
        if (data instanceof UnionCardItemVO) {
            UnionCardItemVO unionCardItemVO = (UnionCardItemVO) data;
            CacPaymentRequestMo mo = presenter.buildPaymentRequest();
            mo.uCardSaleUseFlag = getNewUcardUseFlag(mo.saleUnionCardItems, unionCardItemVO);
            // actionType 18 marks the sale union card switch. The ticket-side switch uses 9 and
            // writes uCardUseFlag over unionCardItems instead.
            mo.actionType = 18;
            presenter.refreshPaymentSolution(mo);
            // The logged useFlag is the value after the toggle. For a card whose useFlag is 0, the
            // event records 1.
            onUTButtonClick("UnionCardSwitchClick", "type", String.valueOf(unionCardItemVO.type), "useFlag", String.valueOf(1 - unionCardItemVO.useFlag), "discount_type", "sale");
        }
    }

    private void onShowBankTips(Object object) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "104")) {
            surgeon.surgeon$dispatch("104", new Object[]{this, object});
            return;
        }
        if (!UiUtils.isFragmentAttached(this)) {
            return;
        }
        if (object != null && object instanceof ReduceItemVO) {
            ReduceItemVO reduceItemVO = (ReduceItemVO) object;
            popupWindow = new CommonUserTipDialog(getBaseActivity(), this, "银行优惠使用规则", reduceItemVO.useTip, 1);
            popupWindow.show();
            onUTButtonClick("BankActivityInstructionClick");
        }
    }

    private void onShowUnioncardTips(Object object) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "102")) {
            surgeon.surgeon$dispatch("102", new Object[]{this, object});
            return;
        }
        if (!UiUtils.isFragmentAttached(this)) {
            return;
        }
        if (object != null && object instanceof UnionCardItemVO) {
            UnionCardItemVO unionCardItemVO = (UnionCardItemVO) object;
            popupWindow = new CommonUserTipDialog(getBaseActivity(), this, unionCardItemVO.name + "使用规则", unionCardItemVO.useTip, 0);
            ((CommonUserTipDialog) popupWindow).setType(unionCardItemVO.type + "", "ticket");
            popupWindow.show();
            onUTButtonClick("UnionCardInstructionClick", "type", String.valueOf(unionCardItemVO.type), "discount_type", "ticket");
        }
    }

    private void onTimeOut() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "114")) {
            surgeon.surgeon$dispatch("114", new Object[]{this});
            return;
        }

        if (!UiUtils.isFragmentAttached(this)) {
            return;
        }
        if (orderingBottomView == null || getBaseActivity() == null) {
            return;
        }
        // The bottom view is told about the timeout before the alert opens. Its only button closes
        // the page.
        orderingBottomView.onTimeOut();
        getBaseActivity().alert("", getString(R.string.ordering_timeout_dialog_tips), "我知道了", new DialogInterface.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                    return;
                }
                // The card-switch popup is closed before leaving, so it is not left over the page
                // the back press returns to.
                closeMCardPopupWindow();
                getBaseActivity().onBackPressed();
            }
        }, null, null, false, false);
    }

    private void onUnionCardBtnClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "108")) {
            surgeon.surgeon$dispatch("108", new Object[]{this});
            return;
        }

        if (presenter == null || !UiUtils.isFragmentAttached(this)) {
            return;
        }
        MCardItemVO mcardItemVO = presenter.getMCardItem();
        // With no card item, or a null showUnionBuyCardFlag, the request is refreshed unchanged
        // with no actionType set. The flags and tracking below are skipped.
        if (mcardItemVO == null || mcardItemVO.showUnionBuyCardFlag == null) {
            presenter.refreshPaymentSolution(presenter.buildPaymentRequest());
            return;
        }
        // hasCineamCardAction is true only across the page-property update below and is cleared
        // before the refresh request. Keep the set, the update and the reset in this order.
        hasCineamCardAction = true;
        CacPaymentRequestMo mo = presenter.buildPaymentRequest();
        // The flag toggles: 0 requests unionBuyCardFlag 1, and 1 requests 0. Any other value
        // leaves unionBuyCardFlag as built, but still sends actionType 2.
        if (mcardItemVO.showUnionBuyCardFlag == 0) {
            mo.unionBuyCardFlag = 1;
            useCineamCard = true;
            // The card item is read from the presenter again for the activity ids rather than
            // reusing mcardItemVO.
            onUTButtonClick("UnionCardBarSwitchClick", "type", "1", "activity_id", getMcardActivities(presenter.getMCardItem()));

        }
        if (mcardItemVO.showUnionBuyCardFlag == 1) {
            mo.unionBuyCardFlag = 0;
            useCineamCard = false;
            onUTButtonClick("UnionCardBarSwitchClick", "type", "0", "activity_id", getMcardActivities(presenter.getMCardItem()));
        }

        mo.actionType = 2;
        updateUTPageProperties(getProperties());
        hasCineamCardAction = false;
        presenter.refreshPaymentSolution(mo);

    }

    private void onUnionCardSwitchClick(Object object) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "99")) {
            surgeon.surgeon$dispatch("99", new Object[]{this, object});
            return;
        }
        if (!UiUtils.isFragmentAttached(this)) {
            return;
        }
        if (object instanceof UnionCardItemVO) {
            UnionCardItemVO unionCardItemVO = (UnionCardItemVO) object;
            CacPaymentRequestMo mo = presenter.buildPaymentRequest();
            mo.uCardUseFlag = getNewUcardUseFlag(mo.unionCardItems, unionCardItemVO);
            mo.actionType = 9;
            presenter.refreshPaymentSolution(mo);
            onUTButtonClick("UnionCardSwitchClick", "type", String.valueOf(unionCardItemVO.type), "useFlag", String.valueOf(1 - unionCardItemVO.useFlag), "discount_type", "ticket");
        }
    }

    private StateInfo processReturnCode(int code, String msg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            return (StateInfo) surgeon.surgeon$dispatch("16", new Object[]{this, code, msg});
        }

        // Codes 40000 and 40001 give the same result as default. Only 65536 and 70003 get their
        // own message. Every branch uses the network button text.
        switch (code) {
            case 40000:
            case 40001: {
                StateInfo error = new StateInfo("ExceptionState");
                error.message = getBaseActivity().getString(R.string.error_system_failure);
                error.buttonText = getBaseActivity().getString(R.string.error_network_btn);
                return error;
            }
            case 65536: {
                StateInfo error = new StateInfo("ExceptionState");
                error.message = msg;
                // The server message is shown as given. A null or empty message becomes "" so the
                // state never carries null.
                if (TextUtils.isEmpty(msg)) {
                    error.message = "";
                }
                error.buttonText = getBaseActivity().getString(R.string.error_network_btn);
                return error;
            }
            case 70003: {
                StateInfo error = new StateInfo("ExceptionState");
                error.message = getBaseActivity().getString(R.string.error_message_70003);
                error.buttonText = getBaseActivity().getString(R.string.error_network_btn);
                return error;
            }
            default: {
                StateInfo error = new StateInfo("ExceptionState");
                error.message = getBaseActivity().getString(R.string.error_system_failure);
                error.buttonText = getBaseActivity().getString(R.string.error_network_btn);
                return error;
            }

        }
    }

    private void refreshBlackDiamondFreeEndorse(boolean isCheck) {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "167")) {
            surgeon.surgeon$dispatch("167", new Object[]{this, isCheck});
            return;
        }

        if (!UiUtils.isFragmentAttached(this)) {
            return;
        }
        if (presenter == null) {
            return;
        }
        CacPaymentRequestMo mo = presenter.buildPaymentRequest();
        mo.actionType = 28;
        // The checkbox state maps directly to useFreeEndorseFlag: checked is 1, unchecked is 0.
        mo.useFreeEndorseFlag = isCheck ? 1 : 0;
        presenter.refreshPaymentSolution(mo);
    }

    private void refreshBottomCouponPackageTips(CouponPackageDetail couponPackageDetail) {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "168")) {
            surgeon.surgeon$dispatch("168", new Object[]{this, couponPackageDetail});
            return;
        }

        if (!UiUtils.isFragmentAttached(this)) {
            return;
        }
        if (presenter == null) {
            return;
        }
        CacPaymentRequestMo mo = presenter.buildPaymentRequest();
        mo.actionType = 32;
        // The local checkbox state maps to 1 or 0. The package id and type code go with it so the
        // refreshed solution names the package.
        mo.unionBuyCouponPackageFlag = couponPackageDetail.localUseCouponPackage ? 1 : 0;
        mo.couponPackageId = couponPackageDetail.couponPackageId;
        mo.couponPackageTypeCode = couponPackageDetail.couponPackageTypeCode;
        presenter.refreshPaymentSolution(mo);
    }

    private void refreshCityPassBanner() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "33")) {
            surgeon.surgeon$dispatch("33", new Object[]{this});
            return;
        }

        if (presenter != null && UiUtils.isFragmentAttached(this)) {
            CacPaymentRequestMo mo = presenter.buildPaymentRequest();
            presenter.requestPaymentSolution(mo, null, new OrderingNewPresenter.OnAfterCacError() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onDoingsthError() {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }

                    // This listener checks the outer fragment, not itself, because it runs from
                    // the presenter's error path after refreshCityPassBanner has returned.
                    if (!UiUtils.isFragmentAttached(OrderingNewFragment.this)) {
                        return;
                    }
                    if (orderingCityPassBuyItem == null) {
                        return;
                    }
                    // The city pass item's data must be a CityPassOrderingBannerVO; this cast
                    // throws for any other type.
                    CityPassOrderingBannerVO vo = (CityPassOrderingBannerVO) orderingCityPassBuyItem.getData();
                    if (vo == null) {
                        return;
                    }
                    // Order matters here: "4" is turned into "5" and "1" into "2" before the check
                    // below, so both survive it. Any other status, including one that was already
                    // neither, becomes "999" with the error subtitle. Statuses already "2" or "5"
                    // keep their existing subtitle.
                    if (android.text.TextUtils.equals("4", vo.status)) {
                        vo.status = "5";
                        vo.subTitle = "续卡中，刷新或下次购票再用";
                    }
                    if (android.text.TextUtils.equals("1", vo.status)) {
                        vo.status = "2";
                        vo.subTitle = "开卡中，刷新或下次购票再用";
                    }
                    if (android.text.TextUtils.equals("2", vo.status) || android.text.TextUtils.equals("5", vo.status)) {
                    } else {
                        vo.status = "999";
                        vo.subTitle = "状态异常，请刷新重试";
                    }
                    notifyData();
                }
            });
        }
    }

    private void refreshUnionBuyCouponPackage(CouponPackageDetail couponPackageDetail) {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "169")) {
            surgeon.surgeon$dispatch("169", new Object[]{this, couponPackageDetail});
            return;
        }

        if (!UiUtils.isFragmentAttached(this)) {
            return;
        }
        if (presenter == null) {
            return;
        }

        CacPaymentRequestMo mo = presenter.buildPaymentRequest();
        mo.actionType = 29;
        // This differs from refreshBottomCouponPackageTips only by actionType (29 here, 32 there).
        // couponPackageDetail must be non-null.
        mo.unionBuyCouponPackageFlag = couponPackageDetail.localUseCouponPackage ? 1 : 0;
        mo.couponPackageId = couponPackageDetail.couponPackageId;
        mo.couponPackageTypeCode = couponPackageDetail.couponPackageTypeCode;
        presenter.refreshPaymentSolution(mo);
    }

    private void refreshUserCertifyInfo() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "32")) {
            surgeon.surgeon$dispatch("32", new Object[]{this});
            return;
        }

        // Both copies of the certified layout are dropped: the one cached in the presenter's
        // payment solution and this fragment's own. Nothing is cleared when detached or without a
        // presenter.
        if (presenter != null && UiUtils.isFragmentAttached(this)) {
            //清空之前验证信息
            PaymentSolutionCacVO paymentSolutionCacVO = presenter.getPaymentSolution();
            if (paymentSolutionCacVO != null && paymentSolutionCacVO.certifiedLayout != null) {
                paymentSolutionCacVO.certifiedLayout = null;
            }
            if (certifiedLayout != null) {
                certifiedLayout = null;
            }
        }

    }

    private void show88VIPItemWindow(Object data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "94")) {
            surgeon.surgeon$dispatch("94", new Object[]{this, data});
            return;
        }
        if (popupWindow == null && presenter != null && UiUtils.isFragmentAttached(this) && data instanceof OrderingPromotionItemVO) {
            OrderingPromotionItemVO promotionItemVO = (OrderingPromotionItemVO) data;
            if (promotionItemVO.vip88Item != null) {
                // Type 2 carries the 88VIP item and takes the card item from the presenter. The
                // tracking "type" parameter repeats this first argument.
                popupWindow = new OrderCardPopupWindow(2, promotionItemVO.itemTitle, promotionItemVO.vip88Item, presenter.getMCardItem(), getBaseActivity(), this, this, presenter.buildPaymentRequest(), this);
                popupWindow.show();
                UtClickHelper.buildClickCat(UtTracker.DEFAULT_PAGE, "UnionCardClick", "marketingarea.dcard").addParam("show_id", presenter.getShowId()).addParam("cinema_id", presenter.getCinemaId()).addParam("type", "2").send();
            }
        }
    }

    private void showAllGoods() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "124")) {
            surgeon.surgeon$dispatch("124", new Object[]{this});
            return;
        }
        if (popupWindow == null && presenter != null) {
            SaleItemVO saleItemVO = presenter.getSaleItem();
            // The goods selector opens only when the presenter has a sale item. Otherwise the
            // click does nothing.
            if (saleItemVO != null) {
                popupWindow = new OrderingSelectorPopupWindowSale69(getBaseActivity(), OrderingNewFragment.this, saleItemVO, this);
                popupWindow.show();
            }
        }
    }

    private void showCardItemWindow(Object data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "93")) {
            surgeon.surgeon$dispatch("93", new Object[]{this, data});
            return;
        }
        if (popupWindow == null && presenter != null && UiUtils.isFragmentAttached(this) && data instanceof CardItemVO) {
            // Type 0 opens with the fixed title and the presenter's card item. This click is
            // reported without show or cinema ids.
            popupWindow = new OrderCardPopupWindow(0, "权益卡", null, presenter.getMCardItem(), getBaseActivity(), this, this, presenter.buildPaymentRequest(), this);
            popupWindow.show();
            UtClickReporter.onTPPClick(UtTracker.DEFAULT_PAGE, "UnionCardClick", "marketingarea.dcard");
        }
    }

    private void showMCardItemWindow(Object data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "95")) {
            surgeon.surgeon$dispatch("95", new Object[]{this, data});
            return;
        }
        if (popupWindow == null && presenter != null && UiUtils.isFragmentAttached(this) && data instanceof OrderingPromotionItemVO) {
            OrderingPromotionItemVO promotionItemVO = (OrderingPromotionItemVO) data;
            if (promotionItemVO.mCardItem != null) {
                // Type 1 passes the promotion's own mCardItem and no 88VIP item. It opens only
                // when the promotion carries one.
                popupWindow = new OrderCardPopupWindow(1, promotionItemVO.itemTitle, null, promotionItemVO.mCardItem, getBaseActivity(), this, this, presenter.buildPaymentRequest(), this);
                popupWindow.show();
                UtClickHelper.buildClickCat(UtTracker.DEFAULT_PAGE, "UnionCardClick", "marketingarea.dcard").addParam("show_id", presenter.getShowId()).addParam("cinema_id", presenter.getCinemaId()).addParam("type", "1").send();
            }
        }
    }

    private void showMCardSwitch() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "145")) {
            surgeon.surgeon$dispatch("145", new Object[]{this});
            return;
        }
        if (popupWindow == null && presenter != null) {
            MCardItemVO mCardItemVO = presenter.getMCardItem();
            // The switch opens only when the presenter holds a card item. Nothing is shown for a
            // null item.
            if (mCardItemVO != null) {
                popupWindow = new MCardSwitchPopupWindow(getBaseActivity(), OrderingNewFragment.this, mCardItemVO, this);
                popupWindow.show();
            }
        }
    }
}
