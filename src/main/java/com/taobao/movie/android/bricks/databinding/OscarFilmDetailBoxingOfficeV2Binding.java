/*
 * Binds a box-office block whose root is a LinearLayout, and holds its forecast, rank, title,
 * cumulative and real-time text views plus a rank marker view. The static bind finds eight
 * children by id in a fixed order and constructs the binding only when every one is present;
 * otherwise it throws. getRoot returns the root. Both methods first let the ISurgeon hook take
 * over when InstrumentAPI reports support for their key, "1" or "4".
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

public final class OscarFilmDetailBoxingOfficeV2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    private static transient ISurgeon $surgeonFlag;

    @NonNull
    public final TextView boxingOfficeForecast;

    @NonNull
    public final TextView boxingOfficeRank;

    @NonNull
    public final TextView boxingOfficeTitle;

    @NonNull
    public final TextView cumulativeBoxOffice;

    @NonNull
    public final View hasBoxingOfficeRank;

    @NonNull
    public final TextView realTimeBoxOffice;
    @NonNull
    public final TextView rank;
    @NonNull
    public final TextView title;

    /**
     * Of the nine arguments, textView4 and linearLayout2 go to no field. rank and title are
     * aliases of boxingOfficeRank and boxingOfficeTitle, so each pair refers to one view.
     */
    private OscarFilmDetailBoxingOfficeV2Binding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull View view, @NonNull LinearLayout linearLayout2, @NonNull TextView textView6) {
        this.rootView = linearLayout;
        this.boxingOfficeForecast = textView;
        this.boxingOfficeRank = textView2;
        this.boxingOfficeTitle = textView3;
        this.cumulativeBoxOffice = textView5;
        this.hasBoxingOfficeRank = view;
        this.realTimeBoxOffice = textView6;
        this.rank = this.boxingOfficeRank;
        this.title = this.boxingOfficeTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (LinearLayout) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.rootView;
    }

    @NonNull
    public static OscarFilmDetailBoxingOfficeV2Binding bind(@NonNull View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return (OscarFilmDetailBoxingOfficeV2Binding) iSurgeon.surgeon$dispatch("4", new Object[]{view});
        }
        // Each lookup is nested inside the previous null check, and id is reassigned first, so a
        // failure reports the first absent id. For example, if boxing_office_title is missing, the
        // message names boxing_office_title and later ids are never searched.
        int id = R.id.boxing_office_forecast;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.boxing_office_rank;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                id = R.id.boxing_office_title;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView3 != null) {
                    // The update-time view and the rank layout looked up below must both exist for
                    // bind to succeed, even though the binding keeps no field for either.
                    id = R.id.boxing_office_update_time;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView4 != null) {
                        id = R.id.cumulative_box_office;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView5 != null) {
                            id = R.id.has_boxing_office_rank;
                            View rankView = ViewBindings.findChildViewById(view, id);
                            if (rankView != null) {
                                id = R.id.ll_boxing_office_rank;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (linearLayout != null) {
                                    id = R.id.real_time_box_office;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView6 != null) {
                                        // The root is cast to LinearLayout only here, after all
                                        // eight children are found, so a root of the wrong type
                                        // throws ClassCastException rather than the missing-view
                                        // exception.
                                        return new OscarFilmDetailBoxingOfficeV2Binding((LinearLayout) view, textView, textView2, textView3, textView4, textView5, rankView, linearLayout, textView6);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; getResourceName turns the int id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
