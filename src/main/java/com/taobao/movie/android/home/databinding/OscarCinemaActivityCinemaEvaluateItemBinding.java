/*
 * Binds the cinema evaluation item layout. bind checks that ten child views exist under a
 * ConstraintLayout root, then builds an instance from them, and getRoot returns that root. Each
 * progress bar and text view can be reached under two field names: one set matching the
 * constructor parameters, and a second set of aliases that point to the same objects. Both bind
 * and getRoot first offer the call to the static $surgeonFlag handler under keys "4" and "1". When
 * InstrumentAPI reports support for the key, the handler's result is used instead.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.widget.CommonAnimationProgressBar;
import com.taobao.movie.android.home.R;

public final class OscarCinemaActivityCinemaEvaluateItemBinding implements ViewBinding {
    /**
     * Shared by all instances; whenever InstrumentAPI.support accepts it for a key, its dispatch
     * result replaces the normal path of bind or getRoot.
     */
    private static transient ISurgeon $surgeonFlag;
    @NonNull
    public final CommonAnimationProgressBar environmentEvaluate;
    @NonNull
    public final TextView overallRatio;
    @NonNull
    public final TextView overallRatioPercent;
    @NonNull
    public final TextView peopleNum;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final CommonAnimationProgressBar serviceEvaluate;
    @NonNull
    public final CommonAnimationProgressBar sightEvaluate;
    @NonNull
    public final CommonAnimationProgressBar snackEvaluate;
    @NonNull
    public final View verticalLine;
    /**
     * This field and the six below are aliases set in the constructor. saleSpecialProgress is
     * snackEvaluate, serviceQualityProgress is serviceEvaluate, tvPercent is overallRatioPercent,
     * tvRemark is overallRatio, tvRemarkCount is peopleNum, viewEnvProgress is
     * environmentEvaluate, and visualEffectProgress is sightEvaluate.
     */
    @NonNull
    public final CommonAnimationProgressBar saleSpecialProgress;
    @NonNull
    public final CommonAnimationProgressBar serviceQualityProgress;
    @NonNull
    public final TextView tvPercent;
    @NonNull
    public final TextView tvRemark;
    @NonNull
    public final TextView tvRemarkCount;
    @NonNull
    public final CommonAnimationProgressBar viewEnvProgress;
    @NonNull
    public final CommonAnimationProgressBar visualEffectProgress;

    /**
     * Only bind calls this constructor, and only after every lookup returned non-null, so each
     * argument is a real view; rootLayout is the view given to bind.
     */
    private OscarCinemaActivityCinemaEvaluateItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull Barrier barrier, @NonNull CommonAnimationProgressBar environmentEvaluate, @NonNull TextView overallRatio, @NonNull TextView overallRatioPercent, @NonNull TextView peopleNum, @NonNull TextView titleView, @NonNull CommonAnimationProgressBar serviceEvaluate, @NonNull CommonAnimationProgressBar sightEvaluate, @NonNull CommonAnimationProgressBar snackEvaluate, @NonNull View verticalLine) {
        this.rootLayout = rootLayout;
        this.environmentEvaluate = environmentEvaluate;
        this.overallRatio = overallRatio;
        this.overallRatioPercent = overallRatioPercent;
        this.peopleNum = peopleNum;
        this.serviceEvaluate = serviceEvaluate;
        this.sightEvaluate = sightEvaluate;
        this.snackEvaluate = snackEvaluate;
        this.verticalLine = verticalLine;
        // The aliases must come after the fields they copy. They read this.snackEvaluate and the
        // others, and reading a blank final through this before it is assigned is a compile error.
        this.saleSpecialProgress = this.snackEvaluate;
        this.serviceQualityProgress = this.serviceEvaluate;
        this.tvPercent = this.overallRatioPercent;
        this.tvRemark = this.overallRatio;
        this.tvRemarkCount = this.peopleNum;
        this.viewEnvProgress = this.environmentEvaluate;
        this.visualEffectProgress = this.sightEvaluate;
    }

    @NonNull
    public static OscarCinemaActivityCinemaEvaluateItemBinding bind(@NonNull View view) {
        ISurgeon surgeon = $surgeonFlag;
        // Key "4" lets the handler build the binding itself, skipping every lookup below.
        if (InstrumentAPI.support(surgeon, "4")) {
            return (OscarCinemaActivityCinemaEvaluateItemBinding) surgeon.surgeon$dispatch("4", new Object[]{view});
        }
        // id always holds the id of the most recent lookup, so a failed check falls through to the
        // throw carrying the missing view's id. For example, if cinema_evaluate_people_num is
        // absent, the four earlier lookups pass, id stays at that value, and the message names it.
        int id = R.id.cinema_address_icon_barrier;
        // The lookups run in this fixed order and stop at the first null, so only the first
        // missing view is reported even when several are absent.
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
        if (barrier != null) {
            id = R.id.cinema_environment_evaluate;
            CommonAnimationProgressBar environmentEvaluate = (CommonAnimationProgressBar) ViewBindings.findChildViewById(view, id);
            if (environmentEvaluate != null) {
                id = R.id.cinema_evaluate_overall_ratio;
                TextView overallRatio = (TextView) ViewBindings.findChildViewById(view, id);
                if (overallRatio != null) {
                    id = R.id.cinema_evaluate_overall_ratio_percent;
                    TextView overallRatioPercent = (TextView) ViewBindings.findChildViewById(view, id);
                    if (overallRatioPercent != null) {
                        id = R.id.cinema_evaluate_people_num;
                        TextView peopleNum = (TextView) ViewBindings.findChildViewById(view, id);
                        if (peopleNum != null) {
                            id = R.id.cinema_evaluate_title_tv;
                            TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (titleView != null) {
                                id = R.id.cinema_service_evaluate;
                                CommonAnimationProgressBar serviceEvaluate = (CommonAnimationProgressBar) ViewBindings.findChildViewById(view, id);
                                if (serviceEvaluate != null) {
                                    id = R.id.cinema_sight_evaluate;
                                    CommonAnimationProgressBar sightEvaluate = (CommonAnimationProgressBar) ViewBindings.findChildViewById(view, id);
                                    if (sightEvaluate != null) {
                                        id = R.id.cinema_snack_evaluate;
                                        CommonAnimationProgressBar snackEvaluate = (CommonAnimationProgressBar) ViewBindings.findChildViewById(view, id);
                                        if (snackEvaluate != null) {
                                            id = R.id.vertical_line;
                                            View verticalLine = ViewBindings.findChildViewById(view, id);
                                            if (verticalLine != null) {
                                                // The cast of view to ConstraintLayout throws
                                                // ClassCastException if the layout root is another
                                                // type; it runs only after all ten views were found.
                                                return new OscarCinemaActivityCinemaEvaluateItemBinding((ConstraintLayout) view, barrier, environmentEvaluate, overallRatio, overallRatioPercent, peopleNum, titleView, serviceEvaluate, sightEvaluate, snackEvaluate, verticalLine);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into the
        // resource name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        // Returns the view that bind received, unless the handler accepts key "1", in which case
        // its result is cast and returned.
        return (ConstraintLayout) (InstrumentAPI.support(surgeon, "1") ? surgeon.surgeon$dispatch("1", new Object[]{this}) : this.rootLayout);
    }
}
