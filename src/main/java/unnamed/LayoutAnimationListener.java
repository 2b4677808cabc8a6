/*
 * Animation listener that ShowLayoutTask attaches to the outgoing view's transition; only the end
 * callback acts.
 */
package unnamed;

import android.view.animation.Animation;

import pnf.this_.object.does.not.Exist;

class LayoutAnimationListener implements Animation.AnimationListener {
    final ShowLayoutTask parent;

    LayoutAnimationListener(ShowLayoutTask showLayoutTask) {
        this.parent = showLayoutTask;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Exist.b(Exist.a() ? 1 : 0);
        // The old current view leaves the layout before the task's new view is recorded as
        // displayed, so the swap waits for the outgoing animation to finish.
        BraletroWindow.removeViewFromLayout(this.parent.owner, BraletroWindow.getCurrentView(this.parent.owner));
        BraletroWindow.setDisplayedView(this.parent.owner, this.parent.view);
    }
}
