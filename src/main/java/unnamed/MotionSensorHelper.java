/*
 * Turns device motion into flip, flip-back and shake events for the registered listeners. start()
 * picks and registers sensors for the mode, and onSensorChanged routes each event by sensor type:
 * rotation-vector and gyroscope events become angles relative to the start pose, while
 * accelerometer events feed shake detection. Angles go through dispatchAngles, which stamps six
 * per-direction slots (±X, ±Y, ±Z) with a debounce and then calls checkFlip, whose mode branch
 * decides whether to notify. triggerShake combines an accelerometer spike with those slots.
 * resetState clears the detection fields after each fired event, and start() rebuilds the
 * baseline.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.youku.ad.motion.sensor.InteractType;
import com.youku.ad.motion.sensor.OnFlipActionListener;
import com.youku.ad.motion.sensor.OnShakeActionListener;

/**
 * 传感器采集助手 —— 管理陀螺仪/游戏旋转向量/加速度计采集。
 *
 * 支持三种交互模式：
 * <ul>
 *     <li>FLIP：翻转 — 角度阈值检测</li>
 *     <li>FLIP_BACK：翻转回正 — 首次触发后跟踪峰值，回转达到阈值时复位</li>
 *     <li>SHAKE：摇一摇 — 加速度幅值超过阈值触发 + 可选震动反馈</li>
 * </ul>
 */
public class MotionSensorHelper implements SensorEventListener
{
    /** 当前交互类型 */
    private final InteractType type;

    /** 上下文，用于获取 SensorManager、WindowManager 和 Vibrator */
    private final Context context;

    /** 翻转动作事件监听器 */
    private final OnFlipActionListener flipListener;

    /** 摇一摇动作事件监听器 */
    private final OnShakeActionListener shakeListener;

    /** 角度传感度配置 —— 控制角度检测阈值和防抖时间。 */
    private final MotionSensitivityProfile sensitivity;

    /** 摇一摇传感度配置 */
    private final ShakeSensitivity shakeConfig;

    /** 是否为摇一摇模式（由 InteractType.SHAKE 决定） */
    private final boolean shakeMode;

    /** 是否为翻转回正模式（由 InteractType.FLIP_BACK 决定） */
    private final boolean flipBackMode;

    /** 是否需要将传感器输出映射到实际显示方向 */
    private boolean rotateAxes;

    /** 当前传感器运行状态 */
    private boolean running;

    /** 是否已注册传感器监听器 */
    private boolean registered;

    /** Android 传感器管理器，注册传感器监听 */
    private SensorManager sensorManager;

    /** Android 窗口管理器，用于获取显示旋转角度 */
    private WindowManager windowManager;

    /** 用于触发震动反馈 */
    private Vibrator vibrator;

    // ---- 传感器状态 ----

    /** 陀螺仪三轴积分角度 [x, y, z] */
    private float[] gyroAngles = new float[3];

    /** 上次处理角度传感器事件的时间戳 (nanos) */
    private long lastTimestamp;

    /** 上次处理加速度计事件的系统时钟 (ms)，用于 100ms 节流 */
    private long lastSampleTime;

    /** 本次交互周期的初始角度 [azimuth, pitch, roll]，用于和后续做差值 */
    private int[] startAngles = new int[3];

    /** 6 个方向槽（三轴正负方向）的最近触发时间 (ms) */
    private long[] lastTriggerTimes = new long[6];

    /** 是否已成功注册游戏旋转向量传感器 */
    private boolean rotationRegistered;

    /** 摇一摇模式下角度传感器（游戏旋转向量或陀螺仪）是否注册成功 */
    private boolean shakeActive;

    /** 上次检测到摇动的时间戳 (ms)，为 0 表示尚未检测到摇动 */
    private long lastShakeTime;

    // ---- FLIP_BACK 双级检测状态 ----

    /** 当前翻转状态（FLIP_BACK 模式用）：0=空闲 / 1=已触发翻转、跟踪峰值 / 2=已回正 */
    private int flipState;

    /** 翻转过程中记录的峰值角度 */
    private float peakAngle;

    /** 当前翻转关键轴的角度（FLIP_BACK 检测回线用） */
    private float flipAngle;

