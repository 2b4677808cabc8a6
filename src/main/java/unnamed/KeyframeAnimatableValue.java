/*
 * Holds a list of PointF keyframes and builds the keyframe animation for them, choosing the
 * animation class from the first keyframe.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableValue;

import java.util.List;

public class KeyframeAnimatableValue implements AnimatableValue<PointF, PointF> {
    private final List<Keyframe<PointF>> keyframes;

    public KeyframeAnimatableValue(List<Keyframe<PointF>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public List<Keyframe<PointF>> getKeyframes() {
        return this.keyframes;
    }

    @Override
    public boolean isStatic() {
        // Static only with exactly one keyframe that is itself static; an empty list gives false.
        return this.keyframes.size() == 1 && this.keyframes.get(0).isStatic();
    }

    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        // An empty list throws IndexOutOfBoundsException here.
        if (this.keyframes.get(0).isStatic()) {
            return new com.airbnb.lottie.animation.keyframe.h(this.keyframes,0);
        } else {
            return new com.airbnb.lottie.animation.keyframe.g(this.keyframes);
        }
    }
}
