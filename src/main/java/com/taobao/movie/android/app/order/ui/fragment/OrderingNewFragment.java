package com.taobao.movie.android.app.order.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.PopupWindow;
import androidx.recyclerview.widget.RecyclerView;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.movie.android.app.home.simplified.SimplifiedBusinessActivity;
import com.taobao.movie.android.app.order.ui.dialog.OrderRiskAlertDialog;
import com.taobao.movie.android.app.order.ui.item.OrderBlockBottomRoundItem;
import com.taobao.movie.android.app.order.ui.item.OrderCardItem;
import com.taobao.movie.android.app.order.ui.item.OrderEvent;
import com.taobao.movie.android.app.order.ui.item.OrderFoodCouponTagItem;
import com.taobao.movie.android.app.order.ui.item.OrderFoodTicketItem;
import com.taobao.movie.android.app.order.ui.item.OrderPayOptionItem;
import com.taobao.movie.android.app.order.ui.item.OrderSaleCardItem;
import com.taobao.movie.android.app.order.ui.item.OrderingUnioncardUseItem;
import com.taobao.movie.android.app.order.ui.item.SalesOrderUnionActivityItem;
import com.taobao.movie.android.app.order.ui.widget.MCardSwitchPopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderTimerTextView;
import com.taobao.movie.android.app.order.ui.widget.OrderingBasePopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderingMToolBar;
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
import com.taobao.movie.android.app.order.ui.widget.RefundAndChangePopwindow;
import com.taobao.movie.android.app.order.ui.widget.ScheduleActivitiesDetailPopupWindow;
import com.taobao.movie.android.app.order.ui.widget.VIPCouponExchangeDialog;
import com.taobao.movie.android.app.popdialog.OrderCommonTipPop;
import com.taobao.movie.android.app.presenter.order.OrderingNewPresenter;
import com.taobao.movie.android.app.presenter.spring.ISpringOpenCardView;
import com.taobao.movie.android.app.ui.common.SpringBannerItem;
import com.taobao.movie.android.app.ui.schedule.widget.ExchangeScheduleActivityPopupWindow;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;
import com.taobao.movie.android.common.orangemodel.MCard55046OrangeModel;
import com.taobao.movie.android.commonui.component.lcee.LceeFragment;
import com.taobao.movie.android.commonui.recyclerview.OnItemEventListener;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MoviePopWindow;
import com.taobao.movie.android.dialog.MoTipAlertDialog;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.order.model.NameCertifiedLayoutMo;
import com.taobao.movie.android.integration.order.model.OrderingPageParam;
import com.taobao.movie.android.integration.order.model.OrderingPaymentState;
import com.taobao.movie.android.integration.order.model.PaymentSolutionCacVO;
import com.taobao.movie.android.integration.order.model.Sale69Mo;
import com.taobao.movie.android.integration.order.model.SaleItemVO;
import com.taobao.movie.android.integration.order.model.SeatLockedMo;
import com.taobao.movie.android.integration.order.model.SeatLockedOrderMo;
import com.taobao.movie.android.integration.order.model.ShowSeatItemVO;
import com.taobao.movie.android.integration.oscar.viewmodel.CouponPopupItemVO;
import com.taobao.movie.android.integration.oscar.viewmodel.ExchangableCouponMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.integration.seat.model.SeatPageScheduleVo;
import com.taobao.movie.android.utils.UnionPayCallback;
import com.taobao.movie.statemanager.StateLayout;

import java.util.ArrayList;
import java.util.Properties;

