package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * A {@link ViewOutlineProvider} that rounds the left corners: the rect reaches one radius past the right edge, so its right corners are cut off.
 */
class RoundedLeftCornersProvider extends ViewOutlineProvider {
  final int cornerRadius;

  RoundedLeftCornersProvider(RoundedCornerHelper r, int cornerRadius) {
    super();
    this.cornerRadius = cornerRadius;
  }

  @SuppressLint("NewApi")
  @Override
  public void getOutline(View view, Outline outline) {
    int width = view.getWidth();
    int height = view.getHeight();
    outline.setRoundRect(0, 0, width + cornerRadius, height, cornerRadius);
  }
}
