package com.alipay.xmedia.effect.api;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.ViewGroup;

/**
 * Stand-in for the wallet media effect SDK's video filter renderer (a GL engine, not shipped
 * here): it gives an input texture that nothing draws from, and applies no effect.
 */
public class APVideoEffect {
    private SurfaceTexture inputTexture;

    public void init(Context context) {
    }

    public void setViewContainer(ViewGroup container) {
    }

    public SurfaceTexture getInputSurfaceTexture() {
        if (inputTexture == null) {
            inputTexture = new SurfaceTexture(0);
        }
        return inputTexture;
    }

    public void applyEffect(APFilter filter) {
    }

    public void setFrameSize(int width, int height) {
    }

    public void release() {
        if (inputTexture != null) {
            inputTexture.release();
            inputTexture = null;
        }
    }
}
