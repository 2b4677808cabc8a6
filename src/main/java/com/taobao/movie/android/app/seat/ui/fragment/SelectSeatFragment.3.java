package com.taobao.movie.android.app.seat.ui.fragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.taobao.movie.android.app.home.simplified.SimplifiedBusinessActivity;
import com.taobao.movie.android.app.order.biz.mtop.CreateMCardOrderRequest;
import com.taobao.movie.android.app.order.ui.widget.SelectSeatCinemaNoticeDialog;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.FastSelectScheduleView;
import com.taobao.movie.android.app.seat.ui.util.CheckOrderAndLockedSeatsHelper;
import com.taobao.movie.android.app.seat.ui.util.SeatUiUtil;
import com.taobao.movie.android.app.seat.ui.util.SeatUtil;
import com.taobao.movie.android.common.theme.SeatThemeMtopHelper;
import com.taobao.movie.android.commonui.component.GenericProgressDialog;
import com.taobao.movie.android.commonui.component.StateManagerFragment;
import com.taobao.movie.android.commonui.widget.Appbar;
import com.taobao.movie.android.commonui.widget.ShotShareSnackbar;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.commonui.widget.VerticalWheelContain;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.movie.android.integration.oscar.model.FastSelectScheduleVO;
import com.taobao.movie.android.integration.oscar.model.TipMessageItemVo;
import com.taobao.movie.android.integration.schedule.model.ScheduleMo;
import com.taobao.movie.android.integration.seat.info.SeatPriceInfo;
import com.taobao.movie.android.integration.seat.model.SeatPageMo;
import com.taobao.movie.android.integration.seat.model.TipBanner;
import com.taobao.movie.android.sdk.infrastructure.screenshot.ScreenShotDetector;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.seat.SeatTable;
import com.taobao.movie.seat.TouchInterceptor;
import com.taobao.movie.statemanager.StateLayout;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import unnamed.AppEntry;
import unnamed.CollectionUtils6;
import unnamed.DensityUtil4;
import unnamed.ExtraStrings;
import unnamed.LocalBroadcastHelper;
import unnamed.RefCountedTask;
import unnamed.RegionInfoProxy;
import unnamed.RequestCallback;
import unnamed.ResourceUtils;
import unnamed.TrackLogger;
import unnamed.UiUtils;
import unnamed.UtClickHelper;
import unnamed.UtTracker;

public class SelectSeatFragment extends StateManagerFragment implements SimplifiedBusinessActivity.FloatWindowEventListener, CheckOrderAndLockedSeatsHelper.VipSpecialLister, SeatUiUtil.PageListener, SeatThemeMtopHelper.onThemeLoaded, ShotShareSnackbar.Callback, ScreenShotDetector.OnScreenShotListener, SeatTable.OnThumbnailsListener, TouchInterceptor {

    private boolean isScheme = false;
    private String scheduleId = "-1";
    private String cinemaId;
    private String cinemaName;
    private String showName;
    private String lotteryMixId;

    private String showId = "-1", movieDateId;

    protected String preSaleCode;
    protected String cashCoupon;
    private String endorseOrderId, scheduleMode;
    private boolean fromSceneDialog;
    private boolean needRefresh;
    private String tbOrderIdForOrdering;
    private String lockSeatApplyKey;

    private SeatPageMo seatPageMo;
    private StateLayout seatContainer;
    private SeatPriceInfo seatPriceInfo = new SeatPriceInfo();
    private boolean popMarketingChangeWarn = true;
    private CheckOrderAndLockedSeatsHelper checkOrderUtil;
    private OrderExtService orderExtService;
    private RefCountedTask orderCheckBlockSwitcher;
    private RefCountedTask gotoOrderBlockSwitcher;

