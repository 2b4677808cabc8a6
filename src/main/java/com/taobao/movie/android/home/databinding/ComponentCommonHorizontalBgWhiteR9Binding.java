/*
 * View binding whose getRoot returns the RecyclerView produced by the instrumentation hook for key
 * "1", or null when InstrumentAPI.support reports no handler for that key.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class ComponentCommonHorizontalBgWhiteR9Binding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        // Read once so the support check and the dispatch below see the same hook object, even if
        // the static field changes.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (RecyclerView) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
