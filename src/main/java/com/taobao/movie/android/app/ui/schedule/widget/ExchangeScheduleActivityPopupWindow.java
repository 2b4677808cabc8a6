/*
 * Bottom popup that lists a show's discounts in one StickyListAdapter. The rows are a header with
 * a close button, member-right cards, cinema and union cards, a promotion banner, then luck,
 * exchangeable, existing and drawable coupons. createAdapter adds the two fixed top rows and calls
 * refreshContent, which appends the data rows from couponPopupItemVO. refresh swaps in a new view
 * model, strips every data row class and rebuilds the list. unionCardList is read only inside
 * refreshContent, so set88VipCardList takes effect at the next adapter build or refresh. Most
 * methods first offer the call to the ISurgeon hook under their own key and run their body only
 * when the hook declines.
 */
package com.taobao.movie.android.app.ui.schedule.widget;

import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.order.ui.widget.OrderingBasePopupWindow;
import com.taobao.movie.android.app.ui.schedule.items.ExchangeTicketPopupTopItem;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.oscar.viewmodel.CouponPopupItemVO;
import com.taobao.movie.android.integration.oscar.viewmodel.ExchangableCouponMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.CouponExchangeItem;
import unnamed.ViewAnimations;
import unnamed.CollectionUtils6;
import com.taobao.movie.android.app.ui.schedule.items.ExchangeScheduleCardsItem;
import unnamed.PromotionBannerItem;
import com.taobao.movie.android.app.ui.schedule.items.ExchangeScheduleUserRightsItem;
import com.taobao.movie.android.app.ui.schedule.items.ExchangeTicketPopupChooseTipItem;
import unnamed.CouponLuckItem;

public class ExchangeScheduleActivityPopupWindow extends OrderingBasePopupWindow {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Created in createAdapter. refresh and every add method dereference it, so createAdapter must
     * run before them.
     */
    private StickyListAdapter adapter;
    /**
     * Cinema and union cards for the cards row. refresh clears it before each rebuild.
     */
    private List<SchedulePageNotifyBannerViewMo> cinemaCardList = new ArrayList();
    private String cinemaId;
    private CouponPopupItemVO couponPopupItemVO;
    /**
     * Passed to each drawable and exchange coupon row. The nine-argument constructor also uses 1.
     */
    private int drawCouponSource = 1;
    private String announceId;
    private boolean isFromFoodActivity;
    private int memberScore;
    private String memberVersion;
    private String showId;
    /**
     * Starts empty and is replaced, not appended to, by set88VipCardList.
     */
    private List<SchedulePageNotifyBannerViewMo> unionCardList = new ArrayList();

    /**
     * Delegates with drawCouponSource set to 1.
     */
    public ExchangeScheduleActivityPopupWindow(BaseActivity baseActivity, PopupWindow.OnDismissListener onDismissListener, String showId, String cinemaId, int memberScore, String memberVersion, String announceId, CouponPopupItemVO couponPopupItemVO, boolean isFromFoodActivity) {
        this(baseActivity, onDismissListener, showId, cinemaId, memberScore, memberVersion, announceId, couponPopupItemVO, isFromFoodActivity, 1);
    }

