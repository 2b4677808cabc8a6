/*
 * Turns device sensor readings into a compass heading and uses it to rotate the current map
 * marker. The constructor picks a source: the accelerometer plus magnetic field sensor, combined
 * through a rotation matrix, or the single orientation sensor. After registerSensorListener, each
 * event is throttled, turned into a heading in degrees within (-180, 180] and ignored if it moved
 * less than 3 degrees. Accepted headings are stored in mAngle and pushed to the marker set by
 * setCurrentMarker as 360 - mAngle, unless that marker carries its own rotate value.
 * unRegisterSensorListener stops delivery.
 */
package com.alibaba.ariver.commonability.map.app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.alibaba.ariver.commonability.map.app.data.Marker;
import com.alibaba.ariver.kernel.common.utils.RVLogger;

@SuppressLint("DeprecatedSdkApiDetector")
public class SensorEventHelper implements SensorEventListener {

    private long mLastTime = 0;
    /**
     * Minimum gap in milliseconds between processed events; it is measured from mLastTime, which
     * is only advanced when onSensorChanged runs to its end.
     */
    private final int TIME_SENSOR = 200;
    /**
     * Latest accelerometer and magnetic readings; a heading is computed only once both have
     * arrived.
     */
    private float[] mGravityValues;
    private float[] mGeomagneticValues;

    private SensorManager mSensorManager;
    private Context mContext;
    private Sensor mSensor;
    private Sensor mSensorMagnetic;
    /**
     * Last accepted heading in degrees; 0 is both the initial value and a real north heading, so
     * setCurrentMarker cannot tell them apart.
     */
    private float mAngle = 0;
    private final boolean mMultiSensors;

    private H5MapMarker mMarker;

    /**
     * 方向传感器，参数代表是否使用多传感器
     * 若使用多传感器，则代表用加速度传感器和磁场传感器；否则用方向传感器
     * @param context
     * @param multi
     */
    public SensorEventHelper(Context context, boolean multi) {
        mContext = context;
        mMultiSensors = multi;
        mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        if (mMultiSensors) {
            mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            mSensorMagnetic = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        } else {
            mSensor = mSensorManager
                .getDefaultSensor(Sensor.TYPE_ORIENTATION);
        }
    }

    /**
     * 注册传感器
     */
    public void registerSensorListener() {
        if (mSensorManager != null) {
            try {
                if (mMultiSensors) {
                    mSensorManager.registerListener(
                        this,
                        mSensor,
                        SensorManager.SENSOR_DELAY_NORMAL
                    );
                    mSensorManager.registerListener(
                        this,
                        mSensorMagnetic,
                        SensorManager.SENSOR_DELAY_NORMAL
                    );
                } else {
                    mSensorManager.registerListener(
                        this,
                        mSensor,
                        SensorManager.SENSOR_DELAY_NORMAL
                    );
                }
            } catch (Throwable t) {
                RVLogger.e("RVEmbedMapView", t);
            }
        }
    }

    /**
     * 反注册传感器
     */
    public void unRegisterSensorListener() {
        if (mSensorManager != null) {
            if (mMultiSensors) {
                mSensorManager.unregisterListener(this, mSensor);
                mSensorManager.unregisterListener(this, mSensorMagnetic);
            } else {
                mSensorManager.unregisterListener(this, mSensor);
            }
        }
    }

    protected void updateMarkerRotate() {
        if (null != mMarker) {
            Marker markerParam = mMarker.marker;
            /** 如果用户定义了rotate参数，使用定义的图标方向，否则用传感器的方向 */
            if (null == markerParam || null == markerParam.rotate) {
                // The marker angle is the heading's complement, e.g. a heading of 90 gives a
                // rotate angle of 270 and -90 gives 450.
                mMarker.setRotateAngle(360 - mAngle);
            }
        }
    }

    public void setCurrentMarker(H5MapMarker marker) {
        mMarker = marker;
        // A newly set marker gets the stored heading at once, so it does not wait for the next
        // accepted sensor event.
        if (mAngle != 0) {
            updateMarkerRotate();
        }
    }

    public H5MapMarker getCurrentMarker() {
        return mMarker;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long currentTime = System.currentTimeMillis();
        // Events within 200 ms of the last fully processed one are dropped.
        if (currentTime - mLastTime < TIME_SENSOR) {
            return;
        }
        if (mMultiSensors) {
            switch (event.sensor.getType()) {
                case Sensor.TYPE_ACCELEROMETER:
                    mGravityValues = event.values;
                    break;
                case Sensor.TYPE_MAGNETIC_FIELD:
                    mGeomagneticValues = event.values;
                    break;
                default:
                    break;
            }
            if (mGravityValues == null || mGeomagneticValues == null) {
                return;
            }
            float[] R = new float[9];
            float[] values = new float[3];
            // values[0] receives the azimuth in radians; the boolean result of getRotationMatrix
            // is not checked.
            SensorManager.getRotationMatrix(R, null, mGravityValues, mGeomagneticValues);
            SensorManager.getOrientation(R, values);
            // Converts radians to degrees and folds into (-180, 180]: -π/2 gives -90 + 360 = 270,
            // which is over 180 and becomes -90.
            float x = (float) (((values[0] * 180) / Math.PI + 360) % 360);
            if (x > 180) {
                x = x - 360;
            } else if (x < -180) {
                x = x + 360;
            }
            // Changes under 3 degrees are ignored, and this early return leaves mLastTime
            // unchanged, so the throttle window does not restart.
            if (Math.abs(mAngle - x) < 3.0f) {
                return;
            }

            // A NaN heading fails the 3-degree test above, reaches this line and is stored as 0.
            mAngle = Float.isNaN(x) ? 0 : x;
            updateMarkerRotate();
        } else {
            switch (event.sensor.getType()) {
                case Sensor.TYPE_ORIENTATION:
                    // Adds the screen rotation to the sensor azimuth, e.g. 350 with a 90 display
                    // offset gives 440, which the modulo below turns into 80.
                    float x = event.values[0] + getScreenRotationOnPhone(mContext);
                    // Java's float remainder keeps the sign of the dividend, so negative sums such
                    // as 10 + (-90) = -80 stay negative and need no folding.
                    x %= 360.0f;
                    if (x > 180.0f)
                        x -= 360.0f;
                    else if (x < -180.0f)
                        x += 360.0f;
                    // Written as a negation so that a NaN difference still counts as a change and
                    // is stored as 0.
                    if (!(Math.abs(mAngle - x) < 3.0f)) {
                        mAngle = Float.isNaN(x) ? 0 : x;
                        updateMarkerRotate();
                    }
                    break;
                default:
                    break;
            }
        }
        // Reached on every path of the orientation branch, but in the two-sensor branch only when
        // a heading was actually accepted.
        mLastTime = currentTime;
    }

    /**
     * Maps the display rotation constant to a degree offset; ROTATION_270 yields -90, which equals
     * 270 modulo 360. If getRotation throws or returns an unknown value, 0 is used.
     */
    public static int getScreenRotationOnPhone(Context context) {
        final Display display = ((WindowManager) context
            .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        int rotation = 0;
        try {
            rotation = display.getRotation();
        } catch (Throwable t) {
            RVLogger.e("SensorEventHelper", t);
        }

        switch (rotation) {
            case Surface.ROTATION_0:
                return 0;

            case Surface.ROTATION_90:
                return 90;

            case Surface.ROTATION_180:
                return 180;

            case Surface.ROTATION_270:
                return -90;
        }
        return 0;
    }

}
