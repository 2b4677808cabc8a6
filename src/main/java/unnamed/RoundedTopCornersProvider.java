package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * A {@link ViewOutlineProvider} that rounds the top corners: the rect reaches one radius below the view, so its bottom corners are cut off.
 */
class RoundedTopCornersProvider extends ViewOutlineProvider {
  final int cornerRadius;

  RoundedTopCornersProvider(RoundedCornerHelper r, int cornerRadius) {
    super();
    this.cornerRadius = cornerRadius;
  }

  @SuppressLint("NewApi")
  @Override
  public void getOutline(View view, Outline outline) {
    int width = view.getWidth();
    int height = view.getHeight();
    outline.setRoundRect(0, 0, width, height + cornerRadius, cornerRadius);
  }
}
