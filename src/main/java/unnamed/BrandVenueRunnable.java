/*
 * Runs one of two static BrandAndVenueView auto-size helpers on the held view. An id of 0 selects
 * the title helper, and any other id selects the fans helper.
 */
package unnamed;

import com.alibaba.pictures.bricks.component.channel.brandandvenue.BrandAndVenueView;

public final class BrandVenueRunnable implements Runnable {
    public final int id;
    public final BrandAndVenueView view;

    public BrandVenueRunnable(BrandAndVenueView brandAndVenueView, int i) {
        this.id = i;
        this.view = brandAndVenueView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.id;
        switch (i) {
            case 0:
                BrandAndVenueView.forwardTitleAutoSize(this.view);
                return;
            default:
                BrandAndVenueView.forwardFansAutoSize(this.view);
                return;
        }
    }
}
