/*
 * Presents a VideoTagViewV2 root through the ViewBinding interface; getRoot is the class's only
 * method.
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.video.VideoTagViewV2;

public final class ComponentFilmDetailVideoListBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        // When support says $surgeonFlag takes key "1", dispatch is passed this binding and its
        // result must be a VideoTagViewV2, or the cast throws.
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (VideoTagViewV2) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
