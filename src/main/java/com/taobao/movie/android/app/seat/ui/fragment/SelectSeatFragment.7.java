package com.taobao.movie.android.app.seat.ui.fragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.home.simplified.SimplifiedBusinessActivity;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.FastSelectScheduleView;
import com.taobao.movie.android.app.seat.ui.PhoneCertModule;
import com.taobao.movie.android.app.seat.ui.effect.SelectSeatEffectLayer;
import com.taobao.movie.android.app.seat.ui.util.CheckOrderAndLockedSeatsHelper;
import com.taobao.movie.android.app.seat.ui.util.SeatUiUtil;
import com.taobao.movie.android.app.seat.ui.util.SeatUtil;
import com.taobao.movie.android.common.theme.SeatThemeMtopHelper;
import com.taobao.movie.android.commonui.component.StateManagerFragment;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.MaterialTabLayout;
import com.taobao.movie.android.commonui.widget.ShotShareSnackbar;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.commonui.widget.VerticalWheelContain;
import com.taobao.movie.android.integration.order.model.SeatLockedMo;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.movie.android.integration.seat.model.SeatPageMo;
import com.taobao.movie.android.integration.seat.model.TipMessage;
import com.taobao.movie.android.sdk.infrastructure.screenshot.ScreenShotDetector;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.seat.SeatTable;
import com.taobao.movie.seat.TouchInterceptor;
import com.taobao.movie.statemanager.StateLayout;
import java.util.Collection;
import java.util.List;
import unnamed.CollectionUtils6;
import unnamed.ColorTheme;
import unnamed.PhoneNumberHelper;
import unnamed.RequestCallback;
import unnamed.Seat;
import unnamed.StateLayoutHelper;
import unnamed.StringBuilderUtil2;
import unnamed.StringBuilderUtil3;
import unnamed.ToastHelper2;
import unnamed.UiUtils;

/**
 * Seat-selection screen. It wires the seat views, guards the buy button, runs the pre-order
 * dialogs and locks the chosen seats through OrderExtService.
 */
public class SelectSeatFragment extends StateManagerFragment implements SimplifiedBusinessActivity.FloatWindowEventListener, CheckOrderAndLockedSeatsHelper.VipSpecialLister, SeatUiUtil.PageListener, SeatThemeMtopHelper.onThemeLoaded, ShotShareSnackbar.Callback, ScreenShotDetector.OnScreenShotListener, SeatTable.OnThumbnailsListener, TouchInterceptor {

    /**
     * Each method first asks InstrumentAPI.support with its own key. When that returns true, the
     * call is forwarded to this object and the local body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    private FrameLayout springBannerView;
    private OrderExtService orderExtService;
    private SeatPageMo seatPageMo;
    /**
     * new Handler() binds to the looper of the thread that builds the fragment. lockTask is posted
     * and removed on this handler.
     */
    final Handler mHandler = new Handler();

    /**
     * Carried between lock attempts. A successful reply replaces it and any failure clears it to
     * null.
     */
    private String lockSeatApplyKey;
    protected String cashCoupon;
    /**
     * "-1" means no id yet. initViewContent skips the theme query while showId is still "-1" or
     * empty.
     */
    private String scheduleId = "-1";
    private String showId = "-1";
    protected String preSaleCode;
    private String tbOrderIdForOrdering;
    /**
     * Starts true and is cleared the first time the area tip is shown, so that tip appears at most
     * once per fragment instance.
     */
    private boolean popAreaWarn = true;

    private ImageView thumbImageView;

    private ViewGroup viewGroup;

    //View group for warning tips.
    private ViewGroup tips;

    private View citypassView;
    private View citypassColse;
    private SimpleDraweeView citypassIcon;
    private TextView citypassTitle;
    private TextView citypassDesc;
    private TextView actionTitle;
    private View citypassLine;

    private LinearLayout priceContainer;
    private ViewGroup recommendContainer;
    private FastSelectScheduleView cinemaSchedules;
    private TextView buyTicketTxt;
    private View recommendView;
    private View priceContainerView;

    public StateLayout childStateLayout;
    private ImageView headerBgImg;
    private View headerBgImgGradient;
    private TextView mFilmName;
    private TextView mPlayDate;
    private VerticalWheelContain mTipMessageContainer;
    private LinearLayout tipMessageContainerLl;
    private TextView tipMessageNumTv;
    private MIconfontTextView tipRightArrow;
    private LinearLayout indicatorContainer;
    private MaterialTabLayout switchView;
    private StateLayout seatContainer;
    private SelectSeatEffectLayer mSeatEffectLayer;
    private TextView switchSchedule;
    private View buyTicketLl;
    private View buyTicketBtn;
    private View indicatorZone;

