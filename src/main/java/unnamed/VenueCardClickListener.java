/*
 * Routes a click on a venue card to VenueCardView.onVenueClick when kind is 0 and to onCouponClick
 * otherwise, passing the stored bean, the card view and the clicked View.
 */
package unnamed;

import android.view.View;

import com.alibaba.pictures.bricks.component.venue.card.VenueCardBean;
import com.alibaba.pictures.bricks.component.venue.card.VenueCardView;

public final class VenueCardClickListener implements View.OnClickListener {
    public final int kind;
    public final VenueCardBean card;
    public final VenueCardView cardView;

    /**
     * The kind comes last in the argument list although it is the first field.
     */
    public VenueCardClickListener(VenueCardBean venueCardBean, VenueCardView venueCardView, int i) {
        this.kind = i;
        this.card = venueCardBean;
        this.cardView = venueCardView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                VenueCardView.onVenueClick(this.card, this.cardView, view);
                return;
            default:
                VenueCardView.onCouponClick(this.card, this.cardView, view);
                return;
        }
    }
}
