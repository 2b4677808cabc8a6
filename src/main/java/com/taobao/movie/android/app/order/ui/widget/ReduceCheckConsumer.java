/*
 * Builds the expandable "reduce check" part of coupon and reduce rows for three popup window
 * families, driven by an ArrayList passed to accept. Each constructor captures an owner item, a
 * data VO, a container, an expand icon and a toggle zone, and sets a kind from 0 to 5. Kinds 0, 3
 * and 4 build the section inline. Kinds 1, 2 and 5 hand all five captured values and the list to
 * the owner's static inflateCouponReduceCheck. The three inline branches follow the same steps and
 * differ only in the owner class, the predicate applied to useActivityFlag, the icon variant
 * number and the consumer used for each list element.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.integration.order.model.CouponItemVO;
import com.taobao.movie.android.integration.order.model.ReduceItemVO;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.ResHelper;

import java.util.ArrayList;

import unnamed.AddTourClickListener;
import unnamed.PosterColorCallback;
import unnamed.ReduceCheckIconAction;
import unnamed.ReduceCheckIconFallback;
import unnamed.ReduceFlagPredicates;
import unnamed.SelectorPredicate;

/**
 * accept casts owner, data and the list according to kind; a kind paired with the wrong owner type
 * throws a ClassCastException.
 */
public final class ReduceCheckConsumer implements Consumer {

    // Selects which popup item variant accept() handles.
    public final int kind;
    public final Object owner;
    /**
     * A ReduceItemVO for kinds 0, 3 and 4 and a CouponItemVO for kinds 1, 2 and 5; its
     * needExpandse decides whether the section starts open.
     */
    public final Object data;
    /**
     * Receives the inflated row, and its visibility follows needExpandse.
     */
    public final LinearLayout container;
    /**
     * Shows the up or down glyph that matches the expand state.
     */
    public final IconFontTextView expandIcon;
    /**
     * Gets the click listener that toggles the section.
     */
    public final LinearLayout toggleZone;

    public ReduceCheckConsumer(OrderingCouponReducePopupWindow925.CouponlistItem couponlistItem, LinearLayout linearLayout, ReduceItemVO reduceItemVO, IconFontTextView iconFontTextView, LinearLayout linearLayout2) {
        kind = 0;
        owner = couponlistItem;
        container = linearLayout;
        data = reduceItemVO;
        expandIcon = iconFontTextView;
        toggleZone = linearLayout2;
    }

    public ReduceCheckConsumer(OrderingCouponReducePopupWindow925.CouponlistItem couponlistItem, CouponItemVO couponItemVO, LinearLayout linearLayout, IconFontTextView iconFontTextView, LinearLayout linearLayout2) {
        kind = 1;
        this.owner = couponlistItem;
        this.data = couponItemVO;
        this.container = linearLayout;
        this.expandIcon = iconFontTextView;
        this.toggleZone = linearLayout2;
    }

    public ReduceCheckConsumer(OrderingSaleCouponReducePopupWindow955.CouponlistItem couponlistItem, CouponItemVO couponItemVO, LinearLayout linearLayout, IconFontTextView iconFontTextView, LinearLayout linearLayout2) {
        kind = 2;
        this.owner = couponlistItem;
        this.data = couponItemVO;
        this.container = linearLayout;
        this.expandIcon = iconFontTextView;
        this.toggleZone = linearLayout2;
    }

    public ReduceCheckConsumer(OrderingSaleCouponReducePopupWindow955.CouponlistItem couponlistItem, LinearLayout linearLayout, ReduceItemVO reduceItemVO, IconFontTextView iconFontTextView, LinearLayout linearLayout2) {
        kind = 3;
        this.owner = couponlistItem;
        this.container = linearLayout;
        this.data = reduceItemVO;
        this.expandIcon = iconFontTextView;
        this.toggleZone = linearLayout2;
    }

    public ReduceCheckConsumer(SaleOrderingCouponReducePopupWindow955.CouponlistItem couponlistItem, LinearLayout linearLayout, ReduceItemVO reduceItemVO, IconFontTextView iconFontTextView, LinearLayout linearLayout2) {
        kind = 4;
        this.owner = couponlistItem;
        this.container = linearLayout;
        this.data = reduceItemVO;
        this.expandIcon = iconFontTextView;
        this.toggleZone = linearLayout2;
    }

    /**
     * Kind 5 has no case of its own and is served by the default branch of accept.
     */
    public ReduceCheckConsumer(SaleOrderingCouponReducePopupWindow955.CouponlistItem couponlistItem, CouponItemVO couponItemVO, LinearLayout linearLayout, IconFontTextView iconFontTextView, LinearLayout linearLayout2) {
        kind = 5;
        this.owner = couponlistItem;
        this.data = couponItemVO;
        this.container = linearLayout;
        this.expandIcon = iconFontTextView;
        this.toggleZone = linearLayout2;
    }

