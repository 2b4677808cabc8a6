/*
 * Handles two clicks on a ticket detail item: reloading its QR code and expanding it.
 */
package unnamed;

import android.view.View;

public final class QRCodeReloadClickListener implements View.OnClickListener {
    public final int kind;
    public final TicketDetailItem item;

    public QRCodeReloadClickListener(TicketDetailItem ticketDetailItem, int i) {
        this.kind = i;
        this.item = ticketDetailItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Kind 0 sends event 4099 to the item, then records a control event for the reload
                // button. Any other kind runs the expand handler.
                this.item.onEvent(4099);
                UtTracker2.trackControl("GBQRCodeReloadButtonClick");
                return;
            default:
                TicketDetailItem.onExpandClick(this.item, view);
                return;
        }
    }
}