    /**
     * Create a motion sensor helper for the requested interaction type.
     */
    public MotionSensorHelper(InteractType type, Context context, OnFlipActionListener flipListener, MotionSensitivityProfile sensitivity) {
        // A null profile becomes the default here. This constructor never passes a shake config or
        // shake listener, so a SHAKE type given here gets the default shake config and no shake
        // callback.
        this(type, context, flipListener, sensitivity == null ? MotionSensitivityProfile.DEFAULT_PROFILE : sensitivity, null, null);
    }

    /**
     * 摇一摇专用构造函数。
     *
     * @param context    上下文
     * @param shakeListener 摇一摇回调
     * @param shakeConfig   摇一摇灵敏度配置
     */
    public MotionSensorHelper(Context context, OnShakeActionListener shakeListener, ShakeSensitivity shakeConfig) {
        // Always shake mode. The flip listener and angle profile are null; the main constructor
        // builds the angle profile from shakeConfig instead.
        this(InteractType.SHAKE, context, null, null, shakeConfig, shakeListener);
    }

    /** 主构造函数 —— 初始化所有提供者引用并设置模式标志 */
    private MotionSensorHelper(InteractType type, Context context, OnFlipActionListener flipListener,
                                MotionSensitivityProfile sensitivity, ShakeSensitivity shakeConfig,
                                OnShakeActionListener shakeListener) {
        this.type = type;
        // Both flags are fixed for the instance; FLIP is the case where both are false.
        this.shakeMode = type == InteractType.SHAKE;
        this.flipBackMode = type == InteractType.FLIP_BACK;
        // rotateAxes is set only here, so only FLIP_BACK maps angles to the current screen
        // rotation; the other modes keep device axes.
        if (flipBackMode) {
            rotateAxes = true;
        }
        this.context = context;
        this.flipListener = flipListener;
        this.shakeListener = shakeListener;

        if (shakeMode) {
            // Shake mode ignores any passed angle profile and builds one from the shake config.
            // The 1000° X and Y thresholds cannot be reached by rotation-vector deltas, which
            // angleDelta keeps within ±180°, so only Z crossings stamp slots on that path.
            this.shakeConfig = shakeConfig != null ? shakeConfig : ShakeSensitivity.DEFAULT;
            this.sensitivity = new MotionSensitivityProfile(
                    1000f,  // xThreshold：摇一摇不需要该轴角度变化，永远不满足
                    1000f,  // yThreshold
                    this.shakeConfig.shakeAngle,
                    0f,
                    500,
                    this.shakeConfig.vibrate
            );
        } else {
            this.shakeConfig = null;
            this.sensitivity = sensitivity != null ? sensitivity : MotionSensitivityProfile.DEFAULT_PROFILE;
        }

        try {
            if (shakeMode) {
                StringBuilder sb = new StringBuilder();
                sb.append("[DBG-SHAKE] MotionSensorHelper init: ");
                sb.append(this.shakeConfig);
                sb.append(", yawThreshold=").append(this.sensitivity.zThreshold);
                sb.append(", debounceMs=").append(this.sensitivity.durationMs);
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("[DBG-SENSITIVITY] MotionSensorHelper init: ");
                sb.append("type=").append(type);
                sb.append(", flipPeakAngle=").append(this.sensitivity.xThreshold);
                sb.append(", pitchPeakAngle=").append(this.sensitivity.yThreshold);
                sb.append(", yawPeakAngle=").append(this.sensitivity.zThreshold);
                sb.append(", flipResetRelativeAngle=").append(this.sensitivity.angleThreshold);
                sb.append(", debounceMs=").append(this.sensitivity.durationMs);
                sb.append(", vibrateEnabled=").append(this.sensitivity.enabled);
            }
        } catch (Exception ignored) {}

        // With a null context, windowManager and vibrator stay null: rotateForDisplay then passes
        // angles through unchanged and vibrate() does nothing.
        if (context != null) {
            this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            this.vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }
    }

