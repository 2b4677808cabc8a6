package com.taobao.movie.android.app.seat.ui.fragment;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import com.alibaba.pictures.dolores.business.PreHandleResponseAction;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.common.widget.VipSpecialDialog;
import com.taobao.movie.android.app.home.simplified.SimplifiedBusinessActivity;
import com.taobao.movie.android.app.order.ui.fragment.OrderingNewFragment;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.app.presenter.order.OrderingNewCacVoPreLoader;
import com.taobao.movie.android.app.seat.ui.AppbarStyleModule;
import com.taobao.movie.android.app.seat.ui.HallTipBehavior;
import com.taobao.movie.android.app.seat.ui.SeatOverlayModule;
import com.taobao.movie.android.app.seat.ui.util.CheckOrderAndLockedSeatsHelper;
import com.taobao.movie.android.app.seat.ui.util.SeatUiUtil;
import com.taobao.movie.android.common.theme.SeatThemeMtopHelper;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.component.StateManagerFragment;
import com.taobao.movie.android.commonui.widget.MaterialTabLayout;
import com.taobao.movie.android.commonui.widget.ShotShareSnackbar;
import com.taobao.movie.android.integration.order.model.SeatLockedMo;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.movie.android.integration.seat.info.SeatPriceInfo;
import com.taobao.movie.android.integration.seat.model.SeatPageMo;
import com.taobao.movie.android.integration.seat.model.SoldSeatMapMo;
import com.taobao.movie.android.integration.seat.model.TipMessage;
import com.taobao.movie.android.integration.seat.model.UserSeatInfo;
import com.taobao.movie.android.integration.seat.service.SeatExtService;
import com.taobao.movie.android.sdk.infrastructure.screenshot.ScreenShotDetector;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.seat.SeatTable;
import com.taobao.movie.seat.TouchInterceptor;
import com.taobao.movie.statemanager.StateLayout;
import com.taobao.movie.statemanager.manager.StateEventListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import unnamed.RequestCallback;
import unnamed.UiUtils;
import unnamed.CollectionUtils;
import unnamed.Logger;
import unnamed.PerfTimer;
import unnamed.BehaviorHelper;

public class SelectSeatFragment extends StateManagerFragment implements SimplifiedBusinessActivity.FloatWindowEventListener, CheckOrderAndLockedSeatsHelper.VipSpecialLister, SeatUiUtil.PageListener, SeatThemeMtopHelper.onThemeLoaded, ShotShareSnackbar.Callback, ScreenShotDetector.OnScreenShotListener, SeatTable.OnThumbnailsListener, TouchInterceptor {
    private static transient ISurgeon $surgeonFlag;
    private ImageView headerBgImg;
    private View headerBgImgGradient;
    protected String cashCoupon;
    private String cinemaId;
    private String endorseOrderId;
    private boolean fromSceneDialog;
    private boolean isSwitchSchedule;
    private String lotteryMixId;
    private String movieDateId;
    private String scheduleId = "-1";
    private boolean newMcardAvailable = false;
    private SeatPriceInfo seatPriceInfo = new SeatPriceInfo();
    private OrderExtService orderExtService;
    private boolean openSwitchSchedule;
    protected String preSaleCode;
    private MaterialTabLayout switchView;
    private ImageView thumbImageView;
    private int themeOrderType;
    private Map<String, List<Bitmap>> themeSeatIndicatorMap;
    private Map<String, List<Bitmap>> themeSeatTableMap;
    private View buyTicketBtn;
    public StateLayout childStateLayout;
    private StateLayout seatContainer;
    private SeatExtService seatExtService;
    private SeatPageMo seatPageMo;

    /**
     * 各分区状态对应的区域对象
     */
    private Map<String, SeatAreaHolder> seatStateMap = new HashMap<>();

    /**
     * The same interceptor is passed to both the normal and the preview seat requests.
     */
    PreHandleResponseAction mInterceptor;

