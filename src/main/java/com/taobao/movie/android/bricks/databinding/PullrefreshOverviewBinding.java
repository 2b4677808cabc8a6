/*
 * Holds no views, and getRoot returns whatever dispatch yields as a plain View.
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class PullrefreshOverviewBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            // Cast only to View, so any view type the dispatch returns is accepted.
            return (View) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // Reached when key "1" is unsupported, since no stored root exists.
        return null;
    }

}
