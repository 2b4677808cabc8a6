/*
 * Turns a list of AnimationObject descriptions into a single Android view animation. A one-item
 * list yields that item's animation directly; a longer list yields an AnimationSet of every item
 * that can be built. Each item is mapped by its type and orientation strings to a translate, scale
 * or alpha animation. It is then given the item's duration, or 300 ms by default, and an optional
 * interpolator looked up by name in InterpolatorManager.
 */
package com.taobao.avplayer.animation;

import android.text.TextUtils;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.taobao.avplayer.animation.data.AnimationObject;
import com.taobao.avplayer.animation.data.InterpolatorManager;

import java.util.List;

public class AnimationFactory {
    /**
     * Returns null for a null or empty list, so callers must handle having no animation.
     */
    public static Animation createAnimation(List<AnimationObject> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        if (list.size() == 1) {
            return createSingleAnimation(list.get(0));
        }
        return createAnimationSet(list);
    }

    /**
     * Follows the same steps as createAnimation, building multi-item lists through
     * createAnimationSetFromList, whose loop matches createAnimationSet.
     */
    public static Animation createAnimationForList(List<AnimationObject> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        if (list.size() == 1) {
            return createSingleAnimation(list.get(0));
        }
        return createAnimationSetFromList(list);
    }

    public static Animation createAnimationSet(List<AnimationObject> list) {
        // Passing true makes the children share the set's interpolator.
        AnimationSet animationSet = new AnimationSet(Boolean.TRUE.booleanValue());
        // Null or empty input returns null rather than an empty set.
        if (list == null || list.isEmpty()) {
            return null;
        }
        for (AnimationObject animationObject : list) {
            Animation createSingleAnimation = createSingleAnimation(animationObject);
            // Items with an unknown type or orientation are left out, so a set can end up with no
            // children.
            if (createSingleAnimation != null) {
                animationSet.addAnimation(createSingleAnimation);
            }
        }
        return animationSet;
    }

    public static Animation createAnimationSetFromList(List<AnimationObject> list) {
        AnimationSet animationSet = new AnimationSet(Boolean.TRUE.booleanValue());
        if (list == null || list.isEmpty()) {
            return null;
        }
        for (AnimationObject animationObject : list) {
            Animation createSingleAnimation = createSingleAnimation(animationObject);
            if (createSingleAnimation != null) {
                animationSet.addAnimation(createSingleAnimation);
            }
        }
        return animationSet;
    }

    private static Animation createSingleAnimation(AnimationObject animationObject) {
        int direction = 1;
        Animation animation;
        if (animationObject == null) {
            return null;
        }
        // type, and orientation for translation types, must be non-null, since a switch on a null
        // String throws NullPointerException.
        switch (animationObject.type) {
            case "TYPE_TRANSLATION_END1":
            case "TYPE_TRANSLATION_END2":
            case "TYPE_TRANSLATION_END3":
                // 0 = top, 1 = bottom, 2 = left, 3 = right
                switch (animationObject.orientation) {
                    // Bottom keeps the initial direction of 1.
                    case "bottom":
                        break;
                    case "top":
                        direction = 0;
                        break;
                    case "left":
                        direction = 2;
                        break;
                    case "right":
                        direction = 3;
                        break;
                    default:
                        // -1 marks an unknown orientation, which falls through to a null animation
                        // below.
                        direction = -1;
                        break;
                }
                switch (direction) {
                    case 0:
                        // Type 2 is Animation.RELATIVE_TO_PARENT, so values are fractions of the
                        // parent size; here the view moves from its place to one parent height
                        // upward, leaving through the top.
                        animation = createTranslateAnimation(2, 0.0f, 2, 0.0f, 2, 0.0f, 2, -1.0f);
                        break;
                    case 1:
                        animation = createTranslateAnimation(2, 0.0f, 2, 0.0f, 2, 0.0f, 2, 1.0f);
                        break;
                    case 2:
                        animation = createTranslateAnimation(2, 0.0f, 2, -1.0f, 2, 0.0f, 2, 0.0f);
                        break;
                    case 3:
                        animation = createTranslateAnimation(2, 0.0f, 2, 1.0f, 2, 0.0f, 2, 0.0f);
                        break;
                    default:
                        animation = null;
                        break;
                }
                break;
            case "TYPE_TRANSLATION_START1":
            case "TYPE_TRANSLATION_START2":
            case "TYPE_TRANSLATION_START3":
                switch (animationObject.orientation) {
                    case "top":
                        // Start animations reverse the end ones: for example, top runs from one
                        // parent height above to the view's own place, sliding in from the top.
                        animation = createTranslateAnimation(2, 0.0f, 2, 0.0f, 2, -1.0f, 2, 0.0f);
                        break;
                    case "bottom":
                        animation = createTranslateAnimation(2, 0.0f, 2, 0.0f, 2, 1.0f, 2, 0.0f);
                        break;
                    case "left":
                        animation = createTranslateAnimation(2, -1.0f, 2, 0.0f, 2, 0.0f, 2, 0.0f);
                        break;
                    case "right":
                        animation = createTranslateAnimation(2, 1.0f, 2, 0.0f, 2, 0.0f, 2, 0.0f);
                        break;
                    default:
                        animation = null;
                        break;
                }
                break;
            case "TYPE_SCALE_END":
                // Pivot type 1 is RELATIVE_TO_SELF at 0.5, so the view shrinks toward its own
                // centre.
                animation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, 1, 0.5f, 1, 0.5f);
                break;
            case "TYPE_SCALE_START":
                animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
                break;
            case "TYPE_ALPHA_START":
                animation = new AlphaAnimation(0.0f, 1.0f);
                break;
            case "TYPE_ALPHA_END":
                animation = new AlphaAnimation(1.0f, 0.0f);
                break;
            default:
                animation = null;
                break;
        }
        // Unknown types and orientations return null here, before any duration or interpolator is
        // applied.
        if (animation == null) {
            return null;
        }
        // A duration of zero or less falls back to 300 ms.
        if (animationObject.duration > 0) {
            animation.setDuration(animationObject.duration);
        } else {
            animation.setDuration(300L);
        }
        if (!TextUtils.isEmpty(animationObject.interpolatorType)) {
            Interpolator interpolator = InterpolatorManager.getInterpolator(animationObject.interpolatorType);
            // An unknown interpolator name leaves the animation's default interpolator in place.
            if (interpolator != null) {
                animation.setInterpolator(interpolator);
            }
        }
        return animation;
    }

    private static Animation createTranslateAnimation(int fromXType, float fromXValue, int toXType, float toXValue, int fromYType, float fromYValue, int toYType, float toYValue) {
        return new TranslateAnimation(fromXType, fromXValue, toXType, toXValue, fromYType, fromYValue, toYType, toYValue);
    }
}
