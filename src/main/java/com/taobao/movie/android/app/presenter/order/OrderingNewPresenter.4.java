package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;
import android.text.TextUtils;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;
import com.taobao.movie.android.integration.order.model.CacPaymentRequestMo;
import com.taobao.movie.android.integration.order.model.OrderingPageParam;
import com.taobao.movie.android.integration.order.model.OrderingPaymentState;
import com.taobao.movie.android.integration.order.model.OrderingPromotionItemVO;
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO;
import com.taobao.movie.android.integration.order.model.OrderingSection;
import com.taobao.movie.android.integration.order.model.PaymentSolutionCacVO;
import com.taobao.movie.android.integration.order.model.PreSaleCodePayTool;
import com.taobao.movie.android.integration.order.model.ReduceCouponItemVO;
import com.taobao.movie.android.integration.order.model.RefundEndorse950VO;
import com.taobao.movie.android.integration.order.model.RefundEndorsePopUpItemVO;
import com.taobao.movie.android.integration.order.model.SaleItemVO;
import com.taobao.movie.android.integration.product.service.ProductExtService;
import java.util.ArrayList;

import javax.annotation.Nullable;
import unnamed.AppEntry;
import unnamed.CollectionUtils6;

/**
 * Presenter for the ordering page. Nearly every getter walks paymentState.paymentSolutionCacVO and
 * returns null (or 0, or "") as soon as any link in that chain is missing, so callers must expect
 * empty results until a payment solution has loaded.
 */
public class OrderingNewPresenter extends AbstractLceePresenter<IOrderingNewView> implements DialogInterface.OnClickListener {
    /**
     * Every method checks this flag first. When InstrumentAPI.support reports the method's key,
     * the call is handed to surgeon$dispatch and the body below is skipped. Each method in this
     * class uses its own key.
     */
    private static transient ISurgeon $surgeonFlag;
    private AbstractLceePresenter<IOrderingNewView>.ViewStateCallbackSecond<PaymentSolutionCacVO> cacRequestTask;
    public boolean needRefresh = false;
    private OrderingPageParam pageParam;
    private OrderingPaymentState paymentState;
    private ProductExtService productExtService;

