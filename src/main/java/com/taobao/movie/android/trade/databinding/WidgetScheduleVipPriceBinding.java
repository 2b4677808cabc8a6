/*
 * Binds the widget_schedule_vip_price layout. inflate builds the view tree, looks up each required
 * child by id and passes them to the private constructor, so callers reach the two discount views,
 * the action container and its two text views through public final fields. getRoot returns the
 * inflated LinearLayout. Both inflate and getRoot first ask InstrumentAPI.support whether
 * $surgeonFlag handles their key, and if it does they return the dispatched result instead.
 */
package com.taobao.movie.android.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.ScheduleVIPDiscountView;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.ScheduleVIPDiscountViewV2;
import com.taobao.movie.android.trade.R;

public final class WidgetScheduleVipPriceBinding implements ViewBinding {
    private static transient /* synthetic */ ISurgeon $surgeonFlag;
    @NonNull
    public final ScheduleVIPDiscountView discountView;
    @NonNull
    public final ScheduleVIPDiscountViewV2 discountViewV2;
    @NonNull
    public final LinearLayout openActionContainer;
    /**
     * The inflated top-level view, kept private so callers reach it through getRoot.
     */
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView tvActionBtn;
    @NonNull
    public final TextView tvOpenAction;

    /**
     * Only inflate calls this, and only after every lookup has returned non-null, so no field is
     * ever null.
     */
    private WidgetScheduleVipPriceBinding(@NonNull LinearLayout linearLayout, @NonNull ScheduleVIPDiscountView scheduleVIPDiscountView, @NonNull ScheduleVIPDiscountViewV2 scheduleVIPDiscountViewV2, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull TextView textView, @NonNull TextView textView2) {
        this.root = linearLayout;
        this.discountView = scheduleVIPDiscountView;
        this.discountViewV2 = scheduleVIPDiscountViewV2;
        this.openActionContainer = linearLayout3;
        this.tvActionBtn = textView;
        this.tvOpenAction = textView2;
    }

    /**
     * Inflates without attaching so the binding is built from the detached root, then adds that
     * root to viewGroup only when z is true; z true therefore needs a non-null viewGroup. Key "3"
     * replaces the whole call, while key "4" replaces only the child lookups after inflation.
     */
    @NonNull
    public static WidgetScheduleVipPriceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (WidgetScheduleVipPriceBinding) iSurgeon.surgeon$dispatch("3", new Object[]{layoutInflater, viewGroup, Boolean.valueOf(z)});
        }
        View view = layoutInflater.inflate(R.layout.widget_schedule_vip_price, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        ISurgeon iSurgeon2 = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon2, "4")) {
            return (WidgetScheduleVipPriceBinding) iSurgeon2.surgeon$dispatch("4", new Object[]{view});
        }
        // i always holds the id being looked up, so a failed lookup names that id in the
        // exception; if discount_view is found but discount_view_v2 is not, the message gives the
        // resource name of discount_view_v2.
        int i = R.id.discount_view;
        ScheduleVIPDiscountView scheduleVIPDiscountView = (ScheduleVIPDiscountView) ViewBindings.findChildViewById(view, i);
        if (scheduleVIPDiscountView != null) {
            i = R.id.discount_view_v2;
            ScheduleVIPDiscountViewV2 scheduleVIPDiscountViewV2 = (ScheduleVIPDiscountViewV2) ViewBindings.findChildViewById(view, i);
            if (scheduleVIPDiscountViewV2 != null) {
                // The layout's root is itself a LinearLayout and is stored as root.
                LinearLayout linearLayout = (LinearLayout) view;
                i = R.id.open_action_container;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout2 != null) {
                    i = R.id.tv_action_btn;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = R.id.tv_open_action;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            return new WidgetScheduleVipPriceBinding(linearLayout, scheduleVIPDiscountView, scheduleVIPDiscountViewV2, linearLayout, linearLayout2, textView, textView2);
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "1") ? (LinearLayout) iSurgeon.surgeon$dispatch("1", new Object[]{this}) : this.root;
    }
}
