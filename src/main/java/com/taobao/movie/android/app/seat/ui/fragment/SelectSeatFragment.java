package com.taobao.movie.android.app.seat.ui.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.alibaba.pictures.dolores.business.PreHandleResponseAction;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.home.simplified.SimplifiedBusinessActivity;
import com.taobao.movie.android.app.order.ui.widget.SelectSeatCinemaNoticeDialog;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.FastSelectScheduleView;
import com.taobao.movie.android.app.seat.ui.effect.SelectSeatEffectLayer;
import com.taobao.movie.android.app.seat.ui.util.CheckOrderAndLockedSeatsHelper;
import com.taobao.movie.android.app.seat.ui.util.SeatUiUtil;
import com.taobao.movie.android.app.seat.ui.util.SeatUtil;
import com.taobao.movie.android.app.ui.common.BannerItem;
import com.taobao.movie.android.app.ui.common.SpringBannerItem;
import com.taobao.movie.android.common.theme.SeatThemeMtopHelper;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.component.StateManagerFragment;
import com.taobao.movie.android.commonui.utils.ToastCompat;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.MaterialTabLayout;
import com.taobao.movie.android.commonui.widget.ShotShareSnackbar;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.commonui.widget.VerticalWheelContain;
import com.taobao.movie.android.integration.order.model.SeatLockedMo;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.movie.android.integration.seat.info.SeatPageInfoVo;
import com.taobao.movie.android.integration.seat.info.SeatPriceInfo;
import com.taobao.movie.android.integration.seat.model.RecommendSeatInfo;
import com.taobao.movie.android.integration.seat.model.SeatPageMo;
import com.taobao.movie.android.integration.seat.model.TipMessage;
import com.taobao.movie.android.integration.seat.service.SeatExtService;
import com.taobao.movie.android.sdk.infrastructure.screenshot.ScreenShotDetector;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.seat.SeatTable;
import com.taobao.movie.seat.TouchInterceptor;
import com.taobao.movie.statemanager.StateLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import unnamed.AppGlobals;
import unnamed.CollectionUtils6;
import unnamed.LockedSeat;
import unnamed.PageUtil;
import unnamed.RefCountedTask;
import unnamed.RequestCallback;
import unnamed.Seat;
import unnamed.TileGroupValidator;
import unnamed.ToastHelper2;
import unnamed.UtTracker;

/**
 * Seat-selection screen. It implements the listener interfaces of the float window, order check,
 * page, theme, screenshot, thumbnail and touch helpers so that each can call back into this
 * fragment.
 */
public class SelectSeatFragment extends StateManagerFragment implements SimplifiedBusinessActivity.FloatWindowEventListener, CheckOrderAndLockedSeatsHelper.VipSpecialLister, SeatUiUtil.PageListener, SeatThemeMtopHelper.onThemeLoaded, ShotShareSnackbar.Callback, ScreenShotDetector.OnScreenShotListener, SeatTable.OnThumbnailsListener, TouchInterceptor {

    private static final String TAG = "SelectSeatFragment";

    public static final String TOAST_DIALOG_TAG = "SELECT_SEAT";

    public static final String TOAST_DIALOG_TAG_MIDDLE = "SELECT_SEAT_MIDDLE";

    public StateLayout childStateLayout;
    /**
     * Handler() binds to the Looper of the thread that creates the fragment, so posted work runs
     * on that thread.
     */
    final Handler mHandler = new Handler();
    private boolean isScheme = false;
    private ViewGroup layoutSeat;
    private ViewGroup seatParent;
    private StateLayout seatContainer;
    private Map<String, TileGroupValidator> sectionFormatMap;
    private Map<String, SeatAreaHolder> seatStateMap = new HashMap<>();
    private SeatPageInfoVo seatPageInfoVo;
    private SeatPageMo seatPageMo;

    private String scheduleId = "-1";
    private String scheduleMode;

