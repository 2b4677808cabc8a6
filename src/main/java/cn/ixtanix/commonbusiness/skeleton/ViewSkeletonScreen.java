/*
 * Shows a placeholder layout in place of a target view and hides it again. Builder collects the
 * layout resource and the shimmer color, angle and duration, and build() constructs the screen and
 * shows it at once. show() inflates the placeholder inside a shimmer container, starts its
 * animation, and hands it to a ViewReplacer that puts it in the target's slot. hide() stops the
 * shimmer and has the replacer put the target back.
 */
package cn.ixtanix.commonbusiness.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.ColorRes;
import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import com.alibaba.pictures.picturesbiz.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ViewSkeletonScreen implements SkeletonScreen {
    private static transient ISurgeon $surgeonFlag;
    private final int shimmerAngle;
    private final int shimmerColor;
    private final int shimmerDuration;
    /**
     * The constructor always sets this to true, so show() takes the shimmer branch.
     */
    private final boolean shimmerEnabled;
    /**
     * Layout resource inflated as the placeholder; it is 0 if setLayoutId was never called on the
     * builder.
     */
    private final int skeletonLayoutId;
    private final View targetView;
    /**
     * Built from the target view in the constructor, so the target's layout params and id are
     * captured before any swap.
     */
    private final ViewReplacer viewReplacer;

    /**
     * Each setter stores one value and returns this, so calls can chain before build().
     */
    public static class Builder {
        private static transient ISurgeon $surgeonFlag;
        private int layoutId;
        private int shimmerAngle;
        private int shimmerColor;
        private int shimmerDuration;
        private final View view;

        /**
         * Defaults are duration 1000, angle 20, and the shimmer_color resource resolved through
         * the view's context; no layout id is set.
         */
        public Builder(View view) {
            this.shimmerDuration = 1000;
            this.shimmerAngle = 20;
            this.view = view;
            this.shimmerColor = ContextCompat.getColor(view.getContext(), R.color.shimmer_color);
        }

        /**
         * Stores the angle as given; the 0 to 30 range is only an annotation and is not checked
         * here.
         */
        public Builder setShimmerAngle(@IntRange(from = 0, to = 30) int i) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                return (Builder) surgeon.surgeon$dispatch("5", new Object[]{this, i});
            }
            this.shimmerAngle = i;
            return this;
        }

        /**
         * Takes a color resource id and resolves it at once with the view's context, so the field
         * holds a color int rather than a resource id.
         */
        public Builder setShimmerColor(@ColorRes int i) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                return (Builder) surgeon.surgeon$dispatch("2", new Object[]{this, i});
            }
            this.shimmerColor = ContextCompat.getColor(this.view.getContext(), i);
            return this;
        }

        /**
         * The value is passed unchanged to the shimmer layout's animation duration, with no range
         * check.
         */
        public Builder setShimmerDuration(int i) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                return (Builder) surgeon.surgeon$dispatch("4", new Object[]{this, i});
            }
            this.shimmerDuration = i;
            return this;
        }

        public Builder setLayoutId(@LayoutRes int i) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Builder) surgeon.surgeon$dispatch("1", new Object[]{this, i});
            }
            this.layoutId = i;
            return this;
        }

        /**
         * build() also calls show(), so the target is already replaced when this returns, provided
         * the target has a parent.
         */
        public ViewSkeletonScreen build() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "6")) {
                return (ViewSkeletonScreen) surgeon.surgeon$dispatch("6", new Object[]{this});
            }
            ViewSkeletonScreen viewSkeletonScreen = new ViewSkeletonScreen(this);
            viewSkeletonScreen.show();
            return viewSkeletonScreen;
        }
    }

    ViewSkeletonScreen(Builder builder) {
        this.targetView = builder.view;
        this.skeletonLayoutId = builder.layoutId;
        this.shimmerEnabled = true;
        this.shimmerDuration = builder.shimmerDuration;
        this.shimmerAngle = builder.shimmerAngle;
        this.shimmerColor = builder.shimmerColor;
        this.viewReplacer = new ViewReplacer(builder.view);
    }

    @Override
    public void show() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        View view;
        ISurgeon viewSurgeon = $surgeonFlag;
        // Key "2" lets the hook supply the whole placeholder view; key "1" below lets it supply
        // only the shimmer container.
        if (InstrumentAPI.support(viewSurgeon, "2")) {
            view = (View) viewSurgeon.surgeon$dispatch("2", new Object[]{this});
        } else {
            ViewParent parent = this.targetView.getParent();
            // With no parent there is no slot to fill, so view stays null and show() changes
            // nothing.
            if (parent == null) {
                view = null;
            } else {
                ViewGroup viewGroup = (ViewGroup)parent;
                if (this.shimmerEnabled) {
                    ISurgeon shimmerSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(shimmerSurgeon, "1")) {
                        view = (ShimmerLayout) shimmerSurgeon.surgeon$dispatch("1", new Object[]{this, viewGroup});
                    } else {
                        // The container is inflated against the parent with attachToRoot false.
                        // This gives it layout params of the parent's type without adding it to
                        // the parent yet.
                        ShimmerLayout shimmerLayout = (ShimmerLayout) LayoutInflater.from(this.targetView.getContext()).inflate(R.layout.layout_shimmer, viewGroup, false);
                        shimmerLayout.setShimmerColor(this.shimmerColor);
                        shimmerLayout.setShimmerAngle(this.shimmerAngle);
                        shimmerLayout.setShimmerAnimationDuration(this.shimmerDuration);
                        // The skeleton layout is inflated against the container and its params are
                        // copied onto the container. replaceWith later re-adds the container with
                        // the target's original params.
                        View inflate = LayoutInflater.from(this.targetView.getContext()).inflate(this.skeletonLayoutId, shimmerLayout, false);
                        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
                        if (layoutParams != null) {
                            shimmerLayout.setLayoutParams(layoutParams);
                        }
                        shimmerLayout.addView(inflate);
                        // The shimmer starts whenever the container is attached to a window and
                        // stops when it is detached, so a placeholder removed from the screen
                        // stops animating.
                        shimmerLayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                            private static transient ISurgeon $surgeonFlag;

                            @Override
                            public void onViewAttachedToWindow(View view) {
                                ISurgeon iSurgeon = $surgeonFlag;
                                if (InstrumentAPI.support(iSurgeon, "1")) {
                                    iSurgeon.surgeon$dispatch("1", new Object[]{this, view});
                                } else {
                                    shimmerLayout.startShimmerAnimation();
                                }
                            }

                            @Override
                            public void onViewDetachedFromWindow(View view) {
                                ISurgeon iSurgeon = $surgeonFlag;
                                if (InstrumentAPI.support(iSurgeon, "2")) {
                                    iSurgeon.surgeon$dispatch("2", new Object[]{this, view});
                                } else {
                                    shimmerLayout.stopShimmerAnimation();
                                }
                            }
                        });
                        // The animation is also started here, before the container is attached to
                        // anything.
                        shimmerLayout.startShimmerAnimation();
                        view = shimmerLayout;
                    }
                } else {
                    // This branch runs only when shimmerEnabled is false, which the constructor
                    // never sets.
                    view = LayoutInflater.from(this.targetView.getContext()).inflate(this.skeletonLayoutId, viewGroup, false);
                }
            }
        }
        // Calling show() again inflates a fresh placeholder, and replaceWith swaps it in for the
        // previous one.
        if (view != null) {
            this.viewReplacer.replaceWith(view);
        }
    }

    @Override
    public void hide() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // The replacement is read before restore(), because restore() clears it; the shimmer is
        // also stopped by the detach listener when the container leaves the window.
        if (this.viewReplacer.getReplacementView() instanceof ShimmerLayout) {
            ((ShimmerLayout) this.viewReplacer.getReplacementView()).stopShimmerAnimation();
        }
        this.viewReplacer.restore();
    }
}
