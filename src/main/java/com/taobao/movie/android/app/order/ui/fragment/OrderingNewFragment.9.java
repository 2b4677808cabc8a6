package com.taobao.movie.android.app.order.ui.fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.pictures.cornerstone.APPClient;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.movie.android.app.home.simplified.SimplifiedBusinessActivity;
import com.taobao.movie.android.app.order.ui.dialog.OrderRiskAlertDialog;
import com.taobao.movie.android.app.order.ui.item.OrderEvent;
import com.taobao.movie.android.app.order.ui.widget.MCardSwitchPopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderTimerTextView;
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
import com.taobao.movie.android.integration.order.model.BogoItemVO;
import com.taobao.movie.android.integration.order.model.CouponItemVO;
import com.taobao.movie.android.integration.order.model.NameCertifiedLayoutMo;
import com.taobao.movie.android.integration.order.model.OrderingPaymentState;
import com.taobao.movie.android.integration.order.model.OrderingPromotionItemVO;
import com.taobao.movie.android.integration.order.model.OrderingPromotionItemVO.ItemCode;
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO;
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO.ModuleCode;
import com.taobao.movie.android.integration.order.model.OrderingSection;
import com.taobao.movie.android.integration.order.model.OrderingSection.SectionCode;
import com.taobao.movie.android.integration.order.model.PaymentSolutionCacVO;
import com.taobao.movie.android.integration.order.model.ReduceCouponItemVO;
import com.taobao.movie.android.integration.order.model.ShowSeatItemVO;
import com.taobao.movie.android.integration.order.model.UserPhoneVO;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.statemanager.StateLayout;

import unnamed.OrderingMCardItem;
import unnamed.BankReduceItem;
import unnamed.VipRightsItem;
import unnamed.AppEntry;
import unnamed.SpecialPriceReduceItem;
import unnamed.PresaleCodeItem;
import unnamed.ReduceCouponItem;
import unnamed.OrderingVipItem;
import unnamed.OrderingCinemaCouponPackageItem;
import unnamed.CollectionUtils6;
import unnamed.OrderingCityPassUseItem;
import unnamed.DummyItem;
import unnamed.ToastHelper2;
import unnamed.PaymentToolBottomItem;
import unnamed.OrderingBottomItem;
import unnamed.RefundEndorseUpgradeItem;
import unnamed.OrderingEndorseFeeItem;
import unnamed.UnionPayUtils;

/**
 * Ordering page fragment. It is the single listener for every promotion selector popup and dialog
 * it implements, and rebuilds its whole list through calculateItem.
 */