    private void addCanDrawCoupon() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this});
            return;
        }
        // count is read once, before the loop. Each row's index is getItemCount() minus count at
        // the time that row is added. For example, with count 3 and 5 rows present, the first
        // coupon gets 2. Because a tip row added in the loop raises getItemCount but not count,
        // the coupon after a described one gets an index 2 higher rather than 1.
        int count = this.adapter.getCount(OrderingBasePopupWindow.TopSpaceBlankItem.class, ExchangeTicketPopupTopItem.class, PromotionBannerItem.class, ExchangeTicketPopupChooseTipItem.class);
        // Does nothing when couponPopupItemVO or its couponItemVO is null, or when the list is
        // empty.
        if (couponItemVoValid() && !CollectionUtils6.isEmpty(this.couponPopupItemVO.couponItemVO.availableCoupons)) {
            for (ExchangableCouponMo exchangableCouponMo : this.couponPopupItemVO.couponItemVO.availableCoupons) {
                // Writes the popup's flag into the coupon model itself, so the view model's
                // objects are changed.
                exchangableCouponMo.isFromFoodActivity = this.isFromFoodActivity;
                StickyListAdapter stickyListAdapter = this.adapter;
                CouponExchangeItem couponExchangeItem = new CouponExchangeItem(exchangableCouponMo, 1, false, this.memberScore, this.memberVersion, this.cinemaId, this.showId, stickyListAdapter.getItemCount() - count, this.drawCouponSource);
                stickyListAdapter.addItem(couponExchangeItem);
                if (!TextUtils.isEmpty(exchangableCouponMo.description)) {
                    // Unlike the exchangeable and existing lists, the tip row here passes false as
                    // its last argument.
                    this.adapter.addItem(new ExchangeTicketPopupChooseTipItem(exchangableCouponMo.description, 1, false, false));
                }
            }
        }
    }

    /**
     * Same row pattern as addCanDrawCoupon, applied to exchangeableCoupons. Tip rows get true as
     * their last argument.
     */
    private void addExchangeCoupon() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this});
            return;
        }
        int count = this.adapter.getCount(OrderingBasePopupWindow.TopSpaceBlankItem.class, ExchangeTicketPopupTopItem.class, PromotionBannerItem.class, ExchangeTicketPopupChooseTipItem.class);
        if (couponItemVoValid() && !CollectionUtils6.isEmpty(this.couponPopupItemVO.couponItemVO.exchangeableCoupons)) {
            for (ExchangableCouponMo exchangableCouponMo : this.couponPopupItemVO.couponItemVO.exchangeableCoupons) {
                exchangableCouponMo.isFromFoodActivity = this.isFromFoodActivity;
                StickyListAdapter stickyListAdapter = this.adapter;
                CouponExchangeItem couponExchangeItem = new CouponExchangeItem(exchangableCouponMo, 1, false, this.memberScore, this.memberVersion, this.cinemaId, this.showId, stickyListAdapter.getItemCount() - count, this.drawCouponSource);
                stickyListAdapter.addItem(couponExchangeItem);
                if (!TextUtils.isEmpty(exchangableCouponMo.description)) {
                    this.adapter.addItem(new ExchangeTicketPopupChooseTipItem(exchangableCouponMo.description, 1, false, true));
                }
            }
        }
    }

    /**
     * Same row pattern, applied to existCoupons. Tip rows get true as their last argument.
     */
    private void addExistCoupon() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this});
            return;
        }
        int count = this.adapter.getCount(OrderingBasePopupWindow.TopSpaceBlankItem.class, ExchangeTicketPopupTopItem.class, PromotionBannerItem.class, ExchangeTicketPopupChooseTipItem.class);
        if (couponItemVoValid() && !CollectionUtils6.isEmpty(this.couponPopupItemVO.couponItemVO.existCoupons)) {
            for (ExchangableCouponMo exchangableCouponMo : this.couponPopupItemVO.couponItemVO.existCoupons) {
                exchangableCouponMo.isFromFoodActivity = this.isFromFoodActivity;
                StickyListAdapter stickyListAdapter = this.adapter;
                CouponExchangeItem couponExchangeItem = new CouponExchangeItem(exchangableCouponMo, 1, false, this.memberScore, this.memberVersion, this.cinemaId, this.showId, stickyListAdapter.getItemCount() - count, this.drawCouponSource);
                stickyListAdapter.addItem(couponExchangeItem);
                if (!TextUtils.isEmpty(exchangableCouponMo.description)) {
                    this.adapter.addItem(new ExchangeTicketPopupChooseTipItem(exchangableCouponMo.description, 1, false, true));
                }
            }
        }
    }

    /**
     * Luck coupons get a CouponLuckItem carrying their list position i. They get no food-activity
     * flag, no memberVersion or drawCouponSource, and no tip row.
     */
    private void addLuckCoupon() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this});
            return;
        }
        int count = this.adapter.getCount(OrderingBasePopupWindow.TopSpaceBlankItem.class, ExchangeTicketPopupTopItem.class, PromotionBannerItem.class, ExchangeTicketPopupChooseTipItem.class);
        if (couponItemVoValid() && !CollectionUtils6.isEmpty(this.couponPopupItemVO.couponItemVO.luckCoupons)) {
            for (int i = 0; i < this.couponPopupItemVO.couponItemVO.luckCoupons.size(); i++) {
                ExchangableCouponMo exchangableCouponMo = this.couponPopupItemVO.couponItemVO.luckCoupons.get(i);
                StickyListAdapter stickyListAdapter = this.adapter;
                stickyListAdapter.addItem(new CouponLuckItem(exchangableCouponMo, 1, false, this.memberScore, this.cinemaId, this.showId, stickyListAdapter.getItemCount() - count, i));
            }
        }
    }

    /**
     * True only when both couponPopupItemVO and its cardItemVO are non-null. Callers still check
     * the inner list themselves.
     */
    private boolean cardItemVoValid() {
        ISurgeon surgeon = $surgeonFlag;
        boolean valid = true;
        if (InstrumentAPI.support(surgeon, "6")) {
            return ((Boolean) surgeon.surgeon$dispatch("6", new Object[]{this})).booleanValue();
        }
        CouponPopupItemVO couponPopupItemVO = this.couponPopupItemVO;
        if (couponPopupItemVO == null || couponPopupItemVO.cardItemVO == null) {
            valid = false;
        }
        return valid;
    }

    /**
     * True only when couponPopupItemVO and its couponItemVO are non-null. Every coupon method and
     * refreshContent's banner rule check it before reading couponItemVO.
     */
    private boolean couponItemVoValid() {
        ISurgeon surgeon = $surgeonFlag;
        boolean valid = true;
        if (InstrumentAPI.support(surgeon, "5")) {
            return ((Boolean) surgeon.surgeon$dispatch("5", new Object[]{this})).booleanValue();
        }
        CouponPopupItemVO couponPopupItemVO = this.couponPopupItemVO;
        if (couponPopupItemVO == null || couponPopupItemVO.couponItemVO == null) {
            valid = false;
        }
        return valid;
    }

    /**
     * True only when couponPopupItemVO and its promotionItemVO are non-null.
     */
    private boolean promotionItemVoValid() {
        ISurgeon surgeon = $surgeonFlag;
        boolean valid = true;
        if (InstrumentAPI.support(surgeon, "7")) {
            return ((Boolean) surgeon.surgeon$dispatch("7", new Object[]{this})).booleanValue();
        }
        CouponPopupItemVO couponPopupItemVO = this.couponPopupItemVO;
        if (couponPopupItemVO == null || couponPopupItemVO.promotionItemVO == null) {
            valid = false;
        }
        return valid;
    }

    /**
     * Only appends rows, in this order: user rights, cards, promotion banner, then luck,
     * exchangeable, existing and drawable coupons. It removes nothing, so a second call without
     * refresh's removals would add duplicate rows.
     */
    private void refreshContent() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // A working copy, so the removeAll below leaves the view model's activityList unchanged.
        List<SchedulePageNotifyBannerViewMo> arrayList = new ArrayList<>();
        if (cardItemVoValid() && !CollectionUtils6.isEmpty(this.couponPopupItemVO.cardItemVO.cardList)) {
            this.adapter.addItem(new ExchangeScheduleUserRightsItem(this.couponPopupItemVO.cardItemVO.cardList, 1, false));
        }
        if (promotionItemVoValid() && !CollectionUtils6.isEmpty(this.couponPopupItemVO.promotionItemVO.activityList)) {
            arrayList.addAll(this.couponPopupItemVO.promotionItemVO.activityList);
        }
        for (SchedulePageNotifyBannerViewMo schedulePageNotifyBannerViewMo : arrayList) {
            int type = schedulePageNotifyBannerViewMo.type;
            // Banners of type -4, -3 or 3 move to the cards row, and all other types stay for the
            // promotion banner.
            if (type == -4 || type == -3 || type == 3) {
                this.cinemaCardList.add(schedulePageNotifyBannerViewMo);
            }
        }
        // removeAll compares by equals and drops the banners moved to cinemaCardList.
        arrayList.removeAll(this.cinemaCardList);
        if (!CollectionUtils6.isEmpty(this.unionCardList)) {
            // Union cards are placed ahead of the cinema-type banners. For example, union [U] with
            // banners [A type 3, B type 1] gives cinemaCardList [U, A] and promotions [B].
            this.cinemaCardList.addAll(0, this.unionCardList);
        }
        if (!CollectionUtils6.isEmpty(this.cinemaCardList)) {
            this.adapter.addItem(new ExchangeScheduleCardsItem(this.cinemaCardList, 1, false));
        }
        // The food-activity popup shows its banner, under the first title literal, only when
        // promotions remain. The other path uses the second title and also shows an empty banner
        // if couponItemVO reports data.
        if (this.isFromFoodActivity) {
            if (!CollectionUtils6.isEmpty(arrayList)) {
                this.adapter.addItem(new PromotionBannerItem(arrayList, 1, "\u4fc3\u9500", false));
            }
        } else if (CollectionUtils6.isEmpty(arrayList)) {
            if (couponItemVoValid() && !this.couponPopupItemVO.couponItemVO.isNoData()) {
                this.adapter.addItem(new PromotionBannerItem(arrayList, 1, "\u4f18\u60e0\u6d3b\u52a8", false));
            }
        } else {
            this.adapter.addItem(new PromotionBannerItem(arrayList, 1, "\u4f18\u60e0\u6d3b\u52a8", false));
        }
        // Coupon rows come after all header, card and banner rows, so those rows are included in
        // each coupon's index.
        addLuckCoupon();
        addExchangeCoupon();
        addExistCoupon();
        addCanDrawCoupon();
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            return (RecyclerView.Adapter) surgeon.surgeon$dispatch("15", new Object[]{this});
        }
        // The top blank and header rows are added only here. refresh never removes their classes,
        // so they stay across refreshes.
        StickyListAdapter stickyListAdapter = new StickyListAdapter(this.context);
        this.adapter = stickyListAdapter;
        stickyListAdapter.addItem(new OrderingBasePopupWindow.TopSpaceBlankItem("", 0, false));
        this.adapter.addItem(new ExchangeTicketPopupTopItem("可享优惠", 1, true, new ExchangeTicketPopupTopItem.OnCloseButtonClick() {
            private static transient ISurgeon $surgeonFlag;

            @Override // com.taobao.movie.android.app.ui.schedule.items.ExchangeTicketPopupTopItem.OnCloseButtonClick
            public void onCloseBtnClick() {
                ISurgeon surgeon = $surgeonFlag;
                if (!InstrumentAPI.support(surgeon, "1")) {
                    // The header's close button dismisses the whole popup.
                    ExchangeScheduleActivityPopupWindow.this.dismiss();
                } else {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                }
            }
        }));
        refreshContent();
        return this.adapter;
    }

    public String getAnnounceId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (String) surgeon.surgeon$dispatch("8", new Object[]{this});
        }
        return this.announceId;
    }

    @Override
    protected int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            return ((Integer) surgeon.surgeon$dispatch("14", new Object[]{this})).intValue();
        }
        return R.layout.exchange_ticket_popup_window_layout;
    }

    @Override
    protected int getMaxHeight() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            return ((Integer) surgeon.surgeon$dispatch("13", new Object[]{this})).intValue();
        }
        return 0;
    }

    @Override
    protected void hideAnimation() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this});
            return;
        }
        this.blank.setVisibility(View.INVISIBLE);
        ViewAnimations.fadeOut(this.blank);
        ViewAnimations.hideSlideDownWithListener(this.content, this);
    }

    /**
     * Needs adapter to exist. It removes every data row class that refreshContent adds, keeping
     * the two top rows, then rebuilds from the new model.
     */
    public void refresh(CouponPopupItemVO couponPopupItemVO) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, couponPopupItemVO});
            return;
        }
        this.couponPopupItemVO = couponPopupItemVO;
        this.adapter.removeItem(ExchangeTicketPopupChooseTipItem.class);
        this.adapter.removeItem(CouponExchangeItem.class);
        this.adapter.removeItem(PromotionBannerItem.class);
        this.adapter.removeItem(CouponLuckItem.class);
        this.adapter.removeItem(ExchangeScheduleUserRightsItem.class);
        this.adapter.removeItem(ExchangeScheduleCardsItem.class);
        this.adapter.notifyDataSetChanged();
        // Without this clear, refreshContent would append the banners and union cards after the
        // previous ones, duplicating the cards row contents.
        this.cinemaCardList.clear();
        refreshContent();
    }

    /**
     * Stores the caller's list by reference. It is read by the next refreshContent, which runs at
     * adapter creation or in refresh.
     */
    public void set88VipCardList(List<SchedulePageNotifyBannerViewMo> list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, list});
            return;
        }
        this.unionCardList = list;
    }

    @Override
    protected void setupView(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, view});
        }
    }

    @Override
    public void show() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        // The animator is set up after super.show, so the rows that refresh removes and adds
        // appear without animation.
        super.show();
        // The cast below requires the animator to be a SimpleItemAnimator, which RecyclerView's
        // default DefaultItemAnimator is.
        if (this.recyclerView.getItemAnimator() != null) {
            this.recyclerView.getItemAnimator().setAddDuration(0);
            this.recyclerView.getItemAnimator().setChangeDuration(0);
            this.recyclerView.getItemAnimator().setMoveDuration(0);
            this.recyclerView.getItemAnimator().setRemoveDuration(0);
            ((SimpleItemAnimator) this.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
    }

    @Override
    protected void showAnimation() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{this});
            return;
        }
        this.blank.setVisibility(View.VISIBLE);
        ViewAnimations.fadeIn(this.blank);
        ViewAnimations.showSlideUpWithListener(this.content, this);
    }

    /**
     * couponPopupItemVO may be null, because every read of it in refreshContent and the add
     * methods goes through one of the Valid checks first.
     */
    public ExchangeScheduleActivityPopupWindow(BaseActivity baseActivity, PopupWindow.OnDismissListener onDismissListener, String showId, String cinemaId, int memberScore, String memberVersion, String announceId, CouponPopupItemVO couponPopupItemVO, boolean isFromFoodActivity, int drawCouponSource) {
        super(baseActivity, onDismissListener);
        this.needDivider = false;
        this.showId = showId;
        this.cinemaId = cinemaId;
        this.couponPopupItemVO = couponPopupItemVO;
        this.memberScore = memberScore;
        this.memberVersion = memberVersion;
        this.announceId = announceId;
        this.isFromFoodActivity = isFromFoodActivity;
        this.drawCouponSource = drawCouponSource;
        // Overrides the base class's needDivider and spaceRate fields for this popup.
        this.spaceRate = 0.25f;
    }
}
