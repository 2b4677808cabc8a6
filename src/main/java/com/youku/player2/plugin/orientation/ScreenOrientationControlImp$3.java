/*
 * Runnable that requests reverse landscape (8) on the outer activity, unless its isLandscape flag
 * is set, in which case plain landscape (0) is requested instead. Landscape (0) and sensor
 * landscape (6) flip to reverse; any other orientation flips only when auto-rotate is enabled.
 */
package com.youku.player2.plugin.orientation;

class ScreenOrientationControlImp$3 implements Runnable {
    final ScreenOrientationControlImp this$0;

    ScreenOrientationControlImp$3(ScreenOrientationControlImp screenOrientationControlImp) {
        this.this$0 = screenOrientationControlImp;
    }

    @Override
    public void run() {
        if (this.this$0.isLandscape) {
            this.this$0.activity.setRequestedOrientation(0);
            return;
        }
        switch (this.this$0.activity.getRequestedOrientation()) {
            case 8:
                return;
            case 0:
            case 6:
                this.this$0.activity.setRequestedOrientation(8);
                return;
            default:
                if (this.this$0.isAutoRotateEnabled(this.this$0.anchorView.getContext())) {
                    this.this$0.activity.setRequestedOrientation(8);
                    return;
                }
        }
    }
}