    private VerticalWheelContain mTipMessageContainer;
    private LinearLayout tipMessageContainerLl;
    private TextView tipMessageNumTv;
    private SelectSeatCinemaNoticeDialog selectSeatCinemaNoticeDialog;
    private FastSelectScheduleView cinemaSchedules;
    private ViewGroup tips;
    private View citypassView, citypassLine;
    private TextView citypassDesc;
    private SimpleDraweeView citypassIcon;
    private TextView citypassTitle;
    private View citypassColse;
    private Map<String, SeatSectionState> seatStateMap = new HashMap<>();
    private boolean fullScreen;

    private void initParams() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            ScheduleMo scheduleMo = (ScheduleMo) arguments.getSerializable("KEY_OSCAR_CINEMA_SCHEDULE_MO");
            if (scheduleMo != null) {
                scheduleId = scheduleMo.id;
            }
            // Fallback for when no ScheduleMo was passed or its id is "-1" or empty. The first
            // non-empty value of "scheduleid" or "scheduleId" is used.
            if ("-1".equals(scheduleId) || TextUtils.isEmpty(scheduleId)) {
                scheduleId = ExtraStrings.getFirstNonEmptyString(arguments, "scheduleid", "scheduleId");
            }

            // Anything not explicitly flagged as launched from inside the app, including a missing
            // flag, is treated as a scheme launch.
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

