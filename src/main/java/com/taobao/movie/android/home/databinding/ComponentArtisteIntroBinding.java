/*
 * View binding whose getRoot returns the ExpandableTextView produced by the instrumentation hook
 * for key "1", or null when InstrumentAPI.support reports no handler for that key.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.ExpandableTextView;

public final class ComponentArtisteIntroBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            // The hook result must be an ExpandableTextView; any other view type makes this cast
            // throw ClassCastException.
            return (ExpandableTextView) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
