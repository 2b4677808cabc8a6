package com.taobao.movie.android.app.order.ui.fragment;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.home.simplified.SimplifiedBusinessActivity;
import com.taobao.movie.android.app.order.ui.item.OrderEvent;
import com.taobao.movie.android.app.order.ui.item.OrderingHeader73Holder;
import com.taobao.movie.android.app.order.ui.item.OrderingPriceTotalHolder;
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
import com.taobao.movie.android.app.popdialog.OrderCommonTipPop;
import com.taobao.movie.android.app.presenter.order.OrderingNewPresenter;
import com.taobao.movie.android.app.presenter.spring.ISpringOpenCardView;
import com.taobao.movie.android.app.ui.schedule.widget.LotteryDrawViewModel;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;
import com.taobao.movie.android.arch.ViewModelExt;
import com.taobao.movie.android.commonui.component.lcee.LceeFragment;
import com.taobao.movie.android.integration.mcard.model.MCardMo;
import com.taobao.movie.android.integration.order.model.BogoItemVO;
import com.taobao.movie.android.integration.order.model.CacPaymentRequestMo;
import com.taobao.movie.android.integration.order.model.CouponPayTool;
import com.taobao.movie.android.integration.order.model.OrderShowProfitDetailVO;
import com.taobao.movie.android.integration.order.model.OrderingPaymentState;
import com.taobao.movie.android.integration.order.model.OrderingPromotionItemVO;
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO;
import com.taobao.movie.android.integration.order.model.PayToolVO;
import com.taobao.movie.android.integration.order.model.PaymentSolutionCacVO;
import com.taobao.movie.android.integration.order.model.ReduceCouponItemVO;
import com.taobao.movie.android.integration.order.model.ReduceItemVO;
import com.taobao.movie.android.integration.order.model.SaleItemVO;
import com.taobao.movie.android.integration.order.model.UserPhoneVO;
import com.taobao.movie.android.integration.oscar.model.CardActivity;
import com.taobao.movie.android.integration.seat.model.TipMessage;
import com.taobao.movie.android.sdk.infrastructure.monitor.business.CorePageStateMonitor;
import com.taobao.movie.android.utils.MovieCacheSet;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import unnamed.CallbackDispatcher;
import unnamed.CollectionUtils6;
import unnamed.CollectorUtils;
import unnamed.DensityUtil4;
import unnamed.DismissDispatcher;
import unnamed.FilterOwner;
import unnamed.LazyStream;
import unnamed.MessageCodeFilter;
import unnamed.OptionalWrapper;
import unnamed.OrderingConsumer;
import unnamed.OrderingHeaderItem;
import unnamed.OrderingPhoneItem;
import unnamed.OrderingPriceTotalItem;
import unnamed.UiUtils;

public class OrderingNewFragment extends LceeFragment<OrderingNewPresenter> implements PopupWindow.OnDismissListener, SimplifiedBusinessActivity.FloatWindowEventListener, OrderEvent, MCardSwitchPopupWindow.MCardUseSelected, OrderTimerTextView.OnTimeoutListener, OrderingReducePopupWindow.ActivitySelected, OrderingSelectorPopupWindowBankReduce.BankSelectedListener, OrderingSelectorPopupWindowBogo.BogoSelectedListener, OrderingSelectorPopupWindowCoupon69.CouponSelected, OrderingSelectorPopupWindowPresaleCode69.PresaleSelected, OrderingSelectorPopupWindowSale69.GoodsSelected, OrderingSelectorPopupWindowSalePresaleCode.OnSalePresaleSelectedListener, OrderingSelectorPopupWindowSpecialPrice.SpecialPriceSelectedListener, OrderingUnioncardPopupWindow.UnioncardSelected, VIPCouponExchangeDialog.IExchangeResult, ISpringOpenCardView, IOrderingNewView {
    /**
     * When InstrumentAPI.support reports a handler for a method's key, that method delegates to
     * surgeon$dispatch and skips its own body.
     */
    private static transient ISurgeon $surgeonFlag;
    protected OrderingPriceTotalItem orderingPriceTotalItem;
    protected OrderingHeaderItem orderingHeaderItem;
    protected OrderingPhoneItem orderingPhoneItem;
    /**
     * Holds the single selector or dialog currently open.
     */
    protected OrderingBasePopupWindow popupWindow;
    private String openCardSqm;
    private FilterOwner springOpenCardPresenter;
    private CountDownTimer mCdTimer;
    private OrderCommonTipPop mRefundEndorseTipPop;
    private OrderCommonTipPop mSavingMoneyTipTop;
    private OrderCommonTipPop mUnionBuyCardTipTop;
    /**
     * One listener shared by all three tip pops.
     */
    private PopupWindow.OnDismissListener dismissListener = new DismissDispatcher(this);

