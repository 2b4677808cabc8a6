package com.taobao.movie.android.app.seat.ui.fragment;
import android.content.Context;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.ViewGroup;
import com.taobao.movie.android.app.home.simplified.SimplifiedBusinessActivity;
import com.taobao.movie.android.app.offsingle.dialog.OffSingleOthersDialog;
import com.taobao.movie.android.app.offsingle.dialog.OffSingleOwnDialog;
import com.taobao.movie.android.app.seat.ui.util.CheckOrderAndLockedSeatsHelper;
import com.taobao.movie.android.app.seat.ui.util.SeatUiUtil;
import com.taobao.movie.android.app.seat.ui.util.SeatUtil;
import com.taobao.movie.android.app.yueying.dialog.YueYingOthersDialog;
import com.taobao.movie.android.app.yueying.dialog.YueYingOwnDialog;
import com.taobao.movie.android.common.theme.SeatThemeMtopHelper;
import com.taobao.movie.android.commonui.component.StateManagerFragment;
import com.taobao.movie.android.commonui.widget.CommonToastDialog;
import com.taobao.movie.android.commonui.widget.ShotShareSnackbar;
import com.taobao.movie.android.integration.friend.model.FocusedUserModel;
import com.taobao.movie.android.integration.offsingle.OffSingleInfo;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.integration.seat.info.SeatPageInfoVo;
import com.taobao.movie.android.integration.seat.model.RecommendSeatInfo;
import com.taobao.movie.android.integration.seat.model.SoldSeatMapMo;
import com.taobao.movie.android.sdk.infrastructure.screenshot.ScreenShotDetector;
import com.taobao.movie.android.utils.CDNHelper;
import com.taobao.movie.seat.SeatMapSingleView;
import com.taobao.movie.seat.SeatTable;
import com.taobao.movie.seat.TouchInterceptor;
import com.taobao.movie.seat.UserClickListener;
import com.taobao.movie.seat.YueYingSeatView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.PrefixedText;
import unnamed.Seat;
import unnamed.CoreState;
import unnamed.TileGroupValidator;
import unnamed.SeatMapState;
import unnamed.UtClickHelper;
import unnamed.TrackItem;
import unnamed.UiUtils;
import unnamed.DensityUtil;
import unnamed.CollectionUtils;
import unnamed.UtTracker;
import unnamed.ToastHelper2;
import unnamed.UserProfileManager;
import unnamed.StringConcat4;

