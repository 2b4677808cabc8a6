/*
 * Runnable that requests reverse portrait (9) on the outer activity while its isLandscape flag is
 * false. Nothing changes if 9 is already requested; portrait (1) flips directly, and any other
 * orientation flips only when auto-rotate is enabled. With the flag set, it does nothing.
 */
package com.youku.player2.plugin.orientation;

class ScreenOrientationControlImp$4 implements Runnable {
    final ScreenOrientationControlImp this$0;

    ScreenOrientationControlImp$4(ScreenOrientationControlImp screenOrientationControlImp) {
        this.this$0 = screenOrientationControlImp;
    }

    @Override
    public void run() {
        boolean isLandscape;
        isLandscape = this.this$0.isLandscape;
        if (!isLandscape) {
            if (this.this$0.activity.getRequestedOrientation() == 9) {
                return;
            }
            if (this.this$0.activity.getRequestedOrientation() == 1) {
                this.this$0.activity.setRequestedOrientation(9);
            } else if (this.this$0.isAutoRotateEnabled(this.this$0.anchorView.getContext())) {
                this.this$0.activity.setRequestedOrientation(9);
            }
        }
    }
}
