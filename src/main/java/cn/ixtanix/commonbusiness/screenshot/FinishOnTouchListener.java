/*
 * Closes the screenshot float activity on the first touch event it receives, returning true so the
 * event is consumed.
 */
package cn.ixtanix.commonbusiness.screenshot;

import android.view.MotionEvent;
import android.view.View;

public class FinishOnTouchListener implements View.OnTouchListener {
    final ScreenFloatActivity activity;

    FinishOnTouchListener(ScreenFloatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.finish();
        return true;
    }
}
