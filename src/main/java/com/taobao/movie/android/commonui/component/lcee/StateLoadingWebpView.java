/*
 * Loading state that inflates its own layout, sets an animated drawable on the image view inside
 * it, then passes the view to onViewCreated.
 */
package com.taobao.movie.android.commonui.component.lcee;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.statemanager.state.LoadingState;

import org.jetbrains.annotations.Nullable;

public final class StateLoadingWebpView extends LoadingState {


    private static transient ISurgeon $surgeonFlag;

    @Override
    public void createView(@Nullable Context context, @Nullable ViewGroup overallView) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, context, overallView});
            return;
        }
        this.context = context;
        this.container = overallView;
        // attachToRoot is false, so the view is not added to overallView here; overallView only
        // supplies the layout parameters.
        View inflatedView = LayoutInflater.from(context).inflate(R.layout.common_fragment_layout_loading_webp, overallView, false);
        this.stateView = inflatedView;
        MoImageView imageView = inflatedView.findViewById(R.id.statemanager_loading_webp);
        // If the layout lacks that id, the view is still used, only without the animation.
        if (imageView != null) {
            imageView.setLocalDrawable(R.drawable.statemanager_loading_anim);
        }
        // stateView is assigned first because this call passes it; reversing the order would hand
        // onViewCreated a stale or null view.
        this.onViewCreated(this.stateView);
    }
}
