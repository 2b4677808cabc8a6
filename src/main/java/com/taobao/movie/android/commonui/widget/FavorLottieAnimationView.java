/*
 * Lottie favourite icon that loads its animation from a remote JSON file at construction time.
 * triggerFavorState switches between favourite and not favourite. It plays the animation only when
 * switching to favourite after setCanPlayLottie(true); otherwise it jumps straight to the end or
 * start frame.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;

import org.jetbrains.annotations.Nullable;

public final class FavorLottieAnimationView extends SafeLottieAnimationView {
    private boolean isFavor;// 动画执行的时候 状态要提前及时正确

    private boolean canPlayAnimation;// 用完后要置为false

    public FavorLottieAnimationView(@Nullable Context context) {
        this(context, (AttributeSet) null);
    }

    public FavorLottieAnimationView(@Nullable Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FavorLottieAnimationView(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAssets();
    }

    private final void initAssets() {
        this.setAnimationFromUrl("https://assets.example/eva-assets/aee330b08aa71ab447aef3fd6ed099f9/0.0.1/tmp/b9c1868/b9c1868.json");
        // A repeat count of 0 plays the animation once.
        this.setRepeatCount(0);
    }

    public final boolean isFavor() {
        return this.isFavor;
    }

    /**
     * Changes only the stored state and never the frame, so a later triggerFavorState with the
     * same value does nothing.
     */
    public final void setFavor(boolean favor) {
        this.isFavor = favor;
    }

    public final void setCanPlayLottie(boolean canPlayAnimation) {
        this.canPlayAnimation = canPlayAnimation;
    }

    public final void triggerFavorState(boolean favor) {
        if (this.isFavor == favor) {
        } else {
            // A running animation is cancelled first so that play or setProgress starts from a
            // fixed point.
            if (this.isAnimating()) {
                this.cancelAnimation();
            }

            if (favor) {
                if (canPlayAnimation) {
                    this.playAnimation();
                } else {
                    // Favourite without permission to animate jumps to the last frame, progress
                    // 1.0.
                    this.setProgress(1.0F);
                }
            } else {
                this.setProgress(0.0F);
            }

            // Permission to animate is used up by any state change, so each playback needs a new
            // setCanPlayLottie(true).
            canPlayAnimation = false;
            this.isFavor = favor;
        }
    }
}
