/*
 * Connects the base HDR hooks to an HnVideoClient session whose asynchronous status codes arrive
 * in onResult. hasInstance opens the session, the connect code fetches the lightness client, and
 * the ready code applies the requested HDR state and brightness callback. Earlier requests are
 * only recorded in mSetHDRStatus and setCallback until that ready code arrives; death codes clear
 * the client, and the next enable request reconnects. Shared flags change under the base lock,
 * which is reentrant, so the update methods can run while it is already held.
 */
package com.youku.android.partner;

import android.content.Context;
import android.util.Log;
import android.view.SurfaceView;

import com.hihonor.mcs.media.video.HnVideoClient;
import com.hihonor.mcs.media.video.a_2;
import com.hihonor.mcs.media.video.b;
import com.hihonor.mcs.media.video.c;
import com.youku.android.partner.OPRHDRType.OPR_VIEW_TYPE;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OPRHDRHonor extends OPRHDRBase implements b {

    private static final String TAG = "OPRHDRHonor";

    private static ExecutorService fixedThreadPool = Executors.newFixedThreadPool(1);

    private HnVideoClient mHnVideoClient = null;
    private a_2 mHdrLightnessClient = null;
    /**
     * Last reported panel brightness; the first change is compared against 1000, and unregistering
     * puts it back there.
     */
    private int mUsedNit = 1000;

    private boolean isSetHDRReady = false; //hdr service ready
    private boolean setCallback = false;//is set cb
    private boolean serviceDied = false;//service died
    private boolean hdrDied = false;// hdr object died
    private boolean isHDRSetToSDK = false;//sdk enable hdr

    @Override
    protected boolean hasInstance(Context context) {
        if (mHnVideoClient != null) {
            return true;
        }
        // Passes itself as the status listener, so connection progress is delivered to onResult.
        mHnVideoClient = new HnVideoClient(context, this);
        mHnVideoClient.d();

        return true;
    }

    @Override
    public boolean isSupportAppHdr() {
        if (mHnVideoClient == null) {
            return false;
        }

        if (mHnVideoClient.f(HnVideoClient.ServiceType.HNVIDEO_SERVICE_LIGHTNESS_INFO)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean registerAppHdrCallBack() {
        if (mHnVideoClient == null) {
            return false;
        }
        // Before the service is ready this only records the request; the ready code in onResult
        // applies it through updateCBStatus.
        setCallback = true;
        updateCBStatus();

        return true;
    }

    @Override
    public void unregisterAppHdrCallBack() {
        if (mHnVideoClient == null) {
            return;
        }
        setCallback = false;
        updateCBStatus();
        // Resetting the brightness makes the next registration compare against the default again.
        mUsedNit = 1000;
    }

    @Override
    public void setSurfaceView(SurfaceView surfaceView) {
        synchronized (this.lock) {
            super.setSurfaceView(surfaceView);
            updateHDRStatus();
        }
    }

    @Override
    public void setViewType(OPR_VIEW_TYPE type) {
        synchronized (this.lock) {
            super.setViewType(type);
            updateHDRStatus();
        }
    }

    @Override
    public boolean setAppHdrStatus(boolean enabled) {
        // Recorded even when the service isn't ready yet; the ready code in onResult applies it.
        mSetHDRStatus = enabled ? 1 : 0;
        updateHDRStatus();

        return true;
    }

    protected boolean updateHDRStatus() {
        synchronized (this.lock) {
            //do set hdr status
            if (isSetHDRReady && mHdrLightnessClient != null) {
                if (mSetHDRStatus == 1) {
                    // The surface is weakly held; once it has been collected, an enable that
                    // reached the SDK leads to a call to e() and isHDRSetToSDK is cleared.
                    if (mSurfaceView.get() != null) {
                        a_2.c flag = new a_2.c();
                        // Only the FloatingApp view type sets the flag; full, half-screen and
                        // other types pass false.
                        boolean isFloating = OPR_VIEW_TYPE.FloatingApp == mViewType;
                        flag.a(isFloating);
                        mHdrLightnessClient.i(mSurfaceView.get(), flag);
                        isHDRSetToSDK = true;
                        // Re-applies the brightness callback once HDR has reached the SDK.
                        updateCBStatus();
                    } else if (isHDRSetToSDK) {
                        mHdrLightnessClient.e(mSurfaceView.get());
                        isHDRSetToSDK = false;
                    }
                } else if (mSetHDRStatus == 0) {
                    if (isHDRSetToSDK) {
                        mHdrLightnessClient.e(mSurfaceView.get());
                        isHDRSetToSDK = false;
                        // Back to -1 once the disable is sent, so later surface or view changes
                        // don't send it again.
                        mSetHDRStatus = -1;
                    }
                }

                return true;
            }

            // Reached when the service isn't ready or the lightness client is missing: after a
            // service death an enable request restarts the session with d(), after a client death
            // it fetches a new lightness client, and otherwise nothing happens.
            if (serviceDied && mSetHDRStatus == 1) {
                serviceDied = false;
                hdrDied = false;
                if (null != mHnVideoClient) {
                    mHnVideoClient.d();
                }
            } else if (hdrDied && mSetHDRStatus == 1) {
                hdrDied = false;
                mHdrLightnessClient = (a_2) mHnVideoClient.i(HnVideoClient.ServiceType.HNVIDEO_SERVICE_LIGHTNESS_INFO);
            }
        }

        return true;
    }

    protected boolean updateCBStatus() {
        synchronized (this.lock) {
            //do set cb status
            if (isSetHDRReady) {
                if (mHdrLightnessClient == null) {
                    return false;
                }

                if (setCallback) {
                    // A new callback object is passed on every call.
                    mHdrLightnessClient.h(new c() {
                        @Override
                        public void onLightnessChanged(float newLightness) {
                            if (mUsedNit >= 0) {
                                float delta = Math.abs(mUsedNit - newLightness);
                                // Drops changes under 50 or under 5% of the new value: from 1000,
                                // 1030 is dropped (30), 1200 passes (200, about 17%), and 5000 to
                                // 5200 is dropped (200, about 4%).
                                if (delta < 50 || (delta/newLightness < 0.05)) {
                                    return;
                                }
                            }

                            synchronized (lock) {
                                mUsedNit = (int)newLightness;
                                // The main listener hears changes only while HDR is requested on;
                                // the extra listener hears every accepted change.
                                if (null != mListener &&  mSetHDRStatus == 1) {
                                    mListener.onLcmNitChange(mUsedNit);
                                }

                                if (null != mListenerEx) {
                                    mListenerEx.onLcmNitChange(mUsedNit);
                                }
                            }
                        }
                    });
                } else {
                    mHdrLightnessClient.c();
                }
            }
            return true;
        }
    }

    @Override
    public int getLcmNit() {
        synchronized (this.lock) {
            return mUsedNit;
        }
    }

    @Override
    public void onResult(int resultCode) {
        switch (resultCode) {
            case 7://service invalid
                Log.e(TAG, "service invalid");
                break;
            case 5://service disconnect
                Log.e(TAG, "service disconnect");
                break;
            case 0://service connect
                // Code 0 fetches the lightness client only once, and only when f() accepts the
                // lightness service type.
                if (mHnVideoClient != null && mHnVideoClient.f(HnVideoClient.ServiceType.HNVIDEO_SERVICE_LIGHTNESS_INFO)) {
                    if (mHdrLightnessClient == null) {
                        mHdrLightnessClient = (a_2) mHnVideoClient.i(HnVideoClient.ServiceType.HNVIDEO_SERVICE_LIGHTNESS_INFO);
                    }
                } else {
                    Log.e(TAG, "createService failed");
                }
                break;
            case 1://context null
                Log.e(TAG, "context null");
                break;
            case 6://hdr service ready
                // Code 6 marks the service ready, then applies the pending HDR state before the
                // callback.
                isSetHDRReady = true;
                updateHDRStatus();
                updateCBStatus();
                break;
            case 2://service died
                Log.e(TAG, "service died");
                // Code 2 sets serviceDied so the next enable request restarts the whole session;
                // code 9 below sets hdrDied so it only refetches the lightness client.
                synchronized (this.lock) {
                    isSetHDRReady = false;
                    isHDRSetToSDK = false;
                    serviceDied = true;
                    mHdrLightnessClient = null;
                }
                break;
            case 9://client died
                synchronized (this.lock) {
                    hdrDied = true;
                    isSetHDRReady = false;
                    isHDRSetToSDK = false;
                    mHdrLightnessClient = null;
                }
                break;
            default:
                break;
        }
    }

}
