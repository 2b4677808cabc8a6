/*
 * Runnable that, when run, calls loadScaledImage on the NebulaImageLoader given at construction,
 * passing url, targetWidth, targetHeight and h5ImageListener; all five values are kept in final
 * fields.
 */
package com.taobao.movie.android.common.h5nebula.global.provider;

import com.alipay.mobile.h5container.api.H5ImageListener;
import com.android.alibaba.ip.runtime.IpChange;

public final class NebulaImageProviderImpl$$Lambda$0 implements Runnable {
    public static transient volatile IpChange $ipChange;
    private final NebulaImageLoader arg$1;
    private final String arg$2;
    private final int arg$3;
    private final int arg$4;
    private final H5ImageListener arg$5;

    /**
     * Stores references only; nothing is loaded until run is called, and no argument is checked,
     * so a null loader fails only inside run.
     */
    public NebulaImageProviderImpl$$Lambda$0(NebulaImageLoader nebulaImageLoader, String url, int targetWidth, int targetHeight, H5ImageListener h5ImageListener) {
        this.arg$1 = nebulaImageLoader;
        this.arg$2 = url;
        this.arg$3 = targetWidth;
        this.arg$4 = targetHeight;
        this.arg$5 = h5ImageListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            this.arg$1.loadScaledImage(this.arg$2, this.arg$3, this.arg$4, this.arg$5);
        } else {
            ipChange.ipc$dispatch("run.()V", new Object[]{this});
        }
    }
}
