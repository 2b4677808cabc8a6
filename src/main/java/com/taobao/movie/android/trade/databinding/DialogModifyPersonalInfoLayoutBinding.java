/*
 * Implements ViewBinding without any view fields. getRoot passes the call to the static ISurgeon
 * hook held in $surgeonFlag and casts its reply to RelativeLayout.
 */
package com.taobao.movie.android.trade.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class DialogModifyPersonalInfoLayoutBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        // The hook is called only under key "1", with this binding passed as its single argument.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (RelativeLayout)surgeon.surgeon$dispatch("1", new Object[]{this});
        } else {
            return null;
        }
    }
}
