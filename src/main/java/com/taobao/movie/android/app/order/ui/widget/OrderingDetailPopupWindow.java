/*
 * Shows a price breakdown popup for an order being placed, with every amount read from
 * orderingState.paymentSolution and orderingState.seatLockedMo. initView sizes a dummy panel to
 * match underView and sets the heights of the scroll area and the bottom area from the screen
 * height. createAdapter then fills a StickyListAdapter in a fixed order: blank row, header, movie
 * title with service fee, activity rows, an ordinary seat row, presale code, coupon, an optional
 * sale section, and a closing dummy row. The row classes are inner classes, so when a row is bound
 * it reads the enclosing window's orderingState and context.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taobao.movie.android.app.order.ui.util.OrderUtil;
import com.taobao.movie.android.commonui.widget.DispatchTouchEventView;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.order.info.SaleMoWithCount;
import com.taobao.movie.android.integration.order.model.OrderingState;
import com.taobao.movie.android.integration.order.model.pay.MarketingPayTool;
import com.taobao.movie.appinfo.util.DataUtil;
import com.taobao.movie.combolist.component.ComboViewHolder;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter;

import java.util.ArrayList;

/**
 * 小落地页详情
 */
public class OrderingDetailPopupWindow extends OrderingBasePopupWindow {
    /**
     * Source of every figure in the popup; createAdapter and the row binders dereference
     * paymentSolution and seatLockedMo without null checks.
     */
    protected OrderingState orderingState;
    /**
     * View the popup is laid over; its height sizes the dummy panel and is taken away from the
     * scroll and bottom heights.
     */
    protected View underView;

    public OrderingDetailPopupWindow(Activity context, PopupWindow.OnDismissListener listener, OrderingState orderingState, View underView) {
        super(context, listener);
        this.orderingState = orderingState;
        this.underView = underView;
        this.dismissing = false;
    }

    @Override
    protected int getExtraHeight() {
        return 0;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.order_ordering_popupwindow_detail;
    }


