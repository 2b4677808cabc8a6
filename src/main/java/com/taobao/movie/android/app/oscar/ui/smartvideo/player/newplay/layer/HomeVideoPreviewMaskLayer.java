/*
 * Supplies a static gradient overlay for a home video preview. getCurrentView inflates the layout
 * once and paints its mask view with a two-colour gradient. Click, data binding and UI state
 * callbacks run only the bridge hook and otherwise do nothing, so the mask stays as it was
 * created.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.pictures.kit.ui.shape.ShapeBuilder;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

public class HomeVideoPreviewMaskLayer extends BaseLayer implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Target of the gradient; set only during the first getCurrentView call.
     */
    private View maskView;

    public HomeVideoPreviewMaskLayer(Context context, BaseYoukuViewController playController) {
        super(context, playController);
    }


    @Override
    public View getCurrentView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (View) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // Returning the cached view keeps the gradient from being rebuilt on later calls.
        if (mCurrentView != null) {
            return mCurrentView;
        }
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        mCurrentView = layoutInflater.inflate(R.layout.home_video_previe_mask, null);
        maskView = mCurrentView.findViewById(R.id.home_video_mask);
        // Opaque black at the bottom fading to fully transparent at the top (BOTTOM_TOP, alpha
        // 0xFF down to 0x00), darkening the lower edge of the video.
        ShapeBuilder.create().twoColorGradient(GradientDrawable.Orientation.BOTTOM_TOP,
                        0xFF000000, 0x00000000)
                .into(maskView);
        return mCurrentView;
    }

    @Override
    public void bindData(SmartVideoMo data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, data});
        }
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, v});
        }
    }

    @Override
    public void onUIStateChange(NewUIState oldState, NewUIState newState) {
        // Without the bridge, the mask ignores state changes.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, oldState, newState});
        }
    }
}
