/*
 * Passes the update library's toast requests to the app's ToastUtil. A null message shows nothing,
 * and an ISurgeon handler that supports id "1" takes over the whole call.
 */
package com.taobao.movie.android.common.update;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.appinfo.util.ToastUtil;
import com.taobao.update.adapter.UIToast;

import org.jetbrains.annotations.Nullable;

public final class MovieUIToast implements UIToast {
    private static transient ISurgeon $surgeonFlag;
    @Override
    public void toast(@Nullable String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, str});
            return;
        }

        // A null message is dropped here rather than passed on to ToastUtil.
        if (str != null) {
            ToastUtil.showToastMessage(0, str, false);
        }
    }
}