    @Override
    public void onThemeLoad(int orderType, final HashMap<String, List<Bitmap>> seatSoldImageMap, final HashMap<String, List<Bitmap>> seatImageMap) {
        // When the surgeon hook reports support for this method id, the whole call goes to it and
        // the body below is skipped. Every method here follows the same pattern.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "89")) {
            surgeon.surgeon$dispatch("89", new Object[]{this, orderType, seatSoldImageMap, seatImageMap});
            return;
        }
        // Themes are ignored once the fragment is detached or on VIP special pages. The maps are
        // stored even when empty, but each view is redrawn only if its own map has entries.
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
        // Only a drag closes an open schedule switcher. Taps and other actions leave it open.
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
        // The hall tip only reacts on isDuang pages. A failed behavior lookup is logged and
        // swallowed, so no tip is shown.
        if (isDuang()) {
            onUTButtonClick("HallIntroduceClick", "type", seatPageMo.schedule.hallType);
            HallTipBehavior hallTipBehavior = null;
            try {
                hallTipBehavior = (HallTipBehavior) BehaviorHelper.getBehavior(layoutView.findViewById(R.id.layout_hall_tip));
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
        // A hidden thumbnail keeps its last bitmap. Only visibility changes.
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
        // When preloading is switched off, the locked-seat result is not used here at all.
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
                // Only the leader of a YueYing session counts as leader. A missing page or user
                // leaves it false.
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
        // scheduleId starts as "-1", so this only skips the request after it has been set to null
        // or empty.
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
                    // The dialog is not cancelable by touching outside, and it is only shown while
                    // the fragment is attached.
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
                        // An empty or missing price list keeps the current one. Only a non-empty
                        // list replaces it, and then the page info is reformatted before the
                        // indicator reads it.
                        if (mo != null && !CollectionUtils.isListEmpty(mo.priceList) && SelectSeatFragment.getSeatPageMo(SelectSeatFragment.this) != null) {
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
        // An area id is only chosen when more than one area is stored. With zero or one area,
        // mapId stays null and the request covers the default map.
        if (!CollectionUtils.isMapEmpty(seatStateMap) && seatStateMap.size() > 1) {
            for (SeatAreaHolder areaHolder : seatStateMap.values()) {
                // The pick is the first area with seats in HashMap iteration order, which is
                // unspecified. With several non-empty areas, any one of them may be chosen.
                if (areaHolder != null && areaHolder.getSeatCount() > 0) {
                    mapId = areaHolder.getSeatMapShowId();
                    break;
                }
            }
        }
        // This is a final copy so the callback can look up the same area id that was requested.
        final String finalMapStateId = mapId;
        getBaseActivity().showProgressDialog("");
        orderExtService.getSoldSeatMapByScheduleId(hashCode(), scheduleId, mapId, movieDateId, new RequestCallback() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onSuccess(Object data) {
                SoldSeatMapMo soldSeatMapVo = (SoldSeatMapMo) data;
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "1")) {
                    surgeon1.surgeon$dispatch("1", new Object[]{this, soldSeatMapVo});
                    return;
                }
                // The response can arrive after the fragment is detached. In that case nothing is
                // touched, including the progress dialog.
                if (!UiUtils.isFragmentAttached(SelectSeatFragment.this)) {
                    return;
                }
                getBaseActivity().dismissProgressDialog();
                SeatAreaHolder areaHolder = null;
                //查ID
                if (!TextUtils.isEmpty(finalMapStateId)) {
                    areaHolder = SelectSeatFragment.getSeatStateMap(SelectSeatFragment.this).get(finalMapStateId);
                }

                // If the stored id no longer matches an area, or none was sent, the result is
                // applied to the "CoreState" area.
                if (areaHolder == null) {
                    //查默认
                    areaHolder = SelectSeatFragment.getSeatStateMap(SelectSeatFragment.this).get("CoreState");
                }

                if (areaHolder != null) {
                    if (soldSeatMapVo != null) {
                        // Tuodan and YueYing pages need the whole sold-seat object. Other pages
                        // only take the sold seat id list.
                        if (SelectSeatFragment.isTuodanOf(SelectSeatFragment.this) || SelectSeatFragment.isYueYingOf(SelectSeatFragment.this)) {
                            areaHolder.refreshSoldSeats(soldSeatMapVo);
                        } else {
                            areaHolder.refreshSoldSeatIds(soldSeatMapVo.soldSeats);
                        }
                        areaHolder.setRecommendSeats(soldSeatMapVo.recommendSeatMap);

                        // The recommend panel is only redrawn when the refreshed area is the one
                        // the seat container is showing. Otherwise the recommendations wait in the
                        // holder until that area is switched to.
                        if (TextUtils.equals(areaHolder.getState(), SelectSeatFragment.getSeatContainer(SelectSeatFragment.this).getState())) {
                            SelectSeatFragment.triggerUpdateRecommendPanel(SelectSeatFragment.this, soldSeatMapVo.recommendSeatMap);
                        }
                    }
                    // "CoreState" is shown whenever an area was found, even if the response body
                    // was null.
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
        // State changes go to the child layout, not the fragment's own state layout.
        return childStateLayout.removeState(stateKey);
    }

    public void requestData() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "68")) {
            surgeon.surgeon$dispatch("68", new Object[]{this});
            return;
        }
        PerfTimer.printer.log("选择页面 开始请求数据");
        if (!TextUtils.isEmpty(scheduleId)) {
            ScheduleSeatCallback callback = new ScheduleSeatCallback(getActivity(), SelectSeatFragment.this);
            callback.setShowLoading(true);
            // Preview schedules use a separate request without presale, endorse or lottery ids,
            // and the buy button is hidden for them.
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
        // Either module may be absent, and each is styled only if present.
        AppbarStyleModule appbarStyleModule = getModule(AppbarStyleModule.class);
        if (appbarStyleModule != null) {
            appbarStyleModule.setStyle(style);
        }
        SeatOverlayModule overlayModule = getModule(SeatOverlayModule.class);
        if (overlayModule != null) {
            overlayModule.setStyle(style);
        }
        // Style 0 is the light look, and any other value gives the dark look. Tab colors are ARGB,
        // with unselected grey and selected black on light or white on dark.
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
            // The gradient runs from opaque 0x1f1f1f at the bottom to the same color at alpha 0x33
            // (51/255, about 20%) at the top.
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
        // While a schedule switch is pending, the first request for "LoadingState" shows a
        // blocking progress dialog instead of the child loading view. It then clears the flag so
        // later loading requests reach the child layout. It returns false because no state was
        // shown.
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
        // This expects seatPageMo to be loaded already, since oneSeatInfo is read from it
        // directly.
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
        if (TextUtils.isEmpty(str)) {
            return "";
        } else {
            // Every occurrence of each area word is removed, so "A区楼上" becomes "A区" and "楼上普通区"
            // becomes "". Null or empty input gives "".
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
        if (areaHolder == null) {
            return;
        }
        //更新对应的tab
        if (switchView != null && switchView.getTabCount() > 0) {
            //联动
            for (int i = 0; i < switchView.getTabCount(); i++) {
                MaterialTabLayout.Tab tab = switchView.getTabAt(i);
                // Tabs are matched to the area through the holder stored as the tab tag, compared
                // by state. The first match is selected.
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
        return tryDoBack(0, false);
    }
}
