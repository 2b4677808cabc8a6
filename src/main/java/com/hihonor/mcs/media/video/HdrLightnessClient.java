/*
 * Wraps a remote light-info service bound through FeatureKitManager, and uses it to switch an HDR
 * layer on a SurfaceView and to forward lightness updates. bindService starts the connection.
 * onServiceConnected stores the service, marks the client connected, sends the app's package name
 * and links a death recipient, and both disconnect paths clear the connected flag. Every public
 * method other than bindService checks that flag first and reports 7 when it is false. The HDR
 * methods set a layer flag through a SurfaceViewEx loaded by reflection, then call into the
 * service, and status goes out as integer codes via FeatureKitManager.notifyResult.
 */
package com.hihonor.mcs.media.video;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.SurfaceView;

import androidx.annotation.Nullable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;

import com.hihonor.audioengine.aidl.LightInfoCallback;
import com.hihonor.audioengine.aidl.LightInfoService;
import unnamed.ServiceClient;
import unnamed.FeatureKitManager;

public class HdrLightnessClient extends ServiceClient {
    /**
     * Remote light info service interface
     */
    private LightInfoService mLightInfoService;

    /**
     * Obtained from FeatureKitManager.getInstance() in the constructor; the bind request and every
     * status code go through it.
     */
    private FeatureKitManager mFeatureKitManager = null;

    private Context mContext;

    /**
     * Kept so binderDied can unlink the death recipient from the same binder it was linked to.
     */
    private IBinder mIBinder = null;

    /**
     * Set true only after a non-null service proxy has been stored; cleared by both
     * onServiceDisconnected and binderDied.
     */
    private boolean mIsConnected = false;

    /**
     * Read by the callback stub at each lightness event, so clearing it stops delivery without
     * touching the remote registration.
     */
    private LightnessListener mLightListener = null;

    /**
     * if you want hdr, you can get this FlagHolder and set its flag
     */
    public static class FlagHolder {
        /**
         * An instance field, so setting it on one holder does not change any other.
         */
        private boolean mIsHdrNeeded = false;

        /**
         * Read only by enableHdrMode, where true makes it call resume() after the layer flag is
         * set.
         */
        public void setEnabled(boolean hdrNeeded) {
            mIsHdrNeeded = hdrNeeded;
        }

        public boolean getEnabled() {
            return mIsHdrNeeded;
        }
    }

