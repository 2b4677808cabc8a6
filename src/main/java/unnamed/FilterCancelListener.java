/*
 * Cancel handler: records the click, reports null to the callback, then closes the popup.
 */
package unnamed;

import android.view.View;

class FilterCancelListener implements View.OnClickListener {

    final CinemaFilterPopup popup;

    FilterCancelListener(CinemaFilterPopup cinemaFilterPopup) {
        this.popup = cinemaFilterPopup;
    }

    @Override
    public void onClick(View v) {
        UtTracker2.trackClick(popup.cityName, "Filter_CancelButton_Click", new String[0]);
        if (popup.confirmCallback != null) {
            popup.confirmCallback.onConfirm(null);
            // Cleared only when a callback exists; the dismiss below happens either way.
            popup.selectedKeys.clearFields();
        }
        popup.dismiss();
    }
}