    @Override
    protected void initView(View layout) {
        // The dummy panel is given the same height as underView and a reference to it through
        // setUnderView, so the top of the popup lines up with underView.
        DispatchTouchEventView dummyPanel = (DispatchTouchEventView) rootView.findViewById(R.id.detail_dummy_panel);
        ViewGroup.LayoutParams pl = dummyPanel.getLayoutParams();
        // If underView has not been laid out yet, getHeight() returns 0 and the panel collapses.
        pl.height = underView.getHeight();
        dummyPanel.setLayoutParams(pl);
        dummyPanel.setUnderView(underView);

        int statusBarHeight = OrderUtil.getStatusBarHeight(context);
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        if (scrollView != null) {
            ViewGroup.LayoutParams params = scrollView.getLayoutParams();
            // Scroll height is the screen minus the status bar and underView. For example, a 1920
            // px screen with a 60 px status bar and a 150 px underView gives 1920 - 60 - 150 =
            // 1710.
            params.height = screenHeight - statusBarHeight - underView.getHeight();
            scrollView.setLayoutParams(params);
        }
        if (bottomView != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bottomView.getLayoutParams();
            // Bottom height is 56% of the space under the status bar, less underView, pinned to
            // the bottom. With the same numbers, (1920 - 60) * 0.56 = 1041.6, then 1041.6 - 150 =
            // 891.6, and the int cast truncates it to 891.
            params.height = (int) ((screenHeight - statusBarHeight) * 0.56f - underView.getHeight());
            params.gravity = Gravity.BOTTOM;
            bottomView.setLayoutParams(params);
        }
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // Rows are added in display order, and the order is the layout: blank spacer, sticky
        // header, movie section, optional sale section, closing dummy.
        StickyListAdapter adapter = new StickyListAdapter(context);
        adapter.addItem(new BlankItem("", 0, false));
        adapter.addItem(new HeaderItem(""));

        // The movie title shows cardSFee only when the local mcard flag is 4 and cardSFee is not
        // negative; otherwise it shows serviceFee. For example, flag 4 with cardSFee -1 falls back
        // to serviceFee.
        int mSFee = 0;
        if (orderingState.paymentSolution.getLocalUseMcardFlag() == 4) {
            if (orderingState.seatLockedMo.cardSFee >= 0) {
                mSFee = orderingState.seatLockedMo.cardSFee;
            } else {
                mSFee = orderingState.seatLockedMo.serviceFee;
            }
        } else {
            mSFee = orderingState.seatLockedMo.serviceFee;
        }

        // A fee of 0 or more makes TitleItem show the fee text.
        adapter.addItem(new TitleItem(R.string.ordering_detail_header_title_movie, mSFee));
        // movie activity
        if (4 == orderingState.paymentSolution.getLocalUseActivityFlag()) {
            ArrayList<MarketingPayTool> availableActivities = orderingState.paymentSolution.availableActivities;
            for (int i = 0; i < availableActivities.size(); i++) {
                adapter.addItem(new MovieActivityItem(orderingState.paymentSolution.availableActivities.get(i)));
            }
        }
        // One row covers the seats bought at the ordinary price, and only when there is at least
        // one such seat.
        if (orderingState.paymentSolution.oriTradeSeatCount >0){
            adapter.addItem(new MovieOriActivityItem());
        }

        //预售码 总价
        if (orderingState.paymentSolution.getUsedPreSaleSeatAmount() > 0) {
            //优惠 (预售码)
            adapter.addItem(new MoviePresaleCodeItem(orderingState.paymentSolution.getUsedPreSaleSeatAmount()));
        }

        // The coupon row is added only for a positive display price; MovieCouponItem reads the
        // price again when it is bound.
        int usedCouponDisplayPrice = orderingState.paymentSolution.usedCouponDisplayPrice;
        if (usedCouponDisplayPrice > 0) {
            // 优惠 (使用折扣券)
            adapter.addItem(new MovieCouponItem());
        }

        // The sale section appears when either sale activities or sale items exist; both lists are
        // then walked in turn.
        if (!DataUtil.isEmpty(orderingState.paymentSolution.getSaleActivities()) || !DataUtil.isEmpty(orderingState.paymentSolution.getSaleMoWithCounts())) {
            // Passing true shows the separator line between the movie and sale sections.
            adapter.addItem(new MovieDummyItem(true));

            // Passing -1 as the price makes TitleItem hide the fee text, so the sale title shows
            // no fee.
            adapter.addItem(new TitleItem(R.string.ordering_detail_header_title_sale, -1));
            ArrayList<MarketingPayTool> saleActivities = orderingState.paymentSolution.getSaleActivities();
            for (int i = 0; i < saleActivities.size(); i++) {
                adapter.addItem(new MovieSaleActivityItem(saleActivities.get(i)));
            }
            ArrayList<SaleMoWithCount> saleMoWithCounts = orderingState.paymentSolution.getSaleMoWithCounts();
            if (!DataUtil.isEmpty(saleMoWithCounts)) {
                for (int i = 0; i < saleMoWithCounts.size(); i++) {
                    adapter.addItem(new MovieSaleItem(saleMoWithCounts.get(i)));
                }
            }
        }

        // The closing dummy row keeps its separator hidden.
        adapter.addItem(new MovieDummyItem(false));
        return adapter;
    }

    /**
     * Sticky header row whose content comes from its layout alone; onItemBind sets nothing.
     */
    public class HeaderItem extends com.taobao.movie.combolist.recyclerview.sticky.StickyItem<CharSequence> {
        public HeaderItem(CharSequence data) {
            // The third argument is true, marking this item for the sticky header.
            super(data, 1, true);
        }

        @Override
        protected void onItemBind(ComboViewHolder holder) {
        }

        @Override
        public int getLayoutId() {
            return R.layout.order_ordering_popupwindow_detail_header_item;
        }
    }

    /**
     * Section title row: data is a string resource id, and price is a fee shown in the tips
     * format, or hidden when negative.
     */
    public class TitleItem extends com.taobao.movie.combolist.recyclerview.sticky.StickyItem<Integer> {
        private int price;
        public TitleItem(Integer data, int price) {
            super(data, 1, false);
            this.price = price;
        }

