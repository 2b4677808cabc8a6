/*
 * Passes a tapped row of the list filter popup, with its position, to the popup's select callback
 * if one is set; selection flags are not changed here.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

class FilterListItemClickListener implements AdapterView.OnItemClickListener {

    final CinemaListFilterPopup popup;

    FilterListItemClickListener(CinemaListFilterPopup cinemaListFilterPopup) {
        this.popup = cinemaListFilterPopup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (popup.selectCallback != null) {
            popup.selectCallback.onItemSelected(popup.items.get(position), position);
        }
    }
}
