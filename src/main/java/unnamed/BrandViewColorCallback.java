/*
 * Takes a sampled background color and a blurred banner bitmap and passes each, together with the
 * view stored at construction, to a static method on BrandAndVenueView.
 */
package unnamed;

import android.graphics.Bitmap;

import com.alibaba.pictures.bricks.component.channel.brandandvenue.BrandAndVenueView;
import com.alibaba.pictures.bricks.util.DMRGBUtil;
import com.alibaba.pictures.bricks.util.blur.ImageBlurHelper;

public final class BrandViewColorCallback
  implements DMRGBUtil.OnFetchColorListener,
  ImageBlurHelper.BlurImageCallback {

  public final BrandAndVenueView view;

  /**
   * The int argument is not stored or used; only the view is kept.
   */
  public BrandViewColorCallback(BrandAndVenueView brandAndVenueView, int i) {
    this.view = brandAndVenueView;
  }

  @Override public void onBlurResult(String s, Bitmap bitmap) {
    BrandAndVenueView.forwardBannerBitmap(view, s, bitmap);
  }

  @Override public void onFetchColor(int i) {
    BrandAndVenueView.BackgroundColorListener.onBackgroundColorSampled(view, i);
  }
}
