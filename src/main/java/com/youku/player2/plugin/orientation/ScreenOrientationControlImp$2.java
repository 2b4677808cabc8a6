/*
 * Runnable that requests landscape (0) on the outer activity. An orientation already at landscape
 * is left alone, and so is reverse landscape (8) while the isLandscape flag is set. Sensor
 * landscape (6) or reverse landscape is forced to landscape; any other orientation changes only
 * when auto-rotate is enabled.
 */
package com.youku.player2.plugin.orientation;

class ScreenOrientationControlImp$2 implements Runnable {
    final ScreenOrientationControlImp this$0;

    ScreenOrientationControlImp$2(ScreenOrientationControlImp screenOrientationControlImp) {
        this.this$0 = screenOrientationControlImp;
    }

    @Override
    public void run() {
        try {
            // With the flag false, a current value of 8 falls through to the switch and becomes 0;
            // exceptions are printed, not rethrown.
            if (this.this$0.isLandscape && this.this$0.activity.getRequestedOrientation() == 8) {
                return;
            }
            switch (this.this$0.activity.getRequestedOrientation()) {
                case 0:
                    return;
                case 6:
                case 8:
                    this.this$0.activity.setRequestedOrientation(0);
                    return;
                default:
                    if (this.this$0.isAutoRotateEnabled(this.this$0.anchorView.getContext())) {
                        this.this$0.activity.setRequestedOrientation(0);
                        return;
                    }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
