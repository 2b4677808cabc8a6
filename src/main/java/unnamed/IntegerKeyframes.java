/*
 * Holds a list of integer keyframes and builds a Lottie BaseKeyframeAnimation from it.
 * getKeyframes returns the stored keyframes field unchanged.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import java.util.List;

public class IntegerKeyframes extends AnimatableValueBase<Integer, Integer>{
  public IntegerKeyframes(List<KeyframeEntry<Integer>> keyframes) {
    super(keyframes);
  }

  @Override
  public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
    return new com.airbnb.lottie.animation.keyframe.a_2(keyframes);
  }

  @Override
  public List getKeyframes(){
    return keyframes;
  }
}
