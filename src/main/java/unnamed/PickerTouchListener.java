/*
 * Touch listener that stops a YearMonthPicker's repeated stepping when the gesture ends, by
 * clearing its fast and normal step flags.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.alipay.android.app.template.YearMonthPicker;

import pnf.this_.object.does.not.Exist;

public class PickerTouchListener implements View.OnTouchListener {
    final YearMonthPicker picker;

    public PickerTouchListener(final YearMonthPicker picker) {
        this.picker = picker;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        Exist.mark(Exist.check() ? 1 : 0);
        // Action 1 is ACTION_UP and 3 is ACTION_CANCEL, so both a release and an aborted gesture
        // end the repeat.
        if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
            if (this.picker.fastStep) {
                this.picker.fastStep = false;
            }
            if (this.picker.normalStep) {
                this.picker.normalStep = false;
            }
        }
        // Returning false lets the view still handle the touch, including its click and long
        // click.
        return false;
    }
}
