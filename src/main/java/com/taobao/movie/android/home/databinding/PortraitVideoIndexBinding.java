/*
 * Offers only getRoot, for a binding whose root type is VideoIndexParentView. If
 * InstrumentAPI.support accepts the static $surgeonFlag handler for key "1", its dispatch result
 * is cast to that type and returned. Otherwise null comes back, because the class keeps no views.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.widget.VideoIndexParentView;

public final class PortraitVideoIndexBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1")
                ? (VideoIndexParentView) surgeon.surgeon$dispatch("1", new Object[]{this}) : null;
    }
}
