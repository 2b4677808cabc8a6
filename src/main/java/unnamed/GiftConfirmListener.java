/*
 * Click handler set on the gift popup's save button; it runs the popup's onSave check.
 */
package unnamed;

import android.view.View;

class GiftConfirmListener implements View.OnClickListener {
    final GiftPopup popup;

    GiftConfirmListener(GiftPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {

        this.popup.onSave();
    }
}
