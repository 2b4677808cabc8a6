package com.youku.ad.motion.icon;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youku.ad.motion.protocol.SensitivityProfile;
import com.youku.ad.motion.sensor.InteractType;

/**
 * 占位图标视图
 * 用于不支持的交互类型的占位展示，默认大小 80dp
 */
public class PlaceholderIconView extends InteractiveIconView {

    private static final int SIZE_DP = 80;

    private final int mSizePx;

    public PlaceholderIconView(@NonNull Context context) {
        this(context, null);
    }

    public PlaceholderIconView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaceholderIconView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel; at density 3 this gives 240.5, which becomes 240 px.
        mSizePx = (int) (SIZE_DP * density + 0.5f);
    }

    @Override
    @NonNull
    public InteractType getInteractType() {
        // 占位视图支持翻转类型
        return InteractType.FLIP;
    }

    @Override
    public void setSensitivity(@Nullable SensitivityProfile sensitivity) {
        // 占位视图不使用敏感度配置
    }

    @Override
    public void start(@NonNull Context context) {
        // 占位视图暂无动画
    }

    @Override
    public void pause() {
        // 占位视图暂无动画
    }

    @Override
    public void resume() {
        // 占位视图暂无动画
    }

    @Override
    public void destroy() {
        // 占位视图无资源需释放
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize honours an EXACTLY spec, caps the size under AT_MOST, and otherwise uses the
        // 80 dp size.
        int width = resolveSize(mSizePx, widthMeasureSpec);
        int height = resolveSize(mSizePx, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
