/*
 * Closes the cinema list filter popup when its blank area outside the list is tapped.
 */
package unnamed;

import android.view.View;

class BlankAreaClickListener implements View.OnClickListener {

    final CinemaListFilterPopup popup;

    BlankAreaClickListener(CinemaListFilterPopup cinemaListFilterPopup) {
        this.popup = cinemaListFilterPopup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
