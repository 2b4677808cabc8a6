/*
 * Binding with a getRoot that returns a ConstraintLayout from the static dispatcher under key "1";
 * absent that dispatch it returns null, and it holds no views.
 */
package com.taobao.movie.android.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class FragmentCommunityFilmhallDetailBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "1")) {
            // The cast fails at run time if the dispatcher returns anything other than a
            // ConstraintLayout.
            return (ConstraintLayout) ipChange.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
