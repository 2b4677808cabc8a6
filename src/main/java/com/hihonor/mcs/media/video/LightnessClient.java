/*
 * Client for a lightness-calculation service in the audio engine package. connect checks that the
 * package is installed and binds through the shared AudioEngineManager. On connection the client
 * stores the service, marks itself bound, registers the app's package name, links a death
 * recipient and reports status 6. Every other public operation reports 7 and does nothing while
 * unbound; all statuses go through the manager's single callback. Starting or resuming first sets
 * a layer flag on the SurfaceView through a reflected platform class, and lightness changes come
 * back through an ILightnessCallback stub to the current listener.
 */
package com.hihonor.mcs.media.video;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.SurfaceView;

import androidx.annotation.Nullable;

import com.hihonor.media.audioengine.service.aidl.IHnLightInfoService;
import com.hihonor.media.audioengine.service.aidl.ILightnessCallback;

import java.lang.reflect.InvocationTargetException;
import java.util.Objects;

public class LightnessClient extends VideoServiceBase {
    /**
     * Set on connection and not cleared on disconnect or death, so the bound flag is what gates
     * its use.
     */
    private IHnLightInfoService remoteService;
    private AudioEngineManager manager = null;
    private Context context = null;
    /**
     * Kept so the death recipient can unlink itself; cleared once the remote process dies.
     */
    private IBinder binder = null;
    /**
     * True only after onServiceConnected received a non-null interface; cleared by disconnect and
     * by binder death.
     */
    private boolean bound = false;
    /**
     * Read by the callback stub on every change, so clearing it mutes delivery without touching
     * the remote registration.
     */
    private LightnessListener lightnessListener = null;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override // android.content.ServiceConnection
        public void onServiceConnected(ComponentName name, IBinder service) {
            // If the binder yields no interface, nothing else happens: bound stays false and no
            // status is reported.
            LightnessClient.this.remoteService = IHnLightInfoService.Stub.asInterface(service);
            if (LightnessClient.this.remoteService != null) {
                // bound must be set first, because registerPackage does nothing unless bound is
                // true.
                LightnessClient.this.bound = true;
                LightnessClient.registerPackage(LightnessClient.this, LightnessClient.this.context.getPackageName());
                LightnessClient.linkBinder(LightnessClient.this, service);
                LightnessClient.this.manager.notifyResult(6);
            }
        }

