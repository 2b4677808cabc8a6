/*
 * Binds a coupon-list layout whose root is a FrameLayout. bind looks up five required children by
 * id, in a fixed order, and fails with a NullPointerException naming the first id it cannot find.
 * When all five are present, it builds the binding, which exposes the bottom LinearLayout and the
 * invalid-coupon check button. The static ISurgeon hook in $surgeonFlag can take over bind under
 * key "4" and getRoot under key "1"; otherwise getRoot returns the stored root.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.home.R;

public final class MycouponsFragmentBinding implements ViewBinding {
    /**
     * Shared by every instance and by the static bind. It is read into a local before each support
     * check, so the check and the dispatch use the same hook.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Filled from the view with id product_couponlist_check_invalid_coupon_btn.
     */
    @NonNull
    public final IconFontTextView checkInvalidCouponBtn;
    @NonNull
    public final LinearLayout llBottom;
    /**
     * The view passed to bind, cast to FrameLayout. getRoot returns it when the hook does not
     * intercept.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Private, so instances come only from bind after every required child has been found. It
     * keeps the root, the bottom bar and the check button.
     */
    private MycouponsFragmentBinding(@NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView, @NonNull LinearLayout linearLayout,
                                     @NonNull IconFontTextView iconFontTextView, @NonNull IconFontTextView iconFontTextView2, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = frameLayout;
        this.llBottom = linearLayout;
        this.checkInvalidCouponBtn = iconFontTextView;
    }

    /**
     * Requires view to be a FrameLayout; any other type fails with a ClassCastException at
     * construction, after all lookups have succeeded.
     */
    @NonNull
    public static MycouponsFragmentBinding bind(@NonNull View view) {
        ISurgeon surgeon = $surgeonFlag;
        // Key "4" is used for this static method, so the dispatch receives only the view and no
        // instance.
        if (InstrumentAPI.support(surgeon, "4")) {
            return (MycouponsFragmentBinding) surgeon.surgeon$dispatch("4", new Object[]{view});
        }
        // i always holds the id currently being looked up. When a lookup returns null, control
        // falls through to the throw with i still set to the missing id.
        int i = R.id.combolist;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        // The nested checks stop at the first missing child. For example, if combolist and
        // ll_bottom are found but the check button is not, i keeps that button's id and the
        // get-ticket and refresh ids are never looked up.
        if (recyclerView != null) {
            i = R.id.ll_bottom;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                i = R.id.product_couponlist_check_invalid_coupon_btn;
                IconFontTextView iconFontTextView = (IconFontTextView) ViewBindings.findChildViewById(view, i);
                if (iconFontTextView != null) {
                    i = R.id.product_couponlist_get_ticket_btn;
                    IconFontTextView iconFontTextView2 = (IconFontTextView) ViewBindings.findChildViewById(view, i);
                    if (iconFontTextView2 != null) {
                        i = R.id.refresh_layout;
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, i);
                        if (swipeRefreshLayout != null) {
                            // Reached only when all five lookups returned non-null views.
                            return new MycouponsFragmentBinding((FrameLayout) view, recyclerView, linearLayout, iconFontTextView, iconFontTextView2, swipeRefreshLayout);
                        }
                    }
                }
            }
        }
        // The message names the id stored in i, so it identifies the first child that failed in
        // the lookup order above.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        // Unless the hook intercepts key "1", this returns the FrameLayout captured by bind.
        return InstrumentAPI.support(surgeon, "1") ? (FrameLayout) surgeon.surgeon$dispatch("1", new Object[]{this}) : this.rootView;
    }
}
