/*
 * A ViewBinding that wraps one FrameLayout, set through bind. Its getRoot and bind each try the
 * static ISurgeon handle first, under keys "1" and "4", and fall back to local logic.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.Objects;

public final class PersonalDividerViewBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;
    /**
     * This field is the only stored state. It is set once by the private constructor, and getRoot
     * returns it whenever dispatch is not taken.
     */
    @NonNull private final FrameLayout rootView;

    private PersonalDividerViewBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Key "1" can override the stored root. With no dispatch, the FrameLayout captured at bind
        // time is returned.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (FrameLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return rootView;
    }

    @NonNull
    public static PersonalDividerViewBinding bind(@NonNull View rootView) {
        ISurgeon surgeon = $surgeonFlag;
        // This is a static method, so the dispatch arguments carry only the passed view, with no
        // binding instance.
        if (InstrumentAPI.support(surgeon, "4")) {
            return (PersonalDividerViewBinding) surgeon.surgeon$dispatch("4", new Object[]{rootView});
        }
        // A null view fails here with a NullPointerException whose message is "rootView", before
        // the cast runs. A non-FrameLayout view then throws ClassCastException in the next line.
        Objects.requireNonNull(rootView, "rootView");
        return new PersonalDividerViewBinding((FrameLayout) rootView);
    }
}