    private boolean needRefresh;
    private boolean firstEnter;

    private OrderExtService orderExtService;

    /**
     * This final field has no initializer, so every constructor must assign it exactly once.
     */
    private final int ANIMATION_TIME;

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

    private long clickBuyTime;

    private View citypassView;
    private SimpleDraweeView citypassIcon;
    private TextView citypassTitle;
    private TextView citypassDesc;
    private View citypassLine;
    private View citypassColse;
    private boolean isJumpToCityPass = false;

    private LinearLayout tipMessageContainerLl;
    private MIconfontTextView tipRightArrow;
    private TextView tipMessageNumTv;
    private VerticalWheelContain mTipMessageContainer;

    private ViewGroup tips;

    private ViewGroup viewGroup;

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

    private String showId = "-1";

    private boolean fullScreen;

    private boolean fromSceneDialog;

    private boolean defaultOpenSchecule;
    private boolean openSwitchSchedule;
    private boolean firstRender;
    private boolean isSwitchSchedule;

    /**
     * Distinct values that tell the back handling where a back request came from.
     */
    public static final int BACK_ACTION_FROM_OTHER = 0;
    public static final int BACK_ACTION_FROM_GESTURE = 1;
    public static final int BACK_ACTION_FROM_BACK_BUTTON = 2;

    private String endorseOrderId;

    private ObjectAnimator dismissAnimator;

    private SelectSeatEffectLayer mSeatEffectLayer;
    private boolean popMarketingChangeWarn = true;
    private boolean popAreaWarn = true;
    private boolean newMcardAvailable = false;
    private SeatPriceInfo seatPriceInfo = new SeatPriceInfo();

    private static final float SEAT_SPRING_BANNER_RATIO = 0.11014493F;

    protected String preSaleCode;
    protected String cashCoupon;

    private Disposable timerDisposable;

    private SeatThemeMtopHelper seatThemeMtopHelper;
    private Map<String, List<Bitmap>> themeSeatTableMap;
    private Map<String, List<Bitmap>> themeSeatIndicatorMap;
    private String tbOrderIdForOrdering;
    private RefCountedTask orderCheckBlockSwitcher;
    private RefCountedTask gotoOrderBlockSwitcher;
    private PageBlockTask pageBlockTask;

    private String showName;

    /**
     * Request codes must stay distinct so results can be told apart. REQUEST_START_ORDER is the
     * one passed when the ordering page is opened.
     */
    public static final int REQUEST_START_ORDER = 2;
    public static final int REQUEST_EDIT_PHONE = 3;

    private boolean hasBestArea;

    private boolean hasLoverSeat;

    private String lockSeatApplyKey;

    private List<TipMessage> mTipMessages;

    private CheckOrderAndLockedSeatsHelper checkOrderUtil;

    private View buyTicketBtn;
    private View buyTicketLl;

    private ImageView thumbImageView;

    private SelectSeatCinemaNoticeDialog selectSeatCinemaNoticeDialog;

    private TextView switchSchedule;
    private View.OnClickListener switchScheduleClick;

    private View.OnClickListener priceClickListener;

    private Runnable lockTask;

    private RecyclerExtDataItem.OnItemEventListener onItemEventListener;

    private ScreenShotDetector detector;

    private String lotteryMixId;

    private SeatExtService seatExtService;
    private List<String> mCardDiscountTags;

    PreHandleResponseAction mInterceptor;

