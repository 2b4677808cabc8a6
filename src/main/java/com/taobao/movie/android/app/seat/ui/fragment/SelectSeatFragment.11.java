package com.taobao.movie.android.app.seat.ui.fragment;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.home.simplified.SimplifiedBusinessActivity;
import com.taobao.movie.android.app.order.ui.event.HzOpenCardSuccess;
import com.taobao.movie.android.app.seat.ui.effect.SelectSeatEffectLayer;
import com.taobao.movie.android.app.seat.ui.util.CheckOrderAndLockedSeatsHelper;
import com.taobao.movie.android.app.seat.ui.util.SeatUiUtil;
import com.taobao.movie.android.app.seat.ui.util.SeatUtil;
import com.taobao.movie.android.app.spring.SpringRefreshManager;
import com.taobao.movie.android.common.theme.SeatThemeMtopHelper;
import com.taobao.movie.android.commonui.component.StateManagerFragment;
import com.taobao.movie.android.commonui.utils.ToastCompat;
import com.taobao.movie.android.commonui.widget.Appbar;
import com.taobao.movie.android.commonui.widget.CommonToastImageTextDialog;
import com.taobao.movie.android.commonui.widget.MaterialTabLayout;
import com.taobao.movie.android.commonui.widget.ShotShareSnackbar;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.movie.android.integration.oscar.model.FastSelectScheduleVO;
import com.taobao.movie.android.integration.seat.info.SeatPageInfoVo;
import com.taobao.movie.android.integration.seat.info.SeatPriceInfo;
import com.taobao.movie.android.integration.seat.model.RecommendSeatInfo;
import com.taobao.movie.android.integration.seat.model.SeatPageMo;
import com.taobao.movie.android.integration.seat.model.SeatPriceVo;
import com.taobao.movie.android.integration.seat.model.TipBanner;
import com.taobao.movie.android.integration.seat.model.TipMessage;
import com.taobao.movie.android.integration.seat.service.SeatExtService;
import com.taobao.movie.android.sdk.infrastructure.screenshot.ScreenShotDetector;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.seat.SeatMapSingleView;
import com.taobao.movie.seat.SeatTable;
import com.taobao.movie.seat.TouchInterceptor;
import com.taobao.movie.seat.UserClickListener;
import com.taobao.movie.seat.VipSeatView;
import com.taobao.movie.seat.YueYingSeatView;
import com.taobao.movie.statemanager.StateLayout;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import unnamed.CoreState;
import unnamed.CollectionUtils6;
import unnamed.ListUtils4;
import unnamed.Logger4;
import unnamed.RefCountedTask;
import unnamed.Seat;
import unnamed.SeatItem;
import unnamed.SeatMapState;
import unnamed.TileGroupValidator;
import unnamed.TrackLogger;
import unnamed.UiUtils;

/**
 * Seat selection page. It keeps one SeatAreaHolder per key in seatStateMap and serves as the
 * callback target for the tab, theme, screenshot, thumbnail and touch hooks it implements.
 */
