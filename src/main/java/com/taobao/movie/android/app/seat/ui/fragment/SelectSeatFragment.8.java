package com.taobao.movie.android.app.seat.ui.fragment;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.common.widget.VipSpecialDialog;
import com.taobao.movie.android.app.home.simplified.SimplifiedBusinessActivity;
import com.taobao.movie.android.app.seat.ui.AppbarModuleImpl;
import com.taobao.movie.android.app.seat.ui.AppbarStyleModule;
import com.taobao.movie.android.app.seat.ui.PhoneCertModule;
import com.taobao.movie.android.app.seat.ui.PhoneCertModuleImpl;
import com.taobao.movie.android.app.seat.ui.SeatOverlayModule;
import com.taobao.movie.android.app.seat.ui.SeatOverlayModuleImpl;
import com.taobao.movie.android.app.seat.ui.util.CheckOrderAndLockedSeatsHelper;
import com.taobao.movie.android.app.seat.ui.util.SeatUiUtil;
import com.taobao.movie.android.app.seat.ui.util.SeatUtil;
import com.taobao.movie.android.app.share.ShareKind;
import com.taobao.movie.android.app.share.TradeShareUtils;
import com.taobao.movie.android.common.theme.SeatThemeMtopHelper;
import com.taobao.movie.android.commonui.component.StateManagerFragment;
import com.taobao.movie.android.commonui.utils.ToastCompat;
import com.taobao.movie.android.commonui.widget.CommonToastDialog;
import com.taobao.movie.android.commonui.widget.ShotShareSnackbar;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.mcard.model.UserCinemaMcardStatusMo;
import com.taobao.movie.android.integration.offsingle.OffSingleInfo;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.integration.seat.model.SeatLimitMsg;
import com.taobao.movie.android.integration.seat.model.SeatPageMo;
import com.taobao.movie.android.integration.seat.service.SeatExtService;
import com.taobao.movie.android.sdk.infrastructure.screenshot.ScreenShotDetector;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.CDNHelper;
import com.taobao.movie.seat.SeatTable;
import com.taobao.movie.seat.TouchInterceptor;
import com.taobao.movie.statemanager.StateLayout;

import de.greenrobot.event.EventBus;
import java.util.HashMap;
import java.util.Map;

import unnamed.ChooserPermissionRequester;
import unnamed.CollectionUtils6;
import unnamed.DensityUtil4;
import unnamed.OrderExtServiceImpl;
import unnamed.PrefixedText;
import unnamed.SeatExtServiceImpl;
import unnamed.SeatScreenConfig;
import unnamed.SqmKeeper;
import unnamed.ToastHelper2;
import unnamed.UiUtils;
import unnamed.UserHeaderInfoEvent;
import unnamed.UserProfileManager;

/**
 * 选座界面的选座组件
 */
