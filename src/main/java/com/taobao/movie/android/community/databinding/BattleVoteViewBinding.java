/*
 * Implements ViewBinding whose getRoot delegates entirely to the class-wide ISurgeon and returns a
 * plain View.
 */
package com.taobao.movie.android.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class BattleVoteViewBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        // Dispatch runs only when InstrumentAPI confirms that key "1" is supported, and the result
        // is accepted as any View.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (View) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
