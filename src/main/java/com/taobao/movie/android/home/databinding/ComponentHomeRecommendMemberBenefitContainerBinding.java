/*
 * Binds the views of a layout whose root is a FrameLayout. The static bind method finds seven
 * required child views by id, throws a NullPointerException naming the first one that is absent,
 * and passes the found views to the private constructor. The constructor stores them and also
 * exposes six of them under second field names that point to the same objects. Both bind and
 * getRoot first ask InstrumentAPI whether the static ISurgeon hook handles their key; if it does,
 * they return whatever the hook's dispatch yields instead.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.ui.widget.OrderInfoDivideView;
import com.taobao.movie.android.home.R;

public final class ComponentHomeRecommendMemberBenefitContainerBinding implements ViewBinding {
    /**
     * Static hook shared by all instances; getRoot checks it under key "1" and bind checks it
     * under key "4".
     */
    private static transient ISurgeon $surgeonFlag;
    @NonNull
    public final ConstraintLayout greetingViewContainer;

    @NonNull
    public final MoImageView ivBack;

    @NonNull
    public final MoImageView ivGreetingBg;

    @NonNull
    public final MoImageView ivMemberTagBg;

    /**
     * The inflated root view, kept private and reached through getRoot.
     */
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final TextView tvGreeting;

    @NonNull
    public final OrderInfoDivideView tvGreetingLine;
    /**
     * benefitBackground and the five fields after it are second names for views already held above
     * (ivBack, ivGreetingBg, greetingViewContainer, ivMemberTagBg, tvGreetingLine, tvGreeting), so
     * a change made through either name affects the same view.
     */
    @NonNull
    public final MoImageView benefitBackground;
    @NonNull
    public final MoImageView greetingBackground;
    @NonNull
    public final ConstraintLayout greetingContainer;
    @NonNull
    public final MoImageView greetingIcon;
    @NonNull
    public final OrderInfoDivideView greetingIndicator;
    @NonNull
    public final TextView greetingText;

    /**
     * Called only from bind, after every lookup has returned a view, so each field receives a
     * found view.
     */
    private ComponentHomeRecommendMemberBenefitContainerBinding(@NonNull FrameLayout rootLayout, @NonNull ConstraintLayout greetingViewContainer, @NonNull RecyclerView horizontalContainer, @NonNull MoImageView ivBack, @NonNull MoImageView ivGreetingBg, @NonNull MoImageView ivMemberTagBg, @NonNull TextView tvGreeting, @NonNull OrderInfoDivideView tvGreetingLine) {
        this.rootLayout = rootLayout;
        this.greetingViewContainer = greetingViewContainer;
        this.ivBack = ivBack;
        this.ivGreetingBg = ivGreetingBg;
        this.ivMemberTagBg = ivMemberTagBg;
        this.tvGreeting = tvGreeting;
        this.tvGreetingLine = tvGreetingLine;
        // The alias assignments must come after the primary ones because they read those final
        // fields, which Java requires to be definitely assigned before use.
        this.benefitBackground = this.ivBack;
        this.greetingBackground = this.ivGreetingBg;
        this.greetingContainer = this.greetingViewContainer;
        this.greetingIcon = this.ivMemberTagBg;
        this.greetingIndicator = this.tvGreetingLine;
        this.greetingText = this.tvGreeting;
    }

    /**
     * Passes this to the hook's dispatch when InstrumentAPI.support accepts key "1", and otherwise
     * returns the stored FrameLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "1") ? (FrameLayout) iSurgeon.surgeon$dispatch("1", new Object[]{this}) : this.rootLayout;
    }

    /**
     * Checks the ids in a fixed order, with each lookup nested inside the success of the previous
     * one; the first null skips straight to the throw while id still holds that view's id. The
     * cast of rootView to FrameLayout throws ClassCastException if the root is another type.
     */
    @NonNull
    public static ComponentHomeRecommendMemberBenefitContainerBinding bind(@NonNull View rootView) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return (ComponentHomeRecommendMemberBenefitContainerBinding) iSurgeon.surgeon$dispatch("4", new Object[]{rootView});
        }
        int id = R.id.greeting_view_container;
        ConstraintLayout greetingViewContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (greetingViewContainer != null) {
            // horizontal_container must also be present for bind to succeed; it is cast to
            // RecyclerView and handed to the constructor.
            id = R.id.horizontal_container;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.iv_back;
                MoImageView ivBack = (MoImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivBack != null) {
                    id = R.id.iv_greeting_bg;
                    MoImageView view = (MoImageView) ViewBindings.findChildViewById(rootView, id);
                    if (view != null) {
                        id = R.id.iv_member_tag_bg;
                        MoImageView ivMemberTagBg = (MoImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivMemberTagBg != null) {
                            id = R.id.tv_greeting;
                            TextView tvGreeting = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvGreeting != null) {
                                id = R.id.tv_greeting_line;
                                OrderInfoDivideView tvGreetingLine = (OrderInfoDivideView) ViewBindings.findChildViewById(rootView, id);
                                if (tvGreetingLine != null) {
                                    return new ComponentHomeRecommendMemberBenefitContainerBinding((FrameLayout) rootView, greetingViewContainer, recyclerView, ivBack, view, ivMemberTagBg, tvGreeting, tvGreetingLine);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if iv_greeting_bg is absent, id was last set to R.id.iv_greeting_bg, and
        // getResourceName turns that id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