import unnamed.OrderingMCardItem;
import unnamed.OrderingMCardOpenItem;
import unnamed.BankReduceItem;
import unnamed.OrderingMCardUnionOpenItem;
import unnamed.OrderingVIPBogoItem;
import unnamed.OrderingMarketBottomItem;
import unnamed.OrderingVIPCouponItem;
import unnamed.BannerNotifyTask;
import unnamed.OrderingMarketTitleItem;
import unnamed.OrderingVIPRightsItem;
import unnamed.OrderingNoticeItem;
import unnamed.MoreSaleGoodItem;
import unnamed.ItemClickHandler;
import unnamed.SpecialPriceReduceItem;
import unnamed.OrderingPhoneItem;
import unnamed.PresaleCodeItem;
import unnamed.Ordering3DGlassItem;
import unnamed.OrderingPriceTotalItem;
import unnamed.UiUtils;
import unnamed.OrderingReduceCouponItem;
import unnamed.OrderingVipItem;
import unnamed.ReduceVipItem;
import unnamed.OrderingCinemaCouponPackageItem;
import unnamed.FilterOwner;
import unnamed.OrderingCityPassBuyItem;
import unnamed.DivideItem;
import unnamed.CollectionUtils;
import unnamed.OrderingCityPassUseItem;
import unnamed.OrderingCouponItem;
import unnamed.DummyItem;
import unnamed.SqmKeeper;
import unnamed.DismissDispatcher;
import unnamed.RefundEndorseUpgradeItem;
import unnamed.OrderSaleItem;
import unnamed.SaleCouponItem;
import unnamed.SalesOrderActivityItem;
import unnamed.OrderingEndorseFeeItem;
import unnamed.OrderingSalePresaleItem;
import unnamed.OrderingTopSaleItem;
import unnamed.OrderingSalePriceItem;
import unnamed.OrderingHeaderItem;
import unnamed.SaleReduceCouponItem;
import unnamed.OrderingLogoItem;

/**
 * 确认订单页
 */
