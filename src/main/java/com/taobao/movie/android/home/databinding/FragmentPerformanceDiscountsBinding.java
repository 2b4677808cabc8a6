/*
 * Inflates the fragment_performance_discounts layout and binds its three required children,
 * tv_coupon, tv_privilege and viewpager. A missing child throws a NullPointerException that names
 * the first one not found. inflate adds the new view to viewGroup itself when z is true. The
 * static $surgeonFlag hook is checked under key "3" before inflating, "4" before binding and "1"
 * in getRoot, and a supported key returns the hook's result instead.
 */
package com.taobao.movie.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;

public final class FragmentPerformanceDiscountsBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvCoupon;
    @NonNull
    public final TextView tvPrivilege;
    @NonNull
    public final ViewPager viewPager;

    private FragmentPerformanceDiscountsBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ViewPager viewPager2) {
        this.rootView = linearLayout;
        this.tvCoupon = textView;
        this.tvPrivilege = textView2;
        this.viewPager = viewPager2;
    }

    /**
     * Precondition: viewGroup must be non-null when z is true, because addView is called on it
     * directly. With z false, a null viewGroup is accepted.
     */
    @NonNull
    public static FragmentPerformanceDiscountsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (FragmentPerformanceDiscountsBinding) iSurgeon.surgeon$dispatch("3", new Object[]{layoutInflater, viewGroup, Boolean.valueOf(z)});
        }
        // attachToRoot is false, so LayoutInflater never attaches the view itself. Attaching
        // happens only through the explicit addView below.
        View inflate = layoutInflater.inflate(R.layout.fragment_performance_discounts, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // binding of the inflated view
        ISurgeon bindSurgeon = $surgeonFlag;
        // If the hook takes key "4", the view has already been inflated and, when z was true,
        // already added to viewGroup before the hook's result is returned.
        if (InstrumentAPI.support(bindSurgeon, "4")) {
            return (FragmentPerformanceDiscountsBinding) bindSurgeon.surgeon$dispatch("4", new Object[]{inflate});
        }
        // i keeps the ID tried last so the throw can name it. For example, a missing tv_privilege
        // leaves i = R.id.tv_privilege, and that name ends the message.
        int i = R.id.tv_coupon;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
        if (textView != null) {
            i = R.id.tv_privilege;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
            if (textView2 != null) {
                i = R.id.viewpager;
                ViewPager viewPager2 = (ViewPager) ViewBindings.findChildViewById(inflate, i);
                if (viewPager2 != null) {
                    // The inflated root is cast to LinearLayout, so the layout's top element must
                    // be one or this throws ClassCastException.
                    return new FragmentPerformanceDiscountsBinding((LinearLayout) inflate, textView, textView2, viewPager2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers get rootView without
     * casting.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "1") ? (LinearLayout) iSurgeon.surgeon$dispatch("1", new Object[]{this}) : this.rootView;
    }
}
