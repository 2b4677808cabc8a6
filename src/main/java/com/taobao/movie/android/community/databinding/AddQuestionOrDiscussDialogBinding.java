/*
 * Implements ViewBinding for a RelativeLayout-rooted layout, and getRoot delegates the lookup to
 * the static ISurgeon.
 */
package com.taobao.movie.android.community.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class AddQuestionOrDiscussDialogBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        // Key "1" identifies getRoot to the ISurgeon. A result of any type other than
        // RelativeLayout fails the cast with ClassCastException.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (RelativeLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
