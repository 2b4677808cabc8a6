package com.taobao.movie.android.app.seat.ui.fragment;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import com.alibaba.pictures.dolores.business.PreHandleResponseAction;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.common.widget.VipSpecialDialog;
import com.taobao.movie.android.app.home.simplified.SimplifiedBusinessActivity;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.FastSelectScheduleView;
import com.taobao.movie.android.app.seat.biz.mtop.PreviewScheduleSeatResponse;
import com.taobao.movie.android.app.seat.biz.mtop.ScheduleSeatResponse;
import com.taobao.movie.android.app.seat.ui.util.CheckOrderAndLockedSeatsHelper;
import com.taobao.movie.android.app.seat.ui.util.SeatUiUtil;
import com.taobao.movie.android.app.seat.ui.util.SeatUtil;
import com.taobao.movie.android.common.theme.SeatThemeMtopHelper;
import com.taobao.movie.android.commonui.component.StateManagerFragment;
import com.taobao.movie.android.commonui.widget.CommonToastDialog;
import com.taobao.movie.android.commonui.widget.ShotShareSnackbar;
import com.taobao.movie.android.integration.oscar.model.FastSelectScheduleVO;
import com.taobao.movie.android.integration.seat.model.SeatPageMo;
import com.taobao.movie.android.integration.seat.model.SectionSeatMap;
import com.taobao.movie.android.integration.seat.model.TipMessage;
import com.taobao.movie.android.sdk.infrastructure.screenshot.ScreenShotDetector;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.OscarUtilV2;
import com.taobao.movie.seat.SeatTable;
import com.taobao.movie.seat.TouchInterceptor;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import unnamed.Seat;
import unnamed.IndicatorDrawableUtil;
import unnamed.TileGroupValidator;
import unnamed.SeatMapLayout;
import unnamed.UtClickHelper;
import unnamed.PageModel;
import unnamed.DensityUtil4;
import unnamed.CollectionUtils6;
import unnamed.UtTracker;
import unnamed.Logger4;
import unnamed.ToastHelper2;
import unnamed.SnapPositionTask;

/**
 * 座位列表
 */