public class SelectSeatFragment extends StateManagerFragment implements
        SimplifiedBusinessActivity.FloatWindowEventListener,
        CheckOrderAndLockedSeatsHelper.VipSpecialLister,
        SeatUiUtil.PageListener,
        SeatThemeMtopHelper.onThemeLoaded,
        ShotShareSnackbar.Callback,
        ScreenShotDetector.OnScreenShotListener,
        SeatTable.OnThumbnailsListener,
        TouchInterceptor
{
    public class SeatAreaHolder extends CoreState implements
            SeatTable.SeatTableListener//座位表点击监听
            ,
            UserClickListener
    {
        public TileGroupValidator seatConfig;
        public List<TrackItem> priceItems;
        public SeatMapState seatArea;
        public SeatTable seatTable;
        private int lastSeatCount = 0;
        private Map<Integer, RecommendSeatInfo> recommendSeatMap;

        public SeatTable getSeatTable() {
            return seatTable;
        }

        public String getSeatMapShowId(){
            if(seatArea == null){
                return null;
            }
            return seatArea.tag;
        }

        public List<TrackItem> getSeatList() {
            return priceItems;
        }

        public int getSeatCount() {
            return SeatUtil.countSeats(priceItems);
        }

        /**
         * 座位地图标志位
         */
        public boolean isSeatMapFlagSet() {
            // This is false when no seat area has been set.
            return seatArea != null ? seatArea.visible : false;
        }

        /**
         * 显示座位地图
         */
        public void showSeatMap() {
            if (seatArea == null) {
                return;
            }

            UserProfile userProfile = UserProfileManager.getInstance().getUserProfile();
            if (seatArea.statusMap != null) {
                for (PrefixedText value : seatArea.statusMap.values()) {
                    // Each label is replaced in place by a 40dp CDN URL for the icon.
                    value.label = CDNHelper.getInstance().getImageUrlWithExtra(getActivity(),
                            DensityUtil.dp2px(40.0F), DensityUtil.dp2px(40.0F), value.label, false);
                    // If the current user already appears in the status map, buying is disabled
                    // before the map is handed to the table.
                    if (userProfile != null && seatTable instanceof SeatMapSingleView && TextUtils.equals(value.text, userProfile.mixUserId)) {
                        ((SeatMapSingleView) seatTable).setUserCanBuy(false);
                    }
                }
            }

            // seatTable is used without a null check, so it must be assigned before this is
            // called.
            seatTable.setHasQuestion(isDuang());
            seatTable.setSeatsMap(seatArea);

            if(seatTable instanceof SeatMapSingleView){
                UserProfile userProfile1 = UserProfileManager.getInstance().getUserProfile();
                if (userProfile1 != null) {
                    PrefixedText prefixedText = new PrefixedText();
                    prefixedText.text = userProfile1.mixUserId;
                    prefixedText.prefix = userProfile1.gender;
                    prefixedText.label = CDNHelper.getInstance().getImageUrlWithExtra(getActivity(), DensityUtil.dp2px(40.0F), DensityUtil.dp2px(40.0F), userProfile1.userIcon, false);
                    ((SeatMapSingleView) seatTable).setUserHeaderIcon(prefixedText);
                }
            }else if(seatTable instanceof YueYingSeatView){
                UserProfile userProfile1 = UserProfileManager.getInstance().getUserProfile();
                if (userProfile1 != null) {
                    PrefixedText prefixedText = new PrefixedText();
                    prefixedText.text = userProfile1.mixUserId;
                    prefixedText.prefix = userProfile1.gender;
                    prefixedText.label = CDNHelper.getInstance().getImageUrlWithExtra(getActivity(), DensityUtil.dp2px(40.0F), DensityUtil.dp2px(40.0F), userProfile1.userIcon, false);
                    ((YueYingSeatView) seatTable).setUserHeaderIcon(prefixedText);
                }
            }


            if (isTuodanOf(SelectSeatFragment.this)) {
                onUTButtonClick("SeatShowForSingles", "from", getScheduleMode(SelectSeatFragment.this));
            }

            // The value is "1" only when a theme helper exists and reports a non-empty skin id.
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

            UserProfile userProfile = UserProfileManager.getInstance().getUserProfile();

            boolean isCanBuy = true;
            // When per-seat user data is present it takes precedence and the plain soldSeats list
            // is ignored. soldSeatMapMo itself must not be null.
            if (!CollectionUtils.isMapEmpty(soldSeatMapMo.seatUserMap)) {
                Map<String, PrefixedText> userIconMap = SeatUtil.convertUserProfiles(soldSeatMapMo.seatUserMap);
                if (!CollectionUtils.isMapEmpty(userIconMap)) {
                    for (PrefixedText value : userIconMap.values()) {
                        if (value == null) {
                            continue;
                        }
                        // Labels are rewritten in place from raw icons to CDN URLs sized 40dp
                        // square.
                        value.label = CDNHelper.getInstance().getImageUrlWithExtra(getActivity(), DensityUtil.dp2px(40.0F), DensityUtil.dp2px(40.0F), value.label, false);
                        // Buying is blocked only in singles mode and only when the current user's
                        // id is among the sold-seat users. A refresh without a match sets the flag
                        // back to true.
                        if (userProfile != null && isTuodanOf(SelectSeatFragment.this) && TextUtils.equals(value.text, userProfile.mixUserId)) {
                            isCanBuy = false;
                        }
                    }

                    // Only these two view types receive the user map. Any other SeatTable gets no
                    // update from this branch.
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
                if (!CollectionUtils.isEmpty(soldSeatMapMo.soldSeats)) {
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
            if (TextUtils.isEmpty(seatId) || seatTable == null || CollectionUtils.isEmpty(priceItems)) {
                return;
            }

            for (int i = 0; i < priceItems.size(); i++) {
                if (TextUtils.equals(seatId, priceItems.get(i).id)) {
                    seatTable.removeSelectSeat(priceItems.get(i));
                    return;
                } else if (priceItems.get(i).isResolved() && priceItems.get(i).getParent() != null && TextUtils.equals(seatId, priceItems.get(i).getParent().id)) {
                    seatTable.removeSelectSeat(priceItems.get(i));
                    return;
                }
            }
        }

        @Override
        public void onMaxSeatTrigger(int i) {
            // Nothing is shown once the fragment is detached, since the toast is shown on the
            // activity.
            if (!UiUtils.isFragmentAttached(SelectSeatFragment.this)) {
                return;
            }

            // The default tip is built from the limit i. A non-empty server maxSeatMsg overrides
            // it.
            String tip = StringConcat4.concat("最多可选", i, "个位置");
            if(getSeatPageMo(SelectSeatFragment.this) != null && getSeatPageMo(SelectSeatFragment.this).seatLimitInfo != null && !TextUtils.isEmpty(getSeatPageMo(SelectSeatFragment.this).seatLimitInfo.maxSeatMsg)){
                tip=getSeatPageMo(SelectSeatFragment.this).seatLimitInfo.maxSeatMsg;
            }
            getToastCompat(SelectSeatFragment.this).setText(tip).show(getActivity());
            // The "SELECT_SEAT_MIDDLE" dialog is closed right after the toast, as
            // onSoldSeatTrigger also does.
            CommonToastDialog.close("SELECT_SEAT_MIDDLE");
        }

        //座位选中以及取消时的效果
        @Override
        public void onSeatSelectEffectTrigger(boolean isShowEffect, boolean isSelectSeat, RectF imgRectF) {
            getMSeatEffectLayer(SelectSeatFragment.this).onSeatClick(isShowEffect, isSelectSeat, imgRectF);
        }

        //已售出的座位被选中时的Toast提示
        @Override
        public void onSoldSeatTrigger() {
            getToastCompat(SelectSeatFragment.this).setText("啊呀，这个座位已经被别人选了").show(getActivity());
            CommonToastDialog.close("SELECT_SEAT_MIDDLE");
        }

        @Override
        public void onSeatStatusChange(List<TrackItem> seatList, int i) {
            // Only the increase since the previous callback is tracked, one event per newly picked
            // seat: going from 1 to 3 selected seats sends two SeatPickClick events, while going
            // from 3 to 2 sends none.
            int deltaCount = i - lastSeatCount;
            if (deltaCount > 0) {//新增选座
                if (getSeatThemeMtopHelper(SelectSeatFragment.this) != null && !isVipSpecialOf(SelectSeatFragment.this)) {
                    String skinId = getSeatThemeMtopHelper(SelectSeatFragment.this).getSkinId();
                    // Without a skin id, non-VIP picks send no SeatPickClick event, but the
                    // SeatClick event below is still sent.
                    if (!TextUtils.isEmpty(skinId)) {
                        for (int k = 0; k < deltaCount; k++) {
                            onUTButtonClick("SeatPickClick", "cinemaid", getCinemaId2(SelectSeatFragment.this), "showid", getShowId2(SelectSeatFragment.this),
                                    "skinid", skinId);
                        }
                    }
                } else if (isVipSpecialOf(SelectSeatFragment.this)) {
                    for (int k = 0; k < deltaCount; k++) {
                        onUTButtonClick("SeatPickClick", "cinemaid", getCinemaId2(SelectSeatFragment.this), "scheduleId", getScheduleId(SelectSeatFragment.this),
                                "curLevelName", fetchUserCurName(SelectSeatFragment.this), "cityCode", getCityCode());
                    }
                }

                String isCustomSeat = "0";

                if(getSeatThemeMtopHelper(SelectSeatFragment.this) != null && !TextUtils.isEmpty(getSeatThemeMtopHelper(SelectSeatFragment.this).getSkinId())){
                    isCustomSeat="1";
                }

                UtClickHelper.create(UtTracker.instance, "SeatClick", "seatarea.dseat")
                        .putArgs("show_id",getShowId())
                        .putArgs("is_customized",isCustomSeat).send();
            }
            // This is updated on every call, including deselection, so the next delta is measured
            // from the current count.
            lastSeatCount = i;
            priceItems = seatList;

            //获取座位价格
            if (needCacPriceOf(SelectSeatFragment.this) && !CollectionUtils.isEmpty(seatList) && !isPresaleProcessOf(SelectSeatFragment.this)) {
                if (!CollectionUtils.isEmpty(priceItems) && getSeatPageInfoOf(SelectSeatFragment.this) != null) {
                    List seats = SeatUtil.toSeatList(priceItems);
                    int size = seats.size();
                    // 拼接参数：座位id:[区域原价:]区域id[:区域原价]，多个座位以|分隔
                    StringBuilder builder = new StringBuilder();
                    for (int k = 0; k < size; k++) {
                        if (k != 0) {
                            builder.append("|");
                        }
                        Seat seat = (Seat) seats.get(k);
                        // For example, seat "A1" in area "2" with a found original price of 3500
                        // gives "A1:3500:2:3500". With no price found it gives "A1:2", and two
                        // such seats join as "A1:2|B3:2".
                        builder.append(seat.id);
                        builder.append(":");
                        SeatPageInfoVo pageInfo = getSeatPageInfoOf(SelectSeatFragment.this);
                        int oriPrice = -1;
                        if (pageInfo != null) {
                            int areaOriPrice;
                            if (hasAreaPriceOf(SelectSeatFragment.this) && !TextUtils.isEmpty(seat.areaId)) {
                                areaOriPrice = getSeatPageInfoOf(SelectSeatFragment.this).getAreaOriPrice(seat.areaId);
                            } else if (getSeatPageMo(SelectSeatFragment.this) != null
                                    && getSeatPageMo(SelectSeatFragment.this).needCacPriceForSingleArea()) {
                                // In single-area mode the lookup key is the seat's 1-based
                                // position in the list (k + 1), not an area id.
                                areaOriPrice = getSeatPageInfoOf(SelectSeatFragment.this).getAreaOriPrice(k + 1);
                            } else {
                                areaOriPrice = -1;
                            }
                            // A negative price means none was found, so the optional segment is
                            // left out and the seat id and area id stay adjacent.
                            if (areaOriPrice >= 0) {
                                builder.append(areaOriPrice);
                                builder.append(":");
                            }
                        }
                        builder.append(seat.areaId);
                        // This repeats the same lookup as the leading price, so a found price
                        // appears on both sides of the area id.
                        if (getSeatPageInfoOf(SelectSeatFragment.this) != null) {
                            if (hasAreaPriceOf(SelectSeatFragment.this) && !TextUtils.isEmpty(seat.areaId)) {
                                oriPrice = getSeatPageInfoOf(SelectSeatFragment.this).getAreaOriPrice(seat.areaId);
                            } else if (getSeatPageMo(SelectSeatFragment.this) != null
                                    && getSeatPageMo(SelectSeatFragment.this).needCacPriceForSingleArea()) {
                                oriPrice = getSeatPageInfoOf(SelectSeatFragment.this).getAreaOriPrice(k + 1);
                            }
                            if (oriPrice >= 0) {
                                builder.append(":");
                                builder.append(oriPrice);
                            }
                        }
                    }
                    boolean pageFlag = SeatUtil.checkSeatPage(getSeatPageMo(SelectSeatFragment.this));
                    // The request carries this holder's hash code and the schedule id. The result
                    // arrives in CalcSeatPriceListener, so this path does not update the price
                    // panel synchronously.
                    getSeatExtServiceOf(SelectSeatFragment.this)
                            .cacseatPrice(hashCode(), getScheduleId(SelectSeatFragment.this), builder.toString(),
                            pageFlag, new CalcSeatPriceListener());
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
        public void onStateCreate(Context context, ViewGroup viewGroup) {
            // Without a state view, the base creation is skipped entirely.
            if (stateView == null) {
                return;
            }

            super.onStateCreate(context, viewGroup);
        }

        @Override
        public void onStateResume() {
            super.onStateResume();

            // With no seat area, the lover-seat flag keeps its previous value.
            if (this.seatArea != null) {
                setHasLoverSeat(SelectSeatFragment.this, this.seatArea.loaded);
            }

            updateSeatIndicator();
        }

        @Override
        public void onUserClick(PrefixedText userItem, String seatLabel) {
            if (isTuodanOf(SelectSeatFragment.this)) {
                // A user with neither prefix nor label is treated as having no profile, and the
                // click is tracked as a locked-seat click instead of opening a dialog.
                if (userItem == null || (TextUtils.isEmpty(userItem.prefix) && TextUtils.isEmpty(userItem.label))) {//没有个人信息
                    ToastHelper2.showToast(0, "这个小伙伴很懒哦\n没有上传个人信息", false);
                    onUTButtonClick("LockedSeatClickedForSingles", "from", getScheduleMode(SelectSeatFragment.this));
                    return;
                }

                UserProfile userProfile = UserProfileManager.getInstance().getUserProfile();
                // The current user's own seat opens the own-profile dialog, whose profile changes
                // are pushed back to the header icon. Anyone else's seat opens the others dialog,
                // loaded by their id.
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
                // The click is tracked before the null check, so a null user item is still
                // counted.
                onUTButtonClick("YueYingSeatClick");

                if(userItem == null){
                    return;
                }

                // An empty label means the member has not made their seat public.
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
    }
}
