/*
 * Draws a phone image between a left and a right arrow and animates the phone from device tilt.
 * While idle, the phone swings back and forth on a repeating animator. Once the sensor helper
 * reports an x angle of at least 3 degrees, the swing stops and the phone follows that angle
 * instead. startFlip creates a MotionSensorHelper with this view as its listener, and
 * onAngleChange feeds handleAngleChange, which updates mIsFlipped, mCurrentRotation and the arrow
 * progress fields that onDraw reads. Flip and flip-reset events go both to the base MotionCallback
 * and to an optional FlipInteractiveCallback, and each call is wrapped so that a throwing callback
 * is only logged.
 */
package com.youku.ad.motion.icon;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youku.ad.motion.MotionCallback;
import com.youku.ad.motion.R;
import com.youku.ad.motion.protocol.SensitivityProfile;
import com.youku.ad.motion.sensor.InteractType;
import com.youku.ad.motion.sensor.OnFlipActionListener;

import unnamed.IntSum;
import unnamed.MotionSensitivityProfile;
import unnamed.MotionSensorHelper;

/**
 * 翻转还原交互图标
 * <p>
 * 触发策略：
 * x积分到 >= 3度 → 进入翻转状态，停止自转动画
 * x积分回到 < 3度 → 退出翻转状态，恢复自转动画
 * <p>
 * 3D渲染：
 * 手机图标使用Camera+Matrix做3D翻转效果，
 * 绕Y轴旋转（屏幕竖直轴），最大翻转角度70°，
 * 非翻转状态展示自转动画。
 */
public class FlipResetIconView extends InteractiveIconView implements OnFlipActionListener {

    private static final String TAG = "FlipResetIconView";

    /**
     * 最大翻转角度（度），手机绕Y轴从0°转到 MAX_ROTATION_DEGREE
     */
    private static final float MAX_ROTATION_DEGREE = 70f;

    /**
     * 3D翻转时缩放补偿因子，最大缩放减少量（翻转角度=MAX_ROTATION_DEGREE度时）
     */
    private static final float DEPTH_SCALE_FACTOR = 0.04f;

    /**
     * 检测为开始翻转的x积分阈值（度）。
     * 箭头进度以 (积分 - FLIP_START_THRESHOLD) / (mProgressThreshold - FLIP_START_THRESHOLD) 计算，归一到 [0,1]
     */
    private static final float FLIP_START_THRESHOLD = 3f;

    /**
     * 翻转还原事件防抖间隔（ms）。避免短时间内重复触发 onFlipReset
     */
    private static final long FLIP_RESET_DEBOUNCE_MS = 1000L;

    /**
     * One full swing cycle lasts 2000 ms, so each of the four 60-degree segments in the keyframe
     * list takes 500 ms.
     */
    private static final long ROTATE_ANIM_TIME = 2000;
    /**
     * Used as the animator's start delay, so a restarted swing begins with no pause.
     */
    private static final long ROTATE_ANIM_INTERVAL_TIME = 0;

    @Nullable
    private FlipInteractiveCallback mCallback;
    @Nullable
    private MotionSensorHelper mSensorHelper;
    @Nullable
    private MotionSensitivityProfile mSensitivity;

    private Context mContext;

    /** 箭头进度满格所需的角度，可由敏感度配置覆盖 */
    private float mProgressThreshold = 35f;

    /** 窗口焦点状态，无焦点时不分发翻转还原回调 */
    private boolean mHasWindowFocus = true;

    /**
     * Set by startFlipAnim and cleared by stopFlipAnim; startFlip reads it so it does not restart
     * an animator that is already running.
     */
    private boolean mHasStartFlipAnim;
    /**
     * Latest swing value, between -60 and 60 degrees; onDraw uses it only while mIsFlipped is
     * false.
     */
    private float mNowRotateDegree;
    @Nullable
    private ValueAnimator mRotateAnimation;
    @Nullable
    private ValueAnimator.AnimatorUpdateListener mRotateAnimListener;

    /** 上次触发翻转还原回调的时间，用于防抖 */
    private long mLastTimeFlipReset;

