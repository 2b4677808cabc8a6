/*
 * Binding whose only behaviour is getRoot: it checks InstrumentAPI.support for key "1", dispatches
 * with this instance, and returns the LinearLayout result or null.
 */
package com.taobao.movie.android.community.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class DialogCommunityMillionsGetBadgeLayoutBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        // Taking a local copy means a change to the static field between the check and the call
        // cannot mix two dispatchers.
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "1")) {
            return (LinearLayout) ipChange.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