    @Override // com.annimon.stream.function.Consumer
    public final void accept(Object obj) {
        // Starts at 0 (View.VISIBLE) and becomes 8 (View.GONE) only when the VO is collapsed, in
        // whichever inline branch runs.
        int i = 0;
        switch (kind) {
            case 0:
                OrderingCouponReducePopupWindow925.CouponlistItem couponlistItem = (OrderingCouponReducePopupWindow925.CouponlistItem) this.owner;
                LinearLayout linearLayout = this.container;
                ReduceItemVO reduceItemVO = (ReduceItemVO) this.data;
                IconFontTextView iconFontTextView = this.expandIcon;
                LinearLayout linearLayout2 = this.toggleZone;
                ArrayList arrayList = (ArrayList) obj;
                // Inflated without a parent, so getLayoutParams is non-null only after addView.
                // The two margin casts below therefore depend on addView running first.
                View inflate = LayoutInflater.from(couponlistItem.outerWindow.context).inflate(R.layout.order_ordering_popupwindow_selector_item_reduce_check, null);
                linearLayout.addView(inflate);
                ((LinearLayout.LayoutParams) inflate.getLayoutParams()).leftMargin = DisplayUtil.dp2px(12.0f);
                ((LinearLayout.LayoutParams) inflate.getLayoutParams()).rightMargin = DisplayUtil.dp2px(12.0f);
                // The inner container in the new row that each list element is added to.
                LinearLayout linearLayout3 = (LinearLayout) inflate.findViewById(R.id.reduce_contaier);
                IconFontTextView iconFontTextView2 = (IconFontTextView) inflate.findViewById(R.id.reduce_item_check);
                // Each list element is handed to a PosterColorCallback built from the item and the
                // inner container.
                Stream.of(arrayList).forEach(new PosterColorCallback(couponlistItem, linearLayout3));
                // useActivityFlag goes through the 925 predicate, and both icon objects target the
                // new row's check icon with variant 0. Branches 3 and 4 pass variants 1 and 2
                // instead.
                Optional.j(reduceItemVO.useActivityFlag).b(ReduceFlagPredicates.ORDERING_925_FLAG_FILTER).e(new ReduceCheckIconAction(iconFontTextView2, 0), new ReduceCheckIconFallback(iconFontTextView2, 0));
                // A tap on the select zone goes to OrderingDispatchClickListener with this item
                // and VO.
                inflate.findViewById(R.id.select_zone).setOnClickListener(new OrderingDispatchClickListener(couponlistItem, reduceItemVO));
                // The expand icon is made visible in every inline branch, whatever the list holds.
                iconFontTextView.setVisibility(0);
                // needExpandse true shows the up glyph and the section; false shows the down glyph
                // and hides the container.
                iconFontTextView.setText(reduceItemVO.needExpandse ? ResHelper.getString(R.string.icon_font_up_small) : ResHelper.getString(R.string.icon_font_down_small));
                if (!reduceItemVO.needExpandse) {
                    i = 8;
                }
                linearLayout.setVisibility(i);
                // The toggle zone gets its own listener holding the container and VO, so later
                // taps can change the state set here.
                linearLayout2.setOnClickListener(new AddTourClickListener(couponlistItem, linearLayout, reduceItemVO));
                return;
            case 1:
                // Kind 1 delegates the whole build for a CouponItemVO in the 925 popup.
                OrderingCouponReducePopupWindow925.CouponlistItem.inflateCouponReduceCheck((OrderingCouponReducePopupWindow925.CouponlistItem) this.owner, (CouponItemVO) this.data, this.container, this.expandIcon, this.toggleZone, (ArrayList) obj);
                return;
            case 2:
                // Kind 2 delegates the same way for a coupon in the OrderingSale 955 popup.
                OrderingSaleCouponReducePopupWindow955.CouponlistItem.inflateCouponReduceCheck((OrderingSaleCouponReducePopupWindow955.CouponlistItem) this.owner, (CouponItemVO) this.data, this.container, this.expandIcon, this.toggleZone, (ArrayList) obj);
                return;
            case 3:
                // Same steps as kind 0, but for the OrderingSale 955 owner, its own flag predicate
                // and icon variant 1.
                OrderingSaleCouponReducePopupWindow955.CouponlistItem couponlistItem2 = (OrderingSaleCouponReducePopupWindow955.CouponlistItem) this.owner;
                LinearLayout linearLayout4 = this.container;
                ReduceItemVO reduceItemVO2 = (ReduceItemVO) this.data;
                IconFontTextView iconFontTextView3 = this.expandIcon;
                LinearLayout linearLayout5 = this.toggleZone;
                ArrayList arrayList2 = (ArrayList) obj;
                View inflate2 = LayoutInflater.from(couponlistItem2.outerWindow.context).inflate(R.layout.order_ordering_popupwindow_selector_item_reduce_check, null);
                linearLayout4.addView(inflate2);
                ((LinearLayout.LayoutParams) inflate2.getLayoutParams()).leftMargin = DisplayUtil.dp2px(12.0f);
                ((LinearLayout.LayoutParams) inflate2.getLayoutParams()).rightMargin = DisplayUtil.dp2px(12.0f);
                LinearLayout linearLayout6 = (LinearLayout) inflate2.findViewById(R.id.reduce_contaier);
                IconFontTextView iconFontTextView4 = (IconFontTextView) inflate2.findViewById(R.id.reduce_item_check);
                Stream.of(arrayList2).forEach(new PosterColorCallback(couponlistItem2, linearLayout6));
                Optional.j(reduceItemVO2.useActivityFlag).b(ReduceFlagPredicates.ORDERING_SALE_955_FLAG_FILTER).e(new ReduceCheckIconAction(iconFontTextView4, 1), new ReduceCheckIconFallback(iconFontTextView4, 1));
                inflate2.findViewById(R.id.select_zone).setOnClickListener(new OrderingDispatchClickListener(couponlistItem2, reduceItemVO2));
                iconFontTextView3.setVisibility(0);
                iconFontTextView3.setText(reduceItemVO2.needExpandse ? ResHelper.getString(R.string.icon_font_up_small) : ResHelper.getString(R.string.icon_font_down_small));
                if (!reduceItemVO2.needExpandse) {
                    i = 8;
                }
                linearLayout4.setVisibility(i);
                linearLayout5.setOnClickListener(new AddTourClickListener(couponlistItem2, linearLayout4, reduceItemVO2));
                return;
            case 4:
                // Same steps again for the SaleOrdering 955 owner, with two differences at the
                // element consumer and the predicate.
                SaleOrderingCouponReducePopupWindow955.CouponlistItem couponlistItem3 = (SaleOrderingCouponReducePopupWindow955.CouponlistItem) this.owner;
                LinearLayout linearLayout7 = this.container;
                ReduceItemVO reduceItemVO3 = (ReduceItemVO) this.data;
                IconFontTextView iconFontTextView5 = this.expandIcon;
                LinearLayout linearLayout8 = this.toggleZone;
                ArrayList arrayList3 = (ArrayList) obj;
                View inflate3 = LayoutInflater.from(couponlistItem3.outerWindow.context).inflate(R.layout.order_ordering_popupwindow_selector_item_reduce_check, null);
                linearLayout7.addView(inflate3);
                ((LinearLayout.LayoutParams) inflate3.getLayoutParams()).leftMargin = DisplayUtil.dp2px(12.0f);
                ((LinearLayout.LayoutParams) inflate3.getLayoutParams()).rightMargin = DisplayUtil.dp2px(12.0f);
                LinearLayout linearLayout9 = (LinearLayout) inflate3.findViewById(R.id.reduce_contaier);
                IconFontTextView iconFontTextView6 = (IconFontTextView) inflate3.findViewById(R.id.reduce_item_check);
                // Uses a kind-2 DispatchingCallback, which inflates one reduce row per element and
                // sets its title. Every element of this list must therefore be a ReducePayTool.
                Stream.of(arrayList3).forEach(new DispatchingCallback(couponlistItem3, linearLayout9));
                // The flag goes through SelectorPredicate.INT_EQUALS_ONE in place of a
                // family-specific filter, with icon variant 2.
                Optional.j(reduceItemVO3.useActivityFlag).b(SelectorPredicate.INT_EQUALS_ONE).e(new ReduceCheckIconAction(iconFontTextView6, 2), new ReduceCheckIconFallback(iconFontTextView6, 2));
                inflate3.findViewById(R.id.select_zone).setOnClickListener(new OrderingDispatchClickListener(couponlistItem3, reduceItemVO3));
                iconFontTextView5.setVisibility(0);
                iconFontTextView5.setText(reduceItemVO3.needExpandse ? ResHelper.getString(R.string.icon_font_up_small) : ResHelper.getString(R.string.icon_font_down_small));
                if (!reduceItemVO3.needExpandse) {
                    i = 8;
                }
                linearLayout7.setVisibility(i);
                linearLayout8.setOnClickListener(new AddTourClickListener(couponlistItem3, linearLayout7, reduceItemVO3));
                return;
            default:
                // Any kind not listed above, which in practice is 5, delegates for a CouponItemVO
                // in the SaleOrdering 955 popup.
                SaleOrderingCouponReducePopupWindow955.CouponlistItem.inflateCouponReduceCheck((SaleOrderingCouponReducePopupWindow955.CouponlistItem) this.owner, (CouponItemVO) this.data, this.container, this.expandIcon, this.toggleZone, (ArrayList) obj);
                return;
        }
    }
}