    /**
     * Passed to FeatureKitManager.bindService; its two callbacks are the only places that drive
     * the connected state.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        /**
         * ServiceConnection called onServiceConnected
         *
         * @param service Returns an interface to an AIDL interface
         */
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            mLightInfoService = LightInfoService.Stub.asInterface(service);
            // A null proxy returns without setting the flag or reporting any result, so the client
            // stays disconnected.
            if (mLightInfoService == null) {
                return;
            }
            // Must come before checkSupported, which returns early while the client is
            // disconnected.
            mIsConnected = true;
            checkSupported(mContext.getPackageName());
            attachBinder(service);
            // Reports 6, the same code bindService sends when the client is already connected.
            mFeatureKitManager.notifyResult(6);
            return;
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            mIsConnected = false;
            if (mFeatureKitManager != null) {
                // Reports 10 and leaves mLightInfoService in place.
                mFeatureKitManager.notifyResult(10);
            }
        }
    };

    /**
     * Sends the package name to the service through setConfig; a RemoteException is only logged.
     */
    private void checkSupported(String name) {
        try {
            if (mLightInfoService == null || !mIsConnected) {
                return;
            }
            mLightInfoService.setConfig(name);
        } catch (RemoteException e) {
            Log.e("VideoKit.HdrLightnessClient", "isSupported,RemoteException ex :" + e.getMessage());
        }
    }

    /**
     * Links the death recipient to the service binder; if linking throws, it reports 4 and keeps
     * the binder reference.
     */
    private void attachBinder(IBinder serviceBinder) {
        mIBinder = serviceBinder;
        try {
            if (mIBinder != null) {
                mIBinder.linkToDeath(mIDeathRecipient, 0);
            }
        } catch (RemoteException ex) {
            mFeatureKitManager.notifyResult(4);
            Log.e("VideoKit.HdrLightnessClient", "serviceLinkToDeath, RemoteException ex : " + ex.getMessage());
            return;
        }
    }

    /**
     * Runs when the service process dies: it unlinks itself, clears the connected flag, reports 9
     * and drops the binder.
     */
    private IBinder.DeathRecipient mIDeathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            Log.e("VideoKit.HdrLightnessClient", "binderDied");
            mIBinder.unlinkToDeath(mIDeathRecipient, 0);
            mIsConnected = false;
            mFeatureKitManager.notifyResult(9);
            mIBinder = null;
        }
    };

    /**
     * Clears the listener that the callback stub reads, so later lightness events are dropped;
     * when disconnected it reports 7 and changes nothing.
     */
    public void unregisterLightListener() {
        if (!mIsConnected) {
            mFeatureKitManager.notifyResult(7);
            return;
        }
        mLightListener = null;
        try {
            if (mLightInfoService != null) {
                mLightInfoService.start();
            }
        } catch (RemoteException e) {
            Log.e("VideoKit.HdrLightnessClient", "unregisterLightListener,RemoteException e:" + e.getMessage());
        }
    }

    /**
     * Reports 3 when the platform lacks support and 6 when already connected. Otherwise it asks
     * FeatureKitManager to bind the named service, and mIsConnected changes only later, in
     * onServiceConnected.
     */
    public void bindService(Context context) {
        if (!FeatureKitManager.isVideoKitSupported(context)) {
            mFeatureKitManager.notifyResult(3);
            return;
        }
        if (mIsConnected) {
            mFeatureKitManager.notifyResult(6);
        } else {
            if (mFeatureKitManager == null) {
                return;
            }
            if (!mIsConnected) {
                mFeatureKitManager.bindService(context, mServiceConnection,
                        "com.hihonor.android.magicx.media.audioengine.HnLightInfoServiceImpl");
            }
        }
    }

    /**
     * Needs a connection (else reports 7) and an enabled service (else reports 8). It then sets
     * layer flag 128 on the view and calls disableHdrMode to pause the service.
     */
    public void disableHdrLayer(SurfaceView surfaceView) {
        if (!mIsConnected) {
            mFeatureKitManager.notifyResult(7);
            return;
        }
        try {
            if (!mLightInfoService.isEnabled()) {
                mFeatureKitManager.notifyResult(8);
                return;
            }

            // SurfaceViewEx is looked up by name at runtime, so on a platform without it the
            // ClassNotFoundException branch runs before the view or the service is touched.
            Class<?> surfaceViewClass = Class.forName("com.hihonor.android.view.SurfaceViewEx");
            Method method = surfaceViewClass.getMethod("setExtensionLayerFlag", SurfaceView.class, int.class);
            Object surfaceViewObjEx = surfaceViewClass.newInstance();
            method.invoke(surfaceViewObjEx, surfaceView, 128);

            disableHdrMode();
        } catch (ClassNotFoundException ex) {
            Log.e("VideoKit.HdrLightnessClient", "ClassNotFoundException ex: " + ex.getMessage());
        } catch (InvocationTargetException ex) {
            Log.e("VideoKit.HdrLightnessClient", "InvocationTargetException ex: " + ex.getMessage());
        } catch (NoSuchMethodException ex) {
            Log.e("VideoKit.HdrLightnessClient", "NoSuchMethodException ex: " + ex.getMessage());
        } catch (IllegalAccessException ex) {
            Log.e("VideoKit.HdrLightnessClient", "IllegalAccessException ex: " + ex.getMessage());
        } catch (InstantiationException ex) {
            Log.e("VideoKit.HdrLightnessClient", "InstantiationException ex: " + ex.getMessage());
        } catch (RemoteException ex) {
            Log.e("VideoKit.HdrLightnessClient", "RemoteException ex: " + ex.getMessage());
        }
    }

    /**
     * When disconnected, it reports 7 and does not store the listener.
     */
    public void registerLightListener(final LightnessListener listener) {
        Objects.toString(listener);
        if (!mIsConnected) {
            mFeatureKitManager.notifyResult(7);
            return;
        }
        mLightListener = listener;
        try {
            if (mLightInfoService == null) {
                return;
            }

            // Each call registers a new stub. Every stub looks up mLightListener per event, so a
            // later register or unregister changes delivery for all stubs already registered.
            mLightInfoService.registerCallback(new LightInfoCallback.Stub() {
                @Override
                public void onLightChanged(float lightness) {
                    if (mLightListener != null) {
                        mLightListener.onLightnessChanged(lightness);
                    }
                }
            });
        } catch (RemoteException ex) {
            Log.e("VideoKit.HdrLightnessClient", "registerLightListener,RemoteException ex: " + ex.getMessage());
        }
    }

    /**
     * Returns true only once the layer flag is set; then resume() runs if the given FlagHolder's
     * flag is on, else isRunning(). Returns false with 7 when disconnected or without a context,
     * with 8 when the service is not enabled, and after a logged failure.
     */
    public boolean enableHdrMode(SurfaceView surfaceView, @Nullable FlagHolder flagHolder) {
        // Both failure conditions report the same code, 7.
        if (!mIsConnected || mContext == null) {
            mFeatureKitManager.notifyResult(7);
            return false;
        }
        try {
            if (!mLightInfoService.isEnabled()) {
                mFeatureKitManager.notifyResult(8);
                return false;
            }

            Class<?> surfaceViewClass = Class.forName("com.hihonor.android.view.SurfaceViewEx");
            Method method = surfaceViewClass.getMethod("setExtensionLayerFlag", SurfaceView.class, int.class);
            Object surfaceViewObjEx = surfaceViewClass.newInstance();
            // 128 | 1 is 129: the value disableHdrLayer passes, with the low bit added.
            method.invoke(surfaceViewObjEx, surfaceView, 128 | 1);

            // A null holder behaves like a holder whose flag is off.
            if (flagHolder != null && flagHolder.getEnabled()) {
                mLightInfoService.resume();
            } else {
                if (mLightInfoService != null) {
                    mLightInfoService.isRunning();
                }
                return true;
            }
            return true;
        } catch (ClassNotFoundException ex) {
            Log.e("VideoKit.HdrLightnessClient", "ClassNotFoundException ex: " + ex.getMessage());
        } catch (InvocationTargetException ex) {
            Log.e("VideoKit.HdrLightnessClient", "InvocationTargetException ex: " + ex.getMessage());
        } catch (NoSuchMethodException ex) {
            Log.e("VideoKit.HdrLightnessClient", "NoSuchMethodException ex: " + ex.getMessage());
        } catch (IllegalAccessException ex) {
            Log.e("VideoKit.HdrLightnessClient", "IllegalAccessException ex: " + ex.getMessage());
        } catch (InstantiationException ex) {
            Log.e("VideoKit.HdrLightnessClient", "InstantiationException ex: " + ex.getMessage());
        } catch (RemoteException ex) {
            Log.e("VideoKit.HdrLightnessClient", "RemoteException ex: " + ex.getMessage());
        }
        return false;
    }

    /**
     * Pauses the service; reports 7 when disconnected, and a RemoteException is only logged.
     * disableHdrLayer calls it after setting flag 128.
     */
    public void disableHdrMode() {
        if (!mIsConnected) {
            mFeatureKitManager.notifyResult(7);
            return;
        }
        try {
            if (mLightInfoService != null) {
                mLightInfoService.pause();
            }
        } catch (RemoteException ex) {
            Log.e("VideoKit.HdrLightnessClient", "disableHdrMode, RemoteException ex : " + ex.getMessage());
        }
    }

    /**
     * Passes 1 to ServiceClient, the value
     * HnVideoClient.ServiceType.HNVIDEO_SERVICE_LIGHTNESS_INFO carries. Binding is left to
     * bindService, which HnVideoClient.createClient calls right after construction.
     */
    public HdrLightnessClient(Context context) {
        super(1);
        mFeatureKitManager = FeatureKitManager.getInstance();
        this.mContext = context;
    }
}