    /**
     * 启动传感器监听，注册陀螺仪/加速度计/游戏旋转向量传感器。
     *
     * <h3>流程</h3>
     * 1. 重置状态变量（gyro, 时间戳, startAngles, lastTriggerTimes）<br>
     * 2. 若尚未注册，通过 SensorManager 注册合适的传感器 + 合适的采样率<br>
     * 3. FLIP 模式优先游戏旋转向量，降级到陀螺仪<br>
     *    FLIP_BACK 模式优先陀螺仪，降级到游戏旋转向量<br>
     *    SHAKE 模式注册加速度计 + 游戏旋转向量（降级到陀螺仪）<br>
     */
    public void start() {
        // The whole body is wrapped so that any Throwable, including checked ones declared by
        // registerShakeSensors, is rethrown unchanged through sneakyThrow.
        try {
            StringBuilderFactory.createBuilder("[DBG-FLIP] sensor start, type=")
                .append(type);
            // State is reset on every call, even when the listener is still registered, so each
            // start re-baselines. gyroAngles restart at zero, and the next rotation-vector event
            // becomes startAngles because lastTimestamp is 0. lastSampleTime is set to now, so the
            // first accelerometer sample is handled only after 100 ms.
            running = true;
            lastTimestamp = 0L;
            lastSampleTime = SystemClock.elapsedRealtime();
            gyroAngles = new float[3];
            startAngles = new int[3];
            resetState();

            // registered keeps a second start() from adding the listener again until stop() or
            // release() clears it.
            if (!registered && context != null) {
                sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
                if (sensorManager != null) {
                    try {
                        // This rate is used for FLIP_BACK's sensors and for FLIP's gyroscope
                        // fallback; FLIP's rotation vector and all shake sensors use fixed rates.
                        int rate = flipBackMode ? SensorManager.SENSOR_DELAY_UI : SensorManager.SENSOR_DELAY_NORMAL;
                        if (shakeMode) {
                            registerShakeSensors();
                        } else if (flipBackMode) {
                            // FLIP_BACK 模式：优先陀螺仪积分，降级到游戏旋转向量
                            Sensor sensor = com.alibaba.wireless.security.aopsdk.replace.android.hardware.SensorManager.getDefaultSensor(sensorManager,
                                    Sensor.TYPE_GYROSCOPE);
                            if (sensor != null) {
                                // The flag is bookkeeping only; onSensorChanged routes by the
                                // event's sensor type, not by this flag.
                                rotationRegistered = false; // 陀螺仪走积分路径 onGyroscope
                                sensorManager.registerListener(this, sensor, rate);
                            } else {
                                Sensor rv = com.alibaba.wireless.security.aopsdk.replace.android.hardware.SensorManager.getDefaultSensor(sensorManager,
                                        Sensor.TYPE_GAME_ROTATION_VECTOR);
                                if (rv != null) {
                                    rotationRegistered = sensorManager.registerListener(this, rv, rate);
                                }
                            }
                        } else {
                            // FLIP 模式：优先游戏旋转向量，降级到陀螺仪积分
                            Sensor rv = com.alibaba.wireless.security.aopsdk.replace.android.hardware.SensorManager.getDefaultSensor(sensorManager,
                                    Sensor.TYPE_GAME_ROTATION_VECTOR);
                            if (rv != null) {
                                rotationRegistered = sensorManager.registerListener(this, rv, SensorManager.SENSOR_DELAY_UI);
                            }
                            // The gyroscope is tried when the rotation vector is absent or
                            // registerListener returned false.
                            if (!rotationRegistered) {
                                Sensor gyro = com.alibaba.wireless.security.aopsdk.replace.android.hardware.SensorManager.getDefaultSensor(sensorManager,
                                        Sensor.TYPE_GYROSCOPE);
                                if (gyro != null) {
                                    sensorManager.registerListener(this, gyro, rate);
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.e("MotionSensorHelper", "[DBG-FLIP] registerListener failed", e);
                    }
                    // registered becomes true whenever a SensorManager exists, even if no sensor
                    // was found or registration threw. A later start() therefore does not retry
                    // until stop() or release() is called.
                    registered = true;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** 注销传感器监听（可再次 start） */
    public void release() {
        // running is cleared first so that events still queued are dropped by onSensorChanged's
        // guard. Unregistering this listener removes every sensor that start() added; detection
        // fields are left as they are until the next start().
        running = false;
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        registered = false;
        rotationRegistered = false;
        shakeActive = false;
    }

    /** 暂停传感器监听（可再次 start） */
    public void stop() {
        // Has the same effect as release(); start() may follow either one.
        running = false;
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        registered = false;
        rotationRegistered = false;
        shakeActive = false;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * 传感器事件分发，根据传感器类型分发到对应的处理方法。
     *
     * 分发逻辑：
     * 1. TYPE_GAME_ROTATION_VECTOR → onRotationVector()
     * 2. TYPE_GYROSCOPE → onGyroscope()
     * 3. TYPE_ACCELEROMETER → onAccelerometer()
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        try {
            // Events arriving before start() or after stop()/release() are discarded here.
            if (!running || event == null || event.sensor == null) return;
            int sensorType = event.sensor.getType();
            // In shake mode, accelerometer and angle events interleave through the same fields,
            // since each type goes to its own handler.
            if (sensorType == Sensor.TYPE_GAME_ROTATION_VECTOR) {
                onRotationVector(event);
                return;
            }
            if (sensorType == Sensor.TYPE_GYROSCOPE) {
                onGyroscope(event);
                return;
            }
            if (sensorType == Sensor.TYPE_ACCELEROMETER) {
                onAccelerometer(event);
            }
        } catch (Exception e) {
            // An Exception thrown while handling one event is logged and does not reach the sensor
            // framework; later events are still processed.
            Log.e("MotionSensorHelper", "[DBG-FLIP] onSensorChanged error", e);
        }
    }

    /**
     * 摇一摇检测（基于加速度计）
     *
     * 采样限制为每 100ms 最多处理一次。对加速度三轴计算矢量幅值 √(x²+y²+z²)，
     * 超过 ShakeSensitivity.threshold 时记录 `lastShakeTime` 并尝试触发摇一摇。
     *
     * @param event 加速度计传感器事件，values[0]=X, values[1]=Y, values[2]=Z
     */
    private void onAccelerometer(SensorEvent event) {
        // A sample is handled only if more than 100 ms have passed since the last handled one.
        // With lastSampleTime 1000, samples at 1050 and 1100 are skipped and 1101 is handled.
        long now = SystemClock.elapsedRealtime();
        if (now - lastSampleTime <= 100) return;
        lastSampleTime = now;
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // The accelerometer reading includes gravity, so a resting device reads about 9.8 m/s². A
        // threshold below that fires on every handled sample even when the device is still.
        float magnitude = (float) Math.sqrt(x * x + y * y + z * z);
        if (Math.abs(magnitude) > this.shakeConfig.threshold) {
            // lastShakeTime serves as an arm flag for triggerShake. It has no time limit and stays
            // set until resetState clears it.
            lastShakeTime = SystemClock.elapsedRealtime();
            triggerShake();
        }
    }

    /**
     * 翻转检测：根据模式判断是否触发翻转/回正事件
     */
    private void checkFlip() {
        // checkFlip is reached only from dispatchAngles. In shake mode an angle crossing re-checks
        // the shake rule, so a shake already armed by the accelerometer can fire once the needed Z
        // slots are stamped.
        if (shakeMode) {
            triggerShake();
        } else if (flipBackMode) {
            // 翻转回正：触发-峰值-回线双级检测

            if (flipState == 0) {
                // State 0: only the X slots 0 and 1 start a flip. Y and Z crossings arrive here
                // too but do nothing unless an X slot was stamped within the last 5 s.
                boolean triggered = false;
                long now = SystemClock.elapsedRealtime();
                if (wasRecentlyTriggered(now, 0) || wasRecentlyTriggered(now, 1)) {
                    triggered = true;
                }
                if (triggered) {
                    // State 2 is transient: resetState returns flipState to 0 within the same
                    // call.
                    if (sensitivity.angleThreshold == 0f) {
                        // 未配置回转阈值：首次触发即视为回正
                        flipState = 2;
                        if (sensitivity.enabled) vibrate();
                        if (flipListener != null) flipListener.onFlipReset();
                        resetState();
                    } else {
                        // The peak starts at the X angle that crossed the threshold, e.g. 42°.
                        flipState = 1;
                        peakAngle = flipAngle;
                        if (flipListener != null) flipListener.onFlipTriggered();
                    }
                }
            } else if (flipState == 1) {
                // The peak is tracked by magnitude, so a negative flip follows the most negative
                // angle. With angleThreshold 30, peak -60 and current -25, 60 - 25 = 35 ≥ 30, and
                // the reset fires.
                if (Math.abs(flipAngle) > Math.abs(peakAngle)) {
                    peakAngle = flipAngle;
                }
                boolean returned = lastTimestamp != 0 && Math.abs(peakAngle) - Math.abs(flipAngle) >= sensitivity.angleThreshold;
                if (returned) {
                    flipState = 2;
                    if (sensitivity.enabled) vibrate();
                    if (flipListener != null) flipListener.onFlipReset();
                    resetState();
                }
            }
        } else {
            // 翻转：任一方向在 5 秒内触发过即满足
            boolean satisfied = false;
            // In FLIP mode this branch runs only after dispatchAngles has just stamped a slot, so
            // the loop finds it. The listener fires on every debounced crossing of any axis, then
            // resetState clears all slots.
            long now = SystemClock.elapsedRealtime();
            for (int i = 0; i < lastTriggerTimes.length; i++) {
                if (wasRecentlyTriggered(now, i)) {
                    satisfied = true;
                    break;
                }
            }
            if (satisfied) {
                if (flipListener != null) {
                    flipListener.onFlipTriggered();
                }
                resetState();
            }
        }
    }

    /**
     * 游戏旋转向量传感器事件回调 —— 旋转向量 → 旋转矩阵 → 欧拉角 (azimuth, pitch, roll)，
     * 首帧记录为初始角度，之后分发相对初始角度的差值。
     */
    private void onRotationVector(SensorEvent event) {
        // getRotationMatrixFromVector and getOrientation accept the 16-element 4×4 form.
        // getOrientation yields azimuth, pitch and roll in radians.
        float[] R = new float[16];
        SensorManager.getRotationMatrixFromVector(R, event.values);
        float[] orientation = new float[3];
        SensorManager.getOrientation(R, orientation);
        // The sum is used only to spot an all-zero sample before a baseline exists.
        float combined = orientation[0] + orientation[1] + orientation[2];

        // 首帧全零数据视为无效
        if (lastTimestamp == 0 && Math.abs(combined) <= 1.0E-6f) return;

        // The cast truncates to whole degrees: 0.5 rad is 28.6°, which becomes 28.
        int[] raw = new int[]{
            (int) Math.toDegrees(orientation[0]),
            (int) Math.toDegrees(orientation[1]),
            (int) Math.toDegrees(orientation[2])
        };

        // lastTimestamp doubles as a "baseline taken" flag. The first valid sample only fills
        // startAngles; each later one dispatches deltas from it.
        if (lastTimestamp != 0) {
            int a0 = angleDelta(raw[0], startAngles[0]); // azimuth
            int a1 = angleDelta(raw[1], startAngles[1]); // pitch
            int a2 = angleDelta(raw[2], startAngles[2]); // roll

            if (rotateAxes) {
                // Roll goes out as x, pitch as y and azimuth as z, so Z slots 4 and 5 track turns
                // about the vertical axis.
                float[] mapped = rotateForDisplay(a2, a1, a0);
                dispatchAngles(mapped[0], mapped[1], mapped[2]);
            } else {
                dispatchAngles(a2, a1, a0);
            }
        } else {
            startAngles[0] = raw[0];
            startAngles[1] = raw[1];
            startAngles[2] = raw[2];
        }

        // On this path the timestamp only marks that a baseline exists; no time integration is
        // done.
        lastTimestamp = event.timestamp;
    }

    /**
     * 处理陀螺仪传感器事件 —— 逐帧积分角速度 → 传感器角度。
     *
     * <h3>算法</h3>
     * 角度差（rad） = 角速度（rad/s） × 时间差（s）<br>
     * 传感器角度 += 角度差累加
     *
     * <h3>dt 转换</h3>
     * `dt = (event.timestamp - lastTimestamp) * 1e-9`
     * — 时间戳单位是纳秒，乘以 1e-9 转为秒
     *
     * @param event TYPE_GYROSCOPE 传感器事件
     */
    private void onGyroscope(SensorEvent event) {
        // The first gyro event only records its timestamp, and integration starts with the second.
        // For events 20 000 000 ns apart, dt is 0.02 s, and 1.5 rad/s adds 0.03 rad (about 1.72°).
        if (lastTimestamp != 0) {
            float dt = (float) ((event.timestamp - lastTimestamp) * 1.0e-9);
            // resetState does not clear gyroAngles; only start() does. Gyro angles therefore stay
            // relative to the start pose across fired events.
            gyroAngles[0] += event.values[0] * dt;
            gyroAngles[1] += event.values[1] * dt;
            gyroAngles[2] += event.values[2] * dt;
            float rx = (float) Math.toDegrees(gyroAngles[0]);
            float ry = (float) Math.toDegrees(gyroAngles[1]);
            float rz = (float) Math.toDegrees(gyroAngles[2]);

            // X轴在FLIP_BACK模式下需要取反
            if (flipBackMode) rx = -rx;

            if (rotateAxes) {
                // Gyro Y goes out as x and gyro X as y, a different axis order from the
                // rotation-vector path.
                float[] rotated = rotateForDisplay(ry, rx, rz);
                dispatchAngles(rotated[0], rotated[1], rotated[2]);
            } else {
                dispatchAngles(ry, rx, rz);
            }
        }
        lastTimestamp = event.timestamp;
    }

    /**
     * 触发摇一摇动作。
     *
     * 仅在检测到摇动（lastShakeTime &gt; 0）后生效。角度传感器注册成功且方向配置为 2 时，
     * 需 Z 轴正负两个方向都在 5 秒内达到阈值才触发；其他情况直接触发。
     */
    private void triggerShake() {
        boolean shouldTrigger;
        // Nothing fires until the accelerometer has set lastShakeTime, so an angle crossing alone
        // never fires a shake.
        if (lastShakeTime <= 0) return;
        if (shakeActive) {
            // With direction 2 and an angle sensor active, both +Z (slot 4) and -Z (slot 5) must
            // be stamped within the last 5 s, e.g. a turn one way at 0 s and back at 1.2 s.
            // Without an angle sensor, the spike alone fires.
            if (shakeConfig.direction == 2) {
                long now = SystemClock.elapsedRealtime();
                shouldTrigger = wasRecentlyTriggered(now, 4) && wasRecentlyTriggered(now, 5);
            } else {
                shouldTrigger = true;
            }
        } else {
            shouldTrigger = true;
        }

        if (shouldTrigger) {
            if (shakeConfig.vibrate) {
                vibrate();
            }
            if (shakeListener != null) {
                shakeListener.onShakeTriggered();
            }
            // Clearing lastShakeTime disarms the shake, so the next shake needs a fresh
            // accelerometer spike.
            resetState();
        }
    }

    /** 检查指定方向最近是否在 5 秒内被触发过 */
    private boolean wasRecentlyTriggered(long now, int index) {
        // A zero stamp means the slot has not been stamped since the last reset. The window is
        // inclusive: a stamp at 10 000 ms still counts at 15 000 but not at 15 001.
        return lastTriggerTimes[index] > 0 && (now - lastTriggerTimes[index]) <= 5000L;
    }

    /**
     * 角度分发 —— 将角度传给 Listener + 记录各方向触发时间（防抖）+ 触发检查。
     */
    private void dispatchAngles(float x, float y, float z) {
        // flipAngle holds x after any display mapping; FLIP_BACK's peak and return checks read it.
        this.flipAngle = x;
        if (flipListener != null) {
            // FLIP_BACK reports x negated to the listener, while the slots and flipAngle use the
            // value as received.
            float reportedX = flipBackMode ? -x : x;
            flipListener.onAngleChange(reportedX, y, z);
        }

        long now = SystemClock.elapsedRealtime();
        boolean triggered = false;
        float threshold;

        // X轴：正值=槽0, 负值=槽1
        threshold = sensitivity.xThreshold;
        // Thresholds are compared by magnitude and are inclusive; the sign picks the slot.
        if (Math.abs(x) >= threshold) {
            int idx = x > 0 ? 0 : 1;
            // Each slot is re-stamped only after more than durationMs. With 500 ms and a stamp at
            // 10 000, a crossing at 10 300 is ignored and one at 10 600 re-stamps. Slots start at
            // 0, so the first crossing after a reset passes once uptime exceeds durationMs.
            if ((now - lastTriggerTimes[idx]) > sensitivity.durationMs) {
                lastTriggerTimes[idx] = now;
                triggered = true;
            }
        }

        // Y轴：正值=槽2, 负值=槽3
        threshold = sensitivity.yThreshold;
        if (Math.abs(y) >= threshold) {
            int idx = y > 0 ? 2 : 3;
            if ((now - lastTriggerTimes[idx]) > sensitivity.durationMs) {
                lastTriggerTimes[idx] = now;
                triggered = true;
            }
        }

        // Z轴：正值=槽4, 负值=槽5
        threshold = sensitivity.zThreshold;
        if (Math.abs(z) >= threshold) {
            int idx = z > 0 ? 4 : 5;
            if ((now - lastTriggerTimes[idx]) > sensitivity.durationMs) {
                lastTriggerTimes[idx] = now;
                triggered = true;
            }
        }

        // In FLIP_BACK state 1 every event re-checks, so the return can be detected while the
        // angle is below every threshold.
        if (triggered) {
            checkFlip();
        } else if (flipBackMode && flipState == 1) {
            checkFlip();
        }
    }

    /** 摇一摇模式注册：加速度计 + 游戏旋转向量，旋转向量不可用时降级到陀螺仪 */
    private void registerShakeSensors() throws Throwable {
        Sensor accelerometer = com.alibaba.wireless.security.aopsdk.replace.android.hardware.SensorManager.getDefaultSensor(sensorManager,
                Sensor.TYPE_ACCELEROMETER);
        // The accelerometer is registered whenever present. shakeActive reflects only the angle
        // sensor below.
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
        Sensor rv = com.alibaba.wireless.security.aopsdk.replace.android.hardware.SensorManager.getDefaultSensor(sensorManager,
                Sensor.TYPE_GAME_ROTATION_VECTOR);
        if (rv != null) {
            // shakeActive is true only if an angle sensor registered. It switches triggerShake
            // between the direction-2 rule and firing on the spike alone.
            shakeActive = rotationRegistered = sensorManager.registerListener(this, rv, SensorManager.SENSOR_DELAY_UI);
        }
        if (!shakeActive) {
            Sensor gyro = com.alibaba.wireless.security.aopsdk.replace.android.hardware.SensorManager.getDefaultSensor(sensorManager,
                    Sensor.TYPE_GYROSCOPE);
            if (gyro != null) {
                shakeActive = sensorManager.registerListener(this, gyro, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
    }

    /** 计算两个角度值之间的差值（处理 ±180° 跨域） */
    private int angleDelta(int current, int base) {
        // lower and upper bound a ±180° window around base, clipped to [-180, 180]. A reading past
        // a clipped edge has wrapped, so the delta is measured the short way across the seam. With
        // base 170 and current -170, lower is -10 and upper is 180, giving 180 - 170 + 10 = 20.
        int lower = Math.max(-180, base - 180);
        int upper = Math.min(180, base + 180);
        if (current <= lower) {
            return upper - base + (current + 180);
        }
        if (current >= upper) {
            return lower - base - (180 - current);
        }
        // Inside the window the delta is the plain difference: base 10 and current 40 give 30.
        return current - base;
    }

    /** 将角度根据当前屏幕旋转方向进行轴映射 */
    private float[] rotateForDisplay(float x, float y, float z) {
        // Z is never remapped. At ROTATION_90, x 30 and y 10 become -10 and 30.
        if (windowManager == null) return new float[]{x, y, z};
        Display display = windowManager.getDefaultDisplay();
        if (display == null) return new float[]{x, y, z};
        // The rotation is read on each call, so a change of screen orientation applies from the
        // next event.
        switch (display.getRotation()) {
            case Surface.ROTATION_90:
                return new float[]{-y, x, z};
            case Surface.ROTATION_180:
                return new float[]{-x, -y, z};
            case Surface.ROTATION_270:
                return new float[]{y, -x, z};
            default:
                return new float[]{x, y, z};
        }
    }

    /**
     * 重置所有检测状态到初始值。
     *
     * 清空触发状态变量，使得下一轮检测从干净状态开始。
     * 典型调用时机：启动时和每次成功触发事件后。
     */
    private void resetState() {
        // Fresh zero arrays make all six slots read as never stamped. gyroAngles, startAngles and
        // lastTimestamp are left untouched.
        lastTriggerTimes = new long[6];
        lastShakeTime = 0;
        flipState = 0;
        peakAngle = 0f;
        flipAngle = 0f;
    }

    /**
     * 立即触发 50ms 震动反馈。
     *
     * 是否震动由传感度配置中的震动开关决定。
     */
    @SuppressLint("MissingPermission")
    private void vibrate() {
        if (vibrator == null) return;
        try {
            // Exceptions are swallowed, such as the SecurityException raised when the VIBRATE
            // permission is missing.
            vibrator.vibrate(50L);
        } catch (Exception ignored) {
        }
    }

    /** 原样抛出受检异常，不需在方法签名中声明 */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to an erased type variable is unchecked, so the original Throwable propagates
        // as-is. The RuntimeException return type only lets callers write "throw".
        throw (T) thrown;
    }
}
