package com.taobao.movie.android.app.seat.ui.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import com.alibaba.pictures.cornerstone.common.RegionMo;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.home.simplified.SimplifiedBusinessActivity;
import com.taobao.movie.android.app.seat.ui.util.CheckOrderAndLockedSeatsHelper;
import com.taobao.movie.android.app.seat.ui.util.SeatUiUtil;
import com.taobao.movie.android.common.theme.SeatThemeMtopHelper;
import com.taobao.movie.android.commonui.component.StateManagerFragment;
import com.taobao.movie.android.commonui.widget.MaterialTabLayout;
import com.taobao.movie.android.commonui.widget.ShotShareSnackbar;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.movie.android.integration.seat.model.BannerTipVO;
import com.taobao.movie.android.integration.seat.model.HallSeatMap;
import com.taobao.movie.android.integration.seat.model.SeatPageMo;
import com.taobao.movie.android.integration.seat.model.SeatPageScheduleVo;
import com.taobao.movie.android.integration.seat.model.SectionSeatMap;
import com.taobao.movie.android.sdk.infrastructure.screenshot.ScreenShotDetector;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.seat.SeatTable;
import com.taobao.movie.seat.TouchInterceptor;
import com.taobao.movie.statemanager.StateLayout;
import com.taobao.movie.statemanager.state.IState;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import unnamed.LocalBroadcastHelper;
import unnamed.RequestCallback;
import unnamed.RegionInfoProxy;
import unnamed.TileGroupValidator;
import unnamed.TrackLogger;
import unnamed.UiUtils;
import unnamed.CollectionUtils6;
import unnamed.ExtraStrings;
import unnamed.StateLayoutManager;
import unnamed.StringBuilderUtil2;
import unnamed.ToastHelper2;