        @Override // android.content.ServiceConnection
        public void onServiceDisconnected(ComponentName name) {
            LightnessClient.this.bound = false;
            if (LightnessClient.this.manager != null) {
                LightnessClient.this.manager.notifyResult(10);
            }
        }
    };
    private IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override // android.os.IBinder.DeathRecipient
        public void binderDied() {
            // Relies on linkBinder having stored the binder, since this unlinks through that
            // field.
            LightnessClient.this.binder.unlinkToDeath(LightnessClient.this.deathRecipient, 0);
            LightnessClient.this.bound = false;
            LightnessClient.this.manager.notifyResult(9);
            LightnessClient.this.binder = null;
        }
    };

    /**
     * Stores the binder even when it is null. If linkToDeath throws because the remote process is
     * already gone, status 4 is reported.
     */
    public static void linkBinder(LightnessClient lightnessClient, IBinder iBinder) {
        lightnessClient.binder = iBinder;
        if (iBinder != null) {
            try {
                lightnessClient.binder.linkToDeath(lightnessClient.deathRecipient, 0);
            } catch (RemoteException e) {
                lightnessClient.manager.notifyResult(4);
                e.getMessage();
            }
        }
    }

    /**
     * No-op unless a service is present and bound; a remote failure is swallowed.
     */
    public static void registerPackage(LightnessClient lightnessClient, String str) {
        try {
            if (lightnessClient.remoteService != null && lightnessClient.bound) {
                lightnessClient.remoteService.registerPackage(str);
            }
        } catch (RemoteException e) {
            e.getMessage();
        }
    }

    /**
     * Checks run in order: not installed reports 3, already bound reports 6 at once without
     * rebinding, and otherwise a bind starts whose result arrives later in onServiceConnected.
     */
    public void connect(Context context2) {
        if (!AudioEngineManager.isAudioEngineInstalled(context2)) {
            this.manager.notifyResult(3);
        } else if (this.bound) {
            this.manager.notifyResult(6);
        } else {
            AudioEngineManager audioEngineManager = this.manager;
            if (audioEngineManager != null && !this.bound) {
                audioEngineManager.bindService(context2, this.serviceConnection, "com.hihonor.android.magicx.media.audioengine.HnLightInfoServiceImpl");
            }
        }
    }

    public void stopLightness() {
        if (!this.bound) {
            this.manager.notifyResult(7);
            return;
        }
        // The listener is cleared before the remote stop, so later changes are dropped even if the
        // stop call fails.
        this.lightnessListener = null;
        try {
            IHnLightInfoService service = this.remoteService;
            if (service != null) {
                service.stopLightnessCalculation();
            }
        } catch (RemoteException e) {
            e.getMessage();
        }
    }

    /**
     * Reports 8 if the service says lightness is unsupported. Otherwise it tags the surface with
     * flag 128 and then resumes; a reflection or remote failure is swallowed and the resume is
     * skipped.
     */
    public void resumeLightnessOnSurface(SurfaceView surfaceView) {
        if (!this.bound) {
            this.manager.notifyResult(7);
            return;
        }
        try {
            if (!this.remoteService.isSupportLightness()) {
                this.manager.notifyResult(8);
                return;
            }
            Class<?> cls = Class.forName("com.hihonor.android.view.SurfaceViewEx");
            cls.getMethod("setExtensionLayerFlag", SurfaceView.class, Integer.TYPE).invoke(cls.newInstance(), surfaceView, Integer.valueOf(128));
            resumeLightness();
        } catch (ClassNotFoundException e) {
            e.getMessage();
        } catch (InvocationTargetException e2) {
            e2.getMessage();
        } catch (NoSuchMethodException e3) {
            e3.getMessage();
        } catch (IllegalAccessException e4) {
            e4.getMessage();
        } catch (InstantiationException e5) {
            e5.getMessage();
        } catch (RemoteException e6) {
            e6.getMessage();
        }
    }

    /**
     * enabled is an instance field, so setting it on one instance does not change any other.
     */
    public static class LayerFlag {
        private boolean enabled;

        public void setEnabled(boolean z) {
            enabled = z;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    /**
     * Each call stores the listener and registers a fresh callback stub with the service.
     */
    public void setLightnessListener(LightnessListener lightnessListener2) {
        Objects.toString(lightnessListener2);
        if (!this.bound) {
            this.manager.notifyResult(7);
            return;
        }
        this.lightnessListener = lightnessListener2;
        try {
            IHnLightInfoService service = this.remoteService;
            if (service != null) {
                service.setLightnessCallback(new ILightnessCallback.Stub() {
                    @Override
                    public void onLightnessChanged(float f) {
                        // The field is read at callback time, so a later stopLightness silences
                        // this stub.
                        if (LightnessClient.this.lightnessListener != null) {
                            LightnessClient.this.lightnessListener.onLightnessChanged(f);
                        }
                    }
                });
            }
        } catch (RemoteException e) {
            e.getMessage();
        }
    }

    /**
     * Needs both bound and a context. Returns true only after a start call was issued, and false
     * for unbound (status 7), unsupported (status 8), or any swallowed reflection or remote
     * failure. For example, with layerFlag null the surface gets flag 129 and
     * startLightnessCalculation runs; with an enabled LayerFlag the extension calculation runs
     * instead.
     */
    public boolean startLightness(SurfaceView surfaceView, @Nullable LayerFlag layerFlag) {
        if (this.bound && this.context != null) {
            // This surface flag value differs from the 128 that resumeLightnessOnSurface uses.
            int extensionLayerShow = 129;
            try {
                if (!this.remoteService.isSupportLightness()) {
                    this.manager.notifyResult(8);
                    return false;
                }
                Class<?> cls = Class.forName("com.hihonor.android.view.SurfaceViewEx");
                Class<?> cls2 = Integer.TYPE;
                cls.getMethod("setExtensionLayerFlag", SurfaceView.class, cls2).invoke(cls.newInstance(), surfaceView, Integer.valueOf(extensionLayerShow));
                if (layerFlag != null && layerFlag.isEnabled()) {
                    this.remoteService.startExtensionLightnessCalculation();
                    return true;
                }
                IHnLightInfoService service = this.remoteService;
                if (service != null) {
                    service.startLightnessCalculation();
                }
                return true;
            } catch (ClassNotFoundException e) {
                e.getMessage();
            } catch (InvocationTargetException e2) {
                e2.getMessage();
            } catch (NoSuchMethodException e3) {
                e3.getMessage();
            } catch (IllegalAccessException e4) {
                e4.getMessage();
            } catch (InstantiationException e5) {
                e5.getMessage();
            } catch (RemoteException e6) {
                e6.getMessage();
            }
            return false;
        } else {
            this.manager.notifyResult(7);
            return false;
        }
    }

    /**
     * Resumes without changing any surface flag. Reports 7 when unbound, and a remote failure is
     * swallowed.
     */
    public void resumeLightness() {
        if (!this.bound) {
            this.manager.notifyResult(7);
            return;
        }
        try {
            IHnLightInfoService service = this.remoteService;
            if (service != null) {
                service.resumeLightnessCalculation();
            }
        } catch (RemoteException e) {
            e.getMessage();
        }
    }

    public LightnessClient(Context context2) {
        // Every client shares the singleton manager and therefore its single status callback.
        this.manager = AudioEngineManager.getInstance();
        this.context = context2;
    }
}
