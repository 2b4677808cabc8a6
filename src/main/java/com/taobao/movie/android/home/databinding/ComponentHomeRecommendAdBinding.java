/*
 * Exposes a CardView root through getRoot, which routes the call to the ISurgeon dispatcher under
 * key "1" when supported and otherwise returns null, as the class holds no view field.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class ComponentHomeRecommendAdBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (CardView) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
