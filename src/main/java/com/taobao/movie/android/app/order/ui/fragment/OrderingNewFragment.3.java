package com.taobao.movie.android.app.order.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.movie.android.app.home.simplified.SimplifiedBusinessActivity;
import com.taobao.movie.android.app.order.ui.item.OrderEvent;
import com.taobao.movie.android.app.order.ui.item.OrderFoodCouponTagItem;
import com.taobao.movie.android.app.order.ui.item.OrderFoodTicketItem;
import com.taobao.movie.android.app.order.ui.item.OrderSaleCardItem;
import com.taobao.movie.android.app.order.ui.item.OrderingMCardOpen73Holder;
import com.taobao.movie.android.app.order.ui.item.OrderingMCardUnionOpenHolder;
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
import com.taobao.movie.android.integration.order.model.CityPassItemVO;
import com.taobao.movie.android.integration.order.model.CityPassOrderingBannerVO;
import com.taobao.movie.android.integration.order.model.DisplayPromoInfoVO;
import com.taobao.movie.android.integration.order.model.MCardItemVO;
import com.taobao.movie.android.integration.order.model.NoticeItemVO;
import com.taobao.movie.android.integration.order.model.OrderingPageParam;
import com.taobao.movie.android.integration.order.model.OrderingPaymentState;
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO;
import com.taobao.movie.android.integration.order.model.PaymentSolutionCacVO;
import com.taobao.movie.android.integration.order.model.ReduceCouponItemVO;
import com.taobao.movie.android.integration.oscar.model.TipMessageItemVo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.integration.seat.model.TipMessage;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.Ordering3DGlassItem;
import unnamed.OrderingCityPassBuyItem;
import unnamed.OrderingCityPassUseItem;
import unnamed.OrderingCouponItem;
import unnamed.OrderingMCardItem;
import unnamed.OrderingMCardOpenItem;
import unnamed.OrderingMCardUnionOpenItem;
import unnamed.OrderingMarketBottomItem;
import unnamed.OrderingMarketTitleItem;
import unnamed.OrderingVipItem;
import unnamed.OrderingCinemaCouponPackageItem;
import unnamed.OrderingNoticeItem;
import unnamed.OrderingEndorseFeeItem;
import unnamed.OrderingHeaderItem;
import unnamed.OrderingLogoItem;
import unnamed.OptionalWrapper;
import unnamed.SqmKeeper;
import unnamed.UtClickHelper;
import unnamed.UtTracker;

/**
 * Fragment for the ordering page. It listens to every selector popup and dialog on the page. Each
 * row item is kept in a field, so a refresh updates the same instance instead of adding a new row.
 */
