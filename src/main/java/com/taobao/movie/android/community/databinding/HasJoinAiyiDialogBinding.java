/*
 * ViewBinding whose getRoot asks the static dispatcher for a RelativeLayout and returns null when
 * InstrumentAPI.support rejects key "1".
 */
package com.taobao.movie.android.community.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class HasJoinAiyiDialogBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "1")) {
            // The dispatch argument is a one-element array holding this binding.
            return (RelativeLayout) ipChange.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