    /**
     * Receives the outcome of CheckOrderAndLockedSeatsHelper and routes each case to this
     * fragment's own handlers.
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
            // Order details are preloaded on both paths, before any block switcher is released.
            SelectSeatFragment.this.preloadOrderDetailInfo(seatLockedMo);
            if (SelectSeatFragment.checkBlockSwitcherOf(SelectSeatFragment.this) != null) {
                SelectSeatFragment.checkBlockSwitcherOf(SelectSeatFragment.this).release();
            }
            // While the page is blocked, the locked seats are handed to the pending task instead of opening the order now
            if (SelectSeatFragment.gotoBlockSwitcherOf(SelectSeatFragment.this) != null) {
                // Without a pending task, the switcher is still released but the locked seats are
                // not handed over.
                if (SelectSeatFragment.pageBlockTaskOf(SelectSeatFragment.this) != null) {
                    SelectSeatFragment.pageBlockTaskOf(SelectSeatFragment.this).seatLockedMo = seatLockedMo;
                }
                SelectSeatFragment.gotoBlockSwitcherOf(SelectSeatFragment.this).release();
            } else {
                // The checks run left to right, so seatPageMo and user are known non-null before
                // movieDateLeader is read. All four conditions must hold.
                boolean isYueYing4Show = SelectSeatFragment.seatPageMoOf(SelectSeatFragment.this) != null
                        && SelectSeatFragment.seatPageMoOf(SelectSeatFragment.this).user != null
                        && SelectSeatFragment.seatPageMoOf(SelectSeatFragment.this).user.movieDateLeader
                        && SelectSeatFragment.isYueYingOf(SelectSeatFragment.this);
                BaseActivity baseActivity = SelectSeatFragment.this.getBaseActivity();
                SeatPageMo mo = SelectSeatFragment.seatPageMoOf(SelectSeatFragment.this);
                SelectSeatFragment fragment = SelectSeatFragment.this;
                // The fragment is passed last and REQUEST_START_ORDER identifies the result of
                // this launch.
                SeatUiUtil.openOrdering(baseActivity, seatLockedMo, mo, fragment.preSaleCode, fragment.cashCoupon, REQUEST_START_ORDER,
                        SelectSeatFragment.isNewMcardAvailable(fragment), SelectSeatFragment.endorseOrderIdOf(SelectSeatFragment.this),
                        SelectSeatFragment.seatPriceInfoOf(SelectSeatFragment.this), SelectSeatFragment.movieDateIdOf(SelectSeatFragment.this),
                        isYueYing4Show, SelectSeatFragment.isFromSceneDialog(SelectSeatFragment.this), SelectSeatFragment.this);
            }
        }

        @Override
        public void gotoOrderList() {
            SeatUiUtil.openOrderList(SelectSeatFragment.this);
        }

        @Override
        public void lockSeat(String applyKey, List<LockedSeat> lockedSeats) {
            // The stored apply key is cleared before the new lock request is made.
            SelectSeatFragment.setLockSeatApplyKey(SelectSeatFragment.this, null);
            ArrayList<Seat> seats = SeatUtil.toSeatList(lockedSeats);
            // With an empty area map, the seats are locked with a null show id. With a non-empty
            // map where every holder is null or has zero seats, the method returns and nothing is
            // locked.
            if (!CollectionUtils6.isEmpty(SelectSeatFragment.seatStateMapOf(SelectSeatFragment.this))) {
                // HashMap has no defined iteration order, so "first" means first in hash order,
                // not the order areas were added.
                Iterator iterator = SelectSeatFragment.seatStateMapOf(SelectSeatFragment.this).values().iterator();
                SeatAreaHolder holder;
                // Lock on the first area that has seats
                do {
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
            // The fragment's hashCode is passed along with the order id. Only a successful unlock
            // triggers a refresh.
            SelectSeatFragment.orderExtServiceOf(SelectSeatFragment.this)
                    .unlockAllSeats(SelectSeatFragment.this.hashCode(), orderId, new RequestCallback() {

                @Override
                public void onSuccess(Object data) {
                    // The callback can arrive after the page is gone, so sold seats are refreshed
                    // only while it is alive.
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

    private BroadcastReceiver cityPassReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent or any other action is ignored.
            if (intent != null && TextUtils.equals(intent.getAction(), "NEBULANOTIFY_CityPassNotify")) {
                // After a jump to the city pass page, the page is only flagged for refresh.
                // Otherwise the city pass view, if present, is hidden.
                if (SelectSeatFragment.isJumpToCityPassOf(SelectSeatFragment.this)) {
                    SelectSeatFragment.setNeedRefresh(SelectSeatFragment.this, true);
                } else if (SelectSeatFragment.cityPassViewOf(SelectSeatFragment.this) != null) {
                    SelectSeatFragment.cityPassViewOf(SelectSeatFragment.this).setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * A refresh request from the spring banner reloads all page data through requestData().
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

    private ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            // This runs on every layout pass, so the title size follows the subtitle's visibility.
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP: 14dp with a subtitle, 16dp without.
            if (SelectSeatFragment.subtitleViewOf(SelectSeatFragment.this).getVisibility() == View.VISIBLE) {
                SelectSeatFragment.titleViewOf(SelectSeatFragment.this).setTextSize(1, 14.0F);
            } else {
                SelectSeatFragment.titleViewOf(SelectSeatFragment.this).setTextSize(1, 16.0F);
            }
        }
    };

    private ViewTreeObserver.OnGlobalLayoutListener deliverListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            // The divider is only shown while at least one of the two views beside it is visible
            if (SelectSeatFragment.deliverFirstViewOf(SelectSeatFragment.this).getVisibility() != View.VISIBLE
                    && SelectSeatFragment.deliverSecondViewOf(SelectSeatFragment.this).getVisibility() != View.VISIBLE) {
                SelectSeatFragment.this.layoutView.findViewById(R.id.select_seat_info_deliver).setVisibility(View.GONE);
            } else {
                SelectSeatFragment.this.layoutView.findViewById(R.id.select_seat_info_deliver).setVisibility(View.VISIBLE);
            }
        }
    };

    private View.OnClickListener recommendClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Only views tagged with a RecommendSeatInfo react. The instanceof test is false for a
            // null tag.
            if (!(view.getTag() instanceof RecommendSeatInfo)) {
                return;
            }
            RecommendSeatInfo tag = (RecommendSeatInfo) view.getTag();
            if (tag == null) {
                return;
            }
            // When the sell status must be checked and equals 0, the not-on-sale tip is shown and
            // nothing is selected. A null sellStatus lets the click through.
            if (SelectSeatFragment.shouldCheckSellStatus(SelectSeatFragment.this)
                    && SelectSeatFragment.seatPageMoOf(SelectSeatFragment.this).sellStatus != null
                    && SelectSeatFragment.seatPageMoOf(SelectSeatFragment.this).sellStatus.intValue() == 0) {
                SelectSeatFragment.showNotOnSaleTip(SelectSeatFragment.this);
                return;
            }
            // A recommendation with status 0 only shows its tip as a toast.
            if (tag.status == 0) {
                ToastHelper2.showToast(0, tag.tip, false);
                return;
            }
            // The click is tracked only when there are seat ids. The count is their number, for
            // example two ids send "2".
            if (!CollectionUtils6.isEmpty(tag.recommendSeatIds)) {
                UtTracker.click(AppGlobals.context, "SeatRecommendClicked", "seat.dseatrecommend")
                        .put("count", String.valueOf(tag.recommendSeatIds.size())).send();
            }
            // Apply the recommendation to the area currently shown in the seat container
            for (SeatAreaHolder holder : (Collection<SeatAreaHolder>) SelectSeatFragment.seatStateMapOf(SelectSeatFragment.this).values()) {
                // Only the first holder whose state matches the container's current state receives
                // the seats and shows the tip. If none matches, the click has no effect beyond
                // tracking.
                if (TextUtils.equals(holder.getState(), SelectSeatFragment.seatContainerOf(SelectSeatFragment.this).getState())) {
                    holder.selectRecommendSeats(tag.recommendSeatIds);
                    SelectSeatFragment.showRecommendTip(SelectSeatFragment.this, tag.tip);
                    break;
                }
            }
        }
    };

}
