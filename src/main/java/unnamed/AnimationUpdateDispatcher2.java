/*
 * Adapts one ValueAnimator update callback to six different animation handlers, so a single
 * listener class can serve several views. Each constructor overload fixes kind to a value from 0
 * to 5 and stores the two objects that the chosen handler needs. On each frame, onAnimationUpdate
 * switches on kind, casts target and host back to those types and passes them, with the running
 * animator, to a static handler. Nothing changes after construction, so an instance always drives
 * the same handler.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.video.ProjectPicAndVideoView;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorProjectInfo;

import com.alibaba.pictures.bricks.component.artist.HeadInTourViewHolder;
import com.alibaba.pictures.bricks.component.channel.brandandvenue.ChannelBrandVenueTabViewHolder;
import com.alibaba.pictures.bricks.component.discover.WishCardViewHolder;

public final class AnimationUpdateDispatcher2 implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Picks the handler branch; only the constructors set it, to a value from 0 to 5 that matches
     * the runtime types of target and host.
     */
    public final int kind;
    /**
     * First handler argument: an update listener, a GradientDrawable or another ValueAnimator,
     * depending on kind.
     */
    public final Object target;
    /**
     * Second handler argument, the view or view holder that owns the animation.
     */
    public final Object host;

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The casts below depend on kind agreeing with how target and host were stored; a mismatch
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                ViewPropertyAnimatorCompat.a((ViewPropertyAnimatorUpdateListener) this.target, (View) this.host, valueAnimator);
                return;
            case 1:
                ProjectPicAndVideoView.updateMaskGradient((GradientDrawable) this.target, (ProjectPicAndVideoView) this.host, valueAnimator);
                return;
            case 2:
                VhCreatorProjectInfo.ProjectInfoViewHolder.dispatchColorAnimation((GradientDrawable) this.target, (VhCreatorProjectInfo.ProjectInfoViewHolder) this.host, valueAnimator);
                return;
            case 3:
                HeadInTourViewHolder.shiningUpdate((ValueAnimator) this.target, (HeadInTourViewHolder) this.host, valueAnimator);
                return;
            case 4:
                ChannelBrandVenueTabViewHolder.onShiningUpdate((ValueAnimator) this.target, (ChannelBrandVenueTabViewHolder) this.host, valueAnimator);
                return;
            // Reached for kind 5, which only the WishCardViewHolder constructor sets.
            default:
                WishCardViewHolder.handleShiningUpdate((ValueAnimator) this.target, (WishCardViewHolder) this.host, valueAnimator);
                return;
        }
    }

    public AnimationUpdateDispatcher2(ValueAnimator valueAnimator, HeadInTourViewHolder headInTourViewHolder) {
        this.kind = 3;
        this.target = valueAnimator;
        this.host = headInTourViewHolder;
    }

    public AnimationUpdateDispatcher2(ValueAnimator valueAnimator, ChannelBrandVenueTabViewHolder channelBrandVenueTabViewHolder) {
        this.kind = 4;
        this.target = valueAnimator;
        this.host = channelBrandVenueTabViewHolder;
    }

    public AnimationUpdateDispatcher2(ValueAnimator valueAnimator, WishCardViewHolder wishCardViewHolder) {
        this.kind = 5;
        this.target = valueAnimator;
        this.host = wishCardViewHolder;
    }

    public AnimationUpdateDispatcher2(GradientDrawable gradientDrawable, ProjectPicAndVideoView projectPicAndVideoView) {
        this.kind = 1;
        this.target = gradientDrawable;
        this.host = projectPicAndVideoView;
    }

    public AnimationUpdateDispatcher2(GradientDrawable gradientDrawable, VhCreatorProjectInfo.ProjectInfoViewHolder projectInfoViewHolder) {
        this.kind = 2;
        this.target = gradientDrawable;
        this.host = projectInfoViewHolder;
    }

    public AnimationUpdateDispatcher2(ViewPropertyAnimatorUpdateListener viewPropertyAnimatorUpdateListener, View view) {
        this.kind = 0;
        this.target = viewPropertyAnimatorUpdateListener;
        this.host = view;
    }
}
