/*
 * Implements ViewBinding for a FrameLayout-rooted layout, and getRoot delegates its lookup to the
 * static ISurgeon.
 */
package com.taobao.movie.android.community.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class ActivityDiscussAreaLayoutBinding implements ViewBinding {
    /**
     * Because the field is static, every instance of this binding consults one ISurgeon, and
     * transient keeps it out of Java serialization.
     */
    private static transient ISurgeon $surgeonFlag;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        // Only when InstrumentAPI reports key "1" as supported does dispatch run. Its result must
        // be a FrameLayout for the cast to succeed.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (FrameLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
