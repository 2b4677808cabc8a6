/*
 * UI-thread task that puts a view on screen in the owner BraletroWindow and animates the change.
 * It attaches the view if it has no parent, resets the layout and makes the view visible. It then
 * chooses an animation from whether a current view exists, whether the old or new view is inline,
 * the holder's pending state and flag, and finally hides the title layout.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import pnf.this_.object.does.not.Exist;

class ShowLayoutTask implements Runnable {

    final BraletroWindow owner;
    final View view;
    final PayFrame holder;
    final int flag;
    final int animResId;
    final RelativeLayout layout;

    ShowLayoutTask(BraletroWindow instance, View view, PayFrame PayFrame, int i, int i2, RelativeLayout relativeLayout) {
        this.owner = instance;
        this.view = view;
        this.holder = PayFrame;
        this.flag = i;
        this.animResId = i2;
        this.layout = relativeLayout;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        // A view that already has a parent is not added again; in that case only the progress
        // dialog is dismissed.
        if (this.view.getParent() == null) {
            BraletroWindow.addViewToLayout(this.owner, this.view, this.holder, this.flag);
        } else {
            this.owner.dismissProgressDialog();
        }
        this.owner.resetLayout();
        // 0 is View.VISIBLE.
        this.view.setVisibility(0);
        if (BraletroWindow.getCurrentView(this.owner) != null) {
            // The transition is skipped only when the current view is inline, the new one is not,
            // the holder is not pending and flag is non-zero; then only the new view slides in.
            if (!BraletroWindow.isInlineView(this.owner, BraletroWindow.getCurrentView(this.owner)) || BraletroWindow.isInlineView(this.owner, this.view) || this.holder.isPending() || this.flag == 0) {
                Animation transiton = AnimationUtils.loadAnimation(this.owner.getActivity(), this.animResId);
                // When the new view is inline, the current one is not and flag is 0, the new view
                // gets no slide and LayoutAnimationListener swaps the views after the outgoing
                // animation; otherwise the new view slides in while the old one plays the
                // transition.
                if (!BraletroWindow.isInlineView(this.owner, this.view) || BraletroWindow.isInlineView(this.owner, BraletroWindow.getCurrentView(this.owner)) || this.flag != 0) {
                    this.view.startAnimation(BraletroWindow.getSlideAnimation(this.owner));
                } else {
                    transiton.setAnimationListener(new LayoutAnimationListener(this));
                }
                BraletroWindow.getCurrentView(this.owner).startAnimation(transiton);
            } else {
                this.view.startAnimation(BraletroWindow.getSlideAnimation(this.owner));
            }
        } else if (BraletroWindow.hasLayout(this.owner)) {
            // With no current view, the whole layout slides in when the window has one.
            this.layout.startAnimation(BraletroWindow.getSlideAnimation(this.owner));
        } else {
            // Otherwise the view is recorded as displayed at once and the animating flag is set.
            this.owner.dismissProgressDialog();
            BraletroWindow.setDisplayedView(this.owner, this.view);
            BraletroWindow.setAnimating(this.owner, true);
        }
        // 8 is View.GONE.
        BraletroWindow.getActivity(this.owner).findViewById(ResourceLookup.getViewId("braletro_title_layout")).setVisibility(8);
    }
}
