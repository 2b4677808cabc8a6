/*
 * Outline provider that uses a rounded rectangle grown by cornerRadius and then shifted up by the
 * same amount.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * A {@link ViewOutlineProvider} that renders a round rectangle.
 */
class RoundedOutlineProvider extends ViewOutlineProvider {
  final int cornerRadius;

  RoundedOutlineProvider(RoundedCornerHelper r, int cornerRadius) {
    super();
    this.cornerRadius = cornerRadius;
  }

  @SuppressLint("NewApi")
  @Override
  public void getOutline(View view, Outline outline) {
    int width = view.getWidth();
    int height = view.getHeight();
    // For height 100 and radius 10, the rectangle spans 0 to 110 and after the offset spans -10 to
    // 100, so the top edge lies above the view and the bottom corners are the ones rounded inside
    // it.
    outline.setRoundRect(0, 0, width, height + cornerRadius,
            cornerRadius);
    outline.offset(0, -this.cornerRadius);
  }

}
