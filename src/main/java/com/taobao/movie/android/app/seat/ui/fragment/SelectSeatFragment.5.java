package com.taobao.movie.android.app.seat.ui.fragment;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import com.alibaba.pictures.dolores.response.BizResponseType;
import com.taobao.movie.android.app.home.simplified.SimplifiedBusinessActivity;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.FastSelectScheduleView;
import com.taobao.movie.android.app.seat.ui.effect.SelectSeatEffectLayer;
import com.taobao.movie.android.app.seat.ui.util.CheckOrderAndLockedSeatsHelper;
import com.taobao.movie.android.app.seat.ui.util.SeatUiUtil;
import com.taobao.movie.android.app.ui.common.BannerItem;
import com.taobao.movie.android.app.ui.common.SpringBannerItem;
import com.taobao.movie.android.common.theme.SeatThemeKey;
import com.taobao.movie.android.common.theme.SeatThemeMtopHelper;
import com.taobao.movie.android.commonui.component.StateManagerFragment;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.commonui.widget.ShotShareSnackbar;
import com.taobao.movie.android.integration.order.model.OrderingSeatsCheckResponseMo;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.movie.android.integration.oscar.model.FastSelectScheduleVO;
import com.taobao.movie.android.integration.oscar.uiInfo.QueryAdvertiseInfo;
import com.taobao.movie.android.integration.seat.model.RecommendSeatInfo;
import com.taobao.movie.android.integration.seat.model.SeatPageMo;
import com.taobao.movie.android.integration.seat.model.SeatPriceVo;
import com.taobao.movie.android.sdk.infrastructure.screenshot.ScreenShotDetector;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.seat.SeatTable;
import com.taobao.movie.seat.TouchInterceptor;
import com.taobao.movie.statemanager.StateLayout;
import com.taobao.movie.statemanager.state.IState;

import io.reactivex.disposables.Disposable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import unnamed.RefCountedTask;
import unnamed.RequestCallback;
import unnamed.Seat;
import unnamed.ColorTheme;
import unnamed.DispatchRunnable2;
import unnamed.UtClickHelper;
import unnamed.TrackItem;
import unnamed.UiUtils;
import unnamed.MutedTipsHideCallback;
import unnamed.DensityUtil4;
import unnamed.CollectionUtils6;
import unnamed.UtTracker;
import unnamed.Logger4;
import unnamed.ToastHelper2;
import unnamed.ClickDispatcher4;

/**
 * 选座页面
 */
