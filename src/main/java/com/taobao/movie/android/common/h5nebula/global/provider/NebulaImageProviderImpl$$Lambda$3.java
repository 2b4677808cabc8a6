/*
 * Runnable that defers one call, loadResourceStream(url, h5ResInputListen), on the
 * NebulaImageLoader captured at construction, so the load happens on whatever thread later runs
 * it.
 */
package com.taobao.movie.android.common.h5nebula.global.provider;

import com.alipay.mobile.h5container.api.H5ResInputListen;
import com.android.alibaba.ip.runtime.IpChange;

public final class NebulaImageProviderImpl$$Lambda$3 implements Runnable {
    public static transient volatile IpChange $ipChange;
    private final NebulaImageLoader arg$1;
    private final String arg$2;
    private final H5ResInputListen arg$3;

    public NebulaImageProviderImpl$$Lambda$3(NebulaImageLoader nebulaImageLoader, String url, H5ResInputListen h5ResInputListen) {
        this.arg$1 = nebulaImageLoader;
        this.arg$2 = url;
        this.arg$3 = h5ResInputListen;
    }

    @Override // java.lang.Runnable
    public void run() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Each run repeats the same call with the same url and listener; if $ipChange is
            // non-null, this call is skipped and run is forwarded instead.
            this.arg$1.loadResourceStream(this.arg$2, this.arg$3);
        } else {
            ipChange.ipc$dispatch("run.()V", new Object[]{this});
        }
    }
}