public class OrderingNewFragment extends LceeFragment<OrderingNewPresenter>
        implements PopupWindow.OnDismissListener, SimplifiedBusinessActivity.FloatWindowEventListener,
        OrderEvent, MCardSwitchPopupWindow.MCardUseSelected, OrderTimerTextView.OnTimeoutListener,
        OrderingReducePopupWindow.ActivitySelected, OrderingSelectorPopupWindowBankReduce.BankSelectedListener,
        OrderingSelectorPopupWindowBogo.BogoSelectedListener,
        OrderingSelectorPopupWindowCoupon69.CouponSelected, OrderingSelectorPopupWindowPresaleCode69.PresaleSelected,
        OrderingSelectorPopupWindowSale69.GoodsSelected, OrderingSelectorPopupWindowSalePresaleCode.OnSalePresaleSelectedListener,
        OrderingSelectorPopupWindowSpecialPrice.SpecialPriceSelectedListener,
        OrderingUnioncardPopupWindow.UnioncardSelected, VIPCouponExchangeDialog.IExchangeResult,
        ISpringOpenCardView, IOrderingNewView {

    private static final float ORDER_SPRING_BANNER_RATIO = 0.15072463F;

    protected MTitleBar titleBar;
    protected RecyclerView recyclerView;
    protected OrderingBasePopupWindow popupWindow;
    private OrderingBasePopupWindow popupDetailWindow;
    private OrderingBasePopupWindow popupRefundWindow;

    protected CustomRecyclerAdapter recyclerAdapter;
    protected OrderingMToolBar toolBar;

    protected OrderingHeaderItem orderingHeaderItem;
    protected SaleCouponItem saleCouponItem;
    protected SalesOrderActivityItem salesOrderActivityItem;
    //激活码69
    protected PresaleCodeItem orderingPresaleItem;
    //=============================电影卡
    protected OrderingMCardItem orderingMCardItem;

    protected OrderingPriceTotalItem orderingPriceTotalItem;
    // 底部
    protected OrderingNewBottomView orderingBottomView;
    //选座提示
    protected OrderingNoticeItem orderingNoticeItem;
    //买惊喜
    protected OrderingVIPBogoItem orderingVIPBogoItem;
    protected OrderSaleItem orderingSaleHeaderItem;
    //=============================开卡
    protected OrderingMCardOpenItem orderingMCardOpen73Item;
    protected OrderingMCardUnionOpenItem orderingMCardUnionOpenItem;
    //=============================优惠券
    protected OrderingCouponItem orderingCouponItem;

    protected OrderingEndorseFeeItem orderingEndorseFeeItem;

    protected OrderingUnioncardUseItem orderingUnioncardUseItem;

    // 影院兑换券
    protected OrderingCinemaCouponPackageItem orderingCinemaCouponPackageItem;

    protected OrderingCityPassBuyItem orderingCityPassBuyItem;

    protected OrderingCityPassUseItem orderingCityPassUseItem;

    // ==============================改签升舱
    private RefundEndorseUpgradeItem refundEndorseUpgradeItem;
    //=============================商品预售69
    protected OrderingSalePresaleItem orderingSalePresaleItem;
    //=============================膨胀优惠
    protected OrderingReduceCouponItem orderingReduceCouponItem;
    protected OrderingVIPRightsItem orderingVIPRightsItem;
    protected OrderingVIPCouponItem orderingVIPCouponItem;
    //=============================底部
    protected OrderingMarketBottomItem marketBottomItem;
    protected OrderingMarketTitleItem marketTitleItem;

    //=============================新会员卡
    protected ReduceVipItem memberReduceItem;
    protected OrderingBasePopupWindow memberReduceWindow;
    //统一定制卡片
    protected OrderCardItem orderCardItem;

    //=============================特价69
    protected SpecialPriceReduceItem specialPriceReduceItem;

    protected int maxHeight;

    private ExchangeScheduleActivityPopupWindow foodPopwindow;
    // 现金卡
    protected SalesOrderUnionActivityItem salesOrderUnionActivityItem;

    //商品满减优惠
    protected SaleReduceCouponItem orderingSaleReduceCouponItem;

    protected Ordering3DGlassItem mOrdering3DGlassItem;
    protected BankReduceItem bankReduceItem;

    protected OrderingPhoneItem orderingPhoneItem;
    protected OrderingLogoItem orderingLogoItem;
    protected MoreSaleGoodItem orderingMoreGoodItem;

    protected OrderingTimer73View orderingTimer73View;

    // 退签
    private RefundAndChangePopwindow refundAndChangePopwindow;
    protected ItemClickHandler orderingOpenMCardItem;

    protected OrderingSalePriceItem orderingSalePriceItem;

    // 商品固定活动
    private ScheduleActivitiesDetailPopupWindow goodsPromotionsPopupWindow;

    private CountDownTimer mCdTimer;

    // 支付选择
    protected OrderPayOptionItem orderPayOptionItem;

    // 风控弹窗
    private OrderRiskAlertDialog orderRiskAlertDialog;

    private OrderCommonTipPop mUnionBuyCardTipTop;

    private OrderCommonTipPop mSavingMoneyTipTop;

    private OrderCommonTipPop mRefundEndorseTipPop;

    private String openCardSqm;

    private FilterOwner springOpenCardPresenter;

    private MoviePopWindow movieUnionPopWindow;

    private UnionPayCallback mUnionPayCallback;

    //统一入口
    private static final int FROM_NEW = 1;
    private static final int FROM_HZ = 2;
    private int openFrom;

    private float currentTitleBarColorPercent = 0.0f;

    protected int scrollY;

    private boolean hasBnkAction = false;
    private boolean useBnkCard = false;
    private boolean hasCineamCardAction = false;
    private boolean useCineamCard = false;

    private int isClickChangeToBestPrice = 0;

    private NameCertifiedLayoutMo certifiedLayout;

    private boolean firstEnter = false;

    private MoTipAlertDialog nameCertifyDialog;

    private boolean showCouponPackageToast = false;

    private StateLayout orderStateLayout;
    private ShowSeatItemVO showSeatItem;

    /**
     * Bound to the main looper, so posted runnables such as checkOpenResultRunnable run on the UI
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    protected BroadcastReceiver cityPassCardReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive after the fragment is detached, or before the presenter
            // exists, are dropped so the refresh never touches a dead page.
            if (UiUtils.isFragmentAttached(OrderingNewFragment.this) && presenter != null) {
                if ("NEBULANOTIFY_CityPassNotify".equals(intent.getAction())) {
                    triggerRefreshCityPassBanner(OrderingNewFragment.this);
                }
            }
        }
    };
    //实名认证成功广播
    protected BroadcastReceiver userCertifySuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the certification success action triggers a refresh of the user's certify info.
            // Other actions sent to this receiver are ignored.
            if (UiUtils.isFragmentAttached(OrderingNewFragment.this) && presenter != null) {
                if ("NEBULANOTIFY_TppCertifiedSuccessNotification".equals(intent.getAction())) {
                    triggerRefreshUserCertifyInfo(OrderingNewFragment.this);
                }
            }
        }
    };

    /**
     * Every event from a goods activity item opens the promotion detail, whatever its type. The
     * listener always returns true.
     */
    private OnItemEventListener goodsActivityListener = new OnItemEventListener() {
        @Override
        public boolean onEvent(int eventType, Object record, Object object) {
            triggerGotoPromotionDetail(OrderingNewFragment.this, object);
            return true;
        }
    };

    protected boolean isPaying = false;

    private boolean mHasNoticedSalesPeriod = false;

    private boolean hasShownCouponTip = false;

    boolean monitorFailHasReport = false;

    //专享卡优惠
    protected OrderingVipItem ordering88VIPItem;

    /**
     * Lets the spring banner reach the hosting activity and ask for a full first-load refresh of
     * this page.
     */
    private SpringBannerItem.PageRefreshCallback pageRefreshCallback = new SpringBannerItem.PageRefreshCallback() {
        @Override
        public Activity getPage() {
            return getActivity();
        }

        @Override
        public void pageRefresh() {
            triggerDoInitFreshRequest(OrderingNewFragment.this);
        }
    };

    Runnable checkOpenResultRunnable = new BannerNotifyTask(this);

    /**
     * One shared dismiss listener handed to popups, which passes dismiss events back to this
     * fragment.
     */
    private PopupWindow.OnDismissListener dismissListener = new DismissDispatcher(this);

    private Properties properties = new Properties();

    protected OrderSaleCardItem orderSaleCardItem;

    /**
     * Merges the food coupon popup from the banner activity with the one built from the
     * presenter's sale item. The banner's object is changed in place and returned. The built one
     * is returned only when no banner object exists. The result is null when there is no banner
     * and no sale item coupon detail.
     */
    private CouponPopupItemVO buildFoodCouponPopupItemVO() {
        SchedulePageNotifyBannerViewMo star9Vo = findFoodCouponActivityVo();
        CouponPopupItemVO couponItemVO = star9Vo == null ? null : star9Vo.couponPopupItemVO;
        if (presenter != null && presenter.getSaleItem() != null && presenter.getSaleItem().displayPromoInfo != null && presenter.getSaleItem().displayPromoInfo.hasCouponDetail()) {
            CouponPopupItemVO buildedCouponPopupItemVO = presenter.getSaleItem().displayPromoInfo.buildCouponPopupItemVO();
            if (couponItemVO == null) {
                return buildedCouponPopupItemVO;
            }

            // The banner has no coupon lists of its own, so it takes the built couponItemVO by
            // reference. Later changes to either object are seen by both.
            if (couponItemVO.couponItemVO == null) {
                couponItemVO.couponItemVO = buildedCouponPopupItemVO.couponItemVO;
                return couponItemVO;
            }

            if (buildedCouponPopupItemVO.couponItemVO == null) {
                return couponItemVO;
            }

            // A built list that is null or empty leaves the banner's list untouched. A non-empty
            // built list replaces the banner's list entirely. The list is cleared first so entries
            // are not appended twice, and null entries are dropped. For example, built [a, null,
            // b] over banner [x] gives [a, b].
            if (!CollectionUtils.isEmpty(buildedCouponPopupItemVO.couponItemVO.existCoupons)) {
                if (couponItemVO.couponItemVO.existCoupons == null) {
                    couponItemVO.couponItemVO.existCoupons = new ArrayList<>();
                }
                couponItemVO.couponItemVO.existCoupons.clear();
                for (ExchangableCouponMo exchangableCouponMo : buildedCouponPopupItemVO.couponItemVO.existCoupons) {
                    if (exchangableCouponMo != null) {
                        couponItemVO.couponItemVO.existCoupons.add(exchangableCouponMo);
                    }
                }
            }

            // Same replace rule as existCoupons, applied on its own. One list can be replaced
            // while the other is kept.
            if (!CollectionUtils.isEmpty(buildedCouponPopupItemVO.couponItemVO.availableCoupons)) {
                if (couponItemVO.couponItemVO.availableCoupons == null) {
                    couponItemVO.couponItemVO.availableCoupons = new ArrayList<>();
                }
                couponItemVO.couponItemVO.availableCoupons.clear();
                for (ExchangableCouponMo exchangableCouponMo : buildedCouponPopupItemVO.couponItemVO.availableCoupons) {
                    if (exchangableCouponMo != null) {
                        couponItemVO.couponItemVO.availableCoupons.add(exchangableCouponMo);
                    }
                }
            }
        }

        return couponItemVO;
    }

    /**
     * Builds the ordering request from the page bundle and returns null for a null bundle. Keys
     * that are absent leave their defaults: null strings, false flags and a seat price of -1.
     */
    public static OrderingPageParam bundle2OrderPageParam(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        OrderingPageParam ordering = new OrderingPageParam();
        // The schedule supplies scheduleId, cinemaId and showId together. Without it these fields
        // stay unset, and the type 8 presale rule below is skipped.
        SeatPageScheduleVo schedule = (SeatPageScheduleVo) bundle
                .getSerializable("KEY_OSCAR_SEAT_SCHEDULE_MO");
        if (schedule != null) {
            ordering.scheduleId = schedule.scheduleId;
            ordering.cinemaId = schedule.cinemaId;
            ordering.scheduleMo = schedule;
            ordering.showId = schedule.showId;
        }
        ordering.showVersion = bundle.getString("KEY_SHOWVERSION");
        SeatLockedMo seatLockedMo = (SeatLockedMo) bundle.getSerializable("KEY_ORDER_SEAT_LOCKED");
        // Seat IDs, apply key and the locked object are set only when orderParam is present. A
        // SeatLockedMo without orderParam is ignored entirely, including its applyKey.
        if (seatLockedMo != null) {
            SeatLockedOrderMo orderParam = seatLockedMo.orderParam;
            if (orderParam != null) {
                ordering.seatIDs = orderParam.seatInfo;
                ordering.lockSeatApplyKey = seatLockedMo.applyKey;
                ordering.seatLockedMo = seatLockedMo;
            }
        }

        // -1 marks that no seat total was passed. It is stored as is, so readers must tell it
        // apart from a real price of 0.
        int seatTotalPrice = bundle.getInt("KEY_SEAT_TOTAL_PRICE", -1);
        ordering.seatTotalPrice = seatTotalPrice;

        boolean hasActivity = bundle.getBoolean("KEY_ORDER_HAS_ACTIVITY", false);
        ordering.hasActivity = hasActivity;

        boolean useMcard = bundle.getBoolean("KEY_ORDER_USE_MCARD", false);
        ordering.useMcard = useMcard;


        // Any non-empty presale code switches to presale procedure 1. An empty or absent code
        // gives 0.
        String presaleCode = bundle.getString("presalecode");
        if (!TextUtils.isEmpty(presaleCode)) {
            ordering.preSaleCodes = presaleCode;
            ordering.preSaleProcedure = 1;
        } else {
            ordering.preSaleProcedure = 0;
        }

        // A schedule of type 8 forces preSaleProcedure to 1 even when no presale code came in the
        // bundle. This check must run after the presale code branch, or that branch would reset
        // the value to 0.
        if (schedule != null && schedule.scheduleType == 8 && ordering.preSaleProcedure != 1) {
            ordering.preSaleProcedure = 1;
        }

        String endorseOrderId = bundle.getString("endorseOrderId");
        if (!TextUtils.isEmpty(endorseOrderId)) {
            ordering.oriTbOrderId = endorseOrderId;
        }

        // The check is containsKey, not a null test. A "sqm" key stored with a null value gives a
        // null sqm and does not fall back to SqmKeeper's current spm.
        if (bundle.containsKey("sqm")) {
            ordering.sqm = bundle.getString("sqm");
        } else {
            ordering.sqm = SqmKeeper.getInstance().getCurrentSpm();
        }
        String key = "mcard55046hold";
        MCard55046OrangeModel holdConfig = ConfigUtil.getConfigCenterObj(MCard55046OrangeModel.class, key);
        // Only a configured hold time from 0 to 10000 inclusive is accepted. Anything else, or a
        // missing config, falls back to 2000. For example, 10000 is kept, while 15000 or -1 both
        // become 2000.
        if (holdConfig != null && holdConfig.holdtime <= 10000 && holdConfig.holdtime >= 0) {
            ordering.defaultHoldTime = holdConfig.holdtime;
        } else {
            // Default hold time used when the config value is missing or outside 0 to 10000.
            ordering.defaultHoldTime = 2000;
        }

        // These two flags are always set to 1 here, whatever the bundle holds.
        ordering.useMCardFlag = 1;
        ordering.useMemberActivityFlag = 1;
        ordering.movieDateId = bundle.getString("moviedateid");
        ordering.movieDateLeader = bundle.getBoolean("moviedateleader", false);

        ordering.fromSceneDialog = bundle.getBoolean("FROM_SCENE_DIALOG", false);
        return ordering;
    }

    /**
     * Appends the sale block rows in a fixed order: header, then a coupon tag or a divider, then
     * the top-shown goods, then the bottom round item, then a spacer. Nothing is added when either
     * paymentSolutionCacVO or its saleItem is null.
     */
    private void calculateSaleEndorseItem(OrderingPaymentState data) {
        PaymentSolutionCacVO paymentSolutionCacVO = data.paymentSolutionCacVO;
        if (paymentSolutionCacVO == null) {
            return;
        }
        if (paymentSolutionCacVO.saleItem != null) {
            SaleItemVO saleItemVO = paymentSolutionCacVO.saleItem;
            recyclerAdapter.addItem(getSaleHeader(saleItemVO, 1));
            // The coupon tag row takes the divider's place, so exactly one of the two follows the
            // header.
            if (saleItemVO.displayPromoInfo != null && saleItemVO.displayPromoInfo.hasCouponTag()) {
                recyclerAdapter.addItem(getFoodCouponTagItem(saleItemVO.displayPromoInfo));
            } else {
                recyclerAdapter.addItem(new DivideItem("divide"));
            }
            if (!CollectionUtils.isEmpty(saleItemVO.saleList)) {
                for (Sale69Mo sellGood : saleItemVO.saleList) {
                    // Only goods marked for top display get their own row here. The other goods in
                    // saleList add nothing to this block.
                    if (sellGood.isTopShow()) {
                        recyclerAdapter.addItem(new OrderingTopSaleItem(sellGood));
                    }
                }

            }
            recyclerAdapter.addItem(new OrderBlockBottomRoundItem(saleItemVO, null));
            recyclerAdapter.addItem(new DummyItem("dummy")); // 两个小item之间的空
        }
    }


    protected OrderFoodCouponTagItem orderFoodCouponTagItem;

    protected OrderFoodTicketItem orderFoodTicketItem;

}
