/*
 * Implements ViewBinding whose getRoot obtains a LinearLayout by dispatching through the
 * class-wide ISurgeon.
 */
package com.taobao.movie.android.community.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class BattleDetailActivityBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        // The dispatch receives this binding as its single argument, and the cast to LinearLayout
        // narrows the Object that comes back.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (LinearLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
