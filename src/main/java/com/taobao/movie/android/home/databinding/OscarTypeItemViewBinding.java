/*
 * A ViewBinding that keeps no view: getRoot obtains its root by dispatching key "1" to the shared
 * static ISurgeon handle.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class OscarTypeItemViewBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @NonNull
    @Override
    public View getRoot() {
        // Check and dispatch both use this one read of the handle. A result that is not a
        // TextView, or a subclass of it, throws ClassCastException.
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? (TextView) surgeon.surgeon$dispatch("1", new Object[]{this}) : null;
    }
}
