/*
 * Runs after a transition animation ends to settle which views the owner window keeps, then
 * records the new view as displayed, sets its background, hides the progress dialog and calls
 * FrameStack.disposeAll.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class TransitionEndTask implements Runnable {
    final TransitionEndListener parent;

    TransitionEndTask(TransitionEndListener transitionEndListener) {
        this.parent = transitionEndListener;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        if (BraletroWindow.getCurrentView(this.parent.owner) != null && this.parent.layout != null) {
            // Same test as in ShowLayoutTask: unless the current view is inline, the new one is
            // not, the holder is not pending and flag is non-zero, the outgoing view is removed,
            // along with any pending view, which also clears the current view.
            if (!BraletroWindow.isInlineView(this.parent.owner, BraletroWindow.getCurrentView(this.parent.owner)) || BraletroWindow.isInlineView(this.parent.owner, this.parent.view) || this.parent.holder.isPending() || this.parent.flag == 0) {
                BraletroWindow.removeViewFromLayout(this.parent.owner, BraletroWindow.getCurrentView(this.parent.owner));
                if (BraletroWindow.getPendingView(this.parent.owner) != null) {
                    BraletroWindow.removeViewFromLayout(this.parent.owner, BraletroWindow.getPendingView(this.parent.owner));
                    BraletroWindow.setCurrentView(this.parent.owner, null);
                }
            } else {
                // In the kept-inline case the current view is set to itself, so it stays in the
                // layout under the new view.
                BraletroWindow.setCurrentView(this.parent.owner, BraletroWindow.getCurrentView(this.parent.owner));
            }
        }
        BraletroWindow.setDisplayedView(this.parent.owner, this.parent.view);
        // Inline views get the braletro_fullscreen_bg colour; others get -1, which is opaque white
        // (0xFFFFFFFF).
        if (BraletroWindow.isInlineView(this.parent.owner, this.parent.view)) {
            this.parent.view.setBackgroundColor(BraletroWindow.getActivity(this.parent.owner).getResources().getColor(ResourceLookup.getColorId("braletro_fullscreen_bg")));
        } else {
            this.parent.view.setBackgroundColor(-1);
        }
        this.parent.owner.dismissProgressDialog();
        FrameStack.disposeAll();
    }
}
