/*
 * Runnable that runs one of two static popup actions on a VenueDetailFragment, chosen by the type
 * given at construction.
 */
package unnamed;

import com.alibaba.pictures.picturesbiz.page.venue.VenueDetailFragment;

public final class VenueDetailRunnable implements Runnable {
    public final int type;
    public final VenueDetailFragment fragment;

    public VenueDetailRunnable(VenueDetailFragment venueDetailFragment, int i) {
        this.type = i;
        this.fragment = venueDetailFragment;
    }


    @Override
    public final void run() {
        // Type 0 runs the popup delay handler; any other value dismisses the popup windows.
        switch (this.type) {
            case 0:
                VenueDetailFragment.onPopupDelayElapsed(fragment);
                return;
            default:
                VenueDetailFragment.dismissPopupWindows(fragment);
                return;
        }
    }
}
