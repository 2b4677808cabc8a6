/*
 * Binding with no fields other than the static $surgeonFlag, which alone supplies a root through
 * getRoot.
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class PictureViewpagerFragmentBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        // The dispatched result must be a FrameLayout or the cast throws ClassCastException; when
        // key "1" is unsupported, null is returned.
        return InstrumentAPI.support(surgeon, "1") ? (FrameLayout) surgeon.surgeon$dispatch("1", new Object[]{this})
                : null;
    }

}
