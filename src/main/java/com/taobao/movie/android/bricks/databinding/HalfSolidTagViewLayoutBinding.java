/*
 * Implements ViewBinding without view fields: getRoot returns the forwarded result when
 * InstrumentAPI.support accepts $surgeonFlag with its key, and null otherwise.
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class HalfSolidTagViewLayoutBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {

        boolean runtimeCondition = InstrumentAPI.support($surgeonFlag, "1");


        if (!runtimeCondition) {

            return null;
        } else {

            // The method declares View, but the forwarded value must be a LinearLayout, or this
            // cast throws ClassCastException.
            return (LinearLayout) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
    }

}
