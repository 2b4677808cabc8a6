/*
 * Turns a list of Lottie masks into per-mask keyframe animations for path shape and opacity. All
 * animations are built once in the constructor and returned by the getters. The three lists share
 * indexes: position i in each animation list belongs to the mask at position i in the masks list.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.Mask;

import java.util.ArrayList;
import java.util.List;

public class MaskKeyframeAnimations {
    private final List<Mask> masks;
    private final List<BaseKeyframeAnimation<ShapeData, Path>> maskPathAnimations;
    private final List<BaseKeyframeAnimation<Integer, Integer>> maskOpacityAnimations;

    public MaskKeyframeAnimations(List<Mask> list) {
        // Stores the caller's list itself, so later changes to it show through getMasks but not in
        // the two animation lists.
        this.masks = list;
        this.maskPathAnimations = new ArrayList<>(list.size());
        this.maskOpacityAnimations = new ArrayList<>(list.size());
        // Creating the path and opacity animation in the same iteration keeps the lists
        // index-aligned; an empty mask list gives two empty animation lists.
        for (int i = 0; i < list.size(); i++) {
            this.maskPathAnimations.add(list.get(i).getMaskPath().createAnimation());
            this.maskOpacityAnimations.add(list.get(i).getOpacity().createAnimation());
        }
    }

    public List<BaseKeyframeAnimation<ShapeData, Path>> getMaskPathAnimations() {
        return this.maskPathAnimations;
    }

    public List<Mask> getMasks() {
        return this.masks;
    }

    public List<BaseKeyframeAnimation<Integer, Integer>> getMaskOpacityAnimations() {
        return this.maskOpacityAnimations;
    }
}
