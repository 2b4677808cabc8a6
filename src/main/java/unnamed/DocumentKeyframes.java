/*
 * Wraps a list of DocumentData keyframes for Lottie text and turns them into a
 * TextKeyframeAnimation. createDefaultAnimation and createAnimation build the same kind of
 * animation, each call making a new one over the same keyframes list.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation;
import com.airbnb.lottie.model.DocumentData;

import java.util.List;

public class DocumentKeyframes extends AnimatableValueBase<DocumentData, DocumentData> {

    public DocumentKeyframes(List<Keyframe<DocumentData>> keyframes) {
        super(keyframes);
    }

    public TextKeyframeAnimation createDefaultAnimation() {
        return new TextKeyframeAnimation(keyframes);
    }

    @Override
    public BaseKeyframeAnimation createAnimation() {
        return new TextKeyframeAnimation(keyframes);
    }

    @Override
    public List getKeyframes() {
        return keyframes;
    }
}
