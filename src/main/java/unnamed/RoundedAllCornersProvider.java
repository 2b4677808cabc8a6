/*
 * Outlines a view as a rectangle with all four corners rounded by one fixed radius.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * A {@link ViewOutlineProvider} that rounds all four corners.
 */
class RoundedAllCornersProvider extends ViewOutlineProvider {
  final int cornerRadius;

  RoundedAllCornersProvider(RoundedCornerHelper r, int cornerRadius) {
    super();
    this.cornerRadius = cornerRadius;
  }

  @SuppressLint("NewApi")
  @Override
  public void getOutline(View view, Outline outline) {
    // Size is read on each call, so the outline follows the view's current bounds.
    int width = view.getWidth();
    int height = view.getHeight();
    outline.setRoundRect(0, 0, width, height, cornerRadius);
  }
}