public class SelectSeatFragment extends StateManagerFragment implements SimplifiedBusinessActivity.FloatWindowEventListener,
        SeatUiUtil.PageListener, CheckOrderAndLockedSeatsHelper.VipSpecialLister, SeatThemeMtopHelper.onThemeLoaded, ShotShareSnackbar.Callback, ScreenShotDetector.OnScreenShotListener, SeatTable.OnThumbnailsListener, TouchInterceptor {
    public StateLayout childStateLayout;
    private String scheduleId = "-1";
    private boolean bottomBarEnable;
    private RefCountedTask orderCheckBlockSwitcher;
    private RefCountedTask gotoOrderBlockSwitcher;
    private String showId = "-1";
    private SeatPageMo seatPageMo;
    private String lockSeatApplyKey;
    private boolean isSwitchSchedule;
    private OrderExtService orderExtService;
    private View recommendView;
    private FastSelectScheduleView cinemaSchedules;
    private TextView switchSchedule;
    private ViewGroup recommendContainer;
    private View priceContainerView;
    private LinearLayout priceContainer;
    private String tbOrderIdForOrdering;
    private Disposable timerDisposable;
    private TextView buyTicketTxt;
    private TextView actionTitle;
    private Map<String, SeatAreaHolder> seatStateMap = new HashMap<>();
    private Map<String, List<Bitmap>> themeSeatTableMap;
    private int themeOrderType;
    private PageBlockTask pageBlockTask;
    private SelectSeatEffectLayer mSeatEffectLayer;
    private SpringBannerItem springBannerItem;
    private FrameLayout springBannerView;
    private BannerItem.ViewHolder viewHolder;
    private View.OnClickListener priceClickListener;

    /**
     * Clears any running seat effect before reloading, so effects from the old schedule are not
     * drawn over the new seat map.
     */
    private void startSwitch(FastSelectScheduleVO schedule, int index) {
        if (mSeatEffectLayer != null) {
            mSeatEffectLayer.clearEffect();
        }
        // Unboxes the Long, so a schedule whose scheduleId is null throws here before any state
        // changes.
        scheduleId = String.valueOf(schedule.scheduleId.longValue());
        // Set before requestData so the reload is handled as a schedule switch rather than a first
        // load.
        isSwitchSchedule = true;
        // The selector is highlighted before the request returns, so it shows the new schedule
        // even while data is loading.
        cinemaSchedules.updateSelectId(scheduleId);
        requestData();

        // The position of the tapped schedule is sent as a string alongside the current showId.
        UtClickHelper.buildClickCat(UtTracker.instance, "ScheduleModuleClick", "seat.dscheduleselect")
                .addParams(
                        "index", index + "",
                        "showid", showId)
                .send();
    }

    /**
     * A pending order takes precedence over a held lock key, and each needs the user to confirm.
     * Cancelling the dialog keeps the current schedule and any selection.
     */
    private void switchSchedule(final FastSelectScheduleVO schedule, final int index) {
        if (!TextUtils.isEmpty(tbOrderIdForOrdering)) {
            // Copied so the confirm handler gets the order id as it was when the dialog opened,
            // even if the field changes before the user taps.
            final String tbOrderId = this.tbOrderIdForOrdering;
            getBaseActivity().alert("", "\u786e\u5b9a\u4e0d\u8981\u521a\u624d\u9009\u62e9\u7684\u5ea7\u4f4d\u4e86\u5417\uff1f", "\u786e\u5b9a", (dialog, which) -> {
                onSwitchConfirmedWithOrder(tbOrderId, schedule, index, dialog, which);
            }, "\u53d6\u6d88", null);
            return;
        }

        if (!TextUtils.isEmpty(lockSeatApplyKey)) {
            getBaseActivity().alert("", "\u786e\u5b9a\u4e0d\u8981\u521a\u624d\u9009\u62e9\u7684\u5ea7\u4f4d\u4e86\u5417\uff1f", "\u786e\u5b9a", new ClickDispatcher4(this, schedule, index), "\u53d6\u6d88", null);
            return;
        }
        startSwitch(schedule, index);
    }

    private void updateRecommendPanel(@Nullable Map<Integer, RecommendSeatInfo> recommendSeats) {
        // Read before removeAllViews, because it decides below whether the panel was already
        // showing or should animate in.
        int oldLen = recommendContainer.getChildCount();

        recommendView.setVisibility(View.GONE);
        recommendContainer.removeAllViews();

        // With no recommendations the panel stays hidden and empty.
        if (CollectionUtils6.isEmpty(recommendSeats)) {
            return;
        }

        // The TreeMap orders the buttons by seat count, ascending, whatever order the response map
        // has.
        TreeMap<Integer, RecommendSeatInfo> seats = new TreeMap<>(recommendSeats);
        for (Integer seatSize : seats.keySet()) {
            if (seatSize == null) {
                continue;
            }
            RecommendSeatInfo recommendSeatInfo = seats.get(seatSize);
            if (recommendSeatInfo != null) {
                TextView view = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.seat_frag_select_seat_recommend_item, recommendContainer, false);
                // The click listener reads the RecommendSeatInfo back from this tag.
                view.setTag(recommendSeatInfo);
                view.setText(getString(R.string.recommend_num, seatSize));
                // Status 0 gets one text colour. Any other status gets the primary title colour.
                if (recommendSeatInfo.status == 0) {
                    view.setTextColor(ContextCompat.getColor(getActivity(), R.color.common_color_1006));
                } else {
                    view.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tpp_primary_main_title));
                }
                view.setOnClickListener(recommendClickListener);
                recommendContainer.addView(view);
            }
        }

        // With the bottom bar disabled, the button label comes from userRightTip. An empty title
        // falls back to the default recommend text, and actionTitle shows only when non-empty.
        if (!bottomBarEnable) {
            actionTitle.setVisibility(View.GONE);
            if (seatPageMo.userRightTip != null) {
                if (!TextUtils.isEmpty(seatPageMo.userRightTip.title)) {
                    buyTicketTxt.setText(seatPageMo.userRightTip.title);
                } else {
                    buyTicketTxt.setText(getString(R.string.recommend_seat_btn));
                }
                if (!TextUtils.isEmpty(seatPageMo.userRightTip.actionTitle)) {
                    actionTitle.setVisibility(View.VISIBLE);
                    actionTitle.setText(seatPageMo.userRightTip.actionTitle);
                } else {
                    actionTitle.setVisibility(View.GONE);
                }
            } else {
                buyTicketTxt.setText(R.string.recommend_seat_btn);
                buyTicketTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.color_tpp_primary_50_white));
                actionTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_tpp_primary_50_white));
            }
        }

        //如果之前已经显示，则直接显示，否则执行动画
        if (!bottomBarEnable) {
            // Only a panel that had no items before starts collapsed and transparent and animates
            // open. A panel that was already showing is simply refreshed.
            if (oldLen <= 0) {
                recommendView.getLayoutParams().height = 0;
                recommendView.setAlpha(0.f);
                startShowAnimator();
            }
            recommendView.setVisibility(View.VISIBLE);

            onUTButtonClick("SeatRecommendShown");
        }
    }

    private void updateSeatTableBitmap() {
        // Seat images are swapped only when there are seat areas and a loaded theme. Otherwise
        // tables keep their current drawing.
        if (!CollectionUtils6.isEmpty(seatStateMap) && !CollectionUtils6.isEmpty(themeSeatTableMap)) {
            for (SeatAreaHolder holder : seatStateMap.values()) {
                SeatTable seatTable = holder.getSeatTable();
                if (seatTable != null) {
                    if (themeSeatTableMap != null && !TextUtils.isEmpty("seat_theme")) {
                        // Each theme image list is looked up by its SeatThemeKey description plus
                        // the "seat_theme" suffix. A missing key passes null for that seat state.
                        seatTable.setSeatImages(themeOrderType, themeSeatTableMap.get(SeatThemeKey.SeatNormalSale.getDesc() + "seat_theme"),
                                themeSeatTableMap.get(SeatThemeKey.SeatNormalSold.getDesc() + "seat_theme"), themeSeatTableMap.get(SeatThemeKey.SeatNormalSelected.getDesc() + "seat_theme"),
                                themeSeatTableMap.get(SeatThemeKey.SeatLoveSale.getDesc() + "seat_theme"), themeSeatTableMap.get(SeatThemeKey.SeatLoveSold.getDesc() + "seat_theme"),
                                themeSeatTableMap.get(SeatThemeKey.SeatLoveSelected.getDesc() + "seat_theme"));
                    } else {
                        seatTable.resetPaint();
                    }
                }
            }
        }
    }

    private void updateSpringBanner(QueryAdvertiseInfo advertiseInfo) {
        // No banner data hides the view, removes its children and drops the item, so the next data
        // inflates a fresh banner.
        if (advertiseInfo == null || CollectionUtils6.isEmpty(advertiseInfo.returnValue)) {
            springBannerView.setVisibility(View.GONE);
            springBannerView.removeAllViews();
            springBannerItem = null;
            return;
        }

        // Banner width is screen width minus 30dp. For example, at 1080px and density 3 it is 1080
        // - 90 = 990px.
        int width = DensityUtil4.getScreenWidth() - DensityUtil4.dp2px(30.0F);
        float ratio = SpringBannerItem.getScaledBannerRatio(advertiseInfo, width, 0.11014493F);

        // The first time, the layout is inflated straight into springBannerView. Later calls
        // rebind the same holder with new ratio and data.
        if (springBannerItem == null) {
            springBannerItem = new SpringBannerItem(getActivity(), advertiseInfo, ratio);
            springBannerItem.setPageInfo("seat", showId);
            viewHolder = new BannerItem.ViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.spring_banner_item, springBannerView, true));
            springBannerItem.setPadding(DensityUtil4.dp2px(4.0F), 0, DensityUtil4.dp2px(4.0F), 0);
            springBannerItem.onBindViewHolder(viewHolder);
            springBannerItem.setViewHolder(viewHolder);

        } else {
            springBannerItem.setRatio2(ratio, SpringBannerItem.getBannerRatio(advertiseInfo, 0.11014493F));
            springBannerItem.setData(advertiseInfo);
            springBannerItem.onBindViewHolder(springBannerItem.getViewHolder());
        }
        springBannerView.setVisibility(View.VISIBLE);
    }

    public void OrderingSeatsCheck() {
        // Each area redraws its best-area hint. A failure here is logged so it cannot stop the
        // order check below.
        try {
            Iterator<SeatAreaHolder> iterator = seatStateMap.values().iterator();
            while (iterator.hasNext()) {
                SeatAreaHolder value = iterator.next();
                value.updateBestAreaDraw();
            }
        } catch (Exception e) {
            Logger4.logError(e);
        }
        // The check runs only when a phone is known or none is required. Otherwise nothing
        // happens, and no progress dialog is shown.
        if (seatPageMo != null && (!TextUtils.isEmpty(seatPageMo.userPhone) || !seatPageMo.needPhoneFlag)) {
            getBaseActivity().showProgressDialog("锁座中，正在为你使用最优优惠");
            // Both counters are recreated on every check, so releases left over from an earlier
            // attempt do not count toward this one. Each is created with a count of 2.
            orderCheckBlockSwitcher = RefCountedTask.create(2, new DispatchRunnable2(SelectSeatFragment.this));
            if (pageBlockTask == null) {
                pageBlockTask = new PageBlockTask();
            }
            gotoOrderBlockSwitcher = RefCountedTask.create(2, pageBlockTask);

            // Disposes the previous timer so repeated checks never leave two hide callbacks
            // pending.
            if (timerDisposable != null) {
                timerDisposable.dispose();
            }
            timerDisposable = io.reactivex.b.timer(1000, TimeUnit.MILLISECONDS).doOnComplete(new MutedTipsHideCallback(SelectSeatFragment.this)).subscribe();
            orderExtService.getOrderingSeatsCheck(hashCode(), new RequestCallback() {

                @Override
                public void onFail(int errorCode, int subCode, String errorInfo) {
                    // The response can arrive after the fragment is detached, and getString would
                    // then throw. So it returns without touching UI or counters.
                    if (!UiUtils.isFragmentAttached(SelectSeatFragment.this)) {
                        return;
                    }
                    // A network error only toasts and releases once. No lock is tried.
                    if (errorCode == BizResponseType.NET_WORK_ERROR.getCode()) {
                        ToastHelper2.showToast(0, SelectSeatFragment.this.getString(R.string.movie_network_error), false);
                        orderCheckBlockSwitcher.release();
                        return;
                    }

                    // For any other error, it falls back to locking the seats of the first area
                    // whose state matches seatContainer's state.
                    boolean hasSeat = false;
                    for (Iterator<SeatAreaHolder> iterator = seatStateMap.values().iterator(); iterator.hasNext(); ) {
                        SeatAreaHolder it = iterator.next();
                        if (seatContainer.getState().equals(it.getState())) {
                            hasSeat = true;
                            checkListener.lockSeat(scheduleId, it.getSeatList());
                            break;
                        }
                    }

                    // With no matching area, nothing gets locked, so the counter is released here
                    // instead.
                    if (!hasSeat) {
                        orderCheckBlockSwitcher.release();
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    OrderingSeatsCheckResponseMo mo = (OrderingSeatsCheckResponseMo) result;
                    // Same detach guard as onFail. The cast above runs first regardless.
                    if (!UiUtils.isFragmentAttached(SelectSeatFragment.this)) {
                        return;
                    }
                    Iterator<SeatAreaHolder> iterator = seatStateMap.values().iterator();
                    while (iterator.hasNext()) {
                        List<TrackItem> seatList = iterator.next().getSeatList();
                        if (seatList != null && seatList.size() > 0) {
                            // only the first area holding selected seats is checked
                            checkOrderUtil.checkOrderingSeats(SelectSeatFragment.this.getBaseActivity(), mo, scheduleId, seatList, seatPageMo.userPhone, checkListener);
                            return;
                        }
                    }
                }
            });
        }
    }

    public void addSeatPriceView(@Nullable final Seat seat, @Nullable final SeatPriceVo seatPriceVo, boolean isFestival) {
        // A null seat adds nothing.
        if (seat == null) {
            return;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.seat_frag_select_seat_price_item, priceContainer, false);
        // In tuodan mode the item has no click listener and no close icon.
        if (!isTuodan()) {
            view.setOnClickListener(priceClickListener);
            view.findViewById(R.id.close_view).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.close_view).setVisibility(View.GONE);
        }
        // The click listener reads the Seat back from this tag.
        view.setTag(seat);
        View priceBg = view.findViewById(R.id.price_bg);
        TextView seatName = (TextView) view.findViewById(R.id.seat_name);
        seatName.setText(strFilter(seat.seatName));
        TextView priceIcon = (TextView) view.findViewById(R.id.seat_price_icon);
        View priceLayout = view.findViewById(R.id.price_view);
        RoundedTextView priceTag = (RoundedTextView) view.findViewById(R.id.activity_tag);
        TextView priceNumber = (TextView) view.findViewById(R.id.seat_price);

        // Theme colours are applied first. The bogo branch below overrides some of them.
        priceIcon.setTextColor(ColorTheme.primaryColor());
        priceNumber.setTextColor(ColorTheme.primaryColor());
        priceTag.setBackgroundColor(ColorTheme.primaryColor());

        String orgTagName = "";
        // Order matters here: no price or a presale hides the price first, then bogo, then regular
        // pricing.
        if (seatPriceVo == null || isPresaleProcess()) {
            priceLayout.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(seatPriceVo.bogoFlag)) {
            priceTag.setVisibility(View.GONE);

            seatName.setTextColor(ContextCompat.getColor(getActivity(),R.color.textcolor_vip_ticket));
            priceNumber.setTextColor(ContextCompat.getColor(getActivity(),R.color.textcolor_vip_ticket));
            priceBg.setBackgroundResource(R.drawable.price_vip_bg_drawable);

            // Prefers the server's special seat tip, and otherwise uses a fixed member gift label.
            if (seatPageMo != null && seatPageMo.specialSeatInfo != null && !TextUtils.isEmpty(seatPageMo.specialSeatInfo.seatTips)) {
                priceNumber.setText(seatPageMo.specialSeatInfo.seatTips);
            } else {
                priceNumber.setText("会员赠票");
            }
            priceNumber.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);


            priceIcon.setVisibility(View.GONE);
            MIconfontTextView closeView = (MIconfontTextView) view.findViewById(R.id.close_view);
            closeView.setTextColor(ContextCompat.getColor(getActivity(),R.color.textcolor_vip_ticket));
        } else {
            if (!TextUtils.isEmpty(seatPriceVo.activityFlag)) {
                priceTag.setText(seatPriceVo.activityFlag);
                priceTag.setVisibility(View.VISIBLE);
            } else {
                priceTag.setVisibility(View.GONE);
            }
            // Spot block booking still shows the activity tag but hides the price.
            if (isSpotBlockBooking()) {
                priceLayout.setVisibility(View.GONE);
            } else {
                String tagName;
                if (isFestival) {
                    tagName = seatPriceVo.festivalTag;
                } else {
                    tagName = seatPriceVo.activityTag;
                    // For non-festival seats, the first tagList entry, when present, overrides
                    // activityTag.
                    if (!CollectionUtils6.isEmpty(seatPriceVo.tagList) && seatPriceVo.tagList.get(0) != null) {
                        tagName = seatPriceVo.tagList.get(0).tagName;
                    }
                }
                priceNumber.setText(CollectionUtils6.formatPrice(seatPriceVo.getActualPrice(isFestival)));
                priceLayout.setVisibility(View.VISIBLE);
                priceIcon.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(tagName)) {
                    // The tag text goes before the yen sign. Only this case sets a non-empty
                    // "type" in the exposure event.
                    priceIcon.setText(Html.fromHtml(tagName + "&yen;"));
                    orgTagName = tagName;
                } else {
                    priceIcon.setText(Html.fromHtml("&yen;"));
                }
            }
        }
        UtTracker.instance.bindView(view)
                .setEventName("GetSeatExpose")
                .setArgs("getseat", "dseat")
                .addProperty("cinema_id", getCinemaId())
                .addProperty("schedule_id", scheduleId)
                .addProperty("show_id", getShowId())
                .addProperty("type", orgTagName)
                .send();

        // The price list and the recommend panel never show together. Adding a price item hides
        // recommendations.
        priceContainerView.setVisibility(View.VISIBLE);
        recommendView.setVisibility(View.GONE);

        priceContainer.addView(view);
    }


    @Override
    public boolean addState(IState state) {
        // States are registered on the child layout, not on this fragment's own state layout.
        return childStateLayout.addState(state);
    }

}
