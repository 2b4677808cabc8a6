/*
 * Implements ViewBinding without view fields: getRoot returns the result of surgeon$dispatch when
 * InstrumentAPI.support accepts $surgeonFlag with its key, and null otherwise.
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class FilmImagePlayerBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {

        boolean runtimeCondition = InstrumentAPI.support($surgeonFlag, "1");


        if (!runtimeCondition) {

            return null;
        } else {

            // The only argument forwarded is this, and the result is cast to View.
            return (View) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
    }

}
