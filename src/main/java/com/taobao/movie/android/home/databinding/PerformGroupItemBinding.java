/*
 * A ViewBinding that holds no view: getRoot asks the static ISurgeon handle, keyed "1", for the
 * root and returns its answer.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class PerformGroupItemBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @NonNull
    @Override
    public View getRoot() {
        // The support check and the dispatch use this one local copy. The returned value must be a
        // TextView, since the cast throws for any other type.
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? (TextView) surgeon.surgeon$dispatch("1", new Object[]{this}) : null;
    }
}
