/*
 * getRoot forwards to the static $surgeonFlag dispatcher under key "1" and casts the reply to
 * LinearLayout; without that dispatch it yields null.
 */
package com.taobao.movie.android.community.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class DialogCommunityMillionCertificateBinding implements ViewBinding {
    /**
     * Static, so one dispatcher value is shared by every instance of this binding.
     */
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "1")) {
            return (LinearLayout) ipChange.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
