/*
 * Default HDR backend and shared state for the device-specific subclasses. HDR queries here return
 * false or -1, while listener storage, surface and view-type tracking and an ambient light feed
 * work in full. init must run first so a subclass can bind its platform service through
 * hasInstance; setLcmListener and setAppHdrStatus then reach hooks the subclasses override.
 * Listener swaps and notifications synchronize on lock.
 */
package com.youku.android.partner;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.SurfaceView;

import com.youku.android.partner.OPRHDRType.OPR_VIEW_TYPE;

import java.lang.ref.WeakReference;

public class OPRHDRBase  {
    private static final String TAG = "OPRHDRBase";

    protected Context mContext = null;
    protected LcmNitListener mListenerEx = null;
    protected LcmNitListener mListener = null;
    protected WeakReference<SurfaceView> mSurfaceView = null;
    protected OPR_VIEW_TYPE mViewType = OPR_VIEW_TYPE.Fullscreen;

    /**
     * Subclasses put this back to -1 once a disable has been carried out, so a repeated disable
     * sends nothing.
     */
    protected int mSetHDRStatus = -1;//1 enable 0 disable -1 default
    /**
     * Negative means no reading has been accepted yet, so the next reading always is.
     */
    protected float mLastLux = -1;
    protected Object lock = new Object();

    protected SensorManager mSensorManager;
    protected Sensor mPressure;

    public int getLcmNit() {
        return -1;
    }

    protected boolean hasInstance(Context context) {
        return false;
    }

    public void init(Context context) {
        // An empty weak reference keeps mSurfaceView.get() usable, returning null, before
        // setSurfaceView is called.
        if (mSurfaceView == null) {
            mSurfaceView = new WeakReference<SurfaceView>(null);
        }
        // hasInstance runs only when the context changes, and its result is ignored.
        if (context != mContext) {
            mContext = context;
            hasInstance(mContext);
        }
    }

    public boolean isSupportAppHdr() {
        return false;
    }

    protected boolean registerAppHdrCallBack() {
        return false;
    }

    protected void unregisterAppHdrCallBack() {
        //do nothing...
    }


    public boolean setAppHdrStatus(boolean enabled) {
        return false;
    }


    public boolean setExLcmListener(LcmNitListener listener) {
        synchronized (this.lock) {
            mListenerEx = listener;
        }
        return true;
    }

    /**
     * A non-null listener returns whether the subclass could register its platform callback (false
     * in this class); clearing it unregisters and returns true.
     */
    public boolean setLcmListener(LcmNitListener listener) {
        synchronized (this.lock) {
            mListener = listener;
            if (listener != null) {
                return registerAppHdrCallBack();
            } else {
                unregisterAppHdrCallBack();
            }
        }
        return true;
    }

    public void setSurfaceView(SurfaceView surfaceView) {
        mSurfaceView = new WeakReference<>(surfaceView);
    }

    public void setViewType(OPR_VIEW_TYPE type) {
        mViewType = type;
    }

    protected SensorEventListener lightSensor = new SensorEventListener() {
       @Override
       public void onAccuracyChanged(Sensor sensor, int accuracy) {

       }

       @Override
       public void onSensorChanged(SensorEvent event) {
           float lux = event.values[0];
           float delta = Math.abs(mLastLux - lux);
           // Accepts the first reading, then only changes of at least 100 lux that are also at
           // least 10% of the new value: 200 to 350 passes (150, about 43%), 2000 to 2100 is
           // dropped (100, under 5%).
           if (mLastLux < 0 || (delta >= 100 && (delta/lux >= 0.1))) {
              mLastLux = lux;
              synchronized (lock) {
                  boolean notInterrupt = true;
                  LcmNitListener listenerEx;
                  listenerEx = mListenerEx;
                  if (listenerEx != null) {
                      // The extra listener goes first and can keep the main listener from hearing
                      // this change by returning false.
                      notInterrupt = listenerEx.onLightChange((int)mLastLux);
                  }
                  listenerEx = mListener;
                  if (listenerEx != null && notInterrupt) {
                      listenerEx.onLightChange((int)mLastLux);
                  }
               }
           }
       }
    };


    public boolean enableLightSensor(boolean enable) throws Throwable {
        if (enable) {
            // mContext must have been set by init before enabling, or this call fails.
            mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
            mPressure = com.alibaba.wireless.security.aopsdk.replace.android.hardware.SensorManager.getDefaultSensor(mSensorManager, Sensor.TYPE_LIGHT);
            mSensorManager.registerListener(lightSensor, mPressure, SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            // Disabling before any enable has nothing to unregister and still reports success.
            if (mSensorManager == null) {
                return true;
            }
            mSensorManager.unregisterListener(lightSensor);
            // Clearing the last lux lets the first reading after re-enabling pass the threshold.
            mLastLux = -1;
        }
        return true;
    }
}
