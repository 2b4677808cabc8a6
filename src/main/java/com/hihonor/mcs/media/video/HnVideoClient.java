/*
 * Entry client for the remote video service: the constructor registers the caller's ResultListener
 * with FeatureKitManager, and bindService asks that manager to bind the service. Once connected,
 * the client sends the app's package name, links a death recipient and reports 0, after which
 * isServiceSupported can query the service for a ServiceType. createClient builds an
 * HdrLightnessClient for the lightness type and starts that client's own, separate binding.
 */
package com.hihonor.mcs.media.video;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import com.hihonor.audioengine.aidl.VideoService;
import unnamed.FeatureKitManager;
import unnamed.ServiceClient;

public class HnVideoClient {
    private FeatureKitManager mFeatureKitManager = null;

    private Context mContext = null;

    /**
     * Cleared on disconnect, so isServiceSupported returns false until the next connection.
     */
    private VideoService mRemoteService = null;

    private boolean mIsConnected = false;

    private IBinder mIBinder = null;

    private static List<String> mAudioSources = new ArrayList<>(0);

    /**
     * Each constant carries the int that is sent to the service's isSupported and checked by
     * createClient.
     */
    public enum ServiceType {
        HNVIDEO_SERVICE_LIGHTNESS_INFO(1);

        private int mServiceType;

        ServiceType(int mServiceType) {
            this.mServiceType = mServiceType;
        }

        public int getServiceType() {
            return mServiceType;
        }
    }
    /**
     * Unlinks and drops the binder, then reports 2.
     */
    private IBinder.DeathRecipient mIDeathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            mIBinder.unlinkToDeath(mIDeathRecipient, 0);
            mFeatureKitManager.notifyResult(2);
            Log.e("VideoKit.HnVideoClient", "service binder died");
            mIBinder = null;
        }
    };

    private ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // A null proxy leaves the client disconnected and reports nothing.
            mRemoteService = VideoService.Stub.asInterface(service);
            if (mRemoteService != null) {
                // Set before sendPackageName, which returns early while the client is
                // disconnected.
                mIsConnected = true;
                sendPackageName(mContext.getPackageName());
                attachBinder(service);
                mFeatureKitManager.notifyResult(0);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mRemoteService = null;
            mIsConnected = false;
            mFeatureKitManager.notifyResult(5);
        }
    };

    private void sendPackageName(String name) {
        try {
            if (mRemoteService == null || !mIsConnected) {
                return;
            }
            mRemoteService.setSource(name);
        } catch (RemoteException ex) {
            Log.e("VideoKit.HnVideoClient", "isFeatureSupported,RemoteException ex :" + ex.getMessage());
        }
    }

    private void attachBinder(IBinder serviceBinder) {
        mIBinder = serviceBinder;
        try {
            if (mIBinder != null) {
                mIBinder.linkToDeath(mIDeathRecipient, 0);
            }
        } catch (RemoteException ex) {
            mFeatureKitManager.notifyResult(4);
            Log.e("VideoKit.HnVideoClient", "serviceLinkToDeath, RemoteException");
            return;
        }
    }

    /**
     * Reports 1 without a context and 3 when the platform lacks support. It reports 0 when already
     * connected, the same code a fresh connection sends.
     */
    public void bindService() {
        if (mContext == null) {
            mFeatureKitManager.notifyResult(1);
            return;
        }
        if (!FeatureKitManager.isVideoKitSupported(mContext)) {
            mFeatureKitManager.notifyResult(3);
            return;
        }
        if (mIsConnected) {
            mFeatureKitManager.notifyResult(0);
        } else {
            if (mFeatureKitManager == null) {
                return;
            }
            if (!mIsConnected) {
                mFeatureKitManager.bindService(mContext, mServiceConnection,
                        "com.hihonor.android.magicx.media.audioengine.HnVideoServiceImpl");
            }
        }

    }

    /**
     * Returns false for a null type, while disconnected, or when the remote call throws; otherwise
     * it returns the service's answer.
     */
    public boolean isServiceSupported(ServiceType inputType) {
        if (inputType == null) {
            return false;
        }
        int Type = inputType.getServiceType();
        try {
            if (mRemoteService == null || !mIsConnected) {
                return false;
            }

            return mRemoteService.isSupported(Type);
        } catch (RemoteException ex) {
            Log.e("VideoKit.HnVideoClient", "isServiceSupported,RemoteException ex : " + ex.getMessage());
        }

        return false;
    }

    /**
     * Returns null unless a manager and a context exist and the type's value is 1; this client
     * does not need to be connected. The returned client is still binding, so its methods report 7
     * until its own connection arrives. The cast to T is unchecked, so a T that HdrLightnessClient
     * does not extend fails with a ClassCastException at the caller.
     */
    public <T extends ServiceClient> T createClient(ServiceType inputType) {
        HdrLightnessClient HnLightnessClient = null;
        if (mFeatureKitManager == null || inputType == null) {
            return (T) HnLightnessClient;
        }
        int TypeValue = inputType.getServiceType();
        if (mContext == null || TypeValue != 1) {
            return (T) HnLightnessClient;
        }
        HnLightnessClient = new HdrLightnessClient(mContext);
        HnLightnessClient.bindService(mContext);
        return (T) HnLightnessClient;
    }

    /**
     * Registers the listener on the manager returned by FeatureKitManager.getInstance(), which
     * HdrLightnessClient also fetches in its constructor; this constructor does not bind.
     */
    public HnVideoClient(Context context, ResultListener listener) {
        mFeatureKitManager = FeatureKitManager.getInstance();
        mFeatureKitManager.setListener(listener);
        mContext = context;
    }
}
