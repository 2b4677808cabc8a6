/*
 * Click listener for a step button of YearMonthPicker: each tap moves the picker one step up or
 * down, choosing the fast or normal step size from the flags fixed at construction.
 */
package unnamed;

import android.view.View;

import com.alipay.android.app.template.YearMonthPicker;

import pnf.this_.object.does.not.Exist;

public class PickerStepClickListener implements View.OnClickListener {
    final YearMonthPicker picker;
    final boolean increment;
    final boolean fastStep;

    public PickerStepClickListener(final YearMonthPicker yearMonthPicker, final boolean increment, final boolean fastStep) {
        this.picker = yearMonthPicker;
        this.increment = increment;
        this.fastStep = fastStep;
    }

    @Override
    public void onClick(final View view) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (this.increment) {
            this.picker.increment(this.fastStep);
        }
        else {
            this.picker.decrement(this.fastStep);
        }
    }
}