        @Override
        protected void onItemBind(ComboViewHolder holder) {
            ((TextView)holder.findView(R.id.detail_title)).setText(data);

            TextView serviceFeeTv = (TextView)holder.findView(R.id.detail_servicefee);
            // The fee text needs the enclosing context to format it, so it is hidden when there is
            // no fee or no context.
            if (price >= 0 && context != null) {
                serviceFeeTv.setText(String.format(context.getString(R.string.ordering_selector_block_real_tips), OrderUtil.formatPrice(price)));
                serviceFeeTv.setVisibility(View.VISIBLE);
            } else {
                serviceFeeTv.setVisibility(View.GONE);
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.order_ordering_popupwindow_detail_title_item;
        }
    }

    /**
     * One row per movie marketing activity, with its tag, an optional member sub-label, and a line
     * of unit price times seat count.
     */
    public class MovieActivityItem extends com.taobao.movie.combolist.recyclerview.sticky.StickyItem<MarketingPayTool> {
        public MovieActivityItem(MarketingPayTool data) {
            super(data, 1, false);
        }

        @Override
        protected void onItemBind(ComboViewHolder holder) {
            ((RoundedTextView)holder.findView(R.id.item_desc)).setText(data.activityTag);
            RoundedTextView rtvSubDesc = (RoundedTextView) holder.findView(R.id.item_sub_desc);
            TextView tvPrice = (TextView) holder.findView(R.id.item_price);
            // The sub-label is shown only when the mcard flag is 4 and this activity has a member
            // price of 0 or more.
            if (4 == orderingState.paymentSolution.getLocalUseMcardFlag() && data.memberPrice >= 0) {
                rtvSubDesc.setVisibility(View.VISIBLE);
            } else {
                rtvSubDesc.setVisibility(View.GONE);
            }
            // The unit price comes from getActivityPriceWithMcard, so it may differ from the
            // activity's own price, and it is followed by " x " and the seat count.
            tvPrice.setText(OrderUtil.formatPrice(orderingState.paymentSolution.getActivityPriceWithMcard(data))+" x "+data.seatCount);
        }
        @Override
        public int getLayoutId() {
            return R.layout.order_ordering_popupwindow_detail_activity_item;
        }
    }
    /**
     * Row for seats not covered by an activity. It has no data of its own and reads memberPrice,
     * getPriceWithMcard and oriTradeSeatCount from paymentSolution.
     */
    public class MovieOriActivityItem extends com.taobao.movie.combolist.recyclerview.sticky.StickyItem<Object> {
        public MovieOriActivityItem() {
            super(null, 1, false);
        }

        @Override
        protected void onItemBind(ComboViewHolder holder) {
            TextView tvName = (TextView) holder.findView(R.id.item_name);
            RoundedTextView tvDesc = ((RoundedTextView) holder.findView(R.id.item_sub_desc));
           // The name and the sub-label change together: the mcard flag 4 with a member price of 0
           // or more gives the activity title and shows the label, and anything else gives the
           // non-activity title and hides it.
           if (4 == orderingState.paymentSolution.getLocalUseMcardFlag() && orderingState.paymentSolution.memberPrice >= 0) {
                tvDesc.setVisibility(View.VISIBLE);
                tvName.setText(R.string.ordering_detail_title_movie_activity);
           } else {
                tvName.setText(R.string.ordering_detail_title_movie_not_activity);
                tvDesc.setVisibility(View.GONE);
           }
            ((TextView)holder.findView(R.id.item_price)).setText(OrderUtil.formatPrice(orderingState.paymentSolution.getPriceWithMcard())+" x "+orderingState.paymentSolution.oriTradeSeatCount);
        }
        @Override
        public int getLayoutId() {
            return R.layout.order_ordering_popupwindow_detail_ori_activity_item;
        }
    }

    /**
     * Coupon discount row; the amount and the description are both read when the row is bound, not
     * when it is created.
     */
    public class MovieCouponItem extends com.taobao.movie.combolist.recyclerview.sticky.StickyItem<Object> {
        public MovieCouponItem() {
            super(null, 1, false);
        }

        @Override
        protected void onItemBind(ComboViewHolder holder) {
            int couponPrice = orderingState.paymentSolution.usedCouponDisplayPrice;
            // The description comes from OrderUtil.getCouponDesc using the holder's own context
            // rather than the window's.
            String couponDesc = OrderUtil.getCouponDesc(holder.rootView.getContext(), orderingState);
            ((TextView)holder.findView(R.id.item_price)).setText("- " + OrderUtil.formatPrice(couponPrice));
            ((TextView)holder.findView(R.id.item_desc)).setText(couponDesc);
        }

