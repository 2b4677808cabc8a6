package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * A {@link ViewOutlineProvider} that rounds the right corners: the rect starts one radius before the left edge, so its left corners are cut off.
 */
class RoundedRightCornersProvider extends ViewOutlineProvider {
  final int cornerRadius;

  RoundedRightCornersProvider(RoundedCornerHelper r, int cornerRadius) {
    super();
    this.cornerRadius = cornerRadius;
  }

  @SuppressLint("NewApi")
  @Override
  public void getOutline(View view, Outline outline) {
    int width = view.getWidth();
    int height = view.getHeight();
    outline.setRoundRect(0, 0, width + cornerRadius, height, cornerRadius);
    outline.offset(-this.cornerRadius, 0);
  }
}
