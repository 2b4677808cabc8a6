package com.taobao.movie.android.app.seat.ui.fragment;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.taobao.movie.android.app.home.simplified.SimplifiedBusinessActivity;
import com.taobao.movie.android.app.order.ui.event.SceneOrderBackToSeat;
import com.taobao.movie.android.app.seat.ui.util.CheckOrderAndLockedSeatsHelper;
import com.taobao.movie.android.app.seat.ui.util.SeatUiUtil;
import com.taobao.movie.android.app.seat.ui.util.SeatUtil;
import com.taobao.movie.android.common.theme.SeatThemeKey;
import com.taobao.movie.android.common.theme.SeatThemeMtopHelper;
import com.taobao.movie.android.commonui.component.StateManagerFragment;
import com.taobao.movie.android.commonui.widget.MaterialTabLayout;
import com.taobao.movie.android.commonui.widget.ShotShareSnackbar;
import com.taobao.movie.android.integration.friend.model.FocusedUserModel;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.integration.seat.info.SeatPriceInfo;
import com.taobao.movie.android.integration.seat.model.SeatPageMo;
import com.taobao.movie.android.integration.seat.model.SeatPageScheduleVo;
import com.taobao.movie.android.integration.seat.model.SeatPriceResult;
import com.taobao.movie.android.integration.seat.model.SeatPriceVo;
import com.taobao.movie.android.sdk.infrastructure.screenshot.ScreenShotDetector;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.CDNHelper;
import com.taobao.movie.seat.SeatTable;
import com.taobao.movie.seat.TouchInterceptor;
import com.taobao.movie.statemanager.StateLayout;
import com.taobao.movie.statemanager.state.StateProperty;

import de.greenrobot.event.EventBus;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.PrefixedText;
import unnamed.RequestCallback;
import unnamed.LocalBroadcastHelper;
import unnamed.Seat;
import unnamed.SeatIndicatorDrawables;
import unnamed.TextViewHelper2;
import unnamed.TrackItem;
import unnamed.UiUtils;
import unnamed.DensityUtil4;
import unnamed.CollectionUtils6;
import unnamed.Logger4;
import unnamed.UserProfileManager;

/**
 * Seat-selection screen. It keeps the seat legend, the per-seat price panel and the buy button in
 * step with the selected seats. When leaving, it asks for confirmation whenever a pending order id
 * or a seat-lock key is held.
 */
public class SelectSeatFragment extends StateManagerFragment implements SimplifiedBusinessActivity.FloatWindowEventListener, CheckOrderAndLockedSeatsHelper.VipSpecialLister, SeatUiUtil.PageListener, SeatThemeMtopHelper.onThemeLoaded, ShotShareSnackbar.Callback, ScreenShotDetector.OnScreenShotListener, SeatTable.OnThumbnailsListener, TouchInterceptor {
    private static final String TAG;
    private TextView actionTitle;
    private TextView buyTicketTxt;
    public StateLayout childStateLayout;
    private boolean hasBestArea;
    private boolean hasLoverSeat;
    private LinearLayout indicatorContainer;
    private String lockSeatApplyKey;
    private List<String> mCardDiscountTags;
    private boolean newMcardAvailable = false;
    private LinearLayout priceContainer;
    private View priceContainerView;
    private SeatPageMo seatPageMo;
    private SeatPriceInfo seatPriceInfo = new SeatPriceInfo();
    private Map<String, SeatAreaHolder> seatStateMap = new HashMap<>();
    private MaterialTabLayout switchView;
    private String tbOrderIdForOrdering;
    private Map<String, List<Bitmap>> themeSeatIndicatorMap;

