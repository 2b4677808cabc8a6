/*
 * Binds a layout whose root is a LinearLayout holding five IconFontTextView star labels and five
 * ProgressBar rows, exposing each as a public final field. bind(View) looks up all ten children by
 * resource ID, builds the binding through the private constructor and throws if any child is
 * absent; getRoot returns the stored root. Both methods first consult the static $surgeonFlag, and
 * when InstrumentAPI.support accepts it for their key they return whatever its dispatch yields
 * instead of running their own body.
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.commonui.widget.IconFontTextView;

public final class ScoreDistributeReputationBinding implements ViewBinding {
    /**
     * Static and shared by every instance; bind checks it under key "4" and getRoot under key "1",
     * and a supported flag replaces the method's own result with the dispatched one.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * progressBar1 to progressBar5 are found under R.id.progress1 to R.id.progress5 in that
     * pairing; bind never hands back a binding with any of them null.
     */
    @NonNull
    public final ProgressBar progressBar1;
    @NonNull
    public final ProgressBar progressBar2;
    @NonNull
    public final ProgressBar progressBar3;
    @NonNull
    public final ProgressBar progressBar4;
    @NonNull
    public final ProgressBar progressBar5;
    /**
     * The view passed to bind, cast to LinearLayout; getRoot returns it when no dispatch takes
     * over.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Each starX field comes from R.id.icon_star_x, for example starThree from
     * R.id.icon_star_three.
     */
    @NonNull
    public final IconFontTextView starFive;
    @NonNull
    public final IconFontTextView starFour;
    @NonNull
    public final IconFontTextView starOne;
    @NonNull
    public final IconFontTextView starThree;
    @NonNull
    public final IconFontTextView starTwo;

    /**
     * Parameters run starFive, starFour, starOne, starThree, starTwo, then progress 1 to 5, which
     * is not the field declaration order, so a reordered parameter list must be matched in the
     * call inside bind or two views of the same type would silently trade fields.
     */
    private ScoreDistributeReputationBinding(@NonNull LinearLayout linearLayout, @NonNull IconFontTextView iconFontTextView, @NonNull IconFontTextView iconFontTextView2, @NonNull IconFontTextView iconFontTextView3, @NonNull IconFontTextView iconFontTextView4, @NonNull IconFontTextView iconFontTextView5, @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBar2, @NonNull ProgressBar progressBar3, @NonNull ProgressBar progressBar4, @NonNull ProgressBar progressBar5) {
        this.rootView = linearLayout;
        this.starFive = iconFontTextView;
        this.starFour = iconFontTextView2;
        this.starOne = iconFontTextView3;
        this.starThree = iconFontTextView4;
        this.starTwo = iconFontTextView5;
        this.progressBar1 = progressBar;
        this.progressBar2 = progressBar2;
        this.progressBar3 = progressBar3;
        this.progressBar4 = progressBar4;
        this.progressBar5 = progressBar5;
    }

    /**
     * Only searches the children of the given view; it inflates nothing and attaches nothing.
     */
    @NonNull
    public static ScoreDistributeReputationBinding bind(@NonNull View view) {
        String resourceName;
        // When the dispatcher accepts key "4", the view is forwarded as the sole argument and the
        // reply is cast to this type, skipping every lookup below.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (ScoreDistributeReputationBinding) surgeon.surgeon$dispatch("4", new Object[]{view});
        }
        // Lookups run in a fixed order, five stars then five bars, and i is reassigned before each
        // one so that a null result leaves the failing ID in i when control falls out of the
        // nested ifs.
        int i = R.id.icon_star_five;
        IconFontTextView iconFontTextView = (IconFontTextView) ViewBindings.findChildViewById(view, i);
        if (iconFontTextView != null) {
            i = R.id.icon_star_four;
            IconFontTextView iconFontTextView2 = (IconFontTextView) ViewBindings.findChildViewById(view, i);
            if (iconFontTextView2 != null) {
                i = R.id.icon_star_one;
                IconFontTextView iconFontTextView3 = (IconFontTextView) ViewBindings.findChildViewById(view, i);
                if (iconFontTextView3 != null) {
                    i = R.id.icon_star_three;
                    IconFontTextView iconFontTextView4 = (IconFontTextView) ViewBindings.findChildViewById(view, i);
                    if (iconFontTextView4 != null) {
                        i = R.id.icon_star_two;
                        IconFontTextView iconFontTextView5 = (IconFontTextView) ViewBindings.findChildViewById(view, i);
                        if (iconFontTextView5 != null) {
                            i = R.id.progress1;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
                            if (progressBar != null) {
                                i = R.id.progress2;
                                ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, i);
                                if (progressBar2 != null) {
                                    i = R.id.progress3;
                                    ProgressBar progressBar3 = (ProgressBar) ViewBindings.findChildViewById(view, i);
                                    if (progressBar3 != null) {
                                        i = R.id.progress4;
                                        ProgressBar progressBar4 = (ProgressBar) ViewBindings.findChildViewById(view, i);
                                        if (progressBar4 != null) {
                                            i = R.id.progress5;
                                            ProgressBar progressBar5 = (ProgressBar) ViewBindings.findChildViewById(view, i);
                                            if (progressBar5 != null) {
                                                // Reached only when all ten lookups succeed; the
                                                // root cast requires view to be a LinearLayout,
                                                // otherwise a ClassCastException is thrown here.
                                                return new ScoreDistributeReputationBinding((LinearLayout) view, iconFontTextView, iconFontTextView2, iconFontTextView3, iconFontTextView4, iconFontTextView5, progressBar, progressBar2, progressBar3, progressBar4, progressBar5);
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
        // i holds the ID of the first child view that was not found
        resourceName = view.getResources().getResourceName(i);
        // Example: with all five stars and progress1 and progress2 found but progress3 absent, i
        // equals R.id.progress3 and the message ends in that ID's full resource name, of the form
        // package:id/progress3. An ID unknown to the view's resources makes getResourceName throw
        // Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Returns the LinearLayout dispatched for key "1" with this as argument when supported,
        // else the rootView captured in bind.
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? (LinearLayout) surgeon.surgeon$dispatch("1", new Object[]{this}) : this.rootView;
    }
}
