/*
 * Handles a tap on a delivery date option: an unchecked box becomes the only checked date, and the
 * popup recomputes its time options.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

class DateOptionListener implements View.OnClickListener {
    final DeliveryPopup popup;
    final CheckBox box;

    DateOptionListener(DeliveryPopup popup, CheckBox box) {
        this.popup = popup;
        this.box = box;
    }

    @Override
    public void onClick(View view) {
        // Tapping the date that is already checked does nothing, so the current time choice is
        // kept.
        if (!this.box.isChecked()) {
            for (CheckBox c : this.popup.dayBoxes) {
                c.setChecked(c == this.box);
            }
            this.popup.selectDate(this.box, true);
        }
    }
}
