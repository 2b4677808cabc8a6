/*
 * Tracks device rotation and tells registered listeners when the screen turns between four
 * quarter-turn orientations. The constructor watches the system auto-rotate setting through
 * RotationObserver and starts sensor listening only while that setting is on; the observer later
 * starts or stops listening as the setting changes. Raw sensor angles reach onOrientationChanged,
 * which snaps them to 0, 90, 180 or 270, compares the result with currentRotation and, on a
 * change, maps both values to OrientationType and notifies each listener. release() unregisters
 * the observer and stops the sensor. Each method first checks $surgeonFlag and, if it supports
 * that method's id, forwards the call and skips its own body.
 */
package com.taobao.movie.android.video.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.LinkedList;
import java.util.List;

/**
 * Orientation management class
 */
public class MVOrientationManager implements MVOrientationEventListener.OnOrientationEventChangedListener {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Last raw angle that passed the 10-degree filter; new readings are measured against it, not
     * against the snapped rotation. Starts at 0.
     */
    private int lastSensorAngle;
    /**
     * Snapped rotation in degrees, one of 0, 90, 180 or 270 unless hook "6" returns something
     * else; starts at 0, which maps to portrait.
     */
    private int currentRotation;
    private Context context;
    private ContentResolver contentResolver;
    private RotationObserver rotationObserver;
    /**
     * Created on the first start and reused by every later start and stop.
     */
    private MVOrientationEventListener orientationListener;

    /**
     * Created on the first add; add does not check for duplicates, so a listener added twice is
     * notified twice.
     */
    private List<OnOrientationChangedListener> listeners;

    public MVOrientationManager(Context context) {
        this.context = context;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }

