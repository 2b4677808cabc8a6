/*
 * Builds and drives the ticket order confirmation screen. Each OrderingPaymentState the presenter
 * delivers is turned into a rebuilt RecyclerView list of header, promotion, goods, phone, payment
 * and notice rows, and then the bottom bar and countdown are rendered. Almost every user action
 * (row events routed through onEvent, popup selection callbacks, EventBus events and local
 * broadcasts) copies the presenter's current request with buildPaymentRequest, changes a few
 * fields and an actionType, and asks the presenter for a new payment solution, which comes back
 * through calculateItem. Row objects are cached in fields and reused across renders, and the
 * single popupWindow field allows one selector at a time; onDismiss clears it. Many methods first
 * offer the call to an ISurgeon dispatcher and skip their own body when it accepts.
 */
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

import com.taobao.movie.android.app.order.ui.item.OrderingMCardItem;
import kotlin.Unit;
import unnamed.OrderingMCardOpenItem;
import unnamed.BankReduceItem;
import com.taobao.movie.android.app.order.ui.item.OrderingMCardUnionOpenItem;
import com.taobao.movie.android.app.order.ui.item.OrderingVIPBogoItem;
import com.taobao.movie.android.app.order.ui.item.OrderingMarketBottomItem;
import com.taobao.movie.android.app.order.ui.item.OrderingVIPCouponItem;
import com.taobao.movie.android.app.order.ui.item.OrderingMarketTitleItem;
import com.taobao.movie.android.app.order.ui.item.OrderingVIPRightsItem;
import unnamed.OrderingNoticeItem;
import unnamed.MoreSaleGoodItem;
import com.taobao.movie.android.app.order.ui.item.SpecialPriceReduceItem;
import unnamed.OrderingPhoneItem;
import unnamed.PresaleCodeItem;
import com.taobao.movie.android.app.order.ui.item.Ordering3DGlassItem;
import com.taobao.movie.android.app.order.ui.item.OrderingPriceTotalItem;
import unnamed.UiUtils;
import com.taobao.movie.android.app.order.ui.item.OrderingReduceCouponItem;
import com.taobao.movie.android.app.order.ui.item.Ordering88VIPItem;
import unnamed.ReduceVipItem;
import com.taobao.movie.android.app.order.ui.item.OrderingCinemaCouponPackageItem;
import unnamed.FilterOwner;
import com.taobao.movie.android.app.order.ui.item.OrderingCityPassBuyItem;
import com.taobao.movie.android.app.order.ui.item.OrderingDivideItem;
import unnamed.CollectionUtils;
import com.taobao.movie.android.app.order.ui.item.OrderingCityPassUseItem;
import com.taobao.movie.android.app.order.ui.item.OrderingCouponItem;
import com.taobao.movie.android.app.order.ui.item.OrderingDummyItem;
import unnamed.SqmKeeper;
import com.taobao.movie.android.app.order.ui.item.RefundEndorseUpgradeItem;
import unnamed.OrderSaleItem;
import com.taobao.movie.android.app.order.ui.item.SaleCouponItem;
import com.taobao.movie.android.app.order.ui.item.SalesOrderActivityItem;
import com.taobao.movie.android.app.order.ui.item.OrderingEndorseFeeItem;
import unnamed.OrderingSalePresaleItem;
import com.taobao.movie.android.app.order.ui.item.OrderingEndorseSaleItem;
import com.taobao.movie.android.app.order.ui.item.OrderingSalePriceItem;
import unnamed.OrderingHeaderItem;
import com.taobao.movie.android.app.order.ui.item.OrderingSaleReduceCouponItem;
import com.taobao.movie.android.app.order.ui.item.OrderingLogoItem;
import com.alibaba.pictures.ut.ClickCat;
import com.taobao.movie.android.app.order.ui.item.OrderingOpenMCardItem;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.order.ui.event.SceneOrderBackToSeat;
import com.taobao.movie.android.app.order.ui.item.SaleActivityItem;
import com.taobao.movie.android.integration.order.model.BogoItemVO;
import com.taobao.movie.android.integration.order.model.CacPaymentRequestMo;
import com.taobao.movie.android.integration.order.model.CouponPayTool;
import com.taobao.movie.android.integration.order.model.OrderingPromotionItemVO;
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO;
import com.taobao.movie.android.integration.order.model.ReduceCouponItemVO;
import com.taobao.movie.android.utils.MovieCacheSet;
import de.greenrobot.event.EventBus;
import java.util.List;
import unnamed.LoginManagerProxy;
import unnamed.OptionalWrapper;
import com.taobao.movie.android.app.order.ui.item.OrderingSaleSelectedItem;
import unnamed.StringBuilderUtil2;
import unnamed.StringUtils3;
import unnamed.UtClickHelper;
import unnamed.UtTracker;
import unnamed.EventTracker;
import unnamed.CollectionUtils6;
import unnamed.Logger4;
import unnamed.LazyStream;
import android.view.View;
import androidx.annotation.NonNull;
import com.taobao.movie.android.app.order.ui.item.OrderingMCardOpen73Holder;
import com.taobao.movie.android.app.order.ui.item.OrderingMCardUnionOpenHolder;
import com.taobao.movie.android.integration.order.model.CityPassItemVO;
import com.taobao.movie.android.integration.order.model.CityPassOrderingBannerVO;
import com.taobao.movie.android.integration.order.model.DisplayPromoInfoVO;
import com.taobao.movie.android.integration.order.model.MCardItemVO;
import com.taobao.movie.android.integration.order.model.NoticeItemVO;
import com.taobao.movie.android.integration.oscar.model.TipMessageItemVo;
import com.taobao.movie.android.integration.seat.model.TipMessage;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.SchedulePromotionInfoActivity;
import com.taobao.movie.android.integration.order.model.MoreSaleItemVO;
import com.taobao.movie.android.integration.order.model.PayToolVO;
import com.taobao.movie.android.integration.order.model.ReduceItemVO;
import com.taobao.movie.android.integration.order.model.TagVo;
import com.taobao.movie.android.integration.order.model.UserPhoneVO;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.integration.utils.TppPreloadImageUtil;
import unnamed.AppEntry;
import unnamed.BooleanUtil;
import unnamed.OrderJumpHelper;
import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.taobao.movie.android.app.order.ui.item.OrderingHeader73Holder;
import com.taobao.movie.android.app.order.ui.item.OrderingPriceTotalHolder;
import com.taobao.movie.android.app.ui.schedule.widget.LotteryDrawViewModel;
import com.taobao.movie.android.arch.ViewModelExt;
import com.taobao.movie.android.integration.mcard.model.MCardMo;
import com.taobao.movie.android.integration.order.model.OrderShowProfitDetailVO;
import com.taobao.movie.android.integration.oscar.model.CardActivity;
import com.taobao.movie.android.sdk.infrastructure.monitor.business.CorePageStateMonitor;
import unnamed.CollectorUtils;
import unnamed.DensityUtil4;
import unnamed.MessageCodeFilter;
import android.graphics.Typeface;
import com.taobao.movie.android.app.order.ui.widget.OrderingAreaPresaleCodePopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowCoupon920;
import com.taobao.movie.android.dialog.MoAlertDialog;
import com.taobao.movie.android.integration.order.model.PreSaleCodePayTool;
import com.taobao.movie.android.morecyclerview.commonitem.MoIconDesItemData;
import com.taobao.movie.android.trade.R;
import unnamed.ResourceUtils;
import unnamed.DomainConverter;
import unnamed.ToastHelper2;
import android.content.DialogInterface;
import com.taobao.movie.android.app.order.ui.widget.CommonUserTipDialog;
import com.taobao.movie.android.app.order.ui.widget.OrderCardPopupWindow;
import com.taobao.movie.android.integration.order.model.CardItemVO;
import com.taobao.movie.android.integration.order.model.CouponPackageDetail;
import com.taobao.movie.android.integration.order.model.UnionCardItemVO;
import unnamed.StateInfo;
import android.view.LayoutInflater;
import android.widget.TextView;
import com.taobao.movie.android.app.order.ui.widget.OrderSaleCardPopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderingDetailPopupWindow69;
import com.taobao.movie.android.app.order.ui.widget.OrderingMemberReduceWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderingTipsPopupWindow;
import com.taobao.movie.android.app.order.ui.widget.UnionCardTipView;
import com.taobao.movie.android.app.order.ui.widget.VIPCouponTipDialog;
import com.taobao.movie.android.commonui.component.MovieDialog;
import com.taobao.movie.android.integration.order.model.CouponItemVO;
import com.taobao.movie.android.integration.order.model.RefundEndorsePopUpItemVO;
import unnamed.DisplayUtil;
import com.alibaba.pictures.cornerstone.APPClient;
import com.taobao.movie.android.integration.order.model.OrderingPromotionItemVO.ItemCode;
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO.ModuleCode;
import com.taobao.movie.android.integration.order.model.OrderingSection;
import com.taobao.movie.android.integration.order.model.OrderingSection.SectionCode;
import com.taobao.movie.android.app.order.ui.item.OrderingEmptyButtomItem125;
import com.taobao.movie.android.app.order.ui.item.OrderingEmptyButtomItem;
import unnamed.UnionPayUtilsKt;
import androidx.annotation.Nullable;
import com.alibaba.pictures.cornerstone.common.IPayResultCallback;
import com.taobao.movie.android.app.seat.ui.util.SeatUiUtil;
import com.taobao.movie.android.integration.mcard.model.CardTypePrice;
import java.util.Iterator;
import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener;
import unnamed.LocalBroadcastHelper;
import unnamed.SeatLocationHelper;
import unnamed.PageRouter2;
import android.content.IntentFilter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.taobao.movie.android.integration.order.model.CouponPackageTipsVO;
import com.taobao.movie.android.integration.order.model.ReducePayTool;
import com.taobao.movie.android.app.order.ui.util.OrderBarUiUtils;
import unnamed.StateEventDispatcher;
import unnamed.SimplifiedTitleBarHelper;
import com.taobao.movie.android.app.order.ui.util.OrderStateCheckerKt;
import com.taobao.movie.android.app.order.ui.widget.OrderingCouponReducePopupWindow925;
import com.taobao.movie.android.common.coupon.RefreshOrderEvent;
import com.taobao.movie.android.utils.UnionPayResult;
import unnamed.AppManager;
import unnamed.LceeListPresenter;
import unnamed.PageViewPreInflater;
import com.taobao.movie.android.app.order.ui.event.HzOpenCardSuccess;
import com.taobao.movie.android.app.order.ui.widget.MCardDetailPopupWindow69;
import com.taobao.movie.android.app.order.ui.widget.MCardRechargePopupWindow70;
import com.taobao.movie.android.app.order.ui.widget.OrderingSaleCouponReducePopupWindow955;
import com.taobao.movie.android.app.spring.AlipayJumpHelper;
import com.taobao.movie.android.integration.spring.QuickOpenCardResult;
import com.taobao.movie.android.integration.spring.SpringOpenCardResult;
import unnamed.AlipayUtils;
import unnamed.StatsHub;
import com.alibaba.pictures.dolores.response.BizResponseType;
import com.taobao.movie.android.app.common.widget.FestivalOpenCardDialog;
import com.taobao.movie.android.app.common.widget.McardUnionBuyDialog;
import com.taobao.movie.android.app.common.widget.MockParmsErrorDialog;
import com.taobao.movie.android.app.common.widget.RefundEndorseDialog;
import com.taobao.movie.android.app.common.widget.SpecialCouponTipDialog;
import com.taobao.movie.android.integration.orange.VipConfigration;
import com.taobao.movie.android.utils.DateUtils;
import unnamed.StringConcat;
import unnamed.TextViewHelper2;
import com.taobao.movie.android.commonui.utils.ActivityUtils;
import com.taobao.movie.android.app.order.ui.activity.OrderingNewActivity;
import com.taobao.movie.android.app.order.ui.event.OrderPageRefreshEvent;
import com.taobao.movie.android.app.ui.schedule.event.OneKeyReceive88VipEvent;
import com.taobao.movie.android.common.coupon.ExchangeSuccessEvent;
import com.taobao.movie.android.common.coupon.RefreshFragmentEvent;
import com.taobao.movie.android.commonui.component.BaseActivity;
import unnamed.CouponPopupEvent;
import unnamed.LoginBindListener;
import unnamed.LotteryResultEvent;
import com.taobao.movie.android.app.presenter.spring.SpringOpenCardPresenter;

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

    /**
     * Looked up from the toolbar's titlebar view the first time initToolbar runs. The null check
     * there keeps later calls from restyling it or attaching a second back listener.
     */
    protected MTitleBar titleBar;
    /**
     * Uses a vertical LinearLayoutManager set in initViewContent. Every order row lives here, and
     * the three tip pops anchor themselves to item views inside it.
     */
    protected RecyclerView recyclerView;
    /**
     * The one selector or detail popup opened from a row. Show methods open a new one only while
     * this is null, and onDismiss resets it. Timers and EventBus handlers dismiss it, or refresh
     * it in place after checking its concrete type.
     */
    protected OrderingBasePopupWindow popupWindow;
    /**
     * Non-null only while the price breakdown is showing. showOrderDetail treats a second tap as
     * close, and the dismiss listener re-enables the bottom bar and sets this back to null.
     */
    private OrderingBasePopupWindow popupDetailWindow;
    /**
     * Same toggle pattern for the refund and endorse rules window. Opening either this window or
     * the breakdown window dismisses the other one first.
     */
    private OrderingBasePopupWindow popupRefundWindow;

    /**
     * Holds the page's rows. calculateItem clears it and adds the rows again for every new payment
     * state, so the order of the addItem calls there is the order on screen.
     */
    protected CustomRecyclerAdapter recyclerAdapter;
    /**
     * Also supplies the countdown view through getTimerView; initToolbar and initViewContent both
     * read it, in both page modes.
     */
    protected OrderingMToolBar toolBar;

    /**
     * Created on the first render by getHeaderItem and only updated after that.
     * showRefundEndorseTipPop anchors its tip under this row's item view, which must be an
     * OrderingHeader73Holder.
     */
    protected OrderingHeaderItem orderingHeaderItem;
    protected SaleCouponItem saleCouponItem;
    protected SalesOrderActivityItem salesOrderActivityItem;
    //激活码69
    protected PresaleCodeItem orderingPresaleItem;
    //=============================电影卡
    protected OrderingMCardItem orderingMCardItem;

    /**
     * Built once by getPriceTotal. Its OrderingPriceTotalHolder item view is the anchor for the
     * saving-money tip pop.
     */
    protected OrderingPriceTotalItem orderingPriceTotalItem;
    // 底部
    protected OrderingNewBottomView orderingBottomView;
    //选座提示
    protected OrderingNoticeItem orderingNoticeItem;
    //买惊喜
    protected OrderingVIPBogoItem orderingVIPBogoItem;
    /**
     * Created by getSaleHeader with the goods position from its first call. Later calls only swap
     * in the new SaleItemVO, so that position stays as first given.
     */
    protected OrderSaleItem orderingSaleHeaderItem;
    //=============================开卡
    protected OrderingMCardOpenItem orderingMCardOpen73Item;
    /**
     * Preferred anchor for card tips. getCityCardItemView checks this row before
     * orderingMCardOpen73Item, and showUnionTip uses only this row.
     */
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

    /**
     * Set in initViewContent to 60 dp converted to pixels.
     */
    protected int maxHeight;

    /**
     * Opened by the CouponPopupEvent handler only when it is not already showing. After a lottery
     * result reload it is refreshed in place rather than rebuilt.
     */
    private ExchangeScheduleActivityPopupWindow foodPopwindow;
    // 现金卡
    protected SalesOrderUnionActivityItem salesOrderUnionActivityItem;

    //商品满减优惠
    protected OrderingSaleReduceCouponItem orderingSaleReduceCouponItem;

    protected Ordering3DGlassItem mOrdering3DGlassItem;
    /**
     * Reused by getBankReduceItem across renders. The bank row is skipped entirely in scene mode
     * (isIgnoreBack).
     */
    protected BankReduceItem bankReduceItem;

    /**
     * Reused across renders. notifyPhoneItem writes the presenter's phone straight into the
     * UserPhoneVO this item holds.
     */
    protected OrderingPhoneItem orderingPhoneItem;
    protected OrderingLogoItem orderingLogoItem;
    protected MoreSaleGoodItem orderingMoreGoodItem;

    /**
     * The toolbar's countdown view. In float mode it stays hidden. Otherwise it reports timeouts
     * to this fragment, and calculateItem shows it and renders into it unless the page is in scene
     * mode.
     */
    protected OrderingTimer73View orderingTimer73View;

    // 退签
    private RefundAndChangePopwindow refundAndChangePopwindow;
    protected OrderingOpenMCardItem orderingOpenMCardItem;

    protected OrderingSalePriceItem orderingSalePriceItem;

    // 商品固定活动
    private ScheduleActivitiesDetailPopupWindow goodsPromotionsPopupWindow;

    /**
     * Counts down to the earliest coupon expiry found by doCouponTimer. doCouponTimer cancels any
     * previous timer before scheduling, and onDestroy cancels it so it cannot reload a destroyed
     * page.
     */
    private CountDownTimer mCdTimer;

    // 支付选择
    protected OrderPayOptionItem orderPayOptionItem;

    // 风控弹窗
    private OrderRiskAlertDialog orderRiskAlertDialog;

    /**
     * Tip next to the union or city card row. showUnionCardTipPopInternal creates it once, and it
     * shares dismissListener with the other two tip pops.
     */
    private OrderCommonTipPop mUnionBuyCardTipTop;

    /**
     * Tip by the price total row. It is measured before each show so that it can be lifted above
     * the row.
     */
    private OrderCommonTipPop mSavingMoneyTipTop;

    /**
     * Tip under the header row. Showing it also stores false under the "refundEndorseTip" cache
     * key.
     */
    private OrderCommonTipPop mRefundEndorseTipPop;

    /**
     * Full spm of the last festival dialog. showSaveMoneyDialog sets it, and refreshSpringOpenCard
     * sends it again through loadIndex.
     */
    private String openCardSqm;

    /**
     * Created in onCreate and given this fragment through attachView; the fragment implements
     * ISpringOpenCardView with the openCard and openCardIndex callbacks further down.
     */
    private FilterOwner springOpenCardPresenter;

    /**
     * Tip window over the union open row. It is non-null while shown, and its own dismiss listener
     * clears it. showUnionTip does nothing while it is set, so at most one such tip exists.
     */
    private MoviePopWindow movieUnionPopWindow;

    /**
     * Created in onCreate and handed to UnionPayUtilsKt.handleResult when onActivityResult sees
     * request code 10.
     */
    private UnionPayCallback mUnionPayCallback;

    //统一入口
    private static final int FROM_NEW = 1;
    private static final int FROM_HZ = 2;
    /**
     * Records which festival dialog button started the card opening: 1 (FROM_NEW) from doNewOpen,
     * 2 (FROM_HZ) from doHzOpen. openCardSuccess compares it with the literals 1 and 2 and does
     * nothing for any other value, including the initial 0.
     */
    private int openFrom;

    private float currentTitleBarColorPercent = 0.0f;

    protected int scrollY;

    /**
     * hasBnkAction is true only between its assignment and updateUTPageProperties inside
     * onBankSelected. During that window getProperties writes bandpromotionoption from useBnkCard.
     */
    private boolean hasBnkAction = false;
    private boolean useBnkCard = false;
    /**
     * Same bracket pattern for onUnionCardBtnClick: hasCineamCardAction is true for one
     * updateUTPageProperties call, so cinemacardoption is written from useCineamCard.
     */
    private boolean hasCineamCardAction = false;
    private boolean useCineamCard = false;

    /**
     * Last flag from an OrderPageRefreshEvent. getProperties reports it as changeToBestPrice once
     * it is non-zero.
     */
    private int isClickChangeToBestPrice = 0;

    /**
     * Copied from each payment solution in calculateItem, or null when the solution has none, and
     * cleared by refreshUserCertifyInfo. onInterceptDoOrdering blocks ordering while it has
     * content.
     */
    private NameCertifiedLayoutMo certifiedLayout;

    /**
     * Set to true by calculateItem the first time a payment solution carries a confirmOrderTip.
     * Nothing in this class resets it.
     */
    private boolean firstEnter = false;

    /**
     * Built on the first intercepted order and shown again on later intercepts. It keeps the title
     * and text of the layout it was first built from.
     */
    private MoTipAlertDialog nameCertifyDialog;

    /**
     * Keeps the union-buy coupon package toast from confirmOrderTip to at most one showing per
     * fragment instance.
     */
    private boolean showCouponPackageToast = false;

    private StateLayout orderStateLayout;
    /**
     * Taken from the payment solution when a promotion section renders. handleOrderingStatus later
     * passes it to SeatLocationHelper.reportCinemaDistance.
     */
    private ShowSeatItemVO showSeatItem;

    /**
     * Main-looper handler for the delayed checkOpenResultRunnable. The HzOpenCardSuccess handler
     * removes pending posts before adding one, so at most one reload is queued.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Refreshes the city pass banner on the "NEBULANOTIFY_CityPassNotify" local broadcast.
     * Registered in initViewContent and unregistered in onDestroy.
     */
    protected BroadcastReceiver cityPassCardReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast can arrive after detach or before the presenter exists, so both are
            // checked before the page is touched.
            if (UiUtils.isFragmentAttached(OrderingNewFragment.this) && presenter != null) {
                if ("NEBULANOTIFY_CityPassNotify".equals(intent.getAction())) {
                    OrderingNewFragment.this.refreshCityPassBanner();
                }
            }
        }
    };
    //实名认证成功广播
    protected BroadcastReceiver userCertifySuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (UiUtils.isFragmentAttached(OrderingNewFragment.this) && presenter != null) {
                // On a match the cached certification layout is dropped, so the next confirm click
                // is no longer intercepted.
                if ("NEBULANOTIFY_TppCertifiedSuccessNotification".equals(intent.getAction())) {
                    OrderingNewFragment.this.refreshUserCertifyInfo();
                }
            }
        }
    };

    /**
     * Given to ScheduleActivitiesDetailPopupWindow for goods promotions. Any item event opens that
     * item's detail through gotoPromotionDetail and reports the event as handled.
     */
    private OnItemEventListener goodsActivityListener = new OnItemEventListener() {
        @Override
        public boolean onEvent(int eventType, Object record, Object object) {
            OrderingNewFragment.this.gotoPromotionDetail(object);
            return true;
        }
    };

    /**
     * Set when a ticket or card payment starts. The ticket callback clears it on both outcomes,
     * and the card callback clears it only in onFail. Read through isPaying().
     */
    protected boolean isPaying = false;

    /**
     * Limits the sales-period notice toast in onOrderGoodsChange to the first goods change that
     * finds a notice time.
     */
    private boolean mHasNoticedSalesPeriod = false;

    /**
     * Set by showSpecialCouponTipDialog, so doSpecialCouponTipCheck shows the special coupon tip
     * only once. After that the confirm click goes straight to the risk check.
     */
    private boolean hasShownCouponTip = false;

    /**
     * Lets showError report a failed page state to CorePageStateMonitor once per fragment, while
     * every successful render reports state 0.
     */
    boolean monitorFailHasReport = false;

    //专享卡优惠
    protected Ordering88VIPItem ordering88VIPItem;

    /**
     * Gives spring banner code the host activity and a way to reload. pageRefresh requests a fresh
     * payment solution with actionType 1.
     */
    private SpringBannerItem.PageRefreshCallback pageRefreshCallback = new SpringBannerItem.PageRefreshCallback() {
        @Override
        public Activity getPage() {
            return getActivity();
        }

        @Override
        public void pageRefresh() {
            OrderingNewFragment.this.doInitFreshRequest();
        }
    };

    /**
     * Posted with a 2 s delay from the HzOpenCardSuccess handler when the order needs handling. It
     * runs the same reload as pageRefreshCallback.
     */
    Runnable checkOpenResultRunnable = () -> pageRefreshCallback.pageRefresh();

    /**
     * Shared by the three OrderCommonTipPop instances. When any one of them is dismissed,
     * refreshTipPops dismisses every other tip that is still showing.
     */
    private PopupWindow.OnDismissListener dismissListener = this::refreshTipPops;

    /**
     * One Properties object that is reused. getProperties adds keys to it and returns the same
     * instance, so a key written once stays set on later calls.
     */
    private Properties properties = new Properties();

    protected OrderSaleCardItem orderSaleCardItem;

    /**
     * Merges the snack coupon activity (type 13) with coupon details from the goods
     * displayPromoInfo. When only one source exists, that one is returned. When both exist, the
     * activity's own CouponPopupItemVO is changed in place, so later reads of that activity see
     * the merged lists. Returns null when neither source exists.
     */
    private CouponPopupItemVO buildFoodCouponPopupItemVO() {
        SchedulePageNotifyBannerViewMo star9Vo = findFoodCouponActivityVo();
        CouponPopupItemVO couponItemVO = star9Vo == null ? null : star9Vo.couponPopupItemVO;
        if (presenter != null && presenter.getSaleItem() != null && presenter.getSaleItem().displayPromoInfo != null && presenter.getSaleItem().displayPromoInfo.hasCouponDetail()) {
            CouponPopupItemVO buildedCouponPopupItemVO = presenter.getSaleItem().displayPromoInfo.buildCouponPopupItemVO();
            // No activity popup exists, so the one built from displayPromoInfo is used as is.
            if (couponItemVO == null) {
                return buildedCouponPopupItemVO;
            }

            // The activity has no coupon block, so it takes the whole built block.
            if (couponItemVO.couponItemVO == null) {
                couponItemVO.couponItemVO = buildedCouponPopupItemVO.couponItemVO;
                return couponItemVO;
            }

            if (buildedCouponPopupItemVO.couponItemVO == null) {
                return couponItemVO;
            }

            // A list is replaced only when the built list has entries. An empty built list leaves
            // the activity's list unchanged; a non-empty one clears it and copies the non-null
            // coupons. Example: activity existCoupons [a, b] and built [c, null] give [c].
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
     * Turns the seat page's bundle into the order request parameters. Returns null for a null
     * bundle, which makes getInstance(Bundle) return null as well.
     */
    public static OrderingPageParam bundle2OrderPageParam(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        OrderingPageParam ordering = new OrderingPageParam();
        // The schedule and locked-seat objects are optional. A missing one leaves its fields
        // unset.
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
        if (seatLockedMo != null) {
            SeatLockedOrderMo orderParam = seatLockedMo.orderParam;
            // Seat ids, apply key and the locked object are copied together, and only when the
            // lock result includes its orderParam.
            if (orderParam != null) {
                ordering.seatIDs = orderParam.seatInfo;
                ordering.lockSeatApplyKey = seatLockedMo.applyKey;
                ordering.seatLockedMo = seatLockedMo;
            }
        }

        // -1 when the bundle has no seat total.
        int seatTotalPrice = bundle.getInt("KEY_SEAT_TOTAL_PRICE", -1);
        ordering.seatTotalPrice = seatTotalPrice;

        boolean hasActivity = bundle.getBoolean("KEY_ORDER_HAS_ACTIVITY", false);
        ordering.hasActivity = hasActivity;

        boolean useMcard = bundle.getBoolean("KEY_ORDER_USE_MCARD", false);
        ordering.useMcard = useMcard;


        // A presale code from the bundle sets presale procedure 1. Without one it starts at 0, but
        // it is still forced to 1 below when the schedule's scheduleType is 8.
        String presaleCode = bundle.getString("presalecode");
        if (!TextUtils.isEmpty(presaleCode)) {
            ordering.preSaleCodes = presaleCode;
            ordering.preSaleProcedure = 1;
        } else {
            ordering.preSaleProcedure = 0;
        }

        if (schedule != null && schedule.scheduleType == 8 && ordering.preSaleProcedure != 1) {
            ordering.preSaleProcedure = 1;
        }

        String endorseOrderId = bundle.getString("endorseOrderId");
        if (!TextUtils.isEmpty(endorseOrderId)) {
            ordering.oriTbOrderId = endorseOrderId;
        }

        // An explicit "sqm" key wins even when its value is null. Only a missing key falls back to
        // SqmKeeper's current spm.
        if (bundle.containsKey("sqm")) {
            ordering.sqm = bundle.getString("sqm");
        } else {
            ordering.sqm = SqmKeeper.getInstance().getCurrentSpm();
        }
        String key = "mcard55046hold";
        MCard55046OrangeModel holdConfig = ConfigUtil.getConfigCenterObj(MCard55046OrangeModel.class, key);
        // The hold time comes from the "mcard55046hold" config only when it lies within 0..10000.
        // Any other value, or no config, gives 2000. Example: holdtime 15000 is out of range, so
        // defaultHoldTime becomes 2000.
        if (holdConfig != null && holdConfig.holdtime <= 10000 && holdConfig.holdtime >= 0) {
            ordering.defaultHoldTime = holdConfig.holdtime;
        } else {
            ordering.defaultHoldTime = 2000;
        }

        // Both flags start at 1 for every page built from a bundle.
        ordering.useMCardFlag = 1;
        ordering.useMemberActivityFlag = 1;
        ordering.movieDateId = bundle.getString("moviedateid");
        ordering.movieDateLeader = bundle.getBoolean("moviedateleader", false);

        ordering.fromSceneDialog = bundle.getBoolean("FROM_SCENE_DIALOG", false);
        return ordering;
    }

    /**
     * Goods block used when calculateItem gets type 1. It adds the header at position 1, a coupon
     * tag row or a divider, one OrderingEndorseSaleItem per top-show goods item, the rounded block
     * bottom and a spacer. Nothing is added when the solution or its saleItem is missing.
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
                recyclerAdapter.addItem(new OrderingDivideItem("divide"));
            }
            if (!CollectionUtils.isEmpty(saleItemVO.saleList)) {
                for (Sale69Mo sellGood : saleItemVO.saleList) {
                    // Goods not marked top-show are left out of this block.
                    if (sellGood.isTopShow()) {
                        recyclerAdapter.addItem(new OrderingEndorseSaleItem(sellGood));
                    }
                }

            }
            recyclerAdapter.addItem(new OrderBlockBottomRoundItem(saleItemVO, null));
            recyclerAdapter.addItem(new OrderingDummyItem("dummy")); // 两个小item之间的空
        }
    }


    protected OrderFoodCouponTagItem orderFoodCouponTagItem;

    protected OrderFoodTicketItem orderFoodTicketItem;

    /**
     * Read at the start of many methods. When InstrumentAPI.support accepts the method's key, the
     * call and its arguments go to surgeon$dispatch and the method's own body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Closes the union card tip through onPopBackClick. An exception from the window is logged and
     * swallowed. Runs from the 2420 ms post in checkIsShowTip.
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
                    // onPopBackClick is expected to end in the window's dismiss listener, which
                    // clears movieUnionPopWindow.
                    movieUnionPopWindow.onPopBackClick();
                } catch (Exception e) {
                    Logger4.d("closeUnionTip", e);
                }
            }
        }
    }

    /**
     * Shows the open tip (isCreate) or the renew tip once per user and kind. The first call stores
     * "true" under a per-user cache key, and later calls return early. Example: user 42 renewing
     * uses "Ordering_Union_Card_Recharge_42". The tip opens after 420 ms and is closed at 2420 ms,
     * so it stays about two seconds.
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
        // The flag is written before the tip is scheduled, so a tip that never manages to show
        // still counts as shown.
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
                OrderingNewFragment.this.showUnionTip(isCreate);
            }
        }, 420L);
        // Closes the tip two seconds after it was scheduled to open.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void run() {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "1")) {
                    surgeon1.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                OrderingNewFragment.this.closeUnionTip();
            }
        }, 2420L);
    }

    /**
     * Returns the first non-null activity of type 13 from the goods activity list. Returns null
     * when there is no presenter, no goods item or no such activity.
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

    /**
     * Last step of the confirm flow. The risk dialog exists only after calculateItem has seen a
     * refundEndorseRemind. When the dialog exists and the "orderCheckRisk" switch is on (default
     * "true"), checkAndShow gets runDoOrdering as its continuation; otherwise the order goes ahead
     * directly.
     */
    private void doRiskAlertCheck() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        // Any config value other than "true" turns the risk check off.
        boolean needCheckRisk = TextUtils.equals("true", ConfigUtil.getConfigCenterString("orderCheckRisk", "true"));
        if (orderRiskAlertDialog != null && needCheckRisk) {
            orderRiskAlertDialog.checkAndShow(getChildFragmentManager(), this::runDoOrdering);
        } else {
            doOrdering();
        }
    }

    /**
     * Goods block for scene mode (isIgnoreBack). Rows are added only when the goods list is
     * non-empty: the header at position 0, gift rows and top-show rows, then a spacer. Unlike the
     * other two goods blocks, this one has no rounded bottom row.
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
                    // The index numbers only the rows actually added, starting at 1; skipped goods
                    // do not use up a number. The last-row flag compares it with the size of the
                    // full list.
                    int saleTitleIndex = 1;
                    for (Sale69Mo oneSale : saleItemVO.saleList) {
                        if (oneSale.isGift()) {
                            recyclerAdapter.addItem(new SaleActivityItem(oneSale, saleTitleIndex, saleTitleIndex == saleItemVO.saleList.size()));
                        } else {
                            if (oneSale.isTopShow()) {
                                OrderingSaleSelectedItem goodsItem = null;
                                recyclerAdapter.addItem(goodsItem = new OrderingSaleSelectedItem(oneSale,
                                        this, true, saleTitleIndex, presenter.isIgnoreBack(), saleTitleIndex == saleItemVO.saleList.size()));
                            } else {
                                continue;
                            }
                        }
                        saleTitleIndex++;
                    }
                    // Sent once per render whenever the goods list is non-empty.
                    onUTButtonClick("SaleShow");
                }
                recyclerAdapter.addItem(new OrderingDummyItem("dummy"));
            }
        }
    }

    /**
     * Per-user key for the one-time charge card notice. Example: user 123 gives
     * "change_card_use_cache_key_123".
     */
    private String getChargeCardUserCacheKey() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "175")) {
            return (String) surgeon.surgeon$dispatch("175", new Object[]{this});
        }
        return StringBuilderUtil2.createBuilder("change_card_use_cache_key_").append(LoginManagerProxy.instance.getUserId()).toString();
    }

    /**
     * Restarts the expiry countdown after each render. Seat-show, cinema, package and invalid
     * coupons need only an expiry date; general coupons must also not be disabled. The early-bird
     * cinema coupon and the latest buy-gift expiry are wrapped in new CouponPayTool objects. With
     * nothing collected, no timer is scheduled.
     */
    private void doCouponTimer(ReduceCouponItemVO reduceCouponItemVO, com.taobao.movie.android.integration.order.model.CouponItemVO cinemaCouponItem, BogoItemVO bogoItem) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "184")) {
            surgeon.surgeon$dispatch("184", new Object[]{this, reduceCouponItemVO, cinemaCouponItem, bogoItem});
            return;
        }
        // The old timer is cancelled first, so at most one countdown is live, even when this
        // render finds no coupon.
        if (mCdTimer != null) {
            mCdTimer.cancel();
        }
        // Gathers every coupon that has an expiry date from all sources, then keeps the one chosen
        // by compareExpireDate (the earliest) for the countdown.
        ArrayList<CouponPayTool> couponList = new ArrayList<>();
        if (reduceCouponItemVO != null) {
            if (OptionalWrapper.ofNullable(reduceCouponItemVO.seatShowCouponItem).isPresent() && OptionalWrapper.ofNullable(reduceCouponItemVO.seatShowCouponItem.couponList).filter(couponList1 -> hasSeatShowCoupons(couponList1)).isPresent()) {
                for (CouponPayTool couponItem : reduceCouponItemVO.seatShowCouponItem.couponList) {
                    if (couponItem != null && couponItem.expireDate != null) {
                        couponList.add(couponItem);
                    }
                }
            }
            if (OptionalWrapper.ofNullable(reduceCouponItemVO.cinemaCouponItem).isPresent() && OptionalWrapper.ofNullable(reduceCouponItemVO.cinemaCouponItem.couponList).filter(couponList1 -> hasCinemaCoupons(couponList1)).isPresent()) {
                for (CouponPayTool couponItem : reduceCouponItemVO.cinemaCouponItem.couponList) {
                    if (couponItem != null && couponItem.expireDate != null) {
                        couponList.add(couponItem);
                    }
                }
            }
            if (OptionalWrapper.ofNullable(reduceCouponItemVO.couponPackageItem).isPresent() && OptionalWrapper.ofNullable(reduceCouponItemVO.couponPackageItem.couponList).filter(couponList1 -> hasThirdTimerCoupons(couponList1)).isPresent()) {
                for (CouponPayTool couponItem : reduceCouponItemVO.couponPackageItem.couponList) {
                    if (couponItem != null && couponItem.expireDate != null) {
                        couponList.add(couponItem);
                    }
                }
            }
            // This is the only group that leaves out disabled coupons.
            if (OptionalWrapper.ofNullable(reduceCouponItemVO.generalCouponItem).isPresent() && OptionalWrapper.ofNullable(reduceCouponItemVO.generalCouponItem.couponList).filter(couponList1 -> hasGeneralCoupons(couponList1)).isPresent()) {
                for (CouponPayTool couponItem : reduceCouponItemVO.generalCouponItem.couponList) {
                    if (couponItem != null && !couponItem.isDisabled() && couponItem.expireDate != null) {
                        couponList.add(couponItem);
                    }
                }
            }
            if (OptionalWrapper.ofNullable(reduceCouponItemVO.invalidCouponItem).isPresent() && OptionalWrapper.ofNullable(reduceCouponItemVO.invalidCouponItem.couponList).filter(couponList1 -> hasInvalidCoupons(couponList1)).isPresent()) {
                for (CouponPayTool couponItem : reduceCouponItemVO.invalidCouponItem.couponList) {
                    if (couponItem != null && couponItem.expireDate != null) {
                        couponList.add(couponItem);
                    }
                }
            }
        }

        if (cinemaCouponItem != null && cinemaCouponItem.expireDate != null) {
            CouponPayTool tool = new CouponPayTool();
            tool.expireDate = cinemaCouponItem.expireDate;
            tool.title = cinemaCouponItem.title;

            couponList.add(tool);
        }
        // findLatelyExpireTime runs twice with the same list; the value from the second call is
        // the one stored.
        if (bogoItem != null && bogoItem.findLatelyExpireTime(bogoItem.couponList) != null) {
            CouponPayTool tool = new CouponPayTool();
            tool.expireDate = bogoItem.findLatelyExpireTime(bogoItem.couponList);
            tool.title = bogoItem.title;

            couponList.add(tool);
        }
        LazyStream.of(couponList).reduce((couponItemL, couponItemR) ->
                compareExpireDate(couponItemL, couponItemR)).ifPresent(couponItem -> scheduleCouponExpiry(couponItem));
    }

    /**
     * Reloads the payment solution from the current request with actionType 1. Does nothing when
     * there is no presenter.
     */
    private void doInitFreshRequest() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "194")) {
            surgeon.surgeon$dispatch("194", new Object[]{this});
            return;
        }
        if (OptionalWrapper.ofNullable(presenter).isPresent()) {
            CacPaymentRequestMo request = presenter.buildPaymentRequest();
            request.actionType = 1;
            presenter.loadPaymentSolution(request);
        }
    }

    /**
     * Returns true, after showing the special coupon tip, when the presenter's action tips include
     * "CINEMA_PRIVATE_COUPON_TIP" and the tip has not been shown before. A true result stops the
     * confirm click; tapping the tip later continues with doRiskAlertCheck.
     */
    private boolean doSpecialCouponTipCheck() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Boolean) surgeon.surgeon$dispatch("6", new Object[]{this});
        }
        // Once the tip has been shown, the confirm flow no longer stops here.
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

    /**
     * Asks the presenter to check and pay, then records the buy click. The normal case sends
     * Ordering_Button, with the price tag when there is one. Orders with scheduleType 10 send
     * BuyClick with city, cinema, schedule and member level instead.
     */
    private void doOrdering() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this});
            return;
        }
        if (presenter != null) {
            presenter.checkAndPay();

            if (!presenter.isScheduleType10()) {
                ClickCat clickCat = UtClickHelper.buildClickCat(UtTracker.DEFAULT, "Ordering_Button",
                        "bottomarea.dbuy");
                if (this.presenter.getPriceTag() != null) {
                    clickCat.addParam("price_tag", this.presenter.getPriceTag());
                }
                clickCat.send();
            } else {
                onUTButtonClick("BuyClick",
                        "cityCode", presenter.getCityCode(),
                        "cinemaId", presenter.getCinemaId(),
                        "scheduleId", presenter.getScheduleId(),
                        "curLevelName", presenter.getMemberLevelText());
            }
        }
    }

    /**
     * Physical back in scene mode. Posts SceneOrderBackToSeat with the cancel order id (when there
     * is one) and the presenter's needRefresh flag, tracks the back click, and navigates back when
     * hosted by SimplifiedBusinessActivity.
     */
    private void doSceneBack() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "205")) {
            surgeon.surgeon$dispatch("205", new Object[]{this});
            return;
        }
        SceneOrderBackToSeat sceneOrderBackToSeat = new SceneOrderBackToSeat();
        if (!TextUtils.isEmpty(getOrderingId())) {
            sceneOrderBackToSeat.setOrderId(getOrderingId());
        }
        // getIsExceptionForYLB returns false without a presenter, so the event is always posted
        // with a definite flag.
        sceneOrderBackToSeat.setExceptionForYLB(getIsExceptionForYLB());
        EventBus.getDefault().post(sceneOrderBackToSeat);
        UtClickHelper.buildClickCat(UtTracker.DEFAULT, "Back_Button",
                "toparea.dback").
                addParam("show_id", presenter.getShowId()).send();
        if (getActivity() instanceof SimplifiedBusinessActivity) {
            ((SimplifiedBusinessActivity) getActivity()).navigateBack();
        }
    }

    /**
     * Exposure of the festival card dialog; spue_type carries the dialog's from value as text.
     */
    private void festivalDialogShowUt(int spueType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "195")) {
            surgeon.surgeon$dispatch("195", new Object[]{this, Integer.valueOf(spueType)});
            return;
        }
        onUTButtonClick("SpringPopUpExpose", "spue_type", StringUtils3.appendInt("", spueType), "show_id", presenter.getShowId());
    }

    /**
     * Click on a festival dialog button. The codes used by showSaveMoneyDialog are 1 new open, 2
     * HZ open, 3 close, 4 buy once and 5 give up.
     */
    private void festivalDialogClickUt(int clickType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "196")) {
            surgeon.surgeon$dispatch("196", new Object[]{this, Integer.valueOf(clickType)});
            return;
        }
        onUTButtonClick("SpringPopUpClick", "spue_clk_type", StringUtils3.appendInt("", clickType), "show_id", presenter.getShowId());
    }

    /**
     * Goods block for normal orders: the header at pos, an optional coupon tag row, gift and
     * top-show goods rows, sale coupon and sale presale rows from the goods promotion modules, the
     * rounded bottom row and a spacer.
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
                // Numbers the shown rows from 1 in the order they are added. Goods that are
                // neither gifts nor top-show are skipped and get no number.
                int saleTitleIndex = 1;
                for (Sale69Mo oneSale : saleItemVO.saleList) {
                    if (oneSale.isGift()) {
                        recyclerAdapter.addItem(new SaleActivityItem(oneSale, saleTitleIndex));
                    } else {
                        if (oneSale.isTopShow()) {
                            recyclerAdapter.addItem(new OrderingSaleSelectedItem(oneSale, this, true, saleTitleIndex));
                        } else {
                            continue;
                        }
                    }
                    saleTitleIndex++;
                }
                onUTButtonClick("SaleShow");
            }

            if(state.paymentSolutionCacVO != null &&  state.paymentSolutionCacVO.saleItem != null
                && !CollectionUtils6.isEmpty(state.paymentSolutionCacVO.saleItem.promotionModules)) {
                for(OrderingPromotionModuleVO oneModule : state.paymentSolutionCacVO.saleItem.promotionModules) {
                    if (oneModule == null) {
                        continue;
                    }
                    // Only the module with the sale-coupon code contributes sale coupon rows; the
                    // empty branch covers every other module.
                    if(!OrderingPromotionModuleVO.ModuleCode.MODULE_SALE_COUPON.code.equals(oneModule.moduleCode)) {

                    } else {
                        if(!CollectionUtils6.isEmpty(oneModule.promotionItems)) {
                            for(OrderingPromotionItemVO item : oneModule.promotionItems) {
                                if(item != null && OrderingPromotionItemVO.ItemCode.ITEM_SALE_COUPON.code.equals(item.itemCode)
                                    && item.saleReduceCouponItem != null) {
                                    // Every matching promotion item gets the same cached
                                    // OrderingSaleReduceCouponItem back.
                                    OrderingSaleReduceCouponItem couponItem = getSaleReduceCouponItem(oneModule);
                                    recyclerAdapter.addItem(couponItem);
                                }
                            }
                        }
                    }

                    // Likewise, only the sale-presale module adds the sale presale row, which
                    // receives this block's pos on its first creation.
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

            // The rounded bottom closes the block even when no goods rows were added.
            recyclerAdapter.addItem(new OrderBlockBottomRoundItem(saleItemVO, null));
            recyclerAdapter.addItem(new OrderingDummyItem("dummy"));
        }
    }

    /**
     * Creates the bank discount row on first use and sends BankActivityExpose once; later calls
     * only update its data.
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
     * Buy-gift row, created lazily and updated with the latest BogoItemVO on later renders.
     */
    private OrderingVIPBogoItem getBogoItem(BogoItemVO bogoItemVO) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "57")) {
            return (OrderingVIPBogoItem) surgeon.surgeon$dispatch("57", new Object[]{this, bogoItemVO});
        }
        if (orderingVIPBogoItem == null) {
            orderingVIPBogoItem = new OrderingVIPBogoItem(bogoItemVO, this);
        } else {
            orderingVIPBogoItem.updateData(bogoItemVO);
        }
        return orderingVIPBogoItem;
    }

    /**
     * One coupon package row is reused across renders; only its module data changes.
     */
    private OrderingCinemaCouponPackageItem getCinemaCouponPackageItem(
            OrderingPromotionModuleVO orderingPromotionModuleVO) {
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
     * Anchor view for the union card tip. It is the union open row's item view when that row is
     * bound, else the 73 open row's, else null. The casts assume those view holder types.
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
     * Coupon row builder. CashcouponBarShow is sent only when the row is first created, and the
     * city and member level given to the row are the values at that moment.
     */
    private OrderingCouponItem getCouponItem(com.taobao.movie.android.integration.order.model.CouponItemVO couponItemVO) {
        ISurgeon surgeonFlag = $surgeonFlag;
        if(InstrumentAPI.support(surgeonFlag, "79")){
            return (OrderingCouponItem) surgeonFlag.surgeon$dispatch("79", new Object[]{this, couponItemVO});
        }
        if(orderingCouponItem == null){
            onUTButtonClick("CashcouponBarShow");
            orderingCouponItem = new OrderingCouponItem(couponItemVO,this,presenter.getCityCode(),presenter.getMemberLevelText());
        }else{
            orderingCouponItem.setData2(couponItemVO);
        }
        return orderingCouponItem;
    }

    /**
     * Endorse fee row built from the whole payment solution and reused afterwards.
     */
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

    /**
     * Unlike most builders, this one never reuses the old row. It removes the previous item from
     * the adapter and creates a new one on every call.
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

    /**
     * Same replace-every-time rule as getFoodTicketItem: the old tag row is removed from the
     * adapter before a new OrderFoodCouponTagItem is made.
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

    /**
     * Glass stand row for the first seat tip message; it is reused and updated on later renders.
     */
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
     * Points used in coupon tracking: the first non-null pfMemberScore in the order seat-show,
     * cinema, general, invalid group, or 0 when none is set. couponItem itself must not be null.
     * Example: cinema 30 and general 50 give 30.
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
     * Header row. The tracking params (show, cinema, schedule, price tag) are attached only when
     * the row is first created, so later renders keep the first values.
     */
    @NonNull
    private OrderingHeaderItem getHeaderItem(OrderingPaymentState orderingPaymentState) {
        ISurgeon surgeonFlag = $surgeonFlag;
        if(InstrumentAPI.support(surgeonFlag, "81")){
            return (OrderingHeaderItem) surgeonFlag.surgeon$dispatch("81", new Object[]{this, orderingPaymentState});
        }
        if(orderingHeaderItem == null){
            orderingHeaderItem = new OrderingHeaderItem(orderingPaymentState,presenter.isFloatMode(),this,this);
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
     * Stores the page parameters under "KEY_SELECT_SEAT_ORDERING_STATE"; initViewContent later
     * hands the arguments to presenter.initParam.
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

    /**
     * Footer logo row. calculateItem adds it only for the TPP client.
     */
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
     * Closing row of the promotion section, reused across renders.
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
     * Title row of the promotion section, reused with the latest payment state.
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
     * Comma-joined ids of the card's used activities, for tracking. Returns null when the item or
     * card is missing or the joined text is empty. Example: activities 11 and 22 give "11,22".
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

        OptionalWrapper.ofNullable(mCardItemVO.mCard).ifPresent(arg -> onMcardLoadedCallback(holder, arg));
        // The holder starts as an empty string, so an empty activity list yields null rather than
        // "".
        if(OptionalWrapper.ofNullable(holder.get()).filter(activity -> !TextUtils.isEmpty(activity)).isPresent()) {
            return holder.get();
        }
        return null;
    }

    /**
     * Notice row under the order, reused and updated with each payment state.
     */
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
     * Joins the spm prefix and the tip's sqm with a dot. Example: prefix "a.b" and sqm "c.1" give
     * "a.b.c.1". tipMessage must not be null.
     */
    private String getOpenCardFullSqm(TipMessage tipMessage) {
        ISurgeon surgeonFlag = $surgeonFlag;
        if(InstrumentAPI.support(surgeonFlag, "197")){
            return (String) surgeonFlag.surgeon$dispatch("197", new Object[]{this, tipMessage});
        }
        return SqmKeeper.getInstance().getSpmPrefix() + "." + tipMessage.sqm;
    }

    /**
     * Open-card row. MemberCardBarShow and the CinemaCardBlockShow status event fire only when the
     * row is first created.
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

    /**
     * Goods card row. UnionCardShow is committed once, on creation, with the show id.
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
                    .addParam("show_id", presenter.getShowId())
                    .commit();
        }else{
            orderSaleCardItem.setData2(orderingPromotionModuleVO);
        }
        return orderSaleCardItem;
    }

    /**
     * 88VIP card row. UnionCardExpose with type "2" is reported once, on creation.
     */
    private Ordering88VIPItem getOrdering88VIPItem(OrderingPromotionModuleVO orderingPromotionModuleVO) {
        ISurgeon surgeonFlag = $surgeonFlag;
        if(InstrumentAPI.support(surgeonFlag, "62")){
            return (Ordering88VIPItem) surgeonFlag.surgeon$dispatch("62", new Object[]{this, orderingPromotionModuleVO});
        }
        if (ordering88VIPItem == null){
            ordering88VIPItem = new Ordering88VIPItem(orderingPromotionModuleVO,this);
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
     * City pass buy banner. Unlike most builders, its show events fire on every call: status "1"
     * reports the open bar and status "4" the recharge bar.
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
     * City pass use row. CityPassUseBarShow is sent on every render that adds the row, not only
     * the first.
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
     * Cinema card row. UnionCardExpose with type "1" is reported on creation only.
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

    /**
     * Price total row. On later calls only its data is replaced with the new payment state.
     */
    @NonNull
    private OrderingPriceTotalItem getPriceTotal(OrderingPaymentState orderingPaymentState) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "73")) {
            return (OrderingPriceTotalItem) iSurgeon.surgeon$dispatch("73", new Object[]{this, orderingPaymentState});
        }
        RecyclerDataItem orderingPriceTotalItem2 = this.orderingPriceTotalItem;
        if (orderingPriceTotalItem2 == null) {
            this.orderingPriceTotalItem = new OrderingPriceTotalItem(orderingPaymentState);
        } else {
            orderingPriceTotalItem2.setData(orderingPaymentState);
        }
        return this.orderingPriceTotalItem;
    }

    /**
     * Goods coupon row. SaleCashcouponBarShow fires only the first time.
     */
    private OrderingSaleReduceCouponItem getSaleReduceCouponItem(OrderingPromotionModuleVO orderingPromotionModuleVO) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "80")) {
            return (OrderingSaleReduceCouponItem) iSurgeon.surgeon$dispatch("80", new Object[]{this, orderingPromotionModuleVO});
        }
        RecyclerDataItem orderingSaleReduceCouponItem2 = this.orderingSaleReduceCouponItem;
        if (orderingSaleReduceCouponItem2 == null) {
            this.orderingSaleReduceCouponItem = new OrderingSaleReduceCouponItem(orderingPromotionModuleVO, this, false);
            UtTracker.INSTANCE.newBuilder().setEventName("SaleCashcouponBarShow").addArg("show_id", this.presenter.getShowId()).send();
        } else {
            orderingSaleReduceCouponItem2.setData(orderingPromotionModuleVO);
        }
        return this.orderingSaleReduceCouponItem;
    }

    /**
     * Ticket coupon row. On first creation it sends CouponBarExpose when the module's first item
     * carries a reduceCouponItem. The args are points from getHappyCoin, vip_coupon_show 1 when an
     * exchangeable coupon exists (else 2), and the tag's profit id.
     */
    private OrderingReduceCouponItem getReduceCouponItem(OrderingPromotionModuleVO orderingPromotionModuleVO) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "75")) {
            return (OrderingReduceCouponItem) iSurgeon.surgeon$dispatch("75", new Object[]{this, orderingPromotionModuleVO});
        }
        RecyclerDataItem orderingReduceCouponItem2 = this.orderingReduceCouponItem;
        if (orderingReduceCouponItem2 == null) {
            ReduceCouponItemVO reduceCouponItemVO = null;
            // Only the first promotion item is inspected for the tracking data.
            if (!CollectionUtils6.isEmpty(orderingPromotionModuleVO.promotionItems) && orderingPromotionModuleVO.promotionItems.get(0) != null) {
                reduceCouponItemVO = orderingPromotionModuleVO.promotionItems.get(0).reduceCouponItem;
            }
            if (reduceCouponItemVO != null) {
                TagVo tagVo = reduceCouponItemVO.itemTag;
                UtTracker.INSTANCE.newBuilder().setEventName("CouponBarExpose").setSpm("marketingarea.dcoupon")
                        .setArgs("city", this.presenter.getCityCode(), "vip_level", this.presenter.getMemberLevelText(), "points", getHappyCoin(reduceCouponItemVO) + "", "vip_coupon_show", hasExchangeCoupon(reduceCouponItemVO) ? String.valueOf(1) : String.valueOf(2), "vipitem_id", tagVo != null ? BooleanUtil.asString(tagVo.profitId) : null).send();
            }
            this.orderingReduceCouponItem = new OrderingReduceCouponItem(orderingPromotionModuleVO, this);
        } else {
            orderingReduceCouponItem2.setData(orderingPromotionModuleVO);
        }
        return this.orderingReduceCouponItem;
    }

    /**
     * Deprecated more-goods row. The local body runs when no dispatcher accepts key "83", and it
     * keeps the same create-or-update pattern as the other builders.
     */
    @Deprecated
    @NonNull
    private MoreSaleGoodItem getSaleMore(MoreSaleItemVO moreSaleItemVO) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "83")) {
            RecyclerDataItem recyclerDataItem = this.orderingMoreGoodItem;
            if (recyclerDataItem == null) {
                this.orderingMoreGoodItem = new MoreSaleGoodItem(moreSaleItemVO, this);
            } else {
                recyclerDataItem.setData(moreSaleItemVO);
            }
            return this.orderingMoreGoodItem;
        }
        return (MoreSaleGoodItem) iSurgeon.surgeon$dispatch("83", new Object[]{this, moreSaleItemVO});
    }

    /**
     * Goods union activity row. Clicking it with a single activity opens that detail directly.
     * With several activities it shows a ScheduleActivitiesDetailPopupWindow, which is built on
     * the first such click and then reused with its original list.
     */
    @NonNull
    private SalesOrderUnionActivityItem getSaleOrderUnionActivity(SaleItemVO saleItemVO, List<SchedulePageNotifyBannerViewMo> list) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "71")) {
            return (SalesOrderUnionActivityItem) iSurgeon.surgeon$dispatch("71", new Object[]{this, saleItemVO, list});
        }
        RecyclerDataItem recyclerDataItem = this.salesOrderUnionActivityItem;
        if (recyclerDataItem != null) {
            recyclerDataItem.setData(list);
            return this.salesOrderUnionActivityItem;
        }
        SalesOrderUnionActivityItem salesOrderUnionActivityItem2 = new SalesOrderUnionActivityItem(list, new OrderEvent() {
            @Override
            public void onEvent(int i, Object obj) {
                if (obj instanceof List) {
                    List list = (List) obj;
                    if (list.size() == 1) {
                        OrderingNewFragment.this.gotoPromotionDetail(list.get(0));
                    } else {
                        if (OrderingNewFragment.this.goodsPromotionsPopupWindow == null) {
                            OrderingNewFragment.this.goodsPromotionsPopupWindow = new ScheduleActivitiesDetailPopupWindow(OrderingNewFragment.this.getActivity(), list, null, OrderingNewFragment.this.goodsActivityListener);
                        }
                        OrderingNewFragment.this.goodsPromotionsPopupWindow.show();
                    }
                    OrderingNewFragment.this.onUTButtonClick("GoodsVipBannerClick");
                }
            }
        });
        this.salesOrderUnionActivityItem = salesOrderUnionActivityItem2;
        return salesOrderUnionActivityItem2;
    }

    /**
     * Goods activity row, with the same click rule as the union activity row. ActivityGoodsBarShow
     * fires only on creation, because the reuse path returns early.
     */
    @NonNull
    private SalesOrderActivityItem getSaleOrderActivity(SaleItemVO saleItemVO, List<SchedulePageNotifyBannerViewMo> list) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "70")) {
            return (SalesOrderActivityItem) iSurgeon.surgeon$dispatch("70", new Object[]{this, saleItemVO, list});
        }
        RecyclerDataItem recyclerDataItem = this.salesOrderActivityItem;
        if (recyclerDataItem != null) {
            recyclerDataItem.setData(list);
            return this.salesOrderActivityItem;
        }
        SalesOrderActivityItem activityItem = new SalesOrderActivityItem(list, new OrderEvent() {
            @Override
            public void onEvent(int i, Object obj) {
                if (obj instanceof List) {
                    List list = (List) obj;
                    if (list.size() == 1) {
                        OrderingNewFragment.this.gotoPromotionDetail(list.get(0));
                    } else {
                        if (OrderingNewFragment.this.goodsPromotionsPopupWindow == null) {
                            OrderingNewFragment.this.goodsPromotionsPopupWindow = new ScheduleActivitiesDetailPopupWindow(OrderingNewFragment.this.getActivity(), list, null, OrderingNewFragment.this.goodsActivityListener);
                        }
                        OrderingNewFragment.this.goodsPromotionsPopupWindow.show();
                    }
                    OrderingNewFragment.this.onUTButtonClick("ActivityGoodsBarClick");
                }
            }
        });
        this.salesOrderActivityItem = activityItem;
        onUTButtonClick("ActivityGoodsBarShow");
        return this.salesOrderActivityItem;
    }

    /**
     * VIP coupon row, reused and updated with each CouponItemVO.
     */
    private OrderingVIPCouponItem getOrderingVIPCouponItem(com.taobao.movie.android.integration.order.model.CouponItemVO couponItemVO) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "77")) {
            RecyclerDataItem recyclerDataItem = this.orderingVIPCouponItem;
            if (recyclerDataItem == null) {
                this.orderingVIPCouponItem = new OrderingVIPCouponItem(couponItemVO, this);
            } else {
                recyclerDataItem.setData(couponItemVO);
            }
            return this.orderingVIPCouponItem;
        }
        return (OrderingVIPCouponItem) iSurgeon.surgeon$dispatch("77", new Object[]{this, couponItemVO});
    }

    /**
     * Member reduce row, created with the presenter as well as this fragment.
     */
    private ReduceVipItem getReduceTMVIPItem(ReduceItemVO reduceItemVO) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "76")) {
            return (ReduceVipItem) iSurgeon.surgeon$dispatch("76", new Object[]{this, reduceItemVO});
        }
        RecyclerDataItem recyclerDataItem = this.memberReduceItem;
        if (recyclerDataItem == null) {
            this.memberReduceItem = new ReduceVipItem(reduceItemVO, this, this.presenter);
        } else {
            recyclerDataItem.setData(reduceItemVO);
        }
        return this.memberReduceItem;
    }

    /**
     * Union open-card row. UnionCardBarShow with the card's activity ids fires once, on creation.
     * On every call the presenter's mcardOrderingParam is pushed into the row when an ordering
     * exists.
     */
    private OrderingMCardUnionOpenItem getOrderingMCardUnionOpenItem(OrderingPromotionModuleVO orderingPromotionModuleVO) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "84")) {
            RecyclerDataItem recyclerDataItem = this.orderingMCardUnionOpenItem;
            if (recyclerDataItem == null) {
                UtTracker.INSTANCE.newBuilder().setEventName("UnionCardBarShow").setSpm("marketingarea.dmcard").setArgs("activity_id", getMcardActivities(this.presenter.getMCardItem())).send();
                this.orderingMCardUnionOpenItem = new OrderingMCardUnionOpenItem(orderingPromotionModuleVO, this, this.presenter);
                if (this.presenter.getOrdering() != null) {
                    this.orderingMCardUnionOpenItem.setMcardParam(this.presenter.getOrdering().mcardOrderingParam);
                }
            } else {
                recyclerDataItem.setData(orderingPromotionModuleVO);
                if (this.presenter.getOrdering() != null) {
                    this.orderingMCardUnionOpenItem.setMcardParam(this.presenter.getOrdering().mcardOrderingParam);
                }
            }
            return this.orderingMCardUnionOpenItem;
        }
        return (OrderingMCardUnionOpenItem) iSurgeon.surgeon$dispatch("84", new Object[]{this, orderingPromotionModuleVO});
    }

    /**
     * Goods header row. Position i and the isIgnoreBack flag are fixed by the first call, and
     * MoreGoodsShown is sent at that point.
     */
    @NonNull
    private OrderSaleItem getSaleHeader(SaleItemVO saleItemVO, int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "67")) {
            return (OrderSaleItem) iSurgeon.surgeon$dispatch("67", new Object[]{this, saleItemVO, Integer.valueOf(i)});
        }
        RecyclerDataItem recyclerDataItem = this.orderingSaleHeaderItem;
        if (recyclerDataItem == null) {
            this.orderingSaleHeaderItem = new OrderSaleItem(saleItemVO, i, this, this.presenter.isIgnoreBack());
            onOrderUTButtonClick("MoreGoodsShown");
        } else {
            recyclerDataItem.setData(saleItemVO);
        }
        return this.orderingSaleHeaderItem;
    }

    /**
     * Presale code row. PresaleBarShow fires once on creation, and i is used only then.
     */
    private PresaleCodeItem getPresaleItem(OrderingPromotionModuleVO orderingPromotionModuleVO, int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "53")) {
            RecyclerDataItem recyclerDataItem = this.orderingPresaleItem;
            if (recyclerDataItem == null) {
                UtTracker.INSTANCE.newBuilder().setEventName("PresaleBarShow").setSpm("marketingarea.dpresale").send();
                this.orderingPresaleItem = new PresaleCodeItem(orderingPromotionModuleVO, i, this);
            } else {
                recyclerDataItem.setData(orderingPromotionModuleVO);
            }
            return this.orderingPresaleItem;
        }
        return (PresaleCodeItem) iSurgeon.surgeon$dispatch("53", new Object[]{this, orderingPromotionModuleVO, Integer.valueOf(i)});
    }

    /**
     * Goods price row, reused with each SaleItemVO.
     */
    @NonNull
    private OrderingSalePriceItem getSalePrice(SaleItemVO saleItemVO) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "66")) {
            return (OrderingSalePriceItem) iSurgeon.surgeon$dispatch("66", new Object[]{this, saleItemVO});
        }
        RecyclerDataItem recyclerDataItem = this.orderingSalePriceItem;
        if (recyclerDataItem == null) {
            this.orderingSalePriceItem = new OrderingSalePriceItem(saleItemVO);
        } else {
            recyclerDataItem.setData(saleItemVO);
        }
        return this.orderingSalePriceItem;
    }

    /**
     * VIP rights row, created once with the presenter and updated afterwards.
     */
    private OrderingVIPRightsItem getVIPRightsItem(OrderingPromotionModuleVO orderingPromotionModuleVO) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "59")) {
            RecyclerDataItem recyclerDataItem = this.orderingVIPRightsItem;
            if (recyclerDataItem == null) {
                this.orderingVIPRightsItem = new OrderingVIPRightsItem(orderingPromotionModuleVO, this, this.presenter);
            } else {
                recyclerDataItem.setData(orderingPromotionModuleVO);
            }
            return this.orderingVIPRightsItem;
        }
        return (OrderingVIPRightsItem) iSurgeon.surgeon$dispatch("59", new Object[]{this, orderingPromotionModuleVO});
    }

    /**
     * Phone row. When the presenter has a non-empty phone that differs from the VO's phone, it
     * overwrites the VO's phone first, so the phone stored by onActivityResult wins over the
     * server's value.
     */
    private OrderingPhoneItem getOrderingPhoneItem(UserPhoneVO userPhoneVO) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "85")) {
            String userPhone = this.presenter.getUserPhone();
            if (!(userPhoneVO == null || TextUtils.isEmpty(userPhone) || TextUtils.equals(userPhone, userPhoneVO.phone))) {
                userPhoneVO.phone = userPhone;
            }
            RecyclerDataItem recyclerDataItem = this.orderingPhoneItem;
            if (recyclerDataItem == null) {
                this.orderingPhoneItem = new OrderingPhoneItem(userPhoneVO, this);
            } else {
                recyclerDataItem.setData(userPhoneVO);
            }
            return this.orderingPhoneItem;
        }
        return (OrderingPhoneItem) iSurgeon.surgeon$dispatch("85", new Object[]{this, userPhoneVO});
    }

    /**
     * Pay option row, built new on every render. Choosing an option sends its payOptionType with
     * actionType 31 through selectPayOption.
     */
    private OrderPayOptionItem getPayOptionItem(List<PayToolVO> list) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "18")) {
            OrderPayOptionItem orderPayOptionItem = new OrderPayOptionItem(list);
            orderPayOptionItem.setPayOptionClickListener(payTool -> selectPayOption(payTool));
            return orderPayOptionItem;
        }
        return (OrderPayOptionItem) iSurgeon.surgeon$dispatch("18", new Object[]{this, list});
    }

    /**
     * Opens a SchedulePageNotifyBannerViewMo: its url when it has one, otherwise
     * SchedulePromotionInfoActivity with the object as an extra, and the latter only while
     * attached. Objects of other types are ignored.
     */
    private void gotoPromotionDetail(Object obj) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "154")) {
            if (obj != null && (obj instanceof SchedulePageNotifyBannerViewMo)) {
                SchedulePageNotifyBannerViewMo schedulePageNotifyBannerViewMo = (SchedulePageNotifyBannerViewMo) obj;
                if (!TextUtils.isEmpty(schedulePageNotifyBannerViewMo.url)) {
                    AppEntry.getSession().handleUrl(getContext(), schedulePageNotifyBannerViewMo.url);
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(getActivity(), SchedulePromotionInfoActivity.class);
                intent.putExtra("SCHEDULE_NOTIFY_BANNER_KEY", schedulePageNotifyBannerViewMo);
                if (UiUtils.isFragmentAttached(this)) {
                    getActivity().startActivity(intent);
                }
            }
        } else {
            iSurgeon.surgeon$dispatch("154", new Object[]{this, obj});
        }
    }

    /**
     * Goods presale row. i and the show id reach the constructor only on first creation.
     */
    private OrderingSalePresaleItem getSalePresaleItem(OrderingPromotionModuleVO orderingPromotionModuleVO, int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "54")) {
            RecyclerDataItem recyclerDataItem = this.orderingSalePresaleItem;
            if (recyclerDataItem == null) {
                this.orderingSalePresaleItem = new OrderingSalePresaleItem(orderingPromotionModuleVO, i, this, false, this.presenter.getShowId());
            } else {
                recyclerDataItem.setData(orderingPromotionModuleVO);
            }
            return this.orderingSalePresaleItem;
        }
        return (OrderingSalePresaleItem) iSurgeon.surgeon$dispatch("54", new Object[]{this, orderingPromotionModuleVO, Integer.valueOf(i)});
    }

    /**
     * Special price row. TimedSpecialsExpose is sent once, on creation.
     */
    private SpecialPriceReduceItem getSpecialPriceReduceItem(OrderingPromotionModuleVO orderingPromotionModuleVO) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "58")) {
            RecyclerDataItem recyclerDataItem = this.specialPriceReduceItem;
            if (recyclerDataItem == null) {
                this.specialPriceReduceItem = new SpecialPriceReduceItem(orderingPromotionModuleVO, this);
                UtTracker.INSTANCE.newBuilder().setEventName("TimedSpecialsExpose").setSpm("marketingarea.dtimedspecials").addArg("show_id", this.presenter.getShowId()).send();
            } else {
                recyclerDataItem.setData(orderingPromotionModuleVO);
            }
            return this.specialPriceReduceItem;
        }
        return (SpecialPriceReduceItem) iSurgeon.surgeon$dispatch("58", new Object[]{this, orderingPromotionModuleVO});
    }

    /**
     * Opens the order result page while attached. When the ticket has a festival item, its two
     * pictures are preloaded first.
     */
    private void gotoOrderingResult(TicketDetailMo ticketDetailMo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "41")) {
            if (UiUtils.isFragmentAttached(this)) {
                if (!(ticketDetailMo == null || ticketDetailMo.filmFestivalItem == null)) {
                    TppPreloadImageUtil.preloadImage(ticketDetailMo.filmFestivalItem.agendaZeroPic);
                    TppPreloadImageUtil.preloadImage(ticketDetailMo.filmFestivalItem.confirmPic);
                }
                // All arguments are read from the presenter at this moment. The mode flag is true
                // only when getCalculateFlag() returns 2 (pre-sale codes).
                OrderJumpHelper.openOrderingResult(getBaseActivity(), this.presenter.buildOrderingResult(ticketDetailMo), this.presenter.hasSavedActivityOrder(), this.presenter.getCalculateFlag() == 2, this.presenter.getOriTbOrderId(), this.presenter.getMovieDateId(), this.presenter.isMovieDateLeader(), this.presenter.isIgnoreBack());
                return;
            }
            return;
        }
        iSurgeon.surgeon$dispatch("41", new Object[]{this, ticketDetailMo});
    }

    /**
     * Toggles the charge card for the ticket with actionType 13. Both union card flag strings are
     * cleared to "" in the same request. Example: checked true sends useChargeCardFlag 1 and
     * tracks useFlag "1".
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
            this.presenter.loadPaymentSolution(buildPaymentRequest);
            onUTButtonClick("ChargeCardSwitchClick", "useFlag", String.valueOf(buildPaymentRequest.useChargeCardFlag));
        }
    }

    /**
     * True when any seat-show, cinema, general or invalid coupon has selectableStatus 4. Each
     * collected coupon needs a non-null selectableStatus, because intValue() is called on it.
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
     * Returns the first TipMessage that MessageCodeFilter accepts for the code, or null.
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
     * True when the goods promotions hold a sale presale item or a sale coupon item. False without
     * a payment solution, a goods item or goods modules.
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
     * Reports page state i for the payment solution request. In float mode the fragment's own spm
     * and page name are used; otherwise the host activity's.
     */
    private void invokePageStateMonitor(int i, String str, String str2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this, Integer.valueOf(i), str, str2});
            return;
        }
        String pageSPM = this.presenter.isFloatMode() ? getPageSPM() : getBaseActivity().getPageSPM();
        String pageName = this.presenter.isFloatMode() ? getUTPageName() : getBaseActivity().getUTPageName();
        CorePageStateMonitor.Companion.reportPageState(i, "mtop.film.mtopmarketingapi.cacpaymentsolution", pageSPM, pageName, str, str2);
    }

    /**
     * Small predicates that stand in for list filters; each is true when the list has at least one
     * entry.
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
     * Returns 1 when the first coupon expires later and -1 otherwise, equal times included; it
     * never returns 0. Both expiry dates must be non-null.
     */
    private static int compareExpireDate(CouponPayTool couponPayTool, CouponPayTool couponPayTool2) {
        return couponPayTool.getExpireDate().getTime() - couponPayTool2.getExpireDate().getTime() > 0 ? 1 : -1;
    }

    /**
     * Starts a countdown for the time between the coupon's expiry and the synced server time,
     * ticking once per second. An expiry at or before server time schedules nothing. Example: 90 s
     * left gives a 90000 ms timer.
     */
    private void scheduleCouponExpiry(CouponPayTool couponPayTool) {
        long time = couponPayTool.getExpireDate().getTime();
        TimeSyncer timeSyncer = TimeSyncer.INSTANCE;
        if (time - timeSyncer.getServerTime() <= 0) {
            return;
        }
        CountDownTimer countDownTimer = new CountDownTimer(time - timeSyncer.getServerTime(), 1000) {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onFinish() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this});
                    return;
                }
                // On expiry any open selector popup is dismissed first, and then the page reloads
                // with actionType 1 using createCacPaymentRequest.
                PopupWindow popupWindow2 = OrderingNewFragment.this.popupWindow;
                if (popupWindow2 != null && popupWindow2.isShowing()) {
                    OrderingNewFragment.this.popupWindow.dismiss();
                }
                CacPaymentRequestMo buildEmptyRequest = OrderingNewFragment.this.presenter.createCacPaymentRequest();
                buildEmptyRequest.actionType = 1;
                OrderingNewFragment.this.presenter.loadPaymentSolution(buildEmptyRequest);
            }

            @Override
            public void onTick(long j) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    // Ticks do nothing unless a dispatcher handles them.
                    surgeon.surgeon$dispatch("1", new Object[]{this, Long.valueOf(j)});
                }
            }
        };
        this.mCdTimer = countDownTimer;
        countDownTimer.start();
    }

    /**
     * Continuation handed to the risk dialog.
     */
    private void runDoOrdering() {
        doOrdering();
    }

    /**
     * Non-empty test for the card's used activities, used by onMcardLoadedCallback.
     */
    private static boolean isNonEmptyActivityList(List list) {
        return list.size() > 0;
    }

    /**
     * AtomicReference.toString returns its current value, so each step appends to the text built
     * so far. A comma follows every id except the one at the last index.
     */
    private static void onMcardActivityItemCallback(List list, AtomicReference atomicReference, int i, CardActivity cardActivity) {
        if (i != list.size() - 1) {
            atomicReference.set(atomicReference + cardActivity.activityId + ",");
        } else {
            atomicReference.set(atomicReference + cardActivity.activityId);
        }
    }

    /**
     * Walks the used activities together with their index, so the last id gets no trailing comma.
     */
    private static void appendMcardActivities(AtomicReference atomicReference, List list) {
        LazyStream.of(list).forEachIndexed((i, item) -> onMcardActivityItemCallback(list, atomicReference, i, (CardActivity) item));
    }

    /**
     * Writes the joined ids into the holder only when cardActivitiesUsed is a non-empty list.
     */
    private static void onMcardLoadedCallback(AtomicReference atomicReference, MCardMo mCardMo) {
        OptionalWrapper.of(mCardMo.cardActivitiesUsed).filter(list -> isNonEmptyActivityList(list)).ifPresent(list -> appendMcardActivities(atomicReference, list));
    }

    /**
     * True for a non-empty string; str must not be null.
     */
    private static boolean isNonEmptyActivityIds(String str) {
        return str.length() > 0;
    }

    /**
     * Sends the chosen pay option with actionType 31 on top of the current request; presenter must
     * not be null.
     */
    private void selectPayOption(PayToolVO payToolVO) {
        CacPaymentRequestMo buildPaymentRequest = this.presenter.buildPaymentRequest();
        buildPaymentRequest.actionType = 31;
        buildPaymentRequest.selectedPayOptionType = payToolVO.payOptionType;
        this.presenter.loadPaymentSolution(buildPaymentRequest);
    }

    /**
     * Non-empty checks for the coupon groups; used as filters in doCouponTimer and
     * hasExchangeCoupon.
     */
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
     * Status 4 marks an exchangeable coupon, here and in onCouponUt925.
     */
    private static boolean isExchangeableCoupon(CouponPayTool couponPayTool) {
        return couponPayTool.selectableStatus.intValue() == 4;
    }

    /**
     * Compares the tip's messageCode with str; messageCode must be non-null.
     */
    private static boolean matchesMessageCode(String str, TipMessage tipMessage) {
        return tipMessage.messageCode.equals(str);
    }

    /**
     * Toolbar blank-area click, handled like the shade tap.
     */
    private void onToolbarBlankClick(View view) {
        doClickBlank(false);
    }

    /**
     * Refresh callback from the state layout; the state name and view are ignored.
     */
    private void onRefreshRequested(String str, View view) {
        onRefreshClick();
    }

    /**
     * Reloads the spring open-card index with the spm saved by the last festival dialog.
     */
    private void refreshSpringOpenCard() {
        if (OptionalWrapper.of(this.springOpenCardPresenter).isPresent()) {
            this.springOpenCardPresenter.loadIndex(this.openCardSqm, 1);
        }
    }

    /**
     * Dismisses every tip pop still showing; as the shared dismiss listener it makes closing one
     * tip close all of them.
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
     * Type checks and casts for event lambdas: a ReduceCouponItemVO goes to the goods or ticket
     * coupon popup, and a ReduceItemVO goes to the special price picker.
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

    /**
     * True when at least one dialog tip is present.
     */
    private static boolean hasDialogsToShow(List list) {
        return list.size() > 0;
    }

    /**
     * Sends actionType 22 from createCacPaymentRequest rather than buildPaymentRequest.
     * showMcardRefundDialog calls it when the union-buy confirm dialog is accepted.
     */
    private void requestMcardRefund() {
        if (OptionalWrapper.of(this.presenter).isPresent()) {
            CacPaymentRequestMo buildEmptyRequest = this.presenter.createCacPaymentRequest();
            buildEmptyRequest.actionType = 22;
            this.presenter.loadPaymentSolution(buildEmptyRequest);
        }
    }

    /**
     * Navigates back in float mode inside SimplifiedBusinessActivity; otherwise finishes the
     * activity.
     */
    private void navigateBackOrFinish() {
        if (this.presenter != null && this.presenter.isFloatMode() && getActivity() instanceof SimplifiedBusinessActivity) {
            ((SimplifiedBusinessActivity) getActivity()).navigateBack();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Shows the refund/endorse tip under the header row, 15 dp right and 20 dp up. The pop is
     * created once. If it has no content view at creation the method stops; later calls reuse it
     * with new text.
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
                    this.mRefundEndorseTipPop.setSize(-2, -2);
                }
                this.mRefundEndorseTipPop.setTipText(str);
                this.mRefundEndorseTipPop.getPopupWindow().showAsDropDown(((OrderingHeader73Holder) this.orderingHeaderItem.getViewHolder()).itemView, DensityUtil4.dip2px(15.0f), -DensityUtil4.dip2px(20.0f));
                // Marks the tip as shown by writing false under "refundEndorseTip".
                MovieCacheSet.getDefault().putBoolean("refundEndorseTip", false);
            }
        }
    }

    /**
     * Shows the saving-money tip by the price total row, only while that row's view is bound.
     */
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
                // Measuring first provides the content height used in the y offset below.
                this.mSavingMoneyTipTop.getPopupWindow().getContentView().measure(0, 0);
                // x places the pop 244 dp from the right screen edge. y lifts it by 38 dp plus its
                // own height. Example: a 1080 px wide screen at 3x density gives x = 1080 - 732 =
                // 348 px.
                this.mSavingMoneyTipTop.getPopupWindow().showAsDropDown(((OrderingPriceTotalHolder) this.orderingPriceTotalItem.getViewHolder()).itemView, DensityUtil4.getScreenWidth() - DensityUtil4.dip2px(244.0f), -(DensityUtil4.dip2px(38.0f) + this.mSavingMoneyTipTop.getPopupWindow().getContentView().getMeasuredHeight()));
            }
        }
    }

    /**
     * Continues the confirm flow with the risk check after the special coupon tip is tapped.
     */
    private void onSpecialCouponTipClick(View view) {
        if (UiUtils.isFragmentAttached(this)) {
            doRiskAlertCheck();
        }
    }

    /**
     * Shows the union card tip next to the card row from getCityCardItemView. Nothing happens when
     * no card row is bound.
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
                // getCityCardItemView is called again here; between the two calls the same row is
                // expected.
                this.mUnionBuyCardTipTop.getPopupWindow().showAsDropDown(getCityCardItemView(), DensityUtil4.getScreenWidth() - DensityUtil4.dip2px(244.0f), -DensityUtil4.dip2px(20.0f));
            }
        }
    }

    /**
     * Copies the presenter's current phone into the phone row's data. Callers follow it with
     * notifyData to redraw.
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
     * Buy-gift click. With existStatus 1 and profit details, a VIP exchange dialog opens, titled
     * with profitActionSheetTitle or a fixed default. Otherwise a coupon selector opens when
     * coupons exist. Nothing opens while another popup is up.
     */
    private void onBogoItemClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "119")) {
            surgeon.surgeon$dispatch("119", new Object[]{this});
        } else if (this.popupWindow == null && this.presenter != null && UiUtils.isFragmentAttached(this)) {
            BogoItemVO bogoItem = this.presenter.getBogoItem();
            if (bogoItem != null) {
                Integer num = bogoItem.existStatus;
                // A null existStatus is handled like any status other than 1: it goes to the
                // coupon selector.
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
                    String str2 = "大麦VIP专享权益";
                    if (!TextUtils.isEmpty(orderShowProfitDetailVO.profitActionSheetTitle)) {
                        str2 = bogoItem.showProfitDetailVO.profitActionSheetTitle;
                    }
                    // The member version is written into the detail object before the dialog is
                    // built from it.
                    bogoItem.showProfitDetailVO.memberVersion = this.presenter.getMemberVersion();
                    VIPCouponExchangeDialog vIPCouponExchangeDialog = new VIPCouponExchangeDialog(getBaseActivity(), VIPCouponExchangeDialog.WindowType.OrderBogo.INSTANCE, ViewModelExt.obtainViewModel(this, LotteryDrawViewModel.class), str2, bogoItem.showProfitDetailVO, this);
                    vIPCouponExchangeDialog.setIExchangeResult(this);
                    this.popupWindow = vIPCouponExchangeDialog;
                    this.popupWindow.show();
                }
            }
        }
    }

    /**
     * Opens the city pass url when obj is a String, then tracks open (status "1") or recharge
     * (status "4") from the presenter's banner.
     */
    private void onCityPassOpenClick(Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "98")) {
            surgeon.surgeon$dispatch("98", new Object[]{this, obj});
            return;
        }
        if (!UiUtils.isFragmentAttached(this)) {
            return;
        }
        if (obj instanceof String) {
            String url = (String) obj;
            AppEntry.getSession().handleUrl(getBaseActivity(), url);
        }
        OrderingNewPresenter presenter = this.presenter;
        if (presenter != null) {
            CityPassOrderingBannerVO bannerVO = presenter.getCityPassBanner();
            if (bannerVO != null) {
                if ("1".equals(bannerVO.status)) {
                    onOrderUTButtonClick("CityPassOpenBarClick", "cityCode", this.presenter.getCityCode());
                }
                if ("4".equals(bannerVO.status)) {
                    onOrderUTButtonClick("CityPassRechargeBarClick", "cityCode", this.presenter.getCityCode());
                }
            }
        }
    }

    /**
     * Flips city pass use: useFlag 0 sends 1, and any other value sends 0, with actionType 8.
     */
    private void onCityPassSwitchClick(Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "105")) {
            surgeon.surgeon$dispatch("105", new Object[]{this, obj});
            return;
        }
        if (!UiUtils.isFragmentAttached(this)) {
            return;
        }
        if (obj != null && (obj instanceof CityPassItemVO)) {
            CityPassItemVO passItemVO = (CityPassItemVO) obj;
            CacPaymentRequestMo paymentRequestMo = this.presenter.buildPaymentRequest();
            paymentRequestMo.cityPassUseFlag = passItemVO.useFlag == 0 ? 1 : 0;
            paymentRequestMo.actionType = 8;
            this.presenter.loadPaymentSolution(paymentRequestMo);
            onUTButtonClick("CityPassSwitchClick", "useFlag", String.valueOf(paymentRequestMo.cityPassUseFlag != null ? paymentRequestMo.cityPassUseFlag.intValue() : 1));
        }
    }

    /**
     * Opens the refund rules url from the header and tracks OpenRefund; objects that are not
     * Strings are ignored.
     */
    private void onHeaderRefundClick(Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "116")) {
            surgeon.surgeon$dispatch("116", new Object[]{this, obj});
        } else if (obj != null && (obj instanceof String)) {
            onUTButtonClick("OpenRefund");
            String url = (String) obj;
            AppEntry.getSession().handleUrl(getBaseActivity(), url);
        }
    }

    /**
     * Opens the coupon selector. Goods coupons (sale) use OrderingSelectorPopupWindowCoupon69.
     * Ticket coupons use OrderingSelectorPopupWindowCoupon920 with popupType and also send
     * CouponPopExpose. Skipped while another popup is open or when there is no presenter.
     */
    private void onCouponClick(boolean sale, int popupType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "120")) {
            surgeon.surgeon$dispatch("120", new Object[]{this, Boolean.valueOf(sale), Integer.valueOf(popupType)});
        } else if (this.popupWindow != null || this.presenter == null) {
        } else {
            if (sale) {
                onUTButtonClick("SaleCashcouponBarClick");
            } else {
                onUTButtonClick("CashcouponBarClick");
            }
            ArrayList<CouponPayTool> couponList = sale ? this.presenter.getSaleCouponList() : this.presenter.getCouponList();
            if (sale) {
                this.popupWindow = new OrderingSelectorPopupWindowCoupon69(getBaseActivity(), this, couponList, this.presenter.getCouponUseLimitDescription(), this, sale, false, this.presenter.isActivityFlagUsed(sale), this.presenter.isBankActivityUsed(), this.presenter.getCouponPopUpTips(sale), this.presenter.getShowId());
            } else {
                this.popupWindow = new OrderingSelectorPopupWindowCoupon920(getBaseActivity(), this, couponList, this.presenter.getCouponUseLimitDescription(), this, this.presenter.isActivityFlagUsed(sale), this.presenter.isBankActivityUsed(), this.presenter.getCouponPopUpTips(sale), popupType, this.presenter.getMemberVersion(), this.presenter.getShowId());
                onUTButtonClick("CouponPopExpose", "vip_level", this.presenter.getMemberLevelText(), "points", this.presenter.getPfMemberScore() + "", "city", this.presenter.getCityCode());
            }
            this.popupWindow.show();
        }
    }

    /**
     * Opens the endorse rules url from the header and tracks OpenTicketChange.
     */
    private void onHeaderEndorseClick(Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "115")) {
            surgeon.surgeon$dispatch("115", new Object[]{this, obj});
        } else if (obj != null && (obj instanceof String)) {
            onUTButtonClick("OpenTicketChange");
            String url = (String) obj;
            AppEntry.getSession().handleUrl(getBaseActivity(), url);
        }
    }

    /**
     * Opens the presale code picker. With zero seats nothing opens. Area schedules use the area
     * picker built with the current request; others use the per-seat picker sized by the seat
     * count.
     */
    private void onPresaleClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "117")) {
            surgeon.surgeon$dispatch("117", new Object[]{this});
        } else if (this.popupWindow != null || this.presenter == null) {
        } else {
            EventTracker.trackEvent(UtTracker.INSTANCE, "PresaleBarClick", "marketingarea.dpresale");
            ArrayList<PreSaleCodePayTool> list = this.presenter.getPreSaleCodeList();
            int count = this.presenter.getSeatCount();
            // The click is tracked even when the zero seat count stops the picker.
            if (count == 0) {
                return;
            }
            if (this.presenter.isAreaSchedule()) {
                this.popupWindow = new OrderingAreaPresaleCodePopupWindow(getBaseActivity(), this.presenter.isRefundEndorsePrefix(), this, list, this.presenter.buildPaymentRequest(), this, this.presenter.getPreSaleUseTip(), this.presenter.getShowId());
            } else {
                this.popupWindow = new OrderingSelectorPopupWindowPresaleCode69(getBaseActivity(), this.presenter.isRefundEndorsePrefix(), this, list, count, this, this.presenter.getPreSaleUseTip(), this.presenter.getShowId());
            }
            this.popupWindow.show();
        }
    }

    /**
     * Opens phone editing with request code 5; onActivityResult then stores the phone and redraws.
     */
    private void onChangePhoneClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "107")) {
            surgeon.surgeon$dispatch("107", new Object[]{this});
        } else if (this.presenter != null && UiUtils.isFragmentAttached(this)) {
            onUTButtonClick("PhoneEditEntryClicked");
            callChangePhone(5);
        }
    }

    // Checks the snack limit, then sends the selection as "id:count|id:count" for a new price calculation.
    private void onOrderGoodsChange(Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "113")) {
            surgeon.surgeon$dispatch("113", new Object[]{this, obj});
            return;
        }
        if (obj == null || !(obj instanceof Sale69Mo)) {
            return;
        }

        OrderingNewPresenter presenter = this.presenter;
        if (presenter == null) {
            return;
        }
        Sale69Mo item = (Sale69Mo) obj;
        SaleItemVO saleItemVO = presenter.getSaleItem();
        // The sales-period toast shows on the first change that finds needNoticeTime, even when
        // the change itself is rejected below.
        if (!this.mHasNoticedSalesPeriod && saleItemVO != null && !TextUtils.isEmpty(saleItemVO.needNoticeTime)) {
            ToastHelper2.showToast(0, getString(R.string.order_sale_period_notice, saleItemVO.needNoticeTime), false);
            this.mHasNoticedSalesPeriod = true;
        }
        // Without an id or a count there is nothing to send.
        if (TextUtils.isEmpty(item.id) || item.count == null) {
            return;
        }
        int count = 0;
        List<Sale69Mo> list = this.presenter.getSaleList();
        if (CollectionUtils6.isEmpty(list)) {
            return;
        }
        boolean isSelect = false;
        List<Sale69Mo> shortSaleList = null;
        String lastAddSaleId = null;
        // isSelect makes the shortcut list the source of the request. It is true when the list
        // size is within maxTopShowLimit, or, when that limit is null, when the size is 1 to 3.
        if (saleItemVO != null) {
            shortSaleList = saleItemVO.getSaleShortcutList();
            if (!CollectionUtils6.isEmpty(shortSaleList)) {
                if (saleItemVO.maxTopShowLimit != null) {
                    isSelect = shortSaleList.size() <= saleItemVO.maxTopShowLimit.intValue();
                } else {
                    isSelect = shortSaleList.size() == 2 || shortSaleList.size() == 1 || shortSaleList.size() == 3;
                }
            }
        }
        // The limit check counts every shortcut item with saleFlag 2, using the changed item's new
        // count for its own entry. Example: A has 2, B goes from 1 to 2, limit 3: 2 + 2 = 4 > 3,
        // so the alert shows and no request is sent.
        if (saleItemVO != null && saleItemVO.maxSaleLimit != null && !CollectionUtils6.isEmpty(shortSaleList)) {
            lastAddSaleId = null;
            for (Sale69Mo mo : shortSaleList) {
                Integer i = mo.saleFlag;
                if (i != null && i.intValue() == 2) {
                    if (TextUtils.equals(mo.id, item.id)) {
                        count += item.getFormatCount();
                        // lastAddSaleId marks an increase, either from no count to 1 or from a
                        // smaller count to a larger one.
                        if (mo.count == null && item.count != null && item.count.intValue() == 1) {
                            lastAddSaleId = item.id;
                        } else if (mo.count != null && item.count != null && mo.count.intValue() < item.count.intValue()) {
                            lastAddSaleId = item.id;
                        }
                    } else {
                        count += mo.getFormatCount();
                    }
                }
            }
            if (count > saleItemVO.maxSaleLimit.intValue()) {
                if (!TextUtils.isEmpty(saleItemVO.maxSaleLimitDesc)) {
                    alert("", saleItemVO.maxSaleLimitDesc, "我知道了", null);
                } else {
                    alert("", StringBuilderUtil2.createBuilder("最多可选").append((Object) saleItemVO.maxSaleLimit).append("份小食").toString(), "我知道了", null);
                }
                return;
            }
        }
        StringBuilder stringBuilder = new StringBuilder();
        // From the shortcut list every saleFlag-2 item is written, the changed one with its new
        // count, zero counts included. Example: A at 2 and B at 0 give "A:2|B:0".
        if (isSelect && !CollectionUtils6.isEmpty(shortSaleList)) {
            for (Sale69Mo mo2 : shortSaleList) {
                Integer i2 = mo2.saleFlag;
                if (i2 != null && i2.intValue() == 2) {
                    if (TextUtils.equals(mo2.id, item.id)) {
                        if (stringBuilder.length() == 0) {
                            stringBuilder.append(item.id);
                            stringBuilder.append(":");
                            stringBuilder.append(item.getFormatCount());
                        } else {
                            stringBuilder.append("|");
                            stringBuilder.append(item.id);
                            stringBuilder.append(":");
                            stringBuilder.append(item.getFormatCount());
                        }
                    } else if (stringBuilder.length() == 0) {
                        stringBuilder.append(mo2.id);
                        stringBuilder.append(":");
                        stringBuilder.append(mo2.getFormatCount());
                    } else {
                        stringBuilder.append("|");
                        stringBuilder.append(mo2.id);
                        stringBuilder.append(":");
                        stringBuilder.append(mo2.getFormatCount());
                    }
                }
            }
        } else {
            // From the full list, zero-count goods are skipped except the changed item, and the
            // changed item is left out when its new count is 0.
            for (Sale69Mo mo3 : list) {
                if (mo3.getFormatCount() == 0 && !TextUtils.equals(mo3.id, item.id)) {
                    continue;
                }
                Integer i3 = mo3.saleFlag;
                if (i3 != null && i3.intValue() == 2) {
                    if (TextUtils.equals(mo3.id, item.id)) {
                        if (item.getFormatCount() == 0) {
                            continue;
                        } else if (stringBuilder.length() == 0) {
                            stringBuilder.append(item.id);
                            stringBuilder.append(":");
                            stringBuilder.append(item.getFormatCount());
                        } else {
                            stringBuilder.append("|");
                            stringBuilder.append(item.id);
                            stringBuilder.append(":");
                            stringBuilder.append(item.getFormatCount());
                        }
                    } else if (stringBuilder.length() == 0) {
                        stringBuilder.append(mo3.id);
                        stringBuilder.append(":");
                        stringBuilder.append(mo3.getFormatCount());
                    } else {
                        stringBuilder.append("|");
                        stringBuilder.append(mo3.id);
                        stringBuilder.append(":");
                        stringBuilder.append(mo3.getFormatCount());
                    }
                }
            }
        }


        Logger4.e("onOrderGoodsChange", stringBuilder.toString());
        CacPaymentRequestMo requestMo = this.presenter.buildPaymentRequest();
        requestMo.actionType = 6;
        requestMo.saleInfos = stringBuilder.toString();
        // Sent with actionType 6; lastAddSaleId is null unless the count went up.
        requestMo.lastAddSaleId = lastAddSaleId;
        this.presenter.loadPaymentSolution(requestMo);
    }

    /**
     * Tracks CinemaCardSwitchItemShow for item status 2 or 7. Errors are logged and swallowed.
     */
    private void onMCardSwitchShow() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "111")) {
            surgeon.surgeon$dispatch("111", new Object[]{this});
            return;
        }
        try {
            MCardItemVO mCardItemVO = this.presenter.getMCardItem();
            if (mCardItemVO != null && mCardItemVO.itemStatus != null && (mCardItemVO.itemStatus.intValue() == 2 || mCardItemVO.itemStatus.intValue() == 7)) {
                onUTButtonClick("CinemaCardSwitchItemShow");
            }
        } catch (Exception e) {
            Logger4.d("onMCardSwitchShow", e);
        }
    }

    /**
     * Opens the bank discount picker when there is a reduce list. Nothing opens while another
     * popup is up.
     */
    private void onClickBankReduce() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "121")) {
            surgeon.surgeon$dispatch("121", new Object[]{this});
            return;
        }
        if (this.popupWindow == null && this.presenter != null) {
            ReduceItemVO reduceItemVO = this.presenter.getBankReduceItem();
            if (reduceItemVO != null) {
                if (!CollectionUtils6.isEmpty(reduceItemVO.reduceList)) {
                    this.popupWindow = new OrderingSelectorPopupWindowBankReduce(getBaseActivity(), this, reduceItemVO.reduceList, reduceItemVO.subTitle, this, reduceItemVO.popUpTips, this.presenter.isActivityFlagUsed(false), this.presenter.isSpecialPriceActivityUsed(), reduceItemVO.restrictDescription);
                    this.popupWindow.show();
                    EventTracker.trackEvent(UtTracker.INSTANCE, "BankActivityClick", "marketingarea.dbank");
                }
            }
        }
    }

    /**
     * Tracks the card block with a status code: item status 1 sends "2", status 3 sends "3"
     * (through two trackers) and status 2 sends "4". Exceptions are logged and swallowed.
     */
    private void onClickMCardItemUTEvent(String eventId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "112")) {
            surgeon.surgeon$dispatch("112", new Object[]{this, eventId});
            return;
        }
        try {
            MCardItemVO mCardItemVO = this.presenter.getMCardItem();
            if (!(mCardItemVO == null || mCardItemVO.itemStatus == null || mCardItemVO.itemStatus.intValue() != 1)) {
                UtTracker.INSTANCE.click().controlName(eventId).spm("marketingarea.dmcard").args("status", "2", "version", "7300", "activity_id", getMcardActivities(mCardItemVO)).send();
            }
            if (mCardItemVO != null && mCardItemVO.itemStatus != null && mCardItemVO.itemStatus.intValue() == 3) {
                onUTButtonClick(eventId, "status", "3", "version", "7300", "activity_id", getMcardActivities(mCardItemVO));
                UtTracker.INSTANCE.click().controlName(eventId).spm("marketingarea.dmcard").args("status", "3", "version", "7300", "activity_id", getMcardActivities(mCardItemVO)).send();
            }
            if (mCardItemVO != null && mCardItemVO.itemStatus != null && mCardItemVO.itemStatus.intValue() == 2) {
                UtTracker.INSTANCE.click().controlName(eventId).spm("marketingarea.dmcard").args("status", "4", "version", "7300", "activity_id", getMcardActivities(mCardItemVO)).send();
            }
        } catch (Exception e3) {
            Logger4.d("onClickMCardItemUTEvent", e3);
        }
    }

    /**
     * After the 88VIP card is received, the page reloads through initPaymentToolView.
     */
    private void onReceive88VIPCardClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "109")) {
            surgeon.surgeon$dispatch("109", new Object[]{this});
            return;
        }
        initPaymentToolView();
    }

    // Shows the real-name registration dialog when the layout has content; true stops the ordering.
    private boolean onInterceptDoOrdering() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "206")) {
            return ((Boolean) surgeon.surgeon$dispatch("206", new Object[]{this})).booleanValue();
        }
        NameCertifiedLayoutMo nameCertifiedLayoutMo = this.certifiedLayout;
        if (nameCertifiedLayoutMo == null || TextUtils.isEmpty(nameCertifiedLayoutMo.getContent())) {
            return false;
        }
        // The dialog is built on the first intercept and reused afterwards; its title and text
        // stay those of the layout seen at that time.
        if (this.nameCertifyDialog == null) {
            MoTipAlertDialog moTipAlertDialog = new MoTipAlertDialog();
            this.nameCertifyDialog = moTipAlertDialog;
            moTipAlertDialog.setCanceledOnTouchOutside(false);
            this.nameCertifyDialog.setTitle(this.certifiedLayout.getTitle());
            MoIconDesItemData moIconDesItemData = new MoIconDesItemData();
            moIconDesItemData.des = this.certifiedLayout.getContent();
            moIconDesItemData.desSize = 13.0f;
            moIconDesItemData.desColor = ResourceUtils.getColor(R.color.color_tpp_primary_title);
            moIconDesItemData.desTVGravity = 3;
            moIconDesItemData.tagTextColor = ResourceUtils.getColor(R.color.color_tpp_primary_title);
            moIconDesItemData.tagTypeface = Typeface.DEFAULT_BOLD;
            this.nameCertifyDialog.setBodyContent(moIconDesItemData);
            // Button labels fall back to fixed text when the layout leaves them empty.
            String string = TextUtils.isEmpty(this.certifiedLayout.getCancelBtn()) ? "暂不登记" : this.certifiedLayout.getCancelBtn();
            String string2 = TextUtils.isEmpty(this.certifiedLayout.getOkBtn()) ? "同意，去登记" : this.certifiedLayout.getOkBtn();
            this.nameCertifyDialog.setFirstActionBtnInfo(string, ResourceUtils.getColor(R.color.color_tpp_primary_subtitle), 17.0f, false);
            this.nameCertifyDialog.setSecondActionBtnInfo(string2, ResourceUtils.getColor(R.color.tpp_primary_red), 17.0f, true);
            this.nameCertifyDialog.setOnBottomActionBtnClickListener(new MoAlertDialog.OnBottomActionBtnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onActionBtnClick(int i, Object obj) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(i), obj});
                    } else if (i == 1) {
                        EventTracker.trackEvent(UtTracker.INSTANCE, "CertificationCloseClick", "certification.dclose");
                        OrderingNewFragment.this.nameCertifyDialog.dismiss();
                    } else if (i == 2) {
                        EventTracker.trackEvent(UtTracker.INSTANCE, "CertificationAgreeClick", "certification.dagree");
                        OrderingNewFragment.this.nameCertifyDialog.dismiss();
                        AppEntry.getSession().handleUrl(OrderingNewFragment.this.getContext(), DomainConverter.INSTANCE.convertDomain("https://m.tickets.example/shows/mine/certificate.html"));
                    }
                }
            });
        }
        // The exposure is sent each time the dialog is shown.
        UtTracker.INSTANCE.expose().exposeName("CertificationExpose").exposeSpm("certification.dexpose").commit();
        this.nameCertifyDialog.show(getChildFragmentManager(), "nameCertifyDialog");
        return true;
    }


    /**
     * Toggles a reduce activity: useActivityFlag 0 selects it (1), and anything else, null
     * included, deselects it (0). isSale chooses between the goods and ticket activity and their
     * click events.
     */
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

    /**
     * Opens the goods presale code picker with the current request and the goods use tip.
     */
    private void onSalePresaleClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "118")) {
            surgeon.surgeon$dispatch("118", new Object[]{this});
            return;
        }
        if (popupWindow == null && presenter != null) {
            onUTButtonClick("GoodsExchangeClick", "show_id", presenter.getShowId());
            ArrayList<PreSaleCodePayTool> list = presenter.getSalePreSaleList();
            popupWindow = new OrderingSelectorPopupWindowSalePresaleCode(getBaseActivity(), this, list, presenter.buildPaymentRequest(), this, presenter.getSalePreSaleUseTip());
            popupWindow.show();
        }
    }

    /**
     * Shows a goods union card rule dialog titled with the card name and tagged with the card type
     * and "sale". Unlike the pickers, it does not check popupWindow first.
     */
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
            popupWindow = new CommonUserTipDialog(getBaseActivity(), this, unionCardItemVO.name + "使用规则", unionCardItemVO.useTip, 0);
            ((CommonUserTipDialog) popupWindow).setType(unionCardItemVO.type + "", "sale");
            popupWindow.show();
            onUTButtonClick("UnionCardInstructionClick", "type", String.valueOf(unionCardItemVO.type), "discount_type", "sale");
        }
    }

    /**
     * Toggles one goods union card. The flag string covers all saleUnionCardItems with the
     * selected card's flag flipped, and is sent with actionType 18. Tracking sends 1 - useFlag,
     * which is the new value.
     */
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
            mo.actionType = 18;
            presenter.loadPaymentSolution(mo);
            onUTButtonClick("UnionCardSwitchClick", "type", String.valueOf(unionCardItemVO.type), "useFlag", String.valueOf(1 - unionCardItemVO.useFlag), "discount_type", "sale");
        }
    }

    /**
     * Shows the bank discount rules dialog and tracks the instruction click.
     */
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

    /**
     * Ticket version of the union card rule dialog, tagged "ticket".
     */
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

    /**
     * Order hold timeout. The bottom bar switches to its timeout state, then an alert with one
     * button closes any open popup and goes back.
     */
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
                closeMCardPopupWindow();
                getBaseActivity().onBackPressed();
            }
        }, null, null, false, false);
    }

    /**
     * Union card buy switch. Without the card item or its showUnionBuyCardFlag, it only reloads
     * from the current request. Flag 0 turns buying on (unionBuyCardFlag 1) and flag 1 turns it
     * off (0); for other values the request goes out with that field untouched. actionType is 2.
     */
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
        if (mcardItemVO == null || mcardItemVO.showUnionBuyCardFlag == null) {
            presenter.loadPaymentSolution(presenter.buildPaymentRequest());
            return;
        }
        // hasCineamCardAction brackets only the properties update, so cinemacardoption is written
        // for this click alone.
        hasCineamCardAction = true;
        CacPaymentRequestMo mo = presenter.buildPaymentRequest();
        if (mcardItemVO.showUnionBuyCardFlag == 0) {
            mo.unionBuyCardFlag = 1;
            useCineamCard = true;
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
        presenter.loadPaymentSolution(mo);

    }

    /**
     * Ticket union card toggle. It follows the same flag string rule as the goods toggle, using
     * unionCardItems and actionType 9.
     */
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
            presenter.loadPaymentSolution(mo);
            onUTButtonClick("UnionCardSwitchClick", "type", String.valueOf(unionCardItemVO.type), "useFlag", String.valueOf(1 - unionCardItemVO.useFlag), "discount_type", "ticket");
        }
    }

    /**
     * Maps an error code to an exception state. 40000, 40001 and unknown codes show the generic
     * failure text; 65536 shows the server message, or empty text when there is none; 70003 has
     * its own text. Every state carries the network retry button text.
     */
    private StateInfo processReturnCode(int code, String msg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            return (StateInfo) surgeon.surgeon$dispatch("16", new Object[]{this, code, msg});
        }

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

    /**
     * Free endorse checkbox: actionType 28 with useFreeEndorseFlag 1 when checked, 0 otherwise.
     */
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
        mo.useFreeEndorseFlag = isCheck ? 1 : 0;
        presenter.loadPaymentSolution(mo);
    }

    /**
     * Coupon package picked from the bottom tip: actionType 32 with the package id and type code,
     * and flag 1 when localUseCouponPackage is true.
     */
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
        mo.unionBuyCouponPackageFlag = couponPackageDetail.localUseCouponPackage ? 1 : 0;
        mo.couponPackageId = couponPackageDetail.couponPackageId;
        mo.couponPackageTypeCode = couponPackageDetail.couponPackageTypeCode;
        presenter.loadPaymentSolution(mo);
    }

    /**
     * Reloads after a city pass notice. Only the error path is handled: the banner's local status
     * is moved forward and the list is redrawn.
     */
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

                    if (!UiUtils.isFragmentAttached(OrderingNewFragment.this)) {
                        return;
                    }
                    if (orderingCityPassBuyItem == null) {
                        return;
                    }
                    CityPassOrderingBannerVO vo = (CityPassOrderingBannerVO) orderingCityPassBuyItem.getData();
                    if (vo == null) {
                        return;
                    }
                    // Status changes on error: "4" becomes "5", "1" becomes "2", and any status
                    // that is then neither "2" nor "5" becomes "999". Example: "3" ends as "999";
                    // "4" ends as "5" with the renewal text.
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

    /**
     * Coupon package toggle from the package row. It uses actionType 29; the other fields are the
     * same as in refreshBottomCouponPackageTips.
     */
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
        mo.unionBuyCouponPackageFlag = couponPackageDetail.localUseCouponPackage ? 1 : 0;
        mo.couponPackageId = couponPackageDetail.couponPackageId;
        mo.couponPackageTypeCode = couponPackageDetail.couponPackageTypeCode;
        presenter.loadPaymentSolution(mo);
    }

    /**
     * Drops the certification layout from the presenter's solution and from this fragment, so
     * confirm is not intercepted until a later solution brings a layout again.
     */
    private void refreshUserCertifyInfo() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "32")) {
            surgeon.surgeon$dispatch("32", new Object[]{this});
            return;
        }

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

    /**
     * 88VIP detail popup (card window type 2) for the item's vip88Item, tracked with type "2".
     * Needs no other popup open, an attached fragment, and an OrderingPromotionItemVO whose
     * vip88Item is set.
     */
    private void show88VIPItemWindow(Object data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "94")) {
            surgeon.surgeon$dispatch("94", new Object[]{this, data});
            return;
        }
        if (popupWindow == null && presenter != null && UiUtils.isFragmentAttached(this) && data instanceof OrderingPromotionItemVO) {
            OrderingPromotionItemVO promotionItemVO = (OrderingPromotionItemVO) data;
            if (promotionItemVO.vip88Item != null) {
                popupWindow = new OrderCardPopupWindow(2, promotionItemVO.itemTitle, promotionItemVO.vip88Item, presenter.getMCardItem(), getBaseActivity(), this, this, presenter.buildPaymentRequest(), this);
                popupWindow.show();
                UtClickHelper.buildClickCat(UtTracker.DEFAULT_PAGE, "UnionCardClick", "marketingarea.dcard").addParam("show_id", presenter.getShowId()).addParam("cinema_id", presenter.getCinemaId()).addParam("type", "2").send();
            }
        }
    }

    /**
     * Opens the full goods picker when the presenter has a goods item.
     */
    private void showAllGoods() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "124")) {
            surgeon.surgeon$dispatch("124", new Object[]{this});
            return;
        }
        if (popupWindow == null && presenter != null) {
            SaleItemVO saleItemVO = presenter.getSaleItem();
            if (saleItemVO != null) {
                popupWindow = new OrderingSelectorPopupWindowSale69(getBaseActivity(), OrderingNewFragment.this, saleItemVO, this);
                popupWindow.show();
            }
        }
    }

    /**
     * Generic rights card popup (type 0) with the presenter's card item; obj only has to be a
     * CardItemVO.
     */
    private void showCardItemWindow(Object data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "93")) {
            surgeon.surgeon$dispatch("93", new Object[]{this, data});
            return;
        }
        if (popupWindow == null && presenter != null && UiUtils.isFragmentAttached(this) && data instanceof CardItemVO) {
            popupWindow = new OrderCardPopupWindow(0, "权益卡", null, presenter.getMCardItem(), getBaseActivity(), this, this, presenter.buildPaymentRequest(), this);
            popupWindow.show();
            UtClickHelper.buildClickCat(UtTracker.DEFAULT_PAGE, "UnionCardClick", "marketingarea.dcard").send();
        }
    }

    /**
     * Cinema card popup (type 1) built from the promotion item's mCardItem and tracked with type
     * "1".
     */
    private void showMCardItemWindow(Object data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "95")) {
            surgeon.surgeon$dispatch("95", new Object[]{this, data});
            return;
        }
        if (popupWindow == null && presenter != null && UiUtils.isFragmentAttached(this) && data instanceof OrderingPromotionItemVO) {
            OrderingPromotionItemVO promotionItemVO = (OrderingPromotionItemVO) data;
            if (promotionItemVO.mCardItem != null) {
                popupWindow = new OrderCardPopupWindow(1, promotionItemVO.itemTitle, null, promotionItemVO.mCardItem, getBaseActivity(), this, this, presenter.buildPaymentRequest(), this);
                popupWindow.show();
                UtClickHelper.buildClickCat(UtTracker.DEFAULT_PAGE, "UnionCardClick", "marketingarea.dcard").addParam("show_id", presenter.getShowId()).addParam("cinema_id", presenter.getCinemaId()).addParam("type", "1").send();
            }
        }
    }

    /**
     * Opens the card use switch popup when the presenter has a card item. The choice returns
     * through onMCardUseSeleceted.
     */
    private void showMCardSwitch() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "145")) {
            surgeon.surgeon$dispatch("145", new Object[]{this});
            return;
        }
        if (popupWindow == null && presenter != null) {
            MCardItemVO mCardItemVO = presenter.getMCardItem();
            if (mCardItemVO != null) {
                popupWindow = new MCardSwitchPopupWindow(getBaseActivity(), OrderingNewFragment.this, mCardItemVO, this);
                popupWindow.show();
            }
        }
    }

    /**
     * Member reduce popup, tracked as GoodsCardClick. Needs a non-null reduce item and no open
     * popup.
     */
    private void showMemReduceWindow(ReduceItemVO reduceItemVO) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "90")) {
            surgeon.surgeon$dispatch("90", new Object[]{this, reduceItemVO});
            return;
        }
        if (this.popupWindow == null && this.presenter != null && reduceItemVO != null && UiUtils.isFragmentAttached(this)) {
            UtClickHelper.buildClick(UtTracker.instance, "GoodsCardClick", "goods.dgoodscard").put("show_id", ((OrderingNewPresenter) this.presenter).getShowId()).commit();
            this.popupWindow = new OrderingMemberReduceWindow(reduceItemVO, getBaseActivity(), this, this, ((OrderingNewPresenter) this.presenter).buildPaymentRequest(), this);
            this.popupWindow.show();
        }
    }

    /**
     * Takes the tip text. The pop is shown from the posted task, where a card row without a bound
     * view makes it a no-op.
     */
    private void showUnionCardTipPop(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "174")) {
            surgeon.surgeon$dispatch("174", new Object[]{this, str});
            return;
        }
        // Posted 100 ms later through a Handler bound to the calling thread's Looper. The tip
        // itself is built in showUnionCardTipPopInternal.
        new Handler().postDelayed(() -> showUnionCardTipPopInternal(str), 100L);
    }

    /**
     * Ticket union card picker (goods flag false). The choice comes back through
     * onUnioncardSeleceted.
     */
    private void showUnioncardWindow(UnionCardItemVO unionCardItemVO) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "125")) {
            surgeon.surgeon$dispatch("125", new Object[]{this, unionCardItemVO});
        } else if (this.popupWindow == null && this.presenter != null && unionCardItemVO != null) {
            this.popupWindow = new OrderingUnioncardPopupWindow(getBaseActivity(), this, unionCardItemVO, this, false);
            this.popupWindow.show();
        }
    }

    /**
     * Shows the open or renew tip over the union open row. Nothing happens when the row or its
     * view is missing or when a tip is already up.
     */
    private void showUnionTip(boolean isCreate) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "132")) {
            surgeon.surgeon$dispatch("132", new Object[]{this, isCreate});
            return;
        }

        if ( orderingMCardUnionOpenItem != null && UiUtils.isFragmentAttached (this ) && movieUnionPopWindow == null ) {

            OrderingMCardUnionOpenHolder   holder = (OrderingMCardUnionOpenHolder) orderingMCardUnionOpenItem.getViewHolder ();

            if ( holder != null && holder.itemView != null ) {
                View itemView = holder.itemView ;

                this.movieUnionPopWindow = new MoviePopWindow (getBaseActivity () );
                // The listener detaches itself and clears the field, which lets the next
                // showUnionTip run.
                movieUnionPopWindow.addOnDismissListener (new MoviePopWindow.OnDismissListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onDismiss() {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this});
                        } else if (OrderingNewFragment.this.movieUnionPopWindow != null) {
                             OrderingNewFragment.this.movieUnionPopWindow.addOnDismissListener (null );
                             OrderingNewFragment.this.movieUnionPopWindow = null ;
                        }
                    }
                });
                // Posted to the item view so the screen location is read when the queued task
                // runs, after the attach check passes again.
                itemView.post (new Runnable() {

                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void run () {
                            ISurgeon surgeon = $surgeonFlag;
                            if ( InstrumentAPI.support (surgeon, "1") ) {
                                surgeon.surgeon$dispatch("1", new Object [] {this});
                            } else if (UiUtils.isFragmentAttached (OrderingNewFragment.this ) ) {
                                UnionCardTipView unionCardTipView = new UnionCardTipView ( OrderingNewFragment.this.getBaseActivity () ) ;

                                if (isCreate) {
                                    unionCardTipView.setTipViewDesc("将在购票的同时为您开卡");
                                } else {
                                    unionCardTipView.setTipViewDesc("将在购票的同时为您续卡");
                                }
                                // Placed 88 dp left of and 30 dp above the row's top-left corner
                                // on screen.
                                int [] iArr =  new int [2] ;
                                itemView.getLocationOnScreen (iArr );
                                movieUnionPopWindow.setHolderView (unionCardTipView );
                                movieUnionPopWindow.show (iArr [0 ] - DisplayUtil.dp2px(88.0f) , iArr [1 ] - DisplayUtil.dp2px(30.0f) );
                            }
                        }
                });
            }

        }
    }

    /**
     * Toggles the price breakdown: a second tap dismisses it. The refund window closes first.
     * While the breakdown shows, the bottom bar is not clickable and its price arrow state is
     * switched; the dismiss listener undoes both.
     */
    private void showOrderDetail() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "135")) {
            iSurgeon.surgeon$dispatch("135", new Object[]{this});
            return;
        }
        if (this.popupDetailWindow != null) {
            this.popupDetailWindow.dismiss();
            return;
        }
        if (this.popupRefundWindow != null) {
            this.popupRefundWindow.dismiss();
        }
        if (this.presenter == null) {
            return;
        }
        PaymentSolutionCacVO paymentSolution = ((OrderingNewPresenter) this.presenter).getPaymentSolution();
        if (paymentSolution != null) {
            this.popupDetailWindow = new OrderingDetailPopupWindow69(getBaseActivity(), paymentSolution, this.orderingBottomView, this.orderingBottomView.hasChargeCard(), new PopupWindow.OnDismissListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onDismiss() {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this});
                    } else if (UiUtils.isFragmentAttached(OrderingNewFragment.this) && OrderingNewFragment.this.orderingBottomView != null) {
                        OrderingNewFragment.this.orderingBottomView.changePriceArrow(false);
                        OrderingNewFragment.this.orderingBottomView.setClickable(true);
                        OrderingNewFragment.this.popupDetailWindow = null;
                    }
                }
            });
            this.popupDetailWindow.show();
            this.orderingBottomView.setClickable(false);
            this.orderingBottomView.changePriceArrow(true);
        }
        // Tracked even when no payment solution exists and nothing opens.
        EventTracker.trackClick(UtTracker.instance, "OrderDetailClick", "bottomarea.dorderdetail");
    }

    /**
     * Same 100 ms post as the union card tip, here for the refund/endorse tip.
     */
    private void showRefundEndorseTip(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "172")) {
            surgeon.surgeon$dispatch("172", new Object[]{this, str});
            return;
        }
        new Handler().postDelayed(() -> showRefundEndorseTipPop(str), 100);
    }

    /**
     * Toggles the refund/endorse rules window, closing the price breakdown first. The window opens
     * only when the popup item reports isShowArrow, and the bottom bar is disabled while it shows.
     */
    private void showRefundEndorseWindow() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "149")) {
            surgeon.surgeon$dispatch("149", new Object[]{this});
        } else if (this.popupRefundWindow != null) {
            this.popupRefundWindow.dismiss();
        } else {
            if (this.popupDetailWindow != null) {
                this.popupDetailWindow.dismiss();
            }
            if (this.presenter != null) {
                EventTracker.trackClick(UtTracker.instance, "RefundEndorseWindowOpen", "toparea.cancellationdetail");
                RefundEndorsePopUpItemVO refundEndorsePopUpItem = ((OrderingNewPresenter) this.presenter).getRefundEndorsePopUpItem();
                ((OrderingNewPresenter) this.presenter).getEndorseRefundItem();
                if (refundEndorsePopUpItem != null && refundEndorsePopUpItem.isShowArrow()) {
                    this.popupRefundWindow = new OrderingTipsPopupWindow(getBaseActivity(), refundEndorsePopUpItem, this.orderingBottomView, this.orderingBottomView.hasChargeCard(), new PopupWindow.OnDismissListener() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onDismiss() {
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "1")) {
                                surgeon.surgeon$dispatch("1", new Object[]{this});
                            } else if (UiUtils.isFragmentAttached(OrderingNewFragment.this) && OrderingNewFragment.this.orderingBottomView != null) {
                                OrderingNewFragment.this.orderingBottomView.setClickable(true);
                                OrderingNewFragment.this.popupRefundWindow = null;
                            }
                        }
                    });
                    this.popupRefundWindow.show();
                    this.orderingBottomView.setClickable(false);
                }
            }
        }
    }

    /**
     * Goods card popup from a CardItemVO, tracked as GoodsCardClick.
     */
    private void showSaleCardItemWindow(Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "96")) {
            surgeon.surgeon$dispatch("96", new Object[]{this, obj});
            return;
        }
        if (this.popupWindow == null && this.presenter != null && UiUtils.isFragmentAttached(this) && (obj instanceof CardItemVO)) {
            UtClickHelper.buildClick(UtTracker.instance, "GoodsCardClick", "goods.dgoodscard").put("show_id", ((OrderingNewPresenter) this.presenter).getShowId()).commit();
            this.popupWindow = new OrderSaleCardPopupWindow((CardItemVO) obj, getBaseActivity(), this, ((OrderingNewPresenter) this.presenter).buildPaymentRequest(), this);
            this.popupWindow.show();
        }
    }

    /**
     * Goods union card picker (goods flag true); the result arrives through
     * onSaleUnionCardSeleceted.
     */
    private void showSaleUnioncardWindow(UnionCardItemVO unionCardItemVO) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "126")) {
            surgeon.surgeon$dispatch("126", new Object[]{this, unionCardItemVO});
        } else if (this.popupWindow == null && this.presenter != null && unionCardItemVO != null) {
            this.popupWindow = new OrderingUnioncardPopupWindow(getBaseActivity(), this, unionCardItemVO, this, true);
            this.popupWindow.show();
        }
    }

    /**
     * Posts the saving tip to the calling thread's looper with no delay.
     */
    private void showSavingMoneyTipPop(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "173")) {
            surgeon.surgeon$dispatch("173", new Object[]{this, str});
        } else {
            new Handler().post(() -> showSavingMoneyTipPopInternal(str));
        }
    }

    /**
     * VIP coupon description dialog; it opens only when the coupon has a use description.
     */
    private void showGalveMexVIPCouponDes(CouponItemVO couponItemVO) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "91")) {
            surgeon.surgeon$dispatch("91", new Object[]{this, couponItemVO});
        } else if (this.popupWindow == null && UiUtils.isFragmentAttached(this) && couponItemVO != null && !TextUtils.isEmpty(couponItemVO.couponUseDesc)) {
            this.popupWindow = new VIPCouponTipDialog(getBaseActivity(), couponItemVO.title, couponItemVO.couponUseDesc, this);
            this.popupWindow.show();
            EventTracker.trackClick(UtTracker.instance, "VIPCouponDesPopClick", "zaoniao.info_des");
        }
    }

    /**
     * VIP coupon exchange dialog. The member version is copied into the profit detail first, and
     * the dialog reports through this fragment's onExchangeSuccess and onExchangeFailed.
     */
    private void showGalveMexVIPCouponExchange(CouponItemVO couponItemVO) {
        ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon, "92")) {
            $surgeon.surgeon$dispatch("92", new Object[]{this, couponItemVO});
        } else if (this.popupWindow == null && UiUtils.isFragmentAttached(this) && couponItemVO != null && couponItemVO.showProfitDetailVO != null && this.presenter != null) {
            couponItemVO.showProfitDetailVO.memberVersion = ((OrderingNewPresenter) this.presenter).getMemberVersion();
            VIPCouponExchangeDialog vipCouponExchangeDialog  = new VIPCouponExchangeDialog(getBaseActivity(), VIPCouponExchangeDialog.WindowType.OrderZaoNiao.INSTANCE, ViewModelExt.obtainViewModel(this, LotteryDrawViewModel.class), couponItemVO.title, couponItemVO.showProfitDetailVO, this);

                this.popupWindow = vipCouponExchangeDialog ;
                vipCouponExchangeDialog.setIExchangeResult(this);
                this.popupWindow.show();

        }
    }

    /**
     * Result dialog for card operations: i is a string resource set on the icon text view, and str
     * is the description.
     */
    @Override
    public void alertResultDialog(int i, String str, DialogInterface.OnClickListener onClickListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "34")) {
            surgeon.surgeon$dispatch("34", new Object[]{this, i, str, onClickListener});
            return;
        }
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.mcard_detail_popupwindow_result, null);
        ((TextView) inflate.findViewById(R.id.icon)).setText(i);
        ((TextView) inflate.findViewById(R.id.desc)).setText(str);
        new MovieDialog.Builder(getActivity()).setCustomView(inflate).setPositiveButton(getActivity().getString(R.string.card_result_dialog_button), onClickListener).create().show();
    }

    /**
     * Two-button alert through the host activity, only while attached.
     */
    @Override
    public void alert(String str, String str2, String str3, DialogInterface.OnClickListener onClickListener, String str4, DialogInterface.OnClickListener onClickListener2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "45")) {
            surgeon.surgeon$dispatch("45", new Object[]{this, str, str2, str3, onClickListener, str4, onClickListener2});
        } else if (UiUtils.isFragmentAttached(this)) {
            getBaseActivity().alert(str, str2, str3, onClickListener, str4, onClickListener2);
        }
    }

    /**
     * Hands back to the host activity while attached.
     */
    @Override
    public void backPressed() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "42")) {
            surgeon.surgeon$dispatch("42", new Object[]{this});
        } else if (UiUtils.isFragmentAttached(this)) {
            getBaseActivity().onBackPressed();
        }
    }
    /**
     * Renders one payment state by rebuilding the whole list in a fixed order: header, refund
     * upgrade notice, glass stand, promotion sections, city pass rows, goods block, phone, pay
     * options, notice, logo and bottom spacer. It then renders the bottom bar and timer, shows
     * toasts and restarts the coupon timer. A null state changes nothing. type 1 selects the
     * endorse goods block; type is also the position given to presale and goods rows.
     */
    @Override
    public void calculateItem(OrderingPaymentState orderingPaymentState, int type) {
        if (orderingPaymentState == null) {
            return;
        }
        // Every rendered state reports success (0) to the page monitor.
        invokePageStateMonitor(0,"","");
        if(orderingPaymentState.paymentSolutionCacVO != null){
            // The risk dialog is created the first time a solution carries refundEndorseRemind and
            // is kept afterwards; from then on every solution updates it.
            if(orderingPaymentState.paymentSolutionCacVO.endorseRefundItem != null && orderingPaymentState.paymentSolutionCacVO.endorseRefundItem.refundEndorseRemind != null){
                if(orderRiskAlertDialog == null){
                    orderRiskAlertDialog = new OrderRiskAlertDialog();
                    orderRiskAlertDialog.setCancelable(false);
                }
            }
        }

        if(orderRiskAlertDialog != null && orderingPaymentState.paymentSolutionCacVO != null){
            orderRiskAlertDialog.updateRiskInfo(orderingPaymentState.paymentSolutionCacVO);
        }

        // Replaced on every render, so an older certification layout cannot outlive the solution
        // that sent it.
        if(orderingPaymentState.paymentSolutionCacVO != null && orderingPaymentState.paymentSolutionCacVO.certifiedLayout != null){
            certifiedLayout = orderingPaymentState.paymentSolutionCacVO.certifiedLayout;
        }else{
            certifiedLayout = null;
        }

        // Loading and error states hide the bottom bar and the timer, and content shows them
        // again. The timer stays hidden in scene mode.
        if (orderingBottomView.getVisibility() == View.GONE) {
            orderingBottomView.setVisibility(View.VISIBLE);
        }
        if (!presenter.isIgnoreBack() && orderingTimer73View.getVisibility() == View.GONE) {
            orderingTimer73View.setVisibility(View.VISIBLE);
        }
        showCore();
        orderStateLayout.showState("CoreState");
        // All rows are removed. The builders below mostly return cached row objects, so the same
        // instances are added back with new data.
        recyclerAdapter.clearItems();
        //注意顺序
        //first
        recyclerAdapter.addItem(getHeaderItem(orderingPaymentState));
        //second
        if(orderingPaymentState.paymentSolutionCacVO != null && orderingPaymentState.paymentSolutionCacVO.endorseRefundItem != null && !TextUtils.isEmpty(orderingPaymentState.paymentSolutionCacVO.endorseRefundItem.notice) && !MovieCacheSet.getDefault().getBoolean("vip_refund_endorse_upgrade_item_close",false)){
            //need show
            if(refundEndorseUpgradeItem == null){
                // Shown when the notice is non-empty and the user has not closed it. Closing it
                // (event 46) stores "vip_refund_endorse_upgrade_item_close", so it stays hidden on
                // later pages. The row is created once and keeps its first notice text.
                refundEndorseUpgradeItem = new RefundEndorseUpgradeItem(orderingPaymentState.paymentSolutionCacVO.endorseRefundItem.notice,this);
            }
            recyclerAdapter.addItem(refundEndorseUpgradeItem);
        }
        // 玻璃看台
        if(orderingPaymentState.paymentSolutionCacVO != null && orderingPaymentState.paymentSolutionCacVO.showSeatItem != null && !CollectionUtils6.isEmpty(orderingPaymentState.paymentSolutionCacVO.showSeatItem.tipMessageItemList)){
            // Only the first tip message is shown, followed by a spacer.
            recyclerAdapter.addItem(getGlassItem(orderingPaymentState.paymentSolutionCacVO.showSeatItem.tipMessageItemList.get(0)));
            recyclerAdapter.addItem(new OrderingDummyItem("dummy"));
        }
        boolean addDummyItem = false;
        //section
        if (orderingPaymentState.paymentSolutionCacVO != null && !CollectionUtils6.isEmpty(orderingPaymentState.paymentSolutionCacVO.sections)) {
            for (OrderingSection section : orderingPaymentState.paymentSolutionCacVO.sections) {
                if (section == null) continue;
                // The promotion section gets a title row, its module rows and a bottom row. Each
                // module matches one module code below, and only items with the matching item code
                // add rows.
                if (OrderingSection.SectionCode.SECTION_PROMOTION.code.equals(section.sectionCode)
                        && !CollectionUtils6.isEmpty(section.promotionModules)) {
                    if (orderingPaymentState.paymentSolutionCacVO != null) {
                        // Kept for the cinema distance report in handleOrderingStatus.
                        showSeatItem = orderingPaymentState.paymentSolutionCacVO.showSeatItem;
                        recyclerAdapter.addItem(getMarketTitleItem(orderingPaymentState));
                    }
                    for (OrderingPromotionModuleVO promotionModule : section.promotionModules) {
                        if (promotionModule == null) continue;
                        //presaleitem
                        if (OrderingPromotionModuleVO.ModuleCode.MODULE_PRESALE.code.equals(promotionModule.moduleCode)
                                && !CollectionUtils6.isEmpty(promotionModule.promotionItems)) {
                            for (OrderingPromotionItemVO item : promotionModule.promotionItems) {
                                if (item == null) continue;
                                if (OrderingPromotionItemVO.ItemCode.ITEM_PRESALE.code.equals(item.itemCode)) {
                                    if (item.preSaleItem != null) {
                                        if (!CollectionUtils6.isEmpty(item.preSaleItem.preSaleList)) {
                                            updateUTPageProperties(getProperties());
                                        }
                                        // The presale row receives type as its position. Tracking
                                        // properties are refreshed first when presale codes exist.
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
                        // VIP modules add one rights row for the whole module, not one row per
                        // item.
                        if (OrderingPromotionModuleVO.ModuleCode.MODULE_VIP.code.equals(promotionModule.moduleCode)
                                && !CollectionUtils6.isEmpty(promotionModule.promotionItems)) {
                            OrderingVIPRightsItem vipRightsItem = getVIPRightsItem(promotionModule);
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
                                        Ordering88VIPItem mCardItem = getOrdering88VIPItem(promotionModule);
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
                                        // Bank discounts are hidden in scene mode.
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
                                        OrderingReduceCouponItem reduceCouponItem = getReduceCouponItem(promotionModule);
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
                                        OrderingEndorseFeeItem endorseItem = getEndorseFee(orderingPaymentState.paymentSolutionCacVO);
                                        recyclerAdapter.addItem(endorseItem);
                                }
                            }
                        }
                    }
                    // Closes the promotion section even if none of its modules produced a row.
                    recyclerAdapter.addItem(getMarketBottomItem("bottom"));
                }
                // Only union cards produce a row in the buy-card section.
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
                // A coupon package row needs at least one package detail.
                if (OrderingSection.SectionCode.SECTION_BUY_COUPON.code.equals(section.sectionCode)) {
                    if (!CollectionUtils6.isEmpty(section.promotionModules)) {
                        for (OrderingPromotionModuleVO promotionModule : section.promotionModules) {
                            if (promotionModule == null) continue;
                            if (OrderingPromotionModuleVO.ModuleCode.MODULE_BUY_COUPON.code.equals(promotionModule.moduleCode)
                                    && !CollectionUtils6.isEmpty(promotionModule.promotionItems)) {
                                for (OrderingPromotionItemVO item : promotionModule.promotionItems) {
                                    if (item == null) continue;
                                    if (OrderingPromotionItemVO.ItemCode.ITEM_BUY_COUPON.code.equals(item.itemCode)) {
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
        // Use row for an existing city pass with a promotion banner. A spacer is added only after
        // the buy banner below.
        if(orderingPaymentState.paymentSolutionCacVO != null && orderingPaymentState.paymentSolutionCacVO.cityPassItem != null && orderingPaymentState.paymentSolutionCacVO.cityPassItem.promotionBanner != null){
            OrderingCityPassUseItem cityPassUseItem  = getOrderingCityPassUseItem(orderingPaymentState.paymentSolutionCacVO.cityPassItem);
            recyclerAdapter.addItem(cityPassUseItem);
        }
        // Adding the buy banner is what triggers the spacer.
        if(orderingPaymentState.paymentSolutionCacVO != null && orderingPaymentState.paymentSolutionCacVO.cityPassItem != null && orderingPaymentState.paymentSolutionCacVO.cityPassItem.buyCardBanner != null){
            recyclerAdapter.addItem(getOrderingCityPassBuyItem(orderingPaymentState.paymentSolutionCacVO.cityPassItem.buyCardBanner));
            addDummyItem = true;
        }
        if (addDummyItem) {
            recyclerAdapter.addItem(new OrderingDummyItem("dummy"));
        }
        // Scene mode takes priority over type. Then type 1 picks the endorse goods block, and
        // anything else picks the normal block with type as its position.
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
        // Read with the same null check used elsewhere in this method.
        UserPhoneVO userPhoneItem = orderingPaymentState.paymentSolutionCacVO != null ? orderingPaymentState.paymentSolutionCacVO.userPhone : null;
        if (userPhoneItem != null) {
            recyclerAdapter.addItem(getOrderingPhoneItem(userPhoneItem));
            recyclerAdapter.addItem(new OrderingDummyItem("dummy"));
        }
        // The pay option row is rebuilt on each render, so its click listener is attached again
        // every time.
        if (!UnionPayUtilsKt.isDowngradeEnabled() && orderingPaymentState.paymentSolutionCacVO != null && orderingPaymentState.paymentSolutionCacVO.payToolVOList != null) {
            // 非云闪付一键购支付入口，才添加支付工具模块
            recyclerAdapter.addItem(getPayOptionItem(orderingPaymentState.paymentSolutionCacVO.payToolVOList));
            recyclerAdapter.addItem(new OrderingDummyItem("dummy"));
        }
        if (orderingPaymentState.paymentSolutionCacVO != null && orderingPaymentState.paymentSolutionCacVO.notice != null) {
            recyclerAdapter.addItem(getNotice(orderingPaymentState.paymentSolutionCacVO.notice));
            recyclerAdapter.addItem(new OrderingDummyItem("dummy"));
        }
        // The logo row is added only when the dispatcher's client name equals the TPP client name.
        if (APPClient.TPP.getClientName().equals(AppEntry.getDispatcher().getAppClientName())) {
            recyclerAdapter.addItem(getLogo("logo"));
        }
        // The bottom spacer variant depends on whether a charge card item exists.
        if(orderingPaymentState.paymentSolutionCacVO != null && orderingPaymentState.paymentSolutionCacVO.chargeCardItem != null){
            recyclerAdapter.addItem(new OrderingEmptyButtomItem125("bottom"));
        }else{
            recyclerAdapter.addItem(new OrderingEmptyButtomItem("bottom"));
        }
        // One full redraw after all rows are in place, before the bottom bar renders the same
        // state.
        recyclerAdapter.notifyDataSetChanged();
        orderingBottomView.renderData(orderingPaymentState);
        if (!presenter.isIgnoreBack()) {
            orderingTimer73View.renderData(orderingPaymentState);
        }
        // firstEnter is set on the first confirmOrderTip and is never checked again in this
        // method.
        if (!firstEnter && orderingPaymentState.paymentSolutionCacVO != null) {
            if (orderingPaymentState.paymentSolutionCacVO.confirmOrderTip != null) {
                firstEnter = true;
            }
        }
        // The union-buy package toast shows once per fragment. The package tips toast below shows
        // on every render that has one.
        if(!showCouponPackageToast && orderingPaymentState.paymentSolutionCacVO != null && orderingPaymentState.paymentSolutionCacVO.confirmOrderTip != null && !TextUtils.isEmpty(orderingPaymentState.paymentSolutionCacVO.confirmOrderTip.unionBuyCouponPackageToast)){
            showCouponPackageToast = true;
            ToastHelper2.showToast(0,orderingPaymentState.paymentSolutionCacVO.confirmOrderTip.unionBuyCouponPackageToast,true);
        }
        if(orderingPaymentState.paymentSolutionCacVO != null && orderingPaymentState.paymentSolutionCacVO.confirmOrderTip != null && !TextUtils.isEmpty(orderingPaymentState.paymentSolutionCacVO.confirmOrderTip.couponPackageTipsToast)){
            ToastHelper2.showToast(0,orderingPaymentState.paymentSolutionCacVO.confirmOrderTip.couponPackageTipsToast,true);
        }
        // Restarts the coupon countdown from the ticket coupon, early-bird coupon and buy-gift
        // items found by section, module and item code; a missing item passes null.
        final PaymentSolutionCacVO paymentSolutionCacVO = orderingPaymentState.paymentSolutionCacVO;
        if (paymentSolutionCacVO != null) {
            OrderingPromotionItemVO coupon = paymentSolutionCacVO.getItem(SectionCode.SECTION_PROMOTION.code, ModuleCode.MODULE_COUPON.code, ItemCode.ITEM_COUPON.code);
            ReduceCouponItemVO reduceCouponItemVO = coupon != null ? coupon.reduceCouponItem : null;
            OrderingPromotionItemVO ext = paymentSolutionCacVO.getItem(SectionCode.SECTION_PROMOTION.code, ModuleCode.MODULE_VIP.code, ItemCode.ITEM_EARLY_BIRD.code);
            CouponItemVO extCouponVO = ext != null ? ext.extCouponItemVO : null;
            OrderingPromotionItemVO bogo = paymentSolutionCacVO.getItem(SectionCode.SECTION_PROMOTION.code, ModuleCode.MODULE_VIP.code, ItemCode.ITEM_BOGO.code);
            BogoItemVO bogoItemVO = bogo != null ? bogo.bogoItem : null;
            doCouponTimer(reduceCouponItemVO, extCouponVO, bogoItemVO);
        }
    }

    /**
     * Opens phone editing with the current phone and the given request code, whose result returns
     * to onActivityResult.
     */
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

    /**
     * Opens customer service while attached.
     */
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

    /**
     * Dismisses the current popup if one is open.
     */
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
     * Pays for a new card with the presenter's user phone. When that phone is empty, the phone tip
     * is shown and nothing is paid. payWithMCard gets 0 as its third argument here and 1 in
     * rechargeCardOrder.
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

    /**
     * Buy-with-ticket card choice: unionBuyCardFlag follows localUseUnionBuyCard, subCardType is
     * the chosen type and actionType is 2. The card popup closes once the new content is shown.
     */
    public void createUnionCardOrder(CardTypePrice cardTypePrice) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "129")) {
            iSurgeon.surgeon$dispatch("129", new Object[]{this, cardTypePrice});
            return;
        }
        if (presenter == null || !UiUtils.isFragmentAttached(this) || cardTypePrice == null) {
            return;
        }
        CacPaymentRequestMo requestMo = presenter.buildPaymentRequest();
        requestMo.unionBuyCardFlag = cardTypePrice.localUseUnionBuyCard ? 1 : 0;
        requestMo.subCardType = cardTypePrice.cardTypeCode;
        requestMo.actionType = 2;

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

    /**
     * Hides the host activity's progress dialog while attached.
     */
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
     * Blank-area or back tap, acting only in scene mode. After confirmation it closes the unpaid
     * order when an order id exists, otherwise unlocks the seats when a lock key exists. It then
     * tracks the back click if fromBackButton is set and finishes the activity.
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
                    if (!TextUtils.isEmpty(getOrderingId())) {
                        presenter.closeUnpayOrder2(getOrderingId(), new MtopResultSimpleListener<Boolean>() {
                            private static transient /* synthetic */ ISurgeon $surgeonFlag;

                            @Override
                            public void onSuccess(Boolean result) {
                                ISurgeon iSurgeon = $surgeonFlag;
                                if (InstrumentAPI.support(iSurgeon, "1")) {
                                    iSurgeon.surgeon$dispatch("1", new Object[]{this, result});
                                } else if (UiUtils.isFragmentAttached(OrderingNewFragment.this)) {
                                    // A refresh broadcast goes out only after the unpaid order
                                    // closes successfully and the fragment is still attached.
                                    LocalBroadcastHelper.sendRefreshBroadcast();
                                }
                            }
                        });
                    } else if (!TextUtils.isEmpty(presenter.getLockSeatApplyKey())) {
                        presenter.unlockSeats(presenter.getLockSeatApplyKey());
                    }

                    if (fromBackButton) {
                        UtClickHelper.buildClickCat(UtTracker.currentPage, "Back_Button", "toparea.dback").addParam("show_id", presenter.getShowId()).send();
                    }

                    // The activity finishes right away, without waiting for the close or unlock
                    // request to return.
                    getBaseActivity().finish();
                }
            }, "\u53d6\u6d88", null);
        }
    }

    /**
     * Starts card payment. On failure the card order is queried with false. On success a progress
     * dialog is shown (its text depends on whether typeVip is 0), and after 1.5 s it is dismissed
     * and the order is queried with true.
     */
    @Override
    public void doMcardPay(String resultMsg, final int typeVip) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "28")) {
            iSurgeon.surgeon$dispatch("28", new Object[]{this, resultMsg, Integer.valueOf(typeVip)});
            return;
        }
        // In this method isPaying is cleared only in onFail.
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
                    presenter.queryMCardOrderInfo(false);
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
                    if (typeVip == 0) {
                        showProgressDialog("\u8bf7\u6c42\u5f00\u5361\u7ed3\u679c...");
                    } else {
                        showProgressDialog("\u8bf7\u6c42\u7eed\u5361\u7ed3\u679c...");
                    }
                    // The 1.5 s wait and the query run only while still attached.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        private static transient /* synthetic */ ISurgeon $surgeonFlag;

                        @Override
                        public void run() {
                            ISurgeon iSurgeon = $surgeonFlag;
                            if (InstrumentAPI.support(iSurgeon, "1")) {
                                iSurgeon.surgeon$dispatch("1", new Object[]{this});
                            } else if (UiUtils.isFragmentAttached(OrderingNewFragment.this)) {
                                dismissProgressDialog();
                                presenter.queryMCardOrderInfo(true);
                            }
                        }
                    }, 1500L);
                }
            }
        });
    }

    /**
     * Starts ticket payment. Both outcomes pass resultMsg to presenter.onPayResult while attached,
     * and both clear isPaying.
     */
    @Override
    public void doTicketPay(String payId, String orderNo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "38")) {
            iSurgeon.surgeon$dispatch("38", new Object[]{this, payId, orderNo});
            return;
        }
        isPaying = true;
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
                    presenter.onPayResult(resultMsg);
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
                    presenter.onPayResult(resultMsg);
                }
                isPaying = false;
            }
        });
    }

    /**
     * Tracks the exchange button in the coupon popup; is_sale is "1" when the coupon has tag text.
     */
    @Override
    public void exchangeClickUt(CouponPayTool couponPayTool) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "139")) {
            iSurgeon.surgeon$dispatch("139", new Object[]{this, couponPayTool});
            return;
        }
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
     * Mirrors the presenter's needRefresh, or false without a presenter. Sent along with
     * SceneOrderBackToSeat.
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

    /**
     * Layout containing the state layout, recycler view, bottom panel and toolbar that
     * initViewContent looks up.
     */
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

        // With an empty or null list, only the selected card is written, with its flag flipped.
        // Example: type 3 with useFlag 1 gives "3:0".
        int found = 0;
        if (CollectionUtils6.isEmpty(list)) {
            StringBuilder builder = new StringBuilder();
            builder.append(selectedCard.type).append(":");
            if (selectedCard.useFlag != 0) {
                useFlag = 0;
            }

            return builder.append(useFlag).toString();
        }

        // Looks for a card of the same type. The loop stops at the first match or when the list
        // runs out.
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

        // A card not yet in the list is appended to the caller's list, so that list grows.
        if (found == 0) {
            list.add(selectedCard);
        }

        StringBuilder builder = new StringBuilder();
        int index = 0;
        while(index < list.size()) {
            UnionCardItemVO item = list.get(index);
            builder.append(item.type).append(":");
            // The flip uses selectedCard.useFlag, not the matching list entry's flag. Example:
            // list [1:0, 2:1], selected type 2 with useFlag 1, gives "1:0|2:0".
            int flag = item.type == selectedCard.type ? (selectedCard.useFlag == 0 ? 1 : 0) : item.useFlag;
            builder.append(flag);
            if (index != list.size() - 1) {
                builder.append("|");
            }

            ++index;
        }

        return builder.toString();
    }

    /**
     * Cancel order id from the presenter, or "" without one; used by scene back and the blank-area
     * cancel.
     */
    public String getOrderingId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "43")) {
            return (String) iSurgeon.surgeon$dispatch("43", new Object[]{this});
        }
        if (presenter != null) {
            return presenter.getCancelOrderId();
        }
        return "";
    }

    /**
     * Tracking properties. Presale and cinema card possession are written on each attached call.
     * Bank and cinema card options are written only during their click brackets, changeToBestPrice
     * once it is non-zero, and show_id in scene mode. When detached, the last object is returned
     * unchanged.
     */
    @Override
    public Properties getProperties() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "183")) {
            return (Properties) iSurgeon.surgeon$dispatch("183", new Object[]{this});
        } else if (!UiUtils.isFragmentAttached(this)) {
            return properties;
        } else {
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
            if (presenter != null && presenter.isIgnoreBack()) {
                properties.setProperty("show_id", this.presenter.getShowId());
            }
            return this.properties;
        }
    }

    /**
     * Opens the order detail page while attached.
     */
    @Override
    public void gotoOrderDetail(String str, boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "35")) {
            iSurgeon.surgeon$dispatch("35", new Object[]{this, str, Boolean.valueOf(z)});
        } else if (UiUtils.isFragmentAttached(this)) {
            OrderJumpHelper.openOrderDetail(getBaseActivity(), str, z);
        }
    }

    /**
     * Opens the unpaid ticket list while attached.
     */
    @Override
    public void gotoOrderList() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "36")) {
            iSurgeon.surgeon$dispatch("36", new Object[]{this});
        } else if (UiUtils.isFragmentAttached(this)) {
            OrderJumpHelper.openUnpaidTicket(getBaseActivity());
        }
    }

    /**
     * After ordering: an unpaid status without showResult opens the order detail. Otherwise the
     * cinema distance is reported with the stored seat item and the result page opens.
     */
    @Override
    public void handleOrderingStatus(TicketDetailMo ticketDetailMo, String orderId, boolean showResult) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "40")) {
            iSurgeon.surgeon$dispatch("40", new Object[]{this, ticketDetailMo, orderId, Boolean.valueOf(showResult)});
            return;
        }
        if (UiUtils.isFragmentAttached(this)) {
            if (!OrderJumpHelper.isPaidStatus(ticketDetailMo) && !showResult) {
                onUTButtonClick("Ordering_Status_Detail");
                OrderJumpHelper.openOrderDetail(getBaseActivity(), orderId, false);
            } else {
                SeatLocationHelper.reportCinemaDistance(getBaseActivity(), ticketDetailMo, showSeatItem);
                onUTButtonClick("Ordering_Status_Result");
                gotoOrderingResult(ticketDetailMo);
            }
        }
    }

    /**
     * After a cancelled payment: unpaid orders stay on this page, paid ones open the result page,
     * and anything else opens the order detail.
     */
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

    /**
     * Reloads with actionType 1 from the current request while attached.
     */
    @Override
    public void initPaymentToolView() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "31")) {
            iSurgeon.surgeon$dispatch("31", new Object[]{this});
        } else if (UiUtils.isFragmentAttached(this) && presenter != null) {
            CacPaymentRequestMo requestMo = presenter.buildPaymentRequest();
            requestMo.actionType = 1;
            presenter.loadPaymentSolution(requestMo);
        }
    }

    /*-------------------------------------------------------------------
      区域：Toolbar 与子视图初始化
    -------------------------------------------------------------------*/

    public void initToolbar(OrderingMToolBar toolbar) {
        ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon, "8")) {
            $surgeon.surgeon$dispatch("8", new Object[]{this, toolbar});
            return;
        }
        if (null == toolbar) {
            return;
        }
        // Styles the toolbar once. Float mode uses a plain toolbar whose title bar handler calls
        // doClickBlank(false), and hides the timer. The normal mode draws a back button that
        // tracks the click and calls onBackPressed.
        getBaseActivity().setSupportActionBar(toolbar);
        if (null == this.titleBar) {
            MTitleBar bar = toolbar.findViewById(R.id.titlebar);
            this.titleBar = bar;
            bar.setTitleColor(getResources().getColor(R.color.color_tpp_primary_main_title));
            this.titleBar.setTitle("确认订单");
            // isFloatMode needs the presenter's arguments, which initViewContent supplies through
            // initParam before it calls initToolbar.
            if (((OrderingNewPresenter) this.presenter).isFloatMode()) {
                toolbar.setType(0);
                toolbar.setBackgroundColor(ResourceUtils.getColor(R.color.color_tpp_primary_bg));
                SimplifiedTitleBarHelper.INSTANCE.setupTitleBar(getActivity(), this.titleBar, view -> doClickBlank(false));
                OrderingTimer73View timerView = this.toolBar.getTimerView();
                this.orderingTimer73View = timerView;
                if (timerView != null) {
                    timerView.setVisibility(View.GONE);
                }
            } else {
                toolbar.setType(2);
                this.titleBar.setStatusBarColor(ResourceUtils.getColor(R.color.color_f5f6f8));
                this.titleBar.setBackgroundColor(ResourceUtils.getColor(R.color.color_f5f6f8));
                this.titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
                this.titleBar.setLeftButtonTextColor(getResources().getColor(R.color.color_tpp_primary_main_title));
                this.titleBar.setLeftButtonListener(new View.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(View v) {
                        ISurgeon $surgeon = $surgeonFlag;
                        if (InstrumentAPI.support($surgeon, "1")) {
                            $surgeon.surgeon$dispatch("1", new Object[]{this, v});
                        } else {
                            UtClickHelper.buildClickCat(
                                    UtTracker.INSTANCE,
                                    "Back_Button",
                                    "toparea.dback"
                            )
                                    .addParam("show_id", ((OrderingNewPresenter) OrderingNewFragment.this.presenter).getShowId())
                                    .commit();
                            OrderingNewFragment.this.getActivity().onBackPressed();
                        }
                    }
                });
            }
        }
    }

    /**
     * Wires the page. initParam runs before anything reads the page mode, and the views are looked
     * up before initToolbar uses them. The local broadcast receivers registered at the end are
     * removed in onDestroy.
     */
    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon, "5")) {
            $surgeon.surgeon$dispatch("5", new Object[]{this, view, savedInstanceState});
            return;
        }
        ((OrderingNewPresenter) this.presenter).initParam(getArguments());
        if (((OrderingNewPresenter) this.presenter).isFloatMode()) {
            setUTPageEnable(true);
            setUTPageName("Page_MVFloatOrderPay");
        }
        this.orderStateLayout = view.findViewById(R.id.order_state_layout);
        this.orderStateLayout.setStateEventListener(new StateEventDispatcher(this));
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        this.orderingBottomView = view.findViewById(R.id.order_bottom_panel);
        this.toolBar = view.findViewById(R.id.toolbar);
        initToolbar(this.toolBar);
        this.recyclerAdapter = new CustomRecyclerAdapter(getActivity());
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.recyclerView.setAdapter(this.recyclerAdapter);
        this.maxHeight = (int) DensityUtil4.dp2px(60.0f);
        // Without a dispatcher, onScrolled only calls super and onScrollStateChanged does nothing.
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                ISurgeon $surgeon = $surgeonFlag;
                if (InstrumentAPI.support($surgeon, "2")) {
                    $surgeon.surgeon$dispatch("2", new Object[]{this, recyclerView, dx, dy});
                } else {
                    super.onScrolled(recyclerView, dx, dy);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                ISurgeon $surgeon = $surgeonFlag;
                if (InstrumentAPI.support($surgeon, "1")) {
                    $surgeon.surgeon$dispatch("1", new Object[]{this, recyclerView, newState});
                }
            }
        });
        // Confirm chain: the certification dialog, then the one-time special coupon tip, then the
        // risk check. The first check that returns true stops the click.
        this.orderingBottomView.addConfirmOrderClick(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon $surgeon = $surgeonFlag;
                if (InstrumentAPI.support($surgeon, "1")) {
                    $surgeon.surgeon$dispatch("1", new Object[]{this, v});
                } else if (OrderingNewFragment.this.onInterceptDoOrdering()) {
                } else if (OrderingNewFragment.this.doSpecialCouponTipCheck()) {
                } else {
                    OrderingNewFragment.this.doRiskAlertCheck();
                }
            }
        });
        this.orderingBottomView.addShowDetailClick(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon $surgeon = $surgeonFlag;
                if (InstrumentAPI.support($surgeon, "1")) {
                    $surgeon.surgeon$dispatch("1", new Object[]{this, v});
                } else {
                    OrderingNewFragment.this.showOrderDetail();
                }
            }
        });
        // Charge card switch. The first time for a user, an explanation alert shows and the switch
        // is applied only from its button. The cache flag is written right away, so later toggles
        // apply directly.
        this.orderingBottomView.addChargeCardButtonClick(new OrderingNewBottomView.ChargeCardInterface() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void doSwitch(boolean checked) {
                ISurgeon $surgeon = $surgeonFlag;
                if (InstrumentAPI.support($surgeon, "1")) {
                    $surgeon.surgeon$dispatch("1", new Object[]{this, checked});
                } else if (!UiUtils.isFragmentAttached(OrderingNewFragment.this)) {
                } else {
                    boolean haveShow = MovieCacheSet.getDefault().getBoolean(
                            OrderingNewFragment.this.getChargeCardUserCacheKey(),
                            false
                    );
                    if (haveShow) {
                        OrderingNewFragment.this.handleChargeCardSwitch(checked);
                    } else {
                        OrderingNewFragment.this.getBaseActivity().alert(
                                "",
                                OrderingNewFragment.this.getString(R.string.charge_card_use_tip),
                                "我知道了",
                                new DialogInterface.OnClickListener() {
                                    private static transient ISurgeon $surgeonFlag;

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ISurgeon $surgeon = $surgeonFlag;
                                        if (InstrumentAPI.support($surgeon, "1")) {
                                            $surgeon.surgeon$dispatch(
                                                    "1",
                                                    new Object[]{this, dialog, which}
                                            );
                                        } else {
                                            OrderingNewFragment.this.handleChargeCardSwitch(checked
                                            );
                                        }
                                    }
                                },
                                null,
                                null
                        );
                        MovieCacheSet.getDefault().putBoolean(
                                OrderingNewFragment.this.getChargeCardUserCacheKey(),
                                true
                        );
                    }
                }
            }
        });
        // Choosing the suggested package from the bottom tip turns it on (localUseCouponPackage
        // true); a null tip does nothing.
        this.orderingBottomView.addCouponPackageTipsClick(new OrderingNewBottomView.CouponPackageTipsInterface() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void doSelect(boolean isHaveSelect, @Nullable CouponPackageTipsVO bestCouponPackageTip) {
                ISurgeon $surgeon = $surgeonFlag;
                if (InstrumentAPI.support($surgeon, "1")) {
                    $surgeon.surgeon$dispatch(
                            "1",
                            new Object[]{this, isHaveSelect, bestCouponPackageTip}
                    );
                } else if (null != bestCouponPackageTip) {
                    CouponPackageDetail detail = new CouponPackageDetail();
                    detail.couponPackageId = bestCouponPackageTip.getCouponPackageId();
                    detail.localUseCouponPackage = true;
                    detail.couponPackageTypeCode = bestCouponPackageTip.getCouponPackageTypeCode();
                    OrderingNewFragment.this.refreshBottomCouponPackageTips(detail);
                }
            }
        });
        // Outside float mode the timer is wired for timeouts and the bar is drawn opaque, but it
        // starts hidden (GONE).
        if (!((OrderingNewPresenter) this.presenter).isFloatMode()) {
            OrderingTimer73View timerView = this.toolBar.getTimerView();
            this.orderingTimer73View = timerView;
            // addTimeOutListener routes the view's timeout into onTimeout, which runs onTimeOut.
            timerView.addTimeOutListener(this);
            OrderBarUiUtils.updateBarAlpha(getBaseActivity(), this.titleBar, this.toolBar, this.orderingTimer73View, 100.0f);
            this.orderingTimer73View.setVisibility(View.GONE);
        }
        // Both receivers use the activity's LocalBroadcastManager, and onDestroy unregisters them
        // the same way.
        IntentFilter intentFilter = new IntentFilter("NEBULANOTIFY_CityPassNotify");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.cityPassCardReceiver, intentFilter);
        IntentFilter successIntentFilter = new IntentFilter("NEBULANOTIFY_TppCertifiedSuccessNotification");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.userCertifySuccessReceiver, successIntentFilter);
    }

    /**
     * True from the start of a payment until its callback clears it.
     */
    public boolean isPaying() {
        ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon, "153")) {
            return ((Boolean) $surgeon.surgeon$dispatch("153", new Object[]{this})).booleanValue();
        }
        return this.isPaying;
    }

    /**
     * Redraws the list while attached and once the adapter exists.
     */
    @Override
    public void notifyData() {
        ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon, "22")) {
            $surgeon.surgeon$dispatch("22", new Object[]{this});
            return;
        }
        if (null != this.recyclerAdapter) {
            if (!UiUtils.isFragmentAttached(this)) {
                return;
            }
            this.recyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Request codes 5 and 4 store a new phone and redraw. Code 3 does the same and also refreshes
     * the order when a phone came back. Code 10 goes to the UnionPay handler, and every other code
     * to presenter.handlePayResult. The phone codes act only on RESULT_OK and read KEY_USER_PHONE.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon, "136")) {
            $surgeon.surgeon$dispatch(
                    "136",
                    new Object[]{this, requestCode, resultCode, data}
            );
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        boolean attached = UiUtils.isFragmentAttached(this);
        if (!attached) {
            return;
        }
        if (requestCode == 5) {
            if (resultCode == Activity.RESULT_OK) {
                String phone = data.getStringExtra("KEY_USER_PHONE");
                if (!TextUtils.isEmpty(phone)) {
                    ((OrderingNewPresenter) this.presenter).setUserPhone(phone);
                }
                notifyPhoneItem();
                notifyData();
            }
        } else if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                String phone = data.getStringExtra("KEY_USER_PHONE");
                if (!TextUtils.isEmpty(phone)) {
                    ((OrderingNewPresenter) this.presenter).setUserPhone(phone);
                    ((OrderingNewPresenter) this.presenter).refreshOrder();
                }
                notifyPhoneItem();
                notifyData();
            }
        } else if (requestCode == 4) {
            if (resultCode == Activity.RESULT_OK) {
                String phone = data.getStringExtra("KEY_USER_PHONE");
                if (!TextUtils.isEmpty(phone)) {
                    ((OrderingNewPresenter) this.presenter).setUserPhone(phone);
                }
                notifyPhoneItem();
                notifyData();
            }
        } else if (requestCode == 10) {
            UnionPayUtilsKt.handleResult(data, this.mUnionPayCallback);
        } else {
            ((OrderingNewPresenter) this.presenter).handlePayResult(data);
        }
    }

    /**
     * Activity toggle result. For goods it sets useSaleActivityFlag with actionType 11. For
     * tickets it sets useActivityFlag with actionType 3, and choosing 1 also clears the bank
     * activity flag and id.
     */
    @Override
    public void onActivitySeleceted(int activitiesSelectedId, boolean isGoods) {
        ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon, "144")) {
            $surgeon.surgeon$dispatch(
                    "144",
                    new Object[]{this, activitiesSelectedId, isGoods}
            );
            return;
        }
        CacPaymentRequestMo request = ((OrderingNewPresenter) this.presenter).buildPaymentRequest();
        if (isGoods) {
            request.useSaleActivityFlag = activitiesSelectedId;
            request.actionType = 11;
        } else {
            request.useActivityFlag = activitiesSelectedId;
            request.actionType = 3;
            if (activitiesSelectedId == 1) {
                request.useBankActivityFlag = 0;
                request.bankActivityId = null;
            }
        }
        ((OrderingNewPresenter) this.presenter).loadPaymentSolution(request);
    }

    /**
     * Bank picker result. A null tool turns the bank discount off. A tool turns it on with its id
     * and turns off the normal and special price activities. Sent with actionType 12.
     */
    @Override
    public void onBankSelected(ReducePayTool reduceTool) {
        ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon, "165")) {
            $surgeon.surgeon$dispatch("165", new Object[]{this, reduceTool});
            return;
        }
        boolean attached = UiUtils.isFragmentAttached(this);
        if (!attached) {
            return;
        }
        if (null == this.presenter) {
            return;
        }
        this.hasBnkAction = true;
        CacPaymentRequestMo request = ((OrderingNewPresenter) this.presenter).buildPaymentRequest();
        if (null == reduceTool) {
            request.useBankActivityFlag = 0;
            request.bankActivityId = null;
            this.useBnkCard = false;
        } else {
            request.useBankActivityFlag = 1;
            request.bankActivityId = reduceTool.payToolId;
            request.useActivityFlag = 0;
            request.useSpecialPriceActivityFlag = 0;
            this.useBnkCard = true;
        }
        request.actionType = 12;
        updateUTPageProperties(getProperties());
        this.hasBnkAction = false;
        ((OrderingNewPresenter) this.presenter).loadPaymentSolution(request);
    }

    /**
     * Buy-gift coupon choice: bogoCoupon is the fcode when the coupon is selected locally,
     * otherwise "" to clear it. actionType 16.
     */
    @Override
    public void onBogoSelected(CouponPayTool couponPayTool) {
        ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon, "176")) {
            $surgeon.surgeon$dispatch("176", new Object[]{this, couponPayTool});
            return;
        }
        boolean attached = UiUtils.isFragmentAttached(this);
        if (!attached) {
            return;
        }
        if (null == this.presenter) {
            return;
        }
        if (null == couponPayTool) {
            return;
        }
        CacPaymentRequestMo request = ((OrderingNewPresenter) this.presenter).buildPaymentRequest();
        request.bogoCoupon = couponPayTool.isSelectLocal ? couponPayTool.fcode : "";
        request.actionType = 16;
        ((OrderingNewPresenter) this.presenter).loadPaymentSolution(request);
    }

    /**
     * Coupon picker result. Up to two coupon codes are joined with "|": "A1" and "B2" give
     * "A1|B2", and none gives null with use flag 0. isSale decides between the goods fields
     * (actionType 10) and the ticket fields (5). useActivity and useBank switch off the matching
     * activity flags.
     */
    @Override
    public void onCouponSelected(CouponPayTool tool1, CouponPayTool tool2, boolean isSale, boolean useActivity, boolean useBank) {
        ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon, "137")) {
            $surgeon.surgeon$dispatch(
                    "137",
                    new Object[]{this, tool1, tool2, isSale, useActivity, useBank}
            );
            return;
        }
        boolean attached = UiUtils.isFragmentAttached(this);
        if (!attached) {
            return;
        }
        CacPaymentRequestMo request = ((OrderingNewPresenter) this.presenter).buildPaymentRequest();
        request.actionType = isSale ? 10 : 5;
        StringBuilder couponSb = new StringBuilder();
        if (null != tool1 && !TextUtils.isEmpty(tool1.fcode)) {
            couponSb.append(tool1.fcode);
        }
        if (null != tool2 && !TextUtils.isEmpty(tool2.fcode)) {
            if (couponSb.length() == 0) {
                couponSb.append(tool2.fcode);
            } else {
                couponSb.append("|").append(tool2.fcode);
            }
        }
        String couponStr = couponSb.toString();
        Logger4.debug("OrderingFragment", "onCouponSelected=" + couponStr);
        if (isSale) {
            if (TextUtils.isEmpty(couponStr)) {
                request.saleCoupons = null;
                request.useSaleCouponFlag = 0;
            } else {
                request.saleCoupons = couponStr;
                request.useSaleCouponFlag = 1;
            }
        } else {
            if (TextUtils.isEmpty(couponStr)) {
                request.couponCodes = null;
                request.useCouponFlag = 0;
            } else {
                request.couponCodes = couponStr;
                request.useCouponFlag = 1;
            }
        }
        if (useActivity) {
            if (isSale) {
                request.useSaleActivityFlag = 0;
            } else {
                request.useActivityFlag = 0;
            }
        }
        if (useBank) {
            request.useBankActivityFlag = 0;
        }
        ((OrderingNewPresenter) this.presenter).loadPaymentSolution(request);
    }

    /**
     * Exposure of an exchangeable coupon in the ticket coupon popup.
     */
    @Override
    public void onCouponUt(CouponPayTool tool) {
        ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon, "138")) {
            $surgeon.surgeon$dispatch("138", new Object[]{this, tool});
            return;
        }
        onUTButtonClick(
                "CouponPopExchangeCouponExpose",
                "vip_level", ((OrderingNewPresenter) this.presenter).getMemberLevelText(),
                "points", "" + ((OrderingNewPresenter) this.presenter).getPfMemberScore(),
                "show_id", ((OrderingNewPresenter) this.presenter).getShowId(),
                "city", ((OrderingNewPresenter) this.presenter).getCityCode(),
                "cinema_id", ((OrderingNewPresenter) this.presenter).getCinemaId(),
                "lotteryMixId", tool.lotteryMixId,
                "is_sale", TextUtils.isEmpty(tool.tagDesc) ? "0" : "1"
        );
    }

    /**
     * Coupon tracking for the newer popup. A coupon with selectableStatus 4 gets vip_type "1" and
     * status "2"; other coupons get the reverse. isMTop sends an exposure named CouponExpose;
     * otherwise it sends a click named CouponClick.
     */
    @Override
    public void onCouponUt925(CouponPayTool tool, int recCouponType, int couponOrder, int pfScore, boolean isMTop) {
        ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon, "140")) {
            $surgeon.surgeon$dispatch(
                    "140",
                    new Object[]{this, tool, recCouponType, couponOrder, pfScore, isMTop}
            );
            return;
        }
        String spm = isMTop ? "CouponExpose" : "CouponClick";
        HashMap<String, String> map = new HashMap<>();
        boolean isDing = tool.selectableStatus.intValue() == 4;
        map.put("type", String.valueOf(recCouponType));
        map.put("order", String.valueOf(couponOrder));
        map.put("vip_type", isDing ? "1" : "2");
        map.put("status", !isDing ? "1" : "2");
        map.put("vip_level", ((OrderingNewPresenter) this.presenter).getMemberLevelText());
        map.put("points", String.valueOf(pfScore));
        map.put("show_id", ((OrderingNewPresenter) this.presenter).getShowId());
        map.put("cinema_id", ((OrderingNewPresenter) this.presenter).getCinemaId());
        map.put("lottery_mix_id", tool.lotteryMixId);
        map.put("coupon_code", tool.fcode);
        map.put("is_sale", TextUtils.isEmpty(tool.tagDesc) ? "0" : "1");
        map.put("can_draw", "1");
        map.put("vipitem_id", BooleanUtil.stringOf(tool.profitId));
        if (isMTop) {
            UtTracker.INSTANCE.exposure()
                    .exposureName(spm)
                    .exposureSpm("marketingarea.dcoupon")
                    .exposureArgs(map)
                    .send();
        } else {
            UtTracker.INSTANCE.click()
                    .clickName(spm)
                    .clickSpm("marketingarea.dcoupon")
                    .clickArgs(map)
                    .commit();
        }
    }

    /**
     * Registers for the EventBus events handled by the onEventMainThread methods, creates the
     * spring open-card presenter, pre-inflates the header layout and builds the UnionPay callback.
     * onDestroy unregisters from EventBus.
     */
    @Override
    public void onCreate(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        EventBus.getDefault().register(this);
        AppManager.init(getActivity());
        FilterOwner filterOwner = new FilterOwner();
        this.springOpenCardPresenter = filterOwner;
        filterOwner.attachView(this);
        PageViewPreInflater.instance.preInflateView(getContext(), R.layout.ordering_header_view_95);
        this.mUnionPayCallback = new UnionPayCallback() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPayResult(@NonNull UnionPayResult unionPayResult) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, unionPayResult});
                    return;
                }
                Logger4.info("UnionPay", "OrderingNewFragment unionPayResult:" + unionPayResult);
                // maps the UnionPay result to the result code handed to the presenter
                String str;
                switch (unionPayResult) {
                    case SUCCESS:
                        str = "9000";
                        break;
                    case CANCEL:
                        str = "6001";
                        break;
                    default:
                        str = "";
                        break;
                }
                ((OrderingNewPresenter) OrderingNewFragment.this.presenter).onPayResult(str);
            }

            @Override
            public void verifyPayed() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this});
                    return;
                }
                OrderingNewFragment orderingNewFragment = OrderingNewFragment.this;
                // verifyPayed polls the order by its tb order id and feeds the outcome into
                // onPayResult above.
                OrderStateCheckerKt.loopCheckOrder(orderingNewFragment, ((OrderingNewPresenter) orderingNewFragment.presenter).getTbOrderId(), unionPayResult -> {
                    onPayResult(unionPayResult);
                    return Unit.INSTANCE;
                });
            }
        };
    }

    /**
     * Unregisters what onCreate and initViewContent registered, releases AppManager and cancels
     * the coupon timer.
     */
    @Override
    public void onDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "164")) {
            surgeon.surgeon$dispatch("164", new Object[]{this});
            return;
        }
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.cityPassCardReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.userCertifySuccessReceiver);
        EventBus.getDefault().unregister(this);
        AppManager.getInstance().release();
        CountDownTimer countDownTimer = this.mCdTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Clears the shared popup slot so the next row click can open a popup.
     */
    @Override
    public void onDismiss() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "127")) {
            surgeon.surgeon$dispatch("127", new Object[]{this});
            return;
        }
        this.popupWindow = null;
    }

    /**
     * Dispatches row events by code. Each handled code returns, except 42, 43, 46, 49, 50 and 51,
     * which run on to the final return without matching another check. Codes 12 and 13 skip the
     * whole block and query the card order at the end.
     */
    @Override
    public void onEvent(final int i, final Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "89")) {
            surgeon.surgeon$dispatch("89", new Object[]{this, i, obj});
            return;
        }
        if (!UiUtils.isFragmentAttached(this)) {
            return;
        }
        if (i == 0) {
            onOrderUTButtonClick("MoreGoodsClick", new String[0]);
            showAllGoods();
            return;
        }
        String zeroText = "0";
        // Coupon row event: obj must be a CouponItemVO. Status 9 adds an exchange entrance event,
        // and pfMemberScore (or 0) becomes the popup type.
        if (i == 5) {
            CouponItemVO couponItemVO = (CouponItemVO) obj;
            Integer num = couponItemVO.itemStatus;
            if (num != null && num.intValue() == 9) {
                onUTButtonClick("CouponExchangeEntranceClick", "points", couponItemVO.pfMemberScore != null ? "" + couponItemVO.pfMemberScore : zeroText, "vip_level", ((OrderingNewPresenter) this.presenter).getMemberLevelText(), "city", ((OrderingNewPresenter) this.presenter).getCityCode());
            }
            Integer pfMemberScore = couponItemVO.pfMemberScore;
            onCouponClick(false, pfMemberScore != null ? pfMemberScore.intValue() : 0);
            return;
        }
        if (i == 6) {
            onPresaleClick();
            return;
        }
        if (i == 8) {
            onHeaderRefundClick(obj);
            return;
        }
        if (i == 7) {
            onHeaderEndorseClick(obj);
            return;
        }
        if (i == 9) {
            onTimeOut();
            return;
        }
        // Goods count change. The spm suffix is the index minus 1. Example: index 3 gives
        // "goods.dgoods_2" and order "3"; a null index gives suffix "0" and no order.
        if (i == 1) {
            onOrderGoodsChange(obj);
            if (obj != null && (obj instanceof Sale69Mo)) {
                Sale69Mo sale69Mo = (Sale69Mo) obj;
                ClickCat clickCat = DogCat.INSTANCE.newClick().setControlName("SalesSelectedListNumberChanged");
                StringBuilder createBuilder = StringBuilderUtil2.createBuilder("goods.dgoods_");
                Integer num2 = sale69Mo.index;
                ClickCat pointedClickCat = clickCat.setSpm(createBuilder.append(num2 != null ? String.valueOf(num2.intValue() - 1) : zeroText).toString());
                Integer num3 = sale69Mo.index;
                pointedClickCat.addParam("order", num3 != null ? String.valueOf(num3) : null).send();
            }
            return;
        }
        // Codes 10 and 11 open and renew the card through the presenter after tracking. Union
        // cards track type "0" or "1"; other cards track member card status events.
        if (i == 10) {
            MCardItemVO mCardItem2 = ((OrderingNewPresenter) this.presenter).getMCardItem();
            if (mCardItem2 != null && mCardItem2.isUnionCard()) {
                onUTButtonClick("UnionCardBarLeftClick", "type", "0", "activity_id", getMcardActivities(((OrderingNewPresenter) this.presenter).getMCardItem()));
            } else {
                onUTButtonClick("MemberCardBarClick", "status", "0", "version", "7300", "activity_id", getMcardActivities(((OrderingNewPresenter) this.presenter).getMCardItem()));
                onClickMCardItemUTEvent("CinemaCardBlockClick");
            }
            ((OrderingNewPresenter) this.presenter).handleMCardCreate();
            return;
        }
        if (i == 11) {
            MCardItemVO mCardItem3 = ((OrderingNewPresenter) this.presenter).getMCardItem();
            if (mCardItem3 != null && mCardItem3.isUnionCard()) {
                onUTButtonClick("UnionCardBarLeftClick", "type", "1", "activity_id", getMcardActivities(((OrderingNewPresenter) this.presenter).getMCardItem()));
            } else {
                onUTButtonClick("MemberCardBarClick", "status", "1", "version", "7300", "activity_id", getMcardActivities(((OrderingNewPresenter) this.presenter).getMCardItem()));
                onClickMCardItemUTEvent("CinemaCardBlockClick");
            }
            ((OrderingNewPresenter) this.presenter).handleMCardRecharge();
            return;
        }
        if (i != 12 && i != 13) {
            if (i == 14) {
                refreshPaymentToolView(2);
                return;
            }
            if (i == 15) {
                if (obj != null && (obj instanceof String)) {
                    AppEntry.getSession().handleUrl(getBaseActivity(), (String) obj);
                }
                return;
            }
            if (i == 47 && (obj instanceof Boolean)) {
                refreshBlackDiamondFreeEndorse((Boolean) obj);
                return;
            }
            if (i == 16) {
                showMCardSwitch();
                try {
                    MCardItemVO mCardItem4 = ((OrderingNewPresenter) this.presenter).getMCardItem();
                    if (mCardItem4 != null) {
                        Integer num4 = mCardItem4.itemStatus;
                        if (num4 != null && num4.intValue() == 2) {
                            onOrderUTButtonClick("CinemaCardSwitchItemClick", new String[0]);
                        }
                    }
                } catch (Exception unused) {
                }
                return;
            }
            if (i == 17) {
                onUnionCardBtnClick();
                return;
            }
            if (i == 18) {
                onChangePhoneClick();
                return;
            }
            if (i == 19) {
                onCityPassOpenClick(obj);
                return;
            }
            if (i == 20) {
                refreshCityPassBanner();
                return;
            }
            if (i == 21) {
                onReduceItemSwitchClick(obj, false);
                return;
            }
            if (i == 24) {
                showUnioncardWindow((UnionCardItemVO) obj);
                return;
            }
            if (i == 34) {
                showSaleUnioncardWindow((UnionCardItemVO) obj);
                EventTracker.trackEvent(UtTracker.INSTANCE, "GoodsCardClick", "goods.dgoodscard");
                return;
            }
            if (i == 25) {
                onShowUnioncardTips(obj);
                return;
            }
            if (i == 35) {
                onSaleShowUnioncardTips(obj);
                return;
            }
            if (i == 23) {
                onCityPassSwitchClick(obj);
                return;
            }
            if (i == 26) {
                onReduceItemSwitchClick(obj, true);
                return;
            }
            if (i == 28) {
                onCouponClick(true, 0);
                return;
            }
            if (i == 29) {
                onShowBankTips(obj);
                return;
            }
            if (i == 30) {
                onClickBankReduce();
                return;
            }
            if (i == 31) {
                onBogoItemClick();
                return;
            }
            if (i == 32) {
                if (obj != null && (obj instanceof View)) {
                    onUTButtonClick("OneFreeExpose", "cityCode", ((OrderingNewPresenter) this.presenter).getCityCode(), "cinemaId", ((OrderingNewPresenter) this.presenter).getCinemaId(), "scheduleId", ((OrderingNewPresenter) this.presenter).getScheduleId(), "curLevelName", ((OrderingNewPresenter) this.presenter).getMemberLevelText());
                }
                return;
            }
            if (i == 33) {
                showRefundEndorseWindow();
                return;
            }
            if (i == 36) {
                showCardItemWindow(obj);
                return;
            }
            if (i == 50) {
                showMCardItemWindow(obj);
            }
            if (i == 51) {
                show88VIPItemWindow(obj);
            }
            if (i == 37) {
                OptionalWrapper.ofNullable(obj).map(obj2 -> (ReduceCouponItemVO) obj2).ifPresent(item -> onReduceCouponItemClick(item));
                return;
            }
            if (i == 38) {
                OptionalWrapper.ofNullable(obj).map(obj2 -> (ReduceItemVO) obj2).ifPresent(item -> onSpecialPriceItemClick(item));
                return;
            }
            if (i == 39) {
                onSalePresaleClick();
                return;
            }
            if (i == 40) {
                showSaleCardItemWindow(obj);
                return;
            }
            if (i == 41) {
                OptionalWrapper.ofNullable(obj).map(obj2 -> (ReduceCouponItemVO) obj2).ifPresent(item -> onSaleReduceCouponItemClick(item));
                return;
            }
            if (i == 42 && (obj instanceof CouponItemVO)) {
                CouponItemVO couponItemVO2 = (CouponItemVO) obj;
                if (couponItemVO2.existStatus == 1) {
                    showGalveMexVIPCouponExchange(couponItemVO2);
                } else {
                    showGalveMexVIPCouponDes(couponItemVO2);
                }
            }
            // Shows the 88VIP tip toast when obj is 1 and the 88VIP use flag is 1; obj must be an
            // Integer.
            if (i == 43 && obj != null && ((Integer) obj).intValue() == 1 && ((OrderingNewPresenter) this.presenter).get88VipUseFlag() == 1) {
                String str = ((OrderingNewPresenter) this.presenter).get88VipTipMessage();
                if (str != null) {
                    ToastHelper2.showToast(0, str, false);
                    UtTracker.INSTANCE.newExposure().j("wandanoticeExpose").y("wandanotice.denter").k();
                }
            }
            if (i == 45) {
                showRefundEndorseWindow();
                return;
            }
            if (i == 48) {
                if (obj instanceof CouponPackageDetail) {
                    refreshUnionBuyCouponPackage((CouponPackageDetail) obj);
                }
                return;
            }
            if (i == 52) {
                if (obj instanceof CardTypePrice) {
                    createUnionCardOrder((CardTypePrice) obj);
                }
                return;
            }
            // Closing the refund upgrade notice removes the row and remembers the choice across
            // pages.
            if (i == 46) {
                RefundEndorseUpgradeItem refundEndorseUpgradeItem = this.refundEndorseUpgradeItem;
                if (refundEndorseUpgradeItem != null) {
                    this.recyclerAdapter.removeItem2(refundEndorseUpgradeItem, true);
                    MovieCacheSet.getDefault().putBoolean("vip_refund_endorse_upgrade_item_close", true);
                }
            }
            if (i == 49 && (obj instanceof ReduceItemVO)) {
                showMemReduceWindow((ReduceItemVO) obj);
            }
            return;
        }
        // Reached only for codes 12 and 13.
        LceeListPresenter presenter = this.presenter;
        if (presenter != null) {
            ((OrderingNewPresenter) presenter).queryMCardOrder();
        }
    }

    /**
     * A refresh event reloads the page, then refreshes whichever selector popup is showing with
     * the new coupon, presale or reduce coupon lists. Only the first matching type is refreshed.
     */
    public void onEventMainThread(RefreshOrderEvent refreshOrderEvent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "155")) {
            surgeon.surgeon$dispatch("155", new Object[]{this, refreshOrderEvent});
            return;
        }
        if (refreshOrderEvent == null || !UiUtils.isFragmentAttached(this)) {
            return;
        }
        CacPaymentRequestMo buildPaymentRequest = ((OrderingNewPresenter) this.presenter).buildPaymentRequest();
        buildPaymentRequest.actionType = 1;
        ((OrderingNewPresenter) this.presenter).requestPaymentSolution(buildPaymentRequest, new OrderingNewPresenter.OnAfterCacShowContent() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onDoingsth() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                if (OrderingNewFragment.this.popupWindow instanceof OrderingSelectorPopupWindowCoupon920 && OrderingNewFragment.this.popupWindow.isShowing()) {
                    ((OrderingSelectorPopupWindowCoupon920) OrderingNewFragment.this.popupWindow).refreshDialog(((OrderingNewPresenter) OrderingNewFragment.this.presenter).getCouponList());
                    return;
                }
                if (OrderingNewFragment.this.popupWindow instanceof OrderingSelectorPopupWindowCoupon69 && OrderingNewFragment.this.popupWindow.isShowing()) {
                    ((OrderingSelectorPopupWindowCoupon69) OrderingNewFragment.this.popupWindow).refreshDialog(((OrderingNewPresenter) OrderingNewFragment.this.presenter).getCouponList());
                    return;
                }
                if (OrderingNewFragment.this.popupWindow instanceof OrderingSelectorPopupWindowPresaleCode69 && OrderingNewFragment.this.popupWindow.isShowing()) {
                    ((OrderingSelectorPopupWindowPresaleCode69) OrderingNewFragment.this.popupWindow).refreshDialog(((OrderingNewPresenter) OrderingNewFragment.this.presenter).getPreSaleCodeList());
                } else if ((OrderingNewFragment.this.popupWindow instanceof OrderingAreaPresaleCodePopupWindow) && OrderingNewFragment.this.popupWindow.isShowing()) {
                    ((OrderingAreaPresaleCodePopupWindow) OrderingNewFragment.this.popupWindow).refreshDialog(((OrderingNewPresenter) OrderingNewFragment.this.presenter).getPreSaleCodeList());
                } else if ((OrderingNewFragment.this.popupWindow instanceof OrderingCouponReducePopupWindow925) && OrderingNewFragment.this.popupWindow.isShowing()) {
                    ((OrderingCouponReducePopupWindow925) OrderingNewFragment.this.popupWindow).refreshDialog(((OrderingNewPresenter) OrderingNewFragment.this.presenter).getReduceCouponItem());
                }
            }
        }, null);
    }

    /**
     * A successful VIP exchange reloads the page and closes the open popup.
     */
    @Override
    public void onExchangeSuccess() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "207")) {
            surgeon.surgeon$dispatch("207", new Object[]{this});
            return;
        }
        initPaymentToolView();
        PopupWindow popupWindow = this.popupWindow;
        if (popupWindow != null && popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }
    }

    /**
     * Goods picker result. Goods with saleFlag null or 2, an id and a non-zero count are joined,
     * and an empty selection sends null. Example: A:1, B:0, C:2 give "A:1|C:2". Sent with
     * actionType 6.
     */
    @Override
    public void onGoodsSeleceted(ArrayList<Sale69Mo> arrayList) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "143")) {
            surgeon.surgeon$dispatch("143", new Object[]{this, arrayList});
            return;
        }
        CacPaymentRequestMo buildPaymentRequest = ((OrderingNewPresenter) this.presenter).buildPaymentRequest();
        buildPaymentRequest.actionType = 6;
        if (CollectionUtils6.isEmpty(arrayList)) {
            buildPaymentRequest.saleInfos = null;
        } else {
            // joined as "id:count|id:count"
            StringBuilder sb = new StringBuilder();
            Iterator<Sale69Mo> it = arrayList.iterator();
            while (it.hasNext()) {
                Sale69Mo next = it.next();
                Integer num = next.saleFlag;
                if ((num == null || num.intValue() == 2) && !TextUtils.isEmpty(next.id) && next.getFormatCount() != 0) {
                    if (sb.length() == 0) {
                        sb.append(next.id);
                        sb.append(":");
                        sb.append(next.getFormatCount());
                    } else {
                        sb.append("|");
                        sb.append(next.id);
                        sb.append(":");
                        sb.append(next.getFormatCount());
                    }
                }
            }
            buildPaymentRequest.saleInfos = sb.toString();
            Logger4.e("OrderingNewFragment", sb.toString());
        }
        ((OrderingNewPresenter) this.presenter).loadPaymentSolution(buildPaymentRequest);
    }

    /**
     * Card use choice from MCardSwitchPopupWindow, sent as useMCardFlag with actionType 2.
     */
    @Override
    public void onMCardUseSeleceted(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "146")) {
            surgeon.surgeon$dispatch("146", new Object[]{this, i});
            return;
        }
        CacPaymentRequestMo buildPaymentRequest = ((OrderingNewPresenter) this.presenter).buildPaymentRequest();
        buildPaymentRequest.useMCardFlag = i;
        buildPaymentRequest.actionType = 2;
        ((OrderingNewPresenter) this.presenter).loadPaymentSolution(buildPaymentRequest);
    }

    /**
     * Tracking wrapper that runs only while attached and logs any tracking exception instead of
     * throwing it.
     */
    @Override
    public void onOrderUTButtonClick(String str, String... strArr) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, str, strArr});
            return;
        }
        if (UiUtils.isFragmentAttached(this)) {
            try {
                onUTButtonClick(str, strArr);
            } catch (Exception e) {
                Logger4.d("onOrderUTButtonClick", e);
            }
        }
    }

    /**
     * Consumes the physical back key and runs the scene back flow.
     */
    @Override
    public boolean onPhysicalBackPressed() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "204")) {
            return ((Boolean) surgeon.surgeon$dispatch("204", new Object[]{this})).booleanValue();
        }
        doSceneBack();
        return true;
    }

    /**
     * Both union card pickers lead into the same switch handlers as the row toggles.
     */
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

    /**
     * Presale picker result: non-empty fcodes joined with "|", or null when nothing is chosen.
     * actionType 4.
     */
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
        if (CollectionUtils6.isEmpty(presaleCodes)) {
            currentData.preSaleCodes = null;
        } else {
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
        presenter.loadPaymentSolution(currentData);
    }

    /**
     * Goods presale result. It also sets useSalePreSaleCodeFlag, 1 with codes and 0 without.
     * actionType 26.
     */
    @Override
    public void onSalePresaleSeleceted(ArrayList<PreSaleCodePayTool> presaleCodes) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "142")) {
            surgeon.surgeon$dispatch("142", new Object[]{this, presaleCodes});
            return;
        }
        CacPaymentRequestMo currentData = presenter.buildPaymentRequest();
        currentData.actionType = 26;
        if (CollectionUtils6.isEmpty(presaleCodes)) {
            currentData.salePreSaleCodes = null;
            currentData.useSalePreSaleCodeFlag = 0; // 不使用
        } else {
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
        presenter.loadPaymentSolution(currentData);
    }

    /**
     * Special price choice. Position 0 turns it off. Any other position turns it on and, when a
     * bank discount is in use, turns that off. actionType 25.
     */
    @Override
    public void onSpecialPriceSelected(int position, boolean hasBankReduce) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "186")) {
            surgeon.surgeon$dispatch("186", new Object[]{this, position, hasBankReduce});
            return;
        }
        CacPaymentRequestMo currentData = presenter.buildPaymentRequest();
        currentData.actionType = 25;
        if (position == 0) { //选择不使用
            currentData.useSpecialPriceActivityFlag = 0;
        } else { //选择使用
            currentData.useSpecialPriceActivityFlag = 1;
            if (hasBankReduce) {
                currentData.useBankActivityFlag = 0;
                currentData.bankActivityId = null;
            }
        }
        currentData.actionType = 25;
        presenter.loadPaymentSolution(currentData);
    }

    /**
     * A shade tap acts like the blank-area cancel and is always reported as consumed.
     */
    @Override
    public boolean onShadeLayerClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "203")) {
            return (Boolean) surgeon.surgeon$dispatch("203", new Object[]{this});
        }
        doClickBlank(false);
        return true;
    }

    /**
     * OrderTimerTextView timeout hook; it shares handling with event 9.
     */
    @Override
    public void onTimeout() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "110")) {
            surgeon.surgeon$dispatch("110", new Object[]{this});
            return;
        }
        onTimeOut();
    }

    /**
     * The presenter reloads the order; onRefreshRequested also lands here.
     */
    @Override
    public void onRefreshClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this});
            return;
        }
        if (presenter != null) {
            presenter.refreshOrder();
        }
    }

    /**
     * Ticket coupon row click. Tracks CouponBarClick with the same args as the expose event, then
     * opens the 925 reduce popup with the current request. Nothing opens while another popup is
     * up.
     */
    public void onReduceCouponItemClick(ReduceCouponItemVO mVo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "150")) {
            surgeon.surgeon$dispatch("150", new Object[]{this, mVo});
            return;
        }
        if (popupWindow == null) {
            if (presenter != null) {
                String profitId = mVo.itemTag != null ? BooleanUtil.emptyToNull(mVo.itemTag.profitId) : null;
                UtClickHelper.buildClickCat(StatsHub.DEFAULT_GROUP, "CouponBarClick", "marketingarea.dcoupon")
                        .putArgs("city", presenter.getCityCode(),
                                "vip_level", presenter.getMemberLevelText(),
                                "points", getHappyCoin(mVo) + "",
                                "vip_coupon_show", hasExchangeCoupon(mVo) ? String.valueOf(1) : String.valueOf(2),
                                "vipitem_id", profitId)
                        .track();

                popupWindow = new OrderingCouponReducePopupWindow925(getActivity(), this, mVo, this,
                        presenter.buildPaymentRequest(), presenter.getShowId(), presenter.getMemberVersion(), this);

                popupWindow.show();
            }
        }
    }

    /**
     * Goods coupon row click: tracks with the show id and opens the 955 goods coupon popup.
     */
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

    /**
     * Special price row click. TimedSpecialsClick is tracked on every call, but the picker opens
     * only when no popup is open.
     */
    public void onSpecialPriceItemClick(ReduceItemVO mVo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "152")) {
            surgeon.surgeon$dispatch("152", new Object[]{this, mVo});
            return;
        }
        UtClickHelper.buildClickCat(StatsHub.DEFAULT_GROUP, "TimedSpecialsClick", "marketingarea.dtimedspecials")
                .addParam("show_id", presenter.getShowId()).track();

        if (popupWindow == null) {
            if (presenter != null) {
                popupWindow = new OrderingSelectorPopupWindowSpecialPrice(getActivity(), this, mVo, this,
                        presenter.isBankActivityUsed());
                popupWindow.show();
            }
        }
    }


    /**
     * Card opened from the festival dialog. openFrom 1 reloads and posts HzOpenCardSuccess.
     * openFrom 2 opens the returned payUrl: directly when Alipay is installed, otherwise through a
     * web address that carries it as its scheme parameter.
     */
    @Override
    public void openCardSuccess(SpringOpenCardResult result) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "190")) {
            surgeon.surgeon$dispatch("190", new Object[]{this, result});
            return;
        }
        getBaseActivity().dismissProgressDialog();
        if (openFrom == 1) {
            doInitFreshRequest();
            //开卡成功
            HzOpenCardSuccess hzOpenCardSuccess = new HzOpenCardSuccess(false);
            EventBus.getDefault().post(hzOpenCardSuccess);
        } else if (openFrom == 2) {
            if (OptionalWrapper.of(result).isPresent()) {
                if (!TextUtils.isEmpty(result.payUrl)) {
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

    /**
     * Hides progress and toasts the failure message.
     */
    @Override
    public void openCardFail(int resultCode, String msg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "191")) {
            surgeon.surgeon$dispatch("191", new Object[]{this, resultCode, msg});
            return;
        }
        getBaseActivity().dismissProgressDialog();
        ToastHelper2.showToast(0, msg, false);
    }

    /**
     * Index result. A user card with cardStatus 1 triggers a reload; otherwise a non-empty
     * callbackMessage is toasted.
     */
    @Override
    public void openCardIndexSuccess(QuickOpenCardResult result, Integer selectCardType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "192")) {
            surgeon.surgeon$dispatch("192", new Object[]{this, result, selectCardType});
            return;
        }
        getBaseActivity().dismissProgressDialog();
        if (OptionalWrapper.of(result).isPresent()
                && OptionalWrapper.of(result.userSCard).isPresent()
                && OptionalWrapper.of(result.userSCard.cardStatus).isPresent()
                && result.userSCard.cardStatus == 1) {
            doInitFreshRequest();
        } else {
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


    /**
     * Renews a card using the card's own user phone. Without a card or phone, the phone tip is
     * shown and nothing is paid.
     */
    public void rechargeCardOrder(CardTypePrice vo, int actionType, int amount) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "133")) {
            surgeon.surgeon$dispatch("133", new Object[]{this, vo, actionType, amount});
            return;
        }
        if (presenter != null && UiUtils.isFragmentAttached(this)) {
            if ((presenter.getMCardItem() == null || presenter.getMCardItem().getMCard() == null) || TextUtils.isEmpty(presenter.getMCardItem().getMCard().userPhone)) {
                getBaseActivity().alert(null, getActivity().getString(R.string.open_card_phone_tip),
                        null, null, getActivity().getString(R.string.ordering_result_fail_dialog_btn_desc),
                        null);
                return;
            }

            presenter.payWithMCard(presenter.getMCardItem().getMCard().userPhone, vo, 1, actionType, amount);
        }
    }

    /**
     * Renew-with-ticket choice: unionBuyCardFlag 1, the chosen sub card type and actionType 2.
     * Once the content shows, the card popup closes and the one-time renew tip is scheduled.
     */
    public void rechargeUnionCardOrder(CardTypePrice vo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "128")) {
            surgeon.surgeon$dispatch("128", new Object[]{this, vo});
            return;
        }
        if (presenter != null && UiUtils.isFragmentAttached(this)) {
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
                    if (!UiUtils.isFragmentAttached(OrderingNewFragment.this)) {
                        return;
                    }
                    closeMCardPopupWindow();
                    OrderingNewFragment.this.checkIsShowTip(false);
                }
            }, null);
        }
    }

    /**
     * Charge card toggle inside a card popup. A silent request with actionType 14 is sent; the
     * open detail or renew popup is then refreshed, or dismissed when the card item is gone.
     */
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
                currentData.subCardType = mo.cardTypeCode;
                currentData.actionType = 14;
                presenter.requestPaymentSolutionSilently(currentData, new OrderingNewPresenter.OnAfterCacShowContent() {
                    @Override
                    public void onDoingsth() {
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
                onUTButtonClick("ChargeCardSwitchClickForMCard", "useFlag", String.valueOf(useFlag));
            }
        }
    }

    /**
     * Sub card choice. A silent request with actionType 15 is sent with the charge card on and
     * union buy off. Open card popups are refreshed but not dismissed when the card disappears.
     */
    public void refreshMCardSubcardState(CardTypePrice mo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "171")) {
            surgeon.surgeon$dispatch("171", new Object[]{this, mo});
            return;
        }
        if (UiUtils.isFragmentAttached(this)) {
            if (presenter != null) {
                CacPaymentRequestMo currentData = presenter.buildPaymentRequest();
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

    /**
     * Shows a local in-progress or unknown state on the card row after a card payment check.
     * Actions 2 and 3 set the opening and renewing states (5 and 6). Actions 0, 4 and 5 set -1
     * with a refresh button. Other actions, or a missing card item, reload with actionType 2
     * instead.
     */
    @Override
    public void refreshMcardItem(int action) {
        if (!ActivityUtils.isAlive(OrderingNewFragment.this)) {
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
        recyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Reloads with the given actionType from the current request while alive.
     */
    @Override
    public void refreshPaymentToolView(int action) {
        if (ActivityUtils.isAlive(OrderingNewFragment.this) && presenter != null) {
            CacPaymentRequestMo paymentRequest = presenter.buildPaymentRequest();
            paymentRequest.actionType = action;
            presenter.loadPaymentSolution(paymentRequest);
        }
    }

    /**
     * Plain tip alert using the tip's message and confirm text.
     */
    @Override
    public void showBogoTips(TipMessage tipMessage) {
        if (ActivityUtils.isAlive(OrderingNewFragment.this)) {
            getBaseActivity().alertTips(null, tipMessage.message, tipMessage.confirmText, null);
        }
    }

    /**
     * New-card detail popup. Needs no open popup and at least one card type, and passes the
     * request's current subCardType in.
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

    /**
     * Renew popup, with the same preconditions as the create popup.
     */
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
     * card confirm. With no tips at all, the refund/endorse dialog is shown instead.
     */
    @Override
    public void showDialogs(List<TipMessage> list) {
        // Each code lookup scans the whole list, and only the branch for the highest-priority
        // match runs.
        OptionalWrapper up = OptionalWrapper.of(list);
        if (up.filter(tips -> !CollectionUtils.isEmpty((List) tips)).isPresent()) {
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
     * Error state. The bottom bar and timer are hidden, the first failure is reported to the
     * monitor, and then a network-error state or the mapped exception state is shown. The network
     * state is NetErrorState or ExceptionState depending on TextViewHelper2.isNetErrorState.
     */
    @Override
    public void showError(boolean isShowDialog, int actionBtnCode, int errorCode, final String errorMessage) {
        if (ActivityUtils.isAlive(OrderingNewFragment.this) && orderStateLayout != null) {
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

    /**
     * false shows the full-page loading state; true keeps the content and shows a progress dialog.
     */
    @Override
    public void showLoadingView(boolean isShowDialog) {
        if (ActivityUtils.isAlive(OrderingNewFragment.this) && orderStateLayout != null) {
            if (orderingBottomView.getVisibility() == View.VISIBLE) {
                orderingBottomView.setVisibility(View.GONE);
            }
            if (!presenter.isIgnoreBack()) {
                if (orderingTimer73View.getVisibility() == View.VISIBLE) {
                    orderingTimer73View.setVisibility(View.GONE);
                }
            }
            if (isShowDialog == false) {
                orderStateLayout.showState("LoadingState");
            } else {
                showProgressDialog("");
            }
        }
    }

    /**
     * Confirm dialog for buying a card with the ticket. Confirming sends the actionType 22
     * request.
     */
    @Override
    public void showMcardRefundDialog(TipMessage message) {
        if (ActivityUtils.isAlive(OrderingNewFragment.this)) {
            new McardUnionBuyDialog(getContext(), message, this::requestMcardRefund).show();
        }
    }

    @Override
    public void showMockErrorDialog(String tip) {
        if (ActivityUtils.isAlive(OrderingNewFragment.this)) {
            new MockParmsErrorDialog(getActivity(), tip).show();
        }
    }

    @Override
    public void showProgressDialog(String msg) {
        if (ActivityUtils.isAlive(OrderingNewFragment.this)) {
            getBaseActivity().showProgressDialog(msg);
        }
    }

    /**
     * Refund/endorse agreement dialog. The protocol config key depends on whether the member
     * version counts as the new VIP. The dialog shows only when the user has not agreed today and
     * the url is configured, and its action navigates back or finishes.
     */
    @Override
    public void showRefundEndorseDialog() {
        String refundEndorseUrl = ConfigUtil.getConfigCenterString(presenter != null && VipConfigration.isNewVip(presenter.getMemberVersion()) ? "refund_endorse_protocol_v3" : "refund_endorse_protocol_v2");
        long lastAgreeTime = AppEntry.getAbGroups().getLong("RefundEndorseDialogAgreeTime", 0L);
        if (!DateUtils.isToday(lastAgreeTime) && !TextUtils.isEmpty(refundEndorseUrl)) {
            new RefundEndorseDialog(
                    getActivity(),
                    refundEndorseUrl,
                    this::navigateBackOrFinish).show();
        }
    }

    @Override
    public void showSaveMoneyDialog(final TipMessage message, final int from) {
        // The spm is saved before the alive check, so refreshSpringOpenCard uses it even when the
        // dialog is not shown.
        openCardSqm = getOpenCardFullSqm(message);
        if (ActivityUtils.isAlive(OrderingNewFragment.this)) {
            new FestivalOpenCardDialog(getContext(),
                    message,
                    from,
                    new FestivalOpenCardDialog.FestivalOpenCardInterface() {
                        @Override
                        public void doClose() {// 关闭弹窗
                            OrderingNewFragment.this.festivalDialogClickUt(3);
                        }

                        // Opening a new card shows progress and remembers openFrom 1 for
                        // openCardSuccess.
                        @Override
                        public void doNewOpen() { // 新开悟卡
                            OrderingNewFragment.this.festivalDialogClickUt(1);
                            OrderingNewFragment.this.openFrom = 1;
                            getBaseActivity().showProgressDialog("");

                            OrderingNewFragment.this.springOpenCardPresenter.openCard(null, null, OrderingNewFragment.this.getOpenCardFullSqm(message));
                        }

                        @Override
                        public void doGiveUp() {
                            OrderingNewFragment.this.festivalDialogClickUt(5);
                        }

                        @Override
                        public void doBuyOnce() {
                            OrderingNewFragment.this.festivalDialogClickUt(4);
                            if (OptionalWrapper.of(getActivity()).isPresent()) {
                                getActivity().finish();
                            }
                        }

                        // HZ opening remembers openFrom 2 and shows no progress dialog.
                        @Override
                        public void doHzOpen() {
                            OrderingNewFragment.this.festivalDialogClickUt(2);
                            OrderingNewFragment.this.openFrom = 2;
                            OrderingNewFragment.this.springOpenCardPresenter.openCard(null, null, OrderingNewFragment.this.getOpenCardFullSqm(message));
                        }

                    }).show();
            festivalDialogShowUt(from);
        }
    }

    /**
     * Marks the tip as shown, so the confirm flow skips it from then on.
     */
    @Override
    public void showSpecialCouponTipDialog() {
        if (ActivityUtils.isAlive(OrderingNewFragment.this)) {
            SpecialCouponTipDialog specialCouponTipDialog = new SpecialCouponTipDialog();
            specialCouponTipDialog.setOnClickListener(view -> onSpecialCouponTipClick(view));
            specialCouponTipDialog.show(getChildFragmentManager(), "specialCouponTipDialog");
            hasShownCouponTip = true;
        }
    }

    @Override
    public void toast(String msg) {
        if (ActivityUtils.isAlive(OrderingNewFragment.this)) {
            ToastHelper2.showToast(0, msg, false);
        }
    }

    /**
     * A failure while reading the string is logged, not thrown.
     */
    @Override
    public void toastResourceId(int msgId) {
        if (ActivityUtils.isAlive(OrderingNewFragment.this)) {
            try {
                Context mActivity = getActivity();
                String msg = mActivity.getString(msgId);
                ToastHelper2.showToast(0, msg, false);
            } catch (Exception e) {
                Logger4.d("toastResourceId", e);
            }
        }
    }

    /**
     * Applies a solution already computed by a card popup, without a new request.
     */
    public void updateCardItemData(PaymentSolutionCacVO cacVO, String voucherTypes) {
        presenter.applyPaymentSolution(cacVO, voucherTypes);
    }

    /**
     * Same for the member reduce popup, with no voucher types.
     */
    public void updateMemberReduceData(PaymentSolutionCacVO cacVO) {
        presenter.applyPaymentSolution(cacVO, null);
    }

    @Override
    public OrderingNewPresenter createPresenter() {
        return new OrderingNewPresenter();
    }

    /**
     * Alert with a cancelable flag, shown only while alive.
     */
    @Override
    public void alert(String title, String message, String positiveText, DialogInterface.OnClickListener posListener, String negativeText, DialogInterface.OnClickListener onAnswerListener, Boolean cancelable) {
        if (ActivityUtils.isAlive(OrderingNewFragment.this)) {
            getBaseActivity().alert(title, message, positiveText, posListener, negativeText, onAnswerListener, cancelable);
        }
    }

    @Override
    public void alert(String title, String message, String positiveText, DialogInterface.OnClickListener onAnswerListener) {
        if (ActivityUtils.isAlive(OrderingNewFragment.this)) {
            getBaseActivity().alert(title, message, positiveText, onAnswerListener);
        }
    }

    /**
     * Returns null when the bundle is null.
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

    /**
     * Snack coupon popup request. It acts only while this page's activity is on top and no snack
     * popup is showing. Logged-in users get the exchange popup with popup type 2. Other users are
     * sent to login, and the page refreshes after a successful login. Nothing opens when there is
     * no coupon data.
     */
    public void onEventMainThread(CouponPopupEvent couponPopupEvent) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "156")) {
            if (UiUtils.isActivityAlive(getActivity()) && UiUtils.isFragmentAttached(this)) {
                if (!(AppEntry.getDispatcher().getTopActivity() instanceof OrderingNewActivity))
                    return;
                if (this.foodPopwindow == null || !this.foodPopwindow.isShowing()) {
                    LoginManagerProxy loginManagerProxy = LoginManagerProxy.instance;
                    if (loginManagerProxy.isLogin()) {
                        SchedulePageNotifyBannerViewMo schedulePageNotifyBannerViewMo = findFoodCouponActivityVo();
                        CouponPopupItemVO couponPopupItemVO = buildFoodCouponPopupItemVO();
                        if (couponPopupItemVO == null || couponPopupItemVO.isNoData())
                            return;
                        int popupType = 2;
                        this.foodPopwindow = new ExchangeScheduleActivityPopupWindow((BaseActivity) getActivity(), this, ((OrderingNewPresenter) this.presenter).getShowId(), ((OrderingNewPresenter) this.presenter).getCinemaId(),
                                ((OrderingNewPresenter) this.presenter).getPfMemberScore(), ((OrderingNewPresenter) this.presenter).getMemberVersion(), schedulePageNotifyBannerViewMo == null ? null : schedulePageNotifyBannerViewMo.announceId, couponPopupItemVO, couponPopupEvent.flag, popupType);
                        this.foodPopwindow.show();
                    } else {
                        loginManagerProxy.doLogin(true, new LoginBindListener() {
                            private static transient ISurgeon $surgeonFlag;

                            @Override
                            public void onLoginSuccess() {
                                ISurgeon iSurgeon = $surgeonFlag;
                                if (!InstrumentAPI.support(iSurgeon, "1")) {
                                    if (UiUtils.isFragmentAttached(OrderingNewFragment.this))
                                        ((OrderingNewPresenter) OrderingNewFragment.this.presenter).refreshAfterLogin();
                                } else {
                                    iSurgeon.surgeon$dispatch("1", new Object[]{this});
                                }
                            }
                        });
                    }
                }
            }
        } else {
            iSurgeon.surgeon$dispatch("156", new Object[]{this, couponPopupEvent});
        }
    }

    /**
     * Exchange success closes the reduce coupon popup if it is showing and reloads with actionType
     * 1.
     */
    public void onEventMainThread(ExchangeSuccessEvent exchangeSuccessEvent) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "159")) {
            if (exchangeSuccessEvent != null) {
                if (this.popupWindow != null && this.popupWindow instanceof OrderingCouponReducePopupWindow925 && this.popupWindow.isShowing()) {
                    this.popupWindow.dismiss();
                }
                CacPaymentRequestMo cacPaymentRequestMo = ((OrderingNewPresenter) this.presenter).buildPaymentRequest();
                cacPaymentRequestMo.actionType = 1;
                ((OrderingNewPresenter) this.presenter).loadPaymentSolution(cacPaymentRequestMo);
            }
        } else {
            iSurgeon.surgeon$dispatch("159", new Object[]{this, exchangeSuccessEvent});
        }
    }

    /**
     * A lottery result of type 2 on this page reloads with actionType 33 and refreshes the snack
     * popup if it is showing.
     */
    public void onEventMainThread(LotteryResultEvent lotteryResultEvent) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "160")) {
            iSurgeon.surgeon$dispatch("160", new Object[]{this, lotteryResultEvent});
            return;
        }
        if (lotteryResultEvent != null && lotteryResultEvent.resultType == 2 && UiUtils.isFragmentAttached(this)) {
            if (!(AppEntry.getDispatcher().getTopActivity() instanceof OrderingNewActivity))
                return;
            CacPaymentRequestMo cacPaymentRequestMo = ((OrderingNewPresenter) this.presenter).buildPaymentRequest();
            cacPaymentRequestMo.actionType = 33;
            ((OrderingNewPresenter) this.presenter).requestPaymentSolution(cacPaymentRequestMo, new OrderingNewPresenter.OnAfterCacShowContent() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onDoingsth() {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(iSurgeon, "1")) {
                        if (OrderingNewFragment.this.foodPopwindow != null && OrderingNewFragment.this.foodPopwindow.isShowing()) {
                            CouponPopupItemVO couponPopupItemVO = OrderingNewFragment.this.buildFoodCouponPopupItemVO();
                            if (couponPopupItemVO != null)
                                OrderingNewFragment.this.foodPopwindow.refresh(couponPopupItemVO);
                        }
                        return;
                    }
                    iSurgeon.surgeon$dispatch("1", new Object[]{this});
                }
            }, null);
        }
    }

    /**
     * Applies a solution pushed by another screen; the bank activity id goes in as the second
     * argument.
     */
    public void onEventMainThread(RefreshFragmentEvent refreshFragmentEvent) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "161")) {
            if (refreshFragmentEvent != null)
                ((OrderingNewPresenter) this.presenter).applyPaymentSolution(refreshFragmentEvent.paymentSolutionCacVO, refreshFragmentEvent.bankActivityId);
        } else {
            iSurgeon.surgeon$dispatch("161", new Object[]{this, refreshFragmentEvent});
        }
    }

    /**
     * Open-card success. When refreshDialog is false the page reloads at once. Otherwise a
     * progress dialog shows, and when the order needs handling a single delayed reload runs after
     * 2 s.
     */
    public void onEventMainThread(HzOpenCardSuccess hzOpenCardSuccess) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "162")) {
            if (hzOpenCardSuccess != null && this.pageRefreshCallback != null && UiUtils.isFragmentAttached(this)) {
                if (!hzOpenCardSuccess.refreshDialog) {
                    this.pageRefreshCallback.pageRefresh();
                    return;
                }
                getBaseActivity().showProgressDialog("");
                if (hzOpenCardSuccess.orderNeedHandle) {
                    this.handler.removeCallbacks(this.checkOpenResultRunnable);
                    this.handler.postDelayed(this.checkOpenResultRunnable, 2000L);
                }
            }
        } else {
            iSurgeon.surgeon$dispatch("162", new Object[]{this, hzOpenCardSuccess});
        }
    }

    /**
     * 88VIP received from the order page dialog: the open popup closes and the page reloads. Other
     * event types, or no open popup, are ignored.
     */
    public void onEventMainThread(OneKeyReceive88VipEvent oneKeyReceive88VipEvent) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "163")) {
            if (oneKeyReceive88VipEvent != null && oneKeyReceive88VipEvent.getType() == OneKeyReceive88VipEvent.ReceiveBizType.ORDER_PAGE_DIALOG && this.popupWindow != null) {
                this.popupWindow.dismiss();
                onReceive88VIPCardClick();
            }
        } else {
            iSurgeon.surgeon$dispatch("163", new Object[]{this, oneKeyReceive88VipEvent});
        }
    }

    /**
     * Best-price refresh with actionType 17. The event flag is kept for the tracking properties.
     */
    public void onEventMainThread(OrderPageRefreshEvent orderPageRefreshEvent) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "177")) {
            if (orderPageRefreshEvent != null && this.presenter != null) {
                CacPaymentRequestMo cacPaymentRequestMo = ((OrderingNewPresenter) this.presenter).buildPaymentRequest();
                cacPaymentRequestMo.actionType = 17;
                ((OrderingNewPresenter) this.presenter).loadPaymentSolution(cacPaymentRequestMo);
                this.isClickChangeToBestPrice = orderPageRefreshEvent.getFlag();
                updateUTPageProperties(getProperties());
            }
        } else {
            iSurgeon.surgeon$dispatch("177", new Object[]{this, orderPageRefreshEvent});
        }
    }

    /**
     * Returns null unless a dispatcher handles the call.
     */
    @Override
    public MTitleBar getMTitleBar() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "88")) {
            return (MTitleBar) iSurgeon.surgeon$dispatch("88", new Object[]{this});
        }
        return null;
    }

    /**
     * Does nothing unless a dispatcher handles the call; rendering happens in calculateItem.
     */
    @Override
    public void initView(OrderingPaymentState orderingPaymentState) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            iSurgeon.surgeon$dispatch("9", new Object[]{this, orderingPaymentState});
        }
    }

    /**
     * An exchange failure leaves the page unchanged unless a dispatcher handles the call.
     */
    @Override
    public void onExchangeFailed() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "208")) {
            iSurgeon.surgeon$dispatch("208", new Object[]{this});
        }
    }
}
