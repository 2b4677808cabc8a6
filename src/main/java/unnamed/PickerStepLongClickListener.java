/*
 * Long-press listener that starts repeated stepping on a YearMonthPicker. It sets the picker's
 * direction and step-size flags and posts a RepeatUpdater to the picker's repeat handler;
 * PickerTouchListener clears the step flags when the finger lifts.
 */
package unnamed;

import android.view.View;

import com.alipay.android.app.template.YearMonthPicker;

import pnf.this_.object.does.not.Exist;

public class PickerStepLongClickListener implements View.OnLongClickListener {
    final YearMonthPicker picker;
    final boolean increment;
    final boolean fastStep;

    public PickerStepLongClickListener(final YearMonthPicker yearMonthPicker, final boolean increment, final boolean fastStep) {
        this.picker = yearMonthPicker;
        this.increment = increment;
        this.fastStep = fastStep;
    }

    @Override
    public boolean onLongClick(final View view) {
        Exist.mark(Exist.check() ? 1 : 0);
        // Each pair of flags is set to exact opposites, so only one direction and one step mode is
        // active.
        this.picker.incrementing = this.increment;
        this.picker.decrementing = !this.increment;
        this.picker.fastStep = this.fastStep;
        this.picker.normalStep = !this.fastStep;
        this.picker.rptUpdateHandler.post(this.picker.new RepeatUpdater());
        // Returning false does not consume the long press.
        return false;
    }
}
