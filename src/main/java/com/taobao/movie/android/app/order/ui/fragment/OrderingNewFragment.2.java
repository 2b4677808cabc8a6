package com.taobao.movie.android.app.order.ui.fragment;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.PopupWindow;
import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.movie.android.app.home.simplified.SimplifiedBusinessActivity;
import com.taobao.movie.android.app.order.ui.dialog.OrderRiskAlertDialog;
import com.taobao.movie.android.app.order.ui.event.SceneOrderBackToSeat;
import com.taobao.movie.android.app.order.ui.item.OrderBlockBottomRoundItem;
import com.taobao.movie.android.app.order.ui.item.OrderEvent;
import com.taobao.movie.android.app.order.ui.item.SaleActivityItem;
import com.taobao.movie.android.app.order.ui.widget.MCardSwitchPopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderTimerTextView;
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
import com.taobao.movie.android.commonui.widget.MoviePopWindow;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.order.model.BogoItemVO;
import com.taobao.movie.android.integration.order.model.CacPaymentRequestMo;
import com.taobao.movie.android.integration.order.model.CouponPayTool;
import com.taobao.movie.android.integration.order.model.OrderingPaymentState;
import com.taobao.movie.android.integration.order.model.OrderingPromotionItemVO;
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO;
import com.taobao.movie.android.integration.order.model.PaymentSolutionCacVO;
import com.taobao.movie.android.integration.order.model.ReduceCouponItemVO;
import com.taobao.movie.android.integration.order.model.Sale69Mo;
import com.taobao.movie.android.integration.order.model.SaleItemVO;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.utils.MovieCacheSet;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import unnamed.BankReduceItem;
import unnamed.DummyItem;
import unnamed.LoginManagerProxy;
import unnamed.OptionalWrapper;
import unnamed.OrderFilterPredicate;
import unnamed.OrderingCallbackAdapter;
import unnamed.OrderingSalePresaleItem;
import unnamed.SaleGoodsItem;
import unnamed.SaleReduceCouponItem;
import unnamed.SeatCouponPredicate;
import unnamed.StringBuilderUtil2;
import unnamed.StringUtils3;
import unnamed.UiUtils;
import unnamed.UtClickHelper;
import unnamed.UtTracker;
import unnamed.EventTracker;
import unnamed.CollectionUtils6;
import unnamed.Logger4;
import unnamed.LazyStream;
import unnamed.VipBogoCouponItem;

/**
 * Order confirmation screen that builds its list from the presenter's payment state. It is the
 * listener for every promotion, coupon and card selector popup it opens, so selections come back
 * through the callbacks declared here.
 */
