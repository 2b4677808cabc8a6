/*
 * Binds an inflated box office layout to typed fields for its text views. bind looks up eight
 * descendants by ID in a fixed order and stops at the first one that is absent, then throws with
 * that ID's resource name. When all eight are found, it builds the binding with the given view
 * cast to LinearLayout as root. getRoot returns that stored root unless the static IpChange hook
 * takes the call. The hook is consulted first in both bind and getRoot.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.home.R;

public final class OscarFilmDetailBoxingOfficeV2Binding implements ViewBinding {
    /**
     * This static hook is shared by every instance and by the static bind method, and each method
     * checks it under its own key.
     */
    private static transient IpChange $ipChange;
    @NonNull
    public final TextView boxingOfficeForecast;
    @NonNull
    public final TextView boxingOfficeRank;
    @NonNull
    public final TextView boxingOfficeTitle;
    @NonNull
    public final TextView cumulativeBoxOffice;
    /**
     * This field is typed as a plain View because its lookup in bind returns it without any cast.
     */
    @NonNull
    public final View hasBoxingOfficeRank;
    @NonNull
    public final TextView realTimeBoxOffice;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Arguments arrive in bind's lookup order. textView5 becomes cumulativeBoxOffice, and
     * textView6 becomes realTimeBoxOffice.
     */
    private OscarFilmDetailBoxingOfficeV2Binding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull View view, @NonNull LinearLayout linearLayout2, @NonNull TextView textView6) {
        this.rootView = linearLayout;
        this.boxingOfficeForecast = textView;
        this.boxingOfficeRank = textView2;
        this.boxingOfficeTitle = textView3;
        this.cumulativeBoxOffice = textView5;
        this.hasBoxingOfficeRank = view;
        this.realTimeBoxOffice = textView6;
    }

    @NonNull
    public static OscarFilmDetailBoxingOfficeV2Binding bind(@NonNull View view) {
        Object[] objArr;
        IpChange ipChange = $ipChange;
        // When the hook supports this key, every lookup is skipped and the dispatched object is
        // returned as the binding.
        if (AndroidInstantRuntime.support(ipChange, "-143709685")) {
            objArr = new Object[]{view};
            return (OscarFilmDetailBoxingOfficeV2Binding)ipChange.ipc$dispatch("-143709685", objArr);
        }
        // i is reassigned before each lookup, so after a failure it still holds the missing ID.
        // For example, if only real_time_box_office is absent, the first seven checks pass and the
        // exception names that ID. ViewBindings.findChildViewById searches the descendants of
        // view, not view itself.
        int i = R.id.boxing_office_forecast;
        TextView textView = (TextView)ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.boxing_office_rank;
            TextView textView2 = (TextView)ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = R.id.boxing_office_title;
                TextView textView3 = (TextView)ViewBindings.findChildViewById(view, i);
                if (textView3 != null) {
                    i = R.id.boxing_office_update_time;
                    TextView textView4 = (TextView)ViewBindings.findChildViewById(view, i);
                    if (textView4 != null) {
                        i = R.id.cumulative_box_office;
                        TextView textView5 = (TextView)ViewBindings.findChildViewById(view, i);
                        if (textView5 != null) {
                            i = R.id.has_boxing_office_rank;
                            View findChildViewById = ViewBindings.findChildViewById(view, i);
                            if (findChildViewById != null) {
                                i = R.id.ll_boxing_office_rank;
                                LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, i);
                                if (linearLayout != null) {
                                    i = R.id.real_time_box_office;
                                    TextView textView6 = (TextView)ViewBindings.findChildViewById(view, i);
                                    if (textView6 != null) {
                                        // view is cast to LinearLayout without a check, so a root
                                        // of another type throws ClassCastException here instead
                                        // of the exception below.
                                        return new OscarFilmDetailBoxingOfficeV2Binding((LinearLayout)view, textView, textView2, textView3, textView4, textView5, findChildViewById, linearLayout, textView6);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after a lookup returns null. getResourceName turns the numeric ID
        // in i into a readable name for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // Without a hook, this returns the LinearLayout that bind passed as the first constructor
        // argument.
        return AndroidInstantRuntime.support(ipChange, "51078769") ? (LinearLayout)ipChange.ipc$dispatch("51078769", new Object[]{this}) : this.rootView;
    }
}
