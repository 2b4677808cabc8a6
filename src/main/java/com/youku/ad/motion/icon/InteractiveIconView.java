/*
 * Base class for the interactive icon views. Each subclass must report its InteractType and
 * implement the start, pause, resume and destroy lifecycle and a sensitivity setter. The class
 * itself holds only the shared MotionCallback, which subclasses read through getMotionCallback
 * when they forward interaction events.
 */
package com.youku.ad.motion.icon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youku.ad.motion.MotionCallback;
import com.youku.ad.motion.protocol.SensitivityProfile;
import com.youku.ad.motion.sensor.InteractType;

/**
 * 交互图标视图基类
 * 所有交互图标均继承自此类
 * <p>
 * 生命周期管理：
 * - {@link #start(Context)}    → 开始交互
 * - {@link #pause()}           → 暂停交互（可恢复）
 * - {@link #resume()}          → 恢复交互
 * - {@link #destroy()}          → 释放资源
 */
public abstract class InteractiveIconView extends ImageView {

    /**
     * 当前视图关联的交互回调
     */
    @Nullable
    private MotionCallback mMotionCallback;

    public InteractiveIconView(@NonNull Context context) {
        super(context);
    }

    public InteractiveIconView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InteractiveIconView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 获取当前视图支持的交互类型
     */
    @NonNull
    public abstract InteractType getInteractType();

    /**
     * 设置交互敏感度配置
     *
     * @param sensitivity 敏感度配置（null 表示使用默认值）
     */
    public abstract void setSensitivity(@Nullable SensitivityProfile sensitivity);

    /**
     * 开始交互
     *
     * @param context 上下文
     */
    public abstract void start(@NonNull Context context);

    /**
     * 暂停交互（可恢复）
     */
    public abstract void pause();

    /**
     * 恢复交互
     */
    public abstract void resume();

    /**
     * 销毁交互，释放资源。
     */
    public abstract void destroy();

    /** 获取交互回调 */
    @Nullable
    protected MotionCallback getMotionCallback() {
        // May return null, so every caller must check before invoking the callback.
        return mMotionCallback;
    }

    /** 设置交互回调 */
    public void setMotionCallback(@Nullable MotionCallback callback) {
        // There is no null check; passing null clears the callback, and the flip view tests for
        // null before each call.
        mMotionCallback = callback;
    }
}