public class SelectSeatFragment extends StateManagerFragment  implements
        SimplifiedBusinessActivity.FloatWindowEventListener,
        CheckOrderAndLockedSeatsHelper.VipSpecialLister, SeatUiUtil.PageListener,
        SeatThemeMtopHelper.onThemeLoaded,
        ShotShareSnackbar.Callback, ScreenShotDetector.OnScreenShotListener,
        SeatTable.OnThumbnailsListener, TouchInterceptor {

    private static transient ISurgeon $surgeonFlag;
    private CheckOrderAndLockedSeatsHelper checkOrderUtil;
    private String cinemaId;
    private String cinemaName;
    private boolean defaultOpenSchecule;
    private TextView descView;
    private ScreenShotDetector detector;
    private boolean firstEnter;
    private boolean firstRender;
    private boolean fromSceneDialog;
    private boolean fullScreen;
    private SimpleDraweeView headView;
    private Runnable lockTask;
    private TextView nameView;
    private boolean needRefresh;
    private boolean openSwitchSchedule;
    private OrderExtService orderExtService;
    private StateLayout seatContainer;
    private SeatExtService seatExtService;
    private SeatPageMo seatPageMo;
    private SeatThemeMtopHelper seatThemeMtopHelper;
    private TextView sexView;
    private String showName;
    private String tbOrderIdForOrdering;
    private ToastCompat toastCompat;
    final Handler mHandler = new Handler();
    /**
     * "-1" is the default until a real id is assigned.
     */
    private String scheduleId = "-1";
    private String showId = "-1";
    private boolean newMcardAvailable = false;
    private boolean isJumpToCityPass = false;
    /**
     * Keys are not used to find the current floor. Lookups go through each holder's state.
     */
    private Map<String, SeatAreaHolder> seatStateMap = new HashMap<>();

    /**
     * 检查是否需要弹影城会员卡弹窗
     */
    public boolean needShowCinemaMCardDialog() {
        // If the ISurgeon hook reports support for key "56", it returns the result and nothing
        // below runs. Every other method here starts the same way, with its own key.
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "56")) {
            return (Boolean) iSurgeon.surgeon$dispatch("56", new Object[]{this});
        }
        if (isPresaleProcess()) {
            return false;
        }

        if (seatPageMo != null && !CollectionUtils6.isEmpty(seatPageMo.userCinemaMCardStatusList)) {
            UserCinemaMcardStatusMo userCinemaMcardStatusMo = seatPageMo.userCinemaMCardStatusList
                    .get(0);
            if (userCinemaMcardStatusMo == null) {
                return false;
            }

            if (userCinemaMcardStatusMo.status != 3) {
                return false;
            }

            if (userCinemaMcardStatusMo.mcardNoUseLimit) {
                // A card with no daily limit gets its balance set to 9999 on the shared model. The
                // minSeatCount check below then never blocks it, and a zero balance does not end
                // the check early.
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
                // The holder for the floor now on screen is the one whose state equals the
                // container's state, not any map key. If none matches, the count stays 0.
                if (seatContainer.getState().equals(holder.getState())) {
                    mCount = SeatUtil.countSeats(holder.getSeatList());
                    break;
                }
            }
            // Only cards with a daily limit are checked. For example, a balance of 2 with 3 seats
            // chosen shows the alert and returns true, so the caller stops.
            if (!userCinemaMcardStatusMo.mcardNoUseLimit && mCount
                    > userCinemaMcardStatusMo.mcardTodayBalance) {
                String text = String
                        .format("你的影城卡今天最多还能买%d张票，选择了%d个座位，超出限额了", userCinemaMcardStatusMo.mcardTodayBalance,
                                mCount);
                // "Reselect seat" has no listener and only closes the alert. "Don't use the cinema
                // card" goes on to the city-pass check, and orders only when that check shows no
                // dialog of its own.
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
        // Only the first CityPass message whose maxSeatCount is exceeded raises a dialog. Messages
        // with any other msgCode are ignored.
        if (seatPageMo != null && !CollectionUtils6.isEmpty(seatPageMo.seatLimitMsgs)) {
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

        // The VIP dialog appears only when exactly one seat is chosen. With zero or several seats
        // the caller goes on as if there were no VIP restriction.
        if (mCount == 1) {
            VipSpecialDialog dialog = new VipSpecialDialog(getActivity(), true, null, scheduleId, cinemaId, getUserCurName(), seatPageMo.oneSeatInfo);
            dialog.setDialogListener(new VipSpecialDialog.DialogListener() {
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
        // Nothing changes when there is no info or no seat area holder to update.
        if (offSingleInfo == null || CollectionUtils6.isMapEmpty(seatStateMap)) {
            return;
        }
        UserProfile userProfile = UserProfileManager.getInstance().getUserProfile();

        PrefixedText prefixedText = new PrefixedText();
        if (userProfile != null && !TextUtils.isEmpty(userProfile.mixUserId)) {
            prefixedText.text = userProfile.mixUserId;
        }
        // Without a mixUserId from the current profile, no holder is updated.
        if (TextUtils.isEmpty(prefixedText.text)) {
            return;
        }

        // The profile's gender is used only when the event has none. Otherwise the event's value
        // is used, even if empty.
        if (TextUtils.isEmpty(offSingleInfo.gender) && userProfile != null && !TextUtils
                .isEmpty(userProfile.gender)) {
            prefixedText.prefix = userProfile.gender;
        } else {
            prefixedText.prefix = offSingleInfo.gender;
        }

        if (TextUtils.isEmpty(offSingleInfo.userIcon) && userProfile != null && !TextUtils
                .isEmpty(userProfile.userIcon)) {
            // The avatar URL is requested for a 40dp square image.
            prefixedText.label = CDNHelper.getInstance().getImageUrlWithExtra(
                    getActivity(), DensityUtil4.dp2px(40.0F), DensityUtil4.dp2px(40.0F), userProfile.userIcon, false);
        } else {
            prefixedText.label = CDNHelper.getInstance().getImageUrlWithExtra(
                    getActivity(), DensityUtil4.dp2px(40.0F), DensityUtil4.dp2px(40.0F), offSingleInfo.userIcon, false);
        }
        if (TextUtils.isEmpty(offSingleInfo.nickName) && userProfile != null && !TextUtils
                .isEmpty(userProfile.userNick)) {
        }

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
        // Only request code 2 is handled here. A cancelled result that carries data keeps its
        // ordering id and new-card flag for the next attempt. All other codes go to the
        // superclass.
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
        seatExtService = new SeatExtServiceImpl();
        orderExtService = new OrderExtServiceImpl();
        initParams();

        if (fromSceneDialog) {
            setUTPageEnable(true);
            setUTPageName("Page_MVFloatSeatPick");
        }

        // Both flags start true for each new instance.
        firstEnter = true;
        firstRender = true;
        checkOrderUtil = new CheckOrderAndLockedSeatsHelper(fromSceneDialog);
        // An endorse flow is treated as already having an unfinished order.
        checkOrderUtil.setHasUnfinishedOrder(isEndorseProcess());

        // This registration is undone in onDestroyView, and also in onEventMainThread once the
        // activity is gone.
        EventBus.c().m(this);

        // 是否从城市通卡返回
        IntentFilter filter = new IntentFilter("NEBULANOTIFY_CityPassNotify");
        // This receiver is unregistered in onDestroyView.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(cityPassReceiver, filter);

        toastCompat = ToastCompat.makeText(getActivity(), "", Toast.LENGTH_SHORT);
        addModule(new AppbarModuleImpl(this, fromSceneDialog), AppbarStyleModule.class);
        addModule(new SeatOverlayModuleImpl(this), SeatOverlayModule.class);

        addModule(new PhoneCertModuleImpl(this), PhoneCertModule.class);
        // Only the exact config value "yes" turns this on. "yes" is also the value used when the
        // config key is missing.
        defaultOpenSchecule = TextUtils.equals(ConfigUtil.getConfigCenterString("default_open_schedule", "yes"), "yes");
    }

    @Override
    public void onDestroyView() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "60")) {
            iSurgeon.surgeon$dispatch("60", new Object[]{this});
            return;
        }
        EventBus.c().o(this);

        // Requests are cancelled by this fragment's hash code. They are found only if they were
        // issued with the same tag.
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
        // Floating toasts are closed only in the dialog-hosted mode. onPageOver closes the same
        // two keys.
        if (fromSceneDialog) {
            CommonToastDialog.close("SELECT_SEAT");
            CommonToastDialog.close("SELECT_SEAT_MIDDLE");
        }
    }

    /**
     * 用户头像、昵称、性别信息更新
     */
    public void onEventMainThread(UserHeaderInfoEvent event) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "26")) {
            iSurgeon.surgeon$dispatch("26", new Object[]{this, event});
            return;
        }
        // Once the activity is gone, the fragment stops receiving these events, even without
        // onDestroyView.
        if (!UiUtils.isActivityAlive(getBaseActivity())) {
            EventBus.c().o(this);
            return;
        }

        if (event == null) {
            return;
        }
        // Only a gender or an icon marks the event as having content. A highlight or nickname
        // alone updates the header views but is not passed on to the seat areas.
        boolean hasContent = false;
        if (!TextUtils.isEmpty(event.gender) && sexView != null) {
            hasContent = true;
            sexView.setVisibility(View.VISIBLE);
            // Any gender containing a lowercase "m" shows the boy icon. Every other non-empty
            // value shows the girl icon.
            if (event.gender.toLowerCase().contains("m")) {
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
        if (event.nickName != null && nameView != null) {
            nameView.setVisibility(View.VISIBLE);
            nameView.setText(event.nickName);
        }
        if (!TextUtils.isEmpty(event.userIcon)) {
            hasContent = true;
            headView.setUrl(event.userIcon);
        }

        if (hasContent) {
            OffSingleInfo offSingleInfo = new OffSingleInfo();

            offSingleInfo.userIcon = event.userIcon;
            offSingleInfo.gender = event.gender;
            offSingleInfo.highlight = event.highlight;
            offSingleInfo.nickName = event.nickName;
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
            // The schedule switcher is closed on any touch, whether or not the touch is then
            // blocked.
            closeSwitchSchedule(1);
        }
        // 其他楼层已选座时拦截
        int r = 0;
        // Only holders other than the current floor are counted. One such floor with chosen seats
        // is enough to block the touch.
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
            // Returning true consumes the touch, so seats can only be chosen on one floor at a
            // time.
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
        // The dialog-hosted mode never changes the seat layout for split screen.
        if (!fromSceneDialog) {
            setupFullScreenSeat(isInMultiWindowMode);
            // Leaving split screen while in full-screen seat mode also leaves that mode.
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
        // The detector runs only while the fragment is resumed. onResume creates a new one each
        // time the permission is held.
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
        // The back key is always consumed here. tryDoBack decides what actually happens.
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
        if (needRefresh) {
            // The flag is cleared before the reload, so one resume triggers one request.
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
                // Split-screen mode exists only from API 24. Older devices are treated as not in
                // split screen.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    if (getActivity() != null) {
                        isInMultiWindowMode = getActivity().isInMultiWindowMode();
                    }
                }

                // Any exception here is only logged, and the current seat layout stays as it is.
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
        // A tap on the shade layer is always consumed and handled as a back action.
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
        // The share click is reported before the activity check, so it is counted even when no
        // share sheet opens.
        TradeShareUtils.reportShareClick(ShareKind.SCREEN_SHOT.getKindName());
        if (!UiUtils.isActivityAlive(getBaseActivity())) {
            return;
        }
        if (!TextUtils.isEmpty(sharePath)) {
            String showName = getShowName();
            String cinemaId = getCinemaId();
            String showId = getShowId();
            String cinemaName = getCinemaName();
            // The share extras are added into the activity intent's own extras bundle.
            Bundle bundle = getBaseActivity().getIntent().getExtras();
            bundle.putString("showName", showName);
            bundle.putString("cinemaId", cinemaId);
            bundle.putString("showId", showId);
            bundle.putString("cinemaName", cinemaName);
            bundle.putString("sqm", SqmKeeper.getInstance().getSqm());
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
        onUTButtonClick("ScreenCapture");
        // The snackbar appears only while this window has focus and the permission is still
        // granted. The capture event is logged either way.
        if (getActivity().hasWindowFocus() && ChooserPermissionRequester.hasPermission(getContext())) {
            ShotShareSnackbar.make(seatContainer, 0, imagePath, getString(R.string.share_seat_tips), this).show();
        }
    }

}