    // ===== 图像资源缓存 =====
    @Nullable
    private Bitmap mPhoneBitmap;
    @Nullable
    private Bitmap mLeftArrowBitmap;
    @Nullable
    private Bitmap mLeftArrowWhiteBitmap;
    @Nullable
    private Bitmap mRightArrowBitmap;
    @Nullable
    private Bitmap mRightArrowWhiteBitmap;

    /**
     * 尺寸（px），由 dp 换算
     */
    private final int mArrowGap = dp2px(getContext(), 11);
    /**
     * These field initializers run after the ImageView constructor has returned, so getContext()
     * is already available here.
     */
    private final int mArrowWidth = dp2px(getContext(), 23);
    private final int mArrowHeight = dp2px(getContext(), 14);
    private final int mPhoneWidth = dp2px(getContext(), 44);
    private final int mPhoneHeight = dp2px(getContext(), 70);
    /**
     * These rects stay empty until onSizeChanged fills them from the laid-out size, so drawing
     * before layout puts everything at the origin.
     */
    private final Rect mPhoneRect = new Rect();
    private final Rect mLeftArrowRect = new Rect();
    private final Rect mRightArrowRect = new Rect();

    // ===== Paint（复用，避免onDraw中GC）=====
    private final Paint mPaint = new Paint();

    // ===== 3D翻转相关（Camera+Matrix方案）=====
    @Nullable
    private Camera mCamera;
    @Nullable
    private Matrix m3DMatrix;
    /**
     * Screen density; drawPhone3D divides the camera's perspective terms by it.
     */
    private float mScale;
    /**
     * 当前翻转角度（-MAX_ROTATION_DEGREE~MAX_ROTATION_DEGREE）
     */
    private float mCurrentRotation;
    /**
     * 翻转状态：true=正在翻转，false=回弹/未翻转
     */
    private boolean mIsFlipped;

    // ======================== 进度驱动相关 ========================

    /** 左箭头进度 0~1，>0 时 clip+白色箭头 */
    private float mLeftArrowProgress;

    /** 右箭头进度 0~1，>0 时 clip+白色箭头 */
    private float mRightArrowProgress;

    public FlipResetIconView(Context context) {
        this(context, null);
    }

    public FlipResetIconView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlipResetIconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 安全解码图像：只解码、不做缩放。
     * 出错时记录日志并返回 null，后续绘制时有 null 判空保护。
     */
    @Nullable
    private static Bitmap decodeDrawable(Context context, int resId) {
        try {
            // Catching Throwable also turns an OutOfMemoryError during decoding into a null bitmap
            // instead of a crash in the constructor.
            return BitmapFactory.decodeResource(context.getResources(), resId);
        } catch (Throwable t) {
            Log.e(TAG, "decodeDrawable failed: resId=" + resId, t);
            return null;
        }
    }

