/*
 * Routes a click to one of four static forward methods on BrandAndVenueView. The method is chosen
 * by the kind fixed at construction, and it receives the captured view along with the clicked one.
 */
package unnamed;

import android.view.View;

import com.alibaba.pictures.bricks.component.channel.brandandvenue.BrandAndVenueView;

public final class BrandVenueClickListener implements View.OnClickListener {
    public final int kind;
    public final BrandAndVenueView view;

    public BrandVenueClickListener(BrandAndVenueView brandAndVenueView, int i) {
        this.kind = i;
        this.view = brandAndVenueView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BrandAndVenueView.forwardBannerClick(this.view, view);
                return;
            case 1:
                BrandAndVenueView.forwardCouponClick(this.view, view);
                return;
            case 2:
                BrandAndVenueView.forwardProjectClick(this.view, view);
                return;
            // Any kind other than 0, 1 or 2 lands here as a content click.
            default:
                BrandAndVenueView.forwardContentClick(this.view, view);
                return;
        }
    }
}
