/*
 * Listens to the accelerometer and gyroscope and decides when the device has stayed still long
 * enough. Each accelerometer sample is low-pass filtered to estimate gravity, and the remainder's
 * magnitude is tested against a threshold. The latest gyroscope rate must also be below its
 * threshold whenever a gyroscope exists. After 500 ms of stillness it posts one runnable to the
 * main thread and records the time. The first movement afterwards posts a second runnable. Callers
 * obtain the shared instance, call registerSensors before events flow and unregisterSensors to
 * stop them.
 */
package cn.ixtanix.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayDeque;
import java.util.Queue;

import unnamed.ImuMotionRunnable;

/**
 * @Description: 利用传感器检测设备晃动、静止状态并通过回调返回事件
 */

public class ImuMotionUtil implements SensorEventListener {

  private final SensorManager sensorManager;
  private final Sensor accelerometer;
  private final Sensor gyroscope; // 陀螺仪
  /**
   * Volatile, so the double-checked locking in getInstance publishes a fully built instance.
   */
  private static volatile ImuMotionUtil instance;

  /** 运动检测使用的参数 */
  public static class SensorLock {
    // 加速度低通滤波系数
    final float accelInMg = 0.8f;
    // 静止判定的加速度阈值
    final float accelOutMg = 0.5f;

    /** 保持静止多长时间(ms)后判定为静止 */
    final long posMovWinSize = 500l;

    /** 静止判定的陀螺仪阈值 */
    final float gyroInMgT = 0.3f;
  }

  // 回调接口
  public interface OnMotionListener {
    void onDeviceMoved();

    void onDeviceStationary(); // 设备保持静止状态
  }

  /**
   * Thresholds: accelInMg is the low-pass weight, accelOutMg bounds the residual acceleration,
   * gyroInMgT bounds the rotation rate, and posMovWinSize is the required still time in ms.
   */
  private final SensorLock lock = new SensorLock();
  /**
   * Running gravity estimate, starting at zero on every axis.
   */
  private final float[] smoothedAccel = new float[3];
  private final float[] gyroValues = new float[3];
  /**
   * Stays false until the first gyroscope event, so a device with a gyroscope is never judged
   * still before any rate arrives.
   */
  private boolean hasGyroValues = false;
  /**
   * Zero means no still period is currently being timed.
   */
  private long stillStartTime = 0;
  /**
   * Set when stillness is reported and cleared on the next movement, so each still period is
   * reported only once.
   */
  private boolean shakeTriggered = false;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Times at which stillness was confirmed, with the oldest at the head.
   */
  private final Queue<Long> shakeTimestamps = new ArrayDeque<>();

  private ImuMotionUtil(Context context) {
    sensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
    accelerometer =
        com.alibaba.wireless.security.aopsdk.replace.android.hardware.SensorManager.getDefaultSensor(sensorManager, Sensor.TYPE_ACCELEROMETER); // 加速度值
    gyroscope =
        com.alibaba.wireless.security.aopsdk.replace.android.hardware.SensorManager.getDefaultSensor(sensorManager, Sensor.TYPE_GYROSCOPE); // 陀螺仪
    smoothedAccel[0] = smoothedAccel[1] = smoothedAccel[2] = 0;
  }

  /**
   * Only the first caller's context is used; contexts passed later are ignored.
   */
  public static ImuMotionUtil getInstance(Context context) {
    if (instance == null) {
      synchronized (ImuMotionUtil.class) {
        if (instance == null) {
          instance = new ImuMotionUtil(context);
        }
      }
    }
    return instance;
  }

  // 最近两分钟内的抖动次数
  public int countRecentShakes(long now) {
    // Counts entries in the inclusive window from 120 s before now up to now. Older entries can
    // stay in the queue, because cleanup only runs when a new one is added and keeps up to 150 s.
    long windowStart = now - 120_000L;
    int count = 0;
    for (long timestamp : shakeTimestamps) {
      if (timestamp >= windowStart && timestamp <= now) {
        count++;
      }
    }
    return count;
  }

