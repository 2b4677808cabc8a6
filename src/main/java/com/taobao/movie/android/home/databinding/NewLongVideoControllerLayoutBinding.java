/*
 * View binding whose root is the video player view class imported from the oneplayer package.
 * getRoot obtains it only by dispatching key "1", with this, to the static ISurgeon hook, and
 * casts the result to that class.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer.YoukuVideoPlayerView;

public final class NewLongVideoControllerLayoutBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Reading the hook once keeps the support check and the dispatch on the same instance even
        // if the static is reassigned.
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? (YoukuVideoPlayerView) surgeon.surgeon$dispatch("1", new Object[]{this}) : null;
    }
}