        contentResolver = this.context.getContentResolver();
        Uri uri = Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION);
        // The no-argument Handler uses the calling thread's Looper, so the constructor must run on
        // a thread that has one, and setting changes are delivered on that thread.
        rotationObserver = new RotationObserver(new Handler());
        // With notifyForDescendants false, only changes to this exact setting URI reach the
        // observer.
        contentResolver.registerContentObserver(uri, false, rotationObserver);

        if (isAutoRotateEnabled()) {
            startOrientationListening();
        }
    }

    /**
     * @return Is the auto rotation switch on
     */
    private boolean isAutoRotateEnabled() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (Boolean) surgeon.surgeon$dispatch("11", new Object[]{this});
        }
        // If the setting is missing, the exception is printed and this default of 0 counts as off;
        // only the value 1 counts as on.
        int isAutoRotate = 0;
        try {
            isAutoRotate = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        if (isAutoRotate == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Use the sensor to monitor the rotation angle. If the auto rotation switch is disabled, it does not need to listen
     */
    private void startOrientationListening() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        if (orientationListener == null) {
            // SENSOR_DELAY_UI asks for a sensor rate suited to UI updates rather than the fastest
            // rate.
            orientationListener = new MVOrientationEventListener(context, SensorManager.SENSOR_DELAY_UI);
        }
        // A listener that cannot detect orientation is not enabled, but this manager is still
        // added as its callback below.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
        orientationListener.addOnOrientationEventChangedListener(this);
    }

    /**
     * Stop sensor monitoring
     */
    private void stopOrientationListening() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        // Stopping before any start has created the listener does nothing.
        if (orientationListener == null)
            return;
        orientationListener.disable();
        orientationListener.removeOnOrientationEventChangedListener(this);
    }

    /**
     * Release resources
     */
    public void release() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        // contentResolver stays null when the constructor was handed to hook "1", so the guard
        // prevents unregistering from a null resolver.
        if (contentResolver != null)
            contentResolver.unregisterContentObserver(rotationObserver);
        stopOrientationListening();
    }

    public void addOrientationChangedListener(OnOrientationChangedListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, listener});
            return;
        }
        if (listeners == null) {
            listeners = new LinkedList<>();
        }
        listeners.add(listener);
    }

    /**
     * Changes currentRotation without notifying listeners, e.g. TYPE_LANDSCAPE sets 270; newType
     * must not be null, because switching on a null enum throws NullPointerException.
     */
    public void setOrientation(OrientationType newType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, newType});
            return;
        }
        int rotation = toRotation(newType);
        // An unknown type keeps the current rotation
        currentRotation = rotation == -1 ? currentRotation : rotation;
    }

    public void removeOrientationChangedListener(OnOrientationChangedListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, listener});
            return;
        }
        // Removing the last listener stops sensor listening; addOrientationChangedListener never
        // restarts it, only the constructor and RotationObserver start it.
        if (listeners != null) {
            listeners.remove(listener);
            if (listeners.isEmpty()) {
                stopOrientationListening();
            }
        }
    }

    /**
     * Maps 90 to reverse landscape and 270 to landscape; any value other than the four returns
     * null, which makes onOrientationChanged skip notification.
     */
    private OrientationType toOrientationType(int rotation) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (OrientationType) surgeon.surgeon$dispatch("9", new Object[]{this, rotation});
        }
        OrientationType type = null;
        switch (rotation) {
            case 0:
                type = OrientationType.TYPE_PORTRAIT;
                break;
            case 90:
                type = OrientationType.TYPE_REVERSE_LANDSCAPE;
                break;
            case 180:
                type = OrientationType.TYPE_REVERSE_PORTRAIT;
                break;
            case 270:
                type = OrientationType.TYPE_LANDSCAPE;
                break;
        }
        return type;
    }

    /**
     * Inverse of toOrientationType, returning -1 when no case matches.
     */
    private int toRotation(OrientationType type) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (Integer) surgeon.surgeon$dispatch("10", new Object[]{this, type});
        }
        int rotation = -1;
        switch (type) {
            case TYPE_PORTRAIT:
                rotation = 0;
                break;
            case TYPE_REVERSE_LANDSCAPE:
                rotation = 90;
                break;
            case TYPE_REVERSE_PORTRAIT:
                rotation = 180;
                break;
            case TYPE_LANDSCAPE:
                rotation = 270;
                break;
        }
        return rotation;
    }

    @Override
    public void onOrientationChanged(int angle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, angle});
            return;
        }
        int rotation;
        ISurgeon rotationSurgeon = $surgeonFlag;
        // Hook "6" may replace the whole snapping step and supply the new rotation itself.
        if (InstrumentAPI.support(rotationSurgeon, "6")) {
            rotation = (Integer) rotationSurgeon.surgeon$dispatch("6", new Object[]{this, angle});
        } else {
            rotation = currentRotation;
            // 当前角度与上次角度夹角大于10度才做处理
            if (Math.abs(angle - lastSensorAngle) >= 10 && 360 - Math.abs(angle - lastSensorAngle) >= 10) {
                lastSensorAngle = angle;
                // Each window is 20 degrees wide around a quarter turn, e.g. 85 snaps to 90; an
                // angle such as 45 keeps the current rotation, though lastSensorAngle was still
                // updated.
                if (angle > 350 || angle < 10) {
                    rotation = 0;
                } else if (angle > 80 && angle < 100) {
                    rotation = 90;
                } else if (angle > 170 && angle < 190) {
                    rotation = 180;
                } else if (angle > 260 && angle < 280) {
                    rotation = 270;
                }
            }
        }

        // Returning here means listeners hear only real transitions between snapped rotations.
        if (rotation == currentRotation) {
            return;
        }

        final int oldR = currentRotation;

        ISurgeon notifySurgeon = $surgeonFlag;
        if (InstrumentAPI.support(notifySurgeon, "8")) {
            notifySurgeon.surgeon$dispatch("8", new Object[]{this, rotation, oldR});
        } else if (listeners != null) {
            OrientationType oldType = toOrientationType(oldR);
            OrientationType newType = toOrientationType(rotation);
            // Without hook "6" both values are among the four rotations, so this check only
            // matters when that hook returns another value.
            if (oldType != null && newType != null)
                for (OnOrientationChangedListener listener : listeners) {
                    if (listener != null) {
                        listener.onOrientationChanged(newType, oldType);
                    }
                }
        }

        // Updated after notification and also when there are no listeners or hook "8" handled the
        // notification.
        currentRotation = rotation;
    }

    /**
     * Gravity response manager settings change listener
     */
    public class RotationObserver extends ContentObserver {
        /**
         * Inner (non-static) class, so onChange can call the outer manager's start and stop
         * methods.
         */
        private static transient ISurgeon $surgeonFlag;

        RotationObserver(Handler handler) {
            super(handler);
        }

        /**
         * Re-reads the setting on each change; a start while already listening enables the sensor
         * listener again and adds this manager as a callback again.
         */
        @Override
        public void onChange(boolean selfChange) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, selfChange});
                return;
            }
            super.onChange(selfChange);
            // If auto-rotation is on, start a sensor to monitor the rotation angle
            if (isAutoRotateEnabled()) {
                startOrientationListening();
            } else {
                // If it is turned off, there is no need to monitor
                stopOrientationListening();
            }
        }
    }

    /**
     * Callback to orientation event change
     */
    public interface OnOrientationChangedListener {
        /**
         * Neither type is ever null
         *
         * @param newType orientation
         * @param oldType orientation
         */
        void onOrientationChanged(@NonNull OrientationType newType, @NonNull OrientationType oldType);
    }

    /**
     * toRotation and toOrientationType pair these as portrait 0, reverse landscape 90, reverse
     * portrait 180, landscape 270.
     */
    public enum OrientationType {
        TYPE_PORTRAIT,
        TYPE_REVERSE_PORTRAIT,
        TYPE_LANDSCAPE,
        TYPE_REVERSE_LANDSCAPE
    }
}
