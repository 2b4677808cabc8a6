/*
 * Runs the seat-selection screen for one schedule. requestData fetches the seat page, and
 * mInterceptor formats every hall section into a SeatsFormatter stored in sectionFormatMap.
 * ScheduleSeatCallback.renderData then stores the SeatPageMo, builds one SeatAreaHolder per
 * section, and redraws the header, tips, banners, indicators and bottom bar. Selection changes
 * arrive in onSeatStatusChange, which prices seats and updates the price panel and buy button. The
 * buy button runs several checks before OrderingSeatsCheck locks seats and opens ordering.
 * lockSeatApplyKey and tbOrderIdForOrdering decide whether going back or switching schedule must
 * first confirm releasing held seats.
 */
package com.taobao.movie.android.app.seat.ui.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;
import com.alibaba.pictures.cornerstone.common.RegionMo;
import com.alibaba.pictures.dolores.business.PreHandleResponseAction;
import com.alibaba.pictures.dolores.response.BizResponseType;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.common.widget.VipSpecialDialog;
import com.taobao.movie.android.app.home.simplified.SimplifiedBusinessActivity;
import com.taobao.movie.android.app.offsingle.dialog.OffSingleOthersDialog;
import com.taobao.movie.android.app.offsingle.dialog.OffSingleOwnDialog;
import com.taobao.movie.android.app.offsingle.dialog.OffSinglePurchasedTicketDialog;
import com.taobao.movie.android.app.order.biz.mtop.CreateMCardOrderRequest;
import com.taobao.movie.android.app.order.ui.event.HzOpenCardSuccess;
import com.taobao.movie.android.app.order.ui.event.SceneOrderBackToSeat;
import com.taobao.movie.android.app.order.ui.fragment.OrderingNewFragment;
import com.taobao.movie.android.app.order.ui.widget.SelectSeatCinemaNoticeDialog;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.FastSelectScheduleView;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.app.presenter.order.OrderingNewCacVoPreLoader;
import com.taobao.movie.android.app.seat.biz.mtop.PreviewScheduleSeatResponse;
import com.taobao.movie.android.app.seat.biz.mtop.ScheduleSeatResponse;
import com.taobao.movie.android.app.seat.ui.AppbarModuleImpl;
import com.taobao.movie.android.app.seat.ui.AppbarStyleModule;
import com.taobao.movie.android.app.seat.ui.HallTipBehavior;
import com.taobao.movie.android.app.seat.ui.PhoneCertModule;
import com.taobao.movie.android.app.seat.ui.PhoneCertModuleImpl;
import com.taobao.movie.android.app.seat.ui.SeatOverlayModule;
import com.taobao.movie.android.app.seat.ui.SeatOverlayModuleImpl;
import com.taobao.movie.android.app.seat.ui.effect.SelectSeatEffectLayer;
import com.taobao.movie.android.app.seat.ui.util.CheckOrderAndLockedSeatsHelper;
import com.taobao.movie.android.app.seat.ui.util.SeatUiUtil;
import com.taobao.movie.android.app.seat.ui.util.SeatUtil;
import com.taobao.movie.android.app.share.ShareKind;
import com.taobao.movie.android.app.share.TradeShareUtils;
import com.taobao.movie.android.app.spring.SpringRefreshManager;
import com.taobao.movie.android.app.ui.common.BannerItem;
import com.taobao.movie.android.app.ui.common.SpringBannerItem;
import com.taobao.movie.android.app.yueying.dialog.YueYingOthersDialog;
import com.taobao.movie.android.app.yueying.dialog.YueYingOwnDialog;
import com.taobao.movie.android.common.theme.SeatThemeKey;
import com.taobao.movie.android.common.theme.SeatThemeMtopHelper;
import com.taobao.movie.android.commonui.component.AppbarModule;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.component.GenericProgressDialog;
import com.taobao.movie.android.commonui.component.StateManagerFragment;
import com.taobao.movie.android.commonui.utils.ToastCompat;
import com.taobao.movie.android.commonui.widget.Appbar;
import com.taobao.movie.android.commonui.widget.CommonToastDialog;
import com.taobao.movie.android.commonui.widget.CommonToastImageTextDialog;
import com.taobao.movie.android.commonui.widget.CommonToastTextDialog;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.MaterialTabLayout;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.commonui.widget.ShotShareSnackbar;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.commonui.widget.VerticalWheelContain;
import com.taobao.movie.android.integration.friend.model.FocusedUserModel;
import com.taobao.movie.android.integration.mcard.model.UserCinemaMcardStatusMo;
import com.taobao.movie.android.integration.offsingle.OffSingleInfo;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.order.model.OrderingSeatsCheckResponseMo;
import com.taobao.movie.android.integration.order.model.SeatLockedMo;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.movie.android.integration.oscar.model.FastSelectScheduleVO;
import com.taobao.movie.android.integration.oscar.model.TipMessageItemVo;
import com.taobao.movie.android.integration.oscar.uiInfo.QueryAdvertiseInfo;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.integration.schedule.model.ScheduleMo;
import com.taobao.movie.android.integration.seat.info.SeatPageInfoVo;
import com.taobao.movie.android.integration.seat.info.SeatPriceInfo;
import com.taobao.movie.android.integration.seat.model.BannerTipVO;
import com.taobao.movie.android.integration.seat.model.HallSeatMap;
import com.taobao.movie.android.integration.seat.model.RecommendSeatInfo;
import com.taobao.movie.android.integration.seat.model.SeatLimitMsg;
import com.taobao.movie.android.integration.seat.model.SeatPageMo;
import com.taobao.movie.android.integration.seat.model.SeatPageScheduleVo;
import com.taobao.movie.android.integration.seat.model.SeatPriceResult;
import com.taobao.movie.android.integration.seat.model.SeatPriceVo;
import com.taobao.movie.android.integration.seat.model.SectionSeatMap;
import com.taobao.movie.android.integration.seat.model.SoldSeatMapMo;
import com.taobao.movie.android.integration.seat.model.TipBanner;
import com.taobao.movie.android.integration.seat.model.TipMessage;
import com.taobao.movie.android.integration.seat.model.UserSeatInfo;
import com.taobao.movie.android.integration.seat.service.SeatExtService;
import com.taobao.movie.android.sdk.infrastructure.monitor.business.CorePageStateMonitor;
import com.taobao.movie.android.sdk.infrastructure.screenshot.ScreenShotDetector;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.CDNHelper;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.android.utils.OscarUtilV2;
import com.taobao.movie.seat.SeatDrawableFactory;
import com.taobao.movie.seat.SeatMapSingleView;
import com.taobao.movie.seat.SeatTable;
import com.taobao.movie.seat.TouchInterceptor;
import com.taobao.movie.seat.UserClickListener;
import com.taobao.movie.seat.VipSeatView;
import com.taobao.movie.seat.YueYingSeatView;
import com.taobao.movie.statemanager.StateLayout;
import com.taobao.movie.statemanager.manager.StateChanger;
import com.taobao.movie.statemanager.manager.StateEventListener;
import com.taobao.movie.statemanager.state.IState;
import com.taobao.movie.statemanager.state.StateProperty;
import de.greenrobot.event.EventBus;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import unnamed.AppEntry;
import com.taobao.movie.android.utils.BehaviorUtils;
import unnamed.BundleFactory3;
import unnamed.ChooserPermissionRequester;
import unnamed.CollectionUtils6;
import unnamed.CollectionUtils;
import unnamed.ColorTheme;
import unnamed.CoreState;
import unnamed.DensityUtil4;
import unnamed.ExtraStrings;
import com.taobao.movie.android.app.presenter.bricks.MtopBricksResultDefaultListener;
import com.taobao.movie.statemanager.state.SimpleProperty;
import unnamed.SelectSeatAreaTipDialog;
import unnamed.ImmersionStatusBar;
import unnamed.LifecycleRunnables;
import unnamed.ListUtils4;
import unnamed.LocalBroadcastHelper;
import unnamed.Logger4;
import unnamed.Logger;
import unnamed.NewbieGuideDialog;
import com.taobao.movie.android.app.order.biz.service.impl.OrderExtServiceImpl;
import unnamed.OrderViewHelper;
import com.taobao.movie.seat.model.SeatInfo;
import unnamed.PageRouter2;
import unnamed.PageUtil;
import unnamed.PerfTimer;
import unnamed.PhoneNumberHelper;
import unnamed.PrefixedText;
import unnamed.RefCountedTask;
import unnamed.RegionInfoProxy;
import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener;
import unnamed.ResourceUtils;
import com.taobao.movie.seat.model.MovieSeatMo;
import com.taobao.movie.android.app.seat.biz.service.impl.SeatExtServiceImpl;
import com.taobao.movie.seat.model.FlagSeatMo;
import com.taobao.movie.seat.SeatsUtil;
import com.taobao.movie.seat.model.FlagSeatMap;
import unnamed.SeatScreenConfig;
import unnamed.SqmKeeper;
import unnamed.StateInfo;
import unnamed.StateLayoutHelper;
import com.taobao.movie.statemanager.manager.StateManager;
import unnamed.StringBuilderUtil2;
import unnamed.StringBuilderUtil3;
import unnamed.StringConcat4;
import unnamed.StringConcat;
import unnamed.StringConcatUtils;
import unnamed.TextViewHelper2;
import com.taobao.movie.seat.SeatsFormatter;
import unnamed.ToastHelper2;
import unnamed.TrackLogger;
import unnamed.UiUtils;
import com.taobao.movie.android.common.userprofile.UserProfileManager;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import unnamed.UtClickHelper;
import unnamed.UtTracker;
import unnamed.ViewUtils4;

/**
 * MovieSeatMo-selection screen. It implements the listener interfaces of the float window, order check,
 * page, theme, screenshot, thumbnail and touch helpers so that each can call back into this
 * fragment.
 */
public class SelectSeatFragment extends StateManagerFragment implements SimplifiedBusinessActivity.FloatWindowEventListener, CheckOrderAndLockedSeatsHelper.VipSpecialLister, SeatUiUtil.PageListener, SeatThemeMtopHelper.onThemeLoaded, ShotShareSnackbar.Callback, ScreenShotDetector.OnScreenShotListener, SeatTable.OnThumbnailsListener, TouchInterceptor {

    /**
     * Log tag returned by getLogTag for the interceptor's error log. updateSeatPricePanel also
     * uses it when the server price data cannot be turned into a SeatPriceInfo.
     */
    private static final String TAG = "SelectSeatFragment";

    /**
     * Key under which the recommendation-success toast is shown. It is closed before a schedule
     * switch, and on detach or page-over when the page runs inside the scene dialog.
     */
    public static final String TOAST_DIALOG_TAG = "SELECT_SEAT";

    /**
     * Key of the middle toast used for the empty-seat-beside warning. The max-seat and sold-seat
     * toasts close it so that two toasts never overlap.
     */
    public static final String TOAST_DIALOG_TAG_MIDDLE = "SELECT_SEAT_MIDDLE";

    /**
     * Inner state layout. addState, removeState, getState, setStateEventListener and both
     * showState overloads all delegate to it rather than to the fragment's own layout.
     */
    public StateLayout childStateLayout;
    /**
     * Created on the thread that builds the fragment. It is used to post the schedule scroll, the
     * area tip dialog and the lock polling task, which onDestroyView removes.
     */
    final Handler mHandler = new Handler();
    /**
     * True unless the KEY_OSCAR_SEAT_FROM_APP argument is true. getProperties reports it as
     * "scheme" or "schedule".
     */
    private boolean isScheme = false;
    /**
     * layoutSeat and seatParent are looked up lazily on the first full-screen toggle and reused
     * afterwards.
     */
    private ViewGroup layoutSeat;
    private ViewGroup seatParent;
    private StateLayout seatContainer;
    /**
     * One SeatAreaHolder per seat area. The key is "CoreState" when the hall has a single section,
     * otherwise the section id. initSeatStateView clears and refills it on every render. Because
     * it is a HashMap, "the first area with seats" in the loops below follows hash iteration
     * order.
     */
    private Map<String, SeatAreaHolder> seatStateMap = new HashMap<>();
    /**
     * Rebuilt from seatPageMo on each render and formatted right away. refreshPriceList formats it
     * again after replacing the price list. onSeatStatusChange reads area original prices from it.
     */
    private SeatPageInfoVo seatPageInfoVo;
    private SeatPageMo seatPageMo;

    /**
     * "-1" marks a missing schedule. initParams finishes the activity if it is still "-1" or empty
     * after reading the arguments. startSwitch replaces it when the user picks another schedule.
     */
    private String scheduleId = "-1";
    /**
     * Taken from the arguments. "forSingles" or "forSinglesDetail" make isTuodan true before data
     * arrives, and "yueying" makes isPreview true.
     */
    private String scheduleMode;

    /**
     * Set when the user leaves for the card page or a city-pass notify arrives after a banner
     * jump. onResume clears it and reloads the seat data once.
     */
    private boolean needRefresh;
    /**
     * True from onCreate until the first addFastSchedule call. Only that first call scrolls the
     * schedule strip to the current schedule.
     */
    private boolean firstEnter;

    private OrderExtService orderExtService;

    /**
     * Order type delivered with the theme. It is passed to every SeatTable.setSeatImages call.
     */
    private int themeOrderType;

    private SimpleDraweeView headView;
    private TextView nameView;
    private TextView mFilmName;
    private TextView mPlayDate;
    private TextView sexView;
    private TextView descView;

    private BannerItem.ViewHolder viewHolder;
    private FrameLayout springBannerView;
    private View panelTop;
    private View headerBgImgGradient;
    private ImageView headerBgImg;
    private SpringBannerItem springBannerItem;

    private TextView actionTitle;
    private TextView buyTicketTxt;
    private ToastCompat toastCompat;

    /**
     * Elapsed-realtime stamp of the last accepted buy tap, compared against the next tap for
     * debouncing.
     */
    private long clickBuyTime;

    private View citypassView;
    private SimpleDraweeView citypassIcon;
    private TextView citypassTitle;
    private TextView citypassDesc;
    private View citypassLine;
    private View citypassColse;
    /**
     * Set when the city-pass banner opens its URL. While true, a city-pass broadcast schedules a
     * refresh instead of hiding the banner. onResume resets it after the refresh.
     */
    private boolean isJumpToCityPass = false;

    private LinearLayout tipMessageContainerLl;
    private MIconfontTextView tipRightArrow;
    private TextView tipMessageNumTv;
    private VerticalWheelContain mTipMessageContainer;

    private ViewGroup tips;

    private ViewGroup viewGroup;

    /**
     * Mirrors whether the buy button is in its enabled, white-text state. checkSelectSeatNum
     * changes colours only when this flag flips, so repeated calls with seats selected do not
     * repaint. resetPricePanel and a zero seat count set it back to false.
     */
    private boolean bottomBarEnable;
    private LinearLayout priceContainer;
    private View priceContainerView;
    private ViewGroup recommendContainer;
    private View recommendView;
    private float mPlayDateNeedWidth;

    private MaterialTabLayout switchView;
    private View modifyView;

    private FastSelectScheduleView cinemaSchedules;
    private String cinemaId;
    private View indicatorZone;
    private LinearLayout indicatorContainer;
    private String cinemaName;
    private String filmName;
    private String movieDateId;

    /**
     * "-1" means no show id. initViewContent queries the seat theme only for a real id; otherwise
     * renderData queries it with the schedule's show id.
     */
    private String showId = "-1";

    /**
     * Current full-screen state. onMultiWindowModeChanged and setupFullScreenSeat read it to
     * restore or label the zoom menu.
     */
    private boolean fullScreen;

    /**
     * Read from FROM_SCENE_DIALOG. It switches the UT page name, the toolbar title, the toast
     * position and how doClose leaves the page.
     */
    private boolean fromSceneDialog;

    /**
     * Read from the "default_open_schedule" config, which defaults to "yes". Together with
     * firstRender it opens the schedule strip automatically on the first render only.
     */
    private boolean defaultOpenSchecule;
    /**
     * True while the schedule strip is shown. Touches on the seat map and moves close it.
     */
    private boolean openSwitchSchedule;
    private boolean firstRender;
    /**
     * Set by startSwitch. The next "LoadingState" request in showState is turned into a progress
     * dialog, so the old map stays visible during the reload.
     */
    private boolean isSwitchSchedule;

    /**
     * Action codes passed to tryDoBack and doClose. doClose maps 1 to "Back_Gesture", 2 to
     * "Back_Button", and any other value to "Back_Other" for tracking.
     */
    public static final int BACK_ACTION_FROM_OTHER = 0;
    public static final int BACK_ACTION_FROM_GESTURE = 1;
    public static final int BACK_ACTION_FROM_BACK_BUTTON = 2;

    /**
     * A non-empty value makes isEndorseProcess true. This enables the minimum-seat check on buy,
     * clears all selections on a floor switch, and flags an unfinished order in checkOrderUtil.
     */
    private String endorseOrderId;

    private ObjectAnimator dismissAnimator;

    private SelectSeatEffectLayer mSeatEffectLayer;
    /**
     * One-shot flags. The promotion-limit warning and the area tip each show at most once per
     * fragment instance, then the flag is false for good.
     */
    private boolean popMarketingChangeWarn = true;
    private boolean popAreaWarn = true;
    /**
     * Updated from the ordering page result or a SceneOrderBackToSeat event, and passed on when
     * the ordering page is opened or preloaded.
     */
    private boolean newMcardAvailable = false;
    /**
     * Overwritten in place by updateSeatPricePanel with the total, discount count, activity flag
     * and city-pass discount. It is handed to the ordering page and read by the promotion-limit
     * check.
     */
    private SeatPriceInfo seatPriceInfo = new SeatPriceInfo();

    /**
     * The same ratio appears as a literal in updateSpringBanner as the fallback banner
     * height-to-width ratio.
     */
    private static final float SEAT_SPRING_BANNER_RATIO = 0.11014493F;

    /**
     * A non-empty preSaleCode makes the page a presale flow. Price rows are hidden, the card and
     * promotion dialogs are skipped, and the buy text carries no amount.
     */
    protected String preSaleCode;
    protected String cashCoupon;

    /**
     * The 1 s timer started by OrderingSeatsCheck. Any earlier timer is disposed first, so at most
     * one is pending.
     */
    private Disposable timerDisposable;

    /**
     * Created once, with the first show id it is asked for, and reused by later queries.
     * onDestroyView clears its listener.
     */
    private SeatThemeMtopHelper seatThemeMtopHelper;
    /**
     * Theme bitmaps from onThemeLoad. Keys are a SeatThemeKey description followed by
     * "seat_theme". VIP special renders clear them.
     */
    private Map<String, List<Bitmap>> themeSeatTableMap;
    private Map<String, List<Bitmap>> themeSeatIndicatorMap;
    /**
     * Unpaid order id handed back by the ordering page. While non-empty, going back or switching
     * schedule asks first and then closes that order. It is also sent along when seats are locked
     * again.
     */
    private String tbOrderIdForOrdering;
    /**
     * orderCheckBlockSwitcher runs dismissOrderingProgress and gotoOrderBlockSwitcher runs
     * pageBlockTask. OrderingSeatsCheck creates both with a count of 2.
     */
    private RefCountedTask orderCheckBlockSwitcher;
    private RefCountedTask gotoOrderBlockSwitcher;
    /**
     * Created once on the first order check and reused. The lock result writes its seatLockedMo
     * just before the goto-order counter is released.
     */
    private PageBlockTask pageBlockTask;

    private String showName;

    public static final int REQUEST_START_ORDER = 2;
    public static final int REQUEST_EDIT_PHONE = 3;

    /**
     * Copied from the last formatted section's showCenterArea flag and reported as hall_type in
     * the BestSeatExposure event.
     */
    private boolean hasBestArea;

    /**
     * Refreshed from the area's loaded flag each time an area state resumes. When true,
     * updateSeatIndicator adds the lover-seat legend.
     */
    private boolean hasLoverSeat;

    /**
     * Apply key of the current lock attempt. While it is non-empty, going back or switching
     * schedule asks for confirmation and unlocks all seats. A failed lock, or a direct lockSeat
     * from the check listener, clears it.
     */
    private String lockSeatApplyKey;

    /**
     * Filled from a seat price result's message list. needShowAreaTip shows the first entry's
     * message and confirm text.
     */
    private List<TipMessage> mTipMessages;

    private CheckOrderAndLockedSeatsHelper checkOrderUtil;

    private View buyTicketBtn;
    private View buyTicketLl;

    private ImageView thumbImageView;

    private SelectSeatCinemaNoticeDialog selectSeatCinemaNoticeDialog;

    private TextView switchSchedule;

    /**
     * Pending lock-poll runnable. It is replaced on each "DOING" answer and removed in
     * onDestroyView.
     */
    private Runnable lockTask;

    private ScreenShotDetector detector;

    /**
     * Sent with seat-page requests until a successful render clears it.
     */
    private String lotteryMixId;

    private SeatExtService seatExtService;
    /**
     * Card discount tags copied from the page on each price panel update. The entry at index seat
     * count minus 1 is shown when no other action title is visible.
     */
    private List<String> mCardDiscountTags;

    /**
     * Receives the results of CheckOrderAndLockedSeatsHelper's unpaid-order and locked-seat
     * checks. It either hands off to ordering or falls back to locking the selected seats
     * directly.
     */
    private CheckOrderAndLockedSeatsHelper.CheckListener checkListener = new CheckOrderAndLockedSeatsHelper.CheckListener() {

        @Override
        public void closeOrder(String orderId) {
            SelectSeatFragment.this.closeOrder(orderId);
        }

        @Override
        public void goBack() {
            SelectSeatFragment.this.tryDoBack();
        }

        @Override
        public void gotoConfirmOrder(SeatLockedMo seatLockedMo) {
            // Preloading starts before the counters are released, so the ordering page's data
            // request is already running when the page opens.
            SelectSeatFragment.this.preloadOrderDetailInfo(seatLockedMo);
            // This release counts toward dismissing the progress dialog shown by
            // OrderingSeatsCheck.
            if (SelectSeatFragment.getOrderCheckBlockSwitcher(SelectSeatFragment.this) != null) {
                SelectSeatFragment.getOrderCheckBlockSwitcher(SelectSeatFragment.this).release();
            }
            // While the page is blocked, the locked seats are handed to the pending task instead of opening the order now
            if (SelectSeatFragment.getGotoOrderBlockSwitcher(SelectSeatFragment.this) != null) {
                // The goto-order counter exists only after OrderingSeatsCheck ran. Storing the
                // locked seats on the task first makes them available when the counter fires.
                if (SelectSeatFragment.getPageBlockTask(SelectSeatFragment.this) != null) {
                    SelectSeatFragment.getPageBlockTask(SelectSeatFragment.this).seatLockedMo = seatLockedMo;
                }
                SelectSeatFragment.getGotoOrderBlockSwitcher(SelectSeatFragment.this).release();
            } else {
                // The ordering page gets the leader flag only when the user leads a movie date and
                // the schedule is a movie-date one.
                boolean isYueYing4Show = SelectSeatFragment.getSeatPageMo(SelectSeatFragment.this) != null
                        && SelectSeatFragment.getSeatPageMo(SelectSeatFragment.this).user != null
                        && SelectSeatFragment.getSeatPageMo(SelectSeatFragment.this).user.movieDateLeader
                        && SelectSeatFragment.isYueYingOf(SelectSeatFragment.this);
                BaseActivity baseActivity = SelectSeatFragment.this.getBaseActivity();
                SeatPageMo mo = SelectSeatFragment.getSeatPageMo(SelectSeatFragment.this);
                SelectSeatFragment fragment = SelectSeatFragment.this;
                // Without a pending counter, the ordering page opens immediately with the fragment
                // as the caller, using REQUEST_START_ORDER as the request code.
                SeatUiUtil.openOrdering(baseActivity, seatLockedMo, mo, fragment.preSaleCode, fragment.cashCoupon, REQUEST_START_ORDER,
                        SelectSeatFragment.isNewMcardAvailable(fragment), SelectSeatFragment.getEndorseOrderId(SelectSeatFragment.this),
                        SelectSeatFragment.getSeatPriceInfo(SelectSeatFragment.this), SelectSeatFragment.getMovieDateId(SelectSeatFragment.this),
                        isYueYing4Show, SelectSeatFragment.isFromSceneDialog(SelectSeatFragment.this), SelectSeatFragment.this);
            }
        }

        @Override
        public void gotoOrderList() {
            SeatUiUtil.openUnpayTicket(SelectSeatFragment.this);
        }

        @Override
        public void lockSeat(String applyKey, List<FlagSeatMo> lockedSeats) {
            // Clearing the apply key makes the next asyLockSeat call start a fresh lock rather
            // than continue a previous one.
            SelectSeatFragment.setLockSeatApplyKey(SelectSeatFragment.this, null);
            ArrayList<MovieSeatMo> seats = SeatUtil.collectSeats(lockedSeats);
            // With areas present, the seats are locked under the map title of the first area that
            // has a selection as the extras value. An empty map locks with null extras.
            if (!CollectionUtils6.isEmpty(SelectSeatFragment.getSeatStateMap(SelectSeatFragment.this))) {
                Iterator iterator = SelectSeatFragment.getSeatStateMap(SelectSeatFragment.this).values().iterator();
                SeatAreaHolder holder;
                // Lock on the first area that has seats
                do {
                    // If no area has a selection, nothing is locked and the progress stays for the
                    // timer path to handle.
                    if (!iterator.hasNext()) {
                        return;
                    }
                    holder = (SeatAreaHolder) iterator.next();
                } while (holder == null || holder.getSeatCount() <= 0);
                SelectSeatFragment.this.lockSeat(seats, holder.getSeatMapShowId());
                return;
            }
            SelectSeatFragment.this.lockSeat(seats, null);
        }

        @Override
        public void openOrder(String orderId) {
            SeatUiUtil.openOrderDetail(SelectSeatFragment.this, orderId);
        }

        @Override
        public void unLockSeat(String orderId) {
            // After all seats of the order are unlocked, sold seats are refreshed if the page is
            // still alive, so the freed seats show as available.
            SelectSeatFragment.getOrderExtService(SelectSeatFragment.this)
                    .unlockAllSeats(SelectSeatFragment.this.hashCode(), orderId, new MtopResultSimpleListener() {

                @Override
                public void onSuccess(Object data) {
                    if (PageUtil.isAlive(SelectSeatFragment.this)) {
                        SelectSeatFragment.this.refreshSoldSeat();
                    }
                }
            });
        }

        @Override
        public void onCheckFinish() {
        }
    };

