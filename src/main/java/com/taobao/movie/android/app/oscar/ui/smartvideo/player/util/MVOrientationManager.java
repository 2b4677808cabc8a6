/*
 * Turns raw device tilt readings into one of four screen orientations and tells registered
 * listeners when the snapped orientation changes. Construction registers an observer on the system
 * auto-rotate setting, and starts the orientation sensor only while that setting is on. The
 * observer later starts or stops the sensor as the setting flips. Each sensor reading goes through
 * resolveOrientation, which snaps it to 0, 90, 180 or 270 degrees. A change from the stored
 * fixOrientation is mapped to OrientationType values and sent to every listener. Call release when
 * finished to unregister the observer and stop the sensor.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.hardware.SensorManager;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;

import java.util.LinkedList;
import java.util.List;

import unnamed.OrientationSensor;

/**
 * 该类用于管理方向变化
 */
public class MVOrientationManager implements OrientationSensor.Listener {

    private String tag = getClass().getSimpleName();
    private Context context;
    private OrientationSensor orientationSensor;

    private boolean enabled = true;
    /**
     * lastDegree is the last raw reading that moved by 10 degrees or more. fixOrientation is the
     * snapped angle (0, 90, 180 or 270) last reported or set through setFixedOrientation, and
     * starts at 0.
     */
    private int lastDegree, fixOrientation;

    private ContentResolver contentResolver;
    private RotationObserver rotationObserver;

    private List<OrientationListener> listeners;

    public MVOrientationManager(Context context) {
        this.context = context;

        init();
    }


    private void init() {
        contentResolver = context.getContentResolver();
        // new Handler() binds to the calling thread's Looper, so the manager must be built on a
        // thread that has one; setting changes arrive on that thread.
        rotationObserver = new RotationObserver(new Handler());
        //监听系统自动旋转开关的变化
        contentResolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, rotationObserver);

