/*
 * Keeps no views; getRoot returns the root as a PullRefreshView only when the static $surgeonFlag
 * supports key "1".
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.PullRefreshView;

public final class PullRefreshFragmentBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        // The dispatched object is cast to PullRefreshView, so it must be that widget or a
        // subclass; without support, null is returned.
        return InstrumentAPI.support(surgeon, "1") ? (PullRefreshView) surgeon.surgeon$dispatch("1", new Object[]{this})
                : null;
    }

}