public class SelectSeatFragment extends StateManagerFragment implements SimplifiedBusinessActivity.FloatWindowEventListener,
        CheckOrderAndLockedSeatsHelper.VipSpecialLister,
        SeatUiUtil.PageListener,
        SeatThemeMtopHelper.onThemeLoaded,
        ShotShareSnackbar.Callback,
        ScreenShotDetector.OnScreenShotListener,
        SeatTable.OnThumbnailsListener,
        TouchInterceptor {

    private static transient ISurgeon $surgeonFlag;

    PreHandleResponseAction mInterceptor = new PreHandleResponseAction() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onPreHandleResponse(@Nullable Object target) {
            // When a replacement is registered for this method, the call is handed to it and the
            // body below is skipped. The same check opens every method here.
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, target});
                return;
            }
            try {
                SeatPageMo seatPageMo = null;
                // Three response shapes are accepted. Anything else leaves seatPageMo null, and no
                // layouts are built.
                if (target instanceof ScheduleSeatResponse) {
                    seatPageMo = ((ScheduleSeatResponse) target).returnValue;
                } else if (target instanceof PreviewScheduleSeatResponse) {
                    seatPageMo = ((PreviewScheduleSeatResponse) target).returnValue;
                } else if (target instanceof SeatPageMo) {
                    seatPageMo = (SeatPageMo) target;
                }
                if (seatPageMo != null && seatPageMo.hallSeatMap != null && !CollectionUtils6.isEmpty(seatPageMo.hallSeatMap.sectionSeatMapList)) {
                    SeatMapLayout seatMapLayout = null;
                    for (int i = 0, n = seatPageMo.hallSeatMap.sectionSeatMapList.size(); i < n; i++) {
                        SectionSeatMap sectionSeatMap = seatPageMo.hallSeatMap.sectionSeatMapList.get(i);
                        if (sectionSeatMap == null) {
                            continue;
                        }
                        seatMapLayout = new TileGroupValidator(SeatUtil.convertSectionSeats(seatPageMo, sectionSeatMap),
                                new PageModel(getRegionName(), getShowId2(SelectSeatFragment.this), getShowName2(SelectSeatFragment.this),
                                        getCinemaId2(SelectSeatFragment.this), getCinemaName2(SelectSeatFragment.this),
                                        seatPageMo.schedule.hallName, getScheduleId(SelectSeatFragment.this)), getActivity());
                        seatMapLayout.createLayout();
                        // A hall with a single section is stored under the fixed key "CoreState"
                        // instead of its sectionId. Any lookup must use the same rule, or
                        // single-section halls will not be found.
                        if (n == 1) {
                            getSectionFormatMap(SelectSeatFragment.this).put("CoreState", seatMapLayout);
                        } else {
                            getSectionFormatMap(SelectSeatFragment.this).put(sectionSeatMap.sectionId, seatMapLayout);
                        }
                    }
                    // Only the layout built last, for the last non-null section, decides
                    // hasBestArea. Earlier sections do not affect the flag.
                    if (seatMapLayout != null && seatMapLayout.getLayout() != null) {
                        setHasBestArea(SelectSeatFragment.this, seatMapLayout.getLayout().hasBestArea);
                    }
                }

            } catch (Exception e) {
                // Any exception while building layouts is logged and reported as a seat map format
                // error. Entries already put into the section map before the failure stay there.
                Logger4.d(getLogTag(), e);
                triggerSeatMapFormatError(SelectSeatFragment.this);
            }
        }
    };
    /**
     * This handler is bound to the looper of the thread that constructs the fragment.
     */
    final Handler mHandler = new Handler();
    // 影票信息
    private String scheduleId = "-1";
    private String showId = "-1";
    private String cinemaId;
    private View priceContainerView;
    private LinearLayout indicatorContainer;
    private ViewGroup viewGroup;
    private FastSelectScheduleView cinemaSchedules;
    private View recommendView;
    private Map<String, SeatAreaHolder> seatStateMap = new HashMap<>();
    private String scheduleMode;
    private SeatPageMo seatPageMo;
    private boolean fromSceneDialog;
    private final int ANIMATION_TIME = 300;
    private TextView switchSchedule;
    private boolean openSwitchSchedule;
    private boolean firstEnter;
    private Map<String, TileGroupValidator> sectionFormatMap = new HashMap<>();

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
                // Tapping the schedule that is already shown does nothing.
                if (String.valueOf(vo.scheduleId).equals(getScheduleId(SelectSeatFragment.this))) {
                    return false;
                }
                // A schedule is refused with a toast that names scheduleCloseTime when the helper
                // reports its show time is not past that close time. The check is skipped whenever
                // any part of the close time is missing.
                if (getSeatPageMo(SelectSeatFragment.this) != null && getSeatPageMo(SelectSeatFragment.this).schedule != null
                        && getSeatPageMo(SelectSeatFragment.this).schedule.scheduleCloseTime != null &&
                        !OscarUtilV2.INSTANCE.isVoShowTimeAfterMinutes(vo, getSeatPageMo(SelectSeatFragment.this).schedule.scheduleCloseTime)) {
                    ToastHelper2.showToast(0, getActivity().getString(R.string.cinema_can_not_buy_toast, getSeatPageMo(SelectSeatFragment.this).schedule.scheduleCloseTime.toString()), false);
                    return false;
                }
                // Pending seat toasts and dialogs are dismissed before switching, so they do not
                // carry over to the new schedule.
                CommonToastDialog.close("SELECT_SEAT");
                CommonToastDialog.close("SELECT_SEAT_MIDDLE");
                getToastCompat(SelectSeatFragment.this).cancel();
                // The position passed on is one-based: the third entry of fastSchedules gives 3. A
                // schedule missing from the list gives indexOf -1, so the position becomes 0.
                triggerSwitchSchedule(SelectSeatFragment.this, vo, getSeatPageMo(SelectSeatFragment.this).fastSchedules.indexOf(vo) + 1);
            }

            // Every path returns false, so the event is never reported as consumed.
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
            if (getSeatPageMo(SelectSeatFragment.this) == null || CollectionUtils6.isEmpty(getSeatPageMo(SelectSeatFragment.this).fastSchedules)) {
                return;
            }
            // This toggles the schedule list. Tracking is sent only when the list opens; closing
            // it here reports click type 0.
            if (isOpenSwitchSchedule(SelectSeatFragment.this)) {
                triggerCloseSwitchSchedule(SelectSeatFragment.this, 0);
            } else {
                triggerOpenSwitchSchedule(SelectSeatFragment.this);
                onUTButtonClick("ChangeScheduleClick", "type", fetchUTSwitchScheduleType(SelectSeatFragment.this));
            }
        }
    };

    private void addFastSchedule(List<FastSelectScheduleVO> fastSchedules) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "31")) {
            surgeon.surgeon$dispatch("31", new Object[]{this, fastSchedules});
            return;
        }
        cinemaSchedules.addFastSelectSchedule(fastSchedules, scheduleId, isPresaleProcess(), onItemEventListener, true);
        // The list is refilled on every call, but it only snaps to the current schedule on the
        // first entry. The snap is posted to the handler, so it runs after the current message,
        // once the items have been added.
        if (!CollectionUtils6.isEmpty(fastSchedules) && firstEnter) {
            int index;
            for (index = 0; index < fastSchedules.size(); index++) {
                FastSelectScheduleVO fastSelectScheduleVO = fastSchedules.get(index);
                if (TextUtils.equals(String.valueOf(fastSelectScheduleVO.scheduleId), scheduleId)) {
                    mHandler.post(new SnapPositionTask(this, index));
                    break;
                }
            }
        }
        // This is cleared even when the list is empty or has no matching id, so a snap is tried at
        // most once.
        firstEnter = false;
    }

    private void addIndicatorView(Drawable drawable, CharSequence msg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "84")) {
            surgeon.surgeon$dispatch("84", new Object[]{this, drawable, msg});
            return;
        }
        addIndicatorView(drawable, null, msg);
    }

    private void addIndicatorViewForLover(CharSequence msg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "88")) {
            surgeon.surgeon$dispatch("88", new Object[]{this, msg});
            return;
        }
        View indicatorView = LayoutInflater.from(getActivity()).inflate(R.layout.seat_frag_select_seat_indicator_item, indicatorContainer, false);
        ImageView imgView = indicatorView.findViewById(R.id.indicator_img);
        ViewGroup.LayoutParams params = imgView.getLayoutParams();
        // Inflating with attachToRoot false normally gives params from the parent. If none exist,
        // both size values are set; otherwise only the width is changed and the height from the
        // layout is kept.
        if (params == null) {
            params = new ViewGroup.LayoutParams(DensityUtil4.dp2px(32f), DensityUtil4.dp2px(14.5f));
        } else {
            params.width = DensityUtil4.dp2px(32f);
        }
        imgView.setLayoutParams(params);
        imgView.setImageDrawable(IndicatorDrawableUtil.getLoverIndicatorDrawable(Integer.MIN_VALUE, imgView, isDuang()));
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
        // Type "3" means the price bar is showing, "1" means neither the price bar nor the
        // recommend view is showing, and "2" means only the recommend view is showing.
        String type = priceContainerView.getVisibility() == View.VISIBLE ? "3" : (recommendView.getVisibility() == View.GONE ? "1" : "2");
        UtClickHelper.buildClickCat(UtTracker.INSTANCE, "HideScheduleClick", "seat.dhideschedule").addArgs("type", type,
                "click_type", String.valueOf(clickType)).send();
        openSwitchSchedule = false;
        switchSchedule.setText(R.string.switch_schedule);
        // Running transitions are ended first, so the new one starts from the current layout state
        // instead of stacking on top of it.
        TransitionManager.endTransitions(viewGroup);
        Transition transition = new AutoTransition();
        transition.setDuration(160);
        TransitionManager.beginDelayedTransition(viewGroup, transition);
        cinemaSchedules.setVisibility(View.GONE);
    }

    private void doClose(int actionType, boolean takeShot) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "81")) {
            surgeon.surgeon$dispatch("81", new Object[]{this, actionType, takeShot});
            return;
        }
        String description;
        // Action 1 is the back gesture, 2 is the back button, and any other value is logged as
        // Back_Other.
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
        UtClickHelper.buildClickCat(UtTracker.INSTANCE, description, "toparea.dback").addArg("show_id", showId).send();
        // When the page came from the scene dialog and no screenshot is involved, it only goes
        // back within the host. That happens only when the host is a SimplifiedBusinessActivity.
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
        switch (type) {
            case SeatConfirmClick:
                // The VIP-special branch and the default branch send the same arguments. Only the
                // single-viewer mode logs scheduleMode under "from".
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
        TipMessage tipMessage = getVipNorightOrLowlevelTip();
        if (tipMessage == null) {
            return;
        }
        // A dialog is shown only for "lowLevel". A "rightsNoLeft" tip is found but shows nothing
        // here.
        if (TextUtils.equals(tipMessage.messageCode, "lowLevel")) {
            VipSpecialDialog dialog = new VipSpecialDialog(getActivity(), false, tipMessage, scheduleId, cinemaId, getUserCurName(), seatPageMo.oneSeatInfo);
            dialog.show();
        }
    }

    private String getEndorseMessage() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "50")) {
            return (String) surgeon.surgeon$dispatch("50", new Object[]{this});
        }
        // The default text is built from the minimum seat count. A non-empty minSeatMsg from the
        // server replaces it.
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
        // Without seat limit info the minimum is 0.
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
        SelectSeatFragment fragment = new SelectSeatFragment();
        // The arguments are kept as fragment arguments, so Android hands them back when it
        // recreates the fragment.
        fragment.setArguments(args);
        return fragment;
    }

    private String getUTSwitchScheduleType() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "36")) {
            return (String) surgeon.surgeon$dispatch("36", new Object[]{this});
        }
        boolean hasSelected = false;
        // Only the first section's recommended seats are checked.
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

        // "3" means at least one seat is selected, "2" means there are recommendations but nothing
        // is selected, and "1" means neither.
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
        // An empty string is returned when the user, the level or the page data is missing.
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
        if (seatPageMo != null && !CollectionUtils6.isEmpty(seatPageMo.messageList)) {
            // The first message with either code wins, and later matches are ignored.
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
            // Only views tagged with a Seat remove a seat. Other clicks are ignored.
            if (!(v.getTag() instanceof Seat) || getSeatStateMap(SelectSeatFragment.this) == null) {
                return;
            }
            Seat seat = (Seat) v.getTag();

            // Only the first holder that has any selected seats is asked to remove the seat, and
            // the loop stops after that one call.
            for (SeatAreaHolder holder : (Collection<SeatAreaHolder>) getSeatStateMap(SelectSeatFragment.this).values()) {
                if (holder.getSeatCount() > 0) {
                    holder.removeSeatById(seat.seatId);
                    break;
                }
            }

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
}
