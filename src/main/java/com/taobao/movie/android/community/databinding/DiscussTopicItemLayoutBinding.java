/*
 * Binding with a getRoot that asks the static dispatcher for a ConstraintLayout under key "1" and
 * otherwise returns null; it stores no child views.
 */
package com.taobao.movie.android.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class DiscussTopicItemLayoutBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "1")) {
            // The array holds just this binding, so the dispatcher sees which instance asked.
            return (ConstraintLayout) ipChange.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
