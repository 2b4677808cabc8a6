/*
 * getRoot obtains a FrameLayout by dispatching key "1" through the static $surgeonFlag and returns
 * null when InstrumentAPI.support says no.
 */
package com.taobao.movie.android.community.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class FragmentCommunityFilmCalendarBinding implements ViewBinding {
    /**
     * Static and shared by all instances of this binding; getRoot only reads it.
     */
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "1")) {
            return (FrameLayout) ipChange.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
