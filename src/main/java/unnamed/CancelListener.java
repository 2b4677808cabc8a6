/*
 * Click handler for the delivery popup's cancel button; it dismisses the popup and posts the
 * cancel callback.
 */
package unnamed;

import android.view.View;

class CancelListener implements View.OnClickListener {
    final DeliveryPopup popup;

    CancelListener(DeliveryPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        this.popup.dismissAndConfirm();
    }
}
