/*
 * Sends clicks on the venue detail page to VenueDetailFragment's back, share or address handlers,
 * each given the fragment and the clicked view. The int fixed at construction picks the handler: 0
 * for back, 1 for share, and any other value, including negatives, for address.
 */
package unnamed;

import android.view.View;

import com.alibaba.pictures.picturesbiz.page.venue.VenueDetailFragment;

public final class VenueDetailClickListener implements View.OnClickListener {
    // Selects which fragment click handler onClick() forwards to
    public final int switching_field;
    public final VenueDetailFragment fragment;

    public VenueDetailClickListener(VenueDetailFragment venueDetailFragment, int i) {
        this.switching_field = i;
        this.fragment = venueDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                VenueDetailFragment.onBackClick(this.fragment, view);
                return;
            case 1:
                VenueDetailFragment.onShareClick(this.fragment, view);
                return;
            default:
                VenueDetailFragment.onAddressClick(this.fragment, view);
                return;
        }
    }
}