    /**
     * Rebuilds the seat legend from scratch. Does nothing until both seatPageMo and its schedule
     * are set. Entries are added in this order: "available" (non-area halls only), "sold", "group
     * member", then either the per-area prices or the lover-seat and best-area entries.
     */
    public void updateSeatIndicator() {
        if (this.seatPageMo != null && this.seatPageMo.schedule != null) {
            List saleBitmaps;
            List soldBitmaps;
            // With no themed bitmaps, both the "available" and "sold" entries fall back to the
            // built-in drawables. Otherwise only the first bitmap of each list is used.
            if (CollectionUtils6.isEmptyMap(this.themeSeatIndicatorMap)) {
                saleBitmaps = null;
                soldBitmaps = null;
            } else {
                saleBitmaps = this.themeSeatIndicatorMap.get(SeatThemeKey.SeatIndicatorSale.getDesc() + "seat_theme");
                soldBitmaps = this.themeSeatIndicatorMap.get(SeatThemeKey.SeatIndicatorSold.getDesc() + "seat_theme");
            }
            // Cleared first so that repeated calls do not stack duplicate legend entries.
            this.indicatorContainer.removeAllViews();
            // In area mode the per-area price entries take the place of the generic "available"
            // entry.
            if (!isArea()) {
                addIndicatorView(CollectionUtils6.isEmptyList(saleBitmaps) ? SeatIndicatorDrawables.getAreaDrawable(Integer.MIN_VALUE, isDuang()) : new BitmapDrawable(getResources(), (Bitmap) saleBitmaps.get(0)), "可选");
            }
            // The sold icon is chosen in this order: tuodan, then VIP special, then the built-in
            // icon (for yueying, preview, or when no themed sold bitmap exists), and only then the
            // first themed bitmap. The brand decides between seat_sold and seat_sold_damai.
            addIndicatorView(isTuodan() ? ContextCompat.getDrawable(getActivity(), R.drawable.indicator_yueying) : isVipSpecial() ? ContextCompat.getDrawable(getActivity(), R.drawable.seat_vip_sold) : (isYueYing() || isPreview() || CollectionUtils6.isEmptyList(soldBitmaps)) ? ContextCompat.getDrawable(getActivity(), TextViewHelper2.isDefaultBrand() ? R.drawable.seat_sold : R.drawable.seat_sold_damai) : new BitmapDrawable(getResources(), (Bitmap) soldBitmaps.get(0)), "已售");
            if (isParticipation()) {
                addIndicatorView(SeatIndicatorDrawables.getGroupMemberDrawable(), ContextCompat.getDrawable(getActivity(), R.drawable.indicator_yueying), "团员");
            }
            if (isArea()) {
                if (!CollectionUtils6.isEmptyList(this.seatPageMo.priceList)) {
                    int size = this.seatPageMo.priceList.size();
                    for (int i = 0; i < size; i++) {
                        SeatPriceVo priceVo = this.seatPageMo.priceList.get(i);
                        if (priceVo != null) {
                            Drawable areaDrawable = SeatIndicatorDrawables.getAreaDrawable(priceVo.areaNo, isDuang());
                            if (areaDrawable != null) {
                                String oriPriceText = CollectionUtils6.formatPrice(priceVo.oriPrice);
                                String flag = "";
                                // activityFlag wins over cardFlag, so only one flag is ever shown
                                // per area.
                                if (!TextUtils.isEmpty(priceVo.activityFlag)) {
                                    flag = priceVo.activityFlag;
                                } else if (!TextUtils.isEmpty(priceVo.cardFlag)) {
                                    flag = priceVo.cardFlag;
                                }
                                if (!TextUtils.isEmpty(flag)) {
                                    String indicatorText = getString(R.string.seat_indicator_price_ext, oriPriceText, flag, CollectionUtils6.formatPrice(priceVo.promotionPrice));
                                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(indicatorText);
                                    // Only the text from the first "(" onward is coloured. If
                                    // there is no "(", the text stays plain. Flag 34 is
                                    // SPAN_EXCLUSIVE_INCLUSIVE.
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
                // When the tab strip is visible and has tabs, the best-area entry follows the
                // selected tab's holder. Otherwise it follows only the first holder the map
                // iterator yields.
                if (horizontalScrollView == null || horizontalScrollView.getVisibility() != 0 || this.switchView.getTabCount() <= 0) {
                    Map<String, SeatAreaHolder> map = this.seatStateMap;
                    if (!CollectionUtils6.isEmptyMap(map)) {
                        Iterator<SeatAreaHolder> it = map.values().iterator();
                        if (it.hasNext() && it.next().isSeatMapFlagSet()) {
                            addIndicatorView(SeatIndicatorDrawables.getBestAreaDrawable(), getString(R.string.seat_best_area));
                        }
                    }
                } else {
                    MaterialTabLayout materialTabLayout = this.switchView;
                    MaterialTabLayout.Tab tabAt = materialTabLayout.getTabAt(materialTabLayout.getSelectedTabPosition());
                    if (tabAt != null && (tabAt.getTag() instanceof SeatAreaHolder) && ((SeatAreaHolder) tabAt.getTag()).isSeatMapFlagSet()) {
                        addIndicatorView(SeatIndicatorDrawables.getBestAreaDrawable(), getString(R.string.seat_best_area));
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the price rows and the buy-button text for the selected seats, and tags the
     * container with str. An empty or null list leaves the panel cleared and hidden, and leaves
     * seatPriceInfo unchanged.
     */
    public void updateSeatPricePanel(String str, List<TrackItem> list, SeatPriceResult seatPriceResult) {
        boolean hasActivity;
        this.priceContainer.removeAllViews();
        this.priceContainerView.setVisibility(8);
        if (!CollectionUtils6.isEmptyList(list)) {
            SeatPageMo seatPageMo = this.seatPageMo;
            if (seatPageMo != null) {
                this.mCardDiscountTags = seatPageMo.cardDiscountTags;
            }
            this.priceContainer.setTag(str);
            List<Seat> seats = SeatUtil.toSelectedSeats(list);
            int size = seats.size();
            // Presale and spot block booking show rows without prices and do not touch
            // seatPriceInfo.
            if (isPresaleProcess() || isSpotBlockBooking()) {
                for (int i2 = 0; i2 < size; i2++) {
                    addSeatPriceView((Seat) seats.get(i2), null);
                }
            } else {
                // Server prices are looked up by seatId. A seat missing from the map gets no row
                // and adds nothing to the totals. For example, two seats priced 3500 and 4000 give
                // totalPriceValue 7500. discountCount is always reset to 0 on this path.
                if (seatPriceResult != null && !CollectionUtils6.isEmptyMap(seatPriceResult.seatPriceMap)) {
                    int cityPassDiscount = 0;
                    hasActivity = false;
                    int totalPrice = 0;
                    for (int i4 = 0; i4 < size; i4++) {
                        Seat seat = seats.get(i4);
                        SeatPriceVo priceVo = seatPriceResult.seatPriceMap.get(seat.seatId);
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
                    if (seatPageMo2 != null && !CollectionUtils6.isEmptyList(seatPageMo2.priceList)) {
                        // Local fallback computed from priceList. A null result returns here,
                        // before the buy-button text is updated.
                        SeatPriceInfo priceInfo = SeatUtil.calcSeatPriceInfo(this.seatPageMo, size);
                        if (priceInfo == null) {
                            Logger4.e(TAG, "服务端下发数据有问题");
                            return;
                        }
                        for (int i5 = 0; i5 < size; i5++) {
                            Seat seat2 = seats.get(i5);
                            // Seat i is paired with priceList entry i. Seats beyond the list's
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
            if (isSpotBlockBooking()) {
                this.buyTicketTxt.setText(getString(R.string.tickets_confirm));
                SeatPageMo seatPageMo3 = this.seatPageMo;
                if (seatPageMo3 == null || seatPageMo3.userRightTip == null || TextUtils.isEmpty(seatPageMo3.userRightTip.actionTitle)) {
                    this.actionTitle.setVisibility(8);
                } else {
                    this.actionTitle.setText(this.seatPageMo.userRightTip.actionTitle);
                    this.actionTitle.setVisibility(0);
                }
            } else if (isVipSpecial()) {
                this.buyTicketTxt.setText(getString(R.string.seat_buy_confirm, CollectionUtils6.formatPrice(this.seatPriceInfo.totalPriceValue)));
                if (this.seatPageMo.userRightTip == null || TextUtils.isEmpty(this.seatPageMo.userRightTip.actionTitle)) {
                    this.actionTitle.setVisibility(8);
                } else {
                    this.actionTitle.setVisibility(0);
                    this.actionTitle.setText(this.seatPageMo.userRightTip.actionTitle);
                }
            } else if (isPresaleProcess()) {
                this.buyTicketTxt.setText(getString(R.string.seat_buy_confirm, ""));
                this.actionTitle.setVisibility(8);
            } else {
                SeatPriceInfo seatPriceInfo3 = this.seatPriceInfo;
                // A total of zero or less shows the confirm text with an empty price.
                if (seatPriceInfo3.totalPriceValue > 0) {
                    String discountText = "";
                    int cityPassTotalDiscount = seatPriceInfo3.cityPassTotalDiscount;
                    // The city-pass discount is shown only when positive, and each time it is
                    // shown an exposure event is sent.
                    if (cityPassTotalDiscount > 0) {
                        discountText = CollectionUtils6.formatPrice(cityPassTotalDiscount);
                    }
                    if (!TextUtils.isEmpty(discountText)) {
                        this.actionTitle.setText(getString(R.string.city_pass_discount_desc, discountText));
                        this.actionTitle.setVisibility(0);
                        onUTButtonClick("CityPassDiscountPriceShow", "cardId", getCityPassId(), "cityCode", getCityCode(), "cinemaId", getCinemaId());
                    } else {
                        this.actionTitle.setVisibility(8);
                    }
                    this.buyTicketTxt.setText(getString(R.string.seat_buy_confirm, CollectionUtils6.formatPrice(this.seatPriceInfo.totalPriceValue)));
                } else {
                    this.buyTicketTxt.setText(getString(R.string.seat_buy_confirm, ""));
                    this.actionTitle.setVisibility(8);
                }
            }
            // Second chance for actionTitle, used only when no branch above left it visible. In
            // needCacPrice mode the server's cardDiscountTag is used. Otherwise the tag at index
            // size - 1 is used: with 2 seats that is mCardDiscountTags.get(1), which needs the
            // list to hold at least 2 entries.
            if (this.actionTitle.getVisibility() == 8) {
                if (needCacPrice()) {
                    if (seatPriceResult == null || TextUtils.isEmpty(seatPriceResult.cardDiscountTag)) {
                        this.actionTitle.setVisibility(8);
                        return;
                    }
                    this.actionTitle.setVisibility(0);
                    this.actionTitle.setText(seatPriceResult.cardDiscountTag);
                } else if (this.mCardDiscountTags == null || size <= 0 || this.mCardDiscountTags.size() < size) {
                    if (size <= 0) {
                        this.actionTitle.setVisibility(8);
                    }
                } else if (!TextUtils.isEmpty(this.mCardDiscountTags.get(size - 1))) {
                    this.actionTitle.setVisibility(0);
                    this.actionTitle.setText(this.mCardDiscountTags.get(size - 1));
                }
            }
        }
    }

    private void addIndicatorView(Drawable drawable, CharSequence charSequence, String str) {
        addIndicatorView(drawable, null, charSequence, str);
    }

    /**
     * Returns true when the screen closes now (or there is no activity). Returns false when a
     * confirm dialog is shown and closing is left to its confirm button; cancel only dismisses the
     * dialog. A pending order id takes priority over the lock key.
     */
    public boolean tryDoBack(int step, boolean force) {
        if (getBaseActivity() == null) {
            return true;
        }
        final String orderId = this.tbOrderIdForOrdering;
        if (!TextUtils.isEmpty(orderId)) {
            getBaseActivity().alert("", "确定不要刚才选择的座位了吗？", "确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    // The close runs right after the request is sent, without waiting for its
                    // reply. The refresh broadcast is sent only if the fragment is still attached
                    // when the reply arrives.
                    SelectSeatFragment.getOrderExtService(SelectSeatFragment.this).closeUnpayOrder(hashCode(), orderId, false, new RequestCallback() {

                        @Override
                        public void onSuccess(Object obj) {
                            if (UiUtils.isFragmentAttached(SelectSeatFragment.this)) {
                                LocalBroadcastHelper.sendRefreshBroadcast();
                            }
                        }
                    });
                    SelectSeatFragment.triggerDoClose(SelectSeatFragment.this, step, force);
                }
            }, "取消", null);
            return false;
        } else if (TextUtils.isEmpty(this.lockSeatApplyKey)) {
            doClose(step, force);
            return true;
        } else {
            getBaseActivity().alert("", "确定不要刚才选择的座位了吗？", "确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    // The unlock result is not observed; closing proceeds regardless.
                    SelectSeatFragment.getOrderExtService(SelectSeatFragment.this).unlockAllSeats(hashCode(), SelectSeatFragment.getLockSeatApplyKey(SelectSeatFragment.this), null);
                    SelectSeatFragment.triggerDoClose(SelectSeatFragment.this, step, force);
                }
            }, "取消", null);
            return false;
        }
    }

    /**
     * The second drawable parameter is ignored; null is always passed on.
     */
    private void addIndicatorView(Drawable drawable, Drawable drawable2, CharSequence charSequence) {
        addIndicatorView(drawable, null, charSequence, null);
    }

    /**
     * Inflates one legend row. The prefix text is hidden when str is empty, and the second image
     * appears only when drawable2 is non-null. Reads seatPageMo.schedule, so seatPageMo must
     * already be set.
     */
    private void addIndicatorView(Drawable drawable, Drawable drawable2, CharSequence charSequence, String str) {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.seat_frag_select_seat_indicator_item, this.indicatorContainer, false);
        ((ImageView) inflate.findViewById(R.id.indicator_img)).setImageDrawable(drawable);
        TextView textView = (TextView) inflate.findViewById(R.id.indicator_txt_prefix);
        ((TextView) inflate.findViewById(R.id.indicator_txt)).setText(charSequence);
        if (TextUtils.isEmpty(str)) {
            textView.setVisibility(8);
        } else {
            textView.setVisibility(0);
            textView.setText(str);
        }
        if (drawable2 != null) {
            ImageView imageView = (ImageView) inflate.findViewById(R.id.indicator_img2);
            imageView.setVisibility(0);
            imageView.setImageDrawable(drawable2);
        }
        this.indicatorContainer.addView(inflate);
        // Content comparison. Spannable price texts never equal the best-area string, so only the
        // best-area row sends the exposure event. hall_type reports hasBestArea as "1" or "0".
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
     * Pushes one user's header data into every seat-area holder. Nothing happens unless the
     * current profile has a mixUserId. The model's gender and avatar are preferred; the profile
     * only fills in when the model value is empty. The avatar is requested at 40dp square.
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

    public void onEventMainThread(SceneOrderBackToSeat sceneOrderBackToSeat) {
        if (!UiUtils.isActivityAlive(getBaseActivity())) {
            // When the activity is no longer alive the event is not applied.
            EventBus.getDefault().o(this);
        } else if (sceneOrderBackToSeat != null) {
            // An empty order id keeps any earlier id, so tryDoBack still offers to close that
            // order.
            if (!TextUtils.isEmpty(sceneOrderBackToSeat.getOrderId())) {
                this.tbOrderIdForOrdering = sceneOrderBackToSeat.getOrderId();
            }
            // Null-checked before unboxing, so a missing value keeps the previous
            // newMcardAvailable.
            if (sceneOrderBackToSeat.getExceptionForYLB() != null) {
                this.newMcardAvailable = sceneOrderBackToSeat.getExceptionForYLB();
            }
        }
    }
}
