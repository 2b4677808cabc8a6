/*
 * Only the root accessor of ViewBinding is present, and it obtains its view by dispatching through
 * the static hook.
 */
package com.taobao.movie.android.trade.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class McardDetailPopupwindowResultBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon iSurgeon = $surgeonFlag;
        // If key "1" is unsupported the result is null; otherwise the dispatched object is cast to
        // LinearLayout before it is returned.
        return !InstrumentAPI.support(iSurgeon, "1") ? null : (LinearLayout) iSurgeon.surgeon$dispatch("1", new Object[]{this});
    }

}