public class OrderingNewFragment extends LceeFragment<OrderingNewPresenter> implements PopupWindow.OnDismissListener,
        SimplifiedBusinessActivity.FloatWindowEventListener, OrderEvent, MCardSwitchPopupWindow.MCardUseSelected,
        OrderTimerTextView.OnTimeoutListener, OrderingReducePopupWindow.ActivitySelected, OrderingSelectorPopupWindowBankReduce.BankSelectedListener,
        OrderingSelectorPopupWindowBogo.BogoSelectedListener, OrderingSelectorPopupWindowCoupon69.CouponSelected,
        OrderingSelectorPopupWindowPresaleCode69.PresaleSelected, OrderingSelectorPopupWindowSale69.GoodsSelected,
        OrderingSelectorPopupWindowSalePresaleCode.OnSalePresaleSelectedListener, OrderingSelectorPopupWindowSpecialPrice.SpecialPriceSelectedListener,
        OrderingUnioncardPopupWindow.UnioncardSelected, VIPCouponExchangeDialog.IExchangeResult, ISpringOpenCardView, IOrderingNewView {

    protected OrderingNewBottomView orderingBottomView;
    protected OrderingTimer73View orderingTimer73View;
    protected CustomRecyclerAdapter recyclerAdapter;
    protected BankReduceItem bankReduceItem;
    protected OrderingCityPassUseItem orderingCityPassUseItem;
    protected OrderingVipItem ordering88VIPItem;
    protected OrderingMCardItem orderingMCardItem;
    protected SpecialPriceReduceItem specialPriceReduceItem;
    private StateLayout orderStateLayout;
    /**
     * Set once the first state carrying a confirmOrderTip arrives. Nothing in calculateItem resets
     * it.
     */
    private boolean firstEnter = false;
    /**
     * Keeps unionBuyCouponPackageToast to at most one showing per fragment instance, however often
     * the state is recalculated.
     */
    private boolean showCouponPackageToast = false;
    private OrderRiskAlertDialog orderRiskAlertDialog;
    private NameCertifiedLayoutMo certifiedLayout;
    private RefundEndorseUpgradeItem refundEndorseUpgradeItem;
    private ShowSeatItemVO showSeatItem;
    /**
     * Rebuilds the whole recycler list from scratch for each new payment state. The order of
     * addItem calls is the on-screen order. A type of 1 selects the endorse sale rows unless the
     * presenter ignores back. Type is also passed on to the presale and normal sale builders.
     */
    @Override
    public void calculateItem(OrderingPaymentState orderingPaymentState, int type) {
        // A null state returns before anything changes, so the previous list, views and dialog
        // stay as they were.
        if (orderingPaymentState == null) {
            return;
        }
        invokePageStateMonitor(0,"","");
        if(orderingPaymentState.paymentSolutionCacVO != null){
            if(orderingPaymentState.paymentSolutionCacVO.endorseRefundItem != null && orderingPaymentState.paymentSolutionCacVO.endorseRefundItem.refundEndorseRemind != null){
                // The risk dialog is created only the first time a refund endorse reminder
                // appears, then kept. It cannot be cancelled by the user.
                if(orderRiskAlertDialog == null){
                    orderRiskAlertDialog = new OrderRiskAlertDialog();
                    orderRiskAlertDialog.setCancelable(false);
                }
            }
        }

        // Once the dialog exists it is refreshed on every call with a non-null solution, even if
        // the new state no longer carries a reminder.
        if(orderRiskAlertDialog != null && orderingPaymentState.paymentSolutionCacVO != null){
            orderRiskAlertDialog.updateRiskInfo(orderingPaymentState.paymentSolutionCacVO);
        }

        // Reset to null when absent so a certified layout from an earlier state is not kept.
        if(orderingPaymentState.paymentSolutionCacVO != null && orderingPaymentState.paymentSolutionCacVO.certifiedLayout != null){
            certifiedLayout = orderingPaymentState.paymentSolutionCacVO.certifiedLayout;
        }else{
            certifiedLayout = null;
        }

        if (orderingBottomView.getVisibility() == View.GONE) {
            orderingBottomView.setVisibility(View.VISIBLE);
        }
        // The timer is shown and rendered only when the presenter does not ignore back. The same
        // check hides the bank reduce row further down.
        if (!presenter.isIgnoreBack() && orderingTimer73View.getVisibility() == View.GONE) {
            orderingTimer73View.setVisibility(View.VISIBLE);
        }
        showCore();
        orderStateLayout.showState("CoreState");
        // Every row is dropped here. Items kept in fields must be re-added on each pass or they
        // disappear.
        recyclerAdapter.clearItems();
        //注意顺序
        //first
        recyclerAdapter.addItem(getHeaderItem(orderingPaymentState));
        //second
        if(orderingPaymentState.paymentSolutionCacVO != null && orderingPaymentState.paymentSolutionCacVO.endorseRefundItem != null && !TextUtils.isEmpty(orderingPaymentState.paymentSolutionCacVO.endorseRefundItem.notice) && !MovieCacheSet.getDefault().getBoolean("vip_refund_endorse_upgrade_item_close",false)){
            //need show
            if(refundEndorseUpgradeItem == null){
                // Built once and reused, so it keeps the notice text from the first state that
                // showed it. The row is skipped entirely once the cached close flag is true.
                refundEndorseUpgradeItem = new RefundEndorseUpgradeItem(orderingPaymentState.paymentSolutionCacVO.endorseRefundItem.notice,this);
            }
            recyclerAdapter.addItem(refundEndorseUpgradeItem);
        }
        // 玻璃看台
        if(orderingPaymentState.paymentSolutionCacVO != null && orderingPaymentState.paymentSolutionCacVO.showSeatItem != null && !CollectionUtils6.isEmpty(orderingPaymentState.paymentSolutionCacVO.showSeatItem.tipMessageItemList)){
            // Only the first tip message is shown, followed by a spacer row.
            recyclerAdapter.addItem(getGlassItem(orderingPaymentState.paymentSolutionCacVO.showSeatItem.tipMessageItemList.get(0)));
            recyclerAdapter.addItem(new DummyItem("dummy"));
        }
        // Only the city pass buy banner sets this, so at most one spacer follows the city pass
        // block.
        boolean addDummyItem = false;
        //section
        if (orderingPaymentState.paymentSolutionCacVO != null && !CollectionUtils6.isEmpty(orderingPaymentState.paymentSolutionCacVO.sections)) {
            for (OrderingSection section : orderingPaymentState.paymentSolutionCacVO.sections) {
                if (section == null) continue;
                // A promotion section with modules is framed by a market title row before its
                // modules and a bottom row after them. Modules are rendered in the order the
                // server sends them.
                if (OrderingSection.SectionCode.SECTION_PROMOTION.code.equals(section.sectionCode)
                        && !CollectionUtils6.isEmpty(section.promotionModules)) {
                    if (orderingPaymentState.paymentSolutionCacVO != null) {
                        // Stored only when a promotion section is present. Otherwise it keeps
                        // whatever an earlier state set.
                        showSeatItem = orderingPaymentState.paymentSolutionCacVO.showSeatItem;
                        recyclerAdapter.addItem(getMarketTitleItem(orderingPaymentState));
                    }
                    for (OrderingPromotionModuleVO promotionModule : section.promotionModules) {
                        if (promotionModule == null) continue;
                        //presaleitem
                        if (OrderingPromotionModuleVO.ModuleCode.MODULE_PRESALE.code.equals(promotionModule.moduleCode)
                                && !CollectionUtils6.isEmpty(promotionModule.promotionItems)) {
                            // One row is added per matching item. A module holding two presale
                            // items yields two rows built from the same module.
                            for (OrderingPromotionItemVO item : promotionModule.promotionItems) {
                                if (item == null) continue;
                                if (OrderingPromotionItemVO.ItemCode.ITEM_PRESALE.code.equals(item.itemCode)) {
                                    if (item.preSaleItem != null) {
                                        if (!CollectionUtils6.isEmpty(item.preSaleItem.preSaleList)) {
                                            // Page properties are updated only when there is a
                                            // presale list. The presale row itself is added even
                                            // when that list is empty.
                                            updateUTPageProperties(getProperties());
                                        }
                                        PresaleCodeItem presaleItem = getPresaleItem(promotionModule, type);
                                        recyclerAdapter.addItem(presaleItem);
                                    }
                                }
                            }
                        }
                        if (OrderingPromotionModuleVO.ModuleCode.MODULE_SPECIAL_PRICE.code.equals(promotionModule.moduleCode)
                                && !CollectionUtils6.isEmpty(promotionModule.promotionItems)) {
                            for (OrderingPromotionItemVO item : promotionModule.promotionItems) {
                                if (item == null) continue;
                                if (OrderingPromotionItemVO.ItemCode.ITEM_SPECIAL_PRICE.code.equals(item.itemCode)) {
                                    if (item.specialPriceItem != null) {
                                        SpecialPriceReduceItem reduceItem = getSpecialPriceReduceItem(promotionModule);
                                        recyclerAdapter.addItem(reduceItem);
                                    }
                                }
                            }
                        }
                        // The VIP module adds a single row for the whole module, whatever item
                        // codes it holds.
                        if (OrderingPromotionModuleVO.ModuleCode.MODULE_VIP.code.equals(promotionModule.moduleCode)
                                && !CollectionUtils6.isEmpty(promotionModule.promotionItems)) {
                            VipRightsItem vipRightsItem = getVIPRightsItem(promotionModule);
                            recyclerAdapter.addItem(vipRightsItem);
                        }
                        if (OrderingPromotionModuleVO.ModuleCode.MODULE_MCARD.code.equals(promotionModule.moduleCode)
                                && !CollectionUtils6.isEmpty(promotionModule.promotionItems)) {
                            for (OrderingPromotionItemVO item : promotionModule.promotionItems) {
                                if (item == null) continue;
                                if (OrderingPromotionItemVO.ItemCode.ITEM_CINEMA_CARD.code.equals(item.itemCode)) {
                                    if (item.mCardItem != null) {
                                        updateUTPageProperties(getProperties());
                                        OrderingMCardItem mCardItem = getOrderingMCardItem(promotionModule);
                                        recyclerAdapter.addItem(mCardItem);
                                    }
                                }
                            }
                        }
                        if (OrderingPromotionModuleVO.ModuleCode.MODULE_88VIP.code.equals(promotionModule.moduleCode)
                                && !CollectionUtils6.isEmpty(promotionModule.promotionItems)) {
                            for (OrderingPromotionItemVO item : promotionModule.promotionItems) {
                                if (item == null) continue;
                                if (OrderingPromotionItemVO.ItemCode.ITEM_88VIP.code.equals(item.itemCode)) {
                                    if (item.vip88Item != null) {
                                        updateUTPageProperties(getProperties());
                                        OrderingVipItem mCardItem = getOrdering88VIPItem(promotionModule);
                                        recyclerAdapter.addItem(mCardItem);
                                    }
                                }
                            }
                        }
                        if (OrderingPromotionModuleVO.ModuleCode.MODULE_BANKPAY.code.equals(promotionModule.moduleCode)
                                && !CollectionUtils6.isEmpty(promotionModule.promotionItems)) {
                            for (OrderingPromotionItemVO item : promotionModule.promotionItems) {
                                if (item == null) continue;
                                if (OrderingPromotionItemVO.ItemCode.ITEM_BANK_CARD.code.equals(item.itemCode)) {
                                    if (item.bankReduceItemVO != null) {
                                        // Bank reduce rows are left out when the presenter ignores
                                        // back.
                                        if(!presenter.isIgnoreBack()) {
                                            BankReduceItem bankReduceItem = getBankReduceItem(promotionModule);
                                            recyclerAdapter.addItem(bankReduceItem);
                                        }
                                    }
                                }
                            }
                        }
                        if (OrderingPromotionModuleVO.ModuleCode.MODULE_COUPON.code.equals(promotionModule.moduleCode)
                                && !CollectionUtils6.isEmpty(promotionModule.promotionItems)) {
                            for (OrderingPromotionItemVO item : promotionModule.promotionItems) {
                                if (item == null) continue;
                                if (OrderingPromotionItemVO.ItemCode.ITEM_COUPON.code.equals(item.itemCode)) {
                                    if (item.reduceCouponItem != null) {
                                        ReduceCouponItem reduceCouponItem = getReduceCouponItem(promotionModule);
                                        recyclerAdapter.addItem(reduceCouponItem);
                                    }
                                }
                            }
                        }
                        if (OrderingPromotionModuleVO.ModuleCode.MODULE_ENDORSE.code.equals(promotionModule.moduleCode)
                                && !CollectionUtils6.isEmpty(promotionModule.promotionItems)) {
                            for (OrderingPromotionItemVO item : promotionModule.promotionItems) {
                                if (item == null) continue;
                                if (OrderingPromotionItemVO.ItemCode.ITEM_ENDORSE.code.equals(item.itemCode)) {
                                        // Unlike the other modules, this needs no per-item
                                        // payload. The fee row is built from the whole solution.
                                        OrderingEndorseFeeItem endorseItem = getEndorseFee(orderingPaymentState.paymentSolutionCacVO);
                                        recyclerAdapter.addItem(endorseItem);
                                }
                            }
                        }
                    }
                    recyclerAdapter.addItem(getMarketBottomItem("bottom"));
                }
                if (OrderingSection.SectionCode.SECTION_BUY_CARD.code.equals(section.sectionCode)) {
                    if (!CollectionUtils6.isEmpty(section.promotionModules)) {
                        for (OrderingPromotionModuleVO promotionModule : section.promotionModules) {
                            if (promotionModule == null) continue;
                            if (OrderingPromotionModuleVO.ModuleCode.MODULE_BUY_CARD.code.equals(promotionModule.moduleCode)
                                    && !CollectionUtils6.isEmpty(promotionModule.promotionItems)) {
                                for (OrderingPromotionItemVO item : promotionModule.promotionItems) {
                                    if (item == null) continue;
                                    if (OrderingPromotionItemVO.ItemCode.ITEM_BUY_CARD.code.equals(item.itemCode)) {
                                        if (item.mCardItem != null) {
                                            // Buy-card items produce a row only for union cards.
                                            // Other cards are skipped.
                                            if(item.mCardItem.isUnionCard()){
                                                recyclerAdapter.addItem(getOrderingMCardUnionOpenItem(promotionModule));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if (OrderingSection.SectionCode.SECTION_BUY_COUPON.code.equals(section.sectionCode)) {
                    if (!CollectionUtils6.isEmpty(section.promotionModules)) {
                        for (OrderingPromotionModuleVO promotionModule : section.promotionModules) {
                            if (promotionModule == null) continue;
                            if (OrderingPromotionModuleVO.ModuleCode.MODULE_BUY_COUPON.code.equals(promotionModule.moduleCode)
                                    && !CollectionUtils6.isEmpty(promotionModule.promotionItems)) {
                                for (OrderingPromotionItemVO item : promotionModule.promotionItems) {
                                    if (item == null) continue;
                                    if (OrderingPromotionItemVO.ItemCode.ITEM_BUY_COUPON.code.equals(item.itemCode)) {
                                        // A coupon package row needs a non-empty package detail
                                        // list.
                                        if (!CollectionUtils6.isEmpty(item.couponPackageDetail)) {
                                            OrderingCinemaCouponPackageItem cinemaCouponPackageItem = getCinemaCouponPackageItem(promotionModule);
                                            recyclerAdapter.addItem(cinemaCouponPackageItem);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The city pass use row and the buy row are independent. Either, both or neither may
        // appear.
        if(orderingPaymentState.paymentSolutionCacVO != null && orderingPaymentState.paymentSolutionCacVO.cityPassItem != null && orderingPaymentState.paymentSolutionCacVO.cityPassItem.promotionBanner != null){
            OrderingCityPassUseItem cityPassUseItem  = getOrderingCityPassUseItem(orderingPaymentState.paymentSolutionCacVO.cityPassItem);
            recyclerAdapter.addItem(cityPassUseItem);
        }
        if(orderingPaymentState.paymentSolutionCacVO != null && orderingPaymentState.paymentSolutionCacVO.cityPassItem != null && orderingPaymentState.paymentSolutionCacVO.cityPassItem.buyCardBanner != null){
            recyclerAdapter.addItem(getOrderingCityPassBuyItem(orderingPaymentState.paymentSolutionCacVO.cityPassItem.buyCardBanner));
            addDummyItem = true;
        }
        if (addDummyItem) {
            recyclerAdapter.addItem(new DummyItem("dummy"));
        }
        // Ignoring back takes precedence over type, so type 1 renders endorse rows only when back
        // is not ignored.
        if(presenter.isIgnoreBack()){
            //场景商品
            calculateSaleSceneItem(orderingPaymentState);
        }else if(type == 1) {
            //背书商品
            calculateSaleEndorseItem(orderingPaymentState);
        }else{
            //普通商品
            calculateSaleNormalItem(orderingPaymentState,type);
        }
        // Read without the null check used elsewhere in this method.
        UserPhoneVO userPhoneItem = orderingPaymentState.paymentSolutionCacVO.userPhone;
        if (userPhoneItem != null) {
            recyclerAdapter.addItem(getOrderingPhoneItem(userPhoneItem));
            recyclerAdapter.addItem(new DummyItem("dummy"));
        }
        if (!UnionPayUtils.isUnionPayQuickBuy() && orderingPaymentState.paymentSolutionCacVO != null && orderingPaymentState.paymentSolutionCacVO.payToolVOList != null) {
            // 非云闪付一键购支付入口，才添加支付工具模块
            recyclerAdapter.addItem(getPayOptionItem(orderingPaymentState.paymentSolutionCacVO.payToolVOList));
            recyclerAdapter.addItem(new DummyItem("dummy"));
        }
        if (orderingPaymentState.paymentSolutionCacVO != null && orderingPaymentState.paymentSolutionCacVO.notice != null) {
            recyclerAdapter.addItem(getNotice(orderingPaymentState.paymentSolutionCacVO.notice));
            recyclerAdapter.addItem(new DummyItem("dummy"));
        }
        // The logo row is added only when the running client is the TPP client.
        if (APPClient.TPP.getClientName().equals(AppEntry.getDispatcher().getAppClientName())) {
            recyclerAdapter.addItem(getLogo("logo"));
        }
        // Exactly one footer row ends the list. A charge card item switches it to the payment tool
        // footer.
        if(orderingPaymentState.paymentSolutionCacVO != null && orderingPaymentState.paymentSolutionCacVO.chargeCardItem != null){
            recyclerAdapter.addItem(new PaymentToolBottomItem("bottom"));
        }else{
            recyclerAdapter.addItem(new OrderingBottomItem("bottom"));
        }
        // A single full refresh after all adds. The bottom view and timer are rendered only after
        // the list.
        recyclerAdapter.notifyDataSetChanged();
        orderingBottomView.renderData(orderingPaymentState);
        if (!presenter.isIgnoreBack()) {
            orderingTimer73View.renderData(orderingPaymentState);
        }
        if (!firstEnter && orderingPaymentState.paymentSolutionCacVO != null) {
            if (orderingPaymentState.paymentSolutionCacVO.confirmOrderTip != null) {
                firstEnter = true;
            }
        }
        // Shown at most once per fragment instance because the flag is set before showing.
        if(!showCouponPackageToast && orderingPaymentState.paymentSolutionCacVO != null && orderingPaymentState.paymentSolutionCacVO.confirmOrderTip != null && !TextUtils.isEmpty(orderingPaymentState.paymentSolutionCacVO.confirmOrderTip.unionBuyCouponPackageToast)){
            showCouponPackageToast = true;
            ToastHelper2.showToast(0,orderingPaymentState.paymentSolutionCacVO.confirmOrderTip.unionBuyCouponPackageToast,true);
        }
        // Unlike the toast above, this one is not guarded and repeats on every recalculation that
        // carries it.
        if(orderingPaymentState.paymentSolutionCacVO != null && orderingPaymentState.paymentSolutionCacVO.confirmOrderTip != null && !TextUtils.isEmpty(orderingPaymentState.paymentSolutionCacVO.confirmOrderTip.couponPackageTipsToast)){
            ToastHelper2.showToast(0,orderingPaymentState.paymentSolutionCacVO.confirmOrderTip.couponPackageTipsToast,true);
        }
        final PaymentSolutionCacVO paymentSolutionCacVO = orderingPaymentState.paymentSolutionCacVO;
        if (paymentSolutionCacVO != null) {
            // The early bird and bogo items are both looked up under the VIP module. Any of the
            // three may be null. The timer is still started whenever the solution exists, even if
            // all three are null.
            OrderingPromotionItemVO coupon = paymentSolutionCacVO.getItem(SectionCode.SECTION_PROMOTION.code, ModuleCode.MODULE_COUPON.code, ItemCode.ITEM_COUPON.code);
            ReduceCouponItemVO reduceCouponItemVO = coupon != null ? coupon.reduceCouponItem : null;
            OrderingPromotionItemVO ext = paymentSolutionCacVO.getItem(SectionCode.SECTION_PROMOTION.code, ModuleCode.MODULE_VIP.code, ItemCode.ITEM_EARLY_BIRD.code);
            CouponItemVO extCouponVO = ext != null ? ext.extCouponItemVO : null;
            OrderingPromotionItemVO bogo = paymentSolutionCacVO.getItem(SectionCode.SECTION_PROMOTION.code, ModuleCode.MODULE_VIP.code, ItemCode.ITEM_BOGO.code);
            BogoItemVO bogoItemVO = bogo != null ? bogo.bogoItem : null;
            doCouponTimer(reduceCouponItemVO, extCouponVO, bogoItemVO);
        }
    }

}
