/*
 * Gives the ViewBinding root of this layout by dispatching to the static ISurgeon hook under key
 * "1" when InstrumentAPI says that key is supported, casting the result to a plain View.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class ComboBadgeLayoutBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @NonNull
    @Override
    public View getRoot() {
        // Reading the field once means the check and the dispatch on the next lines see the same
        // hook.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (View) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
