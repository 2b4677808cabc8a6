/*
 * Supplies the refresh header shown while the home screen loads. It overrides the loading-header
 * factory of StateViewDelegate to build a MovieRefreshHeader.
 */
package com.taobao.movie.android.app.oscar.ui;

import android.app.Activity;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.taobao.movie.android.commonui.widget.MovieRefreshHeader;
import com.taobao.movie.android.onearch.state.StateViewDelegate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class DMHomeStateViewDelegate extends StateViewDelegate {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NotNull
    public RefreshInternal createLoadingHeaderView(@Nullable Activity activity) {
        // When InstrumentAPI.support accepts the static hook for key "1", the call and its
        // arguments go to surgeon$dispatch, and that result is returned instead.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (RefreshInternal) surgeon.surgeon$dispatch("1", new Object[]{this, activity});
        }
        return new MovieRefreshHeader(activity);
    }
}
