/*
 * Drives app HDR through a platform manager class that is loaded and called purely by reflection,
 * so a missing class or method is logged and reported as false instead of thrown. hasInstance
 * builds the manager with the context. setAppHdrStatus and setSurfaceView push the requested state
 * through setHdrEnable. Registering a listener hands the system a callback whose sendResult
 * bundles carry brightness values to both listeners.
 */
package com.youku.android.partner;

import android.content.Context;
import android.os.Bundle;
import android.os.a_2;
import android.util.Log;
import android.view.SurfaceView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class OPRHDRVivo extends OPRHDRBase {
    private static final String TAG = "OPRHDRVivo";

    /**
     * Receives brightness updates from the system as an int under the Bundle key LcmNit.
     */
    class AppHdrRemoteCallBack extends a_2.a_3 {
        @Override
        public void sendResult(Bundle bundle) {
            if (bundle == null) {
                return;
            }
            float newLightness = (float) bundle.getInt("LcmNit");
            if (mUsedNit >= 0) {
                float delta = Math.abs(mUsedNit - newLightness);
                // Skips changes under 50 or under 5% of the new value: from 1000, 1040 is skipped,
                // while 800 passes (200, 25%).
                if (delta < 50 || (delta/newLightness < 0.05)){
                    return;
                }
            }

            synchronized (lock) {
                mUsedNit = (int)newLightness;
                // Both listeners are told of every accepted change, whatever mSetHDRStatus holds.
                if (null != mListener) {
                    mListener.onLcmNitChange(mUsedNit);
                }

                if (null != mListenerEx) {
                    mListenerEx.onLcmNitChange(mUsedNit);
                }
            }
        }
    }

    private Class<?> mAppHdrManagerClass = null;
    private Object mAppHdrManagerObject = null;

    private AppHdrRemoteCallBack mAppHdrCallBack = null;
    private int mUsedNit = 1000;

    private boolean updateHDRStatus() {
        try {
            if (mSetHDRStatus == 1) {
                // With no surface yet the enable stays pending at 1, and the next setSurfaceView
                // sends it.
                if (mSurfaceView.get() != null) {
                    Method m = mAppHdrManagerClass.getDeclaredMethod("setHdrEnable", SurfaceView.class, int.class);
                    m.setAccessible(true);
                    m.invoke(mAppHdrManagerObject, mSurfaceView.get(), 1);
                }
            } else if (mSetHDRStatus == 0) {
                Method m = mAppHdrManagerClass.getDeclaredMethod("setHdrEnable", SurfaceView.class, int.class);
                m.setAccessible(true);
                m.invoke(mAppHdrManagerObject, mSurfaceView.get(), 0);
                // Reset only after the reflective call succeeds; an exception leaves 0 in place
                // for the next update.
                mSetHDRStatus = -1;
            }
            return true;
        } catch (Exception e) {
            Log.e(TAG, "setAppHdrStatus exception:" + e.toString());
        }
        return false;
    }

    @Override
    public void setSurfaceView(SurfaceView surfaceView) {
        synchronized (this.lock) {
            super.setSurfaceView(surfaceView);
            updateHDRStatus();
        }
    }

    @Override
    public int getLcmNit() {
        synchronized (this.lock) {
            return mUsedNit;
        }
    }

    @Override
    protected boolean hasInstance(Context context) {
        // Retries the lookup until both the class and an instance exist; after that the instance
        // keeps the context of the first success.
        if (mAppHdrManagerClass == null || mAppHdrManagerObject == null) {
            try {
                mAppHdrManagerClass = Class.forName("vivo.common.VivoAppHdrManager");
                Constructor<?> mConstructor = mAppHdrManagerClass.getConstructor(Context.class);
                mAppHdrManagerObject = mConstructor.newInstance(context);
            } catch (Exception e) {
                Log.e(TAG, "hasInstance exception:" + e.toString());
            }
        }
        return (mAppHdrManagerObject != null && mAppHdrManagerClass != null);
    }

    @Override
    public boolean isSupportAppHdr() {
        try {
            if (mAppHdrManagerClass == null) {
                return false;
            }
            Method m = mAppHdrManagerClass.getDeclaredMethod("isSupportAppHdr");
            // Support here means the manager class declares isSupportAppHdr; that method itself is
            // never invoked.
            return m != null;
        } catch (Exception e) {
            Log.e(TAG, "isSupportAppHdr exception:" + e.toString());
            return false;
        }
    }

    @Override
    protected boolean registerAppHdrCallBack() {
        try {
            if (mAppHdrManagerClass == null) {
                return false;
            }
            // At most one callback is registered; repeat calls succeed without registering again.
            if (mAppHdrCallBack != null) {
                return true;
            }
            AppHdrRemoteCallBack callBack = new AppHdrRemoteCallBack();
            Method m = mAppHdrManagerClass.getDeclaredMethod("registerAppHdrCallBack", a_2.class);
            m.setAccessible(true);
            m.invoke(mAppHdrManagerObject, callBack);
            // Stored only after the invoke succeeds, so a failed registration can be retried.
            mAppHdrCallBack = callBack;
            return true;
        } catch (Exception e) {
            Log.e(TAG, "registerAppHdrCallBack exception:" + e.toString());
        }
        return false;
    }

    @Override
    protected void unregisterAppHdrCallBack() {
        try {
            if (mAppHdrManagerClass == null) {
                return;
            }
            if (mAppHdrCallBack == null) {
                return;
            }
            Method m = mAppHdrManagerClass.getDeclaredMethod("unregisterAppHdrCallBack", a_2.class);
            m.setAccessible(true);
            m.invoke(mAppHdrManagerObject, mAppHdrCallBack);
            mAppHdrCallBack = null;
            // The next registration compares brightness against the default 1000 again.
            mUsedNit = 1000;
        } catch (Exception e) {
            Log.e(TAG, "unregisterAppHdrCallBack exception:" + e.toString());
        }
    }

    @Override
    public boolean setAppHdrStatus(boolean enabled) {
        // Holding lock keeps the requested state and the reflective call in step with listener and
        // surface changes.
        synchronized (this.lock) {
            if (mAppHdrManagerClass == null) {
                return false;
            }

            if (!isSupportAppHdr()) {
                return false;
            }

            mSetHDRStatus = enabled ? 1 : 0;
            return updateHDRStatus();
        }
    }


}