        //如果系统旋转开关打开，就开始监听方向变化
        if (isAutoRotateEnabled()) {
            startSensor();
        }
    }

    /**
     * Unregisters the setting observer and stops the sensor; until this runs, the observer stays
     * registered on the content resolver.
     */
    public void release() {
        if (contentResolver != null) {
            contentResolver.unregisterContentObserver(rotationObserver);
        }
        stopSensor();
    }

    /**
     * 是否接受方向变化
     */
    public void setEnabled(boolean enabled) {
        // While false, readings are dropped before resolveOrientation, so lastDegree and
        // fixOrientation stay frozen and no listener is notified.
        this.enabled = enabled;
    }

    private void startSensor() {
        if (orientationSensor == null) {
            // The sensor is created once and reused across start and stop cycles, polling at the
            // UI sensor rate.
            orientationSensor = new OrientationSensor(context, SensorManager.SENSOR_DELAY_UI);
        }
        if (orientationSensor.canDetectOrientation()) {
            orientationSensor.enable();
        }
        // The listener is attached even when the device cannot detect orientation; the sensor is
        // only enabled when it can.
        orientationSensor.addListener(this);
    }

    private void stopSensor() {
        if (orientationSensor != null) {
            orientationSensor.disable();
            orientationSensor.removeListener(this);
        }
    }

    /**
     * Snaps a raw reading to 0, 90, 180 or 270. A reading within 10 degrees of lastDegree returns
     * fixOrientation unchanged and leaves lastDegree alone; this also holds across the 0/360 wrap
     * (355 against 3: 360 - 352 = 8). Otherwise lastDegree moves to the reading. Readings below 10
     * or above 350 give 0, and readings strictly inside 80-100, 170-190 or 260-280 give 90, 180 or
     * 270. Anything between those bands keeps fixOrientation. Example: with lastDegree 0, a
     * reading of 85 gives 90, and a following reading of 45 keeps 90.
     */
    private int resolveOrientation(int orientation) {
        //变化小于10度时沿用当前方向，避免多次通知
        if (Math.abs(orientation - lastDegree) < 10 || 360 - Math.abs(orientation - lastDegree) < 10) {
            return fixOrientation;
        }

        lastDegree = orientation;

        int newFixOrientation = 0;
        if (orientation <= 350 && orientation >= 10) {
            if (orientation > 80 && orientation < 100) {
                //90度
                newFixOrientation = 90;
            } else if (orientation > 170 && orientation < 190) {
                //180度
                newFixOrientation = 180;
            } else if (orientation > 260 && orientation < 280) {
                //270度
                newFixOrientation = 270;
            } else {
                newFixOrientation = fixOrientation;
            }
        }

        return newFixOrientation;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (!enabled) {
            return;
        }
        String message = "orientation:" + orientation;
        int newFixOrientation = resolveOrientation(orientation);
        message = "newFixOrientation:" + newFixOrientation + " mFixOrientation:" + fixOrientation;
        // Listeners are notified before fixOrientation is overwritten, so the old angle can be
        // passed as the previous orientation.
        if (newFixOrientation != fixOrientation) {
            dispatchOrientationChange(newFixOrientation, fixOrientation);
            fixOrientation = newFixOrientation;
        }

    }

    private void dispatchOrientationChange(int orientation, int lastOrientation) {
        if (listeners != null) {
            MVOrientationManager.OrientationType newOrientationType = toOrientationType(orientation);
            MVOrientationManager.OrientationType lastOrientationType = toOrientationType(lastOrientation);
            if (newOrientationType != null && lastOrientationType != null) {
                for (OrientationListener listener : listeners) {
                    if (listener != null) {
                        listener.onOrientationChanged(newOrientationType, lastOrientationType);
                    }
                }
            }
        }
    }

    /**
     * Maps snapped degrees to the enum: 90 is reverse landscape and 270 is landscape. Any other
     * value gives null, and dispatchOrientationChange then notifies nobody.
     */
    private MVOrientationManager.OrientationType toOrientationType(int degrees) {
        MVOrientationManager.OrientationType orientationType = null;

        switch (degrees) {
            case 0:
                orientationType = MVOrientationManager.OrientationType.TYPE_PORTRAIT;
                break;
            case 90:
                orientationType = MVOrientationManager.OrientationType.TYPE_REVERSE_LANDSCAPE;
                break;
            case 180:
                orientationType = MVOrientationManager.OrientationType.TYPE_REVERSE_PORTRAIT;
                break;
            case 270:
                orientationType = MVOrientationManager.OrientationType.TYPE_LANDSCAPE;
                break;
            default:
                break;
        }

        return orientationType;
    }

    private int toDegrees(OrientationType orientationType) {
        int degrees = -1;
        switch (orientationType) {
            case TYPE_PORTRAIT:
                degrees = 0;
                break;
            case TYPE_REVERSE_LANDSCAPE:
                degrees = 90;
                break;
            case TYPE_REVERSE_PORTRAIT:
                degrees = 180;
                break;
            case TYPE_LANDSCAPE:
                degrees = 270;
                break;
            default:
                break;
        }
        return degrees;
    }


    /**
     * The setting reads 1 when auto-rotate is on; a missing setting leaves flag at 0 and counts as
     * off.
     */
    private boolean isAutoRotateEnabled() {
        int flag = 0;
        try {
            flag = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        return flag == 1 ? true : false;
    }

    /**
     * Replaces the snapped baseline without notifying listeners, so the next reading is compared
     * against this orientation; a type that maps to -1 keeps the current value.
     */
    public void setFixedOrientation(OrientationType orientationType) {
        int degrees = toDegrees(orientationType);
        fixOrientation = degrees != -1 ? degrees : fixOrientation;
    }

    public void addListener(MVOrientationManager.OrientationListener listener) {
        if (listeners == null) {
            listeners = new LinkedList<>();
        }
        listeners.add(listener);
    }

    /**
     * Stops the sensor once the last listener is removed; after that, only the auto-rotate
     * observer calls startSensor again.
     */
    public void removeListener(MVOrientationManager.OrientationListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
            if (listeners.isEmpty()) {
                stopSensor();
            }
        }
    }

    /**
     * Re-reads the auto-rotate setting on every change and starts or stops the sensor to match.
     */
    class RotationObserver extends ContentObserver {

        RotationObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            if (isAutoRotateEnabled()) {
                startSensor();
            } else {
                stopSensor();
            }
        }
    }

    public enum OrientationType {
        TYPE_PORTRAIT,
        TYPE_REVERSE_PORTRAIT,
        TYPE_LANDSCAPE,
        TYPE_REVERSE_LANDSCAPE
    }

    public interface OrientationListener {
        void onOrientationChanged(@NonNull OrientationType newOrientationType, @NonNull OrientationType lastOrientationType);
    }
}
