/*
 * Combines two separately animated dimensions into one animatable point. createAnimation builds an
 * animation for each axis and wraps both in a split-dimension keyframe animation, so the point has
 * no keyframe list of its own.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableValue;

import java.util.List;

public class AnimatableSplitDimensionPathValue implements AnimatableValue<PointF, PointF> {
  private final AnimatableDimension xDimension;
  private final AnimatableDimension yDimension;

  public AnimatableSplitDimensionPathValue(AnimatableDimension xDimension, AnimatableDimension yDimension) {
    super();
    this.xDimension = xDimension;
    this.yDimension = yDimension;
  }

  @Override
  public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
    return (BaseKeyframeAnimation)new com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation(this.xDimension.createAnimation(), this.yDimension.createAnimation());
  }

  @Override
  public List<Keyframe<PointF>> getKeyframes() {
    // Keyframes exist only inside the two dimensions, so any request for a combined list throws
    // UnsupportedOperationException.
    throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
  }

  @Override
  public boolean isStatic() {
    // The point is static only when both axes are static; one moving axis makes it animate.
    return this.xDimension.isStatic() && this.yDimension.isStatic();
  }
}
