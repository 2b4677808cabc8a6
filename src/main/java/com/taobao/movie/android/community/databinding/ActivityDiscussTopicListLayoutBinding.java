/*
 * Implements ViewBinding, and getRoot obtains a LinearLayout root by dispatching key "1" through
 * the ISurgeon held in $surgeonFlag.
 */
package com.taobao.movie.android.community.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class ActivityDiscussTopicListLayoutBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        // The array passes this binding to the dispatcher, so a handler can see which instance
        // asked. The cast requires a LinearLayout back.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (LinearLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