    /**
     * Runs only while the fragment is attached and a presenter exists. Sends action type 13 with
     * the flag as 1 or 0, and both uCard flags as empty strings.
     */
    private void handleChargeCardSwitch(boolean useChargeCardFlag) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "166")) {
            surgeon.surgeon$dispatch("166", new Object[]{this, Boolean.valueOf(useChargeCardFlag)});
            return;
        }
        if (UiUtils.isFragmentAttached(this) && this.presenter != null) {
            CacPaymentRequestMo buildPaymentRequest = this.presenter.buildPaymentRequest();
            buildPaymentRequest.useChargeCardFlag = useChargeCardFlag ? 1 : 0;
            buildPaymentRequest.actionType = 13;
            buildPaymentRequest.uCardUseFlag = "";
            buildPaymentRequest.uCardSaleUseFlag = "";
            this.presenter.requestCacPayment(buildPaymentRequest);
            // Tracking records the flag as "1" or "0", the same value sent in the request.
            onUTButtonClick("ChargeCardSwitchClick", "useFlag", String.valueOf(buildPaymentRequest.useChargeCardFlag));
        }
    }

    /**
     * Pools coupons from the seat-show, cinema, general and invalid groups. A null group or an
     * empty list is skipped. Returns true if any pooled coupon is exchangeable. couponItemVO
     * itself must be non-null.
     */
    private boolean hasExchangeCoupon(ReduceCouponItemVO couponItemVO) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "187")) {
            return ((Boolean) surgeon.surgeon$dispatch("187", new Object[]{this, couponItemVO})).booleanValue();
        }
        ArrayList<CouponPayTool> coupons = new ArrayList<>();
        if (OptionalWrapper.of(couponItemVO.seatShowCouponItem).isPresent()
                && OptionalWrapper.of(couponItemVO.seatShowCouponItem.couponList).filter(couponList -> hasSeatShowCoupons(couponList)).isPresent()) {
            coupons.addAll(couponItemVO.seatShowCouponItem.couponList);
        }
        if (OptionalWrapper.of(couponItemVO.cinemaCouponItem).isPresent()
                && OptionalWrapper.of(couponItemVO.cinemaCouponItem.couponList).filter(couponList -> hasCinemaCoupons(couponList)).isPresent()) {
            coupons.addAll(couponItemVO.cinemaCouponItem.couponList);
        }
        if (OptionalWrapper.of(couponItemVO.generalCouponItem).isPresent()
                && OptionalWrapper.of(couponItemVO.generalCouponItem.couponList).filter(couponList -> hasGeneralCoupons(couponList)).isPresent()) {
            coupons.addAll(couponItemVO.generalCouponItem.couponList);
        }
        if (OptionalWrapper.of(couponItemVO.invalidCouponItem).isPresent()
                && OptionalWrapper.of(couponItemVO.invalidCouponItem.couponList).filter(couponList -> hasInvalidCoupons(couponList)).isPresent()) {
            coupons.addAll(couponItemVO.invalidCouponItem.couponList);
        }
        return ((List) LazyStream.of(coupons).filter(tool -> isExchangeableCoupon(tool)).collect(CollectorUtils.toList())).size() > 0;
    }

    /**
     * Returns the first message that passes the filter, or null when none match.
     */
    private TipMessage hasMessageByCode(List<TipMessage> list, String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "189")) {
            return (TipMessage) surgeon.surgeon$dispatch("189", new Object[]{this, list, str});
        }
        List matched = LazyStream.of(list).filter(new MessageCodeFilter(str, 2)).collect(CollectorUtils.toList());
        return matched.size() > 0 ? (TipMessage) matched.get(0) : null;
    }

    /**
     * True when the sale-presale item carries a salePreSaleItem, or the sale-coupon item carries a
     * saleReduceCouponItem. Returns false when there is no payment solution, no sale item, or no
     * promotion modules. orderingPaymentState must be non-null.
     */
    private boolean hasSalePresaleOrCoupon(OrderingPaymentState orderingPaymentState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "198")) {
            return ((Boolean) surgeon.surgeon$dispatch("198", new Object[]{this, orderingPaymentState})).booleanValue();
        }
        PaymentSolutionCacVO paymentSolutionCacVO = orderingPaymentState.paymentSolutionCacVO;
        if (paymentSolutionCacVO == null) {
            return false;
        }
        SaleItemVO saleItemVO = paymentSolutionCacVO.saleItem;
        if (saleItemVO == null || CollectionUtils6.isEmpty(saleItemVO.promotionModules)) {
            return false;
        }
        PaymentSolutionCacVO paymentSolutionCacVO2 = orderingPaymentState.paymentSolutionCacVO;
        OrderingPromotionItemVO item = paymentSolutionCacVO2.getItem(paymentSolutionCacVO2.saleItem.promotionModules, OrderingPromotionModuleVO.ModuleCode.MODULE_SALE_PRESALE.code, OrderingPromotionItemVO.ItemCode.ITEM_SALE_PRESALE.code);
        PaymentSolutionCacVO paymentSolutionCacVO3 = orderingPaymentState.paymentSolutionCacVO;
        OrderingPromotionItemVO item2 = paymentSolutionCacVO3.getItem(paymentSolutionCacVO3.saleItem.promotionModules, OrderingPromotionModuleVO.ModuleCode.MODULE_SALE_COUPON.code, OrderingPromotionItemVO.ItemCode.ITEM_SALE_COUPON.code);
        return !(item == null || item.salePreSaleItem == null) || (item2 != null && item2.saleReduceCouponItem != null);
    }

    /**
     * In simplified mode the fragment reports its own SPM and page name; otherwise the host
     * activity's are used. Requires a non-null presenter.
     */
    private void invokePageStateMonitor(int i, String str, String str2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this, Integer.valueOf(i), str, str2});
            return;
        }
        String pageSPM = this.presenter.isSimplifiedMode() ? getPageSPM() : getBaseActivity().getPageSPM();
        String pageName = this.presenter.isSimplifiedMode() ? getUTPageName() : getBaseActivity().getUTPageName();
        CorePageStateMonitor.Companion.reportPageState(i, "mtop.film.mtopmarketingapi.cacpaymentsolution", pageSPM, pageName, str, str2);
    }

    /**
     * Non-empty checks used as filters on optional lists.
     */
    private static boolean hasFirstTimerCoupons(ArrayList arrayList) {
        return arrayList.size() > 0;
    }

    private static boolean hasSecondTimerCoupons(ArrayList arrayList) {
        return arrayList.size() > 0;
    }

    private static boolean hasThirdTimerCoupons(ArrayList arrayList) {
        return arrayList.size() > 0;
    }

    private static boolean hasFourthTimerCoupons(ArrayList arrayList) {
        return arrayList.size() > 0;
    }

    private static boolean hasFifthTimerCoupons(ArrayList arrayList) {
        return arrayList.size() > 0;
    }

    /**
     * Earlier expiry sorts first. The long difference is compared directly, with no cast to int,
     * so large gaps cannot overflow. This never returns 0: equal dates give -1.
     */
    private static int compareExpireDate(CouponPayTool couponPayTool, CouponPayTool couponPayTool2) {
        return couponPayTool.getExpireDate().getTime() - couponPayTool2.getExpireDate().getTime() > 0 ? 1 : -1;
    }

    /**
     * Schedules a refresh for when the coupon expires. Remaining time is measured against the
     * server clock from TimeSyncer, not the device clock. A coupon whose expiry is at or before
     * server time schedules nothing.
     */
    private void scheduleCouponExpiry(CouponPayTool couponPayTool) {
        long time = couponPayTool.getExpireDate().getTime();
        TimeSyncer timeSyncer = TimeSyncer.INSTANCE;
        if (time - timeSyncer.getServerTime() <= 0) {
            return;
        }
        // Ticks every 1000 ms. For an expiry 90 000 ms after server time, the timer runs about 90
        // s. The new timer replaces whatever mCdTimer held.
        CountDownTimer countDownTimer = new CountDownTimer(time - timeSyncer.getServerTime(), 1000) {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onFinish() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this});
                    return;
                }
                // On expiry, any open selector popup is closed first. This stops it from showing
                // stale coupons while the solution is requested again.
                PopupWindow popupWindow2 = OrderingNewFragment.this.popupWindow;
                if (popupWindow2 != null && popupWindow2.isShowing()) {
                    OrderingNewFragment.this.popupWindow.dismiss();
                }
                // Starts from an empty request with action type 1 rather than from the current
                // payment request.
                CacPaymentRequestMo buildEmptyRequest = OrderingNewFragment.this.presenter.buildEmptyRequest();
                buildEmptyRequest.actionType = 1;
                OrderingNewFragment.this.presenter.requestCacPayment(buildEmptyRequest);
            }

            @Override
            public void onTick(long j) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, Long.valueOf(j)});
                }
            }
        };
        this.mCdTimer = countDownTimer;
        countDownTimer.start();
    }

    private void runDoOrdering() {
        doOrdering();
    }

    private static boolean isNonEmptyActivityList(List list) {
        return list.size() > 0;
    }

    /**
     * Builds a comma-separated id list in the reference. "atomicReference + ..." concatenates the
     * reference's toString(), which is the string form of the held value. A comma is added after
     * every element except the last, so ids 11 and 12 give "11,12".
     */
    private static void onMcardActivityItemCallback(List list, AtomicReference atomicReference, int i, CardActivity cardActivity) {
        if (i != list.size() - 1) {
            atomicReference.set(atomicReference + cardActivity.activityId + ",");
        } else {
            atomicReference.set(atomicReference + cardActivity.activityId);
        }
    }

    /**
     * Walks the list with its index so the last id can be written without a trailing comma.
     */
    private static void appendMcardActivities(AtomicReference atomicReference, List list) {
        LazyStream.of(list).forEachIndexed(new CallbackDispatcher(list, atomicReference));
    }

    /**
     * Only a non-empty cardActivitiesUsed list is processed.
     */
    private static void onMcardLoadedCallback(AtomicReference atomicReference, MCardMo mCardMo) {
        OptionalWrapper.of(mCardMo.cardActivitiesUsed).filter(list -> isNonEmptyActivityList(list)).ifPresent(new OrderingConsumer(atomicReference, 0));
    }

    private static boolean isNonEmptyActivityIds(String str) {
        return str.length() > 0;
    }

    /**
     * Action type 31 carries the chosen payOptionType.
     */
    private void selectPayOption(PayToolVO payToolVO) {
        CacPaymentRequestMo buildPaymentRequest = this.presenter.buildPaymentRequest();
        buildPaymentRequest.actionType = 31;
        buildPaymentRequest.selectedPayOptionType = payToolVO.payOptionType;
        this.presenter.requestCacPayment(buildPaymentRequest);
    }

    private static boolean hasSeatShowCoupons(ArrayList arrayList) {
        return arrayList.size() > 0;
    }

    private static boolean hasCinemaCoupons(ArrayList arrayList) {
        return arrayList.size() > 0;
    }

    private static boolean hasGeneralCoupons(ArrayList arrayList) {
        return arrayList.size() > 0;
    }

    private static boolean hasInvalidCoupons(ArrayList arrayList) {
        return arrayList.size() > 0;
    }

    /**
     * Exchangeable means selectableStatus 4. selectableStatus must be non-null, since it is
     * unboxed.
     */
    private static boolean isExchangeableCoupon(CouponPayTool couponPayTool) {
        return couponPayTool.selectableStatus.intValue() == 4;
    }

    /**
     * Called on the tip's code, so messageCode must be non-null, while a null str simply returns
     * false.
     */
    private static boolean matchesMessageCode(String str, TipMessage tipMessage) {
        return tipMessage.messageCode.equals(str);
    }

    private void onToolbarBlankClick(View view) {
        doClickBlank(false);
    }

    private void onRefreshRequested(String str, View view) {
        onRefreshClick();
    }

    /**
     * Reopens with the stored sqm only when the open-card presenter exists.
     */
    private void refreshSpringOpenCard() {
        if (OptionalWrapper.of(this.springOpenCardPresenter).isPresent()) {
            this.springOpenCardPresenter.openCard(this.openCardSqm, 1);
        }
    }

    /**
     * Only dismisses whichever of the three tip pops is showing. The instances are kept so later
     * shows reuse them.
     */
    private void refreshTipPops() {
        if (OptionalWrapper.of(this.mRefundEndorseTipPop).isPresent() && this.mRefundEndorseTipPop.getPopupWindow().isShowing()) {
            this.mRefundEndorseTipPop.getPopupWindow().dismiss();
        }
        if (OptionalWrapper.of(this.mSavingMoneyTipTop).isPresent() && this.mSavingMoneyTipTop.getPopupWindow().isShowing()) {
            this.mSavingMoneyTipTop.getPopupWindow().dismiss();
        }
        if (OptionalWrapper.of(this.mUnionBuyCardTipTop).isPresent() && this.mUnionBuyCardTipTop.getPopupWindow().isShowing()) {
            this.mUnionBuyCardTipTop.getPopupWindow().dismiss();
        }
    }

    /**
     * Both coupon predicates gate the casts in the handlers below. A handler given anything else
     * throws ClassCastException.
     */
    private static boolean isSaleReduceCouponItem(Object obj) {
        return obj instanceof ReduceCouponItemVO;
    }

    private void handleSaleReduceCoupon(Object obj) {
        onSaleReduceCouponItemClick((ReduceCouponItemVO) obj);
    }

    private static boolean isReduceCouponItem(Object obj) {
        return obj instanceof ReduceCouponItemVO;
    }

    private void handleReduceCoupon(Object obj) {
        onReduceCouponItemClick((ReduceCouponItemVO) obj);
    }

    private static boolean isReduceItem(Object obj) {
        return obj instanceof ReduceItemVO;
    }

    private void handleSpecialPrice(Object obj) {
        onSpecialPriceItemClick((ReduceItemVO) obj);
    }

    private static boolean hasDialogsToShow(List list) {
        return list.size() > 0;
    }

    /**
     * Action type 22 on an empty request, skipped when there is no presenter.
     */
    private void requestMcardRefund() {
        if (OptionalWrapper.of(this.presenter).isPresent()) {
            CacPaymentRequestMo buildEmptyRequest = this.presenter.buildEmptyRequest();
            buildEmptyRequest.actionType = 22;
            this.presenter.requestCacPayment(buildEmptyRequest);
        }
    }

    /**
     * In simplified mode inside SimplifiedBusinessActivity, navigation goes back within the host.
     * Otherwise the activity is finished, if there is one.
     */
    private void navigateBackOrFinish() {
        if (this.presenter != null && this.presenter.isSimplifiedMode() && getActivity() instanceof SimplifiedBusinessActivity) {
            ((SimplifiedBusinessActivity) getActivity()).navigateBack();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Needs the header holder's itemView as anchor and does nothing without it. The pop is created
     * once and reused, with only its text updated on later calls. It is shown 15dp right of and
     * 20dp above the anchor.
     */
    private void showRefundEndorseTipPop(String str) {
        if (UiUtils.isFragmentAttached(this)) {
            RecyclerDataItem recyclerDataItem = this.orderingHeaderItem;
            if (recyclerDataItem != null && recyclerDataItem.getViewHolder() != null && !(((OrderingHeader73Holder) this.orderingHeaderItem.getViewHolder()).itemView == null)) {
                if (this.mRefundEndorseTipPop == null) {
                    this.mRefundEndorseTipPop = new OrderCommonTipPop(getBaseActivity(), str, 1);
                    if (this.mRefundEndorseTipPop.getContentView() == null) {
                        return;
                    }
                    this.mRefundEndorseTipPop.setOnDismissListener(this.dismissListener);
                    // -2 is wrap content for both width and height.
                    this.mRefundEndorseTipPop.setSize(-2, -2);
                }
                this.mRefundEndorseTipPop.setTipText(str);
                this.mRefundEndorseTipPop.getPopupWindow().showAsDropDown(((OrderingHeader73Holder) this.orderingHeaderItem.getViewHolder()).itemView, DensityUtil4.dip2px(15.0f), -DensityUtil4.dip2px(20.0f));
                // The refundEndorseTip cache flag is set to false after each showing.
                MovieCacheSet.getDefault().putBoolean("refundEndorseTip", false);
            }
        }
    }

    private void showSavingMoneyTipPopInternal(String str) {
        if (UiUtils.isFragmentAttached(this)) {
            RecyclerDataItem recyclerDataItem = this.orderingPriceTotalItem;
            if (recyclerDataItem != null && recyclerDataItem.getViewHolder() != null && !(((OrderingPriceTotalHolder) this.orderingPriceTotalItem.getViewHolder()).itemView == null)) {
                if (this.mSavingMoneyTipTop == null) {
                    this.mSavingMoneyTipTop = new OrderCommonTipPop(getBaseActivity(), str, 3);
                    if (this.mSavingMoneyTipTop.getContentView() == null) {
                        return;
                    }
                    this.mSavingMoneyTipTop.setOnDismissListener(this.dismissListener);
                    this.mSavingMoneyTipTop.setSize(-2, -2);
                }
                this.mSavingMoneyTipTop.setTipText(str);
                // Measures with 0 specs (unspecified) so the content height is known before
                // showing. The pop can then be lifted fully above the anchor: y = -(38dp +
                // height). At density 3 with a 120 px tall pop, that is -(114 + 120) = -234 px.
                this.mSavingMoneyTipTop.getPopupWindow().getContentView().measure(0, 0);
                // Horizontal offset is screen width minus 244dp. On a 1080 px wide screen at
                // density 3, that is 1080 - 732 = 348 px.
                this.mSavingMoneyTipTop.getPopupWindow().showAsDropDown(((OrderingPriceTotalHolder) this.orderingPriceTotalItem.getViewHolder()).itemView, DensityUtil4.getScreenWidth() - DensityUtil4.dip2px(244.0f), -(DensityUtil4.dip2px(38.0f) + this.mSavingMoneyTipTop.getPopupWindow().getContentView().getMeasuredHeight()));
            }
        }
    }

    private void onSpecialCouponTipClick(View view) {
        if (UiUtils.isFragmentAttached(this)) {
            doRiskAlertCheck();
        }
    }

    /**
     * Anchored on the city card item view and skipped when that view is null. It uses the same
     * screen-width offset as the saving tip, 20dp up.
     */
    private void showUnionCardTipPopInternal(String str) {
        if (UiUtils.isFragmentAttached(this)) {
            if (getCityCardItemView() != null) {
                if (this.mUnionBuyCardTipTop == null) {
                    this.mUnionBuyCardTipTop = new OrderCommonTipPop(getBaseActivity(), str, 2);
                    if (this.mUnionBuyCardTipTop.getContentView() == null) {
                        return;
                    }
                    this.mUnionBuyCardTipTop.setOnDismissListener(this.dismissListener);
                    this.mUnionBuyCardTipTop.setSize(-2, -2);
                }
                this.mUnionBuyCardTipTop.setTipText(str);
                this.mUnionBuyCardTipTop.getPopupWindow().showAsDropDown(getCityCardItemView(), DensityUtil4.getScreenWidth() - DensityUtil4.dip2px(244.0f), -DensityUtil4.dip2px(20.0f));
            }
        }
    }

    /**
     * Writes the presenter's phone into the bound UserPhoneVO. Nothing happens if the item or its
     * data is null.
     */
    private void notifyPhoneItem() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "106")) {
            surgeon.surgeon$dispatch("106", new Object[]{this});
        } else if (UiUtils.isFragmentAttached(this)) {
            RecyclerDataItem recyclerDataItem = this.orderingPhoneItem;
            if (recyclerDataItem != null) {
                UserPhoneVO userPhoneVO = (UserPhoneVO) recyclerDataItem.getData();
                if (userPhoneVO != null) {
                    userPhoneVO.phone = this.presenter.getUserPhone();
                }
            }
        }
    }

    /**
     * Acts only when no popup is held in popupWindow, so at most one selector is open at a time.
     * existStatus 1 opens the VIP exchange dialog. Any other value, including null, opens the
     * coupon selector, but only if the coupon list is non-empty.
     */
    private void onBogoItemClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "119")) {
            surgeon.surgeon$dispatch("119", new Object[]{this});
        } else if (this.popupWindow == null && this.presenter != null && UiUtils.isFragmentAttached(this)) {
            BogoItemVO bogoItem = this.presenter.getBogoItem();
            if (bogoItem != null) {
                Integer num = bogoItem.existStatus;
                if (num == null || num.intValue() != 1) {
                    if (!CollectionUtils6.isEmpty(bogoItem.couponList)) {
                        this.popupWindow = new OrderingSelectorPopupWindowBogo(getBaseActivity(), this, bogoItem.couponList, this, bogoItem.restrictDescription, bogoItem.title, bogoItem.subTitle);
                        this.popupWindow.show();
                        return;
                    }
                    return;
                }
                OrderShowProfitDetailVO orderShowProfitDetailVO = bogoItem.showProfitDetailVO;
                if (orderShowProfitDetailVO != null && this.presenter != null) {
                    // Fallback sheet title, used when the server sends an empty
                    // profitActionSheetTitle.
                    String str2 = "大麦VIP专享权益";
                    if (!TextUtils.isEmpty(orderShowProfitDetailVO.profitActionSheetTitle)) {
                        str2 = bogoItem.showProfitDetailVO.profitActionSheetTitle;
                    }
                    // The member version is copied into the detail object before the dialog is
                    // built from it.
                    bogoItem.showProfitDetailVO.memberVersion = this.presenter.getMemberVersion();
                    VIPCouponExchangeDialog vIPCouponExchangeDialog = new VIPCouponExchangeDialog(getBaseActivity(), VIPCouponExchangeDialog.WindowType.BuyOneGetTwoWindowType.INSTANCE, ViewModelExt.obtainViewModel(this, LotteryDrawViewModel.class), str2, bogoItem.showProfitDetailVO, this);
                    vIPCouponExchangeDialog.setIExchangeResult(this);
                    this.popupWindow = vIPCouponExchangeDialog;
                    this.popupWindow.show();
                }
            }
        }
    }
}
