/*
 * Holds a list of integer keyframes in the inherited keyframes field and turns it into a keyframe
 * animation on request; the list given to the constructor is what both createAnimation and
 * getKeyframes later hand out.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import java.util.List;

/**
 * 整型关键帧值包装器
 * 用于包装整型关键帧动画数据，提供关键帧动画值的管理和获取
 * 支持根据关键帧列表创建动画对象，实现整型值的动画效果
 */
public class IntegerKeyframeWrapper extends AnimatableValueBase <Integer, Integer> {

    /**
     * 构造函数，使用关键帧列表初始化整型关键帧包装器
     * 
     * @param list 关键帧列表，包含整型值的关键帧数据
     */
    public IntegerKeyframeWrapper(List<Keyframe<Integer>> list) {
        super(list);
    }

    /**
     * 创建基于关键帧的动画对象
     * 根据当前的关键帧数据构建整型动画，用于实现整型值的过渡动画效果
     * 
     * @return 基于关键帧创建的动画对象，用于处理整型值的动画
     */
    @Override
    public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        // Each call constructs a new animation object from the current keyframes field.
        return new com.airbnb.lottie.animation.keyframe.d(this.keyframes);
    }

    /**
     * 获取关键帧列表
     * 返回当前实例包含的所有关键帧数据
     * 
     * @return 存储关键帧数据的列表，包含所有用于动画计算的关键帧信息
     */
    @Override
    public List getKeyframes() {
        return this.keyframes;
    }
}
