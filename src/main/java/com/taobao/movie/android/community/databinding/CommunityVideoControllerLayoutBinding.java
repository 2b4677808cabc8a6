/*
 * ViewBinding implementation with no stored views: getRoot returns whatever the static dispatcher
 * yields for key "1", cast to CommunityVideoView, else null.
 */
package com.taobao.movie.android.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.community.view.CommunityVideoView;

public final class CommunityVideoControllerLayoutBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "1")) {
            // The cast throws ClassCastException if the dispatched object is not a
            // CommunityVideoView.
            return (CommunityVideoView) ipChange.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
