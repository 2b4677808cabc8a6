/*
 * View binding whose root comes only from dispatcher key "1", cast to LinearLayout. When that key
 * isn't handled, getRoot returns null.
 */
package com.alibaba.pictures.picturesbiz.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class ActivityBaseBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @NonNull
    @Override
    public View getRoot() {
        // A dispatched value that isn't a LinearLayout throws ClassCastException here.
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (LinearLayout) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
