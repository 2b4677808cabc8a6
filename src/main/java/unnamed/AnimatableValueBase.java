/*
 * Keeps an animatable value's keyframes: either one keyframe built from a fixed value, or a given
 * list that is stored by reference.
 */
package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableValue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

abstract class AnimatableValueBase<V, O> implements AnimatableValue<V, O> {
    final List<Keyframe<V>> keyframes;

    AnimatableValueBase(V v) {
        this.keyframes = Collections.singletonList(new Keyframe<>(v));
    }

    AnimatableValueBase(List<Keyframe<V>> list) {
        this.keyframes = list;
    }

    @Override
    public boolean isStatic() {
        // An empty list, or a single keyframe that is itself static, counts as static; two or more
        // keyframes never do.
        return this.keyframes.isEmpty() || (this.keyframes.size() == 1 && this.keyframes.get(0).isStatic());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // With no keyframes the result is an empty string.
        if (!this.keyframes.isEmpty()) {
            sb.append("values=");
            sb.append(Arrays.toString(this.keyframes.toArray()));
        }
        return sb.toString();
    }
}