        // With no usable schedule id the page cannot load, so the host activity is closed. This
        // also covers null arguments, because scheduleId then stays "-1".
        if ("-1".equals(scheduleId) || TextUtils.isEmpty(scheduleId)) {
            getActivity().finish();
        }
    }

    private void initTipMessageListView(List<TipMessageItemVo> tipMessageList) {
        SeatUtil.bindTipMessages(mTipMessageContainer, tipMessageList, tipMessageContainerLl);
        //曝光
        UtTracker.INSTANCE.exposeView(mTipMessageContainer)
                .setControlName("TheaterTipsExpose")
                .setSpm("theatertips.ditem")
                .addArgs("show_id", showId)
                .commit();
        if (mTipMessageContainer == null || CollectionUtils6.isEmpty(tipMessageList)) {
            return;
        }
        // Wheel settings are applied only when there is a container and at least one message.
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
        // The count label shows the number of messages, e.g. 3 for three tips.
        tipMessageNumTv.setText(ResourceUtils.getFormattedString(R.string.select_page_tips_num, CollectionUtils6.valueOf(tipMessageList.size())));
        tipMessageContainerLl.setOnClickListener((v) -> onTipMessageClick(tipMessageList, v));
    }

    private void initMCardTips() {
        if (seatPageMo != null && seatPageMo.tipBanner != null) {
            setTips(seatPageMo.tipBanner);
        } else {
            tips.removeAllViews();
            tips.setVisibility(View.GONE);
        }
    }

    private void initCityPassBanner() {
        if (seatPageMo != null && seatPageMo.cityPassBanner != null) {
            // The banner is hidden only when its status is "open" and the user closed it for the
            // current city. The early return also skips binding the listeners and content.
            if (TextUtils.equals(seatPageMo.cityPassBanner.status, "open")
                    && SeatUtil.isCityPassBannerClosed(getActivity(), RegionInfoProxy.INSTANCE.getCityCode())
            ) {
                citypassView.setVisibility(View.GONE);
                citypassLine.setVisibility(View.GONE);
                return;
            } else {
                citypassView.setVisibility(View.VISIBLE);
                citypassLine.setVisibility(View.VISIBLE);
            }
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
            // Only "open" banners offer a close button.
            if (TextUtils.equals(seatPageMo.cityPassBanner.status, "open")) {
                citypassColse.setVisibility(View.VISIBLE);
                citypassColse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getCitypassView(SelectSeatFragment.this).setVisibility(View.GONE);
                        // The closed state is saved per city code, so the banner still shows in
                        // other cities.
                        SeatUtil.saveCityPassBannerClosed(getActivity(), RegionInfoProxy.INSTANCE.getCityCode());
                        onUTButtonClick("CityPassBannerClickClose",
                                "cityCode", getCityCode(),
                                "cinemaId", getCinemaId());
                    }
                });
            } else {
                citypassColse.setVisibility(View.GONE);
            }
            // An empty name leaves the title blank.
            CharSequence title = "";
            if (!TextUtils.isEmpty(seatPageMo.cityPassBanner.name)) {
                // Bold segments are recoloured: "<b>5</b>" becomes "<font
                // color="#ff4d64">5</font>" before HTML parsing.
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

    private boolean isTuodan() {
        // Before page data arrives, the launch scheduleMode decides. Only "forSingles" and
        // "forSinglesDetail" count.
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

    private boolean isYueYing() {
        if (seatPageMo != null && seatPageMo.schedule != null) {
            return seatPageMo.schedule.isYueYing();
        }

        // Before page data arrives, any movieDateId marks the schedule.
        return !TextUtils.isEmpty(movieDateId);
    }

    private boolean isPreview() {
        // This depends only on the launch scheduleMode, never on loaded page data.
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

    private boolean isArea() {
        if (seatPageMo != null && seatPageMo.schedule != null) {
            // False until page data with a schedule has loaded.
            return seatPageMo.schedule.hasArea;
        }
        return false;
    }

    private boolean isSpotBlockBooking() {
        if (seatPageMo != null && seatPageMo.schedule != null) {
            // Matches scheduleType 8. False until a schedule has loaded.
            return seatPageMo.schedule.scheduleType == 8;
        }
        return false;
    }

    private boolean isVipSpecial() {
        if (seatPageMo != null && seatPageMo.schedule != null) {
            // Matches scheduleType 10. False until a schedule has loaded.
            return seatPageMo.schedule.scheduleType == 10;
        }
        return false;
    }

    private boolean isParticipation() {
        return isSpotBlockBooking() || isYueYing();
    }

    private void dismissOrderingProgress() {
        // Dismisses only a progress dialog, leaving any other alert open.
        if (getBaseActivity() != null && getBaseActivity().getAlertDialog() instanceof GenericProgressDialog) {
            getBaseActivity().dismissProgressDialog();
        }
    }

    private void releaseOrderBlocks() throws Exception{
        // Both order gates are released together. The declared exception goes to the caller.
        orderCheckBlockSwitcher.release();
        gotoOrderBlockSwitcher.release();
    }

    private void scrollToSchedule(final int position) {
        cinemaSchedules.smoothScrollToPosition(position);
    }

    private void onVipNewDialogDismiss(DialogInterface dialog) {
        checkOrderUtil.checkUnpaidOrder(getBaseActivity(), seatPageMo, checkListener, this);
    }

    private void onMCardBarClick(TipBanner tb, View view) {
        // The page is marked for refresh before leaving for the member card page.
        needRefresh = true;
        onUTButtonClick("MemberCardBarClick", "status", "1");
        onUTButtonClick("CinemaCardBlockClick", "status", "3");
        // The jump URL carries the seat-page channel "Page_MVSeatPick".
        AppEntry.getSession().handleUrl(getBaseActivity(), CreateMCardOrderRequest.appendChannel(tb.jumpUrl, "Page_MVSeatPick"));
    }

    private void onFullScreenClick(Appbar appbar, View view) {
        seatFullScreenMode(appbar, !fullScreen);
    }

    private void onTipMessageClick(List messageItemVos, View view) {
        UtClickHelper.buildClickCat(UtTracker.INSTANCE, "TheaterTipsClick", "theatertips.ditem")
                .addArgs("show_id", showId)
                .send();
        // The dialog is built once with the first list and shown again on later clicks.
        if (selectSeatCinemaNoticeDialog == null) {
            selectSeatCinemaNoticeDialog = new SelectSeatCinemaNoticeDialog(getActivity(), messageItemVos, null, showId);
        }
        selectSeatCinemaNoticeDialog.show();
        onUTButtonClick("NoticeClick");
    }

    private void onCloseUnpayOrderAndSwitch(String tbId, FastSelectScheduleVO schedule, int position, DialogInterface dialogInterface, int which) {
        // Closing the order is asynchronous and the switch below does not wait for it. The refresh
        // broadcast is sent only if the fragment is still attached when the result arrives.
        orderExtService.closeUnpayOrder(hashCode(), tbId, false, new RequestCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (UiUtils.isFragmentAttached(SelectSeatFragment.this)) {
                    LocalBroadcastHelper.sendRefreshBroadcast();
                }
            }
        });
        // Clear the order id right away so the new schedule does not treat it as pending.
        tbOrderIdForOrdering = "";
        startSwitch(schedule, position);
    }

    private void onUnlockSeatsAndSwitch(FastSelectScheduleVO schedule, int position, DialogInterface dialogInterface, int which) {
        // Unlocking has no callback and its outcome is not checked. The apply key is cleared
        // immediately so it is not reused.
        orderExtService.unlockAllSeats(hashCode(), lockSeatApplyKey, null);
        lockSeatApplyKey = "";
        startSwitch(schedule, position);
    }

    private boolean needCacPrice(){
        // Prices are computed for area schedules or when the server sends needCacPrice "1".
        return isArea() || (seatPageMo!=null && "1".equals(seatPageMo.needCacPrice));
    }


    private boolean needShowMarketingToolSolutionDialog() {
        // Area schedules never get the discount-limit warning.
        if(isArea()) return false;
        // The warning is shown at most once per fragment instance and never in the presale flow.
        if(popMarketingChangeWarn && !isPresaleProcess()){
            int lockNum = 0;
            // lockNum counts only the section whose state matches the container's current state.
            // It stays 0 when no section matches.
            for (SeatSectionState state: seatStateMap.values()) {
                if(seatContainer.getState().equals(state.getState())){
                    lockNum = SeatUtil.getSeatCount(state.getSeatList());
                    break;
                }
            }
            // A VIP special schedule leaves one seat out of the limit check. Example: 3 seats,
            // discountCount 2 and VIP gives 2, which is not above 2, so no warning.
            if(isVipSpecial()){
                lockNum--;
            }
            // A discountCount of 0 means there is no limit and the warning never shows.
            if (seatPriceInfo!= null &&
                    seatPriceInfo.discountCount >0 && lockNum > seatPriceInfo.discountCount) {
                popMarketingChangeWarn = false;
                String seatCountWarningDialogContent =
                        getString(R.string.alert_activity_seat_count, seatPriceInfo.discountCount);
                onUTButtonClick("PromotionLimitAlert_Show");
                // Returning true below tells the caller the flow is paused. Ordering resumes only
                // from the dialog's button, through OrderingSeatsCheck.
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
                // venueId joins the cinema name argument and the schedule's cinema id, e.g.
                // "Name_123". A missing arguments bundle throws here and falls into the
                // placeholder branch.
                String venueId = getArguments().getString("cinemaname") + "_" + seatPageMo.schedule.cinemaId;
                String showId = String.valueOf(seatPageMo.schedule.showId);
                String hallName = seatPageMo.schedule.hallName;
                String scheduleId = this.scheduleId;
                String showTime = String.valueOf(seatPageMo.schedule.showTime);
                TrackLogger.trackSeatDataFormatError(venueId,showId,hallName,scheduleId,showTime);
            }catch (Exception e){
                // Fallback report with placeholder fields, keeping the real schedule id and show
                // time.
                String venueId = "magic";
                String showId = "magic";
                String hallName = "magic";
                String scheduleId = this.scheduleId;
                String showTime = String.valueOf(seatPageMo.schedule.showTime);
                TrackLogger.trackSeatDataFormatError(venueId,showId,hallName,scheduleId,showTime);
            }
        }
    }

}