    /**
     * Listens for the local "NEBULANOTIFY_CityPassNotify" broadcast registered in onCreate. After
     * a banner jump it schedules a reload. Otherwise it just hides the city-pass banner.
     */
    private BroadcastReceiver cityPassReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && TextUtils.equals(intent.getAction(), "NEBULANOTIFY_CityPassNotify")) {
                if (SelectSeatFragment.isJumpToCityPassOf(SelectSeatFragment.this)) {
                    SelectSeatFragment.setNeedRefresh(SelectSeatFragment.this, true);
                } else if (SelectSeatFragment.getCitypassView(SelectSeatFragment.this) != null) {
                    SelectSeatFragment.getCitypassView(SelectSeatFragment.this).setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Used by the HzOpenCardSuccess event. pageRefresh reloads the seat data, either directly or
     * through SpringRefreshManager.
     */
    private SpringBannerItem.PageRefreshCallback pageRefreshCallback = new SpringBannerItem.PageRefreshCallback() {

        @Override
        public Activity getPage() {
            return SelectSeatFragment.this.getActivity();
        }

        @Override
        public void pageRefresh() {
            SelectSeatFragment.this.requestData();
        }
    };

    /**
     * Attached to the action title in initViewContent. The buy text drops from 16 dp to 14 dp
     * whenever the action title line is visible, so both lines fit.
     */
    private ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            if (SelectSeatFragment.getActionTitle(SelectSeatFragment.this).getVisibility() == View.VISIBLE) {
                SelectSeatFragment.getBuyTicketTxt(SelectSeatFragment.this).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0F);
            } else {
                SelectSeatFragment.getBuyTicketTxt(SelectSeatFragment.this).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0F);
            }
        }
    };

    /**
     * Registered on both the recommend panel and the price panel, so the divider is re-evaluated
     * whenever either of them lays out.
     */
    private ViewTreeObserver.OnGlobalLayoutListener deliverListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            // The divider is only shown while at least one of the two views beside it is visible
            if (SelectSeatFragment.getRecommendView(SelectSeatFragment.this).getVisibility() != View.VISIBLE
                    && SelectSeatFragment.getPriceContainerView(SelectSeatFragment.this).getVisibility() != View.VISIBLE) {
                SelectSeatFragment.this.layoutView.findViewById(R.id.select_seat_info_deliver).setVisibility(View.GONE);
            } else {
                SelectSeatFragment.this.layoutView.findViewById(R.id.select_seat_info_deliver).setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Click handler for each recommendation chip. The chip's tag holds its RecommendSeatInfo.
     */
    private View.OnClickListener recommendClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if (!(view.getTag() instanceof RecommendSeatInfo)) {
                return;
            }
            RecommendSeatInfo tag = (RecommendSeatInfo) view.getTag();
            if (tag == null) {
                return;
            }
            // On a VIP special schedule with sellStatus 0, the no-rights or low-level dialog is
            // shown instead of applying the recommendation.
            if (SelectSeatFragment.isVipSpecialOf(SelectSeatFragment.this)
                    && SelectSeatFragment.getSeatPageMo(SelectSeatFragment.this).sellStatus != null
                    && SelectSeatFragment.getSeatPageMo(SelectSeatFragment.this).sellStatus.intValue() == 0) {
                SelectSeatFragment.callDoVipNoRightsOrLowlevelDialog(SelectSeatFragment.this);
                return;
            }
            // A status 0 recommendation is only explained by its tip toast. It keeps the grey
            // colour that updateRecommendPanel gave it.
            if (tag.status == 0) {
                ToastHelper2.showToast(0, tag.tip, false);
                return;
            }
            // Tracks how many seat ids the chosen recommendation contains, for example "count" = 2
            // for a pair.
            if (!CollectionUtils6.isEmpty(tag.recommendSeatIds)) {
                UtTracker.click(AppEntry.INSTANCE.getContext(), "SeatRecommendClicked", "seat.dseatrecommend")
                        .put("count", String.valueOf(tag.recommendSeatIds.size())).send();
            }
            // Apply the recommendation to the area currently shown in the seat container
            for (SeatAreaHolder holder : (Collection<SeatAreaHolder>) SelectSeatFragment.getSeatStateMap(SelectSeatFragment.this).values()) {
                if (TextUtils.equals(holder.getState(), SelectSeatFragment.getSeatContainer(SelectSeatFragment.this).getState())) {
                    holder.reselectSeats(tag.recommendSeatIds);
                    SelectSeatFragment.callShowRecommendSuccess(SelectSeatFragment.this, tag.tip);
                    break;
                }
            }
        }
    };

    /**
     * Instrumentation hook checked at the top of most methods. When InstrumentAPI.support accepts
     * the method's id, the arguments go to surgeon$dispatch and the method's own body is skipped,
     * returning the dispatched value where there is one. Each nested class has its own hook field
     * and ids.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Runs on a seat-page response before it is delivered to the callback. It turns each hall
     * section into a formatted SeatsFormatter that initSeatStateView later wraps in
     * SeatAreaHolders.
     */
    PreHandleResponseAction mInterceptor = new PreHandleResponseAction() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onPreHandleResponse(@Nullable Object target) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, target});
                return;
            }
            try {
                SeatPageMo seatPageMo = null;
                // Three response shapes are accepted: the normal response, the preview response,
                // or a SeatPageMo given directly. Anything else leaves seatPageMo null and nothing
                // is formatted.
                if (target instanceof ScheduleSeatResponse) {
                    seatPageMo = ((ScheduleSeatResponse) target).returnValue;
                } else if (target instanceof PreviewScheduleSeatResponse) {
                    seatPageMo = ((PreviewScheduleSeatResponse) target).returnValue;
                } else if (target instanceof SeatPageMo) {
                    seatPageMo = (SeatPageMo) target;
                }
                if (seatPageMo != null && seatPageMo.hallSeatMap != null && !CollectionUtils6.isEmpty(seatPageMo.hallSeatMap.sectionSeatMapList)) {
                    SeatsUtil seatMapLayout = null;
                    for (int i = 0, n = seatPageMo.hallSeatMap.sectionSeatMapList.size(); i < n; i++) {
                        SectionSeatMap sectionSeatMap = seatPageMo.hallSeatMap.sectionSeatMapList.get(i);
                        if (sectionSeatMap == null) {
                            continue;
                        }
                        // Each section's SeatInfo carries the region, show, cinema, hall and
                        // schedule identity alongside the map data built from the page and that
                        // section.
                        seatMapLayout = new SeatsFormatter(SeatUtil.buildSeatMapInfo(seatPageMo, sectionSeatMap),
                                new SeatInfo(getRegionName(), getShowId(SelectSeatFragment.this), getShowName(SelectSeatFragment.this),
                                        getCinemaId(SelectSeatFragment.this), getCinemaName(SelectSeatFragment.this),
                                        seatPageMo.schedule.hallName, getScheduleId(SelectSeatFragment.this)), getActivity());
                        seatMapLayout.buildDefaultSeatMap();
                        // n counts every list entry, null ones included. A single-entry list is
                        // stored under "CoreState", the key initSeatStateView looks up in its
                        // single-section branch. Otherwise each section is stored under its
                        // sectionId.
                        if (n == 1) {
                            getSectionFormatMap(SelectSeatFragment.this).put("CoreState", seatMapLayout);
                        } else {
                            getSectionFormatMap(SelectSeatFragment.this).put(sectionSeatMap.sectionId, seatMapLayout);
                        }
                    }
                    // Only the last formatted section decides hasBestArea. For a two-floor hall,
                    // the second floor's showCenterArea wins.
                    if (seatMapLayout != null && seatMapLayout.getFlagSeatMap() != null) {
                        setHasBestArea(SelectSeatFragment.this, seatMapLayout.getFlagSeatMap().showCenterArea);
                    }
                }

            } catch (Exception e) {
                Logger4.d(getLogTag(), e);
                callOnSeatMapFormatError(SelectSeatFragment.this);
            }
        }
    };
    private final int ANIMATION_TIME = 300;
    /**
     * Filled by mInterceptor, keyed like seatStateMap. renderData treats an empty map as a failed
     * load.
     */
    private Map<String, SeatsFormatter> sectionFormatMap = new HashMap<>();

    /**
     * Handles taps in the fast schedule strip. The return value is always false, whichever path is
     * taken.
     */
    private RecyclerExtDataItem.OnItemEventListener onItemEventListener = new RecyclerExtDataItem.OnItemEventListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public boolean onEvent(int eventCode, Object bizInfo, Object eventObj) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, eventCode, bizInfo, eventObj});
            }
            if (eventObj != null && eventObj instanceof FastSelectScheduleVO) {
                FastSelectScheduleVO vo = (FastSelectScheduleVO) eventObj;
                // Tapping the schedule already shown does nothing.
                if (String.valueOf(vo.scheduleId).equals(getScheduleId(SelectSeatFragment.this))) {
                    return false;
                }
                // A schedule whose show time fails isVoShowTimeAfterMinutes against the close time
                // gets a toast naming that close time and is not opened.
                if (getSeatPageMo(SelectSeatFragment.this) != null && getSeatPageMo(SelectSeatFragment.this).schedule != null
                        && getSeatPageMo(SelectSeatFragment.this).schedule.scheduleCloseTime != null &&
                        !OscarUtilV2.INSTANCE.isVoShowTimeAfterMinutes(vo, getSeatPageMo(SelectSeatFragment.this).schedule.scheduleCloseTime)) {
                    ToastHelper2.showToast(0, getActivity().getString(R.string.cinema_can_not_buy_toast, getSeatPageMo(SelectSeatFragment.this).schedule.scheduleCloseTime.toString()), false);
                    return false;
                }
                // Pending toasts and the compat toast are cancelled so they do not linger over the
                // new schedule's map.
                CommonToastDialog.close("SELECT_SEAT");
                CommonToastDialog.close("SELECT_SEAT_MIDDLE");
                getToastCompat(SelectSeatFragment.this).cancel();
                // The index is 1-based for tracking. For example, the third schedule is reported
                // as 3, and a schedule missing from fastSchedules gives 0.
                callSwitchSchedule(SelectSeatFragment.this, vo, getSeatPageMo(SelectSeatFragment.this).fastSchedules.indexOf(vo) + 1);
            }

            return false;
        }
    };

    // 是否打开影票切换
    private View.OnClickListener switchScheduleClick = new View.OnClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onClick(View v) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, v});
                return;
            }
            // With no page or no fast schedules there is nothing to toggle.
            if (getSeatPageMo(SelectSeatFragment.this) == null || CollectionUtils6.isEmpty(getSeatPageMo(SelectSeatFragment.this).fastSchedules)) {
                return;
            }
            // The click toggles the strip. Only opening it is tracked, with a type from
            // getUTSwitchScheduleType; closing logs click_type 0 inside closeSwitchSchedule.
            if (isOpenSwitchSchedule(SelectSeatFragment.this)) {
                callCloseSwitchSchedule(SelectSeatFragment.this, 0);
            } else {
                callOpenSwitchSchedule(SelectSeatFragment.this);
                onUTButtonClick("ChangeScheduleClick", "type", getUTSwitchScheduleTypeOf(SelectSeatFragment.this));
            }
        }
    };

    private void addFastSchedule(List<FastSelectScheduleVO> fastSchedules) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "31")) {
            surgeon.surgeon$dispatch("31", new Object[]{this, fastSchedules});
            return;
        }
        // The strip is refilled on every render, with the current schedule id marked and the
        // presale flag passed through.
        cinemaSchedules.addFastSelectSchedule(fastSchedules, scheduleId, isPresaleProcess(), onItemEventListener, true);
        if (!CollectionUtils6.isEmpty(fastSchedules) && firstEnter) {
            int index;
            // Finds the current schedule's position. The scroll is posted so it runs after the
            // strip has laid out its new items.
            for (index = 0; index < fastSchedules.size(); index++) {
                FastSelectScheduleVO fastSelectScheduleVO = fastSchedules.get(index);
                if (TextUtils.equals(String.valueOf(fastSelectScheduleVO.scheduleId), scheduleId)) {
                    final int position = index;
                    mHandler.post(() -> scrollToSchedule(position));
                    break;
                }
            }
        }
        // Cleared even when the list is empty or the schedule is not found, so later renders never
        // auto-scroll.
        firstEnter = false;
    }

    private void addIndicatorView(Drawable drawable, CharSequence msg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "84")) {
            surgeon.surgeon$dispatch("84", new Object[]{this, drawable, msg});
            return;
        }
        // Because msg is a CharSequence, this resolves to the (Drawable, Drawable, CharSequence)
        // overload, which adds the row with no second image and no prefix text.
        addIndicatorView(drawable, null, msg);
    }

    /**
     * Adds the lover-seat legend row, whose image is wider than a normal seat's.
     */
    private void addIndicatorViewForLover(CharSequence msg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "88")) {
            surgeon.surgeon$dispatch("88", new Object[]{this, msg});
            return;
        }
        View indicatorView = LayoutInflater.from(getActivity()).inflate(R.layout.seat_frag_select_seat_indicator_item, indicatorContainer, false);
        ImageView imgView = indicatorView.findViewById(R.id.indicator_img);
        ViewGroup.LayoutParams params = imgView.getLayoutParams();
        // Without existing params the image gets 32 dp by 14.5 dp. Otherwise only the width is
        // widened to 32 dp and the height is kept.
        if (params == null) {
            params = new ViewGroup.LayoutParams(DensityUtil4.dp2px(32f), DensityUtil4.dp2px(14.5f));
        } else {
            params.width = DensityUtil4.dp2px(32f);
        }
        imgView.setLayoutParams(params);
        // Uses the same Integer.MIN_VALUE type value passed to the factory for the default sale
        // legend, drawn in the isDuang style.
        imgView.setImageDrawable(SeatDrawableFactory.createSeatDrawableByType(Integer.MIN_VALUE, imgView, isDuang()));
        TextView textView = indicatorView.findViewById(R.id.indicator_txt);
        textView.setText(msg);
        indicatorContainer.addView(indicatorView);
    }

    private void closeSwitchSchedule(int clickType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "35")) {
            surgeon.surgeon$dispatch("35", new Object[]{this, clickType});
            return;
        }
        // Tracking type: "3" if the price panel is visible, otherwise "1" if the recommend panel
        // is gone, else "2". clickType is 0 from the toggle button and 1 from a touch on the seat
        // map.
        String type = priceContainerView.getVisibility() == View.VISIBLE ? "3" : (recommendView.getVisibility() == View.GONE ? "1" : "2");
        UtClickHelper.buildClickCat(UtTracker.INSTANCE, "HideScheduleClick", "seat.dhideschedule").args("type", type,
                "click_type", String.valueOf(clickType)).send();
        openSwitchSchedule = false;
        switchSchedule.setText(R.string.switch_schedule);
        // Ending any running transition first keeps a quick open-then-close from animating from a
        // half-finished layout.
        TransitionManager.endTransitions(viewGroup);
        Transition transition = new AutoTransition();
        transition.setDuration(160);
        TransitionManager.beginDelayedTransition(viewGroup, transition);
        cinemaSchedules.setVisibility(View.GONE);
    }

    /**
     * Leaves the page after tracking which back action triggered it.
     */
    private void doClose(int actionType, boolean takeShot) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "81")) {
            surgeon.surgeon$dispatch("81", new Object[]{this, actionType, takeShot});
            return;
        }
        String description;
        switch (actionType) {
            case 1:
                description = "Back_Gesture";
                break;
            case 2:
                description = "Back_Button";
                break;
            default:
                description = "Back_Other";
                break;
        }
        UtClickHelper.buildClickCat(UtTracker.INSTANCE, description, "toparea.dback").arg("show_id", showId).send();
        // In the scene dialog, a shade-layer tap (takeShot true) finishes the whole activity.
        // Other back actions navigate back inside SimplifiedBusinessActivity. Outside the dialog,
        // the activity always finishes.
        if (fromSceneDialog) {
            if (takeShot) {
                getBaseActivity().finish();
            } else {
                if (getActivity() instanceof SimplifiedBusinessActivity) {
                    ((SimplifiedBusinessActivity) getActivity()).navigateBack();
                }
            }
        } else {
            getBaseActivity().finish();
        }
    }

    private void doUT(@NonNull SelectSeatUTType type) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "39")) {
            surgeon.surgeon$dispatch("39", new Object[]{this, type});
            return;
        }
        // Only SeatConfirmClick and UpdateProfileInSeatForSingles are tracked. A singles schedule
        // reports only its scheduleMode, while other schedules report level, city, cinema,
        // schedule and show ids.
        switch (type) {
            case SeatConfirmClick:
                if (isTuodan()) {
                    UtTracker.INSTANCE.newClickBuilder().setControlName(type.name()).setSpm("seat.dseatconfirm").setEnabled(true).addArg("from", scheduleMode).send();
                } else if (isVipSpecial()) {
                    UtTracker.INSTANCE.newClickBuilder().setControlName(type.name()).setSpm("seat.dseatconfirm").setEnabled(true).addArgs("curLevelName", getUserCurName(), "cityCode", getCityCode(), "cinemaId", cinemaId,
                            "scheduleId", scheduleId, "showid", showId).send();
                } else {
                    UtTracker.INSTANCE.newClickBuilder().setControlName(type.name()).setSpm("seat.dseatconfirm").setEnabled(true).addArgs("curLevelName", getUserCurName(), "cityCode", getCityCode(), "cinemaId", cinemaId,
                            "scheduleId", scheduleId, "showid", showId).send();
                }
                break;
            case UpdateProfileInSeatForSingles:
                onUTButtonClick("UpdateProfileInSeatForSingles", "from", scheduleMode, "pos", "1");
                break;
        }

    }

    private void doVipNoRightsOrLowlevelDialog() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "107")) {
            surgeon.surgeon$dispatch("107", new Object[]{this});
            return;
        }
        // Looks for a "lowLevel" or "rightsNoLeft" message. Only "lowLevel" opens the VIP dialog,
        // so "rightsNoLeft" ends here with nothing shown.
        TipMessage tipMessage = getVipNorightOrLowlevelTip();
        if (tipMessage == null) {
            return;
        }
        if (TextUtils.equals(tipMessage.messageCode, "lowLevel")) {
            VipSpecialDialog dialog = new VipSpecialDialog(getActivity(), false, tipMessage, scheduleId, cinemaId, getUserCurName(), seatPageMo.oneSeatInfo);
            dialog.show();
        }
    }

    /**
     * The server's minSeatMsg replaces the default text, which is built from the minimum seat
     * count.
     */
    private String getEndorseMessage() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "50")) {
            return (String) surgeon.surgeon$dispatch("50", new Object[]{this});
        }
        String endorseMsg = getString(R.string.seat_tip_endorse, getEndorseSeatCount());
        if (seatPageMo != null) {
            if (seatPageMo.seatLimitInfo != null) {
                if (!TextUtils.isEmpty(seatPageMo.seatLimitInfo.minSeatMsg)) {
                    endorseMsg = seatPageMo.seatLimitInfo.minSeatMsg;
                }
            }
        }
        return endorseMsg;
    }

    private int getEndorseSeatCount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "49")) {
            return (Integer) surgeon.surgeon$dispatch("49", new Object[]{this});
        }
        // Zero when the page has no seat limits, so the endorse check on buy can never block in
        // that case.
        int minSeatCount = 0;
        if (seatPageMo != null) {
            if (seatPageMo.seatLimitInfo != null) {
                minSeatCount = seatPageMo.seatLimitInfo.minSeatCount;
            }
        }
        return minSeatCount;
    }

    public static SelectSeatFragment getInstance(Bundle args) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "111")) {
            return (SelectSeatFragment) surgeon.surgeon$dispatch("111", new Object[]{args});
        }
        // Arguments are read later in onCreate by initParams, not here.
        SelectSeatFragment fragment = new SelectSeatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String getUTSwitchScheduleType() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "36")) {
            return (String) surgeon.surgeon$dispatch("36", new Object[]{this});
        }
        boolean hasSelected = false;
        // Recommendations are looked up only in the first section's recommendSeatMap.
        boolean hasRecommendSeat = seatPageMo != null && seatPageMo.hallSeatMap != null
                && !CollectionUtils6.isEmpty(seatPageMo.hallSeatMap.sectionSeatMapList)
                && !CollectionUtils6.isEmptyMap(seatPageMo.hallSeatMap.sectionSeatMapList.get(0).recommendSeatMap);
        if (!CollectionUtils6.isEmptyMap(seatStateMap)) {
            for (SeatAreaHolder seatAreaHolder : seatStateMap.values()) {
                if (seatAreaHolder != null && seatAreaHolder.getSeatCount() > 0) {
                    hasSelected = true;
                    break;
                }
            }
        }

        // "1" when nothing is selected and there is no recommendation, "2" for recommendations
        // only, "3" whenever any area has a selection.
        if (hasSelected || hasRecommendSeat) {
            if (!hasSelected && hasRecommendSeat) {
                return "2";
            } else {
                return "3";
            }
        }
        return "1";
    }

    private String getUserCurName() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "44")) {
            return (String) surgeon.surgeon$dispatch("44", new Object[]{this});
        }
        // Empty string when the member level is missing. If the level itself has no name, the
        // field's null value is returned.
        String curLevelName = "";
        if (seatPageMo != null) {
            if (seatPageMo.user != null) {
                if (seatPageMo.user.memberCurLevel != null) {
                    curLevelName = seatPageMo.user.memberCurLevel.curLevelName;
                }
            }
        }
        return curLevelName;
    }

    private TipMessage getVipNorightOrLowlevelTip() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "51")) {
            return (TipMessage) surgeon.surgeon$dispatch("51", new Object[]{this});
        }
        // The first message with code "lowLevel" or "rightsNoLeft" wins. The list order comes from
        // the server.
        if (seatPageMo != null && !CollectionUtils6.isEmpty(seatPageMo.messageList)) {
            for (TipMessage tipMessage : seatPageMo.messageList) {
                if (TextUtils.equals(tipMessage.messageCode, "lowLevel")
                        || TextUtils.equals(tipMessage.messageCode, "rightsNoLeft")) {
                    return tipMessage;
                }
            }
        }
        return null;
    }

    // 点击价格项移除对应座位
    private View.OnClickListener priceClickListener = new View.OnClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onClick(View v) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, v});
                return;
            }
            // Only views tagged with a MovieSeatMo remove a seat. Other clicks are ignored.
            if (!(v.getTag() instanceof MovieSeatMo) || getSeatStateMap(SelectSeatFragment.this) == null) {
                return;
            }
            MovieSeatMo seat = (MovieSeatMo) v.getTag();

            // The seat is removed from the first area that has a selection. onInterceptTouchEvent
            // keeps selections to one floor, so this is the area that owns the row.
            for (SeatAreaHolder holder : (Collection<SeatAreaHolder>) getSeatStateMap(SelectSeatFragment.this).values()) {
                if (holder.getSeatCount() > 0) {
                    holder.removeSeatById(seat.code);
                    break;
                }
            }

            // Tracked even if no area held the seat.
            onUTButtonClick("SeatPriceClose");
        }
    };

    /**
     * 埋点事件类型
     */
    private enum SelectSeatUTType {
        SeatConfirmClick,
        UpdateProfileInSeatForSingles,
    }

    private void initParams() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A schedule object passed by the app wins. Otherwise the "scheduleid" or "scheduleId"
            // argument is used.
            ScheduleMo scheduleMo = (ScheduleMo) arguments.getSerializable("KEY_OSCAR_CINEMA_SCHEDULE_MO");
            if (scheduleMo != null) {
                scheduleId = scheduleMo.id;
            }
            if ("-1".equals(scheduleId) || TextUtils.isEmpty(scheduleId)) {
                scheduleId = ExtraStrings.getFirstNonEmptyString(arguments, "scheduleid", "scheduleId");
            }

            // The remaining fields take the first non-empty value among alternative argument keys,
            // covering both app and link entry points.
            isScheme = !arguments.getBoolean("KEY_OSCAR_SEAT_FROM_APP", false);
            cinemaId = ExtraStrings.getStringOrDefault(arguments, new String[] { "KEY_CINEMA_ID", "cinemaid", "cinemaId" }, "");
            showId = ExtraStrings.getFirstNonEmptyString(arguments, "seatshowidfortheme", "showId");
            lotteryMixId = arguments.getString("lotteryMixId");
            cinemaName = arguments.getString("cinemaname");
            showName = arguments.getString("showname");
            preSaleCode = ExtraStrings.getFirstNonEmptyString(arguments, "presalecode", "presaleCode", "fCode");
            cashCoupon = arguments.getString("couponid");
            endorseOrderId = arguments.getString("endorseOrderId");
            scheduleMode = arguments.getString("scheduleMode");
            movieDateId = ExtraStrings.getFirstNonEmptyString(arguments, "moviedateid", "movieDateId");
            fromSceneDialog = arguments.getBoolean("FROM_SCENE_DIALOG");
        }

        // Without a usable schedule id the host activity is finished. onCreate still runs to the
        // end.
        if ("-1".equals(scheduleId) || TextUtils.isEmpty(scheduleId)) {
            getActivity().finish();
        }
    }

    private void initTipMessageListView(List<TipMessageItemVo> tipMessageList) {
        // The tip list is filled and its exposure tracked before the empty check, so an empty list
        // is still tracked.
        SeatUtil.showTipMessages(mTipMessageContainer, tipMessageList, tipMessageContainerLl);
        //曝光
        UtTracker.INSTANCE.exposeView(mTipMessageContainer)
                .setControlName("TheaterTipsExpose")
                .setSpm("theatertips.ditem")
                .addArgs("show_id", showId)
                .commit();
        if (mTipMessageContainer == null || CollectionUtils6.isEmpty(tipMessageList)) {
            return;
        }
        // The wheel scrolls one 47 dp item every 3 s with a 0.5 s animation.
        mTipMessageContainer.setAutoWheel(true);
        mTipMessageContainer.setDurating(500);//VerticalTextView 恒定状态下的滚动执行时间
        mTipMessageContainer.setExactlyHeight(DensityUtil4.dp2px(47.0F));//VerticalTextView 单Item的高度
        mTipMessageContainer.setDelayTime(3000);//VerticalTextView 恒定状态下的停留时间
        mTipMessageContainer.setInterpolator(new AccelerateDecelerateInterpolator());
        UtTracker.INSTANCE.exposeView(mTipMessageContainer)
                .setControlName("NoticeShow")
                .setSpm("NoticeShow.ditem")
                .addArgs("show_id", showId)
                .commit();
        // The count label shows how many tips the list holds. A tap opens all of them in the
        // notice dialog.
        tipMessageNumTv.setText(ResourceUtils.getFormattedString(R.string.select_page_tips_num, CollectionUtils6.valueOf(tipMessageList.size())));
        tipMessageContainerLl.setOnClickListener((v) -> onTipMessageClick(tipMessageList, v));
    }

    private void initMCardTips() {
        // The card tip banner follows the page's tipBanner. Without one, the container is emptied
        // and hidden.
        if (seatPageMo != null && seatPageMo.tipBanner != null) {
            setTips(seatPageMo.tipBanner);
        } else {
            tips.removeAllViews();
            tips.setVisibility(View.GONE);
        }
    }

    private void initCityPassBanner() {
        if (seatPageMo != null && seatPageMo.cityPassBanner != null) {
            // An "open" banner that isSeatUtil.isCityPassBannerShown already records for the
            // current city stays hidden, together with its divider.
            if (TextUtils.equals(seatPageMo.cityPassBanner.status, "open")
                    && SeatUtil.isCityPassBannerShown(getActivity(), RegionInfoProxy.INSTANCE.getCityCode())
            ) {
                citypassView.setVisibility(View.GONE);
                citypassLine.setVisibility(View.GONE);
                return;
            } else {
                citypassView.setVisibility(View.VISIBLE);
                citypassLine.setVisibility(View.VISIBLE);
            }
            // The banner tap opens its URL only when one is given. It marks the jump so that the
            // returning broadcast triggers a reload.
            citypassView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(getSeatPageMo(SelectSeatFragment.this).cityPassBanner.url)) {
                        AppEntry.getSession().handleUrl(getActivity(), getSeatPageMo(SelectSeatFragment.this).cityPassBanner.url);
                        setJumpToCityPass(SelectSeatFragment.this, true);
                        onUTButtonClick("CityPassBannerClick", "cityCode", getCityCode(),
                                "cardId", getCityPassId(),
                                "cinemaId", getCinemaId(),
                                "status", getCityPassStatus(),
                                "code", getSeatPageMo(SelectSeatFragment.this).cityPassBanner.code);
                    }
                }
            });
            // Only an "open" banner can be closed. Closing records the current city, so this
            // banner is hidden on later visits.
            if (TextUtils.equals(seatPageMo.cityPassBanner.status, "open")) {
                citypassColse.setVisibility(View.VISIBLE);
                citypassColse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getCitypassView(SelectSeatFragment.this).setVisibility(View.GONE);
                        SeatUtil.markCityPassBannerShown(getActivity(), RegionInfoProxy.INSTANCE.getCityCode());
                        onUTButtonClick("CityPassBannerClickClose",
                                "cityCode", getCityCode(),
                                "cinemaId", getCinemaId());
                    }
                });
            } else {
                citypassColse.setVisibility(View.GONE);
            }
            CharSequence title = "";
            if (!TextUtils.isEmpty(seatPageMo.cityPassBanner.name)) {
                // Bold tags in the server name become red font tags before HTML parsing, so
                // highlighted words show in colour.
                title = Html.fromHtml(seatPageMo.cityPassBanner.name
                        .replaceAll("<b>", "<font color=\"#ff4d64\">")
                        .replaceAll("</b>", "</font>"));
            }
            citypassIcon.setUrl(seatPageMo.cityPassBanner.icon);
            citypassTitle.setText(title);
            citypassDesc.setText(seatPageMo.cityPassBanner.desc);
        } else {
            citypassView.setVisibility(View.GONE);
        }
    }

    /**
     * Before data arrives, the singles flag comes from scheduleMode. Once the schedule is loaded,
     * the schedule decides.
     */
    private boolean isTuodan() {
        if (seatPageMo == null || seatPageMo.schedule == null) {

            if (TextUtils.isEmpty(scheduleMode)) {
                return false;
            }
            if ("forSingles".equals(scheduleMode) || "forSinglesDetail".equals(scheduleMode)) {
                return true;
            }
            return false;
        }

        return seatPageMo.schedule.isTuoDan();
    }

    /**
     * Before data arrives, any movieDateId argument marks a movie-date schedule.
     */
    private boolean isYueYing() {
        if (seatPageMo != null && seatPageMo.schedule != null) {
            return seatPageMo.schedule.isYueYing();
        }

        return !TextUtils.isEmpty(movieDateId);
    }

    private boolean isPreview() {
        if ("yueying".equals(scheduleMode)) {
            return true;
        }
        return false;
    }

    private boolean isPresaleProcess() {
        return !TextUtils.isEmpty(preSaleCode);
    }

    private boolean isEndorseProcess() {
        return !TextUtils.isEmpty(endorseOrderId);
    }

    /**
     * True when the schedule prices seats by area. That switches the legend to per-area prices and
     * turns on server price calculation.
     */
    private boolean isArea() {
        if (seatPageMo != null && seatPageMo.schedule != null) {
            return seatPageMo.schedule.hasArea;
        }
        return false;
    }

    /**
     * Spot block booking is schedule type 8. It hides prices and labels the buy button as ticket
     * confirmation.
     */
    private boolean isSpotBlockBooking() {
        if (seatPageMo != null && seatPageMo.schedule != null) {
            return seatPageMo.schedule.scheduleType == 8;
        }
        return false;
    }

    /**
     * VIP special is schedule type 10. It disables theming and adds the single-seat VIP dialog.
     */
    private boolean isVipSpecial() {
        if (seatPageMo != null && seatPageMo.schedule != null) {
            return seatPageMo.schedule.scheduleType == 10;
        }
        return false;
    }

    /**
     * Both spot block booking and movie-date schedules use YueYingSeatView and show the member
     * legend.
     */
    private boolean isParticipation() {
        return isSpotBlockBooking() || isYueYing();
    }

    /**
     * Only a GenericProgressDialog is dismissed, so an alert raised meanwhile by the checks stays
     * on screen.
     */
    private void dismissOrderingProgress() {
        if (getBaseActivity() != null && getBaseActivity().getAlertDialog() instanceof GenericProgressDialog) {
            getBaseActivity().dismissProgressDialog();
        }
    }

    /**
     * Runs from the 1 s timer through runOrderingSeatsCheckTask. It gives each counter created by
     * OrderingSeatsCheck the timer's one release.
     */
    private void releaseOrderBlocks() throws Exception{
        orderCheckBlockSwitcher.release();
        gotoOrderBlockSwitcher.release();
    }

    private void scrollToSchedule(final int position) {
        cinemaSchedules.smoothScrollToPosition(position);
    }

    /**
     * Once the VIP guide is dismissed, the normal unpaid-order check continues.
     */
    private void onVipNewDialogDismiss(DialogInterface dialog) {
        checkOrderUtil.checkUnpaidOrder(getBaseActivity(), seatPageMo, checkListener, this);
    }

    /**
     * Marks the page for a reload on return, tracks two bar events, and opens the card URL with
     * the seat page's channel appended.
     */
    private void onMCardBarClick(TipBanner tb, View view) {
        needRefresh = true;
        onUTButtonClick("MemberCardBarClick", "status", "1");
        onUTButtonClick("CinemaCardBlockClick", "status", "3");
        AppEntry.getSession().handleUrl(getBaseActivity(), CreateMCardOrderRequest.appendChannel(tb.jumpUrl, "Page_MVSeatPick"));
    }

    private void onFullScreenClick(Appbar appbar, View view) {
        seatFullScreenMode(appbar, !fullScreen);
    }

    private void onTipMessageClick(List messageItemVos, View view) {
        UtClickHelper.buildClickCat(UtTracker.INSTANCE, "TheaterTipsClick", "theatertips.ditem")
                .args("show_id", showId)
                .send();
        // The notice dialog is built once with the first tip list and shown again on later taps.
        if (selectSeatCinemaNoticeDialog == null) {
            selectSeatCinemaNoticeDialog = new SelectSeatCinemaNoticeDialog(getActivity(), messageItemVos, null, showId);
        }
        selectSeatCinemaNoticeDialog.show();
        onUTButtonClick("NoticeClick");
    }

    /**
     * The unpaid order is closed without waiting for the result. The id is cleared and the switch
     * starts at once; a later success only broadcasts a refresh.
     */
    private void onCloseUnpayOrderAndSwitch(String tbId, FastSelectScheduleVO schedule, int position, DialogInterface dialogInterface, int which) {
        orderExtService.closeUnpayOrder(hashCode(), tbId, false, new MtopResultSimpleListener<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (UiUtils.isFragmentAttached(SelectSeatFragment.this)) {
                    LocalBroadcastHelper.sendRefreshBroadcast();
                }
            }
        });
        tbOrderIdForOrdering = "";
        startSwitch(schedule, position);
    }

    /**
     * All seats of the current apply are unlocked without waiting for the result, then the key is
     * cleared and the switch starts.
     */
    private void onUnlockSeatsAndSwitch(FastSelectScheduleVO schedule, int position, DialogInterface dialogInterface, int which) {
        orderExtService.unlockAllSeats(hashCode(), lockSeatApplyKey, null);
        lockSeatApplyKey = "";
        startSwitch(schedule, position);
    }

    /**
     * Server price calculation is needed for area schedules or when the page sets needCacPrice to
     * "1".
     */
    private boolean needCacPrice(){
        return isArea() || (seatPageMo!=null && "1".equals(seatPageMo.needCacPrice));
    }


    /**
     * Area schedules and presale flows never warn. Others warn once when the current area's
     * selection exceeds the promotion's discount count.
     */
    private boolean needShowMarketingToolSolutionDialog() {
        if(isArea()) return false;
        if(popMarketingChangeWarn && !isPresaleProcess()){
            int lockNum = 0;
            for (SeatAreaHolder state: seatStateMap.values()) {
                if(seatContainer.getState().equals(state.getState())){
                    lockNum = SeatUtil.countSeats(state.getSeatList());
                    break;
                }
            }
            // A VIP special schedule counts one seat fewer. For example, 3 selected seats count as
            // 2.
            if(isVipSpecial()){
                lockNum--;
            }
            // For example, discountCount 2 and 3 counted seats shows the alert once. Its button
            // continues to OrderingSeatsCheck, and the return value true tells the caller to stop.
            if (seatPriceInfo!= null &&
                    seatPriceInfo.discountCount >0 && lockNum > seatPriceInfo.discountCount) {
                popMarketingChangeWarn = false;
                String seatCountWarningDialogContent =
                        getString(R.string.alert_activity_seat_count, seatPriceInfo.discountCount);
                onUTButtonClick("PromotionLimitAlert_Show");
                getBaseActivity().alert(null,
                        seatCountWarningDialogContent,
                        getString(R.string.known),
                        (dialog, which) -> {
                            onUTButtonClick("PromotionLimitAlert_Click");
                            OrderingSeatsCheck();
                        },
                        null, null, false, false);
                return true;
            }
        }
        return false;
    }

    private void onSeatMapFormatError(){
        if(seatPageMo != null && seatPageMo.schedule != null){
            try{
                // Builds the error identity from the cinemaname argument and the schedule. If that
                // throws, fixed placeholder ids are reported with the same schedule id and show
                // time.
                String venueId = getArguments().getString("cinemaname") + "_" + seatPageMo.schedule.cinemaId;
                String showId = String.valueOf(seatPageMo.schedule.showId);
                String hallName = seatPageMo.schedule.hallName;
                String scheduleId = this.scheduleId;
                String showTime = String.valueOf(seatPageMo.schedule.showTime);
                TrackLogger.trackSeatDataFormatError(venueId,showId,hallName,scheduleId,showTime);
            }catch (Exception e){
                String venueId = "magic";
                String showId = "magic";
                String hallName = "magic";
                String scheduleId = this.scheduleId;
                String showTime = String.valueOf(seatPageMo.schedule.showTime);
                TrackLogger.trackSeatDataFormatError(venueId,showId,hallName,scheduleId,showTime);
            }
        }
    }

    /**
     * Empties and hides the price rows and puts the buy button back into its disabled state.
     */
    private void resetPricePanel() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this});
            return;
        }
        priceContainer.removeAllViews();
        priceContainerView.setVisibility(View.GONE);
        bottomBarEnable = false;
        buyTicketBtn.setEnabled(false);
    }

    private void openSwitchSchedule() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "34")) {
            surgeon.surgeon$dispatch("34", new Object[]{this});
            return;
        }
        // Opening sets the flag and label before the strip animates in over 160 ms.
        openSwitchSchedule = true;
        switchSchedule.setText(R.string.close_schedule);
        TransitionSet transitionSet = new AutoTransition();
        transitionSet.setDuration(160);
        TransitionManager.endTransitions(viewGroup);
        TransitionManager.beginDelayedTransition(viewGroup, transitionSet);
        cinemaSchedules.setVisibility(View.VISIBLE);
    }

    private void querySeatThemeByCinemaIdShowId(String showId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "93")) {
            surgeon.surgeon$dispatch("93", new Object[]{this, showId});
        } else if (!TextUtils.isEmpty(showId) && !isTuodan() && !isVipSpecial()) {
            if (this.seatThemeMtopHelper == null) {
                this.seatThemeMtopHelper = new SeatThemeMtopHelper(this, showId);
            }
            // The effect layer gets the same helper, so seat effects follow the loaded theme.
            if (this.mSeatEffectLayer != null) {
                this.mSeatEffectLayer.attachSeatThemeHelper(this.seatThemeMtopHelper);
            }
            this.seatThemeMtopHelper.loadTheme();
        }
    }

    private void resetBottomPanel(View parent, boolean isSpecialAuthSeat) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "25")) {
            surgeon.surgeon$dispatch("25", new Object[]{this, parent, Boolean.valueOf(isSpecialAuthSeat)});
            return;
        }
        // The profile strip shows only for singles schedules (the callers pass isTuodan) with a
        // known profile. Otherwise it stays gone.
        this.panelTop = parent.findViewById(R.id.rl_panel_top);
        this.panelTop.setBackgroundResource(R.drawable.select_seat_info_bg);
        UserProfile profile = UserProfileWrapper.getInstance().getUserProfile();
        if (profile == null || !isSpecialAuthSeat) {
            this.panelTop.setVisibility(View.GONE);
            return;
        }
        this.panelTop.setVisibility(View.VISIBLE);
        this.modifyView = parent.findViewById(R.id.tv_modify);
        // The edit link opens the profile page with Taobao and Alipay entries hidden.
        // onEventMainThread(UserProfile) updates the strip when the profile changes.
        this.modifyView.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                SelectSeatFragment.callDoUT(SelectSeatFragment.this, SelectSeatUTType.UpdateProfileInSeatForSingles);
                Bundle bundle = BundleFactory3.createBooleanBundle("hide_taobao_alipay", true);
                PageRouter2.openPage(getContext(), "myprofile", bundle);

            }
        });
        this.headView = parent.findViewById(R.id.head_icon);
        this.nameView = parent.findViewById(R.id.name_tv);
        this.sexView = parent.findViewById(R.id.sex_icon);
        this.descView = parent.findViewById(R.id.desc_tv);
        if (!TextUtils.isEmpty(profile.userIcon)) {
            this.headView.setUrl(profile.userIcon);
        }
        this.nameView.setText(TextUtils.isEmpty(profile.userNick) ? "--" : profile.userNick);
        if (!TextUtils.isEmpty(profile.gender)) {
            this.sexView.setVisibility(View.VISIBLE);
            // A gender starting with "m" shows the boy icon in blue; any other non-empty gender
            // shows the girl icon in pink.
            if (profile.gender.toLowerCase().startsWith("m")) {
                this.sexView.setText(R.string.iconf_boy);
                this.sexView.setTextColor(Color.parseColor("#48c3f3"));
            } else {
                this.sexView.setText(R.string.iconf_girl);
                this.sexView.setTextColor(Color.parseColor("#ff8ab4"));
            }
        } else {
            this.sexView.setVisibility(View.GONE);
        }
        // An empty highlight keeps the description's space (INVISIBLE) rather than collapsing it.
        if (TextUtils.isEmpty(profile.highlight)) {
            this.descView.setVisibility(View.INVISIBLE);
            return;
        }
        this.descView.setVisibility(View.VISIBLE);
        this.descView.setText(profile.highlight);
    }

    private void resetBottomView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "66")) {
            surgeon.surgeon$dispatch("66", new Object[]{this});
            return;
        }
        // Only the disabled state is repainted here. The user-right tip supplies the button's main
        // and action text, falling back to the recommend label. seatPageMo must be set.
        if (!bottomBarEnable) {
            buyTicketTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.color_tpp_primary_50_white));
            actionTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_tpp_primary_50_white));
            actionTitle.setVisibility(View.GONE);
            if (seatPageMo.userRightTip != null) {
                if (!TextUtils.isEmpty(seatPageMo.userRightTip.title)) {
                    buyTicketTxt.setText(seatPageMo.userRightTip.title);
                } else {
                    buyTicketTxt.setText(getString(R.string.recommend_seat_btn));
                }

                if (!TextUtils.isEmpty(seatPageMo.userRightTip.actionTitle)) {
                    actionTitle.setVisibility(View.VISIBLE);
                    actionTitle.setText(seatPageMo.userRightTip.actionTitle);
                } else {
                    actionTitle.setVisibility(View.GONE);
                }
            } else {
                buyTicketTxt.setText(R.string.recommend_seat_btn);
            }
        }
        buyTicketBtn.setEnabled(false);
    }

    private void seatFullScreenMode(@Nullable Appbar appbar, boolean isFullScreen) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, appbar, Boolean.valueOf(isFullScreen)});
            return;
        }
        // The state is stored before the views change, so the menu label can be restored if the
        // layout throws.
        fullScreen = isFullScreen;
        try {
            if (layoutSeat == null) {
                layoutSeat = layoutView.findViewById(R.id.layout_seat);
            }
            if (seatParent == null) {
                seatParent = layoutView.findViewById(R.id.layout_seat_parent);
            }
            TextView menuRightTv = null;
            if (appbar != null) {
                menuRightTv = appbar.getAppbarMenu1();
            }
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) layoutSeat.getLayoutParams();
            // Full screen pins the seat area to the parent's top, fades the floor tabs out, and
            // slides the bottom bar down by its own height. Leaving full screen re-anchors the
            // area below layout_top and reverses both animations.
            if (isFullScreen) {
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                layoutSeat.setLayoutParams(layoutParams);
                if (ViewUtils4.isViewVisible(menuRightTv)) {
                    menuRightTv.setText(R.string.icon_font_zoom_out);
                }
                if (ViewUtils4.isViewVisible(switchView)) {
                    switchView.animate().alpha(0f).setDuration(200).start();
                }

                viewGroup.animate().translationY(viewGroup.getHeight()).setInterpolator(new FastOutSlowInInterpolator()).setDuration(260).start();
            } else {
                layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
                layoutParams.topToBottom = R.id.layout_top;
                layoutSeat.setLayoutParams(layoutParams);
                if (ViewUtils4.isViewVisible(menuRightTv)) {
                    menuRightTv.setText(R.string.icon_font_zoom);
                }
                if (ViewUtils4.isViewVisible(switchView)) {
                    switchView.animate().alpha(1f).setStartDelay(100).setDuration(200).start();
                }
                viewGroup.animate().translationY(0).setInterpolator(new FastOutSlowInInterpolator()).setDuration(260).start();
            }
            // A delayed transition on the seat parent animates the constraint change set just
            // above.
            TransitionManager.beginDelayedTransition(seatParent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setTips(TipBanner tip) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "37")) {
            surgeon.surgeon$dispatch("37", new Object[]{this, tip});
            return;
        }
        // A banner without a title hides the container.
        if (tip == null || TextUtils.isEmpty(tip.title)) {
            tips.setVisibility(View.GONE);
        } else {
            tips.setVisibility(View.VISIBLE);
            SeatUtil.showTipBanner(tips, tip);
            // Only a banner with both an action title and a jump URL is tracked and made
            // clickable.
            if (!TextUtils.isEmpty(tip.actionTitle) && !TextUtils.isEmpty(tip.jumpUrl)) {
                SelectSeatFragment.this.onUTButtonClick("MemberCardBarShow");
                SelectSeatFragment.this.onUTButtonClick("CinemaCardBlockShow", "status", "3");
                tips.setOnClickListener(view -> invokeSetTips(SelectSeatFragment.this, tip, view));
            }
        }
    }

    private void setupFullScreenSeat(final boolean isSoldout) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, isSoldout});
            return;
        }
        // isSoldout is true when the seat map should offer a zoom toggle. Callers pass the
        // full-screen config or multi-window mode. Otherwise the menu text is cleared and the menu
        // hidden.
        AppbarModule appbarStyleModule = getModule(AppbarStyleModule.class);
        if (appbarStyleModule != null) {
            Appbar appbar = appbarStyleModule.getAppbar();
            if (appbar != null) {
                TextView menuTv = appbar.getAppbarMenu1();
                if (menuTv != null) {
                    if (isSoldout) {
                        menuTv.setText(fullScreen ? R.string.icon_font_zoom_out : R.string.icon_font_zoom);
                    } else {
                        menuTv.setText("");
                    }
                    menuTv.setVisibility(isSoldout ? View.VISIBLE : View.GONE);
                    UtTracker.INSTANCE.exposure(menuTv).setControlName("seat_expand_expose").report();
                    UtTracker.INSTANCE.click(menuTv).setControlName("seat_expand_click").report();
                }
                // The click handler is installed even while the menu is hidden. It toggles full
                // screen on each tap.
                appbar.setMenu1OnClickListener(view -> invokeSetupFullScreenSeat(this, appbar, view));
            }
        }
    }

    private void setupView(SeatPageMo pageMo, String tip) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "30")) {
            surgeon.surgeon$dispatch("30", new Object[]{this, pageMo, tip});
        } else if (pageMo != null) {
            SeatPageScheduleVo sch = pageMo.schedule;
            if (sch != null) {
                // init button text
                if (!bottomBarEnable) {
                    actionTitle.setVisibility(View.GONE);
                    buyTicketTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.color_tpp_primary_50_white));
                    actionTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_tpp_primary_50_white));
                    if (pageMo.userRightTip != null) {
                        if (!TextUtils.isEmpty(pageMo.userRightTip.title)) {
                            buyTicketTxt.setText(pageMo.userRightTip.title);
                        } else {
                            buyTicketTxt.setText(getString(R.string.recommend_seat_btn));
                        }

                        if (!TextUtils.isEmpty(pageMo.userRightTip.actionTitle)) {
                            actionTitle.setVisibility(View.VISIBLE);
                            actionTitle.setText(pageMo.userRightTip.actionTitle);
                        } else {
                            actionTitle.setVisibility(View.GONE);
                        }
                    } else {
                        buyTicketTxt.setText(R.string.recommend_seat_btn);
                    }
                }

                // A cinema name from the arguments takes precedence. The schedule's name only
                // fills it in when it is empty. The toolbar title comes from getCinemaName, which
                // the scene dialog overrides.
                if (!TextUtils.isEmpty(sch.cinemaName)) {
                    if (TextUtils.isEmpty(cinemaName)) {
                        cinemaName = sch.cinemaName;
                    }
                    AppbarModule appbar = getModule(AppbarStyleModule.class);
                    if (appbar != null) {
                        appbar.setTitle(getCinemaName());
                    }
                }

                if (TextUtils.isEmpty(sch.showName)) {
                    mFilmName.setVisibility(View.GONE);
                } else {
                    mFilmName.setVisibility(View.VISIBLE);
                    mFilmName.setText(sch.showName);
                    filmName = sch.showName;
                }
                // The show time line is HTML built from the schedule and the tip argument, which
                // renderData passes as "".
                mPlayDate.setText(Html.fromHtml(SeatUtil.formatShowTime(sch, tip)));

                // Runs after layout. If the last line is ellipsised, the too-long schedule info is
                // tracked.
                mPlayDate.post(new Runnable() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void run() {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this});
                            return;
                        }
                        Layout layout = SelectSeatFragment.getPlayDate(SelectSeatFragment.this).getLayout();
                        if (layout != null) {
                            int line = layout.getLineCount();
                            if (line > 0 && layout.getEllipsisCount(line - 1) > 0) {
                                SelectSeatFragment.this.onUTButtonClick("ScheduleInfoBeyondWidth");
                            }

                        }
                    }
                });

                // With fast schedules, the strip is refilled and the toggle label matches
                // openSwitchSchedule. Without them, both the toggle and the strip are hidden.
                if (!CollectionUtils6.isEmpty(pageMo.fastSchedules)) {
                    switchSchedule.setVisibility(View.VISIBLE);
                    switchSchedule.setOnClickListener(switchScheduleClick);
                    addFastSchedule(pageMo.fastSchedules);
                    if (openSwitchSchedule) {
                        switchSchedule.setText(R.string.close_schedule);
                    } else {
                        switchSchedule.setText(R.string.switch_schedule);
                    }
                    // opens automatically only on the first render
                    if (defaultOpenSchecule && firstRender) {
                        openSwitchSchedule();
                        firstRender = false;
                    }
                } else {
                    switchSchedule.setVisibility(View.GONE);
                    cinemaSchedules.setVisibility(View.GONE);
                }
            }
        }
    }

    private void showRecommendSuccess(String tip) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            surgeon.surgeon$dispatch("21", new Object[]{this, tip});
            return;
        }
        View content = LayoutInflater.from(getContext()).inflate(R.layout.select_seat_recommend_success_tip, null);
        // The tip springs in from 70 dp above its rest position to 0. When the toast is cancelled,
        // the hide spring moves it back to -70 dp with critical damping.
        SpringForce spring = new SpringForce(0).setDampingRatio(0.75f).setStiffness(200f);
        final SpringAnimation animationShow = new SpringAnimation(content.findViewById(R.id.recommend_success_view), DynamicAnimation.TRANSLATION_Y).setSpring(spring);
        animationShow.setStartValue(DensityUtil4.dpToPxFloat(-70));

        SpringForce spring2 = new SpringForce(DensityUtil4.dpToPxFloat(-70)).setDampingRatio(1f).setStiffness(50);
        final SpringAnimation animationHide = new SpringAnimation(content.findViewById(R.id.recommend_success_view), DynamicAnimation.TRANSLATION_Y).setSpring(spring2);
        animationHide.setStartValue(DensityUtil4.dpToPxFloat(0));

        // Inside the scene dialog the toast sits 163 dp minus the status bar height from the top,
        // otherwise 75 dp. It stays 5 s under the SELECT_SEAT key.
        CommonToastTextDialog.makeToast(tip).setLayout(content).setLocation(fromSceneDialog ? (DensityUtil4.dpToPx(163) - OrderViewHelper.getStatusBarHeight(getBaseActivity())) : DensityUtil4.dpToPx(75)).setDuring(5000).setCancelSpringAnimation(animationHide).setStartSpringAnimation(animationShow).show("SELECT_SEAT");
    }

    private void showVipNewDialog() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
        } else if (!MovieCacheSet.getInstance().getBoolean("VipSpecialDialog", true) || seatPageMo.specialSeatInfo == null || seatPageMo.specialSeatInfo.newbieGuide == null) {
            checkOrderUtil.checkUnpaidOrder(getBaseActivity(), seatPageMo, checkListener, this);
        } else {
            // The flag is cleared before showing, so a crash or rotation never shows the guide
            // again. Dismissing it resumes the unpaid-order check.
            MovieCacheSet.getInstance().putBoolean("VipSpecialDialog", false);
            Dialog dialog = new NewbieGuideDialog(getActivity(), getUserCurName(), scheduleId, cinemaId, seatPageMo.specialSeatInfo.newbieGuide);
            dialog.show();
            dialog.setOnDismissListener(d -> g(this, d));
        }
    }

    private void startShowAnimator() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "23")) {
            surgeon.surgeon$dispatch("23", new Object[]{this});
            return;
        }
        // Animates a value from 0 to 40 dp over 300 ms. The panel height is twice the value and
        // capped at 40 dp, so it is full height once the value passes 20 dp. After 150 ms the
        // alpha is play time over 300, starting near 0.5.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, DensityUtil4.dpToPx(40)).setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, animation});
                    return;
                }
                SelectSeatFragment.getRecommendView(SelectSeatFragment.this).getLayoutParams().height = ((Integer) animation.getAnimatedValue()).intValue() * 2;
                if (animation.getCurrentPlayTime() > 150) {
                    SelectSeatFragment.getRecommendView(SelectSeatFragment.this).setAlpha(((float) animation.getCurrentPlayTime()) * 1.0f / 300);
                }
                // Once the cap applies, the height stays at 40 dp and the panel is fully opaque.
                if (SelectSeatFragment.getRecommendView(SelectSeatFragment.this).getLayoutParams().height > DensityUtil4.dpToPx(40)) {
                    SelectSeatFragment.getRecommendView(SelectSeatFragment.this).getLayoutParams().height = DensityUtil4.dpToPx(40);
                    SelectSeatFragment.getRecommendView(SelectSeatFragment.this).setAlpha(1f);
                }
                SelectSeatFragment.getRecommendView(SelectSeatFragment.this).requestLayout();
            }
        });
        valueAnimator.start();
    }

    private void startSwitch(FastSelectScheduleVO schedule, int index) {
        // Effects from the old map are cleared before the new schedule loads.
        if (mSeatEffectLayer != null) {
            mSeatEffectLayer.clearEffect();
        }
        // The new id drives the reload. isSwitchSchedule turns the reload's loading state into a
        // progress dialog, and the strip marks the new schedule.
        scheduleId = String.valueOf(schedule.scheduleId.longValue());
        isSwitchSchedule = true;
        cinemaSchedules.updateSelectId(scheduleId);
        requestData();

        // Tracks the 1-based index passed in by the strip listener.
        UtClickHelper.buildClickCat(UtTracker.instance, "ScheduleModuleClick", "seat.dscheduleselect")
                .params(
                        "index", index + "",
                        "showid", showId)
                .send();
    }

    private void switchSchedule(final FastSelectScheduleVO schedule, final int index) {
        // A switch with an unpaid order asks first, then closes the order. A switch with a lock in
        // progress asks first, then unlocks. Only with neither does it start at once. Cancel keeps
        // everything.
        if (!TextUtils.isEmpty(tbOrderIdForOrdering)) {
            final String tbOrderId = this.tbOrderIdForOrdering;
            getBaseActivity().alert("", "\u786e\u5b9a\u4e0d\u8981\u521a\u624d\u9009\u62e9\u7684\u5ea7\u4f4d\u4e86\u5417\uff1f", "\u786e\u5b9a", (dialog, which) -> {
                onCloseUnpayOrderAndSwitch(tbOrderId, schedule, index, dialog, which);
            }, "\u53d6\u6d88", null);
            return;
        }

        if (!TextUtils.isEmpty(lockSeatApplyKey)) {
            getBaseActivity().alert("", "\u786e\u5b9a\u4e0d\u8981\u521a\u624d\u9009\u62e9\u7684\u5ea7\u4f4d\u4e86\u5417\uff1f", "\u786e\u5b9a", (dialog, which) -> runSwitchSchedule(this, schedule, index, dialog, which), "\u53d6\u6d88", null);
            return;
        }
        startSwitch(schedule, index);
    }

    private void updateRecommendPanel(@Nullable Map<Integer, RecommendSeatInfo> recommendSeats) {
        // The old chip count is read before clearing, so the reveal animation plays only when the
        // panel was empty before.
        int oldLen = recommendContainer.getChildCount();

        recommendView.setVisibility(View.GONE);
        recommendContainer.removeAllViews();

        // No recommendations leaves the panel hidden and empty.
        if (CollectionUtils6.isEmpty(recommendSeats)) {
            return;
        }

        // TreeMap sorts chips by group size, so for example 1, 2, 3, 4 appear left to right
        // whatever the server order.
        TreeMap<Integer, RecommendSeatInfo> seats = new TreeMap<>(recommendSeats);
        for (Integer seatSize : seats.keySet()) {
            if (seatSize == null) {
                continue;
            }
            RecommendSeatInfo recommendSeatInfo = seats.get(seatSize);
            if (recommendSeatInfo != null) {
                TextView view = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.seat_frag_select_seat_recommend_item, recommendContainer, false);
                view.setTag(recommendSeatInfo);
                // Each chip is labelled with its group size and tagged with its info for
                // recommendClickListener. Unavailable (status 0) chips are drawn grey.
                view.setText(getString(R.string.recommend_num, seatSize));
                if (recommendSeatInfo.status == 0) {
                    view.setTextColor(ContextCompat.getColor(getActivity(), R.color.common_color_1006));
                } else {
                    view.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tpp_primary_main_title));
                }
                view.setOnClickListener(recommendClickListener);
                recommendContainer.addView(view);
            }
        }

        // With no selection, the buy texts are refreshed from the user-right tip, as in setupView.
        // Only the no-tip branch repaints colours here.
        if (!bottomBarEnable) {
            actionTitle.setVisibility(View.GONE);
            if (seatPageMo.userRightTip != null) {
                if (!TextUtils.isEmpty(seatPageMo.userRightTip.title)) {
                    buyTicketTxt.setText(seatPageMo.userRightTip.title);
                } else {
                    buyTicketTxt.setText(getString(R.string.recommend_seat_btn));
                }
                if (!TextUtils.isEmpty(seatPageMo.userRightTip.actionTitle)) {
                    actionTitle.setVisibility(View.VISIBLE);
                    actionTitle.setText(seatPageMo.userRightTip.actionTitle);
                } else {
                    actionTitle.setVisibility(View.GONE);
                }
            } else {
                buyTicketTxt.setText(R.string.recommend_seat_btn);
                buyTicketTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.color_tpp_primary_50_white));
                actionTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_tpp_primary_50_white));
            }
        }

        //如果之前已经显示，则直接显示，否则执行动画
        if (!bottomBarEnable) {
            // A panel that already had chips simply stays visible. A newly filled one starts at
            // height 0 and fully transparent before the grow animation.
            if (oldLen <= 0) {
                recommendView.getLayoutParams().height = 0;
                recommendView.setAlpha(0.f);
                startShowAnimator();
            }
            recommendView.setVisibility(View.VISIBLE);

            onUTButtonClick("SeatRecommendShown");
        }
    }

    private void updateSeatTableBitmap() {
        // MovieSeatMo images are swapped only when there are seat areas and a loaded theme. Otherwise
        // tables keep their current drawing.
        if (!CollectionUtils6.isEmpty(seatStateMap) && !CollectionUtils6.isEmpty(themeSeatTableMap)) {
            // Every area's table gets the six theme bitmaps for normal and lover seats, in sale,
            // sold and selected states.
            for (SeatAreaHolder holder : seatStateMap.values()) {
                SeatTable seatTable = holder.getSeatTable();
                if (seatTable != null) {
                    if (themeSeatTableMap != null && !TextUtils.isEmpty("seat_theme")) {
                        seatTable.setSeatImages(themeOrderType, themeSeatTableMap.get(SeatThemeKey.SeatNormalSale.getDesc() + "seat_theme"),
                                themeSeatTableMap.get(SeatThemeKey.SeatNormalSold.getDesc() + "seat_theme"), themeSeatTableMap.get(SeatThemeKey.SeatNormalSelected.getDesc() + "seat_theme"),
                                themeSeatTableMap.get(SeatThemeKey.SeatLoveSale.getDesc() + "seat_theme"), themeSeatTableMap.get(SeatThemeKey.SeatLoveSold.getDesc() + "seat_theme"),
                                themeSeatTableMap.get(SeatThemeKey.SeatLoveSelected.getDesc() + "seat_theme"));
                    } else {
                        seatTable.resetPaint();
                    }
                }
            }
        }
    }

    private void updateSpringBanner(QueryAdvertiseInfo advertiseInfo) {
        // Without banner data the view is hidden and emptied, and the item is dropped so the next
        // banner builds a fresh one.
        if (advertiseInfo == null || CollectionUtils6.isEmpty(advertiseInfo.returnValue)) {
            springBannerView.setVisibility(View.GONE);
            springBannerView.removeAllViews();
            springBannerItem = null;
            return;
        }

        // The banner width is the screen width minus 30 dp. The ratio is scaled from that width,
        // with SEAT_SPRING_BANNER_RATIO as the fallback.
        int width = DensityUtil4.getScreenWidth() - DensityUtil4.dp2px(30.0F);
        float ratio = SpringBannerItem.getScaledBannerRatio(advertiseInfo, width, 0.11014493F);

        // The first banner inflates and binds a view holder. Later banners update the ratio and
        // data on the same item and rebind its holder.
        if (springBannerItem == null) {
            springBannerItem = new SpringBannerItem(getActivity(), advertiseInfo, ratio);
            springBannerItem.setPageInfo("seat", showId);
            viewHolder = new BannerItem.ViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.spring_banner_item, springBannerView, true));
            springBannerItem.setPadding(DensityUtil4.dp2px(4.0F), 0, DensityUtil4.dp2px(4.0F), 0);
            springBannerItem.onBindViewHolder(viewHolder);
            springBannerItem.setViewHolder(viewHolder);

        } else {
            springBannerItem.setRatio2(ratio, SpringBannerItem.getBannerRatio(advertiseInfo, 0.11014493F));
            springBannerItem.setData(advertiseInfo);
            springBannerItem.onBindViewHolder(springBannerItem.getViewHolder());
        }
        springBannerView.setVisibility(View.VISIBLE);
    }

    public void OrderingSeatsCheck() {
        try {
            // Logs whether each area's selection lies in its best area before locking. A failure
            // here is logged and does not stop the order.
            Iterator<SeatAreaHolder> iterator = seatStateMap.values().iterator();
            while (iterator.hasNext()) {
                SeatAreaHolder value = iterator.next();
                value.updateBestAreaDraw();
            }
        } catch (Exception e) {
            Logger4.logError(e);
        }
        // Nothing happens unless the page has the user's phone or does not require one.
        if (seatPageMo != null && (!TextUtils.isEmpty(seatPageMo.userPhone) || !seatPageMo.needPhoneFlag)) {
            getBaseActivity().showProgressDialog("锁座中，正在为你使用最优优惠");
            // Each counter is created with 2 and gets one release from the 1 s timer below and one
            // from the check or lock outcome. The first dismisses the progress dialog; the second
            // runs pageBlockTask, which opens ordering.
            orderCheckBlockSwitcher = RefCountedTask.create(2, () -> runPostedTask(SelectSeatFragment.this));
            if (pageBlockTask == null) {
                pageBlockTask = new PageBlockTask();
            }
            gotoOrderBlockSwitcher = RefCountedTask.create(2, pageBlockTask);

            if (timerDisposable != null) {
                timerDisposable.dispose();
            }
            // The timer is what guarantees the second release of both counters, even if the check
            // answers within a second.
            timerDisposable = io.reactivex.Completable.timer(1000, TimeUnit.MILLISECONDS).doOnComplete(() -> runOrderingSeatsCheckTask(SelectSeatFragment.this)).subscribe();
            orderExtService.getOrderingSeatsCheck(hashCode(), new MtopResultSimpleListener() {

                @Override
                public void onFail(int errorCode, int subCode, String errorInfo) {
                    if (!UiUtils.isFragmentAttached(SelectSeatFragment.this)) {
                        return;
                    }
                    // On a network error, only the progress counter is released after a toast, so
                    // ordering is not opened.
                    if (errorCode == BizResponseType.NET_WORK_ERROR.getCode()) {
                        ToastHelper2.showToast(0, SelectSeatFragment.this.getString(R.string.movie_network_error), false);
                        orderCheckBlockSwitcher.release();
                        return;
                    }

                    // On any other check failure, the seats of the area shown now are locked
                    // directly. If no area matches, the progress counter is released.
                    boolean hasSeat = false;
                    for (Iterator<SeatAreaHolder> iterator = seatStateMap.values().iterator(); iterator.hasNext(); ) {
                        SeatAreaHolder it = iterator.next();
                        if (seatContainer.getState().equals(it.getState())) {
                            hasSeat = true;
                            checkListener.lockSeat(scheduleId, it.getSeatList());
                            break;
                        }
                    }

                    if (!hasSeat) {
                        orderCheckBlockSwitcher.release();
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    OrderingSeatsCheckResponseMo mo = (OrderingSeatsCheckResponseMo) result;
                    if (!UiUtils.isFragmentAttached(SelectSeatFragment.this)) {
                        return;
                    }
                    // On success, the first area holding selected seats is checked against the
                    // order and lock state, with the page's phone number.
                    Iterator<SeatAreaHolder> iterator = seatStateMap.values().iterator();
                    while (iterator.hasNext()) {
                        List<FlagSeatMo> seatList = iterator.next().getSeatList();
                        if (seatList != null && seatList.size() > 0) {
                            // only the first area holding selected seats is checked
                            checkOrderUtil.checkOrderingSeats(SelectSeatFragment.this.getBaseActivity(), mo, scheduleId, seatList, seatPageMo.userPhone, checkListener);
                            return;
                        }
                    }
                }
            });
        }
    }

    public void addSeatPriceView(@Nullable final MovieSeatMo seat, @Nullable final SeatPriceVo seatPriceVo, boolean isFestival) {
        // A null seat adds no row.
        if (seat == null) {
            return;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.seat_frag_select_seat_price_item, priceContainer, false);
        // Singles schedules show rows without a close icon or click. Other rows remove their seat
        // when tapped.
        if (!isTuodan()) {
            view.setOnClickListener(priceClickListener);
            view.findViewById(R.id.close_view).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.close_view).setVisibility(View.GONE);
        }
        // The click listener reads the MovieSeatMo back from this tag.
        view.setTag(seat);
        View priceBg = view.findViewById(R.id.price_bg);
        TextView seatName = view.findViewById(R.id.seat_name);
        seatName.setText(strFilter(seat.title));
        TextView priceIcon = view.findViewById(R.id.seat_price_icon);
        View priceLayout = view.findViewById(R.id.price_view);
        RoundedTextView priceTag = view.findViewById(R.id.activity_tag);
        TextView priceNumber = view.findViewById(R.id.seat_price);

        // The price, currency icon and activity tag take the theme's primary colour. The
        // member-gift style below overrides this.
        priceIcon.setTextColor(ColorTheme.getPrimaryColor());
        priceNumber.setTextColor(ColorTheme.getPrimaryColor());
        priceTag.setBackgroundColor(ColorTheme.getPrimaryColor());

        String orgTagName = "";
        // Without a price or in presale, the row shows only the seat name.
        if (seatPriceVo == null || isPresaleProcess()) {
            priceLayout.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(seatPriceVo.bogoFlag)) {
            priceTag.setVisibility(View.GONE);

            seatName.setTextColor(ContextCompat.getColor(getActivity(),R.color.textcolor_vip_ticket));
            priceNumber.setTextColor(ContextCompat.getColor(getActivity(),R.color.textcolor_vip_ticket));
            priceBg.setBackgroundResource(R.drawable.price_vip_bg_drawable);

            if (seatPageMo != null && seatPageMo.specialSeatInfo != null && !TextUtils.isEmpty(seatPageMo.specialSeatInfo.seatTips)) {
                priceNumber.setText(seatPageMo.specialSeatInfo.seatTips);
            } else {
                priceNumber.setText("会员赠票");
            }
            priceNumber.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);


            priceIcon.setVisibility(View.GONE);
            MIconfontTextView closeView = view.findViewById(R.id.close_view);
            closeView.setTextColor(ContextCompat.getColor(getActivity(),R.color.textcolor_vip_ticket));
        } else {
            // Normal rows show the activity flag chip when present. Spot block booking hides the
            // price.
            if (!TextUtils.isEmpty(seatPriceVo.activityFlag)) {
                priceTag.setText(seatPriceVo.activityFlag);
                priceTag.setVisibility(View.VISIBLE);
            } else {
                priceTag.setVisibility(View.GONE);
            }
            if (isSpotBlockBooking()) {
                priceLayout.setVisibility(View.GONE);
            } else {
                String tagName;
                // The festival tag applies when isFestival is set. Otherwise the first entry of
                // tagList, if non-null, overrides activityTag.
                if (isFestival) {
                    tagName = seatPriceVo.festivalTag;
                } else {
                    tagName = seatPriceVo.activityTag;
                    if (!CollectionUtils6.isEmpty(seatPriceVo.tagList) && seatPriceVo.tagList.get(0) != null) {
                        tagName = seatPriceVo.tagList.get(0).tagName;
                    }
                }
                // The shown price is getActualPrice for the festival choice. A tag name such as
                // "Member" is rendered before the yen sign.
                priceNumber.setText(CollectionUtils6.formatPrice(seatPriceVo.getActualPrice(isFestival)));
                priceLayout.setVisibility(View.VISIBLE);
                priceIcon.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(tagName)) {
                    priceIcon.setText(Html.fromHtml(tagName + "&yen;"));
                    orgTagName = tagName;
                } else {
                    priceIcon.setText(Html.fromHtml("&yen;"));
                }
            }
        }
        // Each row reports an exposure with the tag name as its type, empty when no tag was shown.
        UtTracker.instance.bindView(view)
                .setEventName("GetSeatExpose")
                .setArgs("getseat", "dseat")
                .addProperty("cinema_id", getCinemaId())
                .addProperty("schedule_id", scheduleId)
                .addProperty("show_id", getShowId())
                .addProperty("type", orgTagName)
                .send();

        // A price row replaces the recommend panel. Both share the space above the buy button.
        priceContainerView.setVisibility(View.VISIBLE);
        recommendView.setVisibility(View.GONE);

        priceContainer.addView(view);
    }


    @Override
    public boolean addState(IState state) {
        return childStateLayout.addState(state);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            return ((Integer) surgeon.surgeon$dispatch("17", new Object[]{this})).intValue();
        }
        return R.layout.seat_frag_select_mutilseat;
    }

    public void checkSelectSeatNum() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "64")) {
            surgeon.surgeon$dispatch("64", new Object[]{this});
            return;
        }
        // Sums the selections of all areas and remembers the area currently shown.
        SeatAreaHolder selectedView = null;
        int seatCount = 0;
        for (SeatAreaHolder view : seatStateMap.values()) {
            seatCount += view.getSeatCount();
            if (TextUtils.equals(seatContainer.getState(), view.getState())) {
                selectedView = view;
            }
        }
        // If the shown area has recommendations, zero seats brings back the recommend panel and
        // the disabled button. The first selected seat enables the button, hides the panel and
        // tracks a visible city-pass banner.
        if (selectedView != null && !CollectionUtils6.isEmptyMap(selectedView.getRecommendSeatMap())) {
            if (seatCount == 0) {
                bottomBarEnable = false;
                resetBottomView();
                buyTicketBtn.setEnabled(false);
                recommendView.setVisibility(View.VISIBLE);
            } else if (!bottomBarEnable) {
                buyTicketBtn.setEnabled(true);
                buyTicketTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                actionTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                bottomBarEnable = true;
                recommendView.setVisibility(View.GONE);
                if (citypassView != null
                        && citypassView.getVisibility() == View.VISIBLE) {
                    onUTButtonClick("CityPassBannerShow",
                            "cityCode", getCityCode(), "cardId", getCityPassId(), "cinemaId", getCinemaId(),
                            "status", getCityPassStatus(), "code", getCityPassCode());
                }
            }
        } else if (seatCount == 0) {
            bottomBarEnable = false;
            resetBottomView();
            recommendView.setVisibility(View.GONE);
            buyTicketBtn.setEnabled(false);
        } else if (!bottomBarEnable) {
            bottomBarEnable = true;
            buyTicketBtn.setEnabled(true);
            buyTicketTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            actionTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            if (citypassView != null
                    && citypassView.getVisibility() == View.VISIBLE) {
                onUTButtonClick("CityPassBannerShow",
                        "cityCode", getCityCode(), "cardId", getCityPassId(), "cinemaId", getCinemaId(),
                        "status", getCityPassStatus(), "code", getCityPassCode());
            }
        }
    }

    public void closeOrder(String orderId) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "76")) {
            // After the close request, a true result reloads prices and sold seats. The cancelled
            // toast and the refresh broadcast are sent whatever the result was.
            this.orderExtService.closeUnpayOrder(hashCode(), orderId, false, new MtopResultSimpleListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onSuccess(Object result) {
                    Boolean success = (Boolean) result;
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, success});
                    } else if (UiUtils.isFragmentAttached(SelectSeatFragment.this)) {
                        if (success != null && success.booleanValue()) {
                            SelectSeatFragment.this.refreshPriceList();
                            SelectSeatFragment.this.refreshSoldSeat();
                        }
                        ToastHelper2.showToast(0, "已成功取消订单", false);
                        LocalBroadcastHelper.sendRefreshBroadcast();
                    }
                }
            });
            return;
        }
        surgeon.surgeon$dispatch("76", new Object[]{this, orderId});
    }

    @Override
    public void doFullSeatUT(boolean isExposure) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(isExposure)});
        } else if (isExposure) {
            // Exposure and click of the gift pop-up are tracked with popType 1, and the click also
            // with btnType 1.
            onUTButtonClick("BogoPopupWindowExpose", "curLevelName", getUserCurName(), "cityCode", getCityCode(), "cinemaId", this.cinemaId, "scheduleId", this.scheduleId, "popType", String.valueOf(1));
        } else {
            onUTButtonClick("BogoPopupWindowClick", "curLevelName", getUserCurName(), "cityCode", getCityCode(), "cinemaId", this.cinemaId, "scheduleId", this.scheduleId, "btnType", String.valueOf(1), "popType", String.valueOf(1));
        }
    }

    public String getCinemaId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "101")) {
            return (String) surgeon.surgeon$dispatch("101", new Object[]{this});
        } else if (this.seatPageMo == null || this.seatPageMo.schedule == null) {
            return this.cinemaId;
        } else {
            return this.seatPageMo.schedule.cinemaId;
        }
    }

    public String getCinemaName() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "110")) {
            return (String) surgeon.surgeon$dispatch("110", new Object[]{this});
        } else if (this.fromSceneDialog) {
            return "选择座位";
        } else {
            if (!TextUtils.isEmpty(this.cinemaName)) {
                return this.cinemaName;
            }
            return "";
        }
    }

    protected String getCityCode() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "99")) {
            String code = RegionInfoProxy.INSTANCE.getCityCode();
            return code == null ? "" : code;
        }
        return (String) surgeon.surgeon$dispatch("99", new Object[]{this});
    }

    protected String getCityPassCode() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "103")) {
            return (String) surgeon.surgeon$dispatch("103", new Object[]{this});
        } else if (this.seatPageMo == null || this.seatPageMo.cityPassBanner == null) {
            // An empty string stands for a missing page or banner, so tracking never receives
            // null.
            return "";
        } else {
            return this.seatPageMo.cityPassBanner.code;
        }
    }

    public String getCityPassId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "104")) {
            return (String) surgeon.surgeon$dispatch("104", new Object[]{this});
        } else if (this.seatPageMo == null) {
            return "";
        } else {
            // The page's cityPassId wins over the banner id. Empty when neither is set.
            if (!TextUtils.isEmpty(this.seatPageMo.cityPassId)) {
                return this.seatPageMo.cityPassId;
            }
            if (this.seatPageMo.cityPassBanner == null || TextUtils.isEmpty(this.seatPageMo.cityPassBanner.id)) {
                return "";
            }
            return this.seatPageMo.cityPassBanner.id;
        }
    }

    protected String getCityPassStatus() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "102")) {
            return (String) surgeon.surgeon$dispatch("102", new Object[]{this});
        } else if (this.seatPageMo == null || this.seatPageMo.cityPassBanner == null) {
            return "";
        } else {
            return this.seatPageMo.cityPassBanner.status;
        }
    }

    public boolean getIsFullSeat() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "105")) {
            boolean flag = false;
            // Full means seat count equals sold count. A hall with 0 seats and 0 sold counts as
            // full.
            if (this.seatPageMo == null || this.seatPageMo.hallSeatMap == null) {
                return false;
            }
            HallSeatMap map = this.seatPageMo.hallSeatMap;
            if (map.seatCount == map.soldCount) {
                flag = true;
            }
            return flag;
        }
        return ((Boolean) surgeon.surgeon$dispatch("105", new Object[]{this})).booleanValue();
    }

    @Override
    public Properties getProperties() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "106")) {
            return (Properties) surgeon.surgeon$dispatch("106", new Object[]{this});
        }
        // Page properties for tracking. Empty values are skipped by putPropertyIfNotEmpty, and the
        // schedule-based keys appear only after data loads.
        Properties properties = new Properties();
        if (this.seatThemeMtopHelper != null) {
            TrackLogger.putPropertyIfNotEmpty(properties, "skinid", this.seatThemeMtopHelper.getSkinId());
        }
        TrackLogger.putPropertyIfNotEmpty(properties, "schedule_id", this.scheduleId);
        TrackLogger.putPropertyIfNotEmpty(properties, "cinemaId", getCinemaId());
        if (!(this.seatPageMo == null || this.seatPageMo.schedule == null)) {
            TrackLogger.putPropertyIfNotEmpty(properties, "showId", this.seatPageMo.schedule.showId);
            TrackLogger.putPropertyIfNotEmpty(properties, "type", this.seatPageMo.schedule.hallType);
            if (this.fromSceneDialog) {
                TrackLogger.putPropertyIfNotEmpty(properties, "show_id", this.seatPageMo.schedule.showId);
            }
        }
        TrackLogger.putPropertyIfNotEmpty(properties, "isScheme", this.isScheme ? "scheme" : "schedule");
        TrackLogger.putPropertyIfNotEmpty(properties, "filmName", this.showName);
        TrackLogger.putPropertyIfNotEmpty(properties, "cinemaName", this.cinemaName);
        TrackLogger.putPropertyIfNotEmpty(properties, "preSaleCode", this.preSaleCode);
        TrackLogger.putPropertyIfNotEmpty(properties, "cashCoupon", this.cashCoupon);
        TrackLogger.putPropertyIfNotEmpty(properties, "endorseOrderId", this.endorseOrderId);
        TrackLogger.putPropertyIfNotEmpty(properties, "cityCode", getCityCode());
        // The role is reported only for movie-date or preview pages with user info.
        if ((isYueYing() || isPreview()) && this.seatPageMo != null && this.seatPageMo.user != null) {
            TrackLogger.putPropertyIfNotEmpty(properties, "role", "" + this.seatPageMo.user.movieDateLeader);
        }
        TrackLogger.putPropertyIfNotEmpty(properties, "isMovieDate", (isYueYing() || isPreview()) ? "1" : "0");
        if (isVipSpecial()) {
            TrackLogger.putPropertyIfNotEmpty(properties, "curLevelName", getUserCurName());
        }
        return properties;
    }

    protected String getRegionName() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "100")) {
            return (String) surgeon.surgeon$dispatch("100", new Object[]{this});
        }
        // An empty string replaces a missing region or region name.
        RegionMo region = RegionInfoProxy.INSTANCE.getUserRegion();
        return (region == null || region.getRegionName() == null) ? "" : region.getRegionName();
    }

    public String getShowId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "109")) {
            return (String) surgeon.surgeon$dispatch("109", new Object[]{this});
        }
        String showId = "";
        // The show id from the arguments is preferred. The loaded schedule's show id is the
        // fallback when the arguments have none.
        if (getArguments() != null) {
            showId = ExtraStrings.getFirstNonEmptyString(getArguments(), "seatshowidfortheme", "showId");
        }
        if (TextUtils.isEmpty(showId) && this.seatPageMo != null && this.seatPageMo.schedule != null) {
            return this.seatPageMo.schedule.showId;
        }
        return showId;
    }

    public String getShowName() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "108")) {
            return (String) surgeon.surgeon$dispatch("108", new Object[]{this});
        }
        // The film name is filled from the "showname" argument once and then cached. null becomes
        // "".
        if (TextUtils.isEmpty(this.filmName) && getArguments() != null) {
            this.filmName = getArguments().getString("showname");
        }
        String str = this.filmName;
        return str == null ? "" : str;
    }

    @Override
    public String getState() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "113")) {
            return (String) surgeon.surgeon$dispatch("113", new Object[]{this});
        }
        return this.childStateLayout.getState();
    }

    public void initSeatStateView() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "19")) {
            // Runs only when the page has at least one section. Old holders are dropped, and
            // checkSelectSeatNum then sees zero seats and resets the bottom bar.
            if (this.seatPageMo != null && this.seatPageMo.hallSeatMap != null && !CollectionUtils6.isEmptyCollection(this.seatPageMo.hallSeatMap.sectionSeatMapList)) {
                if (this.seatStateMap != null) {
                    this.seatStateMap.clear();
                    checkSelectSeatNum();
                }
                // Removing all states means getState below normally returns null, so every area
                // gets a fresh holder built from sectionFormatMap.
                this.seatContainer.removeAllState();
                this.thumbImageView.setVisibility(View.GONE);
                StateManager stateManager = this.seatContainer.getStateManager();
                // A single section uses the "CoreState" key and has no floor tabs. Without a
                // formatter under that key, the method stops and the container stays empty.
                if (this.seatPageMo.hallSeatMap.sectionSeatMapList.size() == 1) {
                    SectionSeatMap map1 = this.seatPageMo.hallSeatMap.sectionSeatMapList.get(0);
                    IState state = stateManager.getState("CoreState");
                    if (state == null) {
                        if (this.sectionFormatMap.containsKey("CoreState")) {
                            SeatAreaHolder seatAreaHolder = new SeatAreaHolder("CoreState", this.sectionFormatMap.get("CoreState"));
                            if (map1 != null) {
                                seatAreaHolder.setRecommendSeats(map1.recommendSeatMap);
                            }
                            // The map is drawn before the holder joins the container and the map,
                            // so its first state resume already finds the seats.
                            seatAreaHolder.showSeatMap();
                            this.seatContainer.addState(seatAreaHolder);
                            this.seatStateMap.put("CoreState", seatAreaHolder);
                            state = seatAreaHolder;
                        } else {
                            return;
                        }
                    }
                    ((SeatAreaHolder) state).setTopOverlayColor(!isDuang() ? -657931 : -14737633);
                    ((SeatAreaHolder) state).setHasQuestion(isDuang());
                    this.switchView.removeAllTabs();
                    this.switchView.setVisibility(View.GONE);
                    this.seatContainer.showState("CoreState");
                    if (map1 != null) {
                        updateRecommendPanel(map1.recommendSeatMap);
                    }
                } else {
                    // Each section gets a tab whose tag is its holder. Sections without a
                    // formatter are skipped, and the first section is shown with its
                    // recommendations.
                    int size = this.seatPageMo.hallSeatMap.sectionSeatMapList.size();
                    this.switchView.removeAllTabs();
                    for (int i = 0; i < size; i++) {
                        SectionSeatMap map = this.seatPageMo.hallSeatMap.sectionSeatMapList.get(i);
                        if (map != null) {
                            IState state2 = stateManager.getState(map.sectionId);
                            if (state2 == null) {
                                if (this.sectionFormatMap.containsKey(map.sectionId)) {
                                    SeatAreaHolder seatAreaHolder2 = new SeatAreaHolder(map.sectionId, this.sectionFormatMap.get(map.sectionId));
                                    seatAreaHolder2.setRecommendSeats(map.recommendSeatMap);
                                    this.seatContainer.addState(seatAreaHolder2);
                                    this.seatStateMap.put(map.sectionId, seatAreaHolder2);
                                    seatAreaHolder2.showSeatMap();
                                    state2 = seatAreaHolder2;
                                } else {
                                    continue;
                                }
                            }
                            ((SeatAreaHolder) state2).setTopOverlayColor(isDuang() ? -14737633 : -657931);
                            ((SeatAreaHolder) state2).setHasQuestion(isDuang());
                            if (i == 0) {
                                this.seatContainer.showState(state2.getState());
                                updateRecommendPanel(map.recommendSeatMap);
                            }
                            MaterialTabLayout.Tab tabItem = this.switchView.newTab().setTag(state2);
                            if (!TextUtils.isEmpty(map.sectionName)) {
                                this.switchView.addTab(tabItem.setText(map.sectionName));
                            } else {
                                // A section without a name is labelled by floor number, so the
                                // i-th section reads as floor i+1.
                                this.switchView.addTab(tabItem.setText(StringBuilderUtil2.createBuilder("第").append(i + 1).append("层").toString()));
                            }
                        }
                    }
                    this.switchView.setVisibility(View.VISIBLE);
                    // Listeners are cleared first, so renders do not stack duplicate handlers on
                    // the same tab layout.
                    this.switchView.clearOnTabSelectedListeners();
                    this.switchView.addOnTabSelectedListener(new MaterialTabLayout.OnTabSelectedListener() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onTabReselected(MaterialTabLayout.Tab tab) {
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "3")) {
                                surgeon.surgeon$dispatch("3", new Object[]{this, tab});
                            }
                        }

                        @Override
                        public void onTabSelected(MaterialTabLayout.Tab tab) {
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "1")) {
                                surgeon.surgeon$dispatch("1", new Object[]{this, tab});
                                return;
                            }
                            // Clear the seats chosen on every floor before switching
                            if (SelectSeatFragment.isEndorseProcessOf(SelectSeatFragment.this)) {
                                for (SeatAreaHolder holder : (Collection<SeatAreaHolder>) SelectSeatFragment.getSeatStateMap(SelectSeatFragment.this).values()) {
                                    if (holder != null) {
                                        holder.clearSelectedSeats();
                                    }
                                }
                            }
                            // A tab switches the visible area only when its tag is a holder. The
                            // tab count and the 1-based position are tracked.
                            if (!(tab == null || tab.getTag() == null || !(tab.getTag() instanceof SeatAreaHolder))) {
                                SelectSeatFragment.this.switchSeatState((SeatAreaHolder) tab.getTag());
                            }
                            if (tab != null) {
                                SelectSeatFragment selectSeatFragment = SelectSeatFragment.this;
                                selectSeatFragment.onUTButtonClick("StoreysClick", "size", String.valueOf(SelectSeatFragment.getSwitchView(selectSeatFragment).getTabCount()), "index", String.valueOf(tab.getPosition() + 1));
                            }
                        }

                        @Override
                        public void onTabUnselected(MaterialTabLayout.Tab tab) {
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "2")) {
                                surgeon.surgeon$dispatch("2", new Object[]{this, tab});
                            }
                        }
                    });
                    // Selecting the first tab runs the listener once, so the first area is shown
                    // and the same-floor rules start from it.
                    MaterialTabLayout.Tab tabAt = this.switchView.getTabAt(0);
                    if (tabAt != null) {
                        tabAt.select();
                    }
                    if (this.switchView.getVisibility() == View.VISIBLE) {
                        onUTButtonClick("StoreysShow", "size", String.valueOf(this.switchView.getTabCount()));
                    }
                }
            }
            return;
        }
        surgeon.surgeon$dispatch("19", new Object[]{this});
    }

    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        if (InstrumentAPI.support($surgeonFlag, "18")) {
            $surgeonFlag.surgeon$dispatch("18", new Object[]{this, view, savedInstanceState});
            return;
        }

        // Binds every view once. The seat container starts on "CoreState" so it shows the same
        // state key the single-section render uses.
        this.childStateLayout = view.findViewById(R.id.state_layout);
        this.tips = view.findViewById(R.id.warning_tips);
        this.headerBgImg = view.findViewById(R.id.img_header_bg);
        this.headerBgImgGradient = view.findViewById(R.id.img_header_bg_gradient);
        this.mFilmName = view.findViewById(R.id.cinema_name);
        this.mPlayDate = view.findViewById(R.id.play_date_time_version);
        this.mTipMessageContainer = view.findViewById(R.id.tip_message_container);
        this.tipMessageContainerLl = view.findViewById(R.id.tip_message_container_ll);
        this.tipMessageNumTv = view.findViewById(R.id.tip_message_num_tv);
        this.tipRightArrow = view.findViewById(R.id.tip_right_arrow);
        this.springBannerView = view.findViewById(R.id.fl_seat_spring_banner);
        this.indicatorZone = view.findViewById(R.id.indicator_scrollview);
        this.indicatorContainer = view.findViewById(R.id.guide);
        this.switchView = view.findViewById(R.id.floorChooser);
        this.seatContainer = view.findViewById(R.id.seat_container);
        this.seatContainer.showState("CoreState");
        this.mSeatEffectLayer = view.findViewById(R.id.seat_effect_layer);
        StateLayoutHelper.INSTANCE.setup(this.seatContainer);
        this.thumbImageView = view.findViewById(R.id.thumbnails_iv);
        this.viewGroup = (ViewGroup)view.findViewById(R.id.select_bottom);
        this.citypassView = view.findViewById(R.id.city_pass_view);
        this.citypassColse = view.findViewById(R.id.city_pass_close);
        this.citypassIcon = view.findViewById(R.id.city_pass_icon);
        this.citypassTitle = view.findViewById(R.id.city_pass_title);
        this.citypassDesc = view.findViewById(R.id.city_pass_desc);
        this.citypassLine = view.findViewById(R.id.city_pass_line);
        this.priceContainerView = view.findViewById(R.id.price_container_view);
        this.priceContainer = view.findViewById(R.id.price_container);
        this.recommendContainer = view.findViewById(R.id.recommend_container);
        this.recommendView = view.findViewById(R.id.recommend_container_view);
        this.actionTitle = view.findViewById(R.id.buy_ticket_action_title);
        this.buyTicketTxt = view.findViewById(R.id.buy_ticket_text);
        this.buyTicketLl = view.findViewById(R.id.btn_buy_layout);
        this.switchSchedule = view.findViewById(R.id.switch_schedule);
        this.cinemaSchedules = view.findViewById(R.id.oscar_cinemalist_cinema_schedules);
        this.buyTicketBtn = view.findViewById(R.id.btn_buy);
        // The buy button starts disabled and dimmed. checkSelectSeatNum enables it when the first
        // seat is picked.
        this.buyTicketBtn.setEnabled(false);
        this.buyTicketTxt.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_tpp_primary_50_white));
        this.actionTitle.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_tpp_primary_50_white));
        // The global layout listeners keep the buy text size and the divider in step with
        // whichever panels are visible.
        this.actionTitle.getViewTreeObserver().addOnGlobalLayoutListener(this.listener);
        this.recommendView.getViewTreeObserver().addOnGlobalLayoutListener(this.deliverListener);
        this.priceContainerView.getViewTreeObserver().addOnGlobalLayoutListener(this.deliverListener);
        this.buyTicketLl.setBackgroundResource(ColorTheme.isDarkMode() ? R.drawable.select_seat_bottom_bg_dm : R.drawable.select_seat_bottom_bg);
        // Buy flow: debounce, tracking, area and alone-seat check, endorse count, phone and
        // certificate, then the dialogs. Each step can stop it.
        this.buyTicketBtn.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this, v});
                } else {
                    long timeNow = SystemClock.elapsedRealtime();
                    // ignore repeated taps within 400 ms
                    if (timeNow - SelectSeatFragment.this.clickBuyTime < 400L) {
                        return;
                    }

                    SelectSeatFragment.this.clickBuyTime = timeNow;
                    SelectSeatFragment.callDoUT(SelectSeatFragment.this, SelectSeatFragment.SelectSeatUTType.SeatConfirmClick);
                    if (SelectSeatFragment.this.isYueYing()) {
                        SelectSeatFragment.this.onUTButtonClick("YueYingBuyClick");
                    }

                    // the first area holding selected seats decides the order
                    SeatAreaHolder targetHolder = null;
                    for (SeatAreaHolder holder : (Collection<SeatAreaHolder>)SelectSeatFragment.this.seatStateMap.values()) {
                        if (holder.getSeatCount() <= 0) {
                            continue;
                        }
                        // Switching to that area first makes the seat counts in the later dialogs
                        // refer to the area being bought.
                        SelectSeatFragment.this.switchSeatState(holder);
                        if (holder.shouldBlockAloneSeat()) {
                            return;
                        }
                        targetHolder = holder;
                        break;
                    }

                    int endorseSeatCount = SelectSeatFragment.this.getEndorseSeatCount();
                    int selectedSeatCount = targetHolder != null ? SeatUtil.countSeats(targetHolder.getSeatList()) : 0;
                    // In an endorse flow, fewer seats than required shows the endorse message. For
                    // example, a minimum of 2 with 1 selected stops here.
                    if (SelectSeatFragment.this.isEndorseProcess() && selectedSeatCount < endorseSeatCount) {
                        ToastHelper2.showToast(Toast.LENGTH_SHORT, SelectSeatFragment.this.getEndorseMessage(), false);
                        return;
                    }

                    if (SelectSeatFragment.this.seatPageMo != null) {
                        PhoneCertModule phoneCertModule = SelectSeatFragment.this.getModule(PhoneCertModule.class);
                        // The phone module returns true when it has taken over (asking for a phone
                        // or certificate), which ends this tap.
                        if (phoneCertModule != null && phoneCertModule.checkPhoneAndCert(SelectSeatFragment.this.seatPageMo)) {
                            return;
                        }
                    }

                    // Each check returns true when it showed a dialog whose button continues the
                    // flow. Only when none applies does the order check start right away.
                    if (!SelectSeatFragment.this.needShowCinemaMCardDialog() && !SelectSeatFragment.this.needShowCityPassDialog() && !SelectSeatFragment.this.needShowAreaTip() && !SelectSeatFragment.this.needShowVipSpecialDialog()) {
                        SelectSeatFragment.this.OrderingSeatsCheck();
                    }
                }
            }
        });
        // Data is requested after all views are bound, because the callback writes to them.
        this.requestData();
        if (!TextUtils.isEmpty(this.showId) && !"-1".equals(this.showId)) {
            this.querySeatThemeByCinemaIdShowId(this.showId);
        }

    }

    public boolean isDuang() {
        if (InstrumentAPI.support($surgeonFlag, "47")) {
            return (Boolean)$surgeonFlag.surgeon$dispatch("47", new Object[]{this});
        } else {
            // A hall with a type tip uses the dark style, the question-mark overlay and the hall
            // tip on touch.
            return this.seatPageMo != null && this.seatPageMo.schedule != null && !TextUtils.isEmpty(this.seatPageMo.schedule.hallTypeTip);
        }
    }

    public void lockSeat(final List<MovieSeatMo> selectedSeats, String extras) {
        if (InstrumentAPI.support($surgeonFlag, "75")) {
            $surgeonFlag.surgeon$dispatch("75", new Object[]{this, selectedSeats, extras});
        } else {
            // Locking needs the user's phone, unless the page does not require one. Digits are
            // extracted from the phone before sending.
            if (this.seatPageMo != null && (!TextUtils.isEmpty(this.seatPageMo.userPhone) || !this.seatPageMo.needPhoneFlag)) {
                String phoneNumber = "";
                if (!TextUtils.isEmpty(this.seatPageMo.userPhone)) {
                    phoneNumber = this.seatPageMo.userPhone;
                }

                // The previous apply key, unpaid order id, coupon and presale code go along, so
                // the server can continue or replace an earlier lock.
                this.orderExtService.asyLockSeat(this.hashCode(), this.lockSeatApplyKey, this.cashCoupon, this.scheduleId, this.tbOrderIdForOrdering, SeatUtil.toSeat75List(selectedSeats), null, this.preSaleCode, PhoneNumberHelper.extractDigits(phoneNumber), extras, new MtopResultSimpleListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onSuccess(Object result) {
                        SeatLockedMo mo = (SeatLockedMo)result;
                        if (InstrumentAPI.support($surgeonFlag, "1")) {
                            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, mo});
                        } else if (UiUtils.isFragmentAttached(SelectSeatFragment.this)) {
                            SelectSeatFragment.this.lockSeatApplyKey = mo.applyKey;
                            // A "DOING" status replaces any pending poll with a new one after the
                            // server's interval in milliseconds.
                            if (mo.status.contains("DOING")) {
                                // still locking: check again after the given interval
                                SelectSeatFragment.this.mHandler.removeCallbacks(SelectSeatFragment.this.lockTask);
                                SelectSeatFragment.this.lockTask = new Runnable() {
                                    private static transient ISurgeon $surgeonFlag;

                                    @Override
                                    public void run() {
                                        if (InstrumentAPI.support($surgeonFlag, "1")) {
                                            $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                                        }
                                    }
                                };
                                SelectSeatFragment.this.mHandler.postDelayed(SelectSeatFragment.this.lockTask, mo.interval);
                            } else if (mo.status.contains("SUCCESS")) {
                                SelectSeatFragment.this.preloadOrderDetailInfo(mo);
                                if (SelectSeatFragment.this.orderCheckBlockSwitcher != null) {
                                    SelectSeatFragment.this.orderCheckBlockSwitcher.release();
                                }

                                if (SelectSeatFragment.this.gotoOrderBlockSwitcher != null) {
                                    if (SelectSeatFragment.this.pageBlockTask != null) {
                                        SelectSeatFragment.this.pageBlockTask.seatLockedMo = mo;
                                    }

                                    SelectSeatFragment.this.gotoOrderBlockSwitcher.release();
                                }
                            } else {
                                // Any other status dismisses the progress dialog and toasts a lock
                                // failure.
                                SelectSeatFragment.this.getBaseActivity().dismissProgressDialog();
                                ToastHelper2.showResToast(R.string.seat_lock_failed);
                            }

                        }
                    }

                    @Override
                    public void onFail(int actionType, int errCode, String errMsg) {
                        if (InstrumentAPI.support($surgeonFlag, "2")) {
                            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, actionType, errCode, errMsg});
                        } else if (UiUtils.isFragmentAttached(SelectSeatFragment.this)) {
                            // Every error code except 55062 releases the progress counter at once.
                            // For 55062 the delayed runnable below dismisses the dialog instead.
                            if (errCode != 55062 && SelectSeatFragment.this.orderCheckBlockSwitcher != null) {
                                SelectSeatFragment.this.orderCheckBlockSwitcher.release();
                            }

                            SelectSeatFragment.this.lockSeatApplyKey = null;
                            // 6101 and 6102 show the server message; 6201 also refreshes sold
                            // seats on tap; 55007 shows the max seat count; 55025 and 58009 show a
                            // fixed text whose reselect button refreshes sold seats.
                            switch(errCode) {
                                default:
                                    SelectSeatFragment.this.getBaseActivity().alert(null, "座位锁定失败，请稍后再试或更换影院场次", "我知道了", new DialogInterface.OnClickListener() {
                                        private static transient ISurgeon $surgeonFlag;

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (InstrumentAPI.support($surgeonFlag, "1")) {
                                                $surgeonFlag.surgeon$dispatch("1", new Object[]{this, dialog, which});
                                            } else {
                                                SelectSeatFragment.this.refreshSoldSeat();
                                            }

                                        }
                                    }, null, null);
                                    break;
                                case 6101:
                                case 6102:
                                    SelectSeatFragment.this.getBaseActivity().alert(null, errMsg, "我知道了", null, null, null);
                                    break;
                                case 6201:
                                    SelectSeatFragment.this.getBaseActivity().alert(null, errMsg, "我知道了", new DialogInterface.OnClickListener() {
                                        private static transient ISurgeon $surgeonFlag;

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (InstrumentAPI.support($surgeonFlag, "1")) {
                                                $surgeonFlag.surgeon$dispatch("1", new Object[]{this, dialog, which});
                                            } else {
                                                SelectSeatFragment.this.refreshSoldSeat();
                                            }

                                        }
                                    }, null, null);
                                    break;
                                case 55007:
                                    if (SelectSeatFragment.this.seatPageMo != null && SelectSeatFragment.this.seatPageMo.seatLimitInfo != null) {
                                        SelectSeatFragment.this.getBaseActivity().alert(null, StringBuilderUtil3.append(StringBuilderUtil2.createBuilder("最多可选"), SelectSeatFragment.this.seatPageMo.seatLimitInfo.maxSeatCount, "个座位"), "我知道了", null, null, null);
                                    }
                                    break;
                                case 55025:
                                case 58009:
                                    SelectSeatFragment.this.getBaseActivity().alert(null, "您选择的座位已售出，赶紧去订单详情页确认是否购票成功吧", SelectSeatFragment.this.getString(R.string.btn_reselect_seat), new DialogInterface.OnClickListener() {
                                        private static transient ISurgeon $surgeonFlag;

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (InstrumentAPI.support($surgeonFlag, "1")) {
                                                $surgeonFlag.surgeon$dispatch("1", new Object[]{this, dialog, which});
                                            } else {
                                                SelectSeatFragment.this.refreshSoldSeat();
                                            }

                                        }
                                    }, null, null);
                                    break;
                                // 55062 waits 2 s before dismissing progress and alerting; 58013
                                // shows a fixed alert; 65536 toasts a non-empty message; any other
                                // code shows a generic alert that refreshes sold seats.
                                case 55062:
                                    (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
                                        private static transient ISurgeon $surgeonFlag;

                                        @Override
                                        public void run() {
                                            if (InstrumentAPI.support($surgeonFlag, "1")) {
                                                $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                                            } else if (UiUtils.isFragmentAttached(SelectSeatFragment.this)) {
                                                SelectSeatFragment.this.getBaseActivity().dismissProgressDialog();
                                                SelectSeatFragment.this.getBaseActivity().alert("", "您操作太频繁了，请稍后再试", null, null, "我知道了", null);
                                            }
                                        }
                                    }, 2000L);
                                    break;
                                case 58013:
                                    SelectSeatFragment.this.getBaseActivity().alert(null, "请选择同一个区域的座位", "确定", null, null, null);
                                    break;
                                case 65536:
                                    if (!TextUtils.isEmpty(errMsg)) {
                                        ToastHelper2.showToast(Toast.LENGTH_SHORT, errMsg, false);
                                    }
                            }
                        }

                    }
                });
            }
        }
    }


    public boolean needShowAreaTip(){
        if(InstrumentAPI.support($surgeonFlag, "58")){
            return (boolean)$surgeonFlag.surgeon$dispatch("58",new Object[]{this});
        }
        // Shown once per fragment, only on area schedules with a message from the last price
        // result. Its button continues to OrderingSeatsCheck.
        if(!CollectionUtils6.isEmpty(mTipMessages) && isArea() && popAreaWarn){
            popAreaWarn = false;
            getBaseActivity().alert(null, mTipMessages.get(0).message, mTipMessages.get(0).confirmText, new DialogInterface.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if(InstrumentAPI.support($surgeonFlag, "1")){
                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, dialog, which});
                    }else{
                        OrderingSeatsCheck();
                    }
                }
            }, null, null, false, false);

            return true;
        }

        return false;
    }

    /**
     * 检查是否需要弹影城会员卡弹窗
     */
    public boolean needShowCinemaMCardDialog() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "56")) {
            return (Boolean) iSurgeon.surgeon$dispatch("56", new Object[]{this});
        }
        // Presale flows never show the card dialog.
        if (isPresaleProcess()) {
            return false;
        }

        if (seatPageMo != null && !CollectionUtils6.isEmpty(seatPageMo.userCinemaMCardStatusList)) {
            UserCinemaMcardStatusMo userCinemaMcardStatusMo = seatPageMo.userCinemaMCardStatusList
                    .get(0);
            // Only the first card status entry is checked, and only status 3 can warn.
            if (userCinemaMcardStatusMo == null) {
                return false;
            }

            if (userCinemaMcardStatusMo.status != 3) {
                return false;
            }

            // An unlimited card has its balance set to 9999, so the minimum-seat comparison below
            // passes. A limited card with balance 0 never warns.
            if (userCinemaMcardStatusMo.mcardNoUseLimit) {
                userCinemaMcardStatusMo.mcardTodayBalance = 9999;
            } else {
                if (userCinemaMcardStatusMo.mcardTodayBalance == 0) {
                    return false;
                }
            }

            //今日可购张数少于最少选座数时不提示
            if (seatPageMo.seatLimitInfo != null && seatPageMo.seatLimitInfo.minSeatCount > userCinemaMcardStatusMo.mcardTodayBalance) {
                return false;
            }

            int mCount = 0;
            for (SeatAreaHolder holder : seatStateMap
                    .values()) {
                if (seatContainer.getState().equals(holder.getState())) {
                    mCount = SeatUtil.countSeats(holder.getSeatList());
                    break;
                }
            }
            // For example, a balance of 2 with 3 seats in the current area warns with both
            // numbers. The first button only closes the alert so the user can reselect.
            if (!userCinemaMcardStatusMo.mcardNoUseLimit && mCount
                    > userCinemaMcardStatusMo.mcardTodayBalance) {
                String text = String
                        .format("你的影城卡今天最多还能买%d张票，选择了%d个座位，超出限额了", userCinemaMcardStatusMo.mcardTodayBalance,
                                mCount);
                getBaseActivity().alert(null,
                        text,
                        getString(R.string.btn_reselect_seat),
                        null, "不使用影城卡", new DialogInterface.OnClickListener() {
                            private static transient ISurgeon $surgeonFlag;

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ISurgeon iSurgeon = $surgeonFlag;
                                if (InstrumentAPI.support(iSurgeon, "1")) {
                                    iSurgeon.surgeon$dispatch("1", new Object[]{this, dialog, Integer.valueOf(which)});
                                    return;
                                }
                                // Buying without the card still passes the city-pass check before
                                // ordering continues.
                                if (!needShowCityPassDialog()) {
                                    OrderingSeatsCheck();
                                }
                            }
                        }, false, false);

                return true;
            }
        }
        return false;
    }

    /**
     * 检查是否需要弹城市通卡弹窗
     */
    public boolean needShowCityPassDialog() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "55")) {
            return (Boolean) iSurgeon.surgeon$dispatch("55", new Object[]{this});
        }
        if (seatPageMo != null && !CollectionUtils6.isEmpty(seatPageMo.seatLimitMsgs)) {
            // Counts the seats in the area shown now, then applies the first "CityPass" limit it
            // exceeds.
            int mCount = 0;
            for (SeatAreaHolder holder : seatStateMap
                    .values()) {
                if (seatContainer.getState().equals(holder.getState())) {
                    mCount = SeatUtil.countSeats(holder.getSeatList());
                    break;
                }
            }
            for (int i = 0; i < seatPageMo.seatLimitMsgs.size(); i++) {
                final SeatLimitMsg limitMsg = seatPageMo.seatLimitMsgs.get(i);

                //限制最大购票数
                if (mCount > limitMsg.maxSeatCount && TextUtils.equals(limitMsg.msgCode, "CityPass")) {
                    // The server text is formatted with the overflow. For example, maxSeatCount 2
                    // and 3 seats passes 1.
                    String text = String
                            .format(limitMsg.maxSeatMsg, (mCount - limitMsg.maxSeatCount));
                    getBaseActivity().alert(null,
                            text,
                            limitMsg.confirmText,
                            new DialogInterface.OnClickListener() {
                                private static transient ISurgeon $surgeonFlag;

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ISurgeon iSurgeon = $surgeonFlag;
                                    if (InstrumentAPI.support(iSurgeon, "1")) {
                                        iSurgeon.surgeon$dispatch("1", new Object[]{this, dialog, Integer.valueOf(which)});
                                        return;
                                    }
                                    OrderingSeatsCheck();
                                }
                            }, null, null);

                    return true;
                }
            }

        }
        return false;
    }

    /**
     * 检查是否需要弹出VIP专享弹窗
     *
     * @return 需要弹出VIP专享弹窗返回true，否则返回false
     */
    public boolean needShowVipSpecialDialog() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "59")) {
            return (Boolean) iSurgeon.surgeon$dispatch("59", new Object[]{this});
        }
        // Only VIP special schedules can show this dialog.
        if (!isVipSpecial()) {
            return false;
        }

        int mCount = 0;
        for (SeatAreaHolder holder : seatStateMap
                .values()) {
            if (seatContainer.getState().equals(holder.getState())) {
                mCount = SeatUtil.countSeats(holder.getSeatList());
                break;
            }
        }

        // Exactly one selected seat opens the VIP dialog, and its gotoOrder continues to the order
        // check. Any other count passes straight on.
        if (mCount == 1) {
            VipSpecialDialog dialog = new VipSpecialDialog(getActivity(), true, null, scheduleId, cinemaId, getUserCurName(), seatPageMo.oneSeatInfo);
            dialog.setListener(new VipSpecialDialog.DialogListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void gotoOrder() {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    OrderingSeatsCheck();
                }
            });
            dialog.show();
            return true;
        }
        return false;
    }

    public void notifyUserHeaderIconChanged(OffSingleInfo offSingleInfo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "91")) {
            iSurgeon.surgeon$dispatch("91", new Object[]{this, offSingleInfo});
            return;
        }
        // Updates the current user's head icon on the seat tables. It needs an info object and at
        // least one area.
        if (offSingleInfo == null || CollectionUtils6.isMapEmpty(seatStateMap)) {
            return;
        }
        UserProfile userProfile = UserProfileManager.getInstance().getUserProfile();

        PrefixedText prefixedText = new PrefixedText();
        if (userProfile != null && !TextUtils.isEmpty(userProfile.mixUserId)) {
            prefixedText.text = userProfile.mixUserId;
        }
        // Without the user's mix id the tables cannot find the user's seat, so nothing changes.
        if (TextUtils.isEmpty(prefixedText.text)) {
            return;
        }

        // Gender and icon come from the new info, falling back to the stored profile when the info
        // has none. The icon is converted to a 40 dp CDN URL.
        if (TextUtils.isEmpty(offSingleInfo.gender) && userProfile != null && !TextUtils
                .isEmpty(userProfile.gender)) {
            prefixedText.prefix = userProfile.gender;
        } else {
            prefixedText.prefix = offSingleInfo.gender;
        }

        if (TextUtils.isEmpty(offSingleInfo.userIcon) && userProfile != null && !TextUtils
                .isEmpty(userProfile.userIcon)) {
            prefixedText.label = CDNHelper.getInstance().getImageUrlWithExtra(
                    getActivity(), DensityUtil4.dp2px(40.0F), DensityUtil4.dp2px(40.0F), userProfile.userIcon, false);
        } else {
            prefixedText.label = CDNHelper.getInstance().getImageUrlWithExtra(
                    getActivity(), DensityUtil4.dp2px(40.0F), DensityUtil4.dp2px(40.0F), offSingleInfo.userIcon, false);
        }
        if (TextUtils.isEmpty(offSingleInfo.nickName) && userProfile != null && !TextUtils
                .isEmpty(userProfile.userNick)) {
        }

        // Every area gets the same text. setUserHeaderIcon2 only applies it to singles and
        // movie-date tables.
        for (SeatAreaHolder holder : seatStateMap
                .values()) {
            holder.setUserHeaderIcon2(prefixedText);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "62")) {
            iSurgeon.surgeon$dispatch("62", new Object[]{this, Integer.valueOf(requestCode), Integer.valueOf(resultCode), data});
            return;
        }
        // Request 2 is REQUEST_START_ORDER. A cancelled ordering page returns its unpaid order id
        // and card flag, so the next back or switch offers to close that order. Other requests go
        // to the superclass.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_CANCELED && data != null) {
                tbOrderIdForOrdering = data.getStringExtra("KEY_SELECT_SEAT_ORDERING_ID");
                newMcardAvailable = data.getBooleanExtra("KEY_ORDER_NEW_MCARD_AVAILABLE", false);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            iSurgeon.surgeon$dispatch("7", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        // Services exist before any request. initParams runs next, because fromSceneDialog and the
        // ids it sets drive the rest of onCreate.
        seatExtService = new SeatExtServiceImpl();
        orderExtService = new OrderExtServiceImpl();
        initParams();

        if (fromSceneDialog) {
            setUTPageEnable(true);
            setUTPageName("Page_MVFloatSeatPick");
        }

        firstEnter = true;
        firstRender = true;
        // The order helper is told whether the page is in the scene dialog and whether an endorse
        // order is unfinished.
        checkOrderUtil = new CheckOrderAndLockedSeatsHelper(fromSceneDialog);
        checkOrderUtil.setHasUnfinishedOrder(isEndorseProcess());

        // Registers for the UserProfile, SceneOrderBackToSeat and HzOpenCardSuccess events.
        // onDestroyView unregisters.
        EventBus.getDefault().register(this);

        // 是否从城市通卡返回
        IntentFilter filter = new IntentFilter("NEBULANOTIFY_CityPassNotify");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(cityPassReceiver, filter);

        toastCompat = ToastCompat.makeText(getActivity(), "", Toast.LENGTH_SHORT);
        // Modules for the toolbar style, seat overlay and phone certificate are added before the
        // view exists. getModule finds them later.
        addModule(new AppbarModuleImpl(this, fromSceneDialog), AppbarStyleModule.class);
        addModule(new SeatOverlayModuleImpl(this), SeatOverlayModule.class);

        addModule(new PhoneCertModuleImpl(this), PhoneCertModule.class);
        defaultOpenSchecule = TextUtils.equals(ConfigUtil.getConfigCenterString("default_open_schedule", "yes"), "yes");
    }

    @Override
    public void onDestroyView() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "60")) {
            iSurgeon.surgeon$dispatch("60", new Object[]{this});
            return;
        }
        // Requests were all tagged with hashCode(), so cancelling that tag drops every pending
        // seat and order call from this fragment.
        EventBus.getDefault().unregister(this);

        int tag = hashCode();
        seatExtService.cancel(tag);
        orderExtService.cancel(tag);
        mHandler.removeCallbacks(lockTask);
        if (seatThemeMtopHelper != null) {
            seatThemeMtopHelper.clearListener();
        }
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(cityPassReceiver);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "61")) {
            iSurgeon.surgeon$dispatch("61", new Object[]{this});
            return;
        }
        super.onDetach();
        if (fromSceneDialog) {
            CommonToastDialog.close("SELECT_SEAT");
            CommonToastDialog.close("SELECT_SEAT_MIDDLE");
        }
    }

    /**
     * 用户头像、昵称、性别信息更新
     */
    public void onEventMainThread(UserProfile event) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "26")) {
            iSurgeon.surgeon$dispatch("26", new Object[]{this, event});
            return;
        }
        // Events arriving after the activity died unregister the fragment instead of touching
        // views.
        if (!UiUtils.isActivityAlive(getBaseActivity())) {
            EventBus.getDefault().unregister(this);
            return;
        }

        if (event == null) {
            return;
        }
        // Only a gender or an icon change pushes the new head icon to the seat tables. Nick and
        // highlight changes update the profile strip only.
        boolean hasContent = false;
        if (!TextUtils.isEmpty(event.gender) && sexView != null) {
            hasContent = true;
            sexView.setVisibility(View.VISIBLE);
            // Any gender starting with "m" or "M" shows the boy icon. Every other non-empty
            // value shows the girl icon.
            if (event.gender.toLowerCase().startsWith("m")) {
                sexView.setText(R.string.iconf_boy);
                sexView.setTextColor(Color.parseColor("#48c3f3"));
            } else {
                sexView.setText(R.string.iconf_girl);
                sexView.setTextColor(Color.parseColor("#ff8ab4"));
            }
        }

        if (event.highlight != null && descView != null) {
            descView.setVisibility(View.VISIBLE);
            descView.setText(event.highlight);
        }
        if (event.userNick != null && nameView != null) {
            nameView.setVisibility(View.VISIBLE);
            nameView.setText(event.userNick);
        }
        // headView is only bound when the profile strip was set up.
        if (!TextUtils.isEmpty(event.userIcon)) {
            hasContent = true;
            headView.setUrl(event.userIcon);
        }

        if (hasContent) {
            OffSingleInfo offSingleInfo = new OffSingleInfo();

            offSingleInfo.userIcon = event.userIcon;
            offSingleInfo.gender = event.gender;
            offSingleInfo.highlight = event.highlight;
            offSingleInfo.nickName = event.userNick;
            notifyUserHeaderIconChanged(offSingleInfo);
        }
    }

    @Override
    public boolean onInterceptTouchEvent() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "69")) {
            return (Boolean) iSurgeon.surgeon$dispatch("69", new Object[]{this});
        }
        // 关闭切换场次
        if (openSwitchSchedule) {
            closeSwitchSchedule(1);
        }
        // 其他楼层已选座时拦截
        int r = 0;
        // Counts other areas that hold selected seats. For example, seats on floor 1 while
        // touching floor 2 gives 1, which blocks the touch with a same-floor toast.
        for (SeatAreaHolder holder : seatStateMap
                .values()) {
            if (!seatContainer.getState().equals(holder.getState())) {
                int count = holder.getSeatCount();
                if (count > 0) {
                    r++;
                }
            }
        }
        if (r > 0) {
            ToastHelper2.showToast(0, "请在同一楼层内选择座位", false);
            return true;
        }
        return false;
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            iSurgeon.surgeon$dispatch("9", new Object[]{this, Boolean.valueOf(isInMultiWindowMode)});
            return;
        }
        // Multi-window mode offers the zoom toggle. Leaving multi-window while zoomed returns to
        // the normal layout. The scene dialog never zooms.
        if (!fromSceneDialog) {
            setupFullScreenSeat(isInMultiWindowMode);
            if (!isInMultiWindowMode && fullScreen) {
                seatFullScreenMode(null, false);
            }
        }
    }

    @Override
    public void onPageOver() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        // In the scene dialog, page-over closes both of the page's toasts.
        if (fromSceneDialog) {
            CommonToastDialog.close("SELECT_SEAT");
            CommonToastDialog.close("SELECT_SEAT_MIDDLE");
        }
    }

    @Override
    public void onPause() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "14")) {
            iSurgeon.surgeon$dispatch("14", new Object[]{this});
            return;
        }
        super.onPause();
        // The screenshot detector runs only while resumed. onResume creates a new one.
        if (detector != null) {
            detector.stop();
            detector = null;
        }
    }

    @Override
    public boolean onPhysicalBackPressed() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return (Boolean) iSurgeon.surgeon$dispatch("5", new Object[]{this});
        }
        // A physical back press uses action 1, so it is tracked as "Back_Gesture". The press is
        // always consumed.
        tryDoBack(1, false);
        return true;
    }

    @Override
    public void onResume() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "13")) {
            iSurgeon.surgeon$dispatch("13", new Object[]{this});
            return;
        }
        super.onResume();
        // A pending refresh reloads once and clears the city-pass jump mark.
        if (needRefresh) {
            needRefresh = false;
            requestData();
            isJumpToCityPass = false;
        }
        // 截屏分享
        if (getContext() != null && ChooserPermissionRequester.hasPermission(getContext())) {
            detector = ScreenShotDetector.create(getContext());
            detector.setListener(this);
            detector.start();
        }

        //检查是否为分屏模式
        if (!fullScreen && !fromSceneDialog) {
            try {
                boolean isInMultiWindowMode = false;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    if (getActivity() != null) {
                        isInMultiWindowMode = getActivity().isInMultiWindowMode();
                    }
                }

                setupFullScreenSeat(SeatScreenConfig.isFullScreenSeat() || isInMultiWindowMode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onShadeLayerClick() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return (Boolean) iSurgeon.surgeon$dispatch("4", new Object[]{this});
        }
        // A shade tap is back action 0 with takeShot true, which in the scene dialog finishes the
        // whole activity.
        tryDoBack(0, true);
        return true;
    }

    @Override
    public void onShareClick(String sharePath) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "16")) {
            iSurgeon.surgeon$dispatch("16", new Object[]{this, sharePath});
            return;
        }
        // The share click is reported before anything else, even if the page is gone.
        TradeShareUtils.reportShareClick(ShareKind.SCREEN_SHOT.getKindName());
        if (!UiUtils.isActivityAlive(getBaseActivity())) {
            return;
        }
        // The share page gets the activity's extras plus show, cinema, current spm and a
        // "seatSelect" source.
        if (!TextUtils.isEmpty(sharePath)) {
            String showName = getShowName();
            String cinemaId = getCinemaId();
            String showId = getShowId();
            String cinemaName = getCinemaName();
            Bundle bundle = getBaseActivity().getIntent().getExtras();
            bundle.putString("showName", showName);
            bundle.putString("cinemaId", cinemaId);
            bundle.putString("showId", showId);
            bundle.putString("cinemaName", cinemaName);
            bundle.putString("sqm", SqmKeeper.getInstance().getCurrentSpm());
            bundle.putString("source", "seatSelect");
            TradeShareUtils.showShotShare(getBaseActivity(), bundle, "Select_Seat", sharePath);
        }
    }

    @Override
    public void onShot(String imagePath) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "15")) {
            iSurgeon.surgeon$dispatch("15", new Object[]{this, imagePath});
            return;
        }
        if (getActivity() == null) {
            return;
        }
        // Every screenshot is tracked. The share snackbar appears only when the window has focus
        // and the permission is granted.
        onUTButtonClick("ScreenCapture");
        if (getActivity().hasWindowFocus() && ChooserPermissionRequester.hasPermission(getContext())) {
            ShotShareSnackbar.make(seatContainer, ShotShareSnackbar.LENGTH_LONG, imagePath, getString(R.string.share_seat_tips), this).show();
        }
    }

    @Override
    public void onThemeLoad(int orderType, final HashMap<String, List<Bitmap>> seatSoldImageMap, final HashMap<String, List<Bitmap>> seatImageMap) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "89")) {
            surgeon.surgeon$dispatch("89", new Object[]{this, orderType, seatSoldImageMap, seatImageMap});
            return;
        }
        // Themes are ignored when detached or on VIP special schedules. The first map feeds the
        // legend and the second the seat tables, each applied only when non-empty.
        if (isAdded() && !isVipSpecial()) {
            themeSeatIndicatorMap = seatSoldImageMap;
            themeSeatTableMap = seatImageMap;
            themeOrderType = orderType;
            if (!CollectionUtils.isMapEmpty(seatSoldImageMap)) {
                updateSeatIndicator();
            }
            if (!CollectionUtils.isMapEmpty(themeSeatTableMap)) {
                updateSeatTableBitmap();
            }
        }
    }

    @Override
    public void onTouch(MotionEvent event) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "70")) {
            surgeon.surgeon$dispatch("70", new Object[]{this, event});
            return;
        }
        // Dragging the seat map closes the schedule strip, reporting click type 1.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (openSwitchSchedule) {
                closeSwitchSchedule(1);
            }
        }
    }

    @Override
    public void onTouchHall() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "71")) {
            surgeon.surgeon$dispatch("71", new Object[]{this});
            return;
        }
        // On a dark hall, a tap on the hall tracks the hall type and shows its tip in the hall tip
        // behavior, if the layout has one.
        if (isDuang()) {
            onUTButtonClick("HallIntroduceClick", "type", seatPageMo.schedule.hallType);
            HallTipBehavior hallTipBehavior = null;
            try {
                hallTipBehavior = (HallTipBehavior) BehaviorUtils.getBehavior(layoutView.findViewById(R.id.layout_hall_tip));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (hallTipBehavior != null) {
                hallTipBehavior.showTip(seatPageMo.schedule.hallTypeTip);
            }
        }
    }

    @Override
    public void thumbnailsChange(Bitmap bitmap, boolean showThumb) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "72")) {
            surgeon.surgeon$dispatch("72", new Object[]{this, bitmap, showThumb});
            return;
        }
        // The thumbnail is shown with the given bitmap while the table asks for it and hidden
        // otherwise.
        if (showThumb) {
            thumbImageView.setVisibility(View.VISIBLE);
            thumbImageView.setImageBitmap(bitmap);
        } else {
            thumbImageView.setVisibility(View.GONE);
        }
    }

    /**
     * 预加载
     */
    public void preloadOrderDetailInfo(SeatLockedMo tradeInfoResult) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "74")) {
            surgeon.surgeon$dispatch("74", new Object[]{this, tradeInfoResult});
            return;
        }
        OrderingNewCacVoPreLoader preLoader = OrderingNewCacVoPreLoader.INSTANCE;
        // Preloading runs only when the preloader enables it. The arguments match openOrdering's
        // with request code 2.
        if (!preLoader.needPreload()) {
            Logger.i("OrderingNewCacVoPreLoader", "preloadOrderDetailInfo锁座成功-预加载关闭：return");
            return;
        }
        Logger.i("OrderingNewCacVoPreLoader", "preloadOrderDetailInfo锁座成功-开始加载：" + System.currentTimeMillis());
        //发起预加载
        boolean isLeader = false;
        if (seatPageMo != null) {
            UserSeatInfo user = seatPageMo.user;
            if (user != null) {
                // The leader flag is set only for a movie-date leader.
                isLeader = user.movieDateLeader && isYueYing();
            }
        }
        //预加载调用
        preLoader.preLoad(OrderingNewFragment.bundle2OrderPageParam(SeatUiUtil.buildOrderArgs(tradeInfoResult, seatPageMo, preSaleCode, cashCoupon, 2, newMcardAvailable, endorseOrderId, seatPriceInfo, movieDateId, isLeader, fromSceneDialog)));
        Logger.i("OrderingNewCacVoPreLoader", "preloadOrderDetailInfo-锁座成功-预加载调用完成：" + System.currentTimeMillis());
    }

    public void refreshPriceList() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "77")) {
            surgeon.surgeon$dispatch("77", new Object[]{this});
            return;
        }
        // Requests the seat page again but keeps only its price list. The interceptor still
        // reformats sections into sectionFormatMap along the way.
        if (!TextUtils.isEmpty(scheduleId)) {
            seatExtService.getScheduleSeat(hashCode(), scheduleId, movieDateId, preSaleCode, endorseOrderId, lotteryMixId, mInterceptor, new MtopResultListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onPreExecute() {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    if (UiUtils.isFragmentAttached(SelectSeatFragment.this)) {
                        getBaseActivity().showProgressDialog("", false, true);
                    }
                }

                @Override
                public void onSuccess(@Nullable Object response) {
                    SeatPageMo mo = (SeatPageMo) response;
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "3")) {
                        surgeon.surgeon$dispatch("3", new Object[]{this, mo});
                        return;
                    }
                    if (UiUtils.isFragmentAttached(SelectSeatFragment.this)) {
                        getBaseActivity().dismissProgressDialog();
                        // A non-empty new price list replaces the old one. The page info is
                        // reformatted and the legend redrawn, so area prices update without
                        // rebuilding the tables.
                        if (mo != null && !CollectionUtils.isCollectionEmpty(mo.priceList) && SelectSeatFragment.getSeatPageMo(SelectSeatFragment.this) != null) {
                            SelectSeatFragment.getSeatPageMo(SelectSeatFragment.this).priceList = mo.priceList;
                            if (SelectSeatFragment.getSeatPageInfoVo(SelectSeatFragment.this) != null) {
                                SelectSeatFragment.getSeatPageInfoVo(SelectSeatFragment.this).format();
                            }
                            updateSeatIndicator();
                        }
                    }
                }

                @Override
                public void onFail(int errorSource, int errorCode, String msg) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "4")) {
                        surgeon.surgeon$dispatch("4", new Object[]{this, errorSource, errorCode, msg});
                        return;
                    }
                    if (!UiUtils.isFragmentAttached(SelectSeatFragment.this)) {
                        return;
                    }
                    getBaseActivity().dismissProgressDialog();
                }

                @Override
                public void hitCache(boolean isSuccess, @Nullable Object data) {
                    SeatPageMo mo = (SeatPageMo) data;
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "2")) {
                        surgeon.surgeon$dispatch("2", new Object[]{this, isSuccess, mo});
                    }
                }
            });
        }
    }

    /**
     * 刷新售出座位
     */
    public void refreshSoldSeat() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "78")) {
            surgeon.surgeon$dispatch("78", new Object[]{this});
            return;
        }
        //取第一个有座位的分区的id
        String mapId = null;
        // Only a hall with more than one area sends the map title of the first area with a
        // selection. A single area sends null.
        if (!CollectionUtils.isMapEmpty(seatStateMap) && seatStateMap.size() > 1) {
            for (SeatAreaHolder areaHolder : seatStateMap.values()) {
                if (areaHolder != null && areaHolder.getSeatCount() > 0) {
                    mapId = areaHolder.getSeatMapShowId();
                    break;
                }
            }
        }
        final String finalMapStateId = mapId;
        getBaseActivity().showProgressDialog("");
        orderExtService.getSoldSeatMapByScheduleId(hashCode(), scheduleId, mapId, movieDateId, new MtopResultSimpleListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onSuccess(Object data) {
                SoldSeatMapMo soldSeatMapVo = (SoldSeatMapMo) data;
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "1")) {
                    surgeon1.surgeon$dispatch("1", new Object[]{this, soldSeatMapVo});
                    return;
                }
                if (!UiUtils.isFragmentAttached(SelectSeatFragment.this)) {
                    return;
                }
                getBaseActivity().dismissProgressDialog();
                SeatAreaHolder areaHolder = null;
                //查ID
                if (!TextUtils.isEmpty(finalMapStateId)) {
                    // The map title is looked up as a key of seatStateMap. When it matches no key,
                    // the "CoreState" holder is used.
                    areaHolder = (SeatAreaHolder) SelectSeatFragment.getSeatStateMap(SelectSeatFragment.this).get(finalMapStateId);
                }

                if (areaHolder == null) {
                    //查默认
                    areaHolder = (SeatAreaHolder) SelectSeatFragment.getSeatStateMap(SelectSeatFragment.this).get("CoreState");
                }

                if (areaHolder != null) {
                    if (soldSeatMapVo != null) {
                        // Singles and movie-date tables need the buyer details, so they get the
                        // full sold map. Others just get sold seat ids.
                        if (SelectSeatFragment.isTuodanOf(SelectSeatFragment.this) || SelectSeatFragment.isYueYingOf(SelectSeatFragment.this)) {
                            areaHolder.refreshSoldSeats(soldSeatMapVo);
                        } else {
                            areaHolder.refreshSoldSeatIds(soldSeatMapVo.soldSeats);
                        }
                        // The new recommendations are stored, and redraw the panel only if this
                        // area is on screen.
                        areaHolder.setRecommendSeats(soldSeatMapVo.recommendSeatMap);

                        if (TextUtils.equals(areaHolder.getState(), SelectSeatFragment.getSeatContainer(SelectSeatFragment.this).getState())) {
                            SelectSeatFragment.callUpdateRecommendPanel(SelectSeatFragment.this, soldSeatMapVo.recommendSeatMap);
                        }
                    }
                    // Ends by showing "CoreState" on the inner state layout, clearing any loading
                    // or error view.
                    SelectSeatFragment.this.showState("CoreState");
                }
            }

            @Override
            public void onFail(int errorSource, int errorCode, String msg) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, errorSource, errorCode, msg});
                    return;
                }
                if (!UiUtils.isFragmentAttached(SelectSeatFragment.this)) {
                    return;
                }
                getBaseActivity().dismissProgressDialog();
            }
        });
    }

    @Override
    public boolean removeState(String stateKey) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "116")) {
            return (Boolean) surgeon.surgeon$dispatch("116", new Object[]{this, stateKey});
        }
        return childStateLayout.removeState(stateKey);
    }

    public void requestData() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "68")) {
            surgeon.surgeon$dispatch("68", new Object[]{this});
            return;
        }
        PerfTimer.printer.log("选择页面 开始请求数据");
        // Preview pages load the preview seat map and hide the buy button. Other pages load the
        // normal map with presale, endorse and lottery values. Both use the interceptor.
        if (!TextUtils.isEmpty(scheduleId)) {
            ScheduleSeatCallback callback = new ScheduleSeatCallback(getActivity(), SelectSeatFragment.this);
            callback.setNotReadCache(true);
            if (!isPreview()) {
                seatExtService.getScheduleSeat(hashCode(), scheduleId, movieDateId, preSaleCode, endorseOrderId, lotteryMixId, mInterceptor, callback);
                buyTicketBtn.setVisibility(View.VISIBLE);
            } else {
                seatExtService.getPreviewScheduleSeat(hashCode(), scheduleId, movieDateId, mInterceptor, callback);
                buyTicketBtn.setVisibility(View.GONE);
            }
        }
    }

    protected void setHallStyle(int style) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "90")) {
            surgeon.surgeon$dispatch("90", new Object[]{this, style});
            return;
        }
        AppbarStyleModule appbarStyleModule = getModule(AppbarStyleModule.class);
        if (appbarStyleModule != null) {
            appbarStyleModule.setStyle(style);
        }
        SeatOverlayModule overlayModule = getModule(SeatOverlayModule.class);
        if (overlayModule != null) {
            overlayModule.setStyle(style);
        }
        // Style 0 is light: grey/black tabs, light background, no header image. Any other style
        // (renderData passes -1) is dark with a header image and a gradient from opaque to
        // translucent.
        if (style == 0) {
            switchView.setTabTextColors(0xff888888, 0xff000000);
            layoutView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.seat_light_style_background));
            headerBgImg.setVisibility(View.GONE);
            headerBgImgGradient.setVisibility(View.GONE);
        } else {
            layoutView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.seat_dark_style_background));
            switchView.setTabTextColors(0xff888888, 0xffffffff);
            headerBgImg.setVisibility(View.VISIBLE);
            headerBgImg.setImageResource(R.drawable.seat_head_bg);
            headerBgImgGradient.setVisibility(View.VISIBLE);
            headerBgImgGradient.setBackground(new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{0xff1f1f1f, 0x331f1f1f}));
        }
    }

    @Override
    public void setStateEventListener(StateEventListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "114")) {
            surgeon.surgeon$dispatch("114", new Object[]{this, listener});
            return;
        }
        childStateLayout.setStateEventListener(listener);
    }

    @Override
    public boolean showState(String state) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "63")) {
            return (Boolean) surgeon.surgeon$dispatch("63", new Object[]{this, state});
        }
        // The first "LoadingState" after a schedule switch becomes a progress dialog and returns
        // false. The flag is cleared, so later loads show the state normally.
        if (TextUtils.equals("LoadingState", state) && isSwitchSchedule) {
            if (UiUtils.isFragmentAttached(this)) {
                ((BaseActivity) getActivity()).showProgressDialog(null, false, true);
            }
            isSwitchSchedule = false;
            return false;
        }
        return childStateLayout.showState(state);
    }

    @Override
    public void showVipSpecialDialog(TipMessage tipMessage) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, tipMessage});
            return;
        }
        // Opened by the order helper with a server message. It is not the single-seat dialog.
        VipSpecialDialog dialog = new VipSpecialDialog(getActivity(),
                false, tipMessage, scheduleId, cinemaId, getUserCurName(),
                seatPageMo.oneSeatInfo);
        dialog.show();
    }

    protected String strFilter(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "98")) {
            return (String) surgeon.surgeon$dispatch("98", new Object[]{this, str});
        }
        // Area words are removed from the seat title, so a row shows just the seat's position.
        if (TextUtils.isEmpty(str)) {
            return "";
        } else {
            return str.replace("普通区", "").replace("上半区", "").replace("楼上", "").replace("楼下", "");
        }
    }

    /**
     * 大厅分区的切换
     *
     * @param areaHolder 全局保存好的区域对象
     */
    public void switchSeatState(SeatAreaHolder areaHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "54")) {
            surgeon.surgeon$dispatch("54", new Object[]{this, areaHolder});
            return;
        }
        // Keeps the floor tabs, the visible table and the recommend panel on the same area.
        if (areaHolder == null) {
            return;
        }
        //更新对应的tab
        if (switchView != null && switchView.getTabCount() > 0) {
            //联动
            for (int i = 0; i < switchView.getTabCount(); i++) {
                MaterialTabLayout.Tab tab = switchView.getTabAt(i);
                if (tab != null && tab.getTag() instanceof SeatAreaHolder && TextUtils.equals(areaHolder.getState(), ((SeatAreaHolder) tab.getTag()).getState())) {
                    tab.select();
                    break;
                }
            }
        }
        //切换对应view
        seatContainer.showState(areaHolder.getState());
        updateRecommendPanel(areaHolder.getRecommendSeatMap());
    }

    public boolean tryDoBack() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "79")) {
            return (Boolean) surgeon.surgeon$dispatch("79", new Object[]{this});
        }
        // A back without an action type counts as action 0, "Back_Other".
        return tryDoBack(0, false);
    }

    /**
     * The one-time tip that prices differ by seat area, placed just under the seat indicator row.
     */
    private void showAreaTipDialog() {
        // The tip dialog is placed at the bottom edge of the legend row, the screen y of the row
        // plus its height.
        if (!UiUtils.isFragmentAttached(this)) {
            return;
        }
        int[] location = new int[2];
        indicatorContainer.getLocationOnScreen(location);
        new SelectSeatAreaTipDialog(getActivity(), location[1] + indicatorContainer.getHeight()).show();
    }

    public void updateSeatIndicator() {
        // Rebuilds the legend row from scratch. Theme bitmaps replace the default sale and sold
        // images when present.
        if (this.seatPageMo != null && this.seatPageMo.schedule != null) {
            List saleBitmaps;
            List soldBitmaps;
            if (CollectionUtils6.isEmptyMap(this.themeSeatIndicatorMap)) {
                saleBitmaps = null;
                soldBitmaps = null;
            } else {
                saleBitmaps = this.themeSeatIndicatorMap.get(SeatThemeKey.SeatIndicatorSale.getDesc() + "seat_theme");
                soldBitmaps = this.themeSeatIndicatorMap.get(SeatThemeKey.SeatIndicatorSold.getDesc() + "seat_theme");
            }
            this.indicatorContainer.removeAllViews();
            // Area schedules skip the generic "available" entry, because each area gets its own
            // priced entry below.
            if (!isArea()) {
                addIndicatorView(CollectionUtils6.isEmptyList(saleBitmaps) ? SeatDrawableFactory.createSeatDrawableWithState(Integer.MIN_VALUE, isDuang()) : new BitmapDrawable(getResources(), (Bitmap) saleBitmaps.get(0)), "可选");
            }
            // Sold image priority: singles icon, then VIP sold, then the brand's default sold
            // image for movie-date, preview or unthemed pages, otherwise the theme's first sold
            // bitmap.
            addIndicatorView(isTuodan() ? ContextCompat.getDrawable(getActivity(), R.drawable.indicator_yueying) : isVipSpecial() ? ContextCompat.getDrawable(getActivity(), R.drawable.seat_vip_sold) : (isYueYing() || isPreview() || CollectionUtils6.isEmptyList(soldBitmaps)) ? ContextCompat.getDrawable(getActivity(), TextViewHelper2.isDefaultBrand() ? R.drawable.seat_sold : R.drawable.seat_sold_damai) : new BitmapDrawable(getResources(), (Bitmap) soldBitmaps.get(0)), "已售");
            if (isParticipation()) {
                addIndicatorView(SeatDrawableFactory.createSoldDrawable(), ContextCompat.getDrawable(getActivity(), R.drawable.indicator_yueying), "团员");
            }
            // Each price entry adds its area's coloured seat, original price and area name. An
            // activity or card flag adds the promotion price, coloured from the first "(" to the
            // end.
            if (isArea()) {
                if (!CollectionUtils6.isEmptyList(this.seatPageMo.priceList)) {
                    int size = this.seatPageMo.priceList.size();
                    for (int i = 0; i < size; i++) {
                        SeatPriceVo priceVo = this.seatPageMo.priceList.get(i);
                        if (priceVo != null) {
                            Drawable areaDrawable = SeatDrawableFactory.createSeatDrawableWithState(priceVo.areaNo, isDuang());
                            if (areaDrawable != null) {
                                String oriPriceText = CollectionUtils6.formatPrice(priceVo.oriPrice);
                                String flag = "";
                                if (!TextUtils.isEmpty(priceVo.activityFlag)) {
                                    flag = priceVo.activityFlag;
                                } else if (!TextUtils.isEmpty(priceVo.cardFlag)) {
                                    flag = priceVo.cardFlag;
                                }
                                if (!TextUtils.isEmpty(flag)) {
                                    String indicatorText = getString(R.string.seat_indicator_price_ext, oriPriceText, flag, CollectionUtils6.formatPrice(priceVo.promotionPrice));
                                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(indicatorText);
                                    int indexOf = indicatorText.indexOf("(");
                                    if (indexOf >= 0) {
                                        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_tpp_primary_assist)), indexOf, indicatorText.length(), 34);
                                    }
                                    addIndicatorView(areaDrawable, spannableStringBuilder, priceVo.areaName);
                                } else {
                                    addIndicatorView(areaDrawable, oriPriceText, priceVo.areaName);
                                }
                            }
                        }
                    }
                }
                if (this.hasLoverSeat) {
                    addIndicatorViewForLover("情侣座");
                }
            } else {
                if (this.hasLoverSeat) {
                    addIndicatorViewForLover("情侣座");
                }
                HorizontalScrollView horizontalScrollView = this.switchView;
                // Without visible floor tabs, the first holder's best-area flag adds the best-area
                // entry. With tabs, the selected tab's holder decides.
                if (horizontalScrollView == null || horizontalScrollView.getVisibility() != 0 || this.switchView.getTabCount() <= 0) {
                    Map<String, SeatAreaHolder> map = this.seatStateMap;
                    if (!CollectionUtils6.isEmptyMap(map)) {
                        Iterator<SeatAreaHolder> it = map.values().iterator();
                        if (it.hasNext() && it.next().isSeatMapFlagSet()) {
                            addIndicatorView(SeatDrawableFactory.createSelectedDrawable(), getString(R.string.seat_best_area));
                        }
                    }
                } else {
                    MaterialTabLayout materialTabLayout = this.switchView;
                    MaterialTabLayout.Tab tabAt = materialTabLayout.getTabAt(materialTabLayout.getSelectedTabPosition());
                    if (tabAt != null && (tabAt.getTag() instanceof SeatAreaHolder) && ((SeatAreaHolder) tabAt.getTag()).isSeatMapFlagSet()) {
                        addIndicatorView(SeatDrawableFactory.createSelectedDrawable(), getString(R.string.seat_best_area));
                    }
                }
            }
        }
    }

    public void updateSeatPricePanel(String str, List<FlagSeatMo> list, SeatPriceResult seatPriceResult) {
        boolean hasActivity;
        // Clears the rows and rebuilds them from the given selection. An empty list leaves the
        // panel hidden and the buy text untouched.
        this.priceContainer.removeAllViews();
        this.priceContainerView.setVisibility(View.GONE);
        if (!CollectionUtils6.isEmptyList(list)) {
            SeatPageMo seatPageMo = this.seatPageMo;
            if (seatPageMo != null) {
                this.mCardDiscountTags = seatPageMo.cardDiscountTags;
            }
            this.priceContainer.setTag(str);
            List<MovieSeatMo> seats = SeatUtil.collectSeats(list);
            int size = seats.size();
            // Presale and spot block rows carry no price.
            if (isPresaleProcess() || isSpotBlockBooking()) {
                for (int i2 = 0; i2 < size; i2++) {
                    addSeatPriceView((MovieSeatMo) seats.get(i2), null);
                }
            } else {
                // Server prices are looked up by seat code. Seats missing from the map get no row,
                // and the totals add promotionPrice and cityPassDiscount. For example, two seats
                // at 3500 give 7000, with discountCount set to 0.
                if (seatPriceResult != null && !CollectionUtils6.isEmptyMap(seatPriceResult.seatPriceMap)) {
                    int cityPassDiscount = 0;
                    hasActivity = false;
                    int totalPrice = 0;
                    for (int i4 = 0; i4 < size; i4++) {
                        MovieSeatMo seat = seats.get(i4);
                        SeatPriceVo priceVo = seatPriceResult.seatPriceMap.get(seat.code);
                        if (priceVo != null) {
                            if (!TextUtils.isEmpty(priceVo.activityFlag) || !TextUtils.isEmpty(priceVo.cardFlag)) {
                                hasActivity = true;
                            }
                            totalPrice += priceVo.promotionPrice;
                            cityPassDiscount += priceVo.cityPassDiscount;
                            addSeatPriceView(seat, priceVo);
                        }
                    }
                    SeatPriceInfo seatPriceInfo = this.seatPriceInfo;
                    seatPriceInfo.totalPriceValue = totalPrice;
                    seatPriceInfo.discountCount = 0;
                    seatPriceInfo.hasActivity = hasActivity;
                    seatPriceInfo.cityPassTotalDiscount = cityPassDiscount;
                } else {
                    SeatPageMo seatPageMo2 = this.seatPageMo;
                    // Without server prices, the page's price list is paired with seats by index.
                    // Totals come from SeatUtil.buildSeatPriceInfo for the seat count; null ends
                    // the update with only the rows cleared.
                    if (seatPageMo2 != null && !CollectionUtils6.isEmptyList(seatPageMo2.priceList)) {
                        SeatPriceInfo priceInfo = SeatUtil.buildSeatPriceInfo(this.seatPageMo, size);
                        if (priceInfo == null) {
                            Logger4.e(TAG, "服务端下发数据有问题");
                            return;
                        }
                        for (int i5 = 0; i5 < size; i5++) {
                            MovieSeatMo seat2 = seats.get(i5);
                            // MovieSeatMo i is paired with priceList entry i. Seats beyond the list's
                            // length get no row.
                            if (i5 < this.seatPageMo.priceList.size()) {
                                addSeatPriceView(seat2, this.seatPageMo.priceList.get(i5), this.seatPageMo.shouldApplyFestivalPrice(size));
                            }
                        }
                        SeatPriceInfo seatPriceInfo2 = this.seatPriceInfo;
                        seatPriceInfo2.totalPriceValue = priceInfo.totalPriceValue;
                        seatPriceInfo2.discountCount = priceInfo.discountCount;
                        seatPriceInfo2.hasActivity = priceInfo.hasActivity;
                        seatPriceInfo2.cityPassTotalDiscount = priceInfo.cityPassTotalDiscount;
                    }
                }
            }
            // The buy text depends on the schedule: spot block shows ticket confirmation, VIP and
            // normal pages show the total, presale shows no amount.
            if (isSpotBlockBooking()) {
                this.buyTicketTxt.setText(getString(R.string.tickets_confirm));
                SeatPageMo seatPageMo3 = this.seatPageMo;
                if (seatPageMo3 == null || seatPageMo3.userRightTip == null || TextUtils.isEmpty(seatPageMo3.userRightTip.actionTitle)) {
                    this.actionTitle.setVisibility(View.GONE);
                } else {
                    this.actionTitle.setText(this.seatPageMo.userRightTip.actionTitle);
                    this.actionTitle.setVisibility(View.VISIBLE);
                }
            } else if (isVipSpecial()) {
                this.buyTicketTxt.setText(getString(R.string.seat_buy_confirm, CollectionUtils6.formatPrice(this.seatPriceInfo.totalPriceValue)));
                if (this.seatPageMo.userRightTip == null || TextUtils.isEmpty(this.seatPageMo.userRightTip.actionTitle)) {
                    this.actionTitle.setVisibility(View.GONE);
                } else {
                    this.actionTitle.setVisibility(View.VISIBLE);
                    this.actionTitle.setText(this.seatPageMo.userRightTip.actionTitle);
                }
            } else if (isPresaleProcess()) {
                this.buyTicketTxt.setText(getString(R.string.seat_buy_confirm, ""));
                this.actionTitle.setVisibility(View.GONE);
            } else {
                SeatPriceInfo seatPriceInfo3 = this.seatPriceInfo;
                // A positive city-pass discount becomes the action title and is tracked. Otherwise
                // the title is hidden. A zero total leaves the amount blank.
                if (seatPriceInfo3.totalPriceValue > 0) {
                    String discountText = "";
                    int cityPassTotalDiscount = seatPriceInfo3.cityPassTotalDiscount;
                    if (cityPassTotalDiscount > 0) {
                        discountText = CollectionUtils6.formatPrice(cityPassTotalDiscount);
                    }
                    if (!TextUtils.isEmpty(discountText)) {
                        this.actionTitle.setText(getString(R.string.city_pass_discount_desc, discountText));
                        this.actionTitle.setVisibility(View.VISIBLE);
                        onUTButtonClick("CityPassDiscountPriceShow", "cardId", getCityPassId(), "cityCode", getCityCode(), "cinemaId", getCinemaId());
                    } else {
                        this.actionTitle.setVisibility(View.GONE);
                    }
                    this.buyTicketTxt.setText(getString(R.string.seat_buy_confirm, CollectionUtils6.formatPrice(this.seatPriceInfo.totalPriceValue)));
                } else {
                    this.buyTicketTxt.setText(getString(R.string.seat_buy_confirm, ""));
                    this.actionTitle.setVisibility(View.GONE);
                }
            }
            // Only when the action title ended up hidden, price-calculated pages show the result's
            // card discount tag. Others show the page tag for this seat count; for example, 3
            // seats use index 2 when the list has at least 3 entries.
            if (this.actionTitle.getVisibility() == 8) {
                if (needCacPrice()) {
                    if (seatPriceResult == null || TextUtils.isEmpty(seatPriceResult.cardDiscountTag)) {
                        this.actionTitle.setVisibility(View.GONE);
                        return;
                    }
                    this.actionTitle.setVisibility(View.VISIBLE);
                    this.actionTitle.setText(seatPriceResult.cardDiscountTag);
                } else if (this.mCardDiscountTags == null || size <= 0 || this.mCardDiscountTags.size() < size) {
                    if (size <= 0) {
                        this.actionTitle.setVisibility(View.GONE);
                    }
                } else if (!TextUtils.isEmpty(this.mCardDiscountTags.get(size - 1))) {
                    this.actionTitle.setVisibility(View.VISIBLE);
                    this.actionTitle.setText(this.mCardDiscountTags.get(size - 1));
                }
            }
        }
    }

    private void addIndicatorView(Drawable drawable, CharSequence charSequence, String str) {
        addIndicatorView(drawable, null, charSequence, str);
    }

    public boolean tryDoBack(int step, boolean force) {
        // Without an activity there is nothing to confirm, and the back counts as handled.
        if (getBaseActivity() == null) {
            return true;
        }
        final String orderId = this.tbOrderIdForOrdering;
        // An unpaid order asks first. Confirming closes the order without waiting and leaves the
        // page. The false return means the page is still open, waiting for the answer.
        if (!TextUtils.isEmpty(orderId)) {
            getBaseActivity().alert("", "确定不要刚才选择的座位了吗？", "确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    SelectSeatFragment.getOrderExtService(SelectSeatFragment.this).closeUnpayOrder(hashCode(), orderId, false, new MtopResultSimpleListener() {

                        @Override
                        public void onSuccess(Object obj) {
                            if (UiUtils.isFragmentAttached(SelectSeatFragment.this)) {
                                LocalBroadcastHelper.sendRefreshBroadcast();
                            }
                        }
                    });
                    SelectSeatFragment.callDoClose(SelectSeatFragment.this, step, force);
                }
            }, "取消", null);
            return false;
        } else if (TextUtils.isEmpty(this.lockSeatApplyKey)) {
            doClose(step, force);
            return true;
        } else {
            // A lock in progress asks first. Confirming unlocks every seat of the apply key and
            // leaves the page.
            getBaseActivity().alert("", "确定不要刚才选择的座位了吗？", "确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    SelectSeatFragment.getOrderExtService(SelectSeatFragment.this).unlockAllSeats(hashCode(), SelectSeatFragment.getLockSeatApplyKey(SelectSeatFragment.this), null);
                    SelectSeatFragment.callDoClose(SelectSeatFragment.this, step, force);
                }
            }, "取消", null);
            return false;
        }
    }

    /**
     * The second drawable is not forwarded, so the row gets a single image.
     */
    private void addIndicatorView(Drawable drawable, Drawable drawable2, CharSequence charSequence) {
        addIndicatorView(drawable, null, charSequence, null);
    }

    private void addIndicatorView(Drawable drawable, Drawable drawable2, CharSequence charSequence, String str) {
        // One legend row: image, optional second image, text, and an optional prefix such as the
        // area name. The prefix is hidden when empty.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.seat_frag_select_seat_indicator_item, this.indicatorContainer, false);
        ((ImageView) inflate.findViewById(R.id.indicator_img)).setImageDrawable(drawable);
        TextView textView = inflate.findViewById(R.id.indicator_txt_prefix);
        ((TextView) inflate.findViewById(R.id.indicator_txt)).setText(charSequence);
        if (TextUtils.isEmpty(str)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(str);
        }
        if (drawable2 != null) {
            ImageView imageView = inflate.findViewById(R.id.indicator_img2);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(drawable2);
        }
        this.indicatorContainer.addView(inflate);
        // The best-area entry also reports its exposure with the hall id and whether the hall has
        // a best area. seatPageMo is non-null here because updateSeatIndicator checks it.
        if (TextUtils.equals(charSequence, getString(R.string.seat_best_area))) {
            String str2 = null;
            SeatPageScheduleVo seatPageScheduleVo = this.seatPageMo.schedule;
            if (seatPageScheduleVo != null) {
                str2 = seatPageScheduleVo.hallId;
            }
            onUTButtonClick("BestSeatExposure", "hall_type", this.hasBestArea ? "1" : "0", "hall_id", str2);
        }
    }

    @Override
    public boolean showState(StateProperty stateProperty) {
        return this.childStateLayout.showState(stateProperty);
    }

    /**
     * The same icon update as the OffSingleInfo version, fed from a movie-date profile with avatar
     * in place of userIcon.
     */
    public void notifyUserHeaderIconChanged(FocusedUserModel focusedUserModel) {
        if (focusedUserModel != null && !CollectionUtils6.isEmptyMap(this.seatStateMap)) {
            UserProfile userProfile = UserProfileManager.getInstance().getUserProfile();
            PrefixedText prefixedText = new PrefixedText();
            if (userProfile != null && !TextUtils.isEmpty(userProfile.mixUserId)) {
                prefixedText.text = userProfile.mixUserId;
            }
            if (!TextUtils.isEmpty(prefixedText.text)) {
                if (TextUtils.isEmpty(focusedUserModel.gender) && userProfile != null && !TextUtils.isEmpty(userProfile.gender)) {
                    prefixedText.prefix = userProfile.gender;
                } else {
                    prefixedText.prefix = focusedUserModel.gender;
                }
                if (TextUtils.isEmpty(focusedUserModel.avatar) && userProfile != null && !TextUtils.isEmpty(userProfile.userIcon)) {
                    prefixedText.label = CDNHelper.getInstance().getImageUrlWithExtra(getActivity(), DensityUtil4.dp2px(40.0f), DensityUtil4.dp2px(40.0f), userProfile.userIcon, false);
                } else {
                    prefixedText.label = CDNHelper.getInstance().getImageUrlWithExtra(getActivity(), DensityUtil4.dp2px(40.0f), DensityUtil4.dp2px(40.0f), focusedUserModel.avatar, false);
                }
                if (TextUtils.isEmpty(focusedUserModel.userNick) && userProfile != null) {
                    TextUtils.isEmpty(userProfile.userNick);
                }
                for (SeatAreaHolder seatAreaHolder : this.seatStateMap.values()) {
                    seatAreaHolder.setUserHeaderIcon2(prefixedText);
                }
            }
        }
    }

    /**
     * Same hand-back as onActivityResult for the scene dialog flow. A non-empty order id and a
     * non-null card flag replace the stored ones.
     */
    public void onEventMainThread(SceneOrderBackToSeat sceneOrderBackToSeat) {
        if (!UiUtils.isActivityAlive(getBaseActivity())) {
            EventBus.getDefault().unregister(this);
        } else if (sceneOrderBackToSeat != null) {
            if (!TextUtils.isEmpty(sceneOrderBackToSeat.getOrderId())) {
                this.tbOrderIdForOrdering = sceneOrderBackToSeat.getOrderId();
            }
            if (sceneOrderBackToSeat.getExceptionForYLB() != null) {
                this.newMcardAvailable = sceneOrderBackToSeat.getExceptionForYLB();
            }
        }
    }

    public void onEventMainThread(HzOpenCardSuccess hzOpenCardSuccess) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "65")) {
            iSurgeon.surgeon$dispatch("65", new Object[]{this, hzOpenCardSuccess});
            return;
        }
        // After a card is opened, the seat data reloads, behind SpringRefreshManager's refresh
        // dialog when the event asks for it.
        if (this.pageRefreshCallback == null || !UiUtils.isFragmentAttached(this)) return;
        if (hzOpenCardSuccess.refreshDialog) {
            SpringRefreshManager.getInstance().startPageRefresh(pageRefreshCallback);
        } else {
            pageRefreshCallback.pageRefresh();
        }
    }

    public void addSeatPriceView(@Nullable MovieSeatMo seat, @Nullable SeatPriceVo seatPriceVo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "97")) {
            iSurgeon.surgeon$dispatch("97", new Object[]{this, seat, seatPriceVo});
        } else {
            // The two-argument form never uses festival prices.
            addSeatPriceView(seat, seatPriceVo, false);
        }
    }

    // Static accessors for the fragment's private state, used by nested and anonymous classes.
    static String getMovieDateId(SelectSeatFragment fragment) {
        return fragment.movieDateId;
    }

    static boolean isTuodanOf(SelectSeatFragment fragment) {
        return fragment.isTuodan();
    }

    static boolean isNewMcardAvailable(SelectSeatFragment fragment) {
        return fragment.newMcardAvailable;
    }

    static boolean isVipSpecialOf(SelectSeatFragment fragment) {
        return fragment.isVipSpecial();
    }

    static boolean isOpenSwitchSchedule(SelectSeatFragment fragment) {
        return fragment.openSwitchSchedule;
    }

    static boolean isYueYingOf(SelectSeatFragment fragment) {
        return fragment.isYueYing();
    }

    static RefCountedTask getOrderCheckBlockSwitcher(SelectSeatFragment fragment) {
        return fragment.orderCheckBlockSwitcher;
    }

    static boolean needCacPriceOf(SelectSeatFragment fragment) {
        return fragment.needCacPrice();
    }

    static OrderExtService getOrderExtService(SelectSeatFragment fragment) {
        return fragment.orderExtService;
    }

    static void callOnSeatMapFormatError(SelectSeatFragment fragment) {
        fragment.onSeatMapFormatError();
    }

    static PageBlockTask getPageBlockTask(SelectSeatFragment fragment) {
        return fragment.pageBlockTask;
    }

    static void callOpenSwitchSchedule(SelectSeatFragment fragment) {
        fragment.openSwitchSchedule();
    }

    static View getPriceContainerView(SelectSeatFragment fragment) {
        return fragment.priceContainerView;
    }

    static void callQuerySeatThemeByCinemaIdShowId(SelectSeatFragment fragment, String themeKey) {
        fragment.querySeatThemeByCinemaIdShowId(themeKey);
    }

    static View getRecommendView(SelectSeatFragment fragment) {
        return fragment.recommendView;
    }

    static void callResetBottomPanel(SelectSeatFragment fragment, View view, boolean flag) {
        fragment.resetBottomPanel(view, flag);
    }

    static String getScheduleId(SelectSeatFragment fragment) {
        return fragment.scheduleId;
    }

    static void callResetPricePanel(SelectSeatFragment fragment) {
        fragment.resetPricePanel();
    }

    static String getScheduleMode(SelectSeatFragment fragment) {
        return fragment.scheduleMode;
    }

    static void callSetupView(SelectSeatFragment fragment, SeatPageMo pageMo, String source) {
        fragment.setupView(pageMo, source);
    }

    static StateLayout getSeatContainer(SelectSeatFragment fragment) {
        return fragment.seatContainer;
    }

    static void callShowRecommendSuccess(SelectSeatFragment fragment, String message) {
        fragment.showRecommendSuccess(message);
    }

    static SeatExtService getSeatExtService(SelectSeatFragment fragment) {
        return fragment.seatExtService;
    }

    static void callShowVipNewDialog(SelectSeatFragment fragment) {
        fragment.showVipNewDialog();
    }

    static SeatPageInfoVo getSeatPageInfoVo(SelectSeatFragment fragment) {
        return fragment.seatPageInfoVo;
    }

    static void callSwitchSchedule(SelectSeatFragment fragment, FastSelectScheduleVO scheduleVo, int index) {
        fragment.switchSchedule(scheduleVo, index);
    }

    static SeatPageMo getSeatPageMo(SelectSeatFragment fragment) {
        return fragment.seatPageMo;
    }

    static void callUpdateRecommendPanel(SelectSeatFragment fragment, Map recommendSeats) {
        fragment.updateRecommendPanel(recommendSeats);
    }

    static SeatPriceInfo getSeatPriceInfo(SelectSeatFragment fragment) {
        return fragment.seatPriceInfo;
    }

    static void callUpdateSeatTableBitmap(SelectSeatFragment fragment) {
        fragment.updateSeatTableBitmap();
    }

    static Map getSeatStateMap(SelectSeatFragment fragment) {
        return fragment.seatStateMap;
    }

    static String getLogTag() {
        return TAG;
    }

    static SeatThemeMtopHelper getSeatThemeMtopHelper(SelectSeatFragment fragment) {
        return fragment.seatThemeMtopHelper;
    }

    static Map getSectionFormatMap(SelectSeatFragment fragment) {
        return fragment.sectionFormatMap;
    }

    static String getShowId(SelectSeatFragment fragment) {
        return fragment.showId;
    }

    static String getShowName(SelectSeatFragment fragment) {
        return fragment.showName;
    }

    static MaterialTabLayout getSwitchView(SelectSeatFragment fragment) {
        return fragment.switchView;
    }

    static ToastCompat getToastCompat(SelectSeatFragment fragment) {
        return fragment.toastCompat;
    }

    static void setClickBuyTime(SelectSeatFragment fragment, long clickBuyTime) {
        fragment.clickBuyTime = clickBuyTime;
    }

    static void setHasBestArea(SelectSeatFragment fragment, boolean hasBestArea) {
        fragment.hasBestArea = hasBestArea;
    }

    static void setHasLoverSeat(SelectSeatFragment fragment, boolean hasLoverSeat) {
        fragment.hasLoverSeat = hasLoverSeat;
    }

    static void setJumpToCityPass(SelectSeatFragment fragment, boolean isJumpToCityPass) {
        fragment.isJumpToCityPass = isJumpToCityPass;
    }

    /**
     * Timer callback from OrderingSeatsCheck. It gives both counters their timer release,
     * rethrowing any failure unchecked.
     */
    public static void runOrderingSeatsCheckTask(SelectSeatFragment fragment) {
        try {
            fragment.releaseOrderBlocks();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void setLockSeatApplyKey(SelectSeatFragment fragment, String lockSeatApplyKey) {
        fragment.lockSeatApplyKey = lockSeatApplyKey;
    }

    public static void invokeSetTips(SelectSeatFragment fragment, TipBanner banner, View view) {
        fragment.onMCardBarClick(banner, view);
    }

    static void setLockTask(SelectSeatFragment fragment, Runnable lockTask) {
        fragment.lockTask = lockTask;
    }

    public static void invokeAddFastSchedule(SelectSeatFragment fragment, int index) {
        fragment.scrollToSchedule(index);
    }

    static void setLotteryMixId(SelectSeatFragment fragment, String value) {
        fragment.lotteryMixId = null;
    }

    static void setTipMessages(SelectSeatFragment fragment, List mTipMessages) {
        fragment.mTipMessages = mTipMessages;
    }

    public static void invokeSetupFullScreenSeat(SelectSeatFragment fragment, Appbar appbar, View view) {
        fragment.onFullScreenClick(appbar, view);
    }

    static void setMovieDateId(SelectSeatFragment fragment, String value) {
        fragment.movieDateId = null;
    }

    /**
     * Task of the order-check counter. It dismisses the ordering progress once that counter fires.
     */
    public static void runPostedTask(SelectSeatFragment fragment) {
        fragment.dismissOrderingProgress();
    }

    static void setNeedRefresh(SelectSeatFragment fragment, boolean needRefresh) {
        fragment.needRefresh = needRefresh;
    }

    /**
     * Dismiss listener of the VIP newbie guide. It continues with the unpaid-order check.
     */
    public static void g(SelectSeatFragment fragment, DialogInterface dialog) {
        fragment.onVipNewDialogDismiss(dialog);
    }

    static void setSeatPageInfoVo(SelectSeatFragment fragment, SeatPageInfoVo seatPageInfoVo) {
        fragment.seatPageInfoVo = seatPageInfoVo;
    }

    /**
     * Confirm handler for switching schedule while a lock is in progress.
     */
    public static void runSwitchSchedule(SelectSeatFragment fragment, FastSelectScheduleVO scheduleVo, int index,
            DialogInterface dialog, int which) {
        fragment.onUnlockSeatsAndSwitch(scheduleVo, index, dialog, which);
    }

    static void setSeatPageMo(SelectSeatFragment fragment, SeatPageMo seatPageMo) {
        fragment.seatPageMo = seatPageMo;
    }

    public static void invokeInitTipMessageClick(SelectSeatFragment fragment, List list, View view) {
        fragment.onTipMessageClick(list, view);
    }

    static void setThemeSeatIndicatorMap(SelectSeatFragment fragment, Map map) {
        fragment.themeSeatIndicatorMap = null;
    }

    static TextView getActionTitle(SelectSeatFragment fragment) {
        return fragment.actionTitle;
    }

    static void setThemeSeatTableMap(SelectSeatFragment fragment, Map map) {
        fragment.themeSeatTableMap = null;
    }

    static TextView getBuyTicketTxt(SelectSeatFragment fragment) {
        return fragment.buyTicketTxt;
    }

    static void callCloseSwitchSchedule(SelectSeatFragment fragment, int index) {
        fragment.closeSwitchSchedule(index);
    }

    static CheckOrderAndLockedSeatsHelper.CheckListener getCheckListener(SelectSeatFragment fragment) {
        return fragment.checkListener;
    }

    static void callDoClose(SelectSeatFragment fragment, int index, boolean flag) {
        fragment.doClose(index, flag);
    }

    private void loadSeatBitmap() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "82")) {
            surgeon.surgeon$dispatch("82", new Object[]{this});
        }
    }

    static CheckOrderAndLockedSeatsHelper getCheckOrderUtil(SelectSeatFragment fragment) {
        return fragment.checkOrderUtil;
    }

    static void callDoUT(SelectSeatFragment fragment, SelectSeatUTType type) {
        fragment.doUT(type);
    }

    static String getCinemaId(SelectSeatFragment fragment) {
        return fragment.cinemaId;
    }

    static void callDoVipNoRightsOrLowlevelDialog(SelectSeatFragment fragment) {
        fragment.doVipNoRightsOrLowlevelDialog();
    }

    static String getCinemaName(SelectSeatFragment fragment) {
        return fragment.cinemaName;
    }

    static String getEndorseMessageOf(SelectSeatFragment fragment) {
        return fragment.getEndorseMessage();
    }

    static View getCitypassView(SelectSeatFragment fragment) {
        return fragment.citypassView;
    }

    static int getEndorseSeatCountOf(SelectSeatFragment fragment) {
        return fragment.getEndorseSeatCount();
    }

    static long getClickBuyTime(SelectSeatFragment fragment) {
        return fragment.clickBuyTime;
    }

    static String getUTSwitchScheduleTypeOf(SelectSeatFragment fragment) {
        return fragment.getUTSwitchScheduleType();
    }

    static String getEndorseOrderId(SelectSeatFragment fragment) {
        return fragment.endorseOrderId;
    }

    static String getUserCurNameOf(SelectSeatFragment fragment) {
        return fragment.getUserCurName();
    }

    static boolean isFromSceneDialog(SelectSeatFragment fragment) {
        return fragment.fromSceneDialog;
    }

    static void callInitCityPassBanner(SelectSeatFragment fragment) {
        fragment.initCityPassBanner();
    }

    static RefCountedTask getGotoOrderBlockSwitcher(SelectSeatFragment fragment) {
        return fragment.gotoOrderBlockSwitcher;
    }

    static void callInitMCardTips(SelectSeatFragment fragment) {
        fragment.initMCardTips();
    }

    static View getIndicatorZone(SelectSeatFragment fragment) {
        return fragment.indicatorZone;
    }

    static void callInitTipMessageListView(SelectSeatFragment fragment, List list) {
        fragment.initTipMessageListView(list);
    }

    static boolean isJumpToCityPassOf(SelectSeatFragment fragment) {
        return fragment.isJumpToCityPass;
    }

    static boolean isAreaOf(SelectSeatFragment fragment) {
        return fragment.isArea();
    }

    static String getLockSeatApplyKey(SelectSeatFragment fragment) {
        return fragment.lockSeatApplyKey;
    }

    static boolean isEndorseProcessOf(SelectSeatFragment fragment) {
        return fragment.isEndorseProcess();
    }

    static Runnable getLockTask(SelectSeatFragment fragment) {
        return fragment.lockTask;
    }

    static boolean isParticipationOf(SelectSeatFragment fragment) {
        return fragment.isParticipation();
    }

    static TextView getPlayDate(SelectSeatFragment fragment) {
        return fragment.mPlayDate;
    }

    static boolean isPresaleProcessOf(SelectSeatFragment fragment) {
        return fragment.isPresaleProcess();
    }

    static SelectSeatEffectLayer getSeatEffectLayer(SelectSeatFragment fragment) {
        return fragment.mSeatEffectLayer;
    }

    static boolean isPreviewOf(SelectSeatFragment fragment) {
        return fragment.isPreview();
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
        // The return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }

    /**
     * One seat area of the hall, shown as a state of seatContainer. It owns the SeatTable built
     * for the schedule type and the latest selection (priceItems). It also feeds selection changes
     * back into pricing, the price panel and the bottom bar.
     */
    public class SeatAreaHolder extends CoreState implements SeatTable.SeatTableListener, UserClickListener {
        private static transient ISurgeon $surgeonFlag;
        /**
         * seatArea is the formatted map the table draws. seatConfig is the formatter used for the
         * empty-seat-beside check.
         */
        public FlagSeatMap seatArea;
        public SeatTable seatTable;
        public SeatsFormatter seatConfig;
        /**
         * The selection as last reported by the table, replaced wholesale on every status change.
         */
        public List<FlagSeatMo> priceItems;
        /**
         * Recommendations shown in the panel while this area is visible. They are refreshed after
         * a sold-seat reload.
         */
        private Map<Integer, RecommendSeatInfo> recommendSeatMap;

        public SeatAreaHolder(String name, SeatsFormatter seatConfig) {
            // The state key is "CoreState" or the section id, so the container, seatStateMap and
            // the floor tabs all refer to it by that key.
            super(null, name);
            this.seatConfig = seatConfig;
            this.seatArea = seatConfig.getFlagSeatMap();
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "4")) {
                iSurgeon.surgeon$dispatch("4", new Object[]{this});
            } else if (this.seatTable == null) {
                // Table type priority: singles, then spot block or movie date, then VIP special
                // with the page's background, otherwise the plain table.
                if (SelectSeatFragment.this.isTuodan()) {
                    SeatMapSingleView singleView = new SeatMapSingleView(SelectSeatFragment.this.getActivity());
                    this.seatTable = singleView;
                    singleView.setUserClickListener(this);
                } else if (SelectSeatFragment.this.isParticipation()) {
                    YueYingSeatView yueYingView = new YueYingSeatView(SelectSeatFragment.this.getActivity());
                    this.seatTable = yueYingView;
                    yueYingView.setUserClickListener(this);
                } else if (SelectSeatFragment.this.isVipSpecial()) {
                    String backgroundPic = null;
                    if (SelectSeatFragment.this.seatPageMo != null && SelectSeatFragment.this.seatPageMo.specialSeatInfo != null) {
                        backgroundPic = SelectSeatFragment.this.seatPageMo.specialSeatInfo.backgroundPic;
                    }
                    this.seatTable = new VipSeatView(SelectSeatFragment.this.getActivity(), backgroundPic);
                    // A VIP special page with sellStatus 0 disables clicks. A tap on a disabled
                    // seat opens the no-rights or low-level dialog.
                    if (SelectSeatFragment.this.seatPageMo.sellStatus != null && SelectSeatFragment.this.seatPageMo.sellStatus.intValue() == 0) {
                        this.seatTable.setEnableClick(false);
                    }
                    ((VipSeatView) this.seatTable).setUnableListener(() -> SelectSeatFragment.callDoVipNoRightsOrLowlevelDialog(SelectSeatFragment.this));
                } else {
                    this.seatTable = new SeatTable(SelectSeatFragment.this.getActivity());
                }
                // Preview tables are read-only. The table becomes this state's view, and the
                // fragment receives its touch and thumbnail callbacks.
                if (SelectSeatFragment.this.isPreview()) this.seatTable.setEnableClick(false);
                (stateView = this.seatTable).setId(R.id.seattable);
                this.seatTable.addListener(this);
                this.seatTable.setTouchInterceptor(SelectSeatFragment.this);
                this.seatTable.setOnThumbnailsListener(SelectSeatFragment.this);
            }
        }


        static void removeOneSelectedSeat(SelectSeatFragment.SeatAreaHolder holder) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "29")) {
                iSurgeon.surgeon$dispatch("29", new Object[]{holder});
            } else if (holder.seatTable != null && !CollectionUtils6.isEmpty(holder.priceItems)) {
                FlagSeatMo seat = (FlagSeatMo) ListUtils4.getFromEnd(holder.priceItems, 1);
                holder.priceItems.remove(seat);
                holder.seatTable.removeSelectSeat(seat, false);
            }
        }

        public void clearSelectedSeats() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "27")) {
                // Both the list and the table are cleared. An empty selection leaves the table
                // untouched.
                if (!CollectionUtils6.isEmpty(this.priceItems)) {
                    this.priceItems.clear();
                    this.seatTable.unAllSeatSelect();
                }
            } else {
                iSurgeon.surgeon$dispatch("27", new Object[]{this});
            }
        }

        public void updateBestAreaDraw() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "19")) {
                iSurgeon.surgeon$dispatch("19", new Object[]{this});
                return;
            }
            if (seatArea == null) {
                return;
            }
            // Draws nothing. It only tracks and logs whether the selection lies in the best area,
            // for areas that have a selection.
            boolean bestArea = SeatUtil.containsSeat(this.seatArea, this.priceItems);
            if (priceItems != null && priceItems.size() > 0) {
                TrackLogger.trackScheduleSelectSeat(this.seatArea.showCenterArea, bestArea);
                Logger4.log("OrderingSeatsCheck1", "isdraw:" + this.seatArea.showCenterArea + "bestArea:" + bestArea);
            }
        }

        public Map<Integer, RecommendSeatInfo> getRecommendSeatMap() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "18")) {
                return this.recommendSeatMap;
            }
            return (Map) iSurgeon.surgeon$dispatch("18", new Object[]{this});
        }

        public void reselectSeats(List<String> list) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "11")) {
                iSurgeon.surgeon$dispatch("11", new Object[]{this, list});
                return;
            }
            if (this.seatTable == null) {
                return;
            }
            // A recommendation the table cannot apply is tracked as an exception. The old
            // selection stays.
            if (!this.seatTable.reselectSeat(list)) {
                SelectSeatFragment.this.onUTButtonClick("SeatRecommendException");
            }
        }

        public boolean shouldBlockAloneSeat() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "14")) {
                return (Boolean) iSurgeon.surgeon$dispatch("14", new Object[]{this});
            }

            // Unless the page allows single seats (allowedSingleSeat 1), a selection that leaves a
            // lone gap is blocked with a 2 s middle toast. No seatConfig or no selection never
            // blocks.
            if (SelectSeatFragment.this.seatPageMo == null || SelectSeatFragment.this.seatPageMo.seatLimitInfo == null || SelectSeatFragment.this.seatPageMo.seatLimitInfo.allowedSingleSeat != 1) {
                if (this.seatConfig == null || this.priceItems == null || this.seatConfig.hasNoSingleSeatGap(this.priceItems)) {
                    return false;
                }
                SelectSeatFragment.this.toastCompat.cancel();
                CommonToastImageTextDialog.makeToast("座位旁边不要留空", R.drawable.select_seat_empty_seat).setDuring(2000).show("SELECT_SEAT_MIDDLE");
                SelectSeatFragment.this.onUTButtonClick("AloneNoticeShow");
                return true;
            }
            return false;
        }
        /**
         * Seat count from the previous status change, so only newly added seats are tracked.
         */
        private int lastSeatCount = 0;

        public SeatTable getSeatTable() {
            return seatTable;
        }

        /**
         * The map title, used as lock extras and as the sold-seat map id. null before the map is
         * formatted.
         */
        public String getSeatMapShowId(){
            if(seatArea == null){
                return null;
            }
            return seatArea.mapTitle;
        }

        public List<FlagSeatMo> getSeatList() {
            return priceItems;
        }

        public int getSeatCount() {
            return SeatUtil.countSeats(priceItems);
        }

        /**
         * 座位地图标志位
         */
        public boolean isSeatMapFlagSet() {
            // False before the map is formatted.
            return seatArea != null ? seatArea.showCenterArea : false;
        }

        /**
         * 显示座位地图
         */
        public void showSeatMap() {
            if (seatArea == null) {
                return;
            }

            // Profile icons embedded in the map are rewritten in place to 40 dp CDN URLs. A
            // singles table stops the user from buying if their own mix id is already seated.
            UserProfile userProfile = UserProfileManager.getInstance().getUserProfile();
            if (seatArea.userProfiles != null) {
                for (PrefixedText value : seatArea.userProfiles.values()) {
                    value.label = CDNHelper.getInstance().getImageUrlWithExtra(getActivity(),
                            DensityUtil4.dp2px(40.0F), DensityUtil4.dp2px(40.0F), value.label, false);
                    if (userProfile != null && seatTable instanceof SeatMapSingleView && TextUtils.equals(value.text, userProfile.mixUserId)) {
                        ((SeatMapSingleView) seatTable).setUserCanBuy(false);
                    }
                }
            }

            seatTable.setHasQuestion(isDuang());
            // The map is drawn first. The user's own head icon is then set on singles and
            // movie-date tables.
            seatTable.setSeatsMap(seatArea);

            if(seatTable instanceof SeatMapSingleView){
                UserProfile userProfile1 = UserProfileManager.getInstance().getUserProfile();
                if (userProfile1 != null) {
                    PrefixedText prefixedText = new PrefixedText();
                    prefixedText.text = userProfile1.mixUserId;
                    prefixedText.prefix = userProfile1.gender;
                    prefixedText.label = CDNHelper.getInstance().getImageUrlWithExtra(getActivity(), DensityUtil4.dp2px(40.0F), DensityUtil4.dp2px(40.0F), userProfile1.userIcon, false);
                    ((SeatMapSingleView) seatTable).setUserHeaderIcon(prefixedText);
                }
            }else if(seatTable instanceof YueYingSeatView){
                UserProfile userProfile1 = UserProfileManager.getInstance().getUserProfile();
                if (userProfile1 != null) {
                    PrefixedText prefixedText = new PrefixedText();
                    prefixedText.text = userProfile1.mixUserId;
                    prefixedText.prefix = userProfile1.gender;
                    prefixedText.label = CDNHelper.getInstance().getImageUrlWithExtra(getActivity(), DensityUtil4.dp2px(40.0F), DensityUtil4.dp2px(40.0F), userProfile1.userIcon, false);
                    ((YueYingSeatView) seatTable).setUserHeaderIcon(prefixedText);
                }
            }


            if (isTuodanOf(SelectSeatFragment.this)) {
                onUTButtonClick("SeatShowForSingles", "from", getScheduleMode(SelectSeatFragment.this));
            }

            // The exposure reports "1" as is_customized when a theme with a skin id is loaded.
            String isCustomSeat = "0";

            if(getSeatThemeMtopHelper(SelectSeatFragment.this) != null && !TextUtils.isEmpty(getSeatThemeMtopHelper(SelectSeatFragment.this).getSkinId())){
                isCustomSeat="1";
            }

            UtTracker.instance.forView(seatTable)
                    .setEvenid("SeatExpose")
                    .setArgs1("seatarea.dseat")
                    .addArgs("show_id",getShowId())
                    .addArgs("is_customized",isCustomSeat).commit();
        }

        //刷新已售座位
        public void refreshSoldSeats(SoldSeatMapMo soldSeatMapMo) {
            if (seatArea == null || seatTable == null) {
                return;
            }

            // With buyer details, icons are converted to CDN URLs and sold seats redrawn with
            // users. A singles user already seated may not buy. Without details, only the sold
            // seat list is redrawn.
            UserProfile userProfile = UserProfileManager.getInstance().getUserProfile();

            boolean isCanBuy = true;
            if (!CollectionUtils.isMapEmpty(soldSeatMapMo.seatUserMap)) {
                Map<String, PrefixedText> userIconMap = SeatUtil.convertUserProfiles(soldSeatMapMo.seatUserMap);
                if (!CollectionUtils.isMapEmpty(userIconMap)) {
                    for (PrefixedText value : userIconMap.values()) {
                        if (value == null) {
                            continue;
                        }
                        value.label = CDNHelper.getInstance().getImageUrlWithExtra(getActivity(), DensityUtil4.dp2px(40.0F), DensityUtil4.dp2px(40.0F), value.label, false);
                        if (userProfile != null && isTuodanOf(SelectSeatFragment.this) && TextUtils.equals(value.text, userProfile.mixUserId)) {
                            isCanBuy = false;
                        }
                    }

                    if(seatTable instanceof SeatMapSingleView)
                    {
                        ((SeatMapSingleView) seatTable).refreshSoldSeat(userIconMap);
                        ((SeatMapSingleView) seatTable).setUserCanBuy(isCanBuy);
                    }else if(seatTable instanceof YueYingSeatView){
                        ((YueYingSeatView)seatTable).refreshSoldSeat(userIconMap);
                        ((YueYingSeatView) seatTable).setUserCanBuy(isCanBuy);
                    }
                }
            } else {
                if (!CollectionUtils.isCollectionEmpty(soldSeatMapMo.soldSeats)) {
                    seatTable.refreshSoldSeat(soldSeatMapMo.soldSeats);
                }
            }
        }

        public void refreshSoldSeatIds(ArrayList<String> soldSeatIds) {
            if (seatTable != null) {
                seatTable.refreshSoldSeat(soldSeatIds);
            }
        }

        public void removeSeatById(String seatId) {
            // Finds the seat by code. A couple seat also matches its partner's code, and the whole
            // pair is removed through the table, which reports the new selection back.
            if (TextUtils.isEmpty(seatId) || seatTable == null || CollectionUtils.isCollectionEmpty(priceItems)) {
                return;
            }

            for (int i = 0; i < priceItems.size(); i++) {
                if (TextUtils.equals(seatId, priceItems.get(i).code)) {
                    seatTable.removeSelectSeat(priceItems.get(i));
                    return;
                } else if (priceItems.get(i).isCoupleSeat() && priceItems.get(i).getPartner() != null && TextUtils.equals(seatId, priceItems.get(i).getPartner().code)) {
                    seatTable.removeSelectSeat(priceItems.get(i));
                    return;
                }
            }
        }

        @Override
        public void onMaxSeatTrigger(int i) {
            if (!UiUtils.isFragmentAttached(SelectSeatFragment.this)) {
                return;
            }

            // The default text uses the table's limit. The page's maxSeatMsg replaces it, and the
            // message goes to the compat toast.
            String tip = StringConcat4.concat("最多可选", i, "个位置");
            if(getSeatPageMo(SelectSeatFragment.this) != null && getSeatPageMo(SelectSeatFragment.this).seatLimitInfo != null && !TextUtils.isEmpty(getSeatPageMo(SelectSeatFragment.this).seatLimitInfo.maxSeatMsg)){
                tip=getSeatPageMo(SelectSeatFragment.this).seatLimitInfo.maxSeatMsg;
            }
            getToastCompat(SelectSeatFragment.this).setText(tip).show(getActivity());
            CommonToastDialog.close("SELECT_SEAT_MIDDLE");
        }

        //座位选中以及取消时的效果
        @Override
        public void onSeatSelectEffectTrigger(boolean isShowEffect, boolean isSelectSeat, RectF imgRectF) {
            getSeatEffectLayer(SelectSeatFragment.this).onSeatClick(isShowEffect, isSelectSeat, imgRectF);
        }

        //已售出的座位被选中时的Toast提示
        @Override
        public void onSoldSeatTrigger() {
            getToastCompat(SelectSeatFragment.this).setText("啊呀，这个座位已经被别人选了").show(getActivity());
            CommonToastDialog.close("SELECT_SEAT_MIDDLE");
        }

        @Override
        public void onSeatStatusChange(List<FlagSeatMo> seatList, int i) {
            // The change from the last count. For example, going from 2 to 4 seats tracks two
            // picks, with the skin id on themed pages or the member level on VIP pages.
            int deltaCount = i - lastSeatCount;
            if (deltaCount > 0) {//新增选座
                if (getSeatThemeMtopHelper(SelectSeatFragment.this) != null && !isVipSpecialOf(SelectSeatFragment.this)) {
                    String skinId = getSeatThemeMtopHelper(SelectSeatFragment.this).getSkinId();
                    if (!TextUtils.isEmpty(skinId)) {
                        for (int k = 0; k < deltaCount; k++) {
                            onUTButtonClick("SeatPickClick", "cinemaid", getCinemaId(SelectSeatFragment.this), "showid", getShowId(SelectSeatFragment.this),
                                    "skinid", skinId);
                        }
                    }
                } else if (isVipSpecialOf(SelectSeatFragment.this)) {
                    for (int k = 0; k < deltaCount; k++) {
                        onUTButtonClick("SeatPickClick", "cinemaid", getCinemaId(SelectSeatFragment.this), "scheduleId", getScheduleId(SelectSeatFragment.this),
                                "curLevelName", getUserCurNameOf(SelectSeatFragment.this), "cityCode", getCityCode());
                    }
                }

                String isCustomSeat = "0";

                if(getSeatThemeMtopHelper(SelectSeatFragment.this) != null && !TextUtils.isEmpty(getSeatThemeMtopHelper(SelectSeatFragment.this).getSkinId())){
                    isCustomSeat="1";
                }

                UtClickHelper.buildClickCat(UtTracker.instance, "SeatClick", "seatarea.dseat")
                        .putArgs("show_id",getShowId())
                        .putArgs("is_customized",isCustomSeat).send();
            }
            // The count and list are stored before pricing, so the price result applies to this
            // selection.
            lastSeatCount = i;
            priceItems = seatList;

            //获取座位价格
            if (needCacPriceOf(SelectSeatFragment.this) && !CollectionUtils.isCollectionEmpty(seatList) && !isPresaleProcessOf(SelectSeatFragment.this)) {
                if (!CollectionUtils.isCollectionEmpty(priceItems) && getSeatPageInfoVo(SelectSeatFragment.this) != null) {
                    List seats = SeatUtil.collectSeats(priceItems);
                    int size = seats.size();
                    // 拼接参数：座位id:[区域原价:]区域id[:区域原价]，多个座位以|分隔
                    StringBuilder builder = new StringBuilder();
                    for (int k = 0; k < size; k++) {
                        if (k != 0) {
                            builder.append("|");
                        }
                        MovieSeatMo seat = (MovieSeatMo) seats.get(k);
                        builder.append(seat.code);
                        builder.append(":");
                        SeatPageInfoVo pageInfo = getSeatPageInfoVo(SelectSeatFragment.this);
                        // Each seat adds its code, the area's original price and a colon when
                        // known, the area, and the price again when known. For example, area 2 at
                        // 4000 gives "a:4000:2:4000", and no price gives "a:2".
                        int oriPrice = -1;
                        if (pageInfo != null) {
                            int areaOriPrice;
                            if (isAreaOf(SelectSeatFragment.this) && !TextUtils.isEmpty(seat.area)) {
                                areaOriPrice = getSeatPageInfoVo(SelectSeatFragment.this).getAreaOriPrice(seat.area);
                            } else if (getSeatPageMo(SelectSeatFragment.this) != null
                                    && getSeatPageMo(SelectSeatFragment.this).needCacPriceForSingleArea()) {
                                areaOriPrice = getSeatPageInfoVo(SelectSeatFragment.this).getAreaOriPrice(k + 1);
                            } else {
                                areaOriPrice = -1;
                            }
                            if (areaOriPrice >= 0) {
                                builder.append(areaOriPrice);
                                builder.append(":");
                            }
                        }
                        builder.append(seat.area);
                        if (getSeatPageInfoVo(SelectSeatFragment.this) != null) {
                            if (isAreaOf(SelectSeatFragment.this) && !TextUtils.isEmpty(seat.area)) {
                                oriPrice = getSeatPageInfoVo(SelectSeatFragment.this).getAreaOriPrice(seat.area);
                            } else if (getSeatPageMo(SelectSeatFragment.this) != null
                                    && getSeatPageMo(SelectSeatFragment.this).needCacPriceForSingleArea()) {
                                oriPrice = getSeatPageInfoVo(SelectSeatFragment.this).getAreaOriPrice(k + 1);
                            }
                            if (oriPrice >= 0) {
                                builder.append(":");
                                builder.append(oriPrice);
                            }
                        }
                    }
                    // The request also says whether the user has a usable cinema card. The result
                    // goes to this area's PriceResultListener.
                    boolean pageFlag = SeatUtil.hasUsableMCard(getSeatPageMo(SelectSeatFragment.this));
                    getSeatExtService(SelectSeatFragment.this)
                            .cacseatPrice(hashCode(), getScheduleId(SelectSeatFragment.this), builder.toString(),
                            pageFlag, new PriceResultListener());
                }
            }else{
                updateSeatPricePanel(getState(), seatList, null);
                checkSelectSeatNum();
            }

            if (isTuodanOf(SelectSeatFragment.this)) {
                onUTButtonClick("CanSellSeatClickForSingles", "from", getScheduleMode(SelectSeatFragment.this));
            }else if(isYueYingOf(SelectSeatFragment.this)){
                onUTButtonClick("YueYingSeatClick");
            }
        }

        @Override
        public void createView(Context context, ViewGroup viewGroup) {
            // Without a table view there is nothing to create.
            if (stateView == null) {
                return;
            }

            super.createView(context, viewGroup);
        }

        @Override
        public void onStateResume() {
            super.onStateResume();

            // A resumed area sets the lover-seat flag from its map and redraws the legend, so
            // switching floors updates both.
            if (this.seatArea != null) {
                setHasLoverSeat(SelectSeatFragment.this, this.seatArea.loaded);
            }

            updateSeatIndicator();
        }

        @Override
        public void onUserClick(PrefixedText userItem, String seatLabel) {
            // On singles tables a seat owner without a profile gets a toast. The user's own seat
            // opens the editable dialog; anyone else opens the other-person dialog.
            if (isTuodanOf(SelectSeatFragment.this)) {
                if (userItem == null || (TextUtils.isEmpty(userItem.prefix) && TextUtils.isEmpty(userItem.label))) {//没有个人信息
                    ToastHelper2.showToast(0, "这个小伙伴很懒哦\n没有上传个人信息", false);
                    onUTButtonClick("LockedSeatClickedForSingles", "from", getScheduleMode(SelectSeatFragment.this));
                    return;
                }

                UserProfile userProfile = UserProfileManager.getInstance().getUserProfile();
                if (userProfile != null && TextUtils.equals(userProfile.mixUserId, userItem.text)) {//own click
                    OffSingleOwnDialog offSingleOwnDialog = OffSingleOwnDialog.of(getBaseActivity());
                    offSingleOwnDialog.setFrom(getScheduleMode(SelectSeatFragment.this));
                    offSingleOwnDialog.loadData(seatLabel, new OffSingleOwnDialog.OffSingleOwnDialogListener() {
                        @Override
                        public void onUserProfileChange(OffSingleInfo offsingleInfo) {
                            notifyUserHeaderIconChanged(offsingleInfo);
                        }
                    });
                    onUTButtonClick("SelfProfileClickForSingles", "from", getScheduleMode(SelectSeatFragment.this));
                } else {//other click
                    OffSingleOthersDialog offSingleDialog = OffSingleOthersDialog.of(getBaseActivity());
                    offSingleDialog.loadData(userItem.text);
                    offSingleDialog.setFrom(getScheduleMode(SelectSeatFragment.this));
                    onUTButtonClick("OtherProfileClickForSingles", "from", getScheduleMode(SelectSeatFragment.this));
                }
            }else if(isParticipationOf(SelectSeatFragment.this)){
                onUTButtonClick("YueYingSeatClick");

                if(userItem == null){
                    return;
                }

                if(TextUtils.isEmpty(userItem.label)){
                    ToastHelper2.showToast(0, "该团员未公开座位信息哦", false);
                    return;
                }

                UserProfile userProfile = UserProfileManager.getInstance().getUserProfile();
                if (userProfile != null && TextUtils.equals(userProfile.mixUserId, userItem.text)) {//own click
                    YueYingOwnDialog yueYingOwnDialog = YueYingOwnDialog.of(getBaseActivity());
                    yueYingOwnDialog.loadData(userProfile.mixUserId, new YueYingOwnDialog.YueYingOwnDialogListener() {
                        @Override
                        public void onUserProfileChange(FocusedUserModel userProfile) {
                            notifyUserHeaderIconChanged(userProfile);
                        }
                    });
                } else {//other click
                    YueYingOthersDialog yueYingOthersDialog = YueYingOthersDialog.of(getBaseActivity());
                    yueYingOthersDialog.loadData(userItem.text);
                }
            }
        }

        @Override
        public void onUserMaxCanBuy() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "25")) {
                surgeon.surgeon$dispatch("25", new Object[]{this});
            } else if (isTuodanOf(SelectSeatFragment.this)) {
                OffSinglePurchasedTicketDialog dialog = OffSinglePurchasedTicketDialog.of(SelectSeatFragment.this.getBaseActivity());
                dialog.bindView(null);
                dialog.show();
                SelectSeatFragment.this.onUTButtonClick("SinglesLimitPop", "from", getScheduleMode(SelectSeatFragment.this));
            }
        }

        public void setHasQuestion(boolean z) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, z});
            } else if (this.seatTable != null) {
                this.seatTable.setHasQuestion(z);
            }
        }

        public void setRecommendSeats(Map<Integer, RecommendSeatInfo> map) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, map});
            } else {
                // Only stored. The panel redraws when the area is shown or refreshed.
                this.recommendSeatMap = map;
            }
        }

        public void setTopOverlayColor(@ColorInt int i) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, i});
            } else if (this.seatTable != null) {
                this.seatTable.setTopOverlayColor(i);
            }
        }

        public void setUserHeaderIcon2(PrefixedText prefixedText) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "26")) {
                surgeon.surgeon$dispatch("26", new Object[]{this, prefixedText});
                return;
            }
            SeatTable seatTable2 = this.seatTable;
            // Only singles and movie-date tables draw user icons. Other tables ignore this.
            if (seatTable2 instanceof SeatMapSingleView) {
                ((SeatMapSingleView) seatTable2).setUserHeaderIcon(prefixedText);
            } else if (seatTable2 instanceof YueYingSeatView) {
                ((YueYingSeatView) seatTable2).setUserHeaderIcon(prefixedText);
            }
        }
        /**
         * Receives the server price for this area's selection. Success redraws the price panel and
         * bottom bar for the holder's current seats. Failure or a null result removes one selected
         * seat, so the selection matches prices the user has seen.
         */
        public class PriceResultListener implements MtopResultListener {

            private static transient ISurgeon $surgeonFlag;

            @Override
            public void hitCache(boolean z, @Nullable Object obj) {
                SeatPriceResult seatPriceResult = (SeatPriceResult) obj;
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, z, seatPriceResult});
                }
            }

            @Override
            public void onFail(int i, int i2, String str) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "4")) {
                    surgeon.surgeon$dispatch("4", new Object[]{this, i, i2, str});
                    return;
                }
                // On failure the server message is toasted and one seat is dropped.
                if (UiUtils.isActivityAlive(SelectSeatFragment.this.getActivity())) {
                    SelectSeatFragment.this.getBaseActivity().dismissProgressDialog();
                    ToastHelper2.showToast(0, str, false);
                    SeatAreaHolder.removeOneSelectedSeat(SeatAreaHolder.this);
                }
            }

            @Override
            public void onPreExecute() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                } else {
                    // A blocking progress dialog is shown while the price loads.
                    SelectSeatFragment.this.getBaseActivity().showProgressDialog("", false, true);
                }
            }

            @Override
            public void onSuccess(@Nullable Object obj) {
                SeatPriceResult seatPriceResult = (SeatPriceResult) obj;
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    surgeon.surgeon$dispatch("3", new Object[]{this, seatPriceResult});
                } else if (UiUtils.isFragmentAttached(SelectSeatFragment.this)) {
                    SelectSeatFragment.this.getBaseActivity().dismissProgressDialog();
                    // A non-empty message list becomes the area tip messages before the panel
                    // redraws.
                    if (seatPriceResult != null) {
                        if (!CollectionUtils6.isEmpty(seatPriceResult.messageList)) {
                            setTipMessages(SelectSeatFragment.this, seatPriceResult.messageList);
                        }
                        SelectSeatFragment.this.updateSeatPricePanel(SeatAreaHolder.this.getState(), SeatAreaHolder.this.priceItems, seatPriceResult);
                        SelectSeatFragment.this.checkSelectSeatNum();
                        return;
                    }
                    SeatAreaHolder.removeOneSelectedSeat(SeatAreaHolder.this);
                }
            }
        }
}

    /**
     * Task behind the goto-order counter. It opens the ordering page with the seatLockedMo stored
     * by whichever path finished the lock.
     */
    public class PageBlockTask implements Runnable {

        private static transient ISurgeon $surgeonFlag;
        public SeatLockedMo seatLockedMo;

        private PageBlockTask() {
        }

        /**
         * Opens ordering with request code 2 and the leader flag computed in run.
         */
        private void blockSeatsAndOpenOrdering(boolean z) {
            SeatUiUtil.openOrdering(SelectSeatFragment.this.getBaseActivity(), this.seatLockedMo, getSeatPageMo(SelectSeatFragment.this), SelectSeatFragment.this.preSaleCode, SelectSeatFragment.this.cashCoupon, 2, isNewMcardAvailable(SelectSeatFragment.this), getEndorseOrderId(SelectSeatFragment.this), getSeatPriceInfo(SelectSeatFragment.this), getMovieDateId(SelectSeatFragment.this), z, isFromSceneDialog(SelectSeatFragment.this), SelectSeatFragment.this);
        }

        @Override
        public void run() {
            boolean z;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            // The leader flag needs user info, a movie-date leader and a movie-date schedule.
            if (getSeatPageMo(SelectSeatFragment.this) == null || getSeatPageMo(SelectSeatFragment.this).user == null || !getSeatPageMo(SelectSeatFragment.this).user.movieDateLeader || !SelectSeatFragment.isYueYingOf(SelectSeatFragment.this)) {
                z = false;
            } else {
                z = true;
            }
            // Opening the ordering page runs as a runnable tied to the activity's
            // lifecycle, not as a direct call here.
            LifecycleRunnables.runOnLifecycle(SelectSeatFragment.this.getActivity(), () -> invokeBlockSeats(this, z));
        }

        // Entry point for the deferred action that opens the ordering page.
        public static void invokeBlockSeats(PageBlockTask task, boolean z) {
            task.blockSeatsAndOpenOrdering(z);
        }
    }

    /**
     * Seat-page callback for the fragment's state layout. It renders a loaded page, builds empty
     * and error states, retries and reports page state.
     */
    public class ScheduleSeatCallback extends MtopBricksResultDefaultListener {

        private static transient ISurgeon $surgeonFlag;

        public ScheduleSeatCallback(Context context, StateChanger stateChanger) {
            super(context, stateChanger);
        }

        /**
         * Reports the page state with the API name for preview or normal pages. The page spm and
         * name come from the fragment in the scene dialog, from the activity otherwise.
         */
        private void reportPageState(int i, String str, String str2) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, i, str, str2});
                return;
            }
            String str3 = isPreviewOf(SelectSeatFragment.this) ? "mtop.film.mtopseatapi.previewscheduleseat" : "mtop.film.mtopseatapi.getscheduleseat";
            String pageSPM = isFromSceneDialog(SelectSeatFragment.this) ? SelectSeatFragment.this.getPageSPM() : SelectSeatFragment.this.getBaseActivity().getPageSPM();
            CorePageStateMonitor.Companion.reportPageState(i, str3, pageSPM, isFromSceneDialog(SelectSeatFragment.this) ? SelectSeatFragment.this.getUTPageName() : SelectSeatFragment.this.getBaseActivity().getUTPageName(), StringConcatUtils.concat(str, ""), str2);
        }

        // True when the response carries no seat map sections.
        @Override
        public boolean isEmptyData(Object obj) {
            SeatPageMo seatPageMo2 = (SeatPageMo) obj;
            HallSeatMap hallSeatMap;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                return ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, seatPageMo2})).booleanValue();
            }
            // A missing page, hall map or section list counts as empty.
            if (seatPageMo2 == null || (hallSeatMap = seatPageMo2.hallSeatMap) == null || CollectionUtils6.isEmpty(hallSeatMap.sectionSeatMapList)) {
                return true;
            }
            return false;
        }

        @Override
        public void renderData(boolean z, Object obj) {
            SeatPageMo seatPageMo = (SeatPageMo) obj;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, z, seatPageMo});
                return;
            }
            PerfTimer.INSTANCE.record("选座页面，数据请求成功");
            // Renders only while attached. Any progress dialog from a schedule switch is dismissed
            // first.
            if (UiUtils.isFragmentAttached(SelectSeatFragment.this)) {
                ((BaseActivity) SelectSeatFragment.this.getActivity()).dismissProgressDialog();
                // An empty format map or a null page shows the empty state and reports status 2.
                if (CollectionUtils6.isMapEmpty(SelectSeatFragment.getSectionFormatMap(SelectSeatFragment.this)) || seatPageMo == null) {
                    SelectSeatFragment.this.showState(createEmptyState());
                    reportPageState(2, "sectionFormatMap==null", "座位图加载失败");
                    return;
                }
                reportPageState(0, "", "");
                SelectSeatFragment.setLotteryMixId(SelectSeatFragment.this, null);
                SelectSeatFragment.this.showState("CoreState");
                // The page is stored before anything that reads it. The info object is built and
                // formatted, and the tracking properties refreshed.
                SelectSeatFragment.setSeatPageMo(SelectSeatFragment.this, seatPageMo);
                SelectSeatFragment selectSeatFragment = SelectSeatFragment.this;
                SelectSeatFragment.setSeatPageInfoVo(selectSeatFragment, new SeatPageInfoVo(SelectSeatFragment.getSeatPageMo(selectSeatFragment)));
                SelectSeatFragment.getSeatPageInfoVo(SelectSeatFragment.this).format();
                SelectSeatFragment selectSeatFragment2 = SelectSeatFragment.this;
                selectSeatFragment2.updateUTPageProperties(selectSeatFragment2.getProperties());
                // Dark halls use style -1 with a light status bar; others use style 0 with a dark
                // status bar.
                SelectSeatFragment.this.setHallStyle(SelectSeatFragment.this.isDuang() ? -1 : 0);
                SelectSeatFragment selectSeatFragment3 = SelectSeatFragment.this;
                ImmersionStatusBar.setFragmentStatusBarDark(selectSeatFragment3, !selectSeatFragment3.isDuang());
                SelectSeatFragment selectSeatFragment4 = SelectSeatFragment.this;
                SelectSeatFragment.callInitMCardTips(selectSeatFragment4);
                SelectSeatFragment.callSetupView(SelectSeatFragment.this, seatPageMo, "");
                SelectSeatFragment selectSeatFragment5 = SelectSeatFragment.this;
                SelectSeatFragment.callInitTipMessageListView(selectSeatFragment5, seatPageMo.tipMessageItemList);
                // Views are filled before the areas are built, then the profile strip, price panel
                // and city-pass banner are reset.
                SelectSeatFragment.this.initSeatStateView();
                SelectSeatFragment selectSeatFragment6 = SelectSeatFragment.this;
                SelectSeatFragment.callResetBottomPanel(selectSeatFragment6, selectSeatFragment6.layoutView, SelectSeatFragment.isTuodanOf(SelectSeatFragment.this));
                SelectSeatFragment.callResetPricePanel(SelectSeatFragment.this);
                SelectSeatFragment selectSeatFragment7 = SelectSeatFragment.this;
                SelectSeatFragment.callInitCityPassBanner(selectSeatFragment7);
                // VIP special pages drop the theme maps and redraw the legend with VIP images.
                // Other pages reapply any loaded theme to the new tables.
                if (SelectSeatFragment.isVipSpecialOf(SelectSeatFragment.this)) {
                    SelectSeatFragment selectSeatFragment8 = SelectSeatFragment.this;
                    SelectSeatFragment.setThemeSeatIndicatorMap(selectSeatFragment8, null);
                    SelectSeatFragment.this.updateSeatIndicator();
                }
                if (SelectSeatFragment.isVipSpecialOf(SelectSeatFragment.this)) {
                    SelectSeatFragment selectSeatFragment9 = SelectSeatFragment.this;
                    SelectSeatFragment.setThemeSeatTableMap(selectSeatFragment9, null);
                } else {
                    SelectSeatFragment selectSeatFragment10 = SelectSeatFragment.this;
                    SelectSeatFragment.callUpdateSeatTableBitmap(selectSeatFragment10);
                }
                // A missing schedule or an unsupported type ends in an alert whose button backs
                // out of the page. All order checks and dialogs in the other branch are
                // skipped.
                if (seatPageMo.schedule == null || !seatPageMo.schedule.isSupportType()) {
                    SelectSeatFragment.this.getBaseActivity().alert(null, context.getString(R.string.error_system_failure), context.getString(R.string.known), (dialog, which) -> SelectSeatFragment.this.getBaseActivity().onBackPressed());
                } else {
                    // Movie-date pages skip the unpaid-order check. The helper also gets the VIP
                    // and full-hall flags.
                    SelectSeatFragment.getCheckOrderUtil(SelectSeatFragment.this).setSkipUnpaidCheck(SelectSeatFragment.isYueYingOf(SelectSeatFragment.this));
                    SelectSeatFragment.getCheckOrderUtil(SelectSeatFragment.this).setVipFlags(SelectSeatFragment.isVipSpecialOf(SelectSeatFragment.this), SelectSeatFragment.this.getIsFullSeat());
                    // On area pages the area tip shows once per install, posted so the legend has
                    // laid out. VIP pages show the guide; others run the unpaid-order check.
                    if (SelectSeatFragment.isAreaOf(SelectSeatFragment.this) && MovieCacheSet.getDefault().getBoolean("ShowAreaTipDialog", true)) {
                        SelectSeatFragment.this.mHandler.post(() -> SelectSeatFragment.this.showAreaTipDialog());
                        MovieCacheSet.getDefault().putBoolean("ShowAreaTipDialog", false);
                    } else if (SelectSeatFragment.isVipSpecialOf(SelectSeatFragment.this)) {
                        SelectSeatFragment.callShowVipNewDialog(SelectSeatFragment.this);
                    } else {
                        SelectSeatFragment.getCheckOrderUtil(SelectSeatFragment.this).checkUnpaidOrder(SelectSeatFragment.this.getBaseActivity(), SelectSeatFragment.getSeatPageMo(SelectSeatFragment.this), SelectSeatFragment.getCheckListener(SelectSeatFragment.this), SelectSeatFragment.this);
                    }
                }
                // movieDateId is cleared unless the schedule is spot block or movie date, so later
                // requests stop sending it.
                if (!SelectSeatFragment.isParticipationOf(SelectSeatFragment.this)) {
                    SelectSeatFragment.setMovieDateId(SelectSeatFragment.this, null);
                }
                // Without a show id from the arguments, the theme is queried with the loaded
                // schedule's show id.
                if (TextUtils.isEmpty(SelectSeatFragment.getShowId(SelectSeatFragment.this)) || "-1".equals(SelectSeatFragment.getShowId(SelectSeatFragment.this))) {
                    SeatPageScheduleVo seatPageScheduleVo = seatPageMo.schedule;
                    if (seatPageScheduleVo != null) {
                        SelectSeatFragment selectSeatFragment11 = SelectSeatFragment.this;
                        SelectSeatFragment.callQuerySeatThemeByCinemaIdShowId(selectSeatFragment11, seatPageScheduleVo.showId);
                    }
                }
            }
        }

        @Override
        protected StateInfo createEmptyState() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                return (StateInfo) surgeon.surgeon$dispatch("5", new Object[]{this});
            }
            ((BaseActivity) SelectSeatFragment.this.getActivity()).dismissProgressDialog();
            StateInfo stateInfo = new StateInfo("EmptyState");
            stateInfo.title = "座位图加载失败";
            stateInfo.subtitle = "请检查网络后，刷新重试";
            stateInfo.buttonText = context.getString(R.string.error_network_btn);
            return stateInfo;
        }

        @Override
        public SimpleProperty buildErrorState(int i, String str) {
            StateInfo stateInfo;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "6")) {
                return (SimpleProperty) surgeon.surgeon$dispatch("6", new Object[]{this, i, str});
            } else if (isSpecialError(i, str)) {
                return super.buildErrorState(i, str);
            } else {
                if (i != 58001) {
                    stateInfo = new StateInfo("ExceptionState");
                    stateInfo.title = "座位图加载失败";
                    stateInfo.subtitle = "请检查网络后，刷新重试";
                    stateInfo.buttonText = "刷新";
                } else {
                    if (TextUtils.isEmpty(str)) {
                        str = "";
                    }
                    stateInfo = new StateInfo("ExceptionState");
                    stateInfo.title = str;
                    stateInfo.buttonText = context.getString(R.string.error_network_btn);
                }
                return stateInfo;
            }
        }

        @Override
        public void onRetry() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "7")) {
                surgeon.surgeon$dispatch("7", new Object[]{this});
            } else {
                // Retry reloads the same schedule.
                SelectSeatFragment.this.requestData();
            }
        }

        @Override
        public void onFail(int i, int i2, String str) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, i, i2, str});
                return;
            }
            // After the default handling, the failure is reported with the sub-code and message,
            // and any progress dialog is dismissed.
            super.onFail(i, i2, str);
            if (UiUtils.isFragmentAttached(SelectSeatFragment.this)) {
                reportPageState(2, StringConcat.concat(i2, ""), str);
                ((BaseActivity) SelectSeatFragment.this.getActivity()).dismissProgressDialog();
            }
        }
    }
}