  // 注册传感器
  public void registerSensors() {
    // Either sensor alone is enough; with no gyroscope, stillness depends only on acceleration.
    boolean registered = false;
    if (accelerometer != null) {
      sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
      registered = true;
    }
    if (gyroscope != null) {
      sensorManager.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_NORMAL);
      registered = true;
    }
    if (!registered) {
      Log.e("ImuMotionUtil", "Failed to register any sensor!");
    }
  }

  // 取消传感器注册
  public void unregisterSensors() {
    sensorManager.unregisterListener(this);
  }

  @Override
  public void onSensorChanged(@NonNull SensorEvent event) {
    // Wall-clock milliseconds, used for the still timer and for the recorded timestamps.
    long now = System.currentTimeMillis();

    if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
      float[] values = event.values;
      computeAccelMessage(values, now);
    } else if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
      float[] values = event.values;
      computeGyroMessage(values);
    }
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {}

  private void computeAccelMessage(float[] data, long ts) {
    float x = data[0];
    float y = data[1];
    float z = data[2];
    // 低通滤波得到重力分量
    smoothedAccel[0] = lock.accelInMg * smoothedAccel[0] + (1 - lock.accelInMg) * x;
    smoothedAccel[1] = lock.accelInMg * smoothedAccel[1] + (1 - lock.accelInMg) * y;
    smoothedAccel[2] = lock.accelInMg * smoothedAccel[2] + (1 - lock.accelInMg) * z;
    float dx = x - smoothedAccel[0];
    float dy = y - smoothedAccel[1];
    float dz = z - smoothedAccel[2];
    float accelMagnitude = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    // The maximum value keeps the gyroscope test failing until a rate has been stored.
    float gyroMagnitude = Float.MAX_VALUE;
    boolean gyroStill = true;
    if (gyroscope != null) {
      if(hasGyroValues){
        gyroMagnitude = computeGyroMovedMessage();
      }
      // Without a gyroscope, gyroStill stays true and only acceleration decides.
      gyroStill = hasGyroValues && (gyroMagnitude < lock.gyroInMgT);
    }

    boolean isStill = (accelMagnitude < lock.accelOutMg) && gyroStill;
    String.format("%.3f", accelMagnitude);
    if (gyroscope != null) {
      String.format("%.3f", gyroMagnitude);
    }

    if (isStill && !shakeTriggered) {
      if (stillStartTime == 0) {
        stillStartTime = ts;
      }
      // Example: a still sample at 1000 ms starts the timer, and a still sample at 1500 ms
      // triggers, since the difference reaches 500.
      if ((ts - stillStartTime) >= lock.posMovWinSize) {
        shakeTriggered = true;
        stillStartTime = 0;
        // Posted with code 0 when a still period is confirmed, and with code 1 below when movement
        // follows it.
        mainHandler.post(new ImuMotionRunnable(this, 0));
        shakeTimestamps.offer(ts);
        cleanupOldShakeData(ts);
      }
    } else if (!isStill) {
      if (shakeTriggered) {
        shakeTriggered = false;
        mainHandler.post(new ImuMotionRunnable(this, 1));
      }
      // Any movement restarts the still timer.
      stillStartTime = 0;
    }
  }

  // 保存陀螺仪获取的旋转角速度值
  private void computeGyroMessage(float[] data) {
    // Only the latest rate is kept; it is read on the next accelerometer event.
    gyroValues[0] = data[0];
    gyroValues[1] = data[1];
    gyroValues[2] = data[2];
    hasGyroValues = true;
  }

  private float computeGyroMovedMessage() {
    return (float)
        Math.sqrt(
            gyroValues[0] * gyroValues[0] + gyroValues[1] * gyroValues[1] + gyroValues[2] * gyroValues[2]);
  }

  private void cleanupOldShakeData(long now) {
    long cutoff = now - 150_000L;
    // Timestamps are appended in time order, so the head holds the oldest and the loop can stop at
    // the first one still within range.
    while (!shakeTimestamps.isEmpty() && shakeTimestamps.peek() < cutoff) {
      shakeTimestamps.poll();
    }
  }
}