public class OrderingNewFragment extends LceeFragment<OrderingNewPresenter> implements PopupWindow.OnDismissListener, SimplifiedBusinessActivity.FloatWindowEventListener,OrderEvent, MCardSwitchPopupWindow.MCardUseSelected,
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
        VIPCouponExchangeDialog.IExchangeResult,
        ISpringOpenCardView, IOrderingNewView {
    /**
     * When this holds a handler that supports a method's id, that method passes its arguments to
     * the handler and returns its result. The body below is then skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    protected CustomRecyclerAdapter recyclerAdapter;
    protected OrderingLogoItem orderingLogoItem;
    protected OrderingHeaderItem orderingHeaderItem;
    protected OrderingNoticeItem orderingNoticeItem;
    protected OrderingEndorseFeeItem orderingEndorseFeeItem;
    protected OrderingMarketTitleItem marketTitleItem;
    protected OrderingMarketBottomItem marketBottomItem;
    protected Ordering3DGlassItem mOrdering3DGlassItem;
    protected OrderingMCardItem orderingMCardItem;
    protected OrderingCouponItem orderingCouponItem;

    protected OrderingCinemaCouponPackageItem orderingCinemaCouponPackageItem;

    protected OrderingMCardUnionOpenItem orderingMCardUnionOpenItem;
    protected OrderingMCardOpenItem orderingMCardOpen73Item;

    protected OrderingCityPassBuyItem orderingCityPassBuyItem;

    protected OrderingCityPassUseItem orderingCityPassUseItem;

    /**
     * Creates the row once and then only swaps its data. The same instance is always returned, so
     * the adapter keeps one row for it.
     */
    private OrderingCinemaCouponPackageItem getCinemaCouponPackageItem(
            OrderingPromotionModuleVO orderingPromotionModuleVO) {
        // Every method here starts with the same check. The id string ties the method to its
        // handler and must stay unique per method.
        ISurgeon surgeonFlag = $surgeonFlag;
        if(InstrumentAPI.support(surgeonFlag, "78")){
            return (OrderingCinemaCouponPackageItem) surgeonFlag.surgeon$dispatch("78", new Object[]{this, orderingPromotionModuleVO});
        }
        if(orderingCinemaCouponPackageItem == null){
            orderingCinemaCouponPackageItem = new OrderingCinemaCouponPackageItem(orderingPromotionModuleVO,this);
        }else{
            orderingCinemaCouponPackageItem.setData2(orderingPromotionModuleVO);
        }
        return orderingCinemaCouponPackageItem;
    }


    /**
     * Gives the view of the open-card row that is currently bound. The union row wins over the 73
     * row. Returns null when neither item exists or its holder has no view yet. The casts assume
     * each item's holder is of the matching type.
     */
    private View getCityCardItemView(){
        ISurgeon surgeonFlag = $surgeonFlag;
        if(InstrumentAPI.support(surgeonFlag, "199")){
            return (View) surgeonFlag.surgeon$dispatch("199", new Object[]{this});
        }
        if (orderingMCardUnionOpenItem != null){
            if(orderingMCardUnionOpenItem.getViewHolder() != null && ((OrderingMCardUnionOpenHolder)orderingMCardUnionOpenItem.getViewHolder()).itemView != null ){
                return ((OrderingMCardUnionOpenHolder)orderingMCardUnionOpenItem.getViewHolder()).itemView;
            }
        }
        if (orderingMCardOpen73Item != null){
            if(orderingMCardOpen73Item.getViewHolder() != null && ((OrderingMCardOpen73Holder)orderingMCardOpen73Item.getViewHolder()).itemView != null ){
                return ((OrderingMCardOpen73Holder)orderingMCardOpen73Item.getViewHolder()).itemView;
            }
        }
        return null;

    }

    /**
     * The cash coupon exposure event fires only when the row is first created, so it is sent at
     * most once per fragment. presenter must already be set, since the city code and item params
     * are read here.
     */
    private OrderingCouponItem getCouponItem(com.taobao.movie.android.integration.order.model.CouponItemVO couponItemVO) {
        ISurgeon surgeonFlag = $surgeonFlag;
        if(InstrumentAPI.support(surgeonFlag, "79")){
            return (OrderingCouponItem) surgeonFlag.surgeon$dispatch("79", new Object[]{this, couponItemVO});
        }
        if(orderingCouponItem == null){
            onUTButtonClick("CashcouponBarShow");
            orderingCouponItem = new OrderingCouponItem(couponItemVO,this,presenter.getCityCode(),presenter.getCouponItemParam());
        }else{
            orderingCouponItem.setData2(couponItemVO);
        }
        return orderingCouponItem;
    }

    @NonNull
    private OrderingEndorseFeeItem getEndorseFee(PaymentSolutionCacVO paymentSolutionCacVO){
        ISurgeon surgeonFlag = $surgeonFlag;
        if(InstrumentAPI.support(surgeonFlag, "72")){
            return (OrderingEndorseFeeItem) surgeonFlag.surgeon$dispatch("72", new Object[]{this, paymentSolutionCacVO});
        }
        if (orderingEndorseFeeItem == null){
            orderingEndorseFeeItem = new OrderingEndorseFeeItem(paymentSolutionCacVO,this);
        }else {
            orderingEndorseFeeItem.setData2(paymentSolutionCacVO);
        }
        return orderingEndorseFeeItem;
    }

    protected OrderFoodTicketItem orderFoodTicketItem = null;

    /**
     * Unlike the cached rows, this one is rebuilt on every call. The old row is removed from the
     * adapter first so two food ticket rows never show at once. The caller must add the returned
     * item. recyclerAdapter must be set whenever an old item exists.
     */
    private OrderFoodTicketItem getFoodTicketItem(SchedulePageNotifyBannerViewMo foodSchedulePageNotifyBannerViewMo) {
        ISurgeon surgeonFlag = $surgeonFlag;
        if(InstrumentAPI.support(surgeonFlag, "68")){
            return (OrderFoodTicketItem) surgeonFlag.surgeon$dispatch("68", new Object[]{this, foodSchedulePageNotifyBannerViewMo});
        }
        if (orderFoodTicketItem != null){
            recyclerAdapter.removeItem2(orderFoodTicketItem,true);
            orderFoodTicketItem = null;
        }
        orderFoodTicketItem = new OrderFoodTicketItem(foodSchedulePageNotifyBannerViewMo);
        return orderFoodTicketItem;
    }

    protected OrderFoodCouponTagItem orderFoodCouponTagItem = null;

    /**
     * Same rebuild rule as the food ticket row. The previous tag row is removed from the adapter
     * before a new one is made, so only the latest promo info is shown.
     */
    private OrderFoodCouponTagItem getFoodCouponTagItem(DisplayPromoInfoVO displayPromoInfoVO) {
        ISurgeon surgeonFlag = $surgeonFlag;
        if(InstrumentAPI.support(surgeonFlag, "69")){
            return (OrderFoodCouponTagItem) surgeonFlag.surgeon$dispatch("69", new Object[]{this, displayPromoInfoVO});
        }
        if (orderFoodCouponTagItem != null){
            recyclerAdapter.removeItem2(orderFoodCouponTagItem,true);
            orderFoodCouponTagItem = null;
        }
        orderFoodCouponTagItem = new OrderFoodCouponTagItem(displayPromoInfoVO);
        return orderFoodCouponTagItem;
    }

    @NonNull
    private Ordering3DGlassItem getGlassItem(TipMessageItemVo tipMessage) {
        ISurgeon surgeonFlag = $surgeonFlag;
        if(InstrumentAPI.support(surgeonFlag, "82")){
            return (Ordering3DGlassItem) surgeonFlag.surgeon$dispatch("82", new Object[]{this, tipMessage});
        }
        if(mOrdering3DGlassItem == null){
            mOrdering3DGlassItem = new Ordering3DGlassItem(tipMessage,this);
        }else{
            mOrdering3DGlassItem.setData2(tipMessage);
        }
        return mOrdering3DGlassItem;



    }

    /**
     * Returns the first non-null pfMemberScore, checking seat show, then cinema, then general,
     * then invalid coupons. Returns 0 when none has a score. Example: seat show score null and
     * cinema score 30 gives 30, even if the general score is 50. couponItem itself must not be
     * null.
     */
    private int getHappyCoin(ReduceCouponItemVO couponItem){
        ISurgeon surgeonFlag = $surgeonFlag;
        if(InstrumentAPI.support(surgeonFlag, "188")){
            return (Integer) surgeonFlag.surgeon$dispatch("188", new Object[]{this, couponItem});
        }
        if(OptionalWrapper.ofNullable(couponItem.seatShowCouponItem).isPresent() &&
                OptionalWrapper.ofNullable(couponItem.seatShowCouponItem.pfMemberScore).isPresent()){
            return couponItem.seatShowCouponItem.pfMemberScore;
        }
        if(OptionalWrapper.ofNullable(couponItem.cinemaCouponItem).isPresent() &&
                OptionalWrapper.ofNullable(couponItem.cinemaCouponItem.pfMemberScore).isPresent()){
            return couponItem.cinemaCouponItem.pfMemberScore;
        }
        if(OptionalWrapper.ofNullable(couponItem.generalCouponItem).isPresent() &&
                OptionalWrapper.ofNullable(couponItem.generalCouponItem.pfMemberScore).isPresent()){
            return couponItem.generalCouponItem.pfMemberScore;
        }
        if(OptionalWrapper.ofNullable(couponItem.invalidCouponItem).isPresent()  &&
                OptionalWrapper.ofNullable(couponItem.invalidCouponItem.pfMemberScore).isPresent()){
            return couponItem.invalidCouponItem.pfMemberScore;
        }
        return 0;
    }

    /**
     * UT params are filled only when the header is first built. Later calls replace the payment
     * state but keep the show, cinema, schedule and price tag ids from that first build.
     */
    @NonNull
    private OrderingHeaderItem getHeaderItem(OrderingPaymentState orderingPaymentState) {
        ISurgeon surgeonFlag = $surgeonFlag;
        if(InstrumentAPI.support(surgeonFlag, "81")){
            return (OrderingHeaderItem) surgeonFlag.surgeon$dispatch("81", new Object[]{this, orderingPaymentState});
        }
        if(orderingHeaderItem == null){
            orderingHeaderItem = new OrderingHeaderItem(orderingPaymentState,presenter.getHeaderItemParam(),this,this);
            HashMap<String, String> params = new HashMap<>();
            params.put("show_id", presenter.getShowId());
            params.put("cinema_id", presenter.getCinemaId());
            params.put("schedule_id", presenter.getScheduleId());
            params.put("price_tag", presenter.getPriceTag());
            orderingHeaderItem.setUtParams(params);
        }else{
            orderingHeaderItem.setData2(orderingPaymentState);
        }
        return orderingHeaderItem;
    }

    /**
     * The page param travels in the arguments under KEY_SELECT_SEAT_ORDERING_STATE. Whatever reads
     * it back must use the same key.
     */
    public static OrderingNewFragment getInstance(OrderingPageParam param){
        ISurgeon surgeonFlag = $surgeonFlag;
        if(InstrumentAPI.support(surgeonFlag, "1")){
            return (OrderingNewFragment) surgeonFlag.surgeon$dispatch("1", new Object[]{param});
        }
        OrderingNewFragment orderingNewFragment = new OrderingNewFragment();
        Bundle extras = new Bundle();
        extras.putSerializable("KEY_SELECT_SEAT_ORDERING_STATE", param);
        orderingNewFragment.setArguments(extras);
        return orderingNewFragment;

    }

    @NonNull
    private OrderingLogoItem getLogo(String logo) {
        ISurgeon surgeonFlag = $surgeonFlag;
        if(InstrumentAPI.support(surgeonFlag, "65")){
            return (OrderingLogoItem) surgeonFlag.surgeon$dispatch("65", new Object[]{this, logo});
        }
        if(orderingLogoItem == null){
            orderingLogoItem = new OrderingLogoItem(logo);
        }else{
            orderingLogoItem.setData2(logo);
        }
        return orderingLogoItem;
    }


    /**
     * The bottom title row is created once and reused on each refresh.
     */
    private OrderingMarketBottomItem getMarketBottomItem(String bottomTitle) {
        ISurgeon surgeonFlag = $surgeonFlag;
        if(InstrumentAPI.support(surgeonFlag, "56")){
            return (OrderingMarketBottomItem) surgeonFlag.surgeon$dispatch("56", new Object[]{this, bottomTitle});
        }
        if(marketBottomItem == null){
            marketBottomItem = new OrderingMarketBottomItem(bottomTitle);
        }else{
            marketBottomItem.setData2(bottomTitle);
        }
        return marketBottomItem;

    }

    /**
     * The market title row is created once. After that it is updated with each new payment state.
     */
    private OrderingMarketTitleItem getMarketTitleItem(OrderingPaymentState orderingPaymentState) {
        ISurgeon surgeonFlag = $surgeonFlag;
        if(InstrumentAPI.support(surgeonFlag, "55")){
            return (OrderingMarketTitleItem) surgeonFlag.surgeon$dispatch("55", new Object[]{this, orderingPaymentState});
        }

        if(marketTitleItem == null){
            marketTitleItem = new OrderingMarketTitleItem(orderingPaymentState,this);
        }else{
            marketTitleItem.setData2(orderingPaymentState);
        }
        return marketTitleItem;
    }


    /**
     * Returns null for a null card item, a missing mCard or empty activity text, so callers only
     * see non-empty text. The AtomicReference lets the lambda write a result while staying
     * effectively final.
     */
    private String getMcardActivities(MCardItemVO mCardItemVO) {
        ISurgeon surgeonFlag = $surgeonFlag;
        if(InstrumentAPI.support(surgeonFlag, "185")){
            return (String) surgeonFlag.surgeon$dispatch("185", new Object[]{this, mCardItemVO});
        }

        if (mCardItemVO == null ){
            return null;
        }
        AtomicReference<String> holder = new AtomicReference<>("");
        //获取会员卡的权益活动文本

        OptionalWrapper.ofNullable(mCardItemVO.mCard).ifPresent(arg -> holder.set(arg.activities));
        if(OptionalWrapper.ofNullable(holder.get()).filter(activity -> !TextUtils.isEmpty(activity)).isPresent()) {
            return holder.get();
        }
        return null;
    }

    @NonNull
    private OrderingNoticeItem getNotice(NoticeItemVO toastVo) {
        ISurgeon surgeonFlag = $surgeonFlag;
        if(InstrumentAPI.support(surgeonFlag, "64")){
            return (OrderingNoticeItem) surgeonFlag.surgeon$dispatch("64", new Object[]{this, toastVo});
        }

        if(orderingNoticeItem == null){
            orderingNoticeItem = new OrderingNoticeItem(toastVo);
        }else{
            orderingNoticeItem.setData2(toastVo);
        }

        return orderingNoticeItem;
    }

    /**
     * Joins the SPM prefix and the tip's sqm with a dot. Example: prefix "a.b" with sqm "c.d"
     * gives "a.b.c.d". tipMessage must not be null.
     */
    private String getOpenCardFullSqm(TipMessage tipMessage) {
        ISurgeon surgeonFlag = $surgeonFlag;
        if(InstrumentAPI.support(surgeonFlag, "197")){
            return (String) surgeonFlag.surgeon$dispatch("197", new Object[]{this, tipMessage});
        }
        return SqmKeeper.getInstance().getSpmPrefix() + "." + tipMessage.sqm;
    }

    /**
     * On first creation this sends both the bar exposure and the cinema card block exposure. Later
     * calls only swap the data.
     */
    @NonNull
    private OrderingMCardOpenItem getOpenMCard73Item(MCardItemVO mCardItemVO) {
        ISurgeon surgeonFlag = $surgeonFlag;
        if(InstrumentAPI.support(surgeonFlag, "74")){
            return (OrderingMCardOpenItem) surgeonFlag.surgeon$dispatch("74", new Object[]{this, mCardItemVO});
        }
        if(orderingMCardOpen73Item == null){
            onUTButtonClick("MemberCardBarShow");
            orderingMCardOpen73Item = new OrderingMCardOpenItem(mCardItemVO,this);
            onClickMCardItemUTEvent("CinemaCardBlockShow");
        }else {
            orderingMCardOpen73Item.setData2(mCardItemVO);
        }
        return orderingMCardOpen73Item;
    }


    protected OrderSaleCardItem orderSaleCardItem = null;

    /**
     * The UnionCardShow click event is sent only when the row is first created, with the current
     * show id.
     */
    private OrderSaleCardItem getOrderSaleCardItem(OrderingPromotionModuleVO orderingPromotionModuleVO) {
        ISurgeon surgeonFlag = $surgeonFlag;
        if(InstrumentAPI.support(surgeonFlag, "63")){
            return (OrderSaleCardItem) surgeonFlag.surgeon$dispatch("63", new Object[]{this, orderingPromotionModuleVO});
        }
        if (orderSaleCardItem == null){
            orderSaleCardItem = new OrderSaleCardItem(orderingPromotionModuleVO,this);
            UtTracker tracker = UtTracker.instance;
            UtClickHelper.buildClickCat(tracker, "UnionCardShow", "goods.dgoodscard")
                    .withParam("show_id", presenter.getShowId())
                    .commit();
        }else{
            orderSaleCardItem.setData2(orderingPromotionModuleVO);
        }
        return orderSaleCardItem;
    }

    protected OrderingVipItem ordering88VIPItem = null;

    /**
     * Sends the same UnionCardExpose event and SPM as the member card row. Type "2" marks this VIP
     * row, and it is sent only on first creation.
     */
    private OrderingVipItem getOrdering88VIPItem(OrderingPromotionModuleVO orderingPromotionModuleVO) {
        ISurgeon surgeonFlag = $surgeonFlag;
        if(InstrumentAPI.support(surgeonFlag, "62")){
            return (OrderingVipItem) surgeonFlag.surgeon$dispatch("62", new Object[]{this, orderingPromotionModuleVO});
        }
        if (ordering88VIPItem == null){
            ordering88VIPItem = new OrderingVipItem(orderingPromotionModuleVO,this);
           UtTracker.instance.newClickEvent().setControlName("UnionCardExpose").
                   setSpm("marketingarea.dcard").
                   addParam("show_id",presenter.getShowId()).
                   addParam("cinema_id",presenter.getCinemaId()).
                   addParam("type","2").
                   report();
        }else{
            ordering88VIPItem.setData2(orderingPromotionModuleVO);
        }
        return ordering88VIPItem;
    }

    /**
     * The item is created or updated even when the banner is null. Exposure events fire on every
     * call, not just at creation: status "1" sends the open event, "4" sends the recharge event,
     * and any other status or a null banner sends none.
     */
    private OrderingCityPassBuyItem getOrderingCityPassBuyItem(CityPassOrderingBannerVO orderingCityPassBuyVO) {
        ISurgeon surgeonFlag = $surgeonFlag;
        if(InstrumentAPI.support(surgeonFlag, "86")){
            return (OrderingCityPassBuyItem) surgeonFlag.surgeon$dispatch("86", new Object[]{this, orderingCityPassBuyVO});
        }
        if (orderingCityPassBuyItem == null) {
            orderingCityPassBuyItem = new OrderingCityPassBuyItem(orderingCityPassBuyVO, this);
        } else {
            orderingCityPassBuyItem.setData2(orderingCityPassBuyVO);
        }
        // The status is only read when a banner is present.
        if (orderingCityPassBuyVO != null){
            if ("1".equals(orderingCityPassBuyVO.status)){
                onOrderUTButtonClick("CityPassOpenBarShow","cityCode",presenter.getCityCode());
            }
            if ("4".equals(orderingCityPassBuyVO.status)){
                onOrderUTButtonClick("CityPassRechargeBarShow","cityCode",presenter.getCityCode());
            }
        }
        return orderingCityPassBuyItem;
    }

    /**
     * The use-bar exposure is sent on every call, so each refresh that asks for this row reports
     * it again.
     */
    private OrderingCityPassUseItem getOrderingCityPassUseItem(CityPassItemVO orderingCityPassCardVO) {
        ISurgeon surgeonFlag = $surgeonFlag;
        if(InstrumentAPI.support(surgeonFlag, "87")){
            return (OrderingCityPassUseItem) surgeonFlag.surgeon$dispatch("87", new Object[]{this, orderingCityPassCardVO});
        }
        if (orderingCityPassUseItem == null) {
            orderingCityPassUseItem = new OrderingCityPassUseItem(orderingCityPassCardVO, this);
        } else {
            orderingCityPassUseItem.setData2(orderingCityPassCardVO);
        }
        onOrderUTButtonClick("CityPassUseBarShow","cityCode",presenter.getCityCode());
        return orderingCityPassUseItem;
    }

    /**
     * Type "1" marks this member card row in UnionCardExpose. It is sent only on first creation.
     */
    private OrderingMCardItem getOrderingMCardItem(OrderingPromotionModuleVO orderingPromotionModuleVO) {
        ISurgeon surgeonFlag = $surgeonFlag;
        if(InstrumentAPI.support(surgeonFlag, "61")){
            return (OrderingMCardItem) surgeonFlag.surgeon$dispatch("61", new Object[]{this, orderingPromotionModuleVO});
        }
        if (orderingMCardItem == null){
            orderingMCardItem = new OrderingMCardItem(orderingPromotionModuleVO,this);
            UtTracker.instance.newClickEvent().setControlName("UnionCardExpose").
                    setSpm("marketingarea.dcard").
                    addParam("show_id",presenter.getShowId()).
                    addParam("cinema_id",presenter.getCinemaId()).
                    addParam("type","1").
                    report();

        }else{
            orderingMCardItem.setData2(orderingPromotionModuleVO);
        }
        return orderingMCardItem;
    }


}