public class SelectSeatFragment extends StateManagerFragment
        implements SimplifiedBusinessActivity.FloatWindowEventListener, CheckOrderAndLockedSeatsHelper.VipSpecialLister,
        SeatUiUtil.PageListener, SeatThemeMtopHelper.onThemeLoaded, ShotShareSnackbar.Callback,
        ScreenShotDetector.OnScreenShotListener, SeatTable.OnThumbnailsListener, TouchInterceptor {
    /**
     * Every instrumented method first asks InstrumentAPI.support with its own string key. When
     * that returns true, the call goes to surgeon$dispatch and the local body is skipped, so a
     * change to a body has no effect while that key is supported.
     */
    private static transient ISurgeon $surgeonFlag;
    private static final String TAG;
    private TextView actionTitle;
    private TextView buyTicketTxt;
    private ToastCompat toastCompat;
    private Runnable lockTask;
    private long clickBuyTime;
    private TextView mPlayDate;
    private SelectSeatEffectLayer mSeatEffectLayer;
    private Map<String, TileGroupValidator> sectionFormatMap;
    private TextView switchSchedule;
    private MaterialTabLayout switchView;
    private Map<String, List<Bitmap>> themeSeatTableMap;
    private Map<String, List<Bitmap>> themeSeatIndicatorMap;
    private SeatThemeMtopHelper seatThemeMtopHelper;
    private List<TipMessage> mTipMessages;
    private View citypassView;
    private View recommendView;
    private RefCountedTask gotoOrderBlockSwitcher;
    private RefCountedTask orderCheckBlockSwitcher;
    private PageBlockTask pageBlockTask;
    private StateLayout seatContainer;
    private String cinemaId;
    private String cinemaName;
    private String showName;
    private String lotteryMixId;
    private String movieDateId;
    /**
     * Both ids start as "-1" rather than null, so string use before the page data arrives never
     * meets a null.
     */
    private String scheduleId = "-1";
    private String showId = "-1";
    private String scheduleMode;
    private boolean needRefresh;
    private boolean newMcardAvailable = false;
    private boolean fromSceneDialog;

    private SeatExtService seatExtService;
    private OrderExtService orderExtService;
    private SeatPageInfoVo seatPageInfoVo;
    private SeatPageMo seatPageMo;

    private boolean isJumpToCityPass = false;
    private SeatPriceInfo seatPriceInfo = new SeatPriceInfo();

    private CheckOrderAndLockedSeatsHelper checkOrderUtil;

    private String endorseOrderId;
    private boolean hasBestArea;

    private View indicatorZone;
    private String lockSeatApplyKey;
    private View priceContainerView;

    private boolean openSwitchSchedule;
    private boolean hasLoverSeat;

    public void onEventMainThread(HzOpenCardSuccess hzOpenCardSuccess) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "65")) {
            iSurgeon.surgeon$dispatch("65", new Object[]{this, hzOpenCardSuccess});
            return;
        }
        // Does nothing when no refresh callback is registered or the fragment is no longer valid,
        // so an event that arrives late cannot refresh a page that has gone.
        if (this.pageRefreshCallback == null || !UiUtils.isFragmentValid(this)) return;
        // The event decides how the refresh runs: through SpringRefreshManager with a dialog, or
        // by calling the callback straight away.
        if (hzOpenCardSuccess.refreshDialog) {
            SpringRefreshManager.getInstance().refreshWithDialog(pageRefreshCallback);
        } else {
            pageRefreshCallback.pageRefresh();
        }
    }

    /**
     * The two-argument form always passes false for the third argument of the overload.
     */
    public void addSeatPriceView(@Nullable Seat seat, @Nullable SeatPriceVo seatPriceVo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "97")) {
            iSurgeon.surgeon$dispatch("97", new Object[]{this, seat, seatPriceVo});
        } else {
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
     * Unlike the other lambda forwarders, this one catches any Throwable and rethrows it unchanged
     * through rethrow. Callers therefore need no throws clause even if the lambda body throws a
     * checked exception.
     */
    public static void invokeOrderingSeatsCheckLambda8(SelectSeatFragment fragment) {
        try {
            fragment._lambda$OrderingSeatsCheck$8();
        } catch (Throwable thrown) {
            // Written as "throw rethrow(...)" so the compiler sees that the method cannot fall
            // through. rethrow itself never returns.
            throw rethrow(thrown);
        }
    }

    static void setLockSeatApplyKey(SelectSeatFragment fragment, String lockSeatApplyKey) {
        fragment.lockSeatApplyKey = lockSeatApplyKey;
    }

    public static void invokeSetTipsLambda6(SelectSeatFragment fragment, TipBanner banner, View view) {
        fragment._lambda$setTips$6(banner, view);
    }

    static void setLockTask(SelectSeatFragment fragment, Runnable lockTask) {
        fragment.lockTask = lockTask;
    }

    public static void invokeAddFastScheduleLambda3(SelectSeatFragment fragment, int index) {
        fragment._lambda$addFastSchedule$3(index);
    }

    static void setLotteryMixId(SelectSeatFragment fragment, String value) {
        fragment.lotteryMixId = null;
    }

    static void setTipMessages(SelectSeatFragment fragment, List mTipMessages) {
        fragment.mTipMessages = mTipMessages;
    }

    public static void invokeSetupFullScreenSeatLambda1(SelectSeatFragment fragment, Appbar appbar, View view) {
        fragment._lambda$setupFullScreenSeat$1(appbar, view);
    }

    static void setMovieDateId(SelectSeatFragment fragment, String value) {
        fragment.movieDateId = null;
    }

    public static void invokeOrderingSeatsCheckLambda7(SelectSeatFragment fragment) {
        fragment._lambda$OrderingSeatsCheck$7();
    }

    static void setNeedRefresh(SelectSeatFragment fragment, boolean needRefresh) {
        fragment.needRefresh = needRefresh;
    }

    public static void invokeShowVipNewDialogLambda0(SelectSeatFragment fragment, DialogInterface dialog) {
        fragment._lambda$showVipNewDialog$0(dialog);
    }

    static void setSeatPageInfoVo(SelectSeatFragment fragment, SeatPageInfoVo seatPageInfoVo) {
        fragment.seatPageInfoVo = seatPageInfoVo;
    }

    public static void invokeSwitchScheduleLambda5(SelectSeatFragment fragment, FastSelectScheduleVO scheduleVo, int index,
            DialogInterface dialog, int which) {
        fragment._lambda$switchSchedule$5(scheduleVo, index, dialog, which);
    }

    static void setSeatPageMo(SelectSeatFragment fragment, SeatPageMo seatPageMo) {
        fragment.seatPageMo = seatPageMo;
    }

    public static void invokeInitTipMessageListViewLambda2(SelectSeatFragment fragment, List list, View view) {
        fragment._lambda$initTipMessageListView$2(list, view);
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
        // The cast to T is erased at run time, so the original throwable leaves unchanged and
        // unwrapped. The RuntimeException return type only allows callers to use the "throw
        // rethrow(x)" form.
        throw (T) thrown;
    }

    /**
     * Event kinds passed to doUT.
     */
    private enum SelectSeatUTType {
        SeatConfirmClick, UpdateProfileInSeatForSingles
    }

    /**
     * Per-area holders, created empty. The static accessor getSeatStateMap hands out this same
     * map, not a copy.
     */
    private Map<String, SeatAreaHolder> seatStateMap = new HashMap<>();

    /**
     * Inner class, so each holder keeps a reference to its fragment and reads the fragment's page
     * state (seatPageMo, toastCompat, the mode checks). It pairs one area's seat map state and
     * rules with its seat view and the list of selected price items.
     */
    public class SeatAreaHolder extends CoreState implements SeatTable.SeatTableListener, UserClickListener {
        private static transient ISurgeon $surgeonFlag;
        public SeatMapState seatArea;
        public SeatTable seatTable;
        public TileGroupValidator seatConfig;
        public List<SeatItem> priceItems;
        private Map<Integer, RecommendSeatInfo> recommendSeatMap;
        private int lastSeatCount;

        /**
         * seatConfig must be non-null because it is dereferenced at once to get the seat map
         * state. The view type is chosen in a fixed order: tuodan, then participation, then VIP
         * special, then the plain SeatTable. The first mode that matches wins.
         */
        public SeatAreaHolder(String name, TileGroupValidator seatConfig) {
            // The holder passes null as the first CoreState argument and the area name as the
            // second.
            super(null, name);
            this.seatConfig = seatConfig;
            this.seatArea = seatConfig.getSeatMapState();
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "4")) {
                iSurgeon.surgeon$dispatch("4", new Object[]{this});
            } else if (this.seatTable == null) {
                if (SelectSeatFragment.this.isTuodan()) {
                    SeatMapSingleView singleView = new SeatMapSingleView(SelectSeatFragment.this.getActivity());
                    this.seatTable = singleView;
                    singleView.setUserClickListener(this);
                } else if (SelectSeatFragment.this.isParticipation()) {
                    YueYingSeatView yueYingView = new YueYingSeatView(SelectSeatFragment.this.getActivity());
                    this.seatTable = yueYingView;
                    yueYingView.setUserClickListener(this);
                } else if (SelectSeatFragment.this.isVipSpecial()) {
                    // Left null when the page model or its specialSeatInfo is missing, so
                    // VipSeatView is still built, only without a background picture.
                    String backgroundPic = null;
                    if (SelectSeatFragment.this.seatPageMo != null && SelectSeatFragment.this.seatPageMo.specialSeatInfo != null) {
                        backgroundPic = SelectSeatFragment.this.seatPageMo.specialSeatInfo.backgroundPic;
                    }
                    this.seatTable = new VipSeatView(SelectSeatFragment.this.getActivity(), backgroundPic);
                    // A sell status of 0 makes the VIP view read-only. A null status leaves clicks
                    // enabled.
                    if (SelectSeatFragment.this.seatPageMo.sellStatus != null && SelectSeatFragment.this.seatPageMo.sellStatus.intValue() == 0) {
                        this.seatTable.setEnableClick(false);
                    }
                    ((VipSeatView) this.seatTable).setUnableListener(new UnableCallbackListener(this));
                } else {
                    this.seatTable = new SeatTable(SelectSeatFragment.this.getActivity());
                }
                // Runs after the type-specific setup, so preview mode turns off clicking for every
                // view type, whatever the earlier branches set.
                if (SelectSeatFragment.this.isPreview()) this.seatTable.setEnableClick(false);
                (stateView = this.seatTable).setId(R.id.seattable);
                this.seatTable.addListener(this);
                // The fragment, not the holder, receives touch interception and thumbnail
                // callbacks for every area's view.
                this.seatTable.setTouchInterceptor(SelectSeatFragment.this);
                this.seatTable.setOnThumbnailsListener(SelectSeatFragment.this);
            }
        }


        /**
         * Takes one item from the end of priceItems, chosen by ListUtils4.getFromEnd with offset
         * 1. It is removed from the list and deselected in the view so the two stay in step. Does
         * nothing when there is no view or nothing is selected.
         */
        static void removeOneSelectedSeat(SelectSeatFragment.SeatAreaHolder holder) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "29")) {
                iSurgeon.surgeon$dispatch("29", new Object[]{holder});
            } else if (holder.seatTable != null && !CollectionUtils6.isEmpty(holder.priceItems)) {
                SeatItem seat = (SeatItem) ListUtils4.getFromEnd(holder.priceItems, 1);
                holder.priceItems.remove(seat);
                holder.seatTable.removeSelectSeat(seat, false);
            }
        }

        /**
         * Clears the list and deselects every seat in the view together. An empty or null
         * selection leaves the view untouched.
         */
        public void clearSelectedSeats() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "27")) {
                if (!CollectionUtils6.isEmpty(this.priceItems)) {
                    this.priceItems.clear();
                    this.seatTable.unAllSeatSelect();
                }
            } else {
                iSurgeon.surgeon$dispatch("27", new Object[]{this});
            }
        }

        /**
         * Despite the name, this only reports. When an area exists and at least one seat is
         * selected, it records whether the area is visible and whether the selection lies in the
         * best area. It changes no state.
         */
        public void updateBestAreaDraw() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "19")) {
                iSurgeon.surgeon$dispatch("19", new Object[]{this});
                return;
            }
            if (seatArea == null) {
                return;
            }
            // Worked out before the size check, so SeatUtil.isInBestArea may be handed a null or
            // empty list.
            boolean bestArea = SeatUtil.isInBestArea(this.seatArea, this.priceItems);
            if (priceItems != null && priceItems.size() > 0) {
                TrackLogger.trackScheduleSelectSeat(this.seatArea.visible, bestArea);
                Logger4.log("OrderingSeatsCheck1", "isdraw:" + this.seatArea.visible + "bestArea:" + bestArea);
            }
        }

        /**
         * Returns the field itself, not a copy, so callers see and share later changes, and it may
         * be null.
         */
        public Map<Integer, RecommendSeatInfo> getRecommendSeatMap() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "18")) {
                return this.recommendSeatMap;
            }
            return (Map) iSurgeon.surgeon$dispatch("18", new Object[]{this});
        }

        /**
         * Does nothing without a view. When the view cannot reselect the given seats, a
         * "SeatRecommendException" click event is reported and the current selection is left as
         * the view keeps it.
         */
        public void reselectSeats(List<String> list) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "11")) {
                iSurgeon.surgeon$dispatch("11", new Object[]{this, list});
                return;
            }
            if (this.seatTable == null) {
                return;
            }
            if (!this.seatTable.reselectSeat(list)) {
                SelectSeatFragment.this.onUTButtonClick("SeatRecommendException");
            }
        }

        /**
         * Returns true only when single seats are not allowed and seatConfig rejects the current
         * selection. In that case it also shows the empty-seat toast and reports
         * "AloneNoticeShow". A missing config or a null selection never blocks.
         */
        public boolean shouldBlockAloneSeat() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "14")) {
                return (Boolean) iSurgeon.surgeon$dispatch("14", new Object[]{this});
            }

            // Only an allowedSingleSeat of exactly 1 turns the check off. A missing page model or
            // missing limit info counts as not allowed, so the gap check still runs.
            if (SelectSeatFragment.this.seatPageMo == null || SelectSeatFragment.this.seatPageMo.seatLimitInfo == null || SelectSeatFragment.this.seatPageMo.seatLimitInfo.allowedSingleSeat != 1) {
                if (this.seatConfig == null || this.priceItems == null || this.seatConfig.isValidSelection(this.priceItems)) {
                    return false;
                }
                // The page toast is cancelled first so it does not overlap the image toast shown
                // next.
                SelectSeatFragment.this.toastCompat.cancel();
                // Shown with the tag "SELECT_SEAT_MIDDLE" and setDuring(2000).
                CommonToastImageTextDialog.makeToast("座位旁边不要留空", R.drawable.select_seat_empty_seat).setDuring(2000).show("SELECT_SEAT_MIDDLE");
                SelectSeatFragment.this.onUTButtonClick("AloneNoticeShow");
                return true;
            }
            return false;
        }
    }
}