        @Override
        public int getLayoutId() {
            return R.layout.order_ordering_popupwindow_detail_coupon_item;
        }
    }

    /**
     * Presale code row; data is the deducted amount, shown after a "- " prefix.
     */
    public class MoviePresaleCodeItem extends com.taobao.movie.combolist.recyclerview.sticky.StickyItem<Integer> {
        public MoviePresaleCodeItem(Integer data) {
            super(data, 1, false);
        }

        @Override
        protected void onItemBind(ComboViewHolder holder) {
            ((TextView)holder.findView(R.id.item_price)).setText("- " + OrderUtil.formatPrice(data.intValue()));
        }

        @Override
        public int getLayoutId() {
            return R.layout.order_ordering_popupwindow_detail_presalecode_item;
        }
    }

    /**
     * Spacer row whose Boolean data only toggles the space_line separator.
     */
    public class MovieDummyItem extends com.taobao.movie.combolist.recyclerview.sticky.StickyItem<Boolean> {

        public MovieDummyItem(Boolean data) {
            super(data, 1, false);
        }

        @Override
        protected void onItemBind(ComboViewHolder holder) {
            // A null data value would fail on unboxing, so callers always pass an explicit true or
            // false.
            holder.findView(R.id.space_line).setVisibility(data ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getLayoutId() {
            return R.layout.order_ordering_popupwindow_detail_dummy_item;
        }
    }

    /**
     * One row per sale item with a count, showing its name, an optional member sub-label and a
     * line of unit price times count.
     */
    public class MovieSaleItem extends com.taobao.movie.combolist.recyclerview.sticky.StickyItem<SaleMoWithCount> {
        public MovieSaleItem(SaleMoWithCount data) {
            super(data, 1, false);
        }

        @Override
        protected void onItemBind(ComboViewHolder holder) {
            ((TextView) holder.findView(R.id.item_name)).setText(((SaleMoWithCount) data).saleMo.saleName);
            RoundedTextView rtvSubDesc = (RoundedTextView) holder.findView(R.id.item_sub_desc);
            TextView tvPrice = (TextView) holder.findView(R.id.item_price);
            // The sub-label shows under the same rule as activities: mcard flag 4 and a member
            // price of 0 or more on the sale item.
            if (4 == orderingState.paymentSolution.getLocalUseMcardFlag() && ((SaleMoWithCount) data).saleMo.memberPrice >= 0) {
                rtvSubDesc.setVisibility(View.VISIBLE);
            } else {
                rtvSubDesc.setVisibility(View.GONE);
            }
            // The unit price comes from getSalePriceWithMcard for the sale item and is followed by
            // " x " and the row's count.
            tvPrice.setText(OrderUtil.formatPrice(orderingState.paymentSolution.getSalePriceWithMcard(((SaleMoWithCount) data).saleMo))+ " x " + data.count);
        }
        @Override
        public int getLayoutId() {
            return R.layout.order_ordering_popupwindow_detail_sale_item;
        }
    }
    /**
     * Sale activity row with a fixed title, the activity tag and a line of promotion price times
     * seat count; it never touches the sub-label.
     */
    public class MovieSaleActivityItem extends com.taobao.movie.combolist.recyclerview.sticky.StickyItem<MarketingPayTool> {
        public MovieSaleActivityItem(MarketingPayTool data) {
            super(data, 1, false);
        }
        @Override
        protected void onItemBind(ComboViewHolder holder) {
            ((TextView) holder.findView(R.id.item_name)).setText(R.string.ordering_detail_title_movie_sale_activity);
            ((RoundedTextView) holder.findView(R.id.item_desc)).setText(data.activityTag);
            ((TextView) holder.findView(R.id.item_price)).setText(OrderUtil.formatPrice(data.activitySale.promotionPrice) + " x " + data.seatCount);
        }
        @Override
        public int getLayoutId() {
            // Reuses the movie activity row layout, so both row types rely on the same view ids.
            return R.layout.order_ordering_popupwindow_detail_activity_item;
        }
    }
}
