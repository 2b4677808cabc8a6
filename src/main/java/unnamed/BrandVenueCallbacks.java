/*
 * Receives the results of a blur request and of a color fetch for one BrandAndVenueView and hands
 * each one back to that view's static handlers, so a single object can be registered as both
 * callbacks.
 */
package unnamed;

import android.graphics.Bitmap;

import com.alibaba.pictures.bricks.component.channel.brandandvenue.BrandAndVenueView;
import com.alibaba.pictures.bricks.component.channel.brandandvenue.BrandAndVenueView$setContainerBackground$1;
import com.alibaba.pictures.bricks.util.DMRGBUtil;
import com.alibaba.pictures.bricks.util.blur.ImageBlurHelper;

public final class BrandVenueCallbacks implements DMRGBUtil.OnFetchColorListener, ImageBlurHelper.BlurImageCallback {
    public final BrandAndVenueView view;

    public BrandVenueCallbacks(BrandAndVenueView brandAndVenueView, int i) {
        this.view = brandAndVenueView;
    }

    @Override
    public void onBlurResult(String str, Bitmap bitmap) {
        // The key string and the bitmap are forwarded unchanged, together with the stored view.
        BrandAndVenueView.applyBlurResult(this.view, str, bitmap);
    }

    @Override
    public void onFetchColor(int i) {
        BrandAndVenueView$setContainerBackground$1.applyFetchedColor(this.view, i);
    }
}