    /**
     * dp 转 px
     */
    private static int dp2px(Context context, int dp) {
        if (null == context) {
            // Without a context, the dp value is returned unscaled as pixels.
            return dp;
        }
        final float density = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel; for example, 11 dp at density 2.625 gives 28.875 + 0.5 =
        // 29.375, which becomes 29.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 按进度绘制箭头：基图 + clip白色箭头
     *
     * @param progress 进度 0~1，<=0 只画基图
     * @param clipFromRight true=从右向左 clip 露出白色，false=从左向右 clip
     */
    private void drawArrow(Canvas canvas, @Nullable Bitmap base, @Nullable Bitmap white,
                           Rect rect, float progress, boolean clipFromRight) {
        // Both images must exist; if either failed to decode, nothing is drawn for this arrow, not
        // even the base image.
        if (base == null || white == null) {
            return;
        }
        canvas.drawBitmap(base, null, rect, mPaint);
        if (progress <= 0f) {
            return;
        }
        // The save and restore keep the clip from spreading to the next arrow and to the phone
        // drawn after it.
        canvas.save();
        // For example, a 69 px wide rect at progress 0.5 gives visibleW 34, which shows the white
        // image over the rightmost or leftmost 34 px.
        int visibleW = (int) (rect.width() * progress);
        if (clipFromRight) {
            canvas.clipRect(rect.right - visibleW, rect.top, rect.right, rect.bottom);
        } else {
            canvas.clipRect(rect.left, rect.top, rect.left + visibleW, rect.bottom);
        }
        canvas.drawBitmap(white, null, rect, mPaint);
        canvas.restore();
    }

    private void init(Context context) {
        if (context == null) {
            return;
        }
        mContext = context;

        mPaint.setAntiAlias(true);

        // Any of these may come back null, and every draw path checks for that before use.
        mPhoneBitmap = decodeDrawable(context, R.drawable.ykadmotion_icon_flip_phone);
        mLeftArrowBitmap = decodeDrawable(context, R.drawable.ykadmotion_icon_arrow_left);
        mLeftArrowWhiteBitmap = decodeDrawable(context, R.drawable.ykadmotion_icon_arrow_left_white);
        mRightArrowBitmap = decodeDrawable(context, R.drawable.ykadmotion_icon_arrow_right);
        mRightArrowWhiteBitmap = decodeDrawable(context, R.drawable.ykadmotion_icon_arrow_right_white);

        // 3D翻转占位资源
        mCamera = new Camera();
        m3DMatrix = new Matrix();
        // Density is kept so drawPhone3D can scale the perspective terms without reading resources
        // on every frame.
        mScale = context.getResources().getDisplayMetrics().density;
        initRotateAnimation();
    }

    /**
     * 自转动画：0 → 60 → 0 → -60 → 0 无限循环。
     * 监听器单独持有，以便在 stopFlipAnim 中通过 removeUpdateListener 解绑
     */
    private void initRotateAnimation() {
        mRotateAnimation = ValueAnimator.ofFloat(0f, 60f, 0f, -60f, 0f);
        mRotateAnimation.setDuration(ROTATE_ANIM_TIME);
        mRotateAnimation.setStartDelay(ROTATE_ANIM_INTERVAL_TIME);
        mRotateAnimation.setInterpolator(new LinearInterpolator());
        mRotateAnimation.setRepeatCount(ValueAnimator.INFINITE);
        mRotateAnimation.setRepeatMode(ValueAnimator.RESTART);
        mRotateAnimListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation == null) {
                    return;
                }
                mNowRotateDegree = (float) animation.getAnimatedValue();
                // postInvalidate is used so a redraw can be requested from any thread.
                postInvalidate();
            }
        };
        // The listener is kept in a field so stopFlipAnim can detach it before it drops the
        // animator.
        mRotateAnimation.addUpdateListener(mRotateAnimListener);
    }

    private static void recycleBitmap(@Nullable Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * 计算期望尺寸，处理 EXACTLY/AT_MOST/UNSPECIFIED 三种测量模式
     */
    private int resolveDimension(int measureSpec, int desired) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        // EXACTLY returns the given size, AT_MOST caps the desired size at the limit, and
        // UNSPECIFIED returns the desired size.
        switch (mode) {
            case MeasureSpec.EXACTLY:
                return size;
            case MeasureSpec.AT_MOST:
                return Math.min(desired, size);
            default:
                return desired;
        }
    }

    @Override
    public void onFlipReset() {
        // Reset events are dropped while the view is not VISIBLE; triggerFlipResetCallback also
        // applies focus and debounce checks.
        if (getVisibility() == VISIBLE) {
            triggerFlipResetCallback();
        }
    }

    @Override
    public void onFlipTriggered() {
        MotionCallback baseCb = getMotionCallback();
        if (baseCb != null) {
            try {
                // The flip path passes 1 and the reset path in triggerFlipResetCallback passes 2,
                // which tells the two events apart on the same callback.
                baseCb.onInteraction(1);
            } catch (Throwable t) {
                Log.e(TAG, "Callback.onInteraction threw", t);
            }
        }
        if (mCallback != null) {
            try {
                mCallback.onFlip();
            } catch (Throwable t) {
                Log.e(TAG, "Callback.onFlip threw", t);
            }
        }
    }

    @Override
    public void onAngleChange(float currentAngleX, float currentAngleY, float currentAngleZ) {
        if (getVisibility() == VISIBLE) {
            // The cast truncates toward zero, so 3.9 becomes 3 and enters the flip state, while
            // -2.8 becomes -2 and does not.
            handleAngleChange((int) currentAngleX);
        }
        // Raw angles are forwarded even when the view is hidden; only the visual update above
        // depends on visibility.
        MotionCallback callback = getMotionCallback();
        if (callback != null) {
            try {
                callback.onAngleChange(currentAngleX, currentAngleY, currentAngleZ);
            } catch (Throwable t) {
                Log.e(TAG, "Callback.onAngleChange threw", t);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts the swing first, so startFlip sees mHasStartFlipAnim already set and does not
        // start it a second time.
        if ((getVisibility() == VISIBLE) || (getWidth() > 0 || getHeight() > 0)) {
            startFlipAnim();
            // mContext is null only when init received a null context; in that case the sensors
            // are not started here.
            if (null != mContext) {
                startFlip(mContext);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detach stops the sensors and the spin; attach starts them again. Bitmaps, camera,
        // matrix and the flip callback stay until destroy.
        if (mSensorHelper != null) {
            mSensorHelper.stop();
            mSensorHelper = null;
        }
        stopFlipAnim();
    }

    // ======================== 绘制 ========================

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 箭头：基图 + clip 白色箭头
        drawArrow(canvas, mLeftArrowBitmap, mLeftArrowWhiteBitmap, mLeftArrowRect,
                mLeftArrowProgress, true);
        drawArrow(canvas, mRightArrowBitmap, mRightArrowWhiteBitmap, mRightArrowRect,
                mRightArrowProgress, false);

        // 绘制手机：翻转中用当前翻转角度，否则用自转动画角度
        if (mPhoneBitmap != null) {
            // The angle comes from the sensor while flipped and from the swing animator otherwise,
            // so the two never mix in one frame.
            float rotation = mIsFlipped ? mCurrentRotation : mNowRotateDegree;
            drawPhone3D(canvas, rotation);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer halving centres the phone; the arrows sit one mArrowGap outside each phone edge,
        // vertically centred on the same line.
        int cx = w / 2;
        int cy = h / 2;

        mPhoneRect.set(
                cx - mPhoneWidth / 2,
                cy - mPhoneHeight / 2,
                cx + mPhoneWidth / 2,
                cy + mPhoneHeight / 2
        );

        mLeftArrowRect.set(
                cx - mPhoneWidth / 2 - mArrowGap - mArrowWidth,
                cy - mArrowHeight / 2,
                cx - mPhoneWidth / 2 - mArrowGap,
                cy + mArrowHeight / 2
        );

        mRightArrowRect.set(
                cx + mPhoneWidth / 2 + mArrowGap,
                cy - mArrowHeight / 2,
                cx + mPhoneWidth / 2 + mArrowGap + mArrowWidth,
                cy + mArrowHeight / 2
        );
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Stored for triggerFlipResetCallback, which ignores reset events while the window lacks
        // focus; it starts true, so events pass before any focus change arrives.
        mHasWindowFocus = hasFocus;
    }

    /**
     * Camera+Matrix 3D绕Y轴翻转方案。
     * 手机绕Y轴（竖直轴）转动，角度越大整体略微缩小，
     * 竖直方向按投影后的单位向量长度做补偿。
     * 注意：这里只做简单的3D翻转效果，不包含光影变化。
     */
    private void drawPhone3D(Canvas canvas, float rotationAngle) {
        if (mCamera == null || m3DMatrix == null || mPhoneBitmap == null) {
            return;
        }

        float cx = mPhoneRect.centerX();
        float cy = mPhoneRect.centerY();

        // A. 取 -rotationAngle 作为旋转角，并限制在 [-MAX_ROTATION_DEGREE, MAX_ROTATION_DEGREE]
        float signed = Math.max(-MAX_ROTATION_DEGREE, Math.min(MAX_ROTATION_DEGREE, -rotationAngle));

        // B. 绕Y轴旋转（带符号角度）
        m3DMatrix.reset();
        // Saving and restoring the camera lets each frame start from an unrotated camera instead
        // of adding to the last rotation.
        mCamera.save();
        mCamera.rotateY(signed);
        // C. 取得3D→2D投影矩阵
        mCamera.getMatrix(m3DMatrix);
        mCamera.restore();

        // D. 透视分量 MPERSP_0/MPERSP_1 按 density 缩小，使透视效果与屏幕密度无关
        float[] distpost = new float[9];
        m3DMatrix.getValues(distpost);
        distpost[Matrix.MPERSP_0] /= mScale;
        distpost[Matrix.MPERSP_1] /= mScale;
        m3DMatrix.setValues(distpost);

        // F. 统一缩放系数：随 |signed| 增大而减小，最多减少 DEPTH_SCALE_FACTOR
        float unifiedScale = 1f - ((float) Math.sin(Math.min(1f, Math.abs(signed) / 70f) * Math.PI * 0.5)) * DEPTH_SCALE_FACTOR;

        // G. 将 (0,0)→(0,1) 的单位向量投影，取其长度的倒数作为竖直方向补偿
        float[] cameraPoints = new float[]{0, 0, 0, 1};
        // The mapping runs before the translate steps below, so it measures the rotation-only
        // matrix at the origin; at 0 degrees the vector keeps length 1 and the compensation is 1.
        m3DMatrix.mapPoints(cameraPoints);
        float x1 = (cameraPoints[2] - cameraPoints[0]);
        float y1 = (cameraPoints[3] - cameraPoints[1]);
        // 防零长度
        float divisor = (float) Math.sqrt(x1 * x1 + y1 * y1);
        // The divisor is clamped so a degenerate projection cannot divide by zero.
        if (divisor < 1e-6f) {
            divisor = 1e-6f;
        }
        float compensationScale = (1.0f / divisor);

        // The pre-translate and post-translate make the rotation and scaling happen about the
        // phone's centre; without them the phone would pivot around the canvas origin.
        m3DMatrix.preTranslate(-cx, -cy);
        // 水平方向只用 unifiedScale，竖直方向再乘 compensationScale
        m3DMatrix.postScale(unifiedScale, unifiedScale * compensationScale);
        m3DMatrix.postTranslate(cx, cy);

        canvas.save();
        // Concatenating onto the canvas matrix keeps any transform the view already has.
        canvas.concat(m3DMatrix);
        canvas.drawBitmap(mPhoneBitmap, null, mPhoneRect, mPaint);
        canvas.restore();
    }

    /**
     * 处理 x 积分值变化，更新手机3D翻转进度。
     *
     * @param currentAngleX 手机绕X轴原始旋转积分值（度）
     */
    private void handleAngleChange(int currentAngleX) {
        if (!mIsFlipped) {
            // 还没进入翻转状态，检测是否开始翻转
            if (Math.abs(currentAngleX) >= FLIP_START_THRESHOLD) {
                // The swing is stopped before the flag is set, so no late animator frame can
                // overwrite what onDraw shows for the sensor angle.
                stopFlipAnim();
                mIsFlipped = true;

                // D. 开始翻转
                updatePhoneRotation(currentAngleX);
                updateArrowProgress(currentAngleX);
            }
        } else {
            // 已经在翻转状态，更新翻转进度
            updatePhoneRotation(currentAngleX);
            updateArrowProgress(currentAngleX);

            // E. 检测是否翻转结束（积分回到3度以内 → 回弹）
            if (Math.abs(currentAngleX) < FLIP_START_THRESHOLD) {
                // Rotation and arrows are updated before this check, but updateArrowProgress skips
                // angles below 3, so the arrows keep their last values until resetFlipState clears
                // them.
                resetFlipState();
            }
        }
    }

    /**
     * 按当前 x 积分值计算左右箭头进度并请求重绘。
     * 进度 = clamp((|currentAngleX| - FLIP_START_THRESHOLD) / (mProgressThreshold - FLIP_START_THRESHOLD), 0, 1)，
     * mProgressThreshold 可由 SensitivityProfile.xThreshold 提供（默认35°）。
     */
    private void updateArrowProgress(int currentAngleX) {
        float angle = Math.abs(currentAngleX);
        if (angle < FLIP_START_THRESHOLD) {
            // Below the start threshold the arrow fields are left as they are rather than zeroed.
            return;
        }
        float progress;
        float span = mProgressThreshold - FLIP_START_THRESHOLD;
        // With the default 35, span is 32: an angle of 19 gives (19-3)/32 = 0.5, and an angle of
        // -40 gives 37/32, which clamps to 1 on the right arrow.
        if (span > 0f) {
            // FLIP_START_THRESHOLD 作为起点，angle=mProgressThreshold 时归一到 1
            progress = Math.min(1f, Math.max(0f, (angle - FLIP_START_THRESHOLD) / span));
        } else {
            // mProgressThreshold <= FLIP_START_THRESHOLD 时直接满格
            progress = 1f;
        }
        // A zero angle cannot reach this line, because the early return above needs an absolute
        // value of at least 3.
        if (currentAngleX > 0) {
            // 积分>0 显示左箭头
            mLeftArrowProgress = progress;
            mRightArrowProgress = 0f;
        } else {
            // 积分<0 显示右箭头
            mRightArrowProgress = progress;
            mLeftArrowProgress = 0f;
        }
        postInvalidate();
    }

    /**
     * 更新手机 3D 翻转角度
     */
    private void updatePhoneRotation(int currentAngleX) {
        // 将 currentAngleX 映射到 [-MAX_ROTATION_DEGREE, MAX_ROTATION_DEGREE] 范围
        mCurrentRotation = Math.max(-MAX_ROTATION_DEGREE, Math.min(MAX_ROTATION_DEGREE, currentAngleX));
        // 翻转过程中同步重绘3D内容
        postInvalidate();
    }

    /**
     * 重置翻转交互的视觉状态（箭头进度 + 手机3D翻转角度），触发重绘并恢复自转动画。
     */
    private void resetFlipState() {
        // Clears every field onDraw uses for the flip, so the next frame draws the phone upright
        // with plain arrows.
        mIsFlipped = false;
        mLeftArrowProgress = 0f;
        mRightArrowProgress = 0f;
        mCurrentRotation = 0f;
        // 恢复自转播放
        startFlipAnim();
        postInvalidate();
    }

    private void startFlipAnim() {
        mHasStartFlipAnim = true;
        // stopFlipAnim discards the animator, so each restart after a stop builds a fresh one
        // here.
        if (mRotateAnimation == null) {
            initRotateAnimation();
        }
        if (mRotateAnimation != null) {
            mRotateAnimation.start();
        }
    }

    private void stopFlipAnim() {
        if (mRotateAnimation != null) {
            // 取消动画并移除更新监听
            mRotateAnimation.cancel();
            if (mRotateAnimListener != null) {
                mRotateAnimation.removeUpdateListener(mRotateAnimListener);
            }
            // Dropping the animator makes the next startFlipAnim create a new one with a new
            // listener.
            mRotateAnimation = null;
        }
        mHasStartFlipAnim = false;
    }

    /**
     * onFlipReset 事件节流与触发。无窗口焦点时不分发。
     */
    private void triggerFlipResetCallback() {
        // The time is read first, but it is stored only when an event is actually dispatched, so
        // dropped events do not extend the debounce window.
        final long now = System.currentTimeMillis();
        if (!mHasWindowFocus) {
            return;
        }
        // mLastTimeFlipReset starts at 0, so the first event passes; a second event within 1000 ms
        // of it, inclusive, is ignored.
        if (now - mLastTimeFlipReset <= FLIP_RESET_DEBOUNCE_MS) {
            return;
        }
        mLastTimeFlipReset = now;
        MotionCallback baseCb = getMotionCallback();
        if (baseCb != null) {
            try {
                baseCb.onInteraction(2);
            } catch (Throwable t) {
                Log.e(TAG, "MotionCallback.onInteraction threw", t);
            }
        }
        if (mCallback != null) {
            try {
                mCallback.onFlipReset();
            } catch (Throwable t) {
                Log.e(TAG, "Callback.onFlipReset threw", t);
            }
        }
    }

    @NonNull
    @Override
    public InteractType getInteractType() {
        return InteractType.FLIP_BACK;
    }

    /**
     * Stored separately from the base MotionCallback; recycle clears it.
     */
    public void setFlipCallback(@NonNull FlipInteractiveCallback callback) {
        mCallback = callback;
    }

    @Override
    public void setSensitivity(@Nullable SensitivityProfile sensitivity) {
        if (null == sensitivity) {
            mSensitivity = null;
        } else if (sensitivity instanceof MotionSensitivityProfile) {
            mSensitivity = (MotionSensitivityProfile) sensitivity;
            // The new threshold affects arrow progress at once, but an existing sensor helper
            // keeps the profile it was built with until it is created again.
            mProgressThreshold = mSensitivity.xThreshold;
        } else {
            // Null or any other profile type clears mSensitivity, so the next helper uses the
            // default profile; mProgressThreshold keeps its last value.
            mSensitivity = null;
        }
    }

    @Override
    public void start(@NonNull Context context) {
        startFlip(context);
    }

    public void startFlip(Context context) {
        // The helper is created once and reused until detach or recycle sets it back to null.
        if (null == mSensorHelper) {
            final MotionSensitivityProfile sensitivity = null == mSensitivity ? MotionSensitivityProfile.DEFAULT_PROFILE : mSensitivity;
            mSensorHelper = new MotionSensorHelper(
                    InteractType.FLIP_BACK,
                    context,
                    this,
                    sensitivity
            );
        }
        mSensorHelper.start();
        // Guards against restarting a swing that is already running, which would restart it from
        // 0.
        if (!mHasStartFlipAnim) {
            startFlipAnim();
        }
    }

    @Override
    public void pause() {
        onPauseInteraction();
    }

    public void onPauseInteraction() {
        if (mSensorHelper != null) {
            // The helper is released but its reference is kept, so onResumeInteraction can start
            // the same instance again.
            mSensorHelper.release();
        }
    }

    @Override
    public void resume() {
        onResumeInteraction();
    }

    public void onResumeInteraction() {
        if (mSensorHelper != null) {
            mSensorHelper.start();
        }
    }

    @Override
    public void destroy() {
        recycle();
    }

    public void recycle() {
        mCallback = null;
        // Unlike pause, this stops and drops the helper, so only startFlip can bring sensing back.
        if (mSensorHelper != null) {
            mSensorHelper.stop();
            mSensorHelper = null;
        }
        stopFlipAnim();
        // 回收 Bitmap 后清空引用，避免后续 onDraw 使用已回收 Bitmap 崩溃
        recycleBitmap(mPhoneBitmap);
        mPhoneBitmap = null;
        recycleBitmap(mLeftArrowBitmap);
        mLeftArrowBitmap = null;
        recycleBitmap(mLeftArrowWhiteBitmap);
        mLeftArrowWhiteBitmap = null;
        recycleBitmap(mRightArrowBitmap);
        mRightArrowBitmap = null;
        recycleBitmap(mRightArrowWhiteBitmap);
        mRightArrowWhiteBitmap = null;
        // With camera and matrix null, drawPhone3D returns early, and only init creates them or
        // decodes the bitmaps, so the view draws nothing after recycle.
        mCamera = null;
        m3DMatrix = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size set by super.onMeasure is replaced by setMeasuredDimension below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The desired width covers both arrows, both gaps and the phone, passed to IntSum.sum.
        int desiredWidth = IntSum.sum(
                mArrowWidth + mArrowGap,
                mPhoneWidth,
                mArrowGap,
                mArrowWidth
        );
        // Because of the max below, even an EXACTLY spec narrower than the content is overridden
        // by the desired size.
        int desiredHeight = mPhoneHeight;
        // 统一处理三种测量模式，结果不小于期望尺寸
        int finalWidth = Math.max(resolveDimension(widthMeasureSpec, desiredWidth), desiredWidth);
        int finalHeight = Math.max(resolveDimension(heightMeasureSpec, desiredHeight), desiredHeight);
        setMeasuredDimension(finalWidth, finalHeight);
    }
}
