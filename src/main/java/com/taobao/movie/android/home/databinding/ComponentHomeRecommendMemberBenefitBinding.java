/*
 * Binds a FrameLayout card that holds an action button and score, title and subtitle texts. bind
 * finds all four TextViews by ID in a fixed order. It returns a binding only when each is present,
 * and otherwise throws with the missing resource name. Both getRoot and bind first offer the call
 * to the ISurgeon dispatcher under keys "1" and "4".
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;

public final class ComponentHomeRecommendMemberBenefitBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Returned by getRoot when the dispatcher does not take the call.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnAction;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * The constructor is private, so within this code only bind creates instances.
     */
    private ComponentHomeRecommendMemberBenefitBinding(@NonNull FrameLayout rootView,
                                                       @NonNull TextView btnAction,
                                                       @NonNull TextView tvScore,
                                                       @NonNull TextView tvSubTitle,
                                                       @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.tvScore = tvScore;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (FrameLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return rootView;
    }

    @NonNull
    public static ComponentHomeRecommendMemberBenefitBinding bind(@NonNull View rootView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (ComponentHomeRecommendMemberBenefitBinding) surgeon.surgeon$dispatch("4", new Object[]{rootView});
        }
        int id;
        // The order is btn_action, tv_score, tv_sub_title, tv_title. If tv_score is absent, id
        // still holds R.id.tv_score at the break, so the message names it and the button already
        // found is discarded.
        missingId: {
            id = R.id.btn_action;
            TextView btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must itself be a FrameLayout for this cast to succeed.
            return new ComponentHomeRecommendMemberBenefitBinding((FrameLayout) rootView, btnAction,
                    tvScore, tvSubTitle, tvTitle);
        }
        // Reached only through a break, so id is always the ID of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
