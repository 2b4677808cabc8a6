/*
 * Wraps a ConstraintLayout and the three child views found inside it, exposing them as final
 * fields. The static bind method finds the children by resource id and passes them to the private
 * constructor, which also looks up one further view by id and sets two alias fields. getRoot
 * returns the stored root unless the static dispatcher handles key "1", and bind does the same for
 * key "4". A missing required child makes bind throw NullPointerException naming that child's
 * resource.
 */
package com.taobao.movie.android.community.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.community.R;

public final class LayoutAiyiTitleBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Root returned by getRoot when no dispatch occurs; bind passes the view it was given.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final ImageView millionTagImg;
    @NonNull
    public final TextView millionWaitGetText;
    @NonNull
    public final View expandedView;
    /**
     * millionActivityView and millionActivityTitle are the same objects as millionTagImg and
     * millionWaitGetText, not separate views.
     */
    @NonNull
    public final ImageView millionActivityView;
    @NonNull
    public final TextView millionActivityTitle;

    private LayoutAiyiTitleBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView aiyiLogoImgView,
            @NonNull ImageView millionTagImg,
            @NonNull TextView millionWaitGetText,
            @NonNull ConstraintLayout rootView) {
        this.rootLayout = rootLayout;
        this.millionTagImg = millionTagImg;
        this.millionWaitGetText = millionWaitGetText;
        // bind passes the same view as rootLayout here, so containerLayout and rootLayout refer to
        // one ConstraintLayout.
        this.containerLayout = rootView;
        this.expandedView = rootLayout.findViewById(R.id.expanded_view);
        this.millionActivityView = this.millionTagImg;
        this.millionActivityTitle = this.millionWaitGetText;
    }

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "1")) {
            return (ConstraintLayout) ipChange.surgeon$dispatch("1", new Object[]{this});
        }
        return rootLayout;
    }

    @NonNull
    public static LayoutAiyiTitleBinding bind(@NonNull View rootView) {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "4")) {
            return (LayoutAiyiTitleBinding) ipChange.surgeon$dispatch("4", new Object[]{rootView});
        }

        // id always holds the id last tried, so if the chain stops, for example with aiyi_logo_img
        // found but aiyi_million_tag_img missing, the exception names aiyi_million_tag_img.
        int id = R.id.aiyi_logo_img;
        ImageView aiyiLogoImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (aiyiLogoImg != null) {
            id = R.id.aiyi_million_tag_img;
            ImageView aiyiMillionTagImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (aiyiMillionTagImg != null) {
                id = R.id.aiyi_million_waitget_tv;
                TextView millionWaitGetTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (millionWaitGetTv != null) {
                    // rootView must itself be a ConstraintLayout; otherwise this cast throws
                    // ClassCastException.
                    return new LayoutAiyiTitleBinding((ConstraintLayout) rootView,
                            aiyiLogoImg,
                            aiyiMillionTagImg,
                            millionWaitGetTv,
                            (ConstraintLayout) rootView);
                }
            }
        }

        // A required child view is missing; report its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
