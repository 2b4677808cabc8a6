/*
 * Process-wide entry point that picks one HDR backend from the device brand string and forwards
 * every call to it unchanged. The choice is made once, when the lazily created singleton is built;
 * brands matching neither subclass get OPRHDRBase, whose HDR queries report no support. init must
 * be called before enableLightSensor, which needs the context.
 */
package com.youku.android.partner;

import android.content.Context;
import android.view.SurfaceView;

import com.alibaba.wireless.security.aopsdk.replace.android.os.Build;
import com.youku.android.partner.OPRHDRType.OPR_VIEW_TYPE;

public class OPRHDRManager {
    private static final String TAG = "OPRHDRManager";

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built manager to
     * other threads.
     */
    private static volatile OPRHDRManager sInstance = null;

    private OPRHDRBase hdrObjcet = null;

    private OPRHDRManager() {
        try {
            String brand = Build.getBRAND();
            // The brand match ignores case; any failure while reading the brand leaves the
            // constructor as the original throwable.
            if (brand.equalsIgnoreCase("vivo")) {
                hdrObjcet = new OPRHDRVivo();
            } else if (brand.equalsIgnoreCase("honor")) {
                hdrObjcet = new OPRHDRHonor();
            } else {
                hdrObjcet = new OPRHDRBase();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static OPRHDRManager getInstance() {
        if (sInstance == null) {
            synchronized (OPRHDRManager.class) {
                if (sInstance == null) {
                    sInstance = new OPRHDRManager();
                }
            }
        }
        return sInstance;
    }

    public void init(Context context) {
        hdrObjcet.init(context);
    }

    public boolean isSupportAppHdr() {
        return hdrObjcet.isSupportAppHdr();
    }

    public boolean setAppHdrStatus(boolean enabled) {
        return hdrObjcet.setAppHdrStatus(enabled);
    }

    public void setViewType(OPR_VIEW_TYPE type) {
        hdrObjcet.setViewType(type);
    }


    public boolean setExLcmListener(LcmNitListener listener) {
        return hdrObjcet.setExLcmListener(listener);
    }

    public boolean setLcmListener(LcmNitListener listener) {
        return hdrObjcet.setLcmListener(listener);
    }

    public void setSurfaceView(SurfaceView surfaceView) {
        hdrObjcet.setSurfaceView(surfaceView);
    }

    public int getLcmNit() {
        return hdrObjcet.getLcmNit();
    }

    public boolean enableLightSensor(boolean enable) throws Throwable {
        return hdrObjcet.enableLightSensor(enable);
    }

    // Rethrows the original throwable unwrapped, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException; the cast is erased, so the original
        // checked or unchecked throwable propagates without wrapping.
        throw (T) thrown;
    }
}