public class OrderingNewFragment extends LceeFragment<OrderingNewPresenter> implements PopupWindow.OnDismissListener
        , SimplifiedBusinessActivity.FloatWindowEventListener
        , OrderEvent, MCardSwitchPopupWindow.MCardUseSelected
        , OrderTimerTextView.OnTimeoutListener
        , OrderingReducePopupWindow.ActivitySelected
        , OrderingSelectorPopupWindowBankReduce.BankSelectedListener
        , OrderingSelectorPopupWindowBogo.BogoSelectedListener
        , OrderingSelectorPopupWindowCoupon69.CouponSelected
        , OrderingSelectorPopupWindowPresaleCode69.PresaleSelected
        , OrderingSelectorPopupWindowSale69.GoodsSelected
        , OrderingSelectorPopupWindowSalePresaleCode.OnSalePresaleSelectedListener
        , OrderingSelectorPopupWindowSpecialPrice.SpecialPriceSelectedListener
        , OrderingUnioncardPopupWindow.UnioncardSelected
        , VIPCouponExchangeDialog.IExchangeResult
        , ISpringOpenCardView
        , IOrderingNewView {

    /**
     * Checked first in every method below: when it is set and supports the given method id, the
     * call is forwarded to it and the local body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    protected VipBogoCouponItem orderingVIPBogoItem;
    protected BankReduceItem bankReduceItem;
    protected CustomRecyclerAdapter recyclerAdapter;

    private OrderRiskAlertDialog orderRiskAlertDialog;

    private MoviePopWindow movieUnionPopWindow;

    /**
     * Only one coupon countdown may run at a time; doCouponTimer cancels this before building a
     * new candidate list.
     */
    private CountDownTimer mCdTimer;
    /**
     * Starts false, so the private-coupon tip check can fire on first use.
     */
    private boolean hasShownCouponTip = false;

    /**
     * Runs from a delayed main-thread callback, so the fragment may already be detached; in that
     * case nothing is touched. Failures while dismissing are only logged, never rethrown.
     */
    private void closeUnionTip() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "131")) {
            surgeon.surgeon$dispatch("131", new Object[]{this});
            return;
        }
        if (UiUtils.isFragmentAttached(this)) {
            if (movieUnionPopWindow != null) {
                try {
                    movieUnionPopWindow.onPopBackClick();
                } catch (Exception e) {
                    Logger4.d("closeUnionTip", e);
                }
            }
        }
    }

    /**
     * Shows the union card tip once per user and per kind. For isCreate false and user id "42" the
     * key is "Ordering_Union_Card_Recharge_42". The flag is stored before the tip is posted, so a
     * tip cut off by leaving the page is not shown again.
     */
    private void checkIsShowTip(final boolean isCreate) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "130")) {
            surgeon.surgeon$dispatch("130", new Object[]{this, isCreate});
            return;
        }
        String uid = LoginManagerProxy.instance.getUserId();
        String key = "Ordering_Union_Card_Open_";
        if (!isCreate) {
            key = "Ordering_Union_Card_Recharge_";
        }
        key += uid;
        String hasShown = MovieCacheSet.getDefault().getString(key);
        // An empty stored value means not shown yet; any value at all suppresses the tip.
        if (TextUtils.isEmpty(hasShown)) {
            MovieCacheSet.getDefault().putString(key, "true");
        } else {
            return;
        }
        // 延迟显示提示，两秒后关闭
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void run() {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "1")) {
                    surgeon1.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                OrderingNewFragment.triggerShowUnionTip(OrderingNewFragment.this, isCreate);
            }
        }, 420L);
        // Close runs at 2420 ms, 2000 ms after the 420 ms show, on the main looper. Both runnables
        // hold this fragment until they fire.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void run() {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "1")) {
                    surgeon1.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                OrderingNewFragment.triggerCloseUnionTip(OrderingNewFragment.this);
            }
        }, 2420L);
    }

    /**
     * Returns the first non-null activity of type 13 in the sale item, or null when the presenter,
     * sale item or list is missing.
     */
    private SchedulePageNotifyBannerViewMo findFoodCouponActivityVo() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "157")) {
            return (SchedulePageNotifyBannerViewMo) surgeon.surgeon$dispatch("157", new Object[]{this});
        }
        if (presenter != null && presenter.getSaleItem() != null && !CollectionUtils6.isEmpty(presenter.getSaleItem().activityVos)) {
            for (SchedulePageNotifyBannerViewMo activityVo : presenter.getSaleItem().activityVos) {
                if (activityVo != null && activityVo.type == 13) {
                    return activityVo;
                }
            }
        }
        return null;
    }

    private void doRiskAlertCheck() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        // Only the exact string "true" enables the check; the config default is "true", so an
        // absent key still checks.
        boolean needCheckRisk = TextUtils.equals("true", ConfigUtil.getConfigCenterString("orderCheckRisk", "true"));
        // Without a risk dialog, or with the check disabled, ordering proceeds at once.
        if (orderRiskAlertDialog != null && needCheckRisk) {
            orderRiskAlertDialog.checkAndShow(getChildFragmentManager(), new OrderingCallbackAdapter(this, 1));
        } else {
            doOrdering();
        }
    }

    /**
     * Scene variant of the sale block: the header is always built with position 0 and nothing is
     * added when saleList is empty.
     */
    private void calculateSaleSceneItem(OrderingPaymentState state) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this, state});
            return;
        }
        if (state.paymentSolutionCacVO != null && state.paymentSolutionCacVO.saleItem != null) {
            SaleItemVO saleItemVO = state.paymentSolutionCacVO.saleItem;
            if (!CollectionUtils6.isEmpty(saleItemVO.saleList)) {
                // 交易订单头
                recyclerAdapter.addItem(getSaleHeader(saleItemVO, 0));

                // 点快取商品列表
                if (!CollectionUtils6.isEmpty(saleItemVO.saleList)) {
                    // Numbering is 1-based and counts only rendered entries. An entry that is
                    // neither a gift nor top-show is skipped without using a number, so for
                    // [shown, hidden, shown] the indices are 1 and 2.
                    int saleTitleIndex = 1;
                    for (Sale69Mo oneSale : saleItemVO.saleList) {
                        if (oneSale.isGift()) {
                            recyclerAdapter.addItem(new SaleActivityItem(oneSale, saleTitleIndex, saleTitleIndex == saleItemVO.saleList.size()));
                        } else {
                            if (oneSale.isTopShow()) {
                                SaleGoodsItem goodsItem = null;
                                recyclerAdapter.addItem(goodsItem = new SaleGoodsItem(oneSale,
                                        this, true, saleTitleIndex, presenter.isIgnoreBack(), saleTitleIndex == saleItemVO.saleList.size()));
                            } else {
                                continue;
                            }
                        }
                        saleTitleIndex++;
                    }
                    // Exposure is reported once per build, not once per item.
                    onUTButtonClick("SaleShow");
                }
                recyclerAdapter.addItem(new DummyItem("dummy"));
            }
        }
    }

    private String getChargeCardUserCacheKey() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "175")) {
            return (String) surgeon.surgeon$dispatch("175", new Object[]{this});
        }
        // Per-user cache key, e.g. user id "42" gives "change_card_use_cache_key_42".
        return StringBuilderUtil2.createBuilder("change_card_use_cache_key_").append(LoginManagerProxy.instance.getUserId()).toString();
    }

    private void doCouponTimer(ReduceCouponItemVO reduceCouponItemVO, com.taobao.movie.android.integration.order.model.CouponItemVO cinemaCouponItem, BogoItemVO bogoItem) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "184")) {
            surgeon.surgeon$dispatch("184", new Object[]{this, reduceCouponItemVO, cinemaCouponItem, bogoItem});
            return;
        }
        // The old countdown is stopped whatever follows, even when no coupon below qualifies.
        if (mCdTimer != null) {
            mCdTimer.cancel();
        }
        // Gathers every coupon that has an expiry date from all sources, then keeps the one chosen
        // by compareCouponsByExpireDate for the countdown callback.
        ArrayList<CouponPayTool> couponList = new ArrayList<>();
        if (reduceCouponItemVO != null) {
            // A group is scanned only when its whole list passes that group's predicate; entries
            // with a null expiry are still dropped one by one.
            if (OptionalWrapper.ofNullable(reduceCouponItemVO.seatShowCouponItem).isPresent() && OptionalWrapper.ofNullable(reduceCouponItemVO.seatShowCouponItem.couponList).filter(SeatCouponPredicate.INSTANCE).isPresent()) {
                for (CouponPayTool couponItem : reduceCouponItemVO.seatShowCouponItem.couponList) {
                    if (couponItem != null && couponItem.expireDate != null) {
                        couponList.add(couponItem);
                    }
                }
            }
            if (OptionalWrapper.ofNullable(reduceCouponItemVO.cinemaCouponItem).isPresent() && OptionalWrapper.ofNullable(reduceCouponItemVO.cinemaCouponItem.couponList).filter(OrderFilterPredicate.INSTANCE).isPresent()) {
                for (CouponPayTool couponItem : reduceCouponItemVO.cinemaCouponItem.couponList) {
                    if (couponItem != null && couponItem.expireDate != null) {
                        couponList.add(couponItem);
                    }
                }
            }
            if (OptionalWrapper.ofNullable(reduceCouponItemVO.couponPackageItem).isPresent() && OptionalWrapper.ofNullable(reduceCouponItemVO.couponPackageItem.couponList).filter(couponList1 -> isPackageCouponListValid(couponList1)).isPresent()) {
                for (CouponPayTool couponItem : reduceCouponItemVO.couponPackageItem.couponList) {
                    if (couponItem != null && couponItem.expireDate != null) {
                        couponList.add(couponItem);
                    }
                }
            }
            if (OptionalWrapper.ofNullable(reduceCouponItemVO.generalCouponItem).isPresent() && OptionalWrapper.ofNullable(reduceCouponItemVO.generalCouponItem.couponList).filter(couponList1 -> isGeneralCouponListValid(couponList1)).isPresent()) {
                for (CouponPayTool couponItem : reduceCouponItemVO.generalCouponItem.couponList) {
                    // Only the general group also drops disabled coupons.
                    if (couponItem != null && !couponItem.isDisabled() && couponItem.expireDate != null) {
                        couponList.add(couponItem);
                    }
                }
            }
            if (OptionalWrapper.ofNullable(reduceCouponItemVO.invalidCouponItem).isPresent() && OptionalWrapper.ofNullable(reduceCouponItemVO.invalidCouponItem.couponList).filter(couponList1 -> isInvalidCouponListValid(couponList1)).isPresent()) {
                for (CouponPayTool couponItem : reduceCouponItemVO.invalidCouponItem.couponList) {
                    if (couponItem != null && couponItem.expireDate != null) {
                        couponList.add(couponItem);
                    }
                }
            }
        }

        // The cinema coupon and the bogo item are wrapped as CouponPayTool carrying only expiry
        // and title, so they compete with the real coupons on expiry alone.
        if (cinemaCouponItem != null && cinemaCouponItem.expireDate != null) {
            CouponPayTool tool = new CouponPayTool();
            tool.expireDate = cinemaCouponItem.expireDate;
            tool.title = cinemaCouponItem.title;

            couponList.add(tool);
        }
        if (bogoItem != null && bogoItem.findLatelyExpireTime(bogoItem.couponList) != null) {
            CouponPayTool tool = new CouponPayTool();
            tool.expireDate = bogoItem.findLatelyExpireTime(bogoItem.couponList);
            tool.title = bogoItem.title;

            couponList.add(tool);
        }
        LazyStream.of(couponList).reduce((couponItemL, couponItemR) ->
                compareCouponsByExpireDate(couponItemL, couponItemR)).forEach(new OrderingCallbackAdapter(this, 2));
    }

    private void doInitFreshRequest() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "194")) {
            surgeon.surgeon$dispatch("194", new Object[]{this});
            return;
        }
        // Does nothing without a presenter. The request's actionType is set to 1 just before
        // sending.
        if (OptionalWrapper.ofNullable(presenter).isPresent()) {
            CacPaymentRequestMo request = presenter.getPaymentRequest();
            request.actionType = 1;
            presenter.sendPaymentRequest(request);
        }
    }

    /**
     * Returns true only when the tip dialog was opened here. It opens on the first
     * CINEMA_PRIVATE_COUPON_TIP message, at most once per call. It returns false when the tip was
     * already shown or there are no messages.
     */
    private boolean doSpecialCouponTipCheck() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Boolean) surgeon.surgeon$dispatch("6", new Object[]{this});
        }
        if (hasShownCouponTip) {
            return false;
        }
        List<PaymentSolutionCacVO.ActionTipMessage> tips = presenter.getActionTipMessages();
        if (CollectionUtils6.isEmpty(tips)) {
            return false;
        }
        for (PaymentSolutionCacVO.ActionTipMessage tip : tips) {
            if (tip != null && "CINEMA_PRIVATE_COUPON_TIP".equals(tip.messageCode)) {
                showSpecialCouponTipDialog();
                return true;
            }
        }
        return false;
    }

    private void doOrdering() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this});
            return;
        }
        if (presenter != null) {
            // Payment is started before tracking, so a tracking failure cannot block it.
            presenter.checkAndPay();

            // Exactly one of the two click events is reported; price_tag is added only when the
            // presenter has one.
            if (!presenter.isBuyClickTrackEnabled()) {
                ClickCat clickCat = UtClickHelper.buildClickCat(UtTracker.DEFAULT, "Ordering_Button",
                        "bottomarea.dbuy");
                if (this.presenter.getPriceTag() != null) {
                    clickCat.addParam("price_tag", this.presenter.getPriceTag());
                }
                clickCat.report();
            } else {
                onUTButtonClick("BuyClick",
                        "cityCode", presenter.getCityCode(),
                        "cinemaId", presenter.getCinemaId(),
                        "scheduleId", presenter.getScheduleId(),
                        "curLevelName", presenter.getMemberLevelText());
            }
        }
    }

    private void doSceneBack() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "205")) {
            surgeon.surgeon$dispatch("205", new Object[]{this});
            return;
        }
        SceneOrderBackToSeat sceneOrderBackToSeat = new SceneOrderBackToSeat();
        // An empty ordering id is left unset on the event rather than sent as "".
        if (!TextUtils.isEmpty(getOrderingId())) {
            sceneOrderBackToSeat.setOrderId(getOrderingId());
        }
        sceneOrderBackToSeat.setExceptionForYLB(getIsExceptionForYLB());
        // The event is posted before navigating back, so subscribers see it while this fragment is
        // still in place. Navigation happens only inside SimplifiedBusinessActivity; elsewhere
        // only the event and the click report go out.
        EventBus.getDefault().post(sceneOrderBackToSeat);
        UtClickHelper.buildClickCat(UtTracker.DEFAULT, "Back_Button",
                "toparea.dback").
                addParam("show_id", presenter.getShowId()).report();
        if (getActivity() instanceof SimplifiedBusinessActivity) {
            ((SimplifiedBusinessActivity) getActivity()).navigateBack();
        }
    }

    private void festivalDialogShowUt(int spueType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "195")) {
            surgeon.surgeon$dispatch("195", new Object[]{this, Integer.valueOf(spueType)});
            return;
        }
        // The int is sent as text, e.g. 2 becomes "2".
        onUTButtonClick("SpringPopUpExpose", "spue_type", StringUtils3.appendInt("", spueType), "show_id", presenter.getShowId());
    }

    private void festivalDialogClickUt(int clickType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "196")) {
            surgeon.surgeon$dispatch("196", new Object[]{this, Integer.valueOf(clickType)});
            return;
        }
        onUTButtonClick("SpringPopUpClick", "spue_clk_type", StringUtils3.appendInt("", clickType), "show_id", presenter.getShowId());
    }

    /**
     * Builds the full sale block at list position pos in this order: header, optional coupon tag,
     * goods, sale coupon and presale rows, bottom round item, dummy item. It adds nothing when the
     * state has no sale item.
     */
    private void calculateSaleNormalItem(OrderingPaymentState state, int pos) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            surgeon.surgeon$dispatch("19", new Object[]{this, state, Integer.valueOf(pos)});
            return;
        }
        if (state.paymentSolutionCacVO != null && state.paymentSolutionCacVO.saleItem != null) {
            SaleItemVO saleItemVO = state.paymentSolutionCacVO.saleItem;

            recyclerAdapter.addItem(getSaleHeader(saleItemVO, pos));
            if(saleItemVO.displayPromoInfo != null && saleItemVO.displayPromoInfo.hasCouponTag()) {
                recyclerAdapter.addItem(getFoodCouponTagItem(saleItemVO.displayPromoInfo));
            }
            // 点快取商品列表
            if (!CollectionUtils6.isEmpty(saleItemVO.saleList)) {
                int saleTitleIndex = 1;
                for (Sale69Mo oneSale : saleItemVO.saleList) {
                    if (oneSale.isGift()) {
                        recyclerAdapter.addItem(new SaleActivityItem(oneSale, saleTitleIndex));
                    } else {
                        if (oneSale.isTopShow()) {
                            recyclerAdapter.addItem(new SaleGoodsItem(oneSale, this, true, saleTitleIndex));
                        } else {
                            continue;
                        }
                    }
                    saleTitleIndex++;
                }
                onUTButtonClick("SaleShow");
            }

            // A module is tested against both codes independently, and each matching promotion
            // item adds one row built from the whole module. Two matching items in one module
            // therefore add two rows.
            if(state.paymentSolutionCacVO != null &&  state.paymentSolutionCacVO.saleItem != null
                && !CollectionUtils6.isEmpty(state.paymentSolutionCacVO.saleItem.promotionModules)) {
                for(OrderingPromotionModuleVO oneModule : state.paymentSolutionCacVO.saleItem.promotionModules) {
                    if (oneModule == null) {
                        continue;
                    }
                    if(!OrderingPromotionModuleVO.ModuleCode.MODULE_SALE_COUPON.code.equals(oneModule.moduleCode)) {

                    } else {
                        if(!CollectionUtils6.isEmpty(oneModule.promotionItems)) {
                            for(OrderingPromotionItemVO item : oneModule.promotionItems) {
                                if(item != null && OrderingPromotionItemVO.ItemCode.ITEM_SALE_COUPON.code.equals(item.itemCode)
                                    && item.saleReduceCouponItem != null) {
                                    SaleReduceCouponItem couponItem = getSaleReduceCouponItem(oneModule);
                                    recyclerAdapter.addItem(couponItem);
                                }
                            }
                        }
                    }

                    if(!OrderingPromotionModuleVO.ModuleCode.MODULE_SALE_PRESALE.code.equals(oneModule.moduleCode)) {

                    } else {
                        if(!CollectionUtils6.isEmpty(oneModule.promotionItems)) {
                            for(OrderingPromotionItemVO item : oneModule.promotionItems) {
                                if (item != null && OrderingPromotionItemVO.ItemCode.ITEM_SALE_PRESALE.code.equals(item.itemCode)
                                        && item.salePreSaleItem != null) {
                                    OrderingSalePresaleItem presaleItem = getSalePresaleItem(oneModule, pos);
                                    recyclerAdapter.addItem(presaleItem);
                                }
                            }
                        }
                    }
                }
            }

            recyclerAdapter.addItem(new OrderBlockBottomRoundItem(saleItemVO, null));
            recyclerAdapter.addItem(new DummyItem("dummy"));
        }
    }

    /**
     * The item is created once and reused, with its data replaced on later calls, so the adapter
     * keeps the same instance across refreshes. The exposure event fires only on first creation,
     * not on every refresh.
     */
    private BankReduceItem getBankReduceItem(OrderingPromotionModuleVO promotionModuleVO) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "60")) {
            return (BankReduceItem) surgeon.surgeon$dispatch("60", new Object[]{this, promotionModuleVO});
        }
        if (bankReduceItem == null) {
            bankReduceItem = new BankReduceItem(promotionModuleVO, this);
            EventTracker.trackExpose(UtTracker.DEFAULT, "BankActivityExpose", "marketingarea.dbank");
        } else {
            bankReduceItem.updateData(promotionModuleVO);
        }
        return bankReduceItem;
    }

    /**
     * Same reuse rule as the bank item: created once, then updated in place, with no exposure
     * tracking.
     */
    private VipBogoCouponItem getBogoItem(BogoItemVO bogoItemVO) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "57")) {
            return (VipBogoCouponItem) surgeon.surgeon$dispatch("57", new Object[]{this, bogoItemVO});
        }
        if (orderingVIPBogoItem == null) {
            orderingVIPBogoItem = new VipBogoCouponItem(bogoItemVO, this);
        } else {
            orderingVIPBogoItem.updateData(bogoItemVO);
        }
        return orderingVIPBogoItem;
    }
}