    private List<TipMessage> mTipMessages;

    /**
     * Event kinds passed to triggerDoUT.
     */
    private enum SelectSeatUTType {
        SeatConfirmClick,
        UpdateProfileInSeatForSingles
    }

    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        if (InstrumentAPI.support($surgeonFlag, "18")) {
            $surgeonFlag.surgeon$dispatch("18", new Object[]{this, view, savedInstanceState});
            return;
        }

        this.childStateLayout = (StateLayout)view.findViewById(R.id.state_layout);
        this.tips = (ViewGroup)view.findViewById(R.id.warning_tips);
        this.headerBgImg = (ImageView)view.findViewById(R.id.img_header_bg);
        this.headerBgImgGradient = view.findViewById(R.id.img_header_bg_gradient);
        this.mFilmName = (TextView)view.findViewById(R.id.cinema_name);
        this.mPlayDate = (TextView)view.findViewById(R.id.play_date_time_version);
        this.mTipMessageContainer = (VerticalWheelContain)view.findViewById(R.id.tip_message_container);
        this.tipMessageContainerLl = (LinearLayout)view.findViewById(R.id.tip_message_container_ll);
        this.tipMessageNumTv = (TextView)view.findViewById(R.id.tip_message_num_tv);
        this.tipRightArrow = (MIconfontTextView)view.findViewById(R.id.tip_right_arrow);
        this.springBannerView = (FrameLayout)view.findViewById(R.id.fl_seat_spring_banner);
        this.indicatorZone = view.findViewById(R.id.indicator_scrollview);
        this.indicatorContainer = (LinearLayout)view.findViewById(R.id.guide);
        this.switchView = (MaterialTabLayout)view.findViewById(R.id.floorChooser);
        this.seatContainer = (StateLayout)view.findViewById(R.id.seat_container);
        // The container is switched to "CoreState" before StateLayoutHelper sets it up.
        this.seatContainer.showState("CoreState");
        this.mSeatEffectLayer = (SelectSeatEffectLayer)view.findViewById(R.id.seat_effect_layer);
        StateLayoutHelper.INSTANCE.setup(this.seatContainer);
        this.thumbImageView = (ImageView)view.findViewById(R.id.thumbnails_iv);
        this.viewGroup = (ViewGroup)view.findViewById(R.id.select_bottom);
        this.citypassView = view.findViewById(R.id.city_pass_view);
        this.citypassColse = view.findViewById(R.id.city_pass_close);
        this.citypassIcon = (SimpleDraweeView)view.findViewById(R.id.city_pass_icon);
        this.citypassTitle = (TextView)view.findViewById(R.id.city_pass_title);
        this.citypassDesc = (TextView)view.findViewById(R.id.city_pass_desc);
        this.citypassLine = view.findViewById(R.id.city_pass_line);
        this.priceContainerView = view.findViewById(R.id.price_container_view);
        this.priceContainer = (LinearLayout)view.findViewById(R.id.price_container);
        this.recommendContainer = (ViewGroup)view.findViewById(R.id.recommend_container);
        this.recommendView = view.findViewById(R.id.recommend_container_view);
        this.actionTitle = view.findViewById(R.id.buy_ticket_action_title);
        this.buyTicketTxt = (TextView)view.findViewById(R.id.buy_ticket_text);
        this.buyTicketLl = view.findViewById(R.id.btn_buy_layout);
        this.switchSchedule = (TextView)view.findViewById(R.id.switch_schedule);
        this.cinemaSchedules = (FastSelectScheduleView)view.findViewById(R.id.oscar_cinemalist_cinema_schedules);
        // The buy button starts disabled, and its text uses the dimmed colour, until other code
        // enables it.
        this.buyTicketBtn = view.findViewById(R.id.btn_buy);
        this.buyTicketBtn.setEnabled(false);
        this.buyTicketTxt.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_tpp_primary_50_white));
        this.actionTitle.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_tpp_primary_50_white));
        this.actionTitle.getViewTreeObserver().addOnGlobalLayoutListener(this.listener);
        this.recommendView.getViewTreeObserver().addOnGlobalLayoutListener(this.deliverListener);
        this.priceContainerView.getViewTreeObserver().addOnGlobalLayoutListener(this.deliverListener);
        this.buyTicketLl.setBackgroundResource(ColorTheme.isDarkMode() ? R.drawable.select_seat_bottom_bg_dm : R.drawable.select_seat_bottom_bg);
        this.buyTicketBtn.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this, v});
                } else {
                    // elapsedRealtime is used because it is unaffected by wall-clock changes.
                    // clickBuyTime moves only when a tap gets past the check. For example, taps at
                    // 1000, 1300 and 1450 ms handle the first and third, since 1300-1000 < 400.
                    long timeNow = SystemClock.elapsedRealtime();
                    // ignore repeated taps within 400 ms
                    if (timeNow - SelectSeatFragment.this.clickBuyTime < 400L) {
                        return;
                    }

                    SelectSeatFragment.this.clickBuyTime = timeNow;
                    SelectSeatFragment.this.triggerDoUT(SelectSeatFragment.SelectSeatUTType.SeatConfirmClick);
                    if (SelectSeatFragment.this.isYueYingProcess()) {
                        SelectSeatFragment.this.onUTButtonClick("YueYingBuyClick");
                    }

                    // the first area holding selected seats decides the order
                    SeatAreaHolder targetHolder = null;
                    // Only the first holder with seats, in the map's iteration order, is switched
                    // and checked. Later holders are ignored.
                    for (SeatAreaHolder holder : (Collection<SeatAreaHolder>)SelectSeatFragment.this.seatStateMap.values()) {
                        if (holder.getSeatCount() <= 0) {
                            continue;
                        }
                        SelectSeatFragment.this.switchSeatState(holder);
                        // switchSeatState runs before this check, so the area is switched even
                        // when the tap is then rejected.
                        if (holder.shouldBlockAloneSeat()) {
                            return;
                        }
                        targetHolder = holder;
                        break;
                    }

                    int endorseSeatCount = SelectSeatFragment.this.fetchEndorseSeatCount();
                    // With no selected seats the count is 0. In the endorse process any positive
                    // required count then stops the purchase with the endorse toast.
                    int selectedSeatCount = targetHolder != null ? SeatUtil.countSeats(targetHolder.getSeatList()) : 0;
                    if (SelectSeatFragment.this.isEndorseProcess() && selectedSeatCount < endorseSeatCount) {
                        ToastHelper2.showToast(Toast.LENGTH_SHORT, SelectSeatFragment.this.fetchEndorseMessage(), false);
                        return;
                    }

                    if (SelectSeatFragment.this.seatPageMo != null) {
                        PhoneCertModule phoneCertModule = SelectSeatFragment.this.getModule(PhoneCertModule.class);
                        // A true result from checkPhoneAndCert ends this tap.
                        if (phoneCertModule != null && phoneCertModule.checkPhoneAndCert(SelectSeatFragment.this.seatPageMo)) {
                            return;
                        }
                    }

                    // The checks run left to right and stop at the first one that returns true.
                    // Each true result means that check is showing its own dialog.
                    // OrderingSeatsCheck runs directly only when all four return false, so
                    // reordering them changes which dialog wins.
                    if (!SelectSeatFragment.this.needShowCinemaMCardDialog() && !SelectSeatFragment.this.needShowCityPassDialog() && !SelectSeatFragment.this.needShowAreaTip() && !SelectSeatFragment.this.needShowVipSpecialDialog()) {
                        SelectSeatFragment.this.OrderingSeatsCheck();
                    }
                }
            }
        });
        // Data is requested before the theme query starts.
        this.requestData();
        if (!TextUtils.isEmpty(this.showId) && !"-1".equals(this.showId)) {
            this.querySeatThemeByCinemaIdShowId(this.showId);
        }

    }

    /**
     * True only when the schedule carries a non-empty hallTypeTip. A missing page model or
     * schedule gives false.
     */
    public boolean isDuang() {
        if (InstrumentAPI.support($surgeonFlag, "47")) {
            return (Boolean)$surgeonFlag.surgeon$dispatch("47", new Object[]{this});
        } else {
            return this.seatPageMo != null && this.seatPageMo.schedule != null && !TextUtils.isEmpty(this.seatPageMo.schedule.hallTypeTip);
        }
    }

    /**
     * Nothing is sent, and no callback runs, unless the page model is loaded and either a user
     * phone is present or needPhoneFlag is false.
     */
    public void lockSeat(final List<Seat> selectedSeats, String extras) {
        if (InstrumentAPI.support($surgeonFlag, "75")) {
            $surgeonFlag.surgeon$dispatch("75", new Object[]{this, selectedSeats, extras});
        } else {
            if (this.seatPageMo != null && (!TextUtils.isEmpty(this.seatPageMo.userPhone) || !this.seatPageMo.needPhoneFlag)) {
                String phoneNumber = "";
                // Falls back to the empty phoneNumber when userPhone is null or empty. The value
                // goes through PhoneNumberHelper.extractDigits before it is sent.
                if (!TextUtils.isEmpty(this.seatPageMo.userPhone)) {
                    phoneNumber = this.seatPageMo.userPhone;
                }

                this.orderExtService.asyLockSeat(this.hashCode(), this.lockSeatApplyKey, this.cashCoupon, this.scheduleId, this.tbOrderIdForOrdering, SeatUtil.toSeat75List(selectedSeats), null, this.preSaleCode, PhoneNumberHelper.extractDigits(phoneNumber), extras, new RequestCallback() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onSuccess(Object result) {
                        // The cast happens before the dispatch check, so a result that is not a
                        // SeatLockedMo throws on either path.
                        SeatLockedMo mo = (SeatLockedMo)result;
                        if (InstrumentAPI.support($surgeonFlag, "1")) {
                            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, mo});
                        } else if (UiUtils.isFragmentAttached(SelectSeatFragment.this)) {
                            SelectSeatFragment.this.lockSeatApplyKey = mo.applyKey;
                            // Status is matched with contains, and DOING is tested before SUCCESS.
                            // A status holding neither goes to the failure toast.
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
                                // Order detail preload starts before either switcher executes.
                                SelectSeatFragment.this.preloadOrderDetailInfo(mo);
                                if (SelectSeatFragment.this.orderCheckBlockSwitcher != null) {
                                    SelectSeatFragment.this.orderCheckBlockSwitcher.execute();
                                }

                                if (SelectSeatFragment.this.gotoOrderBlockSwitcher != null) {
                                    if (SelectSeatFragment.this.pageBlockTask != null) {
                                        // pageBlockTask has to receive the locked result before
                                        // gotoOrderBlockSwitcher executes.
                                        SelectSeatFragment.this.pageBlockTask.seatLockedMo = mo;
                                    }

                                    SelectSeatFragment.this.gotoOrderBlockSwitcher.execute();
                                }
                            } else {
                                // The progress dialog is dismissed and a toast is shown on this
                                // path only.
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
                            // Every failure except 55062 executes orderCheckBlockSwitcher at once.
                            // 55062 is handled after a delay below.
                            if (errCode != 55062 && SelectSeatFragment.this.orderCheckBlockSwitcher != null) {
                                SelectSeatFragment.this.orderCheckBlockSwitcher.execute();
                            }

                            SelectSeatFragment.this.lockSeatApplyKey = null;
                            // default is written first but still handles only codes that no case
                            // matches. Its dialog button refreshes sold seats.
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
                                // 6101 and 6102 show the server message with no button action.
                                // 6201 shows it and refreshes sold seats when the button is
                                // pressed.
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
                                    // The alert is skipped when seatLimitInfo is missing.
                                    // Otherwise maxSeatCount is placed between the two text
                                    // pieces, so a limit of 4 shows the number 4 inside the
                                    // message.
                                    if (SelectSeatFragment.this.seatPageMo != null && SelectSeatFragment.this.seatPageMo.seatLimitInfo != null) {
                                        SelectSeatFragment.this.getBaseActivity().alert(null, StringBuilderUtil3.append(StringBuilderUtil2.createBuilder("最多可选"), SelectSeatFragment.this.seatPageMo.seatLimitInfo.maxSeatCount, "个座位"), "我知道了", null, null, null);
                                    }
                                    break;
                                // 55025 and 58009 share one alert whose button refreshes sold
                                // seats.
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
                                // An empty errMsg shows nothing for 65536.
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


    /**
     * Returns true when it has shown the area tip. The buy handler then stops, and the dialog's
     * button continues the order instead. It needs a non-empty tip list, isArea() and an unused
     * popAreaWarn.
     */
    public boolean needShowAreaTip(){
        if(InstrumentAPI.support($surgeonFlag, "58")){
            return (boolean)$surgeonFlag.surgeon$dispatch("58",new Object[]{this});
        }
        if(!CollectionUtils6.isEmpty(mTipMessages) && isArea() && popAreaWarn){
            // The flag is cleared before the alert, so a second tap never shows the tip again,
            // even if the first dialog is dismissed without pressing its button.
            popAreaWarn = false;
            // Only the first TipMessage is used, for both the message and the button text.
            getBaseActivity().alert(null, mTipMessages.get(0).message, mTipMessages.get(0).confirmText, new DialogInterface.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if(InstrumentAPI.support($surgeonFlag, "1")){
                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, dialog, which});
                    }else{
                        // Pressing the button resumes at OrderingSeatsCheck. The card, city pass
                        // and VIP checks that ran before this tip are not repeated.
                        OrderingSeatsCheck();
                    }
                }
            }, null, null, false, false);

            return true;
        }

        return false;
    }

}
