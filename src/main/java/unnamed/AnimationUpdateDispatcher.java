/*
 * Routes each frame of a ValueAnimator to one of two static update handlers, chosen by which
 * constructor built the instance. Each constructor fixes kind and fills three untyped slots, and
 * onAnimationUpdate casts them back to the types its handler needs, so kind and slot contents must
 * stay paired.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorProjectInfo;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorProjectInfo.ProjectInfoViewHolder.PosterBgListener;

import com.alibaba.pictures.bricks.component.home.NestedBannerView;

public final class AnimationUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    // 0 forwards to the poster background listener, 1 to the banner layout animation
    public final int kind;
    public final Object target;
    public final Object holder;
    public final Object extra;

    /**
     * Stores the first gradient in target and the second in extra, around the project-info view
     * holder.
     */
    public AnimationUpdateDispatcher(GradientDrawable gradientDrawable, VhCreatorProjectInfo.ProjectInfoViewHolder projectInfoViewHolder, GradientDrawable gradientDrawable2) {
        this.kind = 0;
        this.target = gradientDrawable;
        this.holder = projectInfoViewHolder;
        this.extra = gradientDrawable2;
    }

    /**
     * Slot order differs from the gradient constructor: the banner view goes in extra and the view
     * group in holder, matching how the dispatch reads them back.
     */
    public AnimationUpdateDispatcher(ViewGroup.LayoutParams layoutParams, NestedBannerView nestedBannerView, ViewGroup viewGroup) {
        this.kind = 1;
        this.target = layoutParams;
        this.extra = nestedBannerView;
        this.holder = viewGroup;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                // These casts hold because only the gradient constructor sets kind to 0.
                PosterBgListener.updateGradientAnimation((GradientDrawable) this.target, (VhCreatorProjectInfo.ProjectInfoViewHolder) this.holder, (GradientDrawable) this.extra, valueAnimator);
                return;
            // Any kind other than 0 lands here, and only the layout constructor sets kind to
            // anything else (1).
            default:
                NestedBannerView.animateLayout((ViewGroup.LayoutParams) this.target, (NestedBannerView) this.extra, (ViewGroup) this.holder, valueAnimator);
                return;
        }
    }
}