public class SelectSeatFragment extends StateManagerFragment
        implements SimplifiedBusinessActivity.FloatWindowEventListener,
        CheckOrderAndLockedSeatsHelper.VipSpecialLister, SeatUiUtil.PageListener, SeatThemeMtopHelper.onThemeLoaded,
        ShotShareSnackbar.Callback,
        ScreenShotDetector.OnScreenShotListener, SeatTable.OnThumbnailsListener, TouchInterceptor {

    private static transient ISurgeon $surgeonFlag;
    private Map<String, SeatAreaHolder> seatStateMap = new HashMap<>();
    public StateLayout childStateLayout;
    private MaterialTabLayout switchView;
    private boolean bottomBarEnable;
    private StateLayout seatContainer;
    private View buyTicketBtn;
    private TextView buyTicketTxt;
    private TextView actionTitle;
    private View recommendView;
    private String endorseOrderId;
    protected String cashCoupon;
    private String filmName;
    private String showName;
    protected String preSaleCode;
    private boolean isScheme = false;
    private String cinemaId;
    private String cinemaName;
    private String scheduleId = "-1";

    private View citypassView;

    private SeatPageMo seatPageMo;
    private SeatThemeMtopHelper seatThemeMtopHelper;
    private OrderExtService orderExtService;
    private ImageView thumbImageView;
    private Map<String, TileGroupValidator> sectionFormatMap;
    private boolean fromSceneDialog;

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
        // Sums selected seats across every section holder, not only the one on screen. The holder
        // whose state key matches the container's current state decides whether the recommend
        // panel applies.
        SeatAreaHolder selectedView = null;
        int seatCount = 0;
        for (SeatAreaHolder view : seatStateMap.values()) {
            seatCount += view.getSeatCount();
            if (TextUtils.equals(seatContainer.getState(), view.getState())) {
                selectedView = view;
            }
        }
        // bottomBarEnable makes the enable branches run only on a change from no seats to some
        // seats. Colours are not re-applied and CityPassBannerShow is not logged again on each
        // later selection.
        if (selectedView != null && !CollectionUtils6.isEmptyMap(selectedView.getRecommendSeatMap())) {
            // With recommendations on offer and nothing picked, the recommend panel is shown in
            // place of an enabled buy button.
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
            // hashCode() ties the request to this fragment instance.
            this.orderExtService.closeUnpayOrder(hashCode(), orderId, false, new RequestCallback() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onSuccess(Object result) {
                    Boolean success = (Boolean) result;
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, success});
                    } else if (UiUtils.isFragmentAttached(SelectSeatFragment.this)) {
                        // Prices and sold seats are refreshed only when the result is Boolean
                        // true; null or false skips both.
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
            // popType is always "1" here; the click event also sends btnType "1".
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
            // Maps a null city code to "" so tracking parameters never carry null.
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
            return "";
        } else {
            // Can still return null if the banner's own code is null.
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
            // A page-level cityPassId takes precedence over the banner's id. The result is "" when
            // neither is set.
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
            // Can still return null if the banner's own status is null.
            return this.seatPageMo.cityPassBanner.status;
        }
    }

    public boolean getIsFullSeat() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "105")) {
            boolean flag = false;
            if (this.seatPageMo == null || this.seatPageMo.hallSeatMap == null) {
                return false;
            }
            HallSeatMap map = this.seatPageMo.hallSeatMap;
            // Full means sold equals total, e.g. 120 seats with 120 sold. A hall reporting 0 and 0
            // also counts as full.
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
        Properties properties = new Properties();
        // skinid is only added once the theme helper exists.
        if (this.seatThemeMtopHelper != null) {
            TrackLogger.putPropertyIfNotEmpty(properties, "skinid", this.seatThemeMtopHelper.q());
        }
        TrackLogger.putPropertyIfNotEmpty(properties, "schedule_id", this.scheduleId);
        TrackLogger.putPropertyIfNotEmpty(properties, "cinemaId", getCinemaId());
        if (!(this.seatPageMo == null || this.seatPageMo.schedule == null)) {
            TrackLogger.putPropertyIfNotEmpty(properties, "showId", this.seatPageMo.schedule.showId);
            TrackLogger.putPropertyIfNotEmpty(properties, "type", this.seatPageMo.schedule.hallType);
            // The scene-dialog entry reports the show id under both "showId" and "show_id".
            if (this.fromSceneDialog) {
                TrackLogger.putPropertyIfNotEmpty(properties, "show_id", this.seatPageMo.schedule.showId);
            }
        }
        // Distinguishes an entry by scheme link from one through the schedule list.
        TrackLogger.putPropertyIfNotEmpty(properties, "isScheme", this.isScheme ? "scheme" : "schedule");
        TrackLogger.putPropertyIfNotEmpty(properties, "filmName", this.showName);
        TrackLogger.putPropertyIfNotEmpty(properties, "cinemaName", this.cinemaName);
        TrackLogger.putPropertyIfNotEmpty(properties, "preSaleCode", this.preSaleCode);
        TrackLogger.putPropertyIfNotEmpty(properties, "cashCoupon", this.cashCoupon);
        TrackLogger.putPropertyIfNotEmpty(properties, "endorseOrderId", this.endorseOrderId);
        TrackLogger.putPropertyIfNotEmpty(properties, "cityCode", getCityCode());
        if ((isYueYing() || isPreview()) && this.seatPageMo != null && this.seatPageMo.user != null) {
            // String concatenation turns the leader flag into text for the property map.
            TrackLogger.putPropertyIfNotEmpty(properties, "role", "" + this.seatPageMo.user.movieDateLeader);
        }
        TrackLogger.putPropertyIfNotEmpty(properties, "isMovieDate", (isYueYing() || isPreview()) ? "1" : "0");
        // The member level name is only sent for the VIP special case.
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
        RegionMo region = RegionInfoProxy.INSTANCE.getUserRegion();
        // Falls back to "" when there is no region or it has no name.
        return (region == null || region.getRegionName() == null) ? "" : region.getRegionName();
    }

    public String getShowId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "109")) {
            return (String) surgeon.surgeon$dispatch("109", new Object[]{this});
        }
        String showId = "";
        if (getArguments() != null) {
            // Argument keys are tried in this order before falling back to the loaded schedule.
            showId = ExtraStrings.getFirstNonEmptyString(getArguments(), "seatshowidfortheme", "showId");
        }
        // An empty argument value also falls through to the schedule's showId, which may itself be
        // null.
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
        // The argument value is cached into filmName on first use, so later calls skip the Bundle.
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
        // Reports the child layout's state, not the seat container's.
        return this.childStateLayout.getState();
    }

    public void initSeatStateView() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "19")) {
            // Does nothing unless the hall has at least one section, so existing holders and tabs
            // stay as they were.
            if (this.seatPageMo != null && this.seatPageMo.hallSeatMap != null && !CollectionUtils6.isEmptyCollection(this.seatPageMo.hallSeatMap.sectionSeatMapList)) {
                if (this.seatStateMap != null) {
                    // Holders are dropped before the rebuild. Calling checkSelectSeatNum on the
                    // empty map counts 0 seats, so the bottom bar goes back to its disabled state.
                    this.seatStateMap.clear();
                    checkSelectSeatNum();
                }
                this.seatContainer.removeAllState();
                this.thumbImageView.setVisibility(View.GONE);
                StateLayoutManager stateManager = this.seatContainer.getStateManager();
                // A single section always uses the fixed key "CoreState" and shows no floor tabs.
                if (this.seatPageMo.hallSeatMap.sectionSeatMapList.size() == 1) {
                    SectionSeatMap map1 = this.seatPageMo.hallSeatMap.sectionSeatMapList.get(0);
                    IState state = stateManager.findState("CoreState");
                    // A holder already registered with the state manager is reused; only missing
                    // ones are built.
                    if (state == null) {
                        if (this.sectionFormatMap.containsKey("CoreState")) {
                            SeatAreaHolder seatAreaHolder = new SeatAreaHolder("CoreState", this.sectionFormatMap.get("CoreState"));
                            if (map1 != null) {
                                seatAreaHolder.setRecommendSeats(map1.recommendSeatMap);
                            }
                            seatAreaHolder.showSeatMap();
                            this.seatContainer.addState(seatAreaHolder);
                            this.seatStateMap.put("CoreState", seatAreaHolder);
                            state = seatAreaHolder;
                        } else {
                            // Without a format for "CoreState" the method returns with the
                            // container emptied and the tabs untouched.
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
                    // More than one section gives one tab per section, keyed by sectionId in both
                    // the state manager and seatStateMap.
                    int size = this.seatPageMo.hallSeatMap.sectionSeatMapList.size();
                    this.switchView.removeAllTabs();
                    for (int i = 0; i < size; i++) {
                        SectionSeatMap map = this.seatPageMo.hallSeatMap.sectionSeatMapList.get(i);
                        // Null entries are skipped, as are sections with no matching format entry
                        // below. No holder or tab is made for them.
                        if (map != null) {
                            IState state2 = stateManager.findState(map.sectionId);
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
                            // Only the section at list position 0 is shown and has its recommend
                            // panel filled here. If that entry is skipped, nothing is shown by
                            // this branch.
                            if (i == 0) {
                                this.seatContainer.showState(state2.getState());
                                updateRecommendPanel(map.recommendSeatMap);
                            }
                            // The tab tag carries the holder so the listener can switch to it.
                            MaterialTabLayout.Tab tabItem = this.switchView.newTab().setTag(state2);
                            if (!TextUtils.isEmpty(map.sectionName)) {
                                this.switchView.addTab(tabItem.setText(map.sectionName));
                            } else {
                                // Unnamed sections are labelled by list position counted from 1,
                                // e.g. the third entry becomes "第3层". Skipped entries still
                                // advance the count.
                                this.switchView.addTab(tabItem.setText(StringBuilderUtil2.createBuilder("第").append(i + 1).append("层").toString()));
                            }
                        }
                    }
                    this.switchView.setVisibility(View.VISIBLE);
                    // Old listeners are removed first, so repeated rebuilds do not stack one
                    // listener per call.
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
                            if (SelectSeatFragment.shouldClearSeatsOnTabSwitch(SelectSeatFragment.this)) {
                                for (SeatAreaHolder holder : (Collection<SeatAreaHolder>) SelectSeatFragment.accessSeatStateMap(SelectSeatFragment.this).values()) {
                                    if (holder != null) {
                                        holder.clearSelectedSeats();
                                    }
                                }
                            }
                            // Switching happens only when the tag is a SeatAreaHolder.
                            if (!(tab == null || tab.getTag() == null || !(tab.getTag() instanceof SeatAreaHolder))) {
                                SelectSeatFragment.this.switchSeatState((SeatAreaHolder) tab.getTag());
                            }
                            if (tab != null) {
                                SelectSeatFragment selectSeatFragment = SelectSeatFragment.this;
                                // The event reports the tab count and a position counted from 1.
                                selectSeatFragment.onUTButtonClick("StoreysClick", "size", String.valueOf(SelectSeatFragment.accessSwitchView(selectSeatFragment).getTabCount()), "index", String.valueOf(tab.getPosition() + 1));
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
                    // Selects the first tab that was actually added after the listener is
                    // attached.
                    MaterialTabLayout.Tab tabAt = this.switchView.getTabAt(0);
                    if (tabAt != null) {
                        tabAt.select();
                    }
                    if (this.switchView.getVisibility() != View.VISIBLE) {
                        onUTButtonClick("StoreysShow", "size", String.valueOf(this.switchView.getTabCount()));
                    }
                }
            }
            return;
        }
        surgeon.surgeon$dispatch("19", new Object[]{this});
    }
}
