/*
 * Runs a cinema's schedule page as a fragment: a cinema header, a film poster gallery, date tabs
 * over a pager of per-day list pages, a schedule/food switcher with a pinned copy, promotion and
 * exchange popups, a seat preview and a screenshot-share prompt. SchedulePresenter loads the data
 * and calls back through the IScheduleListView methods (showCinemaInfo, showDateList,
 * showScheduleAndFoodTab, showError and others), which fill and toggle the views. User actions go
 * back to the presenter through selectFilm, selectDateTab, onScheduleClick and refreshData. Many
 * listeners read the presenter's response view model, and flags such as mRefreshFromCoupon and
 * isExchangeSurpriseRedCoupon change how the next load result is shown. onCreate registers the
 * EventBus, login and local broadcast listeners and onDestroy removes them; onResume starts
 * screenshot detection and onPause stops it.
 */
package com.taobao.movie.android.app.ui.schedule.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.pictures.dolores.response.BizResponseType;
import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.pictures.ut.ExposureDog;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.home.simplified.FloatingPageName;
import com.taobao.movie.android.app.home.simplified.SimplifiedBusinessActivity;
import com.taobao.movie.android.app.model.schedule.ScheduleListResult;
import com.taobao.movie.android.app.order.biz.mtop.CreateMCardOrderRequest;
import com.taobao.movie.android.app.order.ui.activity.SalesOrderActivity;
import com.taobao.movie.android.app.order.ui.event.HzOpenCardSuccess;
import com.taobao.movie.android.app.order.ui.widget.OrderVipExchangeCouponDialog;
import com.taobao.movie.android.app.order.ui.widget.ScheduleActivitiesDetailPopupWindow;
import com.taobao.movie.android.app.order.ui.widget.ScheduleUnionCardsPopupWindow;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.ScheduleListRootActivity;
import com.taobao.movie.android.app.oscar.ui.cinema.listener.OnItemClickedListener;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.CinemaInfoHeader;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.FilmDetailInfoItem;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.RoundedGallery;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.ScheduleLoginTipItem;
import com.taobao.movie.android.app.oscar.ui.homepage.behavior.MyHeaderBehavior;
import com.taobao.movie.android.app.presenter.schedule.model.ExchangeHappyCoinMo;
import com.taobao.movie.android.app.redpacket.surpriseredpacket.view.SurpriseRedCouponView;
import com.taobao.movie.android.app.redpacket.surpriseredpacket.viewmodel.SurpriseRedPacketViewModel;
import com.taobao.movie.android.app.share.ShareKind;
import com.taobao.movie.android.app.share.TradeShareUtils;
import com.taobao.movie.android.app.spring.SpringRefreshManager;
import com.taobao.movie.android.app.ui.common.SpringBannerItem;
import com.taobao.movie.android.app.ui.schedule.adapter.SchedulePageAdapter;
import com.taobao.movie.android.app.ui.schedule.adapter.SchedulePosterAdapter;
import com.taobao.movie.android.app.ui.schedule.emptyview.ScheduleEmptyView;
import com.taobao.movie.android.app.ui.schedule.event.OneKeyReceive88VipEvent;
import com.taobao.movie.android.app.ui.schedule.listener.OnFilmChildOnClickListener;
import com.taobao.movie.android.app.ui.schedule.widget.ExchangeScheduleActivityPopupWindow;
import com.taobao.movie.android.app.ui.schedule.widget.LotteryDrawViewModel;
import com.taobao.movie.android.app.ui.schedule.widget.SafeViewPager;
import com.taobao.movie.android.app.ui.schedule.widget.ScheduleSalesContainer;
import com.taobao.movie.android.app.ui.schedule.widget.ScheduleVipPriceDialogFragment;
import com.taobao.movie.android.app.ui.schedule.widget.SeatThumbnailHelper;
import com.taobao.movie.android.app.vinterface.schedule.IScheduleListView;
import com.taobao.movie.android.arch.ViewModelExt;
import com.taobao.movie.android.common.coupon.ExchangeSuccessEvent;
import com.taobao.movie.android.common.scheduledialog.ScheduleCardDialog;
import com.taobao.movie.android.common.scheduledialog.ScheduleCardDialogEvent;
import com.taobao.movie.android.common.scheduledialog.ScheduleCouponDialog;
import com.taobao.movie.android.commonui.BubbleView;
import com.taobao.movie.android.commonui.component.Backable;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.component.lcee.LceeFragment;
import com.taobao.movie.android.commonui.recyclerview.OnItemEventListener;
import com.taobao.movie.android.commonui.utils.BackgroundManager;
import com.taobao.movie.android.commonui.widget.Appbar;
import com.taobao.movie.android.commonui.widget.ExpandableWarningTipsView;
import com.taobao.movie.android.commonui.widget.MaterialTabLayout;
import com.taobao.movie.android.commonui.widget.ShotShareSnackbar;
import com.taobao.movie.android.commonui.widget.SpecialScheduleMaterialTabLayout;
import com.taobao.movie.android.commonui.widget.WidgetHelper;
import com.taobao.movie.android.commonui.wrapper.IFragmentContainer;
import com.taobao.movie.android.commonutil.LocalEventBus;
import com.taobao.movie.android.integration.orange.VipConfigration;
import com.taobao.movie.android.integration.order.model.Sale69Mo;
import com.taobao.movie.android.integration.oscar.viewmodel.CouponPopupItemVO;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageCinemaViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageDailySchedulePageViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageDateTabViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageMemberCardMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageOneDayScheduleViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageScheduleViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageShowViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageTagViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.response.CardPopUpItem;
import com.taobao.movie.android.integration.oscar.viewmodel.response.CouponPopUpItem;
import com.taobao.movie.android.integration.oscar.viewmodel.response.SchedulePageResponseViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.response.ScheduleSaleItem;
import com.taobao.movie.android.integration.profile.model.LotteryDrawResultModel;
import com.taobao.movie.android.integration.profile.model.TagVO;
import com.taobao.movie.android.integration.seat.model.HallSeatMap;
import com.taobao.movie.android.integration.seat.model.SeatPageMo;
import com.taobao.movie.android.sdk.infrastructure.monitor.business.CorePageStateMonitor;
import com.taobao.movie.android.sdk.infrastructure.screenshot.ScreenShotDetector;
import com.taobao.movie.android.trade.R;
import unnamed.DateFormatUtil;
import com.taobao.movie.android.utils.WidgetUtil;

import de.greenrobot.event.EventBus;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import kotlin.Unit;

import unnamed.AppEntry;
import com.taobao.movie.android.utils.BehaviorUtils;
import unnamed.ChooserPermissionRequester;
import com.taobao.movie.android.app.common.widget.CineamCollectDialog;
import unnamed.CollectionUtils6;
import unnamed.ColorTheme;
import unnamed.CouponPopupEvent;
import com.taobao.movie.android.app.ui.schedule.event.SchedulePageRefreshEvent;
import unnamed.DensityUtil4;
import unnamed.DisplayHelper;
import unnamed.ImmersionStatusBar;
import unnamed.IntHolder;
import unnamed.LoginBindListener;
import unnamed.LoginManagerProxy;
import unnamed.LotteryResultEvent;
import unnamed.PageRouter2;
import unnamed.RegionInfoProxy;
import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener;
import unnamed.ResourceUtils;
import unnamed.ScheduleLoadedEvent;
import unnamed.SchedulePresenter;
import com.taobao.movie.android.app.ui.schedule.event.ScheduleVipPriceEvent;
import unnamed.SeatLocationHelper;
import unnamed.ShapeBuilder;
import unnamed.SimplifiedTitleBarHelper;
import unnamed.SqmKeeper;
import unnamed.StateInfo;
import unnamed.StringAppender3;
import unnamed.StringBuilderUtil2;
import unnamed.StringBuilderUtil3;
import unnamed.StringConcat;
import unnamed.StringConcatUtils;
import unnamed.StringUtils6;
import unnamed.TextFlagHolder;
import unnamed.TextViewHelper;
import unnamed.TextViewHelper2;
import unnamed.TipGuide;
import com.taobao.movie.android.app.ui.schedule.event.ScheduleScrollToStickyEvent;
import unnamed.ToastHelper2;
import unnamed.TrackEventBuilder;
import unnamed.TrackLogger;
import unnamed.UiUtils;
import unnamed.UtClickHelper;
import unnamed.UtTracker;
import unnamed.UtTracker2;
import com.taobao.movie.android.app.ui.schedule.event.VipPriceActivateEvent;

/**
 * Serves as the presenter's view and as a popup dismiss listener, a seat thumbnail callback, a
 * back-press handler, a screenshot-share callback and a screenshot listener. Most views are looked
 * up in initViewContent, so the presenter callbacks below expect that method to have run first.
 */
