/*
 * getRoot consults the static dispatcher and casts its answer to LinearLayout; the class has no
 * fields beyond that dispatcher and never inflates a view.
 */
package com.taobao.movie.android.community.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class FilmFestivalIndexItemBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "1")) {
            return (LinearLayout) ipChange.surgeon$dispatch("1", new Object[]{this});
        }
        // With support declined there is no root, so null is returned.
        return null;
    }
}
