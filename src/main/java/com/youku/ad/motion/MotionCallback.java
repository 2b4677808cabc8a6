package com.youku.ad.motion;

/**
 * FlipIconView reports flips through onInteraction with interaction type 1.
 */
public interface MotionCallback {
    /**
     * 角度变化回调
     */
    void onAngleChange(float angleX, float angleY, float angleZ);

    /**
     * 交互事件回调
     * @param interactionType 事件类型
     */
    void onInteraction(int interactionType);
}
