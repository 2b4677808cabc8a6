/*
 * Places a watermark image in a small box pinned to the top-right corner of the player. The view
 * is inflated lazily and hidden straight away. bindData stores the video and loads its watermark
 * URL into the image. onUIStateChange shows the layer only while a watermark URL exists and the
 * state is not none, error or playback complete. onFullScreen adjusts the image margins to the
 * current mode.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.utils.DisplayUtil;

public class VideoMaskLayer extends BaseLayer {

    private static transient ISurgeon $surgeonFlag;

    private MoImageView watermarkView;

    /**
     * Read by onUIStateChange to decide whether to show the layer; null until bindData.
     */
    private SmartVideoMo videoMo;

    public VideoMaskLayer(Context context, BaseYoukuViewController videoController) {
        super(context, videoController);
    }

    @Override
    public View getCurrentView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (View) surgeon.surgeon$dispatch("2", new Object[]{this});
        }

        if (mCurrentView != null) {
            return mCurrentView;
        }
        mCurrentView = LayoutInflater.from(mContext).inflate(R.layout.video_play_watermask_layer, null);
        watermarkView = mCurrentView.findViewById(R.id.water_mark_view);
        // The layer starts hidden; only onUIStateChange shows it.
        onHide();
        return mCurrentView;
    }

    @Override
    public void bindData(SmartVideoMo videoMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, videoMo});
        } else {
            this.videoMo = videoMo;
            // A null video still overwrites the stored one, so the next state change will not show
            // the watermark.
            if (videoMo == null) {
                return;
            }
            // With a URL the image is loaded while the view stays gone; without one it is only
            // hidden.
            if (!TextUtils.isEmpty(videoMo.watermarkUrl)) {
                watermarkView.setVisibility(View.GONE);
                watermarkView.setUrl(videoMo.watermarkUrl);
            } else {
                watermarkView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (FrameLayout.LayoutParams) surgeon.surgeon$dispatch("3", new Object[]{this});
        }

        // Fixed box of 65 by 10 dp, converted to pixels and truncated to int, anchored top-right
        // in the FrameLayout host.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) DisplayUtil.dpToPx(65), (int) DisplayUtil.dpToPx(10));
        lp.gravity = Gravity.TOP | Gravity.RIGHT;
        return lp;
    }

    @Override
    public void onFullScreen(boolean fullScreen) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, fullScreen});
        } else {
            super.onFullScreen(fullScreen);

            // Margins are left unchanged while the layer is inactive.
            if (!checkIsActive()) {
                return;
            }

            // The image's own params must be FrameLayout.LayoutParams for this cast to succeed.
            FrameLayout.LayoutParams watermarkLP = (FrameLayout.LayoutParams) watermarkView.getLayoutParams();
            // Only the case of page-from 5 outside full screen drops the top margin, giving 0 top
            // and 10 dp right; every other case gives 10 dp top and 10 dp right.
            if (!fullScreen && mVideoController.getPageFrom() == 5) {
                watermarkLP.setMargins(0, 0, DisplayUtil.dpToPxInt(10f), 0);
            } else {
                watermarkLP.setMargins(0, DisplayUtil.dpToPxInt(10f), DisplayUtil.dpToPxInt(10f), 0);
            }
        }
    }

    @Override
    public void onUIStateChange(NewUIState currentState, NewUIState previousState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, currentState, previousState});
        } else {
            // States none, error and complete always hide the layer. Any other state shows it only
            // when a bound video has a non-empty watermark URL, and otherwise leaves visibility as
            // it was.
            if (currentState == NewUIState.STATE_NON
                    || currentState == NewUIState.STATE_ERROR
                    || currentState == NewUIState.STATE_PLAY_COMPLETE) {
                onHide();
            } else if (videoMo != null && !TextUtils.isEmpty(videoMo.watermarkUrl)) {
                onShow();
            }
        }
    }
}