public class SchedulePageFragment extends LceeFragment<SchedulePresenter> implements PopupWindow.OnDismissListener, SeatThumbnailHelper.OnSeatPreviewListener, IScheduleListView, Backable, ShotShareSnackbar.Callback, IFragmentContainer, ScreenShotDetector.OnScreenShotListener {
    /**
     * Each class in this file, anonymous ones included, has its own flag of this kind. Methods
     * first ask InstrumentAPI.support whether their key string is handled; if so they pass their
     * arguments to surgeon$dispatch and return its result instead of running the body below.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * These equal the tags given to the schedule and food tabs in initViewContent; the listeners
     * compare against the literal strings rather than these constants.
     */
    private static final String FOOD = "food";
    private static final String SCHEDULE = "schedule";
    private Appbar appbar;
    private MyHeaderBehavior<NestedScrollView> behavior;
    protected CinemaInfoHeader cinemaInfoHeader;
    private String cinemaName;
    private ScreenShotDetector detector;
    public ScheduleEmptyView emptyContainer;
    private ExchangeScheduleActivityPopupWindow exchangeScheduleActivityPopupWindow;
    private ExchangeScheduleActivityPopupWindow exchangeScheduleFoodPopWindow;
    /**
     * The fake tab layout and its two tabs mirror the real schedule/food switcher; onHeaderScroll
     * shows them pinned under the appbar once the real switcher scrolls out of view.
     */
    private MaterialTabLayout.Tab fakeFoodTab;
    private MaterialTabLayout fakeScheduleAndFoodTab;
    private FrameLayout fakeScheduleAndFoodTabLayout;
    private MaterialTabLayout.Tab fakeScheduleTab;
    private TextView fastSeatButton;
    private SeatThumbnailHelper fastSeatHelper;
    private ImageView fastSeatImage;
    private View fastSeatView;
    public FilmDetailInfoItem filmDetail;
    public RoundedGallery filmGallery;
    protected SchedulePosterAdapter filmGalleryAdapter;
    public View filmInfoContainer;
    private View foodEmptyView;
    private MaterialTabLayout.Tab foodTab;
    protected ScheduleActivitiesDetailPopupWindow goodsPromotionsPopupWindow;
    private NestedScrollView header;
    /**
     * Read from the "jump_from_yueying" argument in onCreate and again in showCinemaName; when
     * true the title is replaced by fixed text.
     */
    private boolean isJumpFromYueYing = false;
    private LotteryDrawViewModel lotteryDrawViewModel;
    /**
     * Set by SchedulePageRefreshEvent and LotteryResultEvent before a reload. While set, showError
     * shows a state page instead of a toast; showCinemaInfo and showError clear it again.
     */
    private boolean mRefreshFromCoupon;
    public ScheduleLoginTipItem memberCardBannerInfo;
    protected View memcardItemSpace;
    private BubbleView minSalePriceBubble;
    private BubbleView minSalePriceBubbleFake;
    private TextView minSalePriceTxt;
    private TextView minSalePriceTxtFake;
    protected ScheduleActivitiesDetailPopupWindow promotionsPopupWindow;
    private MaterialTabLayout scheduleAndFoodTab;
    private RelativeLayout scheduleAndFoodTabLayout;
    private SafeViewPager scheduleDailyPager;
    private SchedulePageAdapter schedulePageAdapter;
    private View scheduleSpecialGuide;
    private MaterialTabLayout.Tab scheduleTab;
    private TextView seatWarningTv;
    /**
     * Records the real switcher's y position at the moment showScheduleAndFoodTab first makes it
     * visible.
     */
    private int showFakeTabHeight;
    /**
     * The show id of the poster picked in the gallery, or empty when the index is out of range; it
     * is passed to the exchange popups and the surprise red packet query.
     */
    private String showId;
    /**
     * True while sale items exist and the switcher is shown; onHeaderScroll only manages the
     * pinned copy while this is set.
     */
    private boolean showScheduleAndFoodTab;
    private SurpriseRedCouponView surpriseRedCouponView;
    private ViewStub surpriseRedCouponViewStub;
    private SurpriseRedPacketViewModel surpriseRedPacketViewModel;
    private SwipeRefreshLayout swipeLayout;
    private SpecialScheduleMaterialTabLayout tabLayout;
    protected ScheduleUnionCardsPopupWindow unionCardPopupWindow;
    protected ExpandableWarningTipsView warningTipsView;
    private View whiteMaskView;
    /**
     * Kept so showDateList can remove the previous tip listener before adding a new one; otherwise
     * each reload would stack another listener on the pager.
     */
    private ViewPager.OnPageChangeListener tipPageChangeListener;
    /**
     * Whether a price or coupon label sits over the food tab; it decides the switcher's top margin
     * and the "sale" tracking parameter.
     */
    private boolean hasMinPrice = false;
    /**
     * onDismiss checks this flag, and when it is set it clears it and reloads the page.
     */
    private boolean receive88VipSuccess = false;
    /**
     * Set when the rewards-exchanged broadcast arrives; the next showSurpriseRedCoupon call
     * consumes it and skips one red packet query. onDestroy resets it.
     */
    private boolean isExchangeSurpriseRedCoupon = false;
    /**
     * Ensures the load-failure monitor report in showError is sent at most once for this fragment
     * instance.
     */
    private boolean monitorFailHasReport = false;
    /**
     * Listens for the rewards-exchanged local broadcast registered in onCreate. It marks that an
     * exchange happened and, while the fragment is attached, reloads with the loading state shown.
     */
    private BroadcastReceiver exchangeReceiver = new BroadcastReceiver() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onReceive(Context context, Intent intent) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, context, intent});
                return;
            }
            if ("NEBULANOTIFY_rewardsHasExchanged".equals(intent.getAction())) {
                SchedulePageFragment.this.isExchangeSurpriseRedCoupon = true;
                if (UiUtils.isFragmentAttached(SchedulePageFragment.this)) {
                    SchedulePageFragment.this.onRefreshClick();
                }
            }
        }
    };
    /**
     * Click handler handed to the sales container through the page adapter. An item tap goes to
     * the sales order page at once for a logged-in user; otherwise it opens login first and
     * continues to the order only on login success.
     */
    protected ScheduleSalesContainer.ISalesClick iSalesClick = new ScheduleSalesContainer.ISalesClick() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onItemClick(final Sale69Mo sale69Mo) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, sale69Mo});
                return;
            }
            LoginManagerProxy loginManagerProxy = LoginManagerProxy.instance;
            if (loginManagerProxy.isLogin()) {
                SchedulePageFragment.this.gotoSalesOrder(sale69Mo);
            } else {
                loginManagerProxy.doLogin(true, new LoginBindListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onLoginSuccess() {
                        ISurgeon surgeon2 = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon2, "1")) {
                            surgeon2.surgeon$dispatch("1", new Object[]{this});
                            return;
                        }
                        SchedulePageFragment.this.gotoSalesOrder(sale69Mo);
                    }
                });
            }
        }

        @Override
        public void onMoreClick() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this});
                return;
            }
            // The "more" entry only records a tracking click with the cinema id; it does not
            // navigate anywhere.
            UtClickHelper.buildClickCat(UtTracker.tracker, "SaleGoodsMoreEntryClick", "goods.dmoregoods").param("cinemaId", SchedulePageFragment.this.presenter.getCinemaId()).send();
        }
    };
    /**
     * Both lambdas forward to private methods further down, so the page adapter and popups can be
     * given plain listener objects.
     */
    private OnItemEventListener unionCardListener = (i, obj, obj2) -> onBannerAction(i, obj, obj2);
    private OnItemEventListener activityListener = (i, obj, obj2) -> onPromotionEvent(i, obj, obj2);
    /**
     * Handles events from the goods promotion bar. Event 0 opens the tapped promotion's detail and
     * event 1 opens the goods promotion popup; other codes do nothing, but every event reports
     * itself handled.
     */
    private OnItemEventListener goodsActivityListener = new OnItemEventListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public boolean onEvent(int i, Object obj, Object obj2) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, i, obj, obj2});
            }
            if (i == 0) {
                SchedulePageFragment.this.gotoPromotionDetail(i, obj, obj2);
            } else if (i == 1) {
                ScheduleActivitiesDetailPopupWindow scheduleActivitiesDetailPopupWindow = SchedulePageFragment.this.goodsPromotionsPopupWindow;
                if (scheduleActivitiesDetailPopupWindow != null) {
                    // The count of promotions in the popup, sent as text. For example, three
                    // promotions send "3", and a null or empty list sends "0".
                    int count = CollectionUtils6.isEmpty(scheduleActivitiesDetailPopupWindow.promotionMos) ? 0 : SchedulePageFragment.this.goodsPromotionsPopupWindow.promotionMos.size();
                    SchedulePageFragment.this.onUTAction("ActivityGoodsBarClick", "count", StringConcat.concat(count, ""));
                    SchedulePageFragment.this.goodsPromotionsPopupWindow.show();
                }
            }
            return true;
        }
    };
    /**
     * Reacts to a new poster in the gallery. It stores the new show id, tells the presenter to
     * switch film, resets the switcher to the schedule tab and sends a tracking event with the
     * index and list size.
     */
    private AdapterView.OnItemSelectedListener filmGallerySelectListener = new AdapterView.OnItemSelectedListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, adapterView, view, i, j});
                return;
            }
            // Cleared first so an index outside showVos, or an empty list, leaves the id empty
            // instead of keeping the previous film's id.
            SchedulePageFragment.this.showId = "";
            SchedulePageFragment.this.filmGalleryAdapter.setSelectIndex(i);
            int size;
            if (!CollectionUtils6.isEmpty(SchedulePageFragment.this.presenter.getResponseViewMo().showVos)) {
                size = SchedulePageFragment.this.presenter.getResponseViewMo().showVos.size();
                if (i >= 0 && i < size) {
                    SchedulePageFragment.this.showId = SchedulePageFragment.this.presenter.getResponseViewMo().showVos.get(i).showId;
                }
            } else {
                size = 0;
            }
            // The presenter is told of the selection even when the index had no matching show.
            SchedulePageFragment.this.presenter.selectFilm(i);
            // A new film starts on the schedule side, so the real and pinned switchers are both
            // moved and restyled to that tab.
            SchedulePageFragment.this.fakeScheduleAndFoodTab.animateToTab(SchedulePageFragment.this.fakeScheduleTab);
            SchedulePageFragment.this.scheduleAndFoodTab.animateToTab(SchedulePageFragment.this.scheduleTab);
            SchedulePageFragment.this.setScheduleTabSelected();
            // Inside the floating business activity the event is logged under a different page
            // name than on the full-screen page.
            String str = SimplifiedTitleBarHelper.instance.isSimplifiedBusinessActivity(SchedulePageFragment.this.getActivity()) ? "Page_MVFloatScheduleList" : "Page_MVScheduleList";
            TrackEventBuilder.create(UtTracker.tracker, str, "changeFilm").A("filmlist.dfilm_" + i).y("showId", SchedulePageFragment.this.showId, "size", StringConcat.concat(size, ""), "index", StringConcat.concat(i, ""), "cinema_id", SchedulePageFragment.this.presenter.getCinemaId()).n();
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, adapterView});
            }
        }
    };
    /**
     * These lambdas route gallery taps, schedule item taps and film detail taps to the private
     * handlers below.
     */
    private AdapterView.OnItemClickListener filmGalleryClickListener = (adapterView, view, i, j) -> onFilmGalleryItemClick(adapterView, view, i, j);
    private OnFilmChildOnClickListener itemClickListener = (schedulePageScheduleViewMo, i) -> onScheduleClick(schedulePageScheduleViewMo, i);
    private View.OnClickListener filmDetailClickListener = view -> onShowDetailClick(view);
    /**
     * Handles a tap on the login tip. It redraws the tip with no text and type 0, then opens
     * login. On success, if still attached, it redraws the tip from the presenter's current
     * noLoginTip and layout type.
     */
    private OnItemClickedListener noLoginTipsListener = new OnItemClickedListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onItemClick(View view, String str, int i) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, view, str, i});
                return;
            }
            SchedulePageFragment.this.showLoginTips(null, 0);
            SchedulePageFragment.this.onUTAction("LoginTipClick");
            LoginManagerProxy.instance.doLogin(true, new LoginBindListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onLoginSuccess() {
                    ISurgeon surgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon2, "1")) {
                        surgeon2.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    if (UiUtils.isFragmentAttached(SchedulePageFragment.this)) {
                        SchedulePageFragment schedulePageFragment = SchedulePageFragment.this;
                        schedulePageFragment.showLoginTips(schedulePageFragment.presenter.getResponseViewMo().noLoginTip, SchedulePageFragment.this.presenter.getLayoutType());
                    }
                }
            });
        }
    };
    /**
     * Styles the date tabs and passes date changes to the presenter. Each tab's tag must be the
     * SchedulePageDateTabViewMo that showDateList stores on it.
     */
    private SpecialScheduleMaterialTabLayout.OnTabSelectedListener onDateTabSelectListener = new SpecialScheduleMaterialTabLayout.OnTabSelectedListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onTabSelected(SpecialScheduleMaterialTabLayout.Tab tab) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, tab});
                return;
            }
            SchedulePageDateTabViewMo schedulePageDateTabViewMo = (SchedulePageDateTabViewMo) tab.getTag();
            DateFormat dateFormat = DateFormatUtil.getDateFormat();
            // A tab without a custom view returns here, so the presenter is not told about the
            // date change in that case.
            if (tab.getCustomView() == null) {
                return;
            }
            ((TextView) tab.getCustomView().findViewById(R.id.date)).setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_black));
            ((TextView) tab.getCustomView().findViewById(R.id.date_sub)).setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_black));
            ((TextView) tab.getCustomView().findViewById(R.id.date)).setTypeface(Typeface.DEFAULT_BOLD);
            ((TextView) tab.getCustomView().findViewById(R.id.date_sub)).setTypeface(Typeface.DEFAULT_BOLD);
            // In layout type 2, picking a date marked disableEndorse shows the response's
            // disableEndorseTip, or a built-in text when that tip is empty. The date is still
            // selected afterwards.
            if (SchedulePageFragment.this.presenter.getLayoutType() == 2 && schedulePageDateTabViewMo.disableEndorse) {
                String str = SchedulePageFragment.this.presenter.getResponseViewMo().disableEndorseTip;
                ToastHelper2.showToast(0, TextUtils.isEmpty(str) ? "\u8be5\u65e5\u671f\u5c0f\u98df\u5df2\u8fc7\u671f\uff0c\u4e0d\u53ef\u6539\u7b7e" : str, false);
            }
            // The tab position is used as the date index, which relies on the tabs matching the
            // order of the list given to showDateList.
            SchedulePageFragment.this.presenter.selectDateTab(tab.getPosition());
            Date date = schedulePageDateTabViewMo.date;
            if (date != null) {
                SchedulePageFragment.this.onUTAction("DateClick", "tabTo", dateFormat.format(date));
            }
        }

        // Returns a deselected date tab to the assist colour and the normal typeface.
        @Override
        public void onTabUnselected(SpecialScheduleMaterialTabLayout.Tab tab) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, tab});
                return;
            }
            View customView = tab.getCustomView();
            if (customView == null) {
                return;
            }
            ((TextView) customView.findViewById(R.id.date)).setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_assist));
            ((TextView) customView.findViewById(R.id.date)).setTypeface(Typeface.DEFAULT);
            ((TextView) customView.findViewById(R.id.date_sub)).setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_assist));
            ((TextView) customView.findViewById(R.id.date_sub)).setTypeface(Typeface.DEFAULT);
        }

        @Override
        public void onTabReselected(SpecialScheduleMaterialTabLayout.Tab tab) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, tab});
            }
        }
    };
    /**
     * Handles taps on the schedule/food switcher. It scrolls the current day's list to the food
     * section or back to the schedule top, keeping the real and pinned switchers in step.
     */
    private MaterialTabLayout.OnTabSelectedListener scheduleAndFoodSelectListener = new MaterialTabLayout.OnTabSelectedListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onTabSelected(MaterialTabLayout.Tab tab) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, tab});
                return;
            }
            // The adapter only exists after showDateList, so taps that come earlier are ignored.
            if (SchedulePageFragment.this.schedulePageAdapter == null) {
                return;
            }
            SchedulePageListFragment schedulePageListFragment = (SchedulePageListFragment) SchedulePageFragment.this.schedulePageAdapter.getItem(SchedulePageFragment.this.scheduleDailyPager.getCurrentItem());
            int height = SchedulePageFragment.this.scheduleAndFoodTab.getHeight();
            int galleryBottom = SchedulePageFragment.this.filmGallery.getHeight() + height;
            int infoBottom = SchedulePageFragment.this.filmInfoContainer.getHeight() + galleryBottom;
            // Offset used to scroll back to the schedule. With a 40 px switcher, a 200 px gallery,
            // a 100 px info block, an 80 px appbar and 72 dp equal to 216 px: galleryBottom = 240,
            // infoBottom = 340 and scheduleOffset = 80 + 340 - 216 = 204.
            int scheduleOffset = SchedulePageFragment.this.appbar.getHeight() + infoBottom - DensityUtil4.dpToPx(72.0f);
            // The tag is turned into text with "" + tag, so a tab with no tag becomes "null" and
            // takes the schedule branch.
            if (TextUtils.equals("" + tab.getTag(), "food")) {
                SchedulePageFragment.this.fakeScheduleAndFoodTab.animateToTab(SchedulePageFragment.this.fakeFoodTab);
                SchedulePageFragment.this.scheduleAndFoodTab.animateToTab(SchedulePageFragment.this.foodTab);
                SchedulePageFragment.this.setFoodTabSelected();
                UtClickHelper.buildClickCat(UtTracker.tracker, "GoodsTabClick", "goods.dgoodstab").param("sale", SchedulePageFragment.this.hasMinPrice ? "1" : "0").param("cinema_id", SchedulePageFragment.this.presenter.getCinemaId()).send();
                // Scrolls the current day's list to the position where its food section starts,
                // using the switcher height as the sticky offset.
                SchedulePageFragment.this.behavior.smoothScrollToPosition(schedulePageListFragment.getRecyclerView(), schedulePageListFragment.getFoodScrollPosition(), 0, SchedulePageFragment.this.scheduleAndFoodTab.getHeight());
                schedulePageListFragment.setNeedHandleScroll(false);
            } else {
                SchedulePageFragment.this.fakeScheduleAndFoodTab.animateToTab(SchedulePageFragment.this.fakeScheduleTab);
                SchedulePageFragment.this.scheduleAndFoodTab.animateToTab(SchedulePageFragment.this.scheduleTab);
                SchedulePageFragment.this.setScheduleTabSelected();
                // Going back to the schedule scrolls to list position 0 with the offset computed
                // above.
                SchedulePageFragment.this.behavior.smoothScrollToPosition(schedulePageListFragment.getRecyclerView(), 0, scheduleOffset, SchedulePageFragment.this.scheduleAndFoodTab.getHeight());
                schedulePageListFragment.setNeedHandleScroll(false);
            }
        }

        @Override
        public void onTabReselected(MaterialTabLayout.Tab tab) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, tab});
            }
        }

        @Override
        public void onTabUnselected(MaterialTabLayout.Tab tab) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, tab});
            }
        }
    };
    protected View.OnClickListener markCinemaListener = view -> onRetryClick(view);
    /**
     * Lets each day's list page switch the date tab and show toasts through this fragment.
     */
    SchedulePageListFragment.MainPageOperator operator = new SchedulePageListFragment.MainPageOperator() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void switchTo(int pos) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, pos});
                return;
            }
            // An out-of-range position falls back to the first tab. For example, pos 5 with three
            // tabs selects tab 0, so at least one tab must exist.
            if (pos >= 0 && pos < SchedulePageFragment.this.tabLayout.getTabCount()) {
                SchedulePageFragment.this.tabLayout.getTabAt(pos).select();
            } else {
                SchedulePageFragment.this.tabLayout.getTabAt(0).select();
            }
        }

        @Override
        public void toast(String msg) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, msg});
                return;
            }
            SchedulePageFragment.this.showToast(msg);
        }
    };
    /**
     * Passed to SpringRefreshManager by the HzOpenCardSuccess handler; its refresh simply reloads
     * the presenter data.
     */
    private SpringBannerItem.PageRefreshCallback pageRefreshCallback = new SpringBannerItem.PageRefreshCallback() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public Activity getPage() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                return (Activity) surgeon.surgeon$dispatch("2", new Object[]{this});
            }
            return SchedulePageFragment.this.getActivity();
        }

        @Override
        public void pageRefresh() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            SchedulePageFragment.this.presenter.refreshData();
        }
    };
    /**
     * Registered with the login manager in onCreate. Both login and logout reload the page, and
     * the swipe spinner is shown only when refreshData reports that a load started.
     */
    protected LoginBindListener loginBroadCastReceiver = new LoginBindListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onLoginOut() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this});
                return;
            }
            if (SchedulePageFragment.this.presenter.refreshData()) {
                SchedulePageFragment.this.swipeLayout.setRefreshing(true);
            }
        }

        @Override
        public void onLoginSuccess() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            if (SchedulePageFragment.this.presenter.refreshData()) {
                SchedulePageFragment.this.swipeLayout.setRefreshing(true);
            }
        }
    };
    /**
     * Reloads after the member-card payment-success local broadcast, registered in onCreate.
     */
    protected BroadcastReceiver memberCardReceiver = new BroadcastReceiver() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onReceive(Context context, Intent intent) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, context, intent});
                return;
            }
            if ("NEBULANOTIFY_MCardPaySuccess".equals(intent.getAction())) {
                SchedulePageFragment.this.presenter.refreshData();
            }
        }
    };
    /**
     * Reloads after the city-pass local broadcast, but only while the fragment is added and has a
     * presenter.
     */
    protected BroadcastReceiver cityPassCardReceiver = new BroadcastReceiver() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onReceive(Context context, Intent intent) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, context, intent});
                return;
            }
            if (SchedulePageFragment.this.isAdded() && SchedulePageFragment.this.presenter != null && "NEBULANOTIFY_CityPassNotify".equals(intent.getAction())) {
                SchedulePageFragment.this.presenter.refreshData();
            }
        }
    };

    /**
     * Handles a one-time jump to the food section requested through the KEY_GOTO_FOOD boolean
     * argument. It returns true when the jump was scheduled, and showDateList then skips tip
     * setup.
     */
    private boolean checkScrollToFoodModule() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "30")) {
            return (Boolean) surgeon.surgeon$dispatch("30", new Object[]{this});
        }
        if (getArguments() == null || !getArguments().getBoolean("KEY_GOTO_FOOD")) {
            return false;
        }
        scrollToFoodModule();
        // Writing a String under the same key makes later getBoolean calls on the Bundle return
        // false, so the jump happens only once even if showDateList runs again.
        getArguments().putString("KEY_GOTO_FOOD", "0");
        return true;
    }

    /**
     * Maps a load failure code to toast text. Several known codes map to their own string
     * resources, code 65536 uses the server's message as given, and every other code, 40000 and
     * 40001 included, gets the generic system-failure text.
     */
    private String getMtopToastString(int i2, String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "83")) {
            return (String) surgeon.surgeon$dispatch("83", new Object[]{this, i2, str});
        }
        if (i2 != 40000 && i2 != 40001) {
            if (i2 != 40003) {
                if (i2 != 40004) {
                    if (i2 != 53000) {
                        if (i2 != 53001) {
                            if (i2 != 65536) {
                                return getString(R.string.error_system_failure);
                            }
                            return str;
                        }
                        return getString(R.string.schedule_error_53001);
                    }
                    return getString(R.string.schedule_error_53000);
                }
                return getString(R.string.schedule_error_40004);
            }
            return getString(R.string.schedule_error_40003);
        }
        return getString(R.string.error_system_failure);
    }

    /**
     * Opens a promotion banner's target. It sends the banner and card tracking, lets the session
     * open the URL if there is one, then logs the tap under onUtSchedule code 1 plus extra events
     * for types 12 and -9.
     */
    private void gotoPromotionDetail(int i2, Object obj, Object obj2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, i2, obj, obj2});
            return;
        }
        if (obj2 != null && obj2 instanceof SchedulePageNotifyBannerViewMo) {
            // obj must be an Integer here: a null is unboxed and another type fails the cast. The
            // method is reached only through the listeners above.
            int intValue = (Integer) obj;
            SchedulePageNotifyBannerViewMo schedulePageNotifyBannerViewMo = (SchedulePageNotifyBannerViewMo) obj2;
            onUTAction("ActivityFloatClik", "activityId", StringUtils6.concat(new StringBuilder(), schedulePageNotifyBannerViewMo.announceId, ""));
            // The card status and id are added only for type 0 banners, and only when the response
            // has a card item.
            if (schedulePageNotifyBannerViewMo.type == 0 && this.presenter.getResponseViewMo().mCardItemVO != null) {
                onUTAction("CinemaCardTipClick", "status", StringBuilderUtil3.append(new StringBuilder(), this.presenter.getResponseViewMo().mCardItemVO.userMCardStatus, ""), "mcardId", this.presenter.getResponseViewMo().mCardItemVO.mcardId);
            }
            if (!TextUtils.isEmpty(schedulePageNotifyBannerViewMo.url)) {
                AppEntry.getSession().handleUrl(getContext(), schedulePageNotifyBannerViewMo.url);
            }
            onUtSchedule(1, intValue, schedulePageNotifyBannerViewMo);
            if (schedulePageNotifyBannerViewMo.type == 12) {
                UtTracker2.trackControl("FilmfestivalLabelClick", "source_page", "Page_MVScheduleList");
            }
            if (schedulePageNotifyBannerViewMo.type == -9) {
                UtTracker2.trackControl("GoodsVipBannerClick");
            }
        }
    }

    /**
     * Sends a sales item to the order page. The tracking position is one less than the item's
     * index, so index 3 yields "goods.dgoods_2". The order string is the id followed by ":1".
     */
    private void gotoSalesOrder(Sale69Mo sale69Mo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, sale69Mo});
            return;
        }
        if (sale69Mo != null) {
            // sale69Mo.index must be non-null here, since intValue is called on it before the
            // later null check that only affects the "order" parameter.
            UtTracker.tracker.newClickCat().o("SaleGoodsItemBuyClick").u(true).A(StringBuilderUtil2.createBuilder("goods.dgoods_").append(sale69Mo.index.intValue() - 1).toString()).y("cinemaId", this.presenter.getCinemaId(), "order", sale69Mo.index == null ? null : "" + sale69Mo.index).n();
            // Passes one unit of this item to the order page.
            gotoSalesList(sale69Mo.id + ":1");
        }
    }

    /**
     * Fills a switcher with the schedule and food tabs only when it has none, so calling it again
     * does not duplicate tabs. It then attaches the shared selection listener and makes the
     * switcher visible.
     */
    private void initTab(MaterialTabLayout materialTabLayout, MaterialTabLayout.Tab tab, MaterialTabLayout.Tab tab2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "37")) {
            surgeon.surgeon$dispatch("37", new Object[]{this, materialTabLayout, tab, tab2});
            return;
        }
        if (materialTabLayout.getTabCount() <= 0) {
            materialTabLayout.addTab(setTabCustomView(tab, "\u9009\u573a\u6b21"));
            materialTabLayout.addTab(setTabCustomView(tab2, "\u4e70\u5c0f\u98df"));
        }
        materialTabLayout.addOnTabSelectedListener(this.scheduleAndFoodSelectListener);
        materialTabLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 0 is View.VISIBLE. The surprise red packet is held back while the special schedule guide is
     * visible.
     */
    private boolean isShowScheduleSpecialGuide() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "86")) {
            return (Boolean) surgeon.surgeon$dispatch("86", new Object[]{this});
        }
        View view = this.scheduleSpecialGuide;
        return view != null && view.getVisibility() == 0;
    }

    private void onAppbarNavBack(View view) {
        getActivity().onBackPressed();
    }

    private void onAppbarBackClick(View view) {
        getActivity().onBackPressed();
    }

    private void onCinemaInfoClick(View view) {
        View whiteMaskView = this.whiteMaskView;
        // Only the expanded header (fully transparent mask) forwards the appbar click
        if (whiteMaskView != null && whiteMaskView.getAlpha() == 0.0f) {
            CinemaInfoHeader cinemaInfoHeader = this.cinemaInfoHeader;
            if (cinemaInfoHeader != null) {
                cinemaInfoHeader.onCinemaInfoClick();
            }
        }
    }

    /**
     * Pull-to-refresh handler: it shows the spinner, then reloads. hideShowLoading stops the
     * spinner when the load ends.
     */
    private void onInitRefresh() {
        this.swipeLayout.setRefreshing(true);
        this.presenter.refreshData();
    }

    /**
     * Runs on each header offset change. Pull-to-refresh is allowed only while f2 is exactly 0.
     * The title and white mask fade in over the first 50 dp of scroll, and the pinned switcher is
     * toggled.
     */
    private void onHeaderScroll(NestedScrollView nestedScrollView, int i2, float f2, float f3) {
        this.swipeLayout.setEnabled(f2 == 0.0f);
        if (this.appbar == null) {
            return;
        }
        float f4 = 1.0f;
        int parentScrollY = this.behavior.getParentScrollY();
        // Fade fraction. If 50 dp is 150 px, a scroll of 75 gives 0.5; from 150 px on, the value
        // stays 1.
        if (Math.abs(parentScrollY) < DensityUtil4.dpToPx(50.0f)) {
            f4 = (parentScrollY + 0.0f) / DensityUtil4.dpToPx(50.0f);
        }
        if (this.showScheduleAndFoodTab) {
            // Show the pinned copy of the schedule/food tab once the real one scrolls under the appbar
            if (parentScrollY >= this.scheduleAndFoodTabLayout.getY() - this.appbar.getHeight()) {
                this.fakeScheduleAndFoodTabLayout.setVisibility(View.VISIBLE);
                this.fakeScheduleAndFoodTab.setVisibility(View.VISIBLE);
            } else {
                this.fakeScheduleAndFoodTab.setVisibility(View.GONE);
                this.fakeScheduleAndFoodTabLayout.setVisibility(View.GONE);
            }
        }
        // In the floating business activity the title alpha and status bar are left alone; only
        // the mask fades.
        if (!SimplifiedTitleBarHelper.instance.isSimplifiedBusinessActivity(getActivity())) {
            this.appbar.getAppbarTitle().setAlpha(f4);
            // The status bar is set dark as soon as any fade has begun, and light again at the
            // top.
            if (f4 > 0.0f) {
                ImmersionStatusBar.setFragmentStatusBarDark(this, true);
            } else {
                ImmersionStatusBar.setFragmentStatusBarDark(this, false);
            }
        }
        this.whiteMaskView.setAlpha(f4);
    }

    /**
     * Opens film detail for the current show, tracked as type 2; nothing happens before a result
     * with a current show exists.
     */
    private void onShowDetailClick(View view) {
        if (this.presenter.getListResult() != null && this.presenter.getListResult().currentShowMo != null) {
            onUTAction("ShowDetail", "show_id", this.presenter.getListResult().currentShowMo.showId, "type", String.valueOf(2));
            SchedulePresenter schedulePresenter = this.presenter;
            schedulePresenter.gotoFilmDetail(schedulePresenter.getListResult().currentShowMo.showId);
        }
    }

    /**
     * Used both by the appbar's mark menu (markCinemaListener) and as a retry; in both cases it
     * only reloads data.
     */
    private void onRetryClick(View view) {
        this.presenter.refreshData();
    }

    /**
     * Handles union card banner events. It returns false, so the event counts as unhandled, when
     * the fragment is detached or the banner is null. Event 0 needs login before opening the
     * detail; event 1 shows the union card popup if one was built.
     */
    private boolean onBannerAction(final int i2, final Object obj, final Object obj2) {
        if (isAdded() && obj2 != null) {
            if (i2 == 0) {
                LoginManagerProxy.instance.doLogin(true, new LoginBindListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onLoginSuccess() {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this});
                            return;
                        }
                        SchedulePageFragment.this.gotoPromotionDetail(i2, obj, obj2);
                        // obj2 must be a SchedulePageNotifyBannerViewMo. The city-pass click is
                        // tracked only when the banner has a code and its subItemType is
                        // "CityPass", in any letter case.
                        SchedulePageNotifyBannerViewMo schedulePageNotifyBannerViewMo = (SchedulePageNotifyBannerViewMo) obj2;
                        if (!TextUtils.isEmpty(schedulePageNotifyBannerViewMo.code) && SchedulePageFragment.this.presenter != null && "CityPass".equalsIgnoreCase(schedulePageNotifyBannerViewMo.subItemType)) {
                            SchedulePageFragment.this.onUTAction("CityPassBannerClick", "cityCode", SchedulePageFragment.this.presenter.getCityCodeOrEmpty(), "cardId", schedulePageNotifyBannerViewMo.announceId, "cinemaId", SchedulePageFragment.this.presenter.getCinemaId(), "code", schedulePageNotifyBannerViewMo.code);
                        }
                    }
                });
            } else if (i2 == 1) {
                ScheduleUnionCardsPopupWindow scheduleUnionCardsPopupWindow = this.unionCardPopupWindow;
                if (scheduleUnionCardsPopupWindow != null) {
                    scheduleUnionCardsPopupWindow.show();
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Same split as the goods listener, but for the cinema promotions popup built in
     * showAnnounceBannerInfo. Every event reports itself handled.
     */
    private boolean onPromotionEvent(int i2, Object obj, Object obj2) {
        if (i2 == 0) {
            gotoPromotionDetail(i2, obj, obj2);
        } else if (i2 == 1) {
            ScheduleActivitiesDetailPopupWindow promotionsPopupWindow = this.promotionsPopupWindow;
            if (promotionsPopupWindow != null) {
                onUTAction("ActivityBarClik", "count", StringConcat.concat(CollectionUtils6.isEmpty(promotionsPopupWindow.promotionMos) ? 0 : this.promotionsPopupWindow.promotionMos.size(), ""));
                this.promotionsPopupWindow.show();
            }
            if (obj2 != null && obj2 instanceof SchedulePageNotifyBannerViewMo && ((SchedulePageNotifyBannerViewMo) obj2).type == 12) {
                UtTracker2.trackControl("FilmfestivalLabelClick", "source_page", "Page_MVScheduleList");
            }
        }
        return true;
    }

    /**
     * A tap on a poster opens film detail only when that poster is already the current show.
     * Tapping another poster just scrolls it into place, and the selection listener then switches
     * the film.
     */
    private void onFilmGalleryItemClick(AdapterView<?> adapterView, View view, int i2, long j2) {
        ScheduleListResult scheduleResult = this.presenter.getListResult();
        String clickedShowId = "";
        String currentShowId;
        if (scheduleResult != null && this.presenter.getListResult().currentShowMo != null) {
            currentShowId = this.presenter.getListResult().currentShowMo.showId;
        } else {
            currentShowId = "";
        }
        if (!CollectionUtils6.isEmpty(this.presenter.getResponseViewMo().showVos)) {
            int size = this.presenter.getResponseViewMo().showVos.size();
            if (i2 >= 0 && i2 < size) {
                clickedShowId = this.presenter.getResponseViewMo().showVos.get(i2).showId;
            }
        }
        // Both ids must be non-empty and equal, so a missing current show or an out-of-range index
        // opens nothing.
        if (!TextUtils.isEmpty(clickedShowId) && !TextUtils.isEmpty(currentShowId) && TextUtils.equals(currentShowId, clickedShowId)) {
            UtTracker.tracker.newClickCat().o("ShowDetail").A("filmlist.dfilm_" + i2).u(true).y("show_id", clickedShowId, "type", String.valueOf(1)).n();
            this.presenter.gotoFilmDetail(currentShowId);
        }
    }

    /**
     * Tracks a schedule tap, then always passes it on to the presenter. Pages opened with
     * jump_from_yueying send a simpler event; note that getArguments must be non-null here.
     */
    private void onScheduleClick(SchedulePageScheduleViewMo schedulePageScheduleViewMo, int i2) {
        if (getArguments().getBoolean("jump_from_yueying", false)) {
            onUTButtonClick("DateScheduleClicked", "scheduleId", schedulePageScheduleViewMo.scheduleId);
        } else {
            SchedulePageTagViewMo schedulePageTagViewMo = schedulePageScheduleViewMo.scheduleTag;
            String special = "1";
            // bogoFlag is "1" when the schedule tag carries a buy-one-get-one text.
            String bogoFlag = schedulePageTagViewMo != null && !TextUtils.isEmpty(schedulePageTagViewMo.buyOneAndGetOneFreeTag) ? "1" : "0";
            SchedulePageTagViewMo schedulePageTagViewMo2 = schedulePageScheduleViewMo.scheduleTag;
            TagVO tagVO;
            if (schedulePageTagViewMo2 == null || (tagVO = schedulePageTagViewMo2.specialScheduleTag) == null || TextUtils.isEmpty(tagVO.tagUrl)) {
                special = "0";
            }
            SchedulePageTagViewMo schedulePageTagViewMo3 = schedulePageScheduleViewMo.scheduleTag;
            // The special flag prefers the buyer tag. A specialBuyerTag gives "2", else a special
            // tag with a URL gives "1", else "0". A tag with both gives "2".
            String specialFlag = schedulePageTagViewMo3 != null && schedulePageTagViewMo3.specialBuyerTag != null ? "2" : special;
            // The position in the tracking path is one less than i2, so item 1 is logged as
            // "schedulelist.dschedule_0".
            UtTracker clickCat = UtTracker.tracker.newClickCat().o("SelectSchedule").A(StringBuilderUtil2.createBuilder("schedulelist.dschedule_").append(i2 - 1).toString()).u(true).y("cityCode", RegionInfoProxy.INSTANCE.getCityCode(), "schedule_id", schedulePageScheduleViewMo.scheduleId, "cinemaId", this.presenter.getCinemaId(), "bogoFlag", bogoFlag, "special", specialFlag);
            if (this.presenter.getListResult() != null && this.presenter.getListResult().currentShowMo != null) {
                clickCat.w("show_id", this.presenter.getListResult().currentShowMo.showId);
            }
            clickCat.n();
        }
        this.presenter.onScheduleClick(schedulePageScheduleViewMo);
    }

    /**
     * Success callback for the lottery view model. It shows a fixed toast, reloads and posts
     * VipPriceActivateEvent. The Kotlin callback expects Unit, and null is returned in its place.
     */
    private Unit onLotterySuccess(LotteryDrawResultModel lotteryDrawResultModel) {
        ToastHelper2.showToast(0, "\u672c\u6708\u5927\u9ea6VIP\u4f1a\u5458\u4ef7\u7279\u6743\u5df2\u9886\u53d6\uff0c\u5feb\u53bb\u4f7f\u7528\u5427\uff5e", false);
        this.presenter.refreshData();
        EventBus.getDefault().post(new VipPriceActivateEvent());
        return null;
    }

    /**
     * Failure callback: it only shows the message from the lottery request.
     */
    private static Unit onLotteryFail(Integer num, String str) {
        ToastHelper2.showToast(0, str, false);
        return null;
    }

    /**
     * Set as the exchange popup's dismiss listener in the one-key 88VIP handler; it reloads if a
     * presenter exists.
     */
    private void onExchangePopupDismissed() {
        SchedulePresenter schedulePresenter = this.presenter;
        if (schedulePresenter != null) {
            schedulePresenter.refreshData();
        }
    }

    /**
     * Runs 400 ms after an exchange success. The activity must be a BaseActivity for the cast. The
     * progress dialog it opens is closed by hideShowLoading when the reload ends in
     * showContentView or showError.
     */
    private void refreshAfterExchange() {
        if (UiUtils.isActivityAlive(getActivity())) {
            ((BaseActivity) getActivity()).showProgressDialog("\u7968\u4ef7\u53d1\u751f\u53d8\u52a8\uff0c\u6b63\u5728\u4e3a\u4f60\u91cd\u65b0\u8ba1\u7b97...");
            this.presenter.refreshData();
        }
    }

    /**
     * Posted 300 ms after onResume; it makes the gallery lay itself out again, but only while the
     * fragment is still attached.
     */
    private void onResumeLayout() {
        if (this.filmGallery != null && UiUtils.isFragmentAttached(this)) {
            this.filmGallery.requestLayout();
        }
    }

    /**
     * Tapping the seat preview overlay closes it, the same as a back press in onBackPressed.
     */
    private void onFastSeatViewClick(View view) {
        this.fastSeatView.setVisibility(View.GONE);
    }

    /**
     * Run after the 200 ms delay from scrollToFoodModule. It scrolls only when the current day's
     * list reports a food position greater than 0, so a day with no food section stays where it
     * is.
     */
    private void scrollToFoodTab() {
        SchedulePageListFragment schedulePageListFragment = (SchedulePageListFragment) this.schedulePageAdapter.getItem(this.scheduleDailyPager.getCurrentItem());
        if (schedulePageListFragment.getFoodScrollPosition() > 0) {
            this.fakeScheduleAndFoodTab.animateToTab(this.fakeFoodTab);
            this.scheduleAndFoodTab.animateToTab(this.foodTab);
            UtClickHelper.buildClickCat(UtTracker.tracker, "GoodsTabClick", "goods.dgoodstab").param("sale", this.hasMinPrice ? "1" : "0").param("cinema_id", this.presenter.getCinemaId()).send();
            this.behavior.smoothScrollToPosition(schedulePageListFragment.getRecyclerView(), schedulePageListFragment.getFoodScrollPosition(), 0, this.scheduleAndFoodTab.getHeight());
            schedulePageListFragment.setNeedHandleScroll(false);
        }
    }

    /**
     * Receives the downloaded backdrop. A null bitmap falls back to setBackground(null), which
     * chooses the default drawable. Otherwise BackgroundManager processes the bitmap and the
     * result is crossfaded into the gallery background.
     */
    private void onBackgroundBitmapLoaded(String str, Bitmap bitmap) {
        if (!isAdded()) {
            return;
        }
        if (bitmap == null) {
            setBackground(null);
        } else {
            BackgroundManager.getInstance().processBitmap(str, bitmap, new BackgroundManager.CallBack() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onFail() {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "2")) {
                        surgeon.surgeon$dispatch("2", new Object[]{this});
                        return;
                    }
                    if (!SchedulePageFragment.this.isAdded()) {
                        return;
                    }
                    SchedulePageFragment.this.setBackground(null);
                }

                @Override
                public void onSuccess(Object obj) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, obj});
                        return;
                    }
                    if (!SchedulePageFragment.this.isAdded()) {
                        return;
                    }
                    Drawable background = SchedulePageFragment.this.filmGallery.getBackground();
                    // The crossfade starts from the last image shown, which is layer 1 of an
                    // earlier TransitionDrawable, or from transparent on the first load; it then
                    // fades to the new image over 300 ms.
                    Drawable[] drawables = {background instanceof TransitionDrawable ? ((TransitionDrawable) background).getDrawable(1) : new ColorDrawable(Color.TRANSPARENT), (Drawable) obj};
                    TransitionDrawable transitionDrawable = new TransitionDrawable(drawables);
                    SchedulePageFragment.this.filmGallery.setBackgroundDrawable(transitionDrawable);
                    transitionDrawable.startTransition(300);
                }
            });
        }
    }

    private void onNavBackClick(View view) {
        getActivity().onBackPressed();
    }

    /**
     * The callback from the red packet query: a true result shows the packet, anything else does
     * nothing.
     */
    private Unit onSurpriseCoupon(Boolean bool) {
        if (bool) {
            showSurpriseRedCouponReal();
        }
        return null;
    }

    /**
     * Turns a failure code into the state page to show. Codes 40003 and 40004 become an empty
     * state when TextViewHelper2.shouldShowEmptyState allows, else an exception state. 52002 gets
     * no button text, 65536 uses the server message, and everything else, including 40000 and
     * 40001, uses the generic failure text with the retry button.
     */
    private StateInfo processReturnCode(int i2, String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "84")) {
            return (StateInfo) surgeon.surgeon$dispatch("84", new Object[]{this, i2, str});
        } else if (i2 != 40000 && i2 != 40001) {
            if (i2 != 40003) {
                if (i2 != 40004) {
                    if (i2 != 52000) {
                        if (i2 != 52002) {
                            if (i2 != 53000) {
                                if (i2 != 65536) {
                                    StateInfo stateInfo = new StateInfo("ExceptionState");
                                    stateInfo.message = getString(R.string.error_system_failure);
                                    stateInfo.buttonText = getString(R.string.error_network_btn);
                                    return stateInfo;
                                }
                                StateInfo stateInfo2 = new StateInfo("ExceptionState");
                                stateInfo2.message = str;
                                stateInfo2.buttonText = getString(R.string.error_network_btn);
                                return stateInfo2;
                            }
                            StateInfo stateInfo3 = new StateInfo("ExceptionState");
                            stateInfo3.message = getString(R.string.schedule_error_53000);
                            stateInfo3.buttonText = getString(R.string.error_network_btn);
                            return stateInfo3;
                        }
                        StateInfo stateInfo4 = new StateInfo("ExceptionState");
                        stateInfo4.message = getString(R.string.schedule_error_52002);
                        stateInfo4.buttonText = "";
                        return stateInfo4;
                    }
                    StateInfo stateInfo5 = new StateInfo("ExceptionState");
                    stateInfo5.message = getString(R.string.schedule_error_52000);
                    stateInfo5.buttonText = getString(R.string.error_network_btn);
                    return stateInfo5;
                } else if (TextViewHelper2.shouldShowEmptyState()) {
                    StateInfo stateInfo6 = new StateInfo("EmptyState");
                    stateInfo6.message = getString(R.string.schedule_error_40004);
                    stateInfo6.buttonText = getString(R.string.error_network_btn);
                    return stateInfo6;
                } else {
                    StateInfo stateInfo7 = new StateInfo("ExceptionState");
                    stateInfo7.message = getString(R.string.schedule_error_40004);
                    stateInfo7.buttonText = getString(R.string.error_network_btn);
                    return stateInfo7;
                }
            } else if (TextViewHelper2.shouldShowEmptyState()) {
                StateInfo stateInfo8 = new StateInfo("EmptyState");
                stateInfo8.message = getString(R.string.schedule_error_40003);
                stateInfo8.buttonText = getString(R.string.error_network_btn);
                return stateInfo8;
            } else {
                StateInfo stateInfo9 = new StateInfo("ExceptionState");
                stateInfo9.message = getString(R.string.schedule_error_40003);
                stateInfo9.buttonText = getString(R.string.error_network_btn);
                return stateInfo9;
            }
        } else {
            StateInfo stateInfo10 = new StateInfo("ExceptionState");
            stateInfo10.message = getString(R.string.error_system_failure);
            stateInfo10.buttonText = getString(R.string.error_network_btn);
            return stateInfo10;
        }
    }

    /**
     * After a reload, feeds fresh coupon data into any open exchange popup. The activity popup
     * takes precedence and is matched to the announcement with the same announceId; the food popup
     * is refreshed only when no activity popup is open.
     */
    private void refreshExchangeCouponPopupWindow() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "65")) {
            surgeon.surgeon$dispatch("65", new Object[]{this});
        } else if (this.exchangeScheduleActivityPopupWindow != null) {
            if (this.presenter.getResponseViewMo() != null && !CollectionUtils6.isEmpty(this.presenter.getResponseViewMo().announceVos)) {
                Iterator<SchedulePageNotifyBannerViewMo> it = this.presenter.getResponseViewMo().announceVos.iterator();
                while (it.hasNext()) {
                    SchedulePageNotifyBannerViewMo next = it.next();
                    if (TextUtils.equals(next.announceId, this.exchangeScheduleActivityPopupWindow.getAnnounceId())) {
                        this.exchangeScheduleActivityPopupWindow.refresh(next.couponPopupItemVO);
                        return;
                    }
                }
            }
        } else if (this.exchangeScheduleFoodPopWindow != null) {
            refreshFoodPopupWindow(this.exchangeScheduleFoodPopWindow);
        }
    }

    /**
     * Refreshes the food exchange popup from the first sale activity of type 13; nothing changes
     * if none is found or the sale data is missing.
     */
    private void refreshFoodPopupWindow(ExchangeScheduleActivityPopupWindow exchangeScheduleActivityPopupWindow) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "66")) {
            surgeon.surgeon$dispatch("66", new Object[]{this, exchangeScheduleActivityPopupWindow});
        } else if (this.presenter.getResponseViewMo() != null && this.presenter.getResponseViewMo().saleItem != null && !CollectionUtils6.isEmpty(this.presenter.getResponseViewMo().saleItem.activityVos)) {
            Iterator<SchedulePageNotifyBannerViewMo> it = this.presenter.getResponseViewMo().saleItem.activityVos.iterator();
            while (true) {
                if (it.hasNext()) {
                    SchedulePageNotifyBannerViewMo next = it.next();
                    if (next.type == 13) {
                        exchangeScheduleActivityPopupWindow.refresh(next.couponPopupItemVO);
                        return;
                    }
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Delays the food scroll by 200 ms on the date tab view, so it runs after showDateList has
     * finished setting up the pager and its current page.
     */
    private void scrollToFoodModule() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "31")) {
            surgeon.surgeon$dispatch("31", new Object[]{this});
            return;
        }
        if (this.tabLayout == null) {
            return;
        }
        this.tabLayout.postDelayed(() -> scrollToFoodTab(), 200L);
    }

    /**
     * Gives both food tabs, real and pinned, the selected style and both schedule tabs the plain
     * style, so the two switchers always look the same.
     */
    private void setFoodTabSelected() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "42")) {
            surgeon.surgeon$dispatch("42", new Object[]{this});
            return;
        }
        setTabCustomViewSelected(this.foodTab);
        setTabCustomViewSelected(this.fakeFoodTab);
        setTabCustomViewUnSelected(this.scheduleTab);
        setTabCustomViewUnSelected(this.fakeScheduleTab);
    }

    /**
     * Adds a 10 dp top margin to both switchers when a price label is shown above the food tab (z
     * true), and sets the margin to 0 otherwise.
     */
    private void setScheduleAndFoodTabMargin(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "36")) {
            surgeon.surgeon$dispatch("36", new Object[]{this, z});
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.scheduleAndFoodTab.getLayoutParams();
        layoutParams.setMargins(0, z ? (int) DisplayHelper.instance.dpToPx(10.0f) : 0, 0, 0);
        this.scheduleAndFoodTab.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams fakeLayoutParams = (RelativeLayout.LayoutParams) this.fakeScheduleAndFoodTab.getLayoutParams();
        fakeLayoutParams.setMargins(0, z ? (int) DisplayHelper.instance.dpToPx(10.0f) : 0, 0, 0);
        this.fakeScheduleAndFoodTab.setLayoutParams(fakeLayoutParams);
    }

    private void setScheduleTabSelected() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "41")) {
            surgeon.surgeon$dispatch("41", new Object[]{this});
            return;
        }
        setTabCustomViewSelected(this.scheduleTab);
        setTabCustomViewSelected(this.fakeScheduleTab);
        setTabCustomViewUnSelected(this.foodTab);
        setTabCustomViewUnSelected(this.fakeFoodTab);
    }

    /**
     * Inflates the shared tab layout into the tab and sets its label; an empty label leaves the
     * text as inflated.
     */
    private MaterialTabLayout.Tab setTabCustomView(MaterialTabLayout.Tab tab, String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "38")) {
            return (MaterialTabLayout.Tab) surgeon.surgeon$dispatch("38", new Object[]{this, tab, str});
        }
        tab.setCustomView(R.layout.schedule_and_food_tab_custom_view);
        if (tab.getCustomView() != null && !TextUtils.isEmpty(str)) {
            ((TextView) tab.getCustomView().findViewById(R.id.txt)).setText(str);
        }
        return tab;
    }

    /**
     * The selected look is a white background with 13 dp corners on the tab's text view; the
     * unselected look below makes that background transparent again.
     */
    private void setTabCustomViewSelected(MaterialTabLayout.Tab tab) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "39")) {
            surgeon.surgeon$dispatch("39", new Object[]{this, tab});
            return;
        }
        if (tab.getCustomView() != null) {
            TextView textView = tab.getCustomView().findViewById(R.id.txt);
            ShapeBuilder.create().radius(DisplayHelper.instance.dpToPx(13.0f)).solidColor(ResourceUtils.parseColor("#ffffff")).applyTo(textView);
        }
    }

    private void setTabCustomViewUnSelected(MaterialTabLayout.Tab tab) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "40")) {
            surgeon.surgeon$dispatch("40", new Object[]{this, tab});
            return;
        }
        if (tab.getCustomView() != null) {
            ((TextView) tab.getCustomView().findViewById(R.id.txt)).setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Closes the host activity's progress dialog only while attached, so late callbacks after
     * detach do nothing.
     */
    @Override
    public void dismissProgressDialog() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "68")) {
            surgeon.surgeon$dispatch("68", new Object[]{this});
            return;
        }
        if (UiUtils.isFragmentAttached(this)) {
            getBaseActivity().dismissProgressDialog();
        }
    }

    /**
     * Returns the list page for the current pager position. The adapter is created in
     * showDateList, so this must not be called before that.
     */
    public Fragment getCurrentFragment() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            return (Fragment) surgeon.surgeon$dispatch("15", new Object[]{this});
        }
        return this.schedulePageAdapter.getItem(this.scheduleDailyPager.getCurrentItem());
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Integer) surgeon.surgeon$dispatch("6", new Object[]{this});
        }
        return R.layout.fragment_schedule_page;
    }

    /**
     * Page tracking properties built from the presenter's list parameters. Empty values are
     * skipped, isMovieDate is "1" only for jump_from_yueying entries, and the city fields are
     * added when a user region exists.
     */
    @Override
    public Properties getProperties() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "82")) {
            return (Properties) surgeon.surgeon$dispatch("82", new Object[]{this});
        }
        Properties properties = new Properties();
        if (this.presenter != null && this.presenter.getListParams() != null) {
            TrackLogger.putPropertyIfNotEmpty(properties, "show_id", this.presenter.getListParams().outMovieId);
            TrackLogger.putPropertyIfNotEmpty(properties, "cinema_id", this.presenter.getListParams().cinemaId);
            TrackLogger.putPropertyIfNotEmpty(properties, "endorseOrderId", this.presenter.getListParams().outOrderId);
            TrackLogger.putPropertyIfNotEmpty(properties, "isMovieDate", (getArguments() == null || !getArguments().getBoolean("jump_from_yueying", false)) ? "0" : "1");
            TrackLogger.putPropertyIfNotEmpty(properties, "activity_id", StringAppender3.appendPair(new StringBuilder(), this.presenter.getListParams().presaleActivityId, ""));
            RegionInfoProxy regionInfoProxy = RegionInfoProxy.INSTANCE;
            if (regionInfoProxy.getUserRegion() != null) {
                TrackLogger.putPropertyIfNotEmpty(properties, "cityCode", regionInfoProxy.getUserRegion().getCityCode());
                TrackLogger.putPropertyIfNotEmpty(properties, "cityName", regionInfoProxy.getUserRegion().getRegionName());
            }
        }
        return properties;
    }

    public String getShowId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "85")) {
            return (String) surgeon.surgeon$dispatch("85", new Object[]{this});
        }
        return this.showId;
    }

    /**
     * Code 0 gives the stop-selling tip, code 1 the favourite-failure text, and any other code an
     * empty string.
     */
    @Override
    public String getToastString(int i2, Object... objArr) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "54")) {
            return (String) surgeon.surgeon$dispatch("54", new Object[]{this, i2, objArr});
        } else if (i2 != 0) {
            return i2 != 1 ? "" : getString(R.string.add_favor_cinema_fail);
        } else {
            return getString(R.string.schedule_stop_selling_tip);
        }
    }

    @Override
    public void gotoCouponList(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "48")) {
            surgeon.surgeon$dispatch("48", new Object[]{this, str});
            return;
        }
        AppEntry.getSession().handleUrl(getActivity(), str);
    }

    /**
     * Film detail is not opened in layout types 2 and 3; otherwise the page router opens it with
     * the presenter's bundle.
     */
    @Override
    public void gotoFilmDetail(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "45")) {
            surgeon.surgeon$dispatch("45", new Object[]{this, bundle});
            return;
        }
        SchedulePresenter schedulePresenter = this.presenter;
        if (schedulePresenter != null && (schedulePresenter.getLayoutType() == 2 || this.presenter.getLayoutType() == 3)) {
            return;
        }
        PageRouter2.openPage(getContext(), "showdetail", bundle);
    }

    /**
     * The card purchase URL gets a different channel suffix depending on whether the top (z true)
     * or bottom entry was used.
     */
    @Override
    public void gotoMemcard(String str, boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "46")) {
            surgeon.surgeon$dispatch("46", new Object[]{this, str, z});
            return;
        }
        if (z) {
            AppEntry.getSession().handleUrl(getActivity(), CreateMCardOrderRequest.appendChannel(str, "Page_MVScheduleListTop"));
        } else {
            AppEntry.getSession().handleUrl(getActivity(), CreateMCardOrderRequest.appendChannel(str, "Page_MVScheduleListBottom"));
        }
    }

    /**
     * Starts the sales order page with the item string from gotoSalesOrder and the current cinema
     * id.
     */
    @Override
    public void gotoSalesList(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "47")) {
            surgeon.surgeon$dispatch("47", new Object[]{this, str});
            return;
        }
        Intent intent = new Intent(getActivity(), SalesOrderActivity.class);
        intent.putExtra("saleInfos", str);
        intent.putExtra("cinemaId", this.presenter.getCinemaId());
        getBaseActivity().startActivity(intent);
    }

    /**
     * Saves the cinema's coordinates for the seat page, then opens seat selection. A non-empty URL
     * takes precedence, the floating business activity navigates in place, and otherwise the page
     * router opens it.
     */
    @Override
    public void gotoSelectSeat(Bundle bundle, String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "44")) {
            surgeon.surgeon$dispatch("44", new Object[]{this, bundle, str});
            return;
        }
        CinemaInfoHeader cinemaInfoHeader = this.cinemaInfoHeader;
        if (cinemaInfoHeader != null) {
            SeatLocationHelper.saveSeatLocation(cinemaInfoHeader.getLongitude(), this.cinemaInfoHeader.getLatitude());
        }
        if (!TextUtils.isEmpty(str)) {
            AppEntry.getSession().handleUrl(getActivity(), str);
        } else if (getActivity() instanceof SimplifiedBusinessActivity) {
            ((SimplifiedBusinessActivity) getActivity()).navigateTo(FloatingPageName.PageChoiceSeat, bundle);
        } else {
            PageRouter2.openPage(getContext(), "seatpick", bundle);
        }
    }

    /**
     * Stops the pull-to-refresh spinner and closes any progress dialog; called when a load
     * succeeds or fails.
     */
    protected void hideShowLoading() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "51")) {
            surgeon.surgeon$dispatch("51", new Object[]{this});
            return;
        }
        this.swipeLayout.setRefreshing(false);
        dismissProgressDialog();
    }

    /**
     * Sets up the appbar for the host. In the floating business activity the mask covers only the
     * action bar height and the helper wires the nav button. Otherwise the appbar draws behind the
     * status bar, so the mask covers the status bar plus the action bar.
     */
    public void initAppbar() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this});
            return;
        }
        if (this.appbar == null) {
            return;
        }
        if (UiUtils.isFragmentAttached(this)) {
            ViewGroup.LayoutParams layoutParams = this.whiteMaskView.getLayoutParams();
            SimplifiedTitleBarHelper titleBarHelper = SimplifiedTitleBarHelper.instance;
            if (titleBarHelper.isSimplifiedBusinessActivity(getActivity())) {
                this.appbar.setFitsSystemWindows(false);
                layoutParams.height = DisplayHelper.instance.actionBarHeight(getContext());
                this.whiteMaskView.setLayoutParams(layoutParams);
                titleBarHelper.setupAppbar(getActivity(), this.appbar, view -> onAppbarNavBack(view), null);
            } else {
                this.appbar.setLeftIconImmersiveStyle();
                this.appbar.setRightIconImmersiveStyle();
                this.appbar.setNavigationColor(ResourceUtils.getColor(R.color.white));
                this.appbar.getAppbarMenu1().setTextColor(ResourceUtils.getColor(R.color.white));
                this.appbar.setFitsSystemWindows(true);
                DisplayHelper displayHelper = DisplayHelper.instance;
                int actionBarHeight = displayHelper.actionBarHeight(getContext());
                layoutParams.height = displayHelper.statusBarHeight() + actionBarHeight;
                this.whiteMaskView.setLayoutParams(layoutParams);
            }
            // Both back paths call the activity's onBackPressed. A tap on the appbar body reaches
            // the cinema header only while the mask is fully transparent.
            this.appbar.setNavigationOnClickListener(view -> onAppbarBackClick(view));
            this.appbar.setOnClickListener(view -> onCinemaInfoClick(view));
        }
    }

    /**
     * Binds every view this fragment uses and wires listeners, the appbar and the header
     * behaviour, then shows the loading state. The presenter callbacks depend on these fields, so
     * the binding must finish before any data arrives.
     */
    @Override
    public void initViewContent(View view, Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, view, bundle});
            return;
        }
        this.appbar = findViewById(R.id.appbar);
        this.scheduleDailyPager = findViewById(R.id.pager_schedule);
        // The number of off-screen day pages kept alive comes from remote config, with 1 as the
        // default.
        this.scheduleDailyPager.setOffscreenPageLimit(AppEntry.getConfigHolder().getInt("schedule_page_offset_limit", 1));
        this.header = findViewById(R.id.layout_header);
        this.tabLayout = findViewById(R.id.tab_layout);
        this.whiteMaskView = findViewById(R.id.white_mask_view);
        this.warningTipsView = findViewById(R.id.presale_activity_tag);
        this.cinemaInfoHeader = (CinemaInfoHeader) findViewById(R.id.schedule_cinema_info_container);
        this.cinemaInfoHeader.addActivity(getActivity());
        this.emptyContainer = findViewById(R.id.empty_container);
        this.memcardItemSpace = findViewById(R.id.schedule_memcard_space);
        this.filmGallery = findViewById(R.id.gallery);
        this.filmGallery.setCallbackDuringFling(false);
        this.filmGalleryAdapter = new SchedulePosterAdapter(getActivity());
        this.filmGallery.setAdapter(this.filmGalleryAdapter);
        this.filmGallery.setOnItemSelectedListener(this.filmGallerySelectListener);
        this.filmGallery.setOnItemClickListener(this.filmGalleryClickListener);
        this.filmDetail = findViewById(R.id.film_detail_item);
        this.filmDetail.setOnClickListener(this.filmDetailClickListener);
        this.memberCardBannerInfo = this.layoutView.findViewById(R.id.schedule_member_banner_info);
        this.filmInfoContainer = findViewById(R.id.layout_sticky);
        this.swipeLayout = findViewById(R.id.layout_refresh);
        this.fastSeatView = this.layoutView.findViewById(R.id.fast_seat_view);
        this.fastSeatImage = this.layoutView.findViewById(R.id.fast_seat);
        this.seatWarningTv = this.layoutView.findViewById(R.id.seat_warn_tv);
        this.fastSeatButton = this.layoutView.findViewById(R.id.fast_button);
        this.scheduleAndFoodTab = findViewById(R.id.schedule_and_food_tab);
        // The real and pinned switchers share the same rounded 17 dp light background.
        ShapeBuilder.create().radius(DisplayHelper.instance.dpToPx(17.0f)).solidColor(ResourceUtils.parseColor("#f5f6f8")).applyTo(this.scheduleAndFoodTab);
        this.fakeScheduleAndFoodTab = findViewById(R.id.fake_schedule_and_food_tab);
        ShapeBuilder.create().radius(DisplayHelper.instance.dpToPx(17.0f)).solidColor(ResourceUtils.parseColor("#f5f6f8")).applyTo(this.fakeScheduleAndFoodTab);
        this.fakeScheduleAndFoodTabLayout = findViewById(R.id.fake_schedule_and_food_tab_layout);
        // The four tabs are created here but added to their switchers only in initTab, once sale
        // items arrive.
        this.scheduleTab = this.scheduleAndFoodTab.newTab().setTag("schedule");
        this.foodTab = this.scheduleAndFoodTab.newTab().setTag("food");
        this.fakeScheduleTab = this.fakeScheduleAndFoodTab.newTab().setTag("schedule");
        this.fakeFoodTab = this.fakeScheduleAndFoodTab.newTab().setTag("food");
        this.minSalePriceBubble = findViewById(R.id.tv_min_price_bv);
        this.minSalePriceBubbleFake = findViewById(R.id.tv_min_price_fake_bv);
        this.minSalePriceTxt = findViewById(R.id.tv_min_price);
        this.minSalePriceTxtFake = findViewById(R.id.tv_min_price_fake);
        this.scheduleAndFoodTabLayout = findViewById(R.id.fl_schedule_and_food_tab);
        this.foodEmptyView = findViewById(R.id.food_empty_view);
        // initAppbar needs whiteMaskView and appbar, so it runs after they are found.
        initAppbar();
        this.tabLayout.addOnTabSelectedListener(this.onDateTabSelectListener);
        this.tabLayout.setSelectedTabIndicatorColor(ColorTheme.getPrimaryColor());
        this.minSalePriceBubble.setBubbleColor(ColorTheme.isDarkMode() ? ResourceUtils.getColor(R.color.dm_cb_primary_light) : ResourceUtils.parseColor("ffb4c0"));
        this.minSalePriceBubbleFake.setBubbleColor(ColorTheme.isDarkMode() ? ResourceUtils.getColor(R.color.dm_cb_primary_light) : ResourceUtils.parseColor("ffb4c0"));
        this.minSalePriceTxt.setTextColor(ColorTheme.getPrimaryColor());
        this.minSalePriceTxtFake.setTextColor(ColorTheme.getPrimaryColor());
        this.swipeLayout.setOnRefreshListener(() -> onInitRefresh());
        // The header's behaviour may be absent, in which case scroll-driven fading and the pinned
        // switcher never update.
        this.behavior = (MyHeaderBehavior) BehaviorUtils.getBehavior(this.header);
        MyHeaderBehavior<NestedScrollView> myHeaderBehavior = this.behavior;
        if (myHeaderBehavior != null) {
            myHeaderBehavior.addOffsetListener((nestedScrollView, i, f, f2) -> onHeaderScroll(nestedScrollView, i, f, f2));
            // The bottom offset is read from the layout params height rather than the measured
            // height, because the view has not been laid out yet at this point.
            this.behavior.setBottomOffset(this.scheduleAndFoodTab.getLayoutParams().height);
        }
        showViewByDiffMode(this.presenter.getLayoutType());
        getStateHelper().showState("LoadingState");
        // The pinned switcher sits just under the appbar: below the action bar in the floating
        // activity, and below the status bar plus action bar elsewhere.
        if (SimplifiedTitleBarHelper.instance.isSimplifiedBusinessActivity(getActivity())) {
            ((ViewGroup.MarginLayoutParams) this.fakeScheduleAndFoodTabLayout.getLayoutParams()).setMargins(0, DisplayHelper.instance.actionBarHeight(getContext()), 0, 0);
        } else {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.fakeScheduleAndFoodTabLayout.getLayoutParams();
            int actionBarHeight = DisplayHelper.instance.actionBarHeight(getContext());
            layoutParams.setMargins(0, DisplayHelper.instance.statusBarHeight() + actionBarHeight, 0, 0);
        }
        UtTracker.tracker.newExposureDog(this.appbar).j("Back_Button").A("toparea", "dback").k();
    }

    /**
     * Returns false as soon as any show in showScheduleMap has a day with at least one schedule.
     * It returns true when the result has no cinema, no shows, an empty map, or only empty days.
     * getListResult must be non-null.
     */
    public boolean isEmptySchedule() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "81")) {
            return (Boolean) surgeon.surgeon$dispatch("81", new Object[]{this});
        }
        boolean empty = true;
        if (this.presenter.getListResult().responseViewMo != null && this.presenter.getListResult().responseViewMo.cinemaVo != null && !CollectionUtils6.isEmpty(this.presenter.getListResult().responseViewMo.showVos) && !CollectionUtils6.isEmptyMap(this.presenter.getListResult().responseViewMo.showScheduleMap)) {
            for (SchedulePageShowViewMo schedulePageShowViewMo : this.presenter.getListResult().responseViewMo.showVos) {
                List<SchedulePageOneDayScheduleViewMo> list = this.presenter.getListResult().responseViewMo.showScheduleMap.get(schedulePageShowViewMo.showId);
                if (!CollectionUtils6.isEmpty(list)) {
                    for (SchedulePageOneDayScheduleViewMo schedulePageOneDayScheduleViewMo : list) {
                        if (!CollectionUtils6.isEmpty(schedulePageOneDayScheduleViewMo.scheduleVos)) {
                            empty = false;
                            break;
                        }
                    }
                }
            }
        }
        return empty;
    }

    /**
     * Posts two events. The first is a string made of the broadcast prefix plus this page's name,
     * which lets onEventMainThread(String) ignore this page's own post. The second is a
     * TextFlagHolder carrying the text and flag.
     */
    @Override
    public void notifyCinemaStatusChanged(String str, boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "53")) {
            surgeon.surgeon$dispatch("53", new Object[]{this, str, z});
            return;
        }
        EventBus.getDefault().post(StringBuilderUtil2.createBuilder("BROADCAST_CINEMA_STATUS_CHANGED").append(getUTPageName()).toString());
        TextFlagHolder textFlagHolder = new TextFlagHolder();
        textFlagHolder.text = str;
        textFlagHolder.flag = z;
        EventBus.getDefault().post(textFlagHolder);
    }

    /**
     * Back closes the seat preview first: it is consumed only while the preview is visible,
     * otherwise returning false lets the activity handle it.
     */
    @Override
    public boolean onBackPressed() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (Boolean) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        View view = this.fastSeatView;
        if (view == null || view.getVisibility() != 0) {
            return false;
        }
        this.fastSeatView.setVisibility(View.GONE);
        return true;
    }

    /**
     * Reads the entry flag, creates the seat thumbnail helper and registers the EventBus, login
     * and local broadcast listeners; onDestroy undoes each one. The two view models are obtained
     * here, so they exist before any view callback uses them.
     */
    @Override
    public void onCreate(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        if (getArguments() != null) {
            this.isJumpFromYueYing = getArguments().getBoolean("jump_from_yueying", false);
        }
        this.fastSeatHelper = new SeatThumbnailHelper(getBaseActivity(), this);
        EventBus.getDefault().register(this);
        TrackLogger.trackScheduleParams(getArguments() == null ? "" : getArguments().toString());
        LoginManagerProxy.instance.registerLoginListener(this.loginBroadCastReceiver);
        IntentFilter intentFilter = new IntentFilter("NEBULANOTIFY_MCardPaySuccess");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.memberCardReceiver, intentFilter);
        IntentFilter intentFilter2 = new IntentFilter("NEBULANOTIFY_CityPassNotify");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.cityPassCardReceiver, intentFilter2);
        if (getContext() != null) {
            IntentFilter intentFilter3 = new IntentFilter("NEBULANOTIFY_rewardsHasExchanged");
            // The exchange receiver is unregistered before it is registered, so it is never
            // attached twice to the same manager.
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(this.exchangeReceiver);
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(this.exchangeReceiver, intentFilter3);
        }
        if (SimplifiedTitleBarHelper.instance.isSimplifiedBusinessActivity(getActivity())) {
            setUTPageEnable(true);
            setUTPageName("Page_MVFloatScheduleList");
        }
        this.lotteryDrawViewModel = ViewModelExt.obtainViewModel(this, LotteryDrawViewModel.class);
        this.surpriseRedPacketViewModel = ViewModelExt.obtainViewModel(this, SurpriseRedPacketViewModel.class);
    }

    /**
     * Releases what onCreate set up, hides any red packet and resets TipGuide's shared tip state
     * so the next schedule page starts fresh.
     */
    @Override
    public void onDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        super.onDestroy();
        SeatThumbnailHelper seatThumbnailHelper = this.fastSeatHelper;
        if (seatThumbnailHelper != null) {
            seatThumbnailHelper.release();
        }
        EventBus.getDefault().unregister(this);
        LoginManagerProxy.instance.unRegisterLoginListener(this.loginBroadCastReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.memberCardReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.cityPassCardReceiver);
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(this.exchangeReceiver);
        }
        this.isExchangeSurpriseRedCoupon = false;
        SurpriseRedCouponView surpriseRedCouponView = this.surpriseRedCouponView;
        if (surpriseRedCouponView != null) {
            surpriseRedCouponView.dismiss();
        }
        TipGuide.INSTANCE.resetTipState();
    }

    /**
     * Called when an attached popup closes. It reloads once if the 88VIP flag is set, then drops
     * both exchange popup references so refreshExchangeCouponPopupWindow no longer targets them.
     */
    @Override
    public void onDismiss() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "78")) {
            surgeon.surgeon$dispatch("78", new Object[]{this});
            return;
        }
        if (this.receive88VipSuccess) {
            this.receive88VipSuccess = false;
            SchedulePresenter schedulePresenter = this.presenter;
            if (schedulePresenter != null) {
                schedulePresenter.refreshData();
            }
        }
        this.exchangeScheduleActivityPopupWindow = null;
        this.exchangeScheduleFoodPopWindow = null;
    }

    /**
     * After a card is opened, the page reloads either through SpringRefreshManager when the event
     * asks for a dialog refresh, or directly.
     */
    public void onEventMainThread(HzOpenCardSuccess hzOpenCardSuccess) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, hzOpenCardSuccess});
            return;
        }
        if (hzOpenCardSuccess != null && this.pageRefreshCallback != null && UiUtils.isFragmentAttached(this)) {
            if (hzOpenCardSuccess.refreshDialog) {
                SpringRefreshManager.getInstance().startPageRefresh(this.pageRefreshCallback);
            } else {
                this.pageRefreshCallback.pageRefresh();
            }
        }
    }

    @Override
    public void onPause() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // The detector is stopped and dropped so onResume creates a new one.
        super.onPause();
        if (this.detector != null) {
            this.detector.stop();
            this.detector = null;
        }
    }

    /**
     * The state page's retry switches back to the loading state before reloading.
     */
    @Override
    public void onRefreshClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        getStateHelper().showState("LoadingState");
        this.presenter.refreshData();
    }

    /**
     * Screenshot detection is started only when ChooserPermissionRequester grants permission. The
     * gallery relayout is posted 300 ms later.
     */
    @Override
    public void onResume() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        super.onResume();
        if (getContext() != null && ChooserPermissionRequester.checkPermission(getContext())) {
            this.detector = ScreenShotDetector.create(getContext());
            this.detector.setListener(this);
            this.detector.start();
        }
        RoundedGallery roundedGallery = this.filmGallery;
        if (roundedGallery != null) {
            roundedGallery.postDelayed(() -> onResumeLayout(), 300L);
        }
    }

    /**
     * Shows the seat thumbnail returned by SeatThumbnailHelper. i2 is the remaining seat count: 0
     * or less and 1–2 each show a warning text and hide the button, more than 2 shows the jump
     * button. A null bitmap hides the preview.
     */
    @Override
    public void onSeatBitmapGet(Bitmap bitmap, int i2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{this, bitmap, i2});
            return;
        }
        if (bitmap == null) {
            this.fastSeatView.setVisibility(View.GONE);
            return;
        }
        this.fastSeatImage.setImageBitmap(bitmap);
        ViewGroup.LayoutParams layoutParams = this.fastSeatImage.getLayoutParams();
        // Height keeps the bitmap's aspect ratio at the layout width. For example, a 300×200
        // bitmap at width 600 gives height 200*600/300 = 400.
        layoutParams.height = (bitmap.getHeight() * layoutParams.width) / bitmap.getWidth();
        this.fastSeatImage.setLayoutParams(layoutParams);
        this.fastSeatView.setVisibility(View.VISIBLE);
        this.fastSeatView.setOnClickListener(view -> onFastSeatViewClick(view));
        if (i2 <= 0) {
            this.seatWarningTv.setVisibility(View.VISIBLE);
            this.seatWarningTv.setText("\u8be5\u573a\u6b21\u5df2\u6ee1\u5ea7\uff0c\u6362\u4e2a\u573a\u6b21\u5427");
            this.fastSeatButton.setVisibility(View.GONE);
        } else if (i2 <= 2) {
            this.seatWarningTv.setVisibility(View.VISIBLE);
            this.seatWarningTv.setText("\u5269\u4f59\u5ea7\u4f4d\u4e0d\u591a\u4e86\uff0c\u6362\u4e2a\u573a\u6b21\u5427");
            this.fastSeatButton.setVisibility(View.GONE);
        } else {
            this.seatWarningTv.setVisibility(View.GONE);
            this.fastSeatButton.setVisibility(View.VISIBLE);
            this.fastSeatButton.setOnClickListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View view) {
                    ISurgeon surgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon2, "1")) {
                        surgeon2.surgeon$dispatch("1", new Object[]{this, view});
                        return;
                    }
                    SchedulePageFragment.this.fastSeatView.setVisibility(View.GONE);
                    // Fetches the seat page before leaving. A progress dialog covers the request,
                    // and both success and failure close it while attached.
                    SchedulePageFragment.this.fastSeatHelper.requestSeatPage(new MtopResultSimpleListener() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onFail(int i, int i3, String str) {
                            ISurgeon surgeon3 = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon3, "3")) {
                                surgeon3.surgeon$dispatch("3", new Object[]{this, i, i3, str});
                                return;
                            }
                            super.onFail(i, i3, str);
                            if (!UiUtils.isFragmentAttached(SchedulePageFragment.this)) {
                                return;
                            }
                            SchedulePageFragment.this.getBaseActivity().dismissProgressDialog();
                        }

                        @Override
                        public void onPreExecute() {
                            ISurgeon surgeon3 = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon3, "1")) {
                                surgeon3.surgeon$dispatch("1", new Object[]{this});
                                return;
                            }
                            super.onPreExecute();
                            if (!UiUtils.isActivityAlive(SchedulePageFragment.this.getBaseActivity())) {
                                return;
                            }
                            SchedulePageFragment.this.getBaseActivity().showProgressDialog("");
                        }

                        @Override
                        public void onSuccess(@Nullable Object obj) {
                            SeatPageMo seatPageMo = (SeatPageMo) obj;
                            ISurgeon surgeon3 = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon3, "2")) {
                                surgeon3.surgeon$dispatch("2", new Object[]{this, seatPageMo});
                            } else if (UiUtils.isFragmentAttached(SchedulePageFragment.this) && seatPageMo != null) {
                                SchedulePageFragment.this.getBaseActivity().dismissProgressDialog();
                                HallSeatMap hallSeatMap = seatPageMo.hallSeatMap;
                                // Navigation needs more than 2 unsold seats. For example,
                                // seatCount 100 with soldCount 98 leaves 2 and shows the toast
                                // instead.
                                boolean enoughSeats = hallSeatMap != null && hallSeatMap.seatCount - hallSeatMap.soldCount > 2;
                                if (enoughSeats && !TextUtils.isEmpty(seatPageMo.seatScheduleUrl)) {
                                    AppEntry.getSession().handleUrl(SchedulePageFragment.this.getActivity(), seatPageMo.seatScheduleUrl);
                                    SchedulePageFragment.this.onUTButtonClick("SelectYueYingSchedule");
                                } else {
                                    ToastHelper2.showToast(0, "\u5269\u4f59\u5ea7\u4f4d\u4e0d\u591a\u4e86\uff0c\u6362\u4e2a\u573a\u6b21\u5427", false);
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Builds the share extras from the activity's intent and opens the screenshot share. It runs
     * only when the tab at the presenter's current date index has a tag; the date goes in as
     * "tabTo" in yyyy-MM-dd form.
     */
    @Override
    public void onShareClick(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "77")) {
            surgeon.surgeon$dispatch("77", new Object[]{this, str});
            return;
        }
        TradeShareUtils.reportShareClick(ShareKind.SCREEN_SHOT.getKindName());
        if (UiUtils.isFragmentAttached(this) && !TextUtils.isEmpty(str) && this.presenter != null) {
            Bundle extras = getBaseActivity().getIntent().getExtras();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            if (this.tabLayout.getTabAt(this.presenter.getCurrentDateTabIndex()) != null && this.tabLayout.getTabAt(this.presenter.getCurrentDateTabIndex()).getTag() != null) {
                SchedulePageDateTabViewMo schedulePageDateTabViewMo = (SchedulePageDateTabViewMo) this.tabLayout.getTabAt(this.presenter.getCurrentDateTabIndex()).getTag();
                if (!(schedulePageDateTabViewMo == null || schedulePageDateTabViewMo.date == null)) {
                    extras.putString("tabTo", simpleDateFormat.format(schedulePageDateTabViewMo.date));
                }
                extras.putString("cinemaId", this.presenter.getCinemaId());
                extras.putString("showId", (this.presenter.getListResult() == null || this.presenter.getListResult().currentShowMo == null) ? "" : this.presenter.getListResult().currentShowMo.showId);
                extras.putString("sqm", SqmKeeper.getInstance().getCurrentSpm());
                extras.putString("cinemaName", this.cinemaName);
                extras.putString("source", "Schedule_List");
                TradeShareUtils.showShotShare(getBaseActivity(), extras, "Schedule_List", str);
            }
        }
    }

    /**
     * Every screenshot is tracked, but the share snackbar appears only while the window has focus
     * and permission is still granted.
     */
    @Override
    public void onShot(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "79")) {
            surgeon.surgeon$dispatch("79", new Object[]{this, str});
        } else if (getActivity() != null) {
            onUTAction("ScreenCapture");
            if (getActivity().hasWindowFocus() && ChooserPermissionRequester.checkPermission(getContext())) {
                ShotShareSnackbar.make(this.swipeLayout, ShotShareSnackbar.LENGTH_LONG, str, getString(R.string.share_schedule_tips), this).show();
            }
        }
    }

    /**
     * Thin wrapper so the listeners share one tracking entry point with a name and key/value
     * strings.
     */
    protected void onUTAction(String str, String... strArr) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "80")) {
            surgeon.surgeon$dispatch("80", new Object[]{this, str, strArr});
            return;
        }
        onUTButtonClick(str, strArr);
    }

    /**
     * Sends a schedule tracking event by code: 0 stop-sell and 3 full-seat both need a schedule
     * object first, 1 activity tap, 2 cinema status, 4 member click. The event is sent in every
     * case, even when no branch set its name.
     */
    @Override
    public void onUtSchedule(int i2, Object... objArr) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "71")) {
            surgeon.surgeon$dispatch("71", new Object[]{this, i2, objArr});
            return;
        }
        UtTracker clickCat = UtTracker.tracker.newClickCat().A("").w("cinemaId", this.presenter.getCinemaId());
        if (i2 == 0) {
            if (objArr.length != 0 && objArr[0] instanceof SchedulePageScheduleViewMo) {
                clickCat.o("ScheduleStopSell").u(false).w("scheduleId", ((SchedulePageScheduleViewMo) objArr[0]).scheduleId);
            }
        } else if (i2 == 1) {
            clickCat.o("ScheduleTapActivity").u(false);
        } else if (i2 == 2) {
            clickCat.o("ScheduleChangeCinemaStatus").u(false);
        } else if (i2 == 3) {
            if (objArr.length != 0 && objArr[0] instanceof SchedulePageScheduleViewMo) {
                clickCat.o("ScheduleFullSeat").u(false).w("scheduleId", ((SchedulePageScheduleViewMo) objArr[0]).scheduleId);
            }
        } else if (i2 == 4) {
            clickCat.o("ScheduleClickMember").u(true);
        }
        clickCat.n();
    }

    /**
     * A non-null URL is downloaded at 60×90 and handed to onBackgroundBitmapLoaded. A null URL
     * sets the default backdrop on the main thread while resources are available.
     */
    protected void setBackground(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, str});
        } else if (str != null || getResources() == null) {
            if (getActivity() != null) {
                WidgetHelper.download(str, 60, 90, bitmap -> onBackgroundBitmapLoaded(str, bitmap));
            }
        } else {
            WidgetUtil.setBackgroundOnMainThread(this.filmGallery, getResources().getDrawable(R.drawable.default_picked_bg));
        }
    }

    /**
     * Shows the favourite mark in the appbar menu, filled or outlined by z, and logs its exposure.
     * z2 also logs a click. The floating business activity skips all of this.
     */
    @Override
    public void setCinemaFavor(boolean z, boolean z2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            surgeon.surgeon$dispatch("21", new Object[]{this, z, z2});
        } else if (this.appbar != null && !SimplifiedTitleBarHelper.instance.isSimplifiedBusinessActivity(getActivity())) {
            this.appbar.setMenuVisibility(0, 0);
            this.appbar.setMenu1OnClickListener(this.markCinemaListener);
            if (z) {
                this.appbar.getAppbarMenu1().setTextColor(-25572);
                this.appbar.getAppbarMenu1().setText(R.string.icon_font_mark_fill);
            } else {
                this.appbar.getAppbarMenu1().setTextColor(ResourceUtils.getColor(R.color.common_text_color46));
                this.appbar.getAppbarMenu1().setText(R.string.icon_font_mark_line);
            }
            UtTracker tracker = UtTracker.tracker;
            UtTracker exposureDog = tracker.newExposureDog(this.appbar.getAppbarMenu1()).j("Fav_Button").y("toparea.dcinemafav");
            exposureDog.s("alwaysGO", z ? "1" : "0").k();
            if (z2) {
                UtClickHelper.buildClickCat(tracker, "Fav_Button", "toparea.dcinemafav").param("alwaysGO", z ? "1" : "0").send();
            }
        }
    }

    /**
     * An index at or past the tab count is ignored.
     */
    @Override
    public void setCurrentDate(int i2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "32")) {
            surgeon.surgeon$dispatch("32", new Object[]{this, i2});
        } else if (i2 < this.tabLayout.getTabCount()) {
            this.tabLayout.getTabAt(i2).select();
        }
    }

    /**
     * Alerts go through the host activity only while attached.
     */
    @Override
    public void showAlert(String str, CharSequence charSequence, String str2, DialogInterface.OnClickListener onClickListener, String str3, DialogInterface.OnClickListener onClickListener2, boolean z, boolean z2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "69")) {
            surgeon.surgeon$dispatch("69", new Object[]{this, str, charSequence, str2, onClickListener, str3, onClickListener2, z, z2});
        } else if (UiUtils.isFragmentAttached(this)) {
            getBaseActivity().alert(str, charSequence, str2, onClickListener, str3, onClickListener2, z, z2);
        }
    }

    /**
     * Splits the banners by type. Positive types other than 11 feed the promotions popup, and -4
     * and -6 feed the union card popup, which is built only when a -7 banner is also present. A
     * popup is replaced only when its group is non-empty, so an earlier popup otherwise stays.
     */
    @Override
    public void showAnnounceBannerInfo(List<SchedulePageNotifyBannerViewMo> list, int i2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "33")) {
            surgeon.surgeon$dispatch("33", new Object[]{this, list, i2});
            return;
        }
        ArrayList<SchedulePageNotifyBannerViewMo> arrayList = new ArrayList<>();
        ArrayList<SchedulePageNotifyBannerViewMo> arrayList2 = new ArrayList<>();
        ArrayList<SchedulePageNotifyBannerViewMo> arrayList3 = new ArrayList<>();
        ArrayList<SchedulePageNotifyBannerViewMo> arrayList4 = new ArrayList<>();
        SchedulePageNotifyBannerViewMo schedulePageNotifyBannerViewMo = null;
        for (SchedulePageNotifyBannerViewMo schedulePageNotifyBannerViewMo2 : list) {
            int i3 = schedulePageNotifyBannerViewMo2.type;
            if (i3 > 0) {
                if (i3 == 11) {
                    arrayList4.add(schedulePageNotifyBannerViewMo2);
                } else {
                    arrayList2.add(schedulePageNotifyBannerViewMo2);
                }
            } else if (i3 == -4) {
                arrayList3.add(schedulePageNotifyBannerViewMo2);
            } else if (i3 == -6) {
                arrayList3.add(schedulePageNotifyBannerViewMo2);
            } else if (i3 == -7) {
                schedulePageNotifyBannerViewMo = schedulePageNotifyBannerViewMo2;
            } else {
                arrayList.add(schedulePageNotifyBannerViewMo2);
            }
        }
        if (!CollectionUtils6.isEmpty(arrayList2)) {
            this.promotionsPopupWindow = new ScheduleActivitiesDetailPopupWindow(getActivity(), arrayList2, null, this.activityListener);
        }
        if (schedulePageNotifyBannerViewMo != null && !CollectionUtils6.isEmpty(arrayList3)) {
            this.unionCardPopupWindow = new ScheduleUnionCardsPopupWindow(getActivity(), arrayList3, null, this.unionCardListener);
        }
    }

    /**
     * The card dialog is shown only for a non-null item while attached; ScheduleCouponDialog below
     * follows the same rule.
     */
    @Override
    public void showCardDialog(CardPopUpItem cardPopUpItem) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "75")) {
            surgeon.surgeon$dispatch("75", new Object[]{this, cardPopUpItem});
        } else if (cardPopUpItem != null && UiUtils.isFragmentAttached(this)) {
            ScheduleCardDialog of = ScheduleCardDialog.of(getBaseActivity());
            of.bindView(cardPopUpItem);
            of.show();
        }
    }

    /**
     * Picks the cinema card banners for the header. Types 0 and -3 fill one slot and -8 the other,
     * with the last match of each winning, and each kept banner is stamped with the cinema, show
     * and card status. The 0/-3 banner is listed before the -8 one.
     */
    @Override
    public void showCinemaCard(List<SchedulePageNotifyBannerViewMo> list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "25")) {
            surgeon.surgeon$dispatch("25", new Object[]{this, list});
            return;
        }
        ArrayList<SchedulePageNotifyBannerViewMo> arrayList = new ArrayList<>();
        SchedulePageNotifyBannerViewMo schedulePageNotifyBannerViewMo = null;
        SchedulePageNotifyBannerViewMo schedulePageNotifyBannerViewMo2 = null;
        for (SchedulePageNotifyBannerViewMo schedulePageNotifyBannerViewMo3 : list) {
            int i2 = schedulePageNotifyBannerViewMo3.type;
            if (i2 == 0 || i2 == -3 || i2 == -8) {
                schedulePageNotifyBannerViewMo3.localCinemaId = this.presenter.getCinemaId();
                schedulePageNotifyBannerViewMo3.localShowId = (this.presenter.getListResult() == null || this.presenter.getListResult().currentShowMo == null) ? null : this.presenter.getListResult().currentShowMo.showId;
                // Integer.MAX_VALUE marks that the response had no card item.
                schedulePageNotifyBannerViewMo3.localCinemaCardStatus = this.presenter.getResponseViewMo().mCardItemVO != null ? this.presenter.getResponseViewMo().mCardItemVO.userMCardStatus : Integer.MAX_VALUE;
                int i3 = schedulePageNotifyBannerViewMo3.type;
                if (i3 == 0 || i3 == -3) {
                    schedulePageNotifyBannerViewMo2 = schedulePageNotifyBannerViewMo3;
                } else {
                    schedulePageNotifyBannerViewMo = schedulePageNotifyBannerViewMo3;
                }
            }
        }
        if (schedulePageNotifyBannerViewMo2 != null) {
            arrayList.add(schedulePageNotifyBannerViewMo2);
        }
        if (schedulePageNotifyBannerViewMo != null) {
            arrayList.add(schedulePageNotifyBannerViewMo);
        }
        this.cinemaInfoHeader.setCinemaCardInfo(arrayList);
    }

    /**
     * Fills the header and decides between schedule content and the empty view. It returns true
     * only when content is shown. bizStatus 4, 5 or 6 forces the empty view; otherwise a null or
     * positive scheduleCount shows content, and 0 shows the empty view.
     */
    @Override
    public boolean showCinemaInfo(SchedulePageCinemaViewMo schedulePageCinemaViewMo, int i2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "23")) {
            return (Boolean) surgeon.surgeon$dispatch("23", new Object[]{this, schedulePageCinemaViewMo, i2});
        }
        this.mRefreshFromCoupon = false;
        // Clearing the coupon flag and posting ScheduleLoadedEvent here mirrors what showError
        // does at the end of a failed load.
        LocalEventBus.getDefault().post(new ScheduleLoadedEvent());
        // The header is told to use its full form except in layout types 2 and 3.
        this.cinemaInfoHeader.setCinemaInfo(schedulePageCinemaViewMo, (i2 == 2 || i2 == 3) ? false : true);
        Integer num = schedulePageCinemaViewMo.bizStatus;
        if (num != null && (num.intValue() == 4 || schedulePageCinemaViewMo.bizStatus.intValue() == 5 || schedulePageCinemaViewMo.bizStatus.intValue() == 6)) {
            this.emptyContainer.setViewInfo(schedulePageCinemaViewMo);
            this.emptyContainer.setVisibility(View.VISIBLE);
            this.scheduleAndFoodTabLayout.setVisibility(View.GONE);
            this.filmGallery.setVisibility(View.GONE);
            this.filmInfoContainer.setVisibility(View.GONE);
            this.scheduleDailyPager.setVisibility(View.GONE);
            this.header.setNestedScrollingEnabled(false);
            return false;
        }
        Integer num2 = schedulePageCinemaViewMo.scheduleCount;
        // The content branch does not touch the switcher layout; showScheduleAndFoodTab decides
        // its visibility.
        if (num2 == null || num2.intValue() > 0) {
            this.emptyContainer.setVisibility(View.GONE);
            this.filmGallery.setVisibility(View.VISIBLE);
            this.filmInfoContainer.setVisibility(View.VISIBLE);
            this.scheduleDailyPager.setVisibility(View.VISIBLE);
            this.header.setNestedScrollingEnabled(true);
            return true;
        }
        this.emptyContainer.setViewInfo(schedulePageCinemaViewMo);
        this.emptyContainer.setVisibility(View.VISIBLE);
        this.scheduleAndFoodTabLayout.setVisibility(View.GONE);
        this.filmGallery.setVisibility(View.GONE);
        this.filmInfoContainer.setVisibility(View.GONE);
        this.scheduleDailyPager.setVisibility(View.GONE);
        this.header.setNestedScrollingEnabled(false);
        return false;
    }

    /**
     * Sets the appbar title and back action. The fade is reset only while the header is
     * unscrolled, so a reload mid-scroll keeps the current fade. The stored cinemaName is the
     * title actually shown, and onShareClick reads it.
     */
    @Override
    public void showCinemaName(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            surgeon.surgeon$dispatch("19", new Object[]{this, str});
            return;
        }
        if (this.appbar != null && UiUtils.isFragmentAttached(this)) {
            this.appbar.setNavigationOnClickListener(view -> onNavBackClick(view));
            MyHeaderBehavior<NestedScrollView> myHeaderBehavior = this.behavior;
            if (myHeaderBehavior == null || Math.abs(myHeaderBehavior.getParentScrollY()) <= 0) {
                if (SimplifiedTitleBarHelper.instance.isSimplifiedBusinessActivity(getActivity())) {
                    this.appbar.getAppbarTitle().setAlpha(1.0f);
                } else {
                    this.appbar.getAppbarTitle().setAlpha(0.0f);
                }
                this.whiteMaskView.setAlpha(0.0f);
            }
            if (!TextUtils.isEmpty(str)) {
                this.isJumpFromYueYing = getArguments().getBoolean("jump_from_yueying", false);
                this.appbar.setTitleColor(ContextCompat.getColor(getActivity(), R.color.color_tpp_primary_main_title));
                // Entry from jump_from_yueying and the floating business activity both replace the
                // cinema name with a fixed title.
                if (this.isJumpFromYueYing || SimplifiedTitleBarHelper.instance.isSimplifiedBusinessActivity(getActivity())) {
                    str = "\u9009\u62e9\u573a\u6b21";
                }
                this.cinemaName = str;
                this.appbar.setTitle(str);
            }
        }
    }

    @Override
    public void showCollectDialog() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this});
        } else if (UiUtils.isFragmentAttached(this)) {
            new CineamCollectDialog(getActivity()).show();
        }
    }

    /**
     * After a successful load, the core content is shown, the spinners are stopped and any open
     * exchange popup gets the fresh coupon data.
     */
    @Override
    public void showContentView(boolean z, Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "49")) {
            surgeon.surgeon$dispatch("49", new Object[]{this, z, obj});
            return;
        }
        getStateHelper().showState("CoreState");
        hideShowLoading();
        refreshExchangeCouponPopupWindow();
    }

    @Override
    public void showCouponDialog(CouponPopUpItem couponPopUpItem) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "72")) {
            surgeon.surgeon$dispatch("72", new Object[]{this, couponPopUpItem});
        } else if (couponPopUpItem != null && UiUtils.isFragmentAttached(this)) {
            ScheduleCouponDialog of = ScheduleCouponDialog.of(getBaseActivity());
            of.bindView(couponPopUpItem);
            of.show();
        }
    }

    /**
     * Rebuilds the day pager from the date tabs and daily pages, then selects i2. A new adapter is
     * made on every call, and tabs get their custom views and date tags only after
     * setupWithViewPager has created them. The date listener and onShareClick rely on those tags.
     */
    @Override
    public void showDateList(List<SchedulePageDateTabViewMo> list, List<SchedulePageDailySchedulePageViewMo> list2, int i2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "29")) {
            surgeon.surgeon$dispatch("29", new Object[]{this, list, list2, i2});
            return;
        }
        if (!CollectionUtils6.isEmpty(list) && UiUtils.isFragmentAttached(this)) {
            String str = (this.presenter.getListResult() != null && this.presenter.getListResult().currentShowMo != null) ? this.presenter.getListResult().currentShowMo.showId : "";
            this.schedulePageAdapter = new SchedulePageAdapter(getChildFragmentManager(), getActivity(), list, list2, this.presenter.getCinemaId(), this.presenter.getPreFocusScheduleId(), str, this.presenter.getMemberScore(), this.scheduleAndFoodTab.getLayoutParams().height);
            this.schedulePageAdapter.setListeners(this.activityListener, this.unionCardListener, this.goodsActivityListener, this.itemClickListener, this.iSalesClick, this.operator);
            this.scheduleDailyPager.setScheduleData(this.presenter.getResponseViewMo());
            this.scheduleDailyPager.setAdapter(this.schedulePageAdapter);
            this.tabLayout.setupWithViewPager(this.scheduleDailyPager);
            this.schedulePageAdapter.notifyDataSetChanged();
            // Tip tracking is set up only when no food jump was requested; a food jump takes
            // precedence.
            if (!CollectionUtils6.isEmpty(list2) && !checkScrollToFoodModule()) {
                TipGuide.INSTANCE.getFirstTipType(list2.get(0) != null && list2.get(0).festivalTip != null);
                if (this.tipPageChangeListener != null) {
                    this.scheduleDailyPager.removeOnPageChangeListener(this.tipPageChangeListener);
                }
                this.tipPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onPageScrolled(int i, float f2, int i3) {
                        ISurgeon surgeon2 = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon2, "1")) {
                            surgeon2.surgeon$dispatch("1", new Object[]{this, i, f2, i3});
                            return;
                        }
                        // Checks the first-use tips only once the page has fully settled on the
                        // current item and TipGuide has a pending tip.
                        if (TipGuide.INSTANCE.getTipState() > 0 && f2 == 0.0f && i3 == 0 && SchedulePageFragment.this.scheduleDailyPager.getCurrentItem() == i) {
                            Fragment currentFragment = SchedulePageFragment.this.getCurrentFragment();
                            if (currentFragment instanceof SchedulePageListFragment) {
                                ((SchedulePageListFragment) currentFragment).checkFirstTips();
                            }
                        }
                    }
                };
                this.scheduleDailyPager.addOnPageChangeListener(this.tipPageChangeListener);
            }
            for (int i3 = 0; i3 < this.tabLayout.getTabCount(); i3++) {
                SpecialScheduleMaterialTabLayout.Tab tabAt = this.tabLayout.getTabAt(i3);
                if (tabAt != null) {
                    tabAt.setCustomView(this.schedulePageAdapter.createDateView(i3));
                    // The tag is the date model at the same index, so tab i and list item i must
                    // match.
                    tabAt.setTag(list.get(i3));
                }
            }
            // The chosen tab is also styled here directly, so it is bold and dark even when
            // selecting it does not fire the date listener.
            if (this.tabLayout.getTabAt(i2) != null) {
                this.tabLayout.getTabAt(i2).select();
                ((TextView) this.tabLayout.getTabAt(i2).getCustomView().findViewById(R.id.date)).setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_black));
                ((TextView) this.tabLayout.getTabAt(i2).getCustomView().findViewById(R.id.date_sub)).setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_black));
                ((TextView) this.tabLayout.getTabAt(i2).getCustomView().findViewById(R.id.date)).setTypeface(Typeface.DEFAULT_BOLD);
                ((TextView) this.tabLayout.getTabAt(i2).getCustomView().findViewById(R.id.date_sub)).setTypeface(Typeface.DEFAULT_BOLD);
            }
        }
    }

    /**
     * Shows the pager and switcher even though the schedule is empty, so food can still be
     * reached; the list argument is not read here.
     */
    @Override
    public void showEmptyViewWithFood(List<Sale69Mo> list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "28")) {
            surgeon.surgeon$dispatch("28", new Object[]{this, list});
            return;
        }
        this.emptyContainer.setVisibility(View.GONE);
        this.scheduleDailyPager.setVisibility(View.VISIBLE);
        this.scheduleAndFoodTabLayout.setVisibility(View.VISIBLE);
        this.header.setNestedScrollingEnabled(true);
    }

    /**
     * Handles a failed load. It closes the exchange popups, picks the network error code when i2
     * reports one and otherwise uses i3, then shows a toast or a state page and stops the
     * spinners.
     */
    @Override
    public void showError(boolean z, int i2, int i3, String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "50")) {
            surgeon.surgeon$dispatch("50", new Object[]{this, z, i2, i3, str});
            return;
        }
        ExchangeScheduleActivityPopupWindow exchangeScheduleActivityPopupWindow = this.exchangeScheduleActivityPopupWindow;
        if (exchangeScheduleActivityPopupWindow != null) {
            exchangeScheduleActivityPopupWindow.dismiss();
        }
        ExchangeScheduleActivityPopupWindow exchangeScheduleActivityPopupWindow2 = this.exchangeScheduleFoodPopWindow;
        if (exchangeScheduleActivityPopupWindow2 != null) {
            exchangeScheduleActivityPopupWindow2.dismiss();
        }
        BizResponseType bizResponseType = BizResponseType.NET_WORK_ERROR;
        int code;
        if (i2 == bizResponseType.getCode()) {
            code = bizResponseType.getCode();
        } else {
            code = i3;
        }
        hideShowLoading();
        if (bizResponseType.getCode() == code) {
            // A network error during a user refresh (z true, not coupon-driven) gives a toast and
            // keeps the current content; any other network error shows the network state page.
            if (!this.mRefreshFromCoupon && z) {
                ToastHelper2.showToast(0, getString(R.string.movie_network_error), false);
            } else {
                getStateHelper().showState("NetErrorState");
            }
        } else if (!this.mRefreshFromCoupon && code != 52002 && code != 52000 && z && !isEmptySchedule()) {
            ToastHelper2.showToast(0, getMtopToastString(code, str), false);
        } else {
            StateInfo stateInfo = processReturnCode(code, str);
            getStateHelper().showState(stateInfo);
            // Codes 40003, 40004 and 52002 are not reported to the monitor, and any other failure
            // is reported only once.
            if (!this.monitorFailHasReport && code != 40003 && code != 40004 && code != 52002) {
                CorePageStateMonitor.Companion.reportPageState(2, "mtop.film.mtopscheduleapi.getcinemaschedules", "8783911", "Page_MVScheduleList", StringConcat.concat(i3, ""), str);
                this.monitorFailHasReport = true;
            }
        }
        this.mRefreshFromCoupon = false;
        LocalEventBus.getDefault().post(new ScheduleLoadedEvent());
    }

    @Override
    public void showFilmDetail(SchedulePageShowViewMo schedulePageShowViewMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "27")) {
            surgeon.surgeon$dispatch("27", new Object[]{this, schedulePageShowViewMo});
        } else {
            this.filmDetail.setDetailInfoItem(schedulePageShowViewMo);
        }
    }

    /**
     * A selection index past the list end falls back to 0; an empty list leaves the gallery
     * unchanged.
     */
    @Override
    public void showFilmGallery(List<SchedulePageShowViewMo> list, int i2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "26")) {
            surgeon.surgeon$dispatch("26", new Object[]{this, list, i2});
            return;
        }
        if (!CollectionUtils6.isEmpty(list)) {
            if (i2 >= list.size()) {
                i2 = 0;
            }
            this.filmGalleryAdapter.setFilmList(list);
            this.filmGallery.setSelection(i2);
        }
    }

    /**
     * Layout type 2 hides the login tip; any other type logs its exposure and shows it with the
     * tip listener.
     */
    @Override
    public void showLoginTips(String str, int i2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "43")) {
            surgeon.surgeon$dispatch("43", new Object[]{this, str, i2});
        } else if (i2 != 2) {
            onUTAction("LoginTipShow");
            this.memberCardBannerInfo.setLoginTipsInfo(i2, str, this.noLoginTipsListener, getUTPageName());
        } else {
            this.memberCardBannerInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgressDialog(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "67")) {
            surgeon.surgeon$dispatch("67", new Object[]{this, str});
        } else {
            getBaseActivity().showProgressDialog(str);
        }
    }

    /**
     * Shows or hides the schedule/food switcher from the sale data. With no sale items the film
     * info block becomes the sticky view; otherwise the switcher is set up once and the food tab
     * gets a price label.
     */
    @Override
    public void showScheduleAndFoodTab(ScheduleSaleItem scheduleSaleItem) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "35")) {
            surgeon.surgeon$dispatch("35", new Object[]{this, scheduleSaleItem});
            return;
        }
        if (scheduleSaleItem == null || CollectionUtils6.isEmpty(scheduleSaleItem.saleList)) {
            this.behavior.setStickyView(this.filmInfoContainer);
            this.fakeScheduleAndFoodTabLayout.setVisibility(View.GONE);
            this.scheduleAndFoodTabLayout.setVisibility(View.GONE);
            this.scheduleAndFoodTab.setVisibility(View.GONE);
            this.showScheduleAndFoodTab = false;
        } else {
            // 8 is View.GONE. The tabs are set up only on the first show, which also clears the
            // sticky view so the switcher handles pinning.
            if (this.scheduleAndFoodTab.getVisibility() == 8) {
                initTab(this.scheduleAndFoodTab, this.scheduleTab, this.foodTab);
                initTab(this.fakeScheduleAndFoodTab, this.fakeScheduleTab, this.fakeFoodTab);
                this.scheduleAndFoodTabLayout.setVisibility(View.VISIBLE);
                this.fakeScheduleAndFoodTab.setVisibility(View.GONE);
                this.fakeScheduleAndFoodTabLayout.setVisibility(View.GONE);
                this.showFakeTabHeight = (int) this.scheduleAndFoodTab.getY();
                this.behavior.setStickyView(null);
            }
            // A coupon discount takes precedence over the minimum sale price for the label; with
            // neither, the label is hidden and hasMinPrice is false.
            if (scheduleSaleItem.maxCouponDiscount == null) {
                if (scheduleSaleItem.minSalePrice != null) {
                    this.hasMinPrice = true;
                    this.minSalePriceBubble.setVisibility(View.VISIBLE);
                    this.minSalePriceTxt.setVisibility(View.VISIBLE);
                    this.minSalePriceTxtFake.setVisibility(View.VISIBLE);
                    this.minSalePriceBubbleFake.setVisibility(View.VISIBLE);
                    String formatPrice = CollectionUtils6.formatPrice(scheduleSaleItem.minSalePrice.intValue());
                    this.minSalePriceTxt.setText("\u00a5" + formatPrice + "\u8d77");
                    this.minSalePriceTxtFake.setText("\u00a5" + formatPrice + "\u8d77");
                } else {
                    this.minSalePriceBubble.setVisibility(View.GONE);
                    this.minSalePriceTxt.setVisibility(View.GONE);
                    this.minSalePriceTxtFake.setVisibility(View.GONE);
                    this.minSalePriceBubbleFake.setVisibility(View.GONE);
                    this.hasMinPrice = false;
                }
            } else {
                this.hasMinPrice = true;
                this.minSalePriceBubble.setVisibility(View.VISIBLE);
                this.minSalePriceTxt.setVisibility(View.VISIBLE);
                this.minSalePriceTxtFake.setVisibility(View.VISIBLE);
                this.minSalePriceBubbleFake.setVisibility(View.VISIBLE);
                String formatPrice2 = CollectionUtils6.formatPrice(scheduleSaleItem.maxCouponDiscount.intValue());
                TextViewHelper.setTextConcat(formatPrice2, "\u5143\u5238", this.minSalePriceTxt);
                TextViewHelper.setTextConcat(formatPrice2, "\u5143\u5238", this.minSalePriceTxtFake);
            }
            UtTracker.tracker.newExposureDog(this.scheduleAndFoodTab).j("GoodsTabExpose").y("goods.dgoodstab").s("sale", scheduleSaleItem.maxCouponDiscount == null ? "0" : "1").s("cinema_id", this.presenter.getCinemaId()).k();
            this.showScheduleAndFoodTab = true;
        }
        // The margin follows hasMinPrice, which can stay true from an earlier call when this one
        // has no sale items.
        setScheduleAndFoodTabMargin(this.hasMinPrice);
    }

    /**
     * Builds the goods promotion popup from the sale activities, excluding type -9 entries. The
     * popup is built only when activityVos is non-null, and its exposure is logged only when
     * something remains after filtering.
     */
    @Override
    public void showScheduleList(SchedulePageOneDayScheduleViewMo schedulePageOneDayScheduleViewMo, SchedulePageResponseViewMo schedulePageResponseViewMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "34")) {
            surgeon.surgeon$dispatch("34", new Object[]{this, schedulePageOneDayScheduleViewMo, schedulePageResponseViewMo});
            return;
        }
        if (!(schedulePageResponseViewMo == null || schedulePageResponseViewMo.saleItem == null || CollectionUtils6.isEmpty(schedulePageResponseViewMo.saleItem.saleList))) {
            ArrayList<SchedulePageNotifyBannerViewMo> arrayList = new ArrayList<>();
            List<SchedulePageNotifyBannerViewMo> list = schedulePageResponseViewMo.saleItem.activityVos;
            if (list != null) {
                for (SchedulePageNotifyBannerViewMo schedulePageNotifyBannerViewMo : list) {
                    if (schedulePageNotifyBannerViewMo.type != -9) {
                        arrayList.add(schedulePageNotifyBannerViewMo);
                    }
                }
                this.goodsPromotionsPopupWindow = new ScheduleActivitiesDetailPopupWindow(getActivity(), arrayList, null, this.goodsActivityListener);
            }
            if (!CollectionUtils6.isEmpty(arrayList)) {
                onUTButtonClick("ActivityGoodsBarShow");
            }
        }
    }

    /**
     * A null schedule hides the preview; otherwise the helper loads the thumbnail, and
     * onSeatBitmapGet receives the result.
     */
    @Override
    public void showSeatPreview(SchedulePageScheduleViewMo schedulePageScheduleViewMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "76")) {
            surgeon.surgeon$dispatch("76", new Object[]{this, schedulePageScheduleViewMo});
            return;
        }
        if (schedulePageScheduleViewMo == null) {
            this.fastSeatView.setVisibility(View.GONE);
        } else {
            this.fastSeatHelper.loadSchedule(schedulePageScheduleViewMo.scheduleId);
        }
    }

    /**
     * Queries the surprise red packet for this cinema and show. The first call after an exchange
     * broadcast is skipped, and the query is also skipped when the existing view disables further
     * queries.
     */
    @Override
    public void showSurpriseRedCoupon(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "74")) {
            surgeon.surgeon$dispatch("74", new Object[]{this, str});
        } else if (this.isExchangeSurpriseRedCoupon) {
            this.isExchangeSurpriseRedCoupon = false;
        } else {
            SurpriseRedCouponView surpriseRedCouponView = this.surpriseRedCouponView;
            if (surpriseRedCouponView == null || !surpriseRedCouponView.disableQuerySurpriseRedPacket()) {
                this.surpriseRedPacketViewModel.querySurpriseRedPacket(Boolean.FALSE, str, this.presenter.getCityCodeOrEmpty(), SqmKeeper.getInstance().getCurrentSpm(), "showSchedule", getShowId(), bool -> onSurpriseCoupon(bool));
            }
        }
    }

    /**
     * Shows the red packet once the query returns true. It waits while the special guide is
     * visible and needs a packet in the view model. The stub is inflated only on the first call;
     * later calls reuse the inflated view.
     */
    public void showSurpriseRedCouponReal() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "73")) {
            surgeon.surgeon$dispatch("73", new Object[]{this});
        } else if (!isShowScheduleSpecialGuide() && UiUtils.isFragmentAttached(this)) {
            SurpriseRedPacketViewModel surpriseRedPacketViewModel = this.surpriseRedPacketViewModel;
            if (surpriseRedPacketViewModel != null && surpriseRedPacketViewModel.getRedPacketMo() != null) {
                if (this.surpriseRedCouponViewStub == null) {
                    this.surpriseRedCouponViewStub = findViewById(R.id.surprise_red_packet_schedule);
                    this.surpriseRedCouponViewStub.inflate();
                }
                this.surpriseRedCouponView = (SurpriseRedCouponView) findViewById(R.id.surprise_red_packet);
                this.surpriseRedCouponView.setVisibility(View.GONE);
                this.surpriseRedCouponView.setTopOffsetHeight(DensityUtil4.getStatusBarHeight());
                this.surpriseRedCouponView.setFragmentAndViewModel(this);
                this.surpriseRedCouponView.setSourceSqm(this.surpriseRedPacketViewModel.getSourceSqm());
                this.surpriseRedCouponView.setPageName(this.surpriseRedPacketViewModel.getPageName());
                this.surpriseRedCouponView.setShowId(this.surpriseRedPacketViewModel.getShowId());
                this.surpriseRedCouponView.setCinemaId(this.surpriseRedPacketViewModel.getCinemaId());
                this.surpriseRedCouponView.setRedPacketMo(this.surpriseRedPacketViewModel.getRedPacketMo());
                this.surpriseRedCouponView.show(new SurpriseRedCouponView.CouponReceiveListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onFailed() {
                        ISurgeon surgeon2 = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon2, "1")) {
                            surgeon2.surgeon$dispatch("1", new Object[]{this});
                            return;
                        }
                        ToastHelper2.showToast(0, "\u9886\u53d6\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5~", false);
                    }

                    @Override
                    public void onSuccess() {
                        ISurgeon surgeon2 = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon2, "2")) {
                            surgeon2.surgeon$dispatch("2", new Object[]{this});
                        } else if (SchedulePageFragment.this.presenter != null && UiUtils.isFragmentAttached(SchedulePageFragment.this)) {
                            // Claiming the packet reloads the page so the prices reflect it; a
                            // failure only shows a toast.
                            SchedulePageFragment.this.presenter.refreshData();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void showToast(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "52")) {
            surgeon.surgeon$dispatch("52", new Object[]{this, str});
        } else {
            ToastHelper2.showToast(0, str, false);
        }
    }

    /**
     * Layout type 1 hides the film gallery and detail item; any other type shows them with view
     * type 0.
     */
    @Override
    public void showViewByDiffMode(int i2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this, i2});
        } else if (i2 != 1) {
            this.filmGallery.setVisibility(View.VISIBLE);
            this.filmDetail.setVisibility(View.VISIBLE);
            this.filmDetail.setViewType(0);
        } else {
            this.filmGallery.setVisibility(View.GONE);
            this.filmDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the non-empty banner titles with newlines into the warning view. For example, titles
     * "A", "" and "B" give "A\nB". When no title has text, the view is hidden.
     */
    @Override
    public void showWarningTipsView(List<SchedulePageNotifyBannerViewMo> list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            surgeon.surgeon$dispatch("22", new Object[]{this, list});
        } else if (CollectionUtils6.isEmpty(list) || this.presenter == null) {
            this.warningTipsView.setVisibility(View.GONE);
        } else {
            String str = "";
            for (SchedulePageNotifyBannerViewMo schedulePageNotifyBannerViewMo : list) {
                if (!TextUtils.isEmpty(schedulePageNotifyBannerViewMo.title)) {
                    if (!TextUtils.isEmpty(str)) {
                        str = StringBuilderUtil2.createBuilder(StringConcatUtils.concat(str, "\n")).append(schedulePageNotifyBannerViewMo.title).toString();
                    } else {
                        str = StringBuilderUtil2.createBuilder(str).append(schedulePageNotifyBannerViewMo.title).toString();
                    }
                }
            }
            if (TextUtils.isEmpty(str)) {
                this.warningTipsView.setVisibility(View.GONE);
                return;
            }
            this.warningTipsView.setVisibility(View.VISIBLE);
            String url = list.get(0).url;
            this.warningTipsView.setText(str);
            ShapeBuilder.create().solidColor(Color.parseColor(ColorTheme.isDarkMode() ? "#FFEDE5" : "#fff3ea")).radius(DisplayHelper.instance.dpToPx(9.0f)).applyTo(this.warningTipsView);
            UtTracker.tracker.newExposureDog(this.warningTipsView).j("NoticeShow").y("toparea.dnotice").k();
        }
    }

    /**
     * Film-select tracking is delegated unchanged to TrackLogger.
     */
    @Override
    public void utFilmSelectSchedule(String str, String str2, int i2, int i3, int i4) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "70")) {
            surgeon.surgeon$dispatch("70", new Object[]{this, str, str2, i2, i3, i4});
        } else {
            TrackLogger.trackFilmSelectSchedule(str, str2, i2, i3, i4);
        }
    }

    /**
     * The presenter reads its parameters straight from the fragment arguments.
     */
    @Override
    public SchedulePresenter createPresenter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (SchedulePresenter) surgeon.surgeon$dispatch("11", new Object[]{this});
        }
        return new SchedulePresenter(getArguments());
    }

    /**
     * Opens a coupon exchange popup when the schedule page or floating activity is on top. Without
     * login it opens login and only reloads on success, so the user must tap again.
     */
    public void onEventMainThread(CouponPopupEvent couponPopupEvent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "55")) {
            surgeon.surgeon$dispatch("55", new Object[]{this, couponPopupEvent});
            return;
        }
        if (UiUtils.isActivityAlive(getActivity()) && UiUtils.isFragmentAttached(this)) {
            if (!(AppEntry.getDispatcher().getTopActivity() instanceof ScheduleListRootActivity) && !(AppEntry.getDispatcher().getTopActivity() instanceof SimplifiedBusinessActivity)) {
                return;
            }
            LoginManagerProxy loginManagerProxy = LoginManagerProxy.instance;
            if (loginManagerProxy.isLogin()) {
                CouponPopupItemVO couponPopupItemVO = couponPopupEvent.couponItem;
                // The activity popup opens when the event has coupon data or an 88VIP card list,
                // and the flag is false. With the flag set, the food popup is built from the first
                // type 13 sale activity instead.
                if ((couponPopupItemVO != null && !couponPopupItemVO.isNoData() || !CollectionUtils6.isEmpty(couponPopupEvent.cardList)) && !couponPopupEvent.flag) {
                    this.exchangeScheduleActivityPopupWindow = new ExchangeScheduleActivityPopupWindow((BaseActivity) getActivity(), this, this.showId, this.presenter.getCinemaId(), this.presenter.getMemberScore(), this.presenter.getMemberVersion(), couponPopupEvent.announceId, couponPopupEvent.couponItem, couponPopupEvent.flag);
                    this.exchangeScheduleActivityPopupWindow.set88VipCardList(couponPopupEvent.cardList);
                    this.exchangeScheduleActivityPopupWindow.show();
                } else {
                    SchedulePresenter schedulePresenter = this.presenter;
                    if (schedulePresenter != null && schedulePresenter.getResponseViewMo() != null && this.presenter.getResponseViewMo().saleItem != null && !CollectionUtils6.isEmpty(this.presenter.getResponseViewMo().saleItem.activityVos) && couponPopupEvent.flag) {
                        Iterator<SchedulePageNotifyBannerViewMo> it = this.presenter.getResponseViewMo().saleItem.activityVos.iterator();
                        SchedulePageNotifyBannerViewMo next;
                        do {
                            if (!it.hasNext()) {
                                return;
                            }
                            next = it.next();
                        } while (next.type != 13);
                        this.exchangeScheduleFoodPopWindow = new ExchangeScheduleActivityPopupWindow((BaseActivity) getActivity(), this, this.showId, this.presenter.getCinemaId(), this.presenter.getMemberScore(), this.presenter.getMemberVersion(), next.announceId, next.couponPopupItemVO, couponPopupEvent.flag);
                        this.exchangeScheduleFoodPopWindow.show();
                    }
                }
            } else {
                loginManagerProxy.doLogin(true, new LoginBindListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onLoginSuccess() {
                        ISurgeon surgeon2 = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon2, "1")) {
                            surgeon2.surgeon$dispatch("1", new Object[]{this});
                            return;
                        }
                        if (UiUtils.isFragmentAttached(SchedulePageFragment.this)) {
                            SchedulePageFragment.this.presenter.refreshData();
                        }
                    }
                });
            }
        }
    }

    /**
     * Handles a VIP price tag tap while this page is on top. For new-style VIP members it either
     * shows a not-enough-score toast, opens the exchange dialog, or opens the matching banner's
     * URL. Other members either draw a lottery or open the VIP price dialog.
     */
    public void onEventMainThread(ScheduleVipPriceEvent scheduleVipEvent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "56")) {
            surgeon.surgeon$dispatch("56", new Object[]{this, scheduleVipEvent});
            return;
        }
        if (scheduleVipEvent != null && scheduleVipEvent.getTag() != null) {
            if (!UiUtils.isFragmentAttached(this)) {
                return;
            }
            Activity topActivity = AppEntry.getDispatcher().getTopActivity();
            if (!(topActivity instanceof ScheduleListRootActivity) && !(topActivity instanceof SimplifiedBusinessActivity)) {
                return;
            }
            TagVO tagVo = scheduleVipEvent.getTag();
            boolean newVip = VipConfigration.isNewVip(this.presenter.getMemberVersion());
            SchedulePageNotifyBannerViewMo schedulePageNotifyBannerViewMo = null;
            if (newVip) {
                if (!TextUtils.isEmpty(tagVo.scoreNotEnoughTip)) {
                    ToastHelper2.showToast(0, tagVo.scoreNotEnoughTip, false);
                    return;
                }
                if (scheduleVipEvent.getTag().activePrizePoolSpreadId != null) {
                    ExchangeHappyCoinMo exchangeHappyCoinMo = new ExchangeHappyCoinMo();
                    Integer exchangeScore = tagVo.exchangeScore;
                    // Missing exchange or user scores are sent to the dialog as 0.
                    exchangeHappyCoinMo.activityHappyCoin = exchangeScore != null ? exchangeScore.intValue() : 0;
                    Integer userScore = tagVo.userScore;
                    exchangeHappyCoinMo.memberScore = userScore != null ? userScore.intValue() : 0;
                    exchangeHappyCoinMo.lotteryMixId = tagVo.activePrizePoolSpreadId;
                    exchangeHappyCoinMo.couponRule = tagVo.exchangeNotices;
                    OrderVipExchangeCouponDialog.Companion.show((BaseActivity) getActivity(), "8783911", exchangeHappyCoinMo, OrderVipExchangeCouponDialog.DialogType.ScheduleVipPrice.INSTANCE, "\u786e\u8ba4\u5151\u6362\u4f1a\u5458\u4ef7\u6743\u76ca\uff1f");
                } else {
                    Long profitId = scheduleVipEvent.getTag().profitId;
                    // The banner is looked up by the tag's profitId as a string key. A missing map
                    // or entry ends the method quietly, and profitId must be non-null.
                    if (this.presenter.getResponseViewMo().announceMap != null && this.presenter.getResponseViewMo().announceMap.activityMap != null) {
                        schedulePageNotifyBannerViewMo = this.presenter.getResponseViewMo().announceMap.activityMap.get(profitId.toString());
                    }
                    if (schedulePageNotifyBannerViewMo == null) {
                        return;
                    }
                    AppEntry.getSession().handleUrl(requireActivity(), schedulePageNotifyBannerViewMo.url);
                }
            } else if (scheduleVipEvent.getTag().activePrizePoolSpreadId != null) {
                this.lotteryDrawViewModel.doLottery(scheduleVipEvent.getTag().activePrizePoolSpreadId, model -> onLotterySuccess(model), (num, str) -> onLotteryFail(num, str));
            } else {
                Long profitId = scheduleVipEvent.getTag().profitId;
                if (this.presenter.getResponseViewMo().announceMap != null && this.presenter.getResponseViewMo().announceMap.activityMap != null) {
                    schedulePageNotifyBannerViewMo = this.presenter.getResponseViewMo().announceMap.activityMap.get(profitId.toString());
                }
                if (schedulePageNotifyBannerViewMo == null) {
                    return;
                }
                ScheduleVipPriceDialogFragment.newInstance(schedulePageNotifyBannerViewMo).show(getChildFragmentManager(), "ScheduleVipPriceDialogFragment");
            }
        }
    }

    /**
     * Receives the list's current section, where 0 means schedule and any other value means food.
     * Each switcher is moved only when its selection differs, which avoids repeated animations
     * while scrolling.
     */
    public void onEventMainThread(IntHolder intHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "57")) {
            surgeon.surgeon$dispatch("57", new Object[]{this, intHolder});
            return;
        }
        // Sync the schedule/food tabs with the list position only while the header is fully collapsed
        if (this.behavior.getMaxScrollOffset() == this.behavior.getParentScrollY()) {
            if (intHolder.value == 0) {
                if (this.fakeScheduleAndFoodTab.getSelectedTabPosition() != 0) {
                    this.fakeScheduleAndFoodTab.animateToTab(this.fakeScheduleTab);
                    setScheduleTabSelected();
                }
                if (this.scheduleAndFoodTab.getSelectedTabPosition() != 0) {
                    this.scheduleAndFoodTab.animateToTab(this.scheduleTab);
                    setScheduleTabSelected();
                }
            } else {
                if (this.fakeScheduleAndFoodTab.getSelectedTabPosition() != 1) {
                    this.fakeScheduleAndFoodTab.animateToTab(this.fakeFoodTab);
                    setFoodTabSelected();
                }
                if (this.scheduleAndFoodTab.getSelectedTabPosition() != 1) {
                    this.scheduleAndFoodTab.animateToTab(this.foodTab);
                    setFoodTabSelected();
                }
            }
        }
    }

    /**
     * For a one-key 88VIP claim from the schedule dialog, closes the exchange popup and sets a
     * listener that reloads on dismissal.
     */
    public void onEventMainThread(OneKeyReceive88VipEvent oneKeyReceive88VipEvent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "58")) {
            surgeon.surgeon$dispatch("58", new Object[]{this, oneKeyReceive88VipEvent});
            return;
        }
        if (oneKeyReceive88VipEvent != null && oneKeyReceive88VipEvent.getType() == OneKeyReceive88VipEvent.ReceiveBizType.SCHEDULE_PAGE_DIALOG) {
            ExchangeScheduleActivityPopupWindow exchangeScheduleActivityPopupWindow = this.exchangeScheduleActivityPopupWindow;
            if (exchangeScheduleActivityPopupWindow != null) {
                exchangeScheduleActivityPopupWindow.dismiss();
                this.exchangeScheduleActivityPopupWindow.setOnDismissListener(() -> onExchangePopupDismissed());
            }
        }
    }

    /**
     * Reloads with the coupon flag set, so a failure shows a state page instead of a toast.
     */
    public void onEventMainThread(SchedulePageRefreshEvent couponRefreshEvent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "59")) {
            surgeon.surgeon$dispatch("59", new Object[]{this, couponRefreshEvent});
            return;
        }
        this.mRefreshFromCoupon = true;
        this.presenter.refreshData();
    }

    /**
     * Other EventBus string events are ignored. A matching status change triggers a reload only
     * for logged-in users, and the spinner is shown only when refreshData reports that a load
     * started.
     */
    public void onEventMainThread(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "60")) {
            surgeon.surgeon$dispatch("60", new Object[]{this, str});
            return;
        }
        // Refresh when another page reports a cinema status change
        if (str.startsWith("BROADCAST_CINEMA_STATUS_CHANGED") && !str.equals(StringBuilderUtil2.createBuilder("BROADCAST_CINEMA_STATUS_CHANGED").append(getUTPageName()).toString()) && LoginManagerProxy.instance.isLogin() && this.presenter.refreshData()) {
            this.swipeLayout.setRefreshing(true);
        }
    }

    /**
     * Closes the exchange popup and reloads 400 ms later with a progress dialog, through
     * refreshAfterExchange.
     */
    public void onEventMainThread(ExchangeSuccessEvent exchangeSuccessEvent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "61")) {
            surgeon.surgeon$dispatch("61", new Object[]{this, exchangeSuccessEvent});
            return;
        }
        ExchangeScheduleActivityPopupWindow exchangeScheduleActivityPopupWindow = this.exchangeScheduleActivityPopupWindow;
        if (exchangeScheduleActivityPopupWindow != null) {
            exchangeScheduleActivityPopupWindow.dismiss();
        }
        new Handler().postDelayed(() -> refreshAfterExchange(), 400L);
    }

    /**
     * Only type 1 lottery results reload, and only while the activity is alive.
     */
    public void onEventMainThread(LotteryResultEvent lotteryResultEvent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "62")) {
            surgeon.surgeon$dispatch("62", new Object[]{this, lotteryResultEvent});
            return;
        }
        if (lotteryResultEvent != null && lotteryResultEvent.type == 1 && UiUtils.isActivityAlive(getActivity())) {
            this.mRefreshFromCoupon = true;
            this.presenter.refreshData();
        }
    }

    public void onEventMainThread(ScheduleScrollToStickyEvent tipResetEvent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "63")) {
            surgeon.surgeon$dispatch("63", new Object[]{this, tipResetEvent});
            return;
        }
        SchedulePresenter schedulePresenter = this.presenter;
        if (schedulePresenter != null) {
            // The focused schedule id is cleared, and the header then animates to its settled
            // position.
            schedulePresenter.setPreFocusScheduleId("");
        }
        this.behavior.animateSettle();
    }

    /**
     * Handles the card dialog's closing. Without opening the card page, it clears the card's
     * expiry prompt on the server and locally so it is not shown again. With openCardPage and a
     * card popup URL, it goes to the card page.
     */
    public void onEventMainThread(ScheduleCardDialogEvent scheduleCardDialogEvent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "64")) {
            surgeon.surgeon$dispatch("64", new Object[]{this, scheduleCardDialogEvent});
            return;
        }
        SchedulePresenter schedulePresenter = this.presenter;
        if (schedulePresenter != null && schedulePresenter.getResponseViewMo() != null && scheduleCardDialogEvent != null) {
            if (!scheduleCardDialogEvent.openCardPage && this.presenter.getResponseViewMo().mCardItemVO != null && !TextUtils.isEmpty(this.presenter.getResponseViewMo().mCardItemVO.showPromptType)) {
                String mcardId = this.presenter.getResponseViewMo().mCardItemVO.mcardId;
                this.presenter.clearCardExpire(mcardId == null ? "" : mcardId);
                this.presenter.getResponseViewMo().mCardItemVO.showPromptType = null;
            }
            if (scheduleCardDialogEvent.openCardPage && this.presenter.getResponseViewMo().cardPopUpItem != null && !TextUtils.isEmpty(this.presenter.getResponseViewMo().cardPopUpItem.url)) {
                SchedulePresenter currentPresenter = this.presenter;
                currentPresenter.gotoMemcard(currentPresenter.getResponseViewMo().cardPopUpItem.url, true);
            }
        }
    }

    /**
     * Always returns null, so the container reports no visible child fragment.
     */
    @Override
    public Fragment getVisibleFragment() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            return (Fragment) surgeon.surgeon$dispatch("12", new Object[]{this});
        }
        return null;
    }

    @Override
    public void showNotifyBannerInfo(List<SchedulePageNotifyBannerViewMo> list, SchedulePageMemberCardMo schedulePageMemberCardMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "24")) {
            surgeon.surgeon$dispatch("24", new Object[]{this, list, schedulePageMemberCardMo});
        }
    }
}
