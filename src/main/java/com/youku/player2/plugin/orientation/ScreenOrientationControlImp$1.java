/*
 * Runnable that requests portrait (1) on the outer activity while its isLandscape flag is false.
 * It does nothing if portrait is already requested. Any exception is swallowed without logging, so
 * a failure leaves the orientation as it was.
 */
package com.youku.player2.plugin.orientation;

class ScreenOrientationControlImp$1 implements Runnable {
    final ScreenOrientationControlImp this$0;

    ScreenOrientationControlImp$1(ScreenOrientationControlImp screenOrientationControlImp) {
        this.this$0 = screenOrientationControlImp;
    }

    @Override
    public void run() {
        boolean isLandscape;
        try {
            isLandscape = this.this$0.isLandscape;
            if (!isLandscape) {
                if (this.this$0.activity.getRequestedOrientation() != 1) {
                    // Reverse portrait (9) switches to portrait whatever the auto-rotate setting;
                    // any other orientation switches only when auto-rotate is enabled.
                    if (this.this$0.activity.getRequestedOrientation() == 9) {
                        this.this$0.activity.setRequestedOrientation(1);
                    } else if (this.this$0.isAutoRotateEnabled(this.this$0.anchorView.getContext())) {
                        this.this$0.activity.setRequestedOrientation(1);
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
