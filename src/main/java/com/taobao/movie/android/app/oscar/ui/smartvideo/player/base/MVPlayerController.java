/*
 * Drives the mute icon and mute text of an MVControllerHolder for an MVAuthVideoView. The
 * controller registers itself as the view's muted listener, so every setMuted call on the view,
 * whether from a click here or from elsewhere, comes back through onMutedChanged. That callback
 * stores the state and redraws the icon and text. A click on either widget flips the state and
 * then notifies the optional OnMuteClickListener.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

public class MVPlayerController extends PlayerController implements MVTaoLiveVideoView.OnMutedListener {
    private MVAuthVideoView videoView;
    private MVControllerHolder holder;

    private boolean muted = false;
    OnMuteClickListener muteClickListener;

    public MVPlayerController(Context context, @NonNull MVAuthVideoView videoView) {
        super(context, videoView);
        this.videoView = videoView;
        this.videoView.registerOnMutedListener(this);
    }

    /**
     * A null holder is still passed to the base class, but no click handlers are set and any
     * earlier holder stays in use for redrawing.
     */
    public void setControllerHolder(MVControllerHolder controllerHolder) {
        super.bindControllerHolder(controllerHolder);
        if (controllerHolder != null) {
            this.holder = controllerHolder;
            setupClickListeners();
        }
    }

    private void setupClickListeners() {
        if (holder.muteIcon != null)
            holder.muteIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    toggleMute();
                    if (muteClickListener != null) {
                        muteClickListener.onMuteClick(v);
                    }
                }
            });
        if (holder.muteText != null)
            holder.muteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleMute();
                    if (muteClickListener != null) {
                        muteClickListener.onMuteClick(v);
                    }
                }
            });
        updateMuteUi(muted);
    }


    /**
     * Example: with muted false, the UI is first drawn as muted, then setMuted(true) calls back
     * onMutedChanged(true), which sets muted and redraws once more.
     */
    final void toggleMute() {
        updateMuteUi(!muted);
        videoView.setMuted(!muted);
    }

    @Override
    public void onMutedChanged(boolean flag) {
        this.muted = flag;
        if (holder != null) {
            updateMuteUi(muted);
        }
    }

    /**
     * Reads holder without a null check, so a holder must be set before this runs; the parameter
     * shadows the field.
     */
    private void updateMuteUi(boolean muted) {
        if (muted) {
            if (holder.muteIcon != null)
                holder.muteIcon.setImageResource(holder.mutedIconRes);
            if (holder.muteText != null)
                holder.muteText.setText(holder.mutedText);
        } else {
            if (holder.muteIcon != null)
                holder.muteIcon.setImageResource(holder.unmutedIconRes);
            if (holder.muteText != null)
                holder.muteText.setText(holder.unmutedText);
        }
    }

    public void setOnMuteClickListener(OnMuteClickListener muteClickListener) {
        this.muteClickListener = muteClickListener;
    }

    public interface OnMuteClickListener {
        void onMuteClick(View view);
    }
}
