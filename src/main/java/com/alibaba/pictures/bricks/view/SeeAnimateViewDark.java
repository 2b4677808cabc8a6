/*
 * Lottie view that plays and shows a pair of dark-theme animations, choosing between three asset
 * sets by two flags. Callers set the pink or green flag first. clickAnimate, cancelAnimate and
 * guideAnimate then load an asset and play it, while setCancelImage and setFollowImage load one
 * and hold it on frame 0. Pink is tested before green, so with both set the pink assets are used.
 * Every method except the constructors first hands its call to $surgeonFlag when
 * InstrumentAPI.support accepts that method's key, and then returns without running its own body.
 */
package com.alibaba.pictures.bricks.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.pictures.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.DensityUtil;

public class SeeAnimateViewDark extends LottieAnimationView {

    // Hot-patch hook: when set, calls are routed to the installed patch
    private static transient ISurgeon $surgeonFlag;

    private static final String TAG = SeeAnimateViewDark.class.getSimpleName();

    /**
     * Value passed to DensityUtil.dpToPx by setImageSize. setAnimationSize uses mAnimateDp the
     * same way, so switching from one to the other resizes the view's square from 14 to 18 before
     * conversion.
     */
    private int mImageDp = 14;
    private int mAnimateDp = 18;
    /**
     * Read only by the asset choices below. Changing a flag does not alter the asset already
     * loaded until one of those methods runs again.
     */
    private boolean isUsePinkLottie = false;
    private boolean isUseGreenLottie = false;


    public SeeAnimateViewDark(Context context) {
        super(context);
    }

    public SeeAnimateViewDark(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeeAnimateViewDark(Context context, AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Resolves a theme attribute to the resource it refers to, following references because
     * resolveRefs is true. Returns 0 for a null context, and TypedValue leaves resourceId at 0
     * when the attribute is missing or holds a plain value rather than a reference.
     */
    public static int getResourceId(int attrForRef, Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (Integer) surgeon.surgeon$dispatch("11", new Object[]{attrForRef, context});
        }
        if (context == null) {
            return 0;
        }
        final TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(attrForRef, tv, true);
        return tv.resourceId;
    }

    private void setAnimationSize() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this});
            return;
        }
        // Both sides are written into the existing layout params, so the view must already have
        // them (from inflation or addView). Otherwise getLayoutParams() returns null and this
        // throws.
        getLayoutParams().width = DensityUtil.dpToPx(getContext(), mAnimateDp);
        getLayoutParams().height = DensityUtil.dpToPx(getContext(), mAnimateDp);
    }

    private void setImageSize() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this});
            return;
        }
        getLayoutParams().width = DensityUtil.dpToPx(getContext(), mImageDp);
        getLayoutParams().height = DensityUtil.dpToPx(getContext(), mImageDp);
    }

    public void cancelAnimate() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        // With both flags false the default dark asset is used. For example, pink=true and
        // green=true loads the pink asset, because pink is tested first.
        if (isUsePinkLottie) {
            setAnimation(R.raw.dm_live_white_border_cancel_favourite);
        } else if (isUseGreenLottie) {
            setAnimation(R.raw.want_see_cancle_dark_green);
        } else {
            setAnimation(R.raw.want_see_cancle_dark);
        }
        playAnimation();
    }

    public void clickAnimate() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        if (isUsePinkLottie) {
            setAnimation(R.raw.dm_live_white_border_favourite);
        } else if (isUseGreenLottie) {
            setAnimation(R.raw.want_see_dark_green);
        } else {
            setAnimation(R.raw.want_see_dark);
        }
        playAnimation();
    }

    public void guideAnimate() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        // Only the green flag is read here, so pink alone falls through to the default guide
        // asset.
        if (isUseGreenLottie) {
            setAnimation(R.raw.want_see_guide_dark_green);
        } else {
            setAnimation(R.raw.want_see_guide_dark);
        }
        playAnimation();
    }

    public void setCancelImage() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // Drops every animator listener on this view, so listeners attached around an earlier play
        // are not kept for the static state.
        removeAllAnimatorListeners();
        // Uses the same asset as clickAnimate, held still on its first frame.
        if (isUsePinkLottie) {
            setAnimation(R.raw.dm_live_white_border_favourite);
        } else if (isUseGreenLottie) {
            setAnimation(R.raw.want_see_dark_green);
        } else {
            setAnimation(R.raw.want_see_dark);
        }
        // Frame 0 shows the start without playing, and nothing here calls playAnimation.
        setFrame(0);
    }

    public void setFollowImage() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        removeAllAnimatorListeners();
        if (isUsePinkLottie) {
            // Same asset as cancelAnimate, shown at frame 0 instead of played.
            setAnimation(R.raw.dm_live_white_border_cancel_favourite);
        } else if (isUseGreenLottie) {
            setAnimation(R.raw.want_see_cancle_dark_green);
        } else {
            setAnimation(R.raw.want_see_cancle_dark);
        }
        setFrame(0);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, l});
            return;
        }
        super.setOnClickListener(l);
    }

    /**
     * Only stores the flag. The next load or play call picks it up.
     */
    public void setUseGreenLottie(boolean useGreenLottie) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, useGreenLottie});
            return;
        }
        isUseGreenLottie = useGreenLottie;
    }
    public void setUsePinkLottie(boolean usePinkLottie) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, usePinkLottie});
            return;
        }
        isUsePinkLottie = usePinkLottie;
    }
}
