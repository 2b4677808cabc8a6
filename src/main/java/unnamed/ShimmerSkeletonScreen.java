/*
 * Replaces a source view with a skeleton layout wrapped in an animated shimmer container for a
 * while, then puts the source view back. Builder2 collects the source view, the skeleton layout
 * and the shimmer color, angle and duration, and buildAndShow creates the screen and shows it
 * straight away. show inflates the skeleton and passes it to a ViewReplacer built around the
 * source view. hide stops the animation and has the same replacer restore the original view. The
 * source view must already have a parent when show runs.
 */
package unnamed;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.ColorRes;
import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import cn.ixtanix.commonbusiness.skeleton.ShimmerLayout;
import cn.ixtanix.commonbusiness.skeleton.SkeletonScreen;

import com.alibaba.pictures.picturesbiz.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * Skeleton screen implementation that apply shimmer animation on skeleton elements
 */

public class ShimmerSkeletonScreen implements SkeletonScreen {
    /**
     * When InstrumentAPI.support accepts a key, the method passes its arguments to
     * surgeon$dispatch and skips the rest of its body.
     */
    private static transient ISurgeon $surgeonFlag;

    private final View sourceView;
    private final int layoutResId;
    private final boolean showShimmer;
    private final int shimmerColor;
    private final int shimmerAngle;
    private final int shimmerAnimationDuration;
    private final ViewReplacer skeletonHelper;

    ShimmerSkeletonScreen(Builder2 builder, ShimmerAttachListener attachListener) {
        sourceView = builder.sourceView;
        layoutResId = builder.layoutResId;
        showShimmer = true;
        shimmerAnimationDuration = builder.shimmerAnimationDuration;
        shimmerAngle = builder.shimmerAngle;
        shimmerColor = builder.shimmerColor;
        // The replacer is built once around the source view, so every show and hide acts on that
        // same view.
        skeletonHelper = new ViewReplacer(builder.sourceView);
    }

    @Override
    public void show() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        View targetView;
        ISurgeon viewSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(viewSurgeon, "2")) {
            targetView = (View) viewSurgeon.surgeon$dispatch("2", new Object[]{this});
        } else {
            ViewParent parentView = sourceView.getParent();
            // Without a parent there is nowhere to swap the skeleton in, so an error is logged and
            // nothing is replaced.
            if (parentView == null) {
                Log.e("ya4", "the source view have not attach to any view");
                targetView = null;
            } else {
                if (showShimmer) {
                    ISurgeon shimmerSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(shimmerSurgeon, "1")) {
                        targetView = (ShimmerLayout) shimmerSurgeon.surgeon$dispatch("1", new Object[]{this, (ViewGroup) parentView});
                    } else {
                        // The parent is passed only so the inflated root gets matching layout
                        // params. attachToRoot is false, so the container stays detached until
                        // replaceView.
                        ShimmerLayout shimmerLayout = (ShimmerLayout) LayoutInflater.from(sourceView.getContext()).inflate(R.layout.layout_shimmer, (ViewGroup)parentView, false);
                        shimmerLayout.setShimmerColor(shimmerColor);
                        shimmerLayout.setShimmerAngle(shimmerAngle);
                        shimmerLayout.setShimmerAnimationDuration(shimmerAnimationDuration);
                        View contentView = LayoutInflater.from(sourceView.getContext()).inflate(layoutResId, shimmerLayout, false);
                        // Inflating against the container gives the skeleton root its declared
                        // layout params. Copying them to the container makes the wrapper take the
                        // skeleton's size once it is swapped in.
                        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
                        if (layoutParams != null) {
                            shimmerLayout.setLayoutParams(layoutParams);
                        }
                        shimmerLayout.addView(contentView);
                        shimmerLayout.addOnAttachStateChangeListener(new ShimmerAttachListener(this, shimmerLayout));
                        shimmerLayout.startShimmerAnimation();
                        targetView = shimmerLayout;
                    }
                } else {
                    targetView = LayoutInflater.from(sourceView.getContext()).inflate(layoutResId, (ViewGroup)parentView, false);
                }
            }
        }

        if (targetView != null) {
            skeletonHelper.replaceView(targetView);
        }
    }

    @Override
    public void hide() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // Only a shimmer container has an animation to stop. Any other replacement goes straight
        // to restore.
        if (skeletonHelper.getReplacementView() instanceof ShimmerLayout) {
            ((ShimmerLayout) skeletonHelper.getReplacementView()).stopShimmerAnimation();
        }
        skeletonHelper.restoreView();
    }

    public static class Builder2 {
        private static transient ISurgeon $surgeonFlag;

        private final View sourceView;

        private int layoutResId;

        private int shimmerColor;

        private int shimmerAngle;

        private int shimmerAnimationDuration;

        public Builder2(View sourceView) {
            this.sourceView = sourceView;
            // Defaults are a duration of 1000, an angle of 20, and the shimmer_color resource
            // resolved against the source view's context.
            this.shimmerAnimationDuration = 1000;
            this.shimmerAngle = 20;
            shimmerColor = ContextCompat.getColor(sourceView.getContext(), R.color.shimmer_color);
        }

        public Builder2 setLayoutRes(@LayoutRes int layoutRes) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Builder2) surgeon.surgeon$dispatch("1", new Object[]{this, layoutRes});
            }
            // There is no default, so the field stays 0 unless this is called before buildAndShow,
            // and show inflates whatever id it holds.
            this.layoutResId = layoutRes;
            return this;
        }

        public Builder2 setShimmerColor(@ColorRes int shimmerColor) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                return (Builder2) surgeon.surgeon$dispatch("2", new Object[]{this, shimmerColor});
            }
            // Takes a color resource id and resolves it to a color value at once, while the other
            // setters store their values as given.
            this.shimmerColor = ContextCompat.getColor(sourceView.getContext(), shimmerColor);
            return this;
        }

        public Builder2 setShimmerAnimationDuration(int shimmerAnimationDuration) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                return (Builder2) surgeon.surgeon$dispatch("4", new Object[]{this, shimmerAnimationDuration});
            }
            this.shimmerAnimationDuration = shimmerAnimationDuration;
            return this;
        }

        public Builder2 setAngle(@IntRange(from = 0, to = 30) int angle) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                return (Builder2) surgeon.surgeon$dispatch("5", new Object[]{this, angle});
            }
            // The 0 to 30 range is only an annotation, so any other value is stored unchanged.
            this.shimmerAngle = angle;
            return this;
        }

        public ShimmerSkeletonScreen buildAndShow() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "6")) {
                return (ShimmerSkeletonScreen) surgeon.surgeon$dispatch("6", new Object[]{this});
            }
            // Passes null as the attach listener and calls show before returning, so the caller
            // receives a screen that is already displayed.
            ShimmerSkeletonScreen shimmerDrawable = new ShimmerSkeletonScreen(this, null);
            shimmerDrawable.show();
            return shimmerDrawable;
        }
    }

}
