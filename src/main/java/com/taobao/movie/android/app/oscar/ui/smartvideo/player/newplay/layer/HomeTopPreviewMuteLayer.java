/*
 * Provides a player overlay holding a single icon-font mute toggle. getCurrentView inflates the
 * layout once and attaches this layer as the icon's click listener. onUIStateChange drives
 * setImmerse: the icon shows during playing and first-loading states, stays as it is during
 * buffering start and end, and hides for any other state. A click flips the play manager's current
 * mute flag and stores the new value in the config cache, under a card key or a general key
 * depending on getPageFrom. It then reports a UT event when muting and passes the new value to the
 * controller's doMute. updateMuteIcon only swaps the glyph and needs getCurrentView to have run
 * first.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.video.model.LongVideoUType;

public class HomeTopPreviewMuteLayer extends BaseLayer implements View.OnClickListener {
    /**
     * Static bridge hook checked at the top of each method other than the constructor; when
     * InstrumentAPI.support accepts that method's key, the bridge handles the call and the body
     * below is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Assigned only in getCurrentView; updateMuteIcon, setImmerse and the identity test in onClick
     * all depend on it.
     */
    private IconFontTextView muteIconView;

    public HomeTopPreviewMuteLayer(Context context, BaseYoukuViewController playController) {
        super(context, playController);
    }

    /**
     * Chooses the mute-on glyph for true and the mute-off glyph for false; it changes only the
     * icon, not playback state.
     */
    public void updateMuteIcon(boolean isMuted) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, isMuted});
            return;
        }
        if (isMuted) {
            muteIconView.setText(R.string.icon_font_mute_on);
        } else {
            muteIconView.setText(R.string.icon_font_mute_off);
        }
    }

    @Override
    public View getCurrentView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (View) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // Inflation happens once; later calls return the cached view, so the click listener is
        // attached only on the first call.
        if (mCurrentView != null) {
            return mCurrentView;
        }
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // With a null parent the root comes back unattached, and the layout params of the XML root
        // are not applied.
        mCurrentView = layoutInflater.inflate(R.layout.smart_video_muted_layout, null);
        muteIconView = mCurrentView.findViewById(R.id.tv_muted_tips_icon);
        muteIconView.setOnClickListener(this);
        // Starts visible; setImmerse later hides it outside the playing and first-loading states.
        muteIconView.setVisibility(View.VISIBLE);
        return mCurrentView;
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (FrameLayout.LayoutParams) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.BOTTOM;
        return params;
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, v});
            return;
        }
        // Ignores clicks while the layer is inactive or before a play manager exists, since every
        // step below goes through it.
        if (!checkIsActive() || mVideoController.getVideoPlayManager() == null) {
            return;
        }
        if (v == muteIconView) {
            // Mute flag before the toggle; each write below stores its negation, e.g. muted true
            // leads to setCardMute(false) or setMute(false), and doMute(false).
            boolean isPMuted = mVideoController.getVideoPlayManager().getMute();
            // Page source 0 records the choice only in the card-specific cache fields and leaves
            // the play manager's own mute untouched here; any other source updates the general
            // cache fields and the play manager directly.
            if (mVideoController.getPageFrom() == 0) {
                mVideoController.getVideoPlayManager().getVideoConfigCache().setCardMuteChanged(true);
                mVideoController.getVideoPlayManager().getVideoConfigCache().setCardMute(!isPMuted);
            } else {
                mVideoController.getVideoPlayManager().getVideoConfigCache().setMuteChanged(true);
                mVideoController.getVideoPlayManager().getVideoConfigCache().setMute(!isPMuted);
                mVideoController.getVideoPlayManager().setMute(!isPMuted);
            }
            // Reports only the change to muted (isPMuted false), tagging the event with this
            // layer's orientation value.
            if (!isPMuted && mVideoController.getPlayReportListener() != null) {
                LongVideoUType.MuteButtonClicked.setArgs(new String[]{"orientation", getLayerOrientationValue()});
                mVideoController.getPlayReportListener().onUT(LongVideoUType.MuteButtonClicked);
            }
            if(mVideoController != null) {
                // The controller receives the new mute state in both page-source branches.
                mVideoController.doMute(!isPMuted);
            }
        }
    }

    @Override
    public void onFullScreen(boolean isFullScreen) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, isFullScreen});
            return;
        }
        super.onFullScreen(isFullScreen);
    }

    @Override
    public void onUIStateChange(NewUIState newState, NewUIState oldState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, newState, oldState});
            return;
        }
        // Buffering start and end keep the icon's current visibility, so a stall during playback
        // does not hide it.
        switch (newState) {
            case STATE_PLAYING:
            case STATE_FIRST_LOADING_END:
            case STATE_FIRST_LOADING_START:
                setImmerse(true);
                break;
            case STATE_BUFFERING_START:
            case STATE_BUFFERING_END:
                break;
            default:
                setImmerse(false);
                break;
        }
    }

    @Override
    public void setImmerse(boolean immerse) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, immerse});
            return;
        }
        super.setImmerse(immerse);
        // The base update always runs, but the icon is touched only for an active layer.
        if (!checkIsActive()) {
            return;
        }
        if (immerse) {
            muteIconView.setVisibility(View.VISIBLE);
        } else {
            muteIconView.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindData(SmartVideoMo data) {
        // Only the bridge hook runs here; this layer keeps no bound data.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, data});
        }
    }
}
