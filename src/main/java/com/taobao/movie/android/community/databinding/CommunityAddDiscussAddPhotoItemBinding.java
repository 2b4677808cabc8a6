/*
 * Implements ViewBinding for a photo item layout, and getRoot obtains a FrameLayout from the
 * static ISurgeon.
 */
package com.taobao.movie.android.community.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class CommunityAddDiscussAddPhotoItemBinding implements ViewBinding {
    /**
     * Static, so one ISurgeon serves every instance of this binding. Transient keeps it out of
     * Java serialization.
     */
    private static transient ISurgeon $surgeonFlag;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        // Dispatch happens only after InstrumentAPI accepts key "1", and the cast then requires a
        // FrameLayout.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (FrameLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