    private void submitCacPayment(CacPaymentRequestMo paymentRequest) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "13")) {
            iSurgeon.surgeon$dispatch("13", new Object[]{this, paymentRequest});
            return;
        }
        if (paymentRequest == null) return;
        // Only one request runs at a time. A submit that arrives while the previous task is still
        // running is dropped, not queued.
        if (this.cacRequestTask != null && this.cacRequestTask.isRunning()) return;
        // The callback is built with the view's activity, so nothing is sent once the view has
        // detached.
        if (!this.isViewAttached()) return;
        // This changes the caller's request object in place before it is sent.
        paymentRequest.actionType = 1;
        this.cacRequestTask = new PaymentSolutionCallback(this, ((IOrderingNewView)this.getView()).getActivity(), paymentRequest);
        this.cacRequestTask.setShowLoading(true);
        this.cacRequestTask.execute();
    }

    /**
     * Builds a fresh request from the current state on each call and loads it with a callback that
     * shows the content.
     */
    static void showCacContent(OrderingNewPresenter presenter) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "80")) {
            iSurgeon.surgeon$dispatch("80", new Object[]{presenter});
            return;
        }
        if (!presenter.isViewAttached()) return;
        CacPaymentRequestMo request = presenter.buildCacPaymentRequest();
        presenter.loadCacPaymentSolution(request, new CacShowContentCallback(presenter), null);
    }

    /**
     * Same request building as showCacContent, but routed through the refresh path.
     */
    static void refreshCacPayment(OrderingNewPresenter presenter) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "79")) {
            iSurgeon.surgeon$dispatch("79", new Object[]{presenter});
            return;
        }
        if (!presenter.isViewAttached()) return;
        presenter.refreshCacPaymentSolution(presenter.buildCacPaymentRequest());
    }

    private String getUnpayMCardOrderId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "54")) {
            return (String)iSurgeon.surgeon$dispatch("54", new Object[]{this});
        }
        // Null unless a payment solution is loaded and it holds a member card item with a card.
        if (this.paymentState == null || this.paymentState.paymentSolutionCacVO == null || this.getMCardItem() == null || this.getMCardItem().getMCard() == null) return null;
        return this.getMCardItem().getMCard().unpayMCardOrderId;
    }

    public int get88VipUseFlag() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "37")) {
            return (Integer)iSurgeon.surgeon$dispatch("37", new Object[]{this});
        }
        // A missing payment state, solution or 88VIP item all give 0, so 0 cannot be told apart
        // from "no item".
        if (this.paymentState == null) return 0;
        if (this.paymentState.paymentSolutionCacVO == null) return 0;
        // The item is looked up by its section, module and item codes in the promotion section.
        OrderingPromotionItemVO item = this.paymentState.paymentSolutionCacVO.getItem(OrderingSection.SectionCode.SECTION_PROMOTION.code, OrderingPromotionModuleVO.ModuleCode.MODULE_88VIP.code, OrderingPromotionItemVO.ItemCode.ITEM_88VIP.code);
        if (item == null) return 0;
        if (item.vip88Item == null) return 0;
        return item.vip88Item.useFlag;
    }

    @Nullable
    public String getTbOrderId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            return (String)iSurgeon.surgeon$dispatch("8", new Object[]{this});
        }
        // Null until an order result with a response exists.
        if (this.paymentState == null) return null;
        if (this.paymentState.orderingResultAndPayment == null) return null;
        if (this.paymentState.orderingResultAndPayment.orderResponseMo == null) return null;
        return this.paymentState.orderingResultAndPayment.orderResponseMo.tbOrderId;
    }

    public String getCouponPopUpTips(boolean saleCoupon) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "112")) {
            return (String)iSurgeon.surgeon$dispatch("112", new Object[]{this, saleCoupon});
        }
        if (this.paymentState == null) return null;
        if (this.paymentState.paymentSolutionCacVO == null) return null;
        // The flag picks saleCouponItemVO or couponItem. If the chosen one is missing the result
        // is null, with no fallback to the other.
        if (saleCoupon) {
            if (this.paymentState.paymentSolutionCacVO.saleCouponItemVO == null) return null;
            return this.paymentState.paymentSolutionCacVO.saleCouponItemVO.popUpTips;
        }
        if (this.paymentState.paymentSolutionCacVO.couponItem == null) return null;
        return this.paymentState.paymentSolutionCacVO.couponItem.popUpTips;
    }

    public ArrayList<PreSaleCodePayTool> getPreSaleCodeList() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "44")) {
            return (ArrayList)iSurgeon.surgeon$dispatch("44", new Object[]{this});
        }
        if (this.paymentState == null) return null;
        if (this.paymentState.paymentSolutionCacVO == null) return null;
        OrderingPromotionItemVO item = this.paymentState.paymentSolutionCacVO.getItem(OrderingSection.SectionCode.SECTION_PROMOTION.code, OrderingPromotionModuleVO.ModuleCode.MODULE_PRESALE.code, OrderingPromotionItemVO.ItemCode.ITEM_PRESALE.code);
        if (item == null) return null;
        if (item.preSaleItem == null) return null;
        return item.preSaleItem.preSaleList;
    }

    public String getPreSaleUseTip() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "45")) {
            return (String)iSurgeon.surgeon$dispatch("45", new Object[]{this});
        }
        if (this.paymentState == null) return null;
        if (this.paymentState.paymentSolutionCacVO == null) return null;
        OrderingPromotionItemVO item = this.paymentState.paymentSolutionCacVO.getItem(OrderingSection.SectionCode.SECTION_PROMOTION.code, OrderingPromotionModuleVO.ModuleCode.MODULE_PRESALE.code, OrderingPromotionItemVO.ItemCode.ITEM_PRESALE.code);
        if (item == null) return null;
        if (item.preSaleItem == null) return null;
        return item.preSaleItem.useTip;
    }

    public ReduceCouponItemVO getReduceCouponItem() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "48")) {
            return (ReduceCouponItemVO)iSurgeon.surgeon$dispatch("48", new Object[]{this});
        }
        if (this.paymentState == null) return null;
        if (this.paymentState.paymentSolutionCacVO == null) return null;
        OrderingPromotionItemVO item = this.paymentState.paymentSolutionCacVO.getItem(OrderingSection.SectionCode.SECTION_PROMOTION.code, OrderingPromotionModuleVO.ModuleCode.MODULE_COUPON.code, OrderingPromotionItemVO.ItemCode.ITEM_COUPON.code);
        if (item == null) return null;
        if (item.reduceCouponItem == null) return null;
        return item.reduceCouponItem;
    }

    public RefundEndorse950VO getEndorseRefundItem() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "28")) {
            return (RefundEndorse950VO)iSurgeon.surgeon$dispatch("28", new Object[]{this});
        }
        if (this.paymentState == null) return null;
        if (this.paymentState.paymentSolutionCacVO == null) return null;
        return this.paymentState.paymentSolutionCacVO.endorseRefundItem;
    }

    public RefundEndorsePopUpItemVO getRefundEndorsePopUpItem() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "27")) {
            return (RefundEndorsePopUpItemVO)iSurgeon.surgeon$dispatch("27", new Object[]{this});
        }
        if (this.paymentState == null) return null;
        if (this.paymentState.paymentSolutionCacVO == null) return null;
        return this.paymentState.paymentSolutionCacVO.refundEndorsePopUpItem;
    }

    public ArrayList<com.taobao.movie.android.integration.order.model.CouponPayTool> getSaleCouponList() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "40")) {
            return (ArrayList)iSurgeon.surgeon$dispatch("40", new Object[]{this});
        }
        if (this.paymentState == null) return null;
        if (this.paymentState.paymentSolutionCacVO == null) return null;
        if (this.paymentState.paymentSolutionCacVO.saleCouponItemVO == null) return null;
        return this.paymentState.paymentSolutionCacVO.saleCouponItemVO.couponList;
    }

    public SaleItemVO getSaleItem() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "20")) {
            return (SaleItemVO)iSurgeon.surgeon$dispatch("20", new Object[]{this});
        }
        if (this.paymentState == null) return null;
        if (this.paymentState.paymentSolutionCacVO == null) return null;
        if (this.paymentState.paymentSolutionCacVO.saleItem == null) return null;
        return this.paymentState.paymentSolutionCacVO.saleItem;
    }

    public ArrayList<PreSaleCodePayTool> getSalePreSaleList() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "46")) {
            return (ArrayList)iSurgeon.surgeon$dispatch("46", new Object[]{this});
        }
        if (this.paymentState == null) return null;
        if (this.paymentState.paymentSolutionCacVO == null) return null;
        if (this.paymentState.paymentSolutionCacVO.saleItem == null) return null;
        // Unlike the promotion lookups, this one searches saleItem.promotionModules. An empty or
        // missing module list returns null before any lookup.
        if (CollectionUtils6.isEmpty(this.paymentState.paymentSolutionCacVO.saleItem.promotionModules)) return null;
        OrderingPromotionItemVO item = this.paymentState.paymentSolutionCacVO.getItem(this.paymentState.paymentSolutionCacVO.saleItem.promotionModules, OrderingPromotionModuleVO.ModuleCode.MODULE_SALE_PRESALE.code, OrderingPromotionItemVO.ItemCode.ITEM_SALE_PRESALE.code);
        if (item == null) return null;
        if (item.salePreSaleItem == null) return null;
        return item.salePreSaleItem.preSaleList;
    }

    public String getSalePreSaleUseTip() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "47")) {
            return (String)iSurgeon.surgeon$dispatch("47", new Object[]{this});
        }
        if (this.paymentState == null) return null;
        if (this.paymentState.paymentSolutionCacVO == null) return null;
        if (this.paymentState.paymentSolutionCacVO.saleItem == null) return null;
        // Same lookup path as getSalePreSaleList; only the returned field differs.
        if (CollectionUtils6.isEmpty(this.paymentState.paymentSolutionCacVO.saleItem.promotionModules)) return null;
        OrderingPromotionItemVO item = this.paymentState.paymentSolutionCacVO.getItem(this.paymentState.paymentSolutionCacVO.saleItem.promotionModules, OrderingPromotionModuleVO.ModuleCode.MODULE_SALE_PRESALE.code, OrderingPromotionItemVO.ItemCode.ITEM_SALE_PRESALE.code);
        if (item == null) return null;
        if (item.salePreSaleItem == null) return null;
        return item.salePreSaleItem.useTip;
    }

    public String getScheduleId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "32")) {
            return (String)iSurgeon.surgeon$dispatch("32", new Object[]{this});
        }
        // "" is returned only when pageParam is absent. Otherwise the field is returned as is and
        // may be null.
        if (this.pageParam == null) return "";
        return this.pageParam.scheduleId;
    }

    public String getShowId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "31")) {
            return (String)iSurgeon.surgeon$dispatch("31", new Object[]{this});
        }
        if (this.pageParam == null) return "";
        return this.pageParam.showId;
    }

    public PaymentSolutionCacVO getPaymentSolution() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "26")) {
            return (PaymentSolutionCacVO)iSurgeon.surgeon$dispatch("26", new Object[]{this});
        }
        if (this.paymentState == null) return null;
        if (this.paymentState.paymentSolutionCacVO == null) return null;
        return this.paymentState.paymentSolutionCacVO;
    }

    public String getUserPhone() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "25")) {
            return (String)iSurgeon.surgeon$dispatch("25", new Object[]{this});
        }
        // Never returns null: an absent pageParam and a null or empty phone both give "".
        if (this.pageParam == null) return "";
        if (TextUtils.isEmpty((CharSequence)this.pageParam.userPhone)) return "";
        return this.pageParam.userPhone;
    }

    public String get88VipTipMessage() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "38")) {
            return (String)iSurgeon.surgeon$dispatch("38", new Object[]{this});
        }
        if (this.paymentState == null) return null;
        if (this.paymentState.paymentSolutionCacVO == null) return null;
        if (this.paymentState.paymentSolutionCacVO.wd88vipTip == null) return null;
        return this.paymentState.paymentSolutionCacVO.wd88vipTip.message;
    }

    /**
     * The checks run in a fixed order and the first match wins. Code 200012 beats everything. A
     * YuLeBao schedule then beats every later code. Anything unmatched only dismisses the progress
     * dialog.
     */
    public void showCacError(boolean footer3, int errorType, int errorCode, String errorMsg) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "15")) {
            iSurgeon.surgeon$dispatch("15", new Object[]{this, footer3, errorType, errorCode, errorMsg});
            return;
        }
        if (!this.isViewAttached()) return;
        // Confirming this dialog leaves the page.
        if (errorCode == 200012) {
            ((IOrderingNewView)this.getView()).alert("", errorMsg, "\u6211\u77e5\u9053\u4e86", new DialogInterface.OnClickListener(){
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                        return;
                    }
                    // The dialog can be clicked after the view has detached, so the view is
                    // checked again before going back.
                    if (!OrderingNewPresenter.this.isViewAttached()) return;
                    ((IOrderingNewView)OrderingNewPresenter.this.getView()).backPressed();
                }
            });
            return;
        }
        // For this schedule type a fixed message is shown whatever the error code, and errorMsg is
        // ignored.
        if (this.pageParam.scheduleMo != null && this.pageParam.scheduleMo.isYuLeBao()) {
            ((IOrderingNewView)this.getView()).alert("", "\u5f71\u9662\u7cfb\u7edf\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\u6216\u9009\u62e9\u5176\u4ed6\u573a\u6b21", "\u6211\u77e5\u9053\u4e86", new DialogInterface.OnClickListener(){
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                        return;
                    }
                    if (!OrderingNewPresenter.this.isViewAttached()) return;
                    ((IOrderingNewView)OrderingNewPresenter.this.getView()).backPressed();
                }
            });
            return;
        }
        // Both codes share one dialog that leaves the page on confirm. This alert overload takes
        // two extra null arguments.
        if (errorCode == 200005 || errorCode == 200006) {
            ((IOrderingNewView)this.getView()).alert("", errorMsg, "\u6211\u77e5\u9053\u4e86", new DialogInterface.OnClickListener(){
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                        return;
                    }
                    if (!OrderingNewPresenter.this.isViewAttached()) return;
                    ((IOrderingNewView)OrderingNewPresenter.this.getView()).backPressed();
                }
            }, null, null);
            return;
        }
        // Only taken when a message is present; an empty message falls through to the plain
        // dismiss at the end. The alert has no listener, so the user stays on the page.
        if (errorCode == 65536 && !TextUtils.isEmpty((CharSequence)errorMsg)) {
            if (!this.isViewAttached()) return;
            ((IOrderingNewView)this.getView()).dismissProgressDialog();
            ((IOrderingNewView)this.getView()).alert("", errorMsg, "\u6211\u77e5\u9053\u4e86", null, null, null);
            return;
        }
        // Like 200005/200006, confirming leaves the page.
        if (errorCode == 56301) {
            ((IOrderingNewView)this.getView()).alert("", errorMsg, "\u6211\u77e5\u9053\u4e86", new DialogInterface.OnClickListener(){
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                        return;
                    }
                    if (!OrderingNewPresenter.this.isViewAttached()) return;
                    ((IOrderingNewView)OrderingNewPresenter.this.getView()).backPressed();
                }
            }, null, null);
            return;
        }
        // Shown only when the dispatcher is debuggable. Otherwise this code falls through to the
        // plain dismiss.
        if (errorCode == 44444 && AppEntry.getDispatcher().debugable()) {
            ((IOrderingNewView)this.getView()).showMockErrorDialog(errorMsg);
            return;
        }
        ((IOrderingNewView)this.getView()).dismissProgressDialog();
    }

}
