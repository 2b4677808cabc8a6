/*
 * Reports which hardware sensor types the device exposes; each query returns true when
 * SensorManager lists at least one sensor of that type. The SensorManager comes from the
 * application context held by DataProviderFactory and is kept in one static field. Every
 * has…Sensor method calls checkNull first, so init runs lazily on the first query and is skipped
 * once the manager is set. An exception thrown while listing sensors is logged through AliUserLog
 * and reported as false, so false means either absent or not determinable.
 */
package com.ali.user.mobile.info;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.log.AliUserLog;
import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;

import java.util.List;

/**
 * 传感器服务工具类
 */
public class SensorInfoUtil {
    private static final String TAG = "SensorInfoUtil";
    /**
     * Shared by all queries; null until init succeeds.
     */
    private static SensorManager mSensorManager;

    /**
     * 初始化，读取数据需要。
     */
    public static void init() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        // There is no null check or try block here, so an exception while getting the service
        // propagates out of init and out of the query whose checkNull triggered it.
        mSensorManager = (SensorManager) DataProviderFactory
                .getApplicationContext().getSystemService(
                        Context.SENSOR_SERVICE);
    }

    @SuppressLint("InlinedApi")
    public static boolean hasGravitySensor() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        // Must run before the try block reads mSensorManager; it fills the field on first use.
        checkNull();
        boolean enable = false;

        try {
            // Sensor.TYPE_GRAVITY was added in API level 9, which is why the method carries the
            // InlinedApi suppression.
            List<Sensor> sensors = mSensorManager
                    .getSensorList(Sensor.TYPE_GRAVITY);

            // A null list and an empty list both leave enable false; one matching sensor is enough
            // for true.
            if (sensors != null && sensors.size() > 0) {
                enable = true;
            }
        } catch (Exception e) {
            AliUserLog.e(TAG, "SensorInfoUtil.hasGravitySensor()", e);
        }

        return enable;
    }

    public static boolean hasGyroscopeSensor() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        checkNull();
        boolean enable = false;

        try {            
            // Same pattern as hasGravitySensor with TYPE_GYROSCOPE: any listed gyroscope gives
            // true.
            List<Sensor> sensors = mSensorManager
                    .getSensorList(Sensor.TYPE_GYROSCOPE);

            if (sensors != null && sensors.size() > 0) {
                enable = true;
            }
        } catch (Exception e) {
            AliUserLog.e(TAG, "SensorInfoUtil.hasGyroscopeSensor()", e);
        }

        return enable;
    }

    public static boolean hasLightSensor() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        checkNull();
        boolean enable = false;

        try {            
            // A device reporting two light sensors still gives just true; only presence is
            // checked, never count or vendor.
            List<Sensor> sensors = mSensorManager
                    .getSensorList(Sensor.TYPE_LIGHT);

            if (sensors != null && sensors.size() > 0) {
                enable = true;
            }
        } catch (Exception e) {
            AliUserLog.e(TAG, "SensorInfoUtil.hasLightSensor()", e);
        }

        return enable;
    }

    @SuppressLint("InlinedApi")
    public static boolean hasLinearAccelerationSensor() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        checkNull();
        boolean enable = false;

        try {            
            // TYPE_LINEAR_ACCELERATION also needs API level 9, matching the InlinedApi suppression
            // on this method.
            List<Sensor> sensors = mSensorManager
                    .getSensorList(Sensor.TYPE_LINEAR_ACCELERATION);

            if (sensors != null && sensors.size() > 0) {
                enable = true;
            }
        } catch (Exception e) {
            AliUserLog.e(TAG, "SensorInfoUtil.hasLinearAccelerationSensor()", e);
        }

        return enable;
    }

    public static boolean hasMagneticFieldSensor() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        checkNull();
        boolean enable = false;

        try {            
            List<Sensor> sensors = mSensorManager
                    .getSensorList(Sensor.TYPE_MAGNETIC_FIELD);

            if (sensors != null && sensors.size() > 0) {
                enable = true;
            }
        } catch (Exception e) {
            AliUserLog.e(TAG, "SensorInfoUtil.hasMagneticFieldSensor()", e);
        }

        return enable;
    }

    public static boolean hasProximitySensor() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        checkNull();
        boolean enable = false;

        try {            
            List<Sensor> sensors = mSensorManager
                    .getSensorList(Sensor.TYPE_PROXIMITY);

            if (sensors != null && sensors.size() > 0) {
                enable = true;
            }
        } catch (Exception e) {
            AliUserLog.e(TAG, "SensorInfoUtil.hasProximitySensor()", e);
        }

        return enable;
    }

    public static boolean hasTemperatureSensor() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        checkNull();
        boolean enable = false;

        try {
            // TYPE_TEMPERATURE is the older, deprecated temperature type in the Android SDK;
            // sensors listed only under TYPE_AMBIENT_TEMPERATURE are not counted here.
            List<Sensor> sensors = mSensorManager
                    .getSensorList(Sensor.TYPE_TEMPERATURE);

            if (sensors != null && sensors.size() > 0) {
                enable = true;
            }

        } catch (Exception e) {
            AliUserLog.e(TAG, "SensorInfoUtil.hasTemperatureSensor()", e);
        }

        return enable;
    }
    
    public static boolean hasPressureSensor() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        checkNull();
        boolean enable = false;

        try {            
            // As in the other queries, an exception here is caught below and becomes false rather
            // than reaching the caller.
            List<Sensor> sensors = mSensorManager
                    .getSensorList(Sensor.TYPE_PRESSURE);

            if (sensors != null && sensors.size() > 0) {
                enable = true;
            }
        } catch (Exception e) {
            AliUserLog.e(TAG, "SensorInfoUtil.hasPressureSensor()", e);
        }

        return enable;
    }

    /**
     * Calls init only while mSensorManager is null, so after one success the manager is obtained
     * no more.
     */
    private static void checkNull() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        if (mSensorManager == null) {
            init();
        }
    }
}
