/*
 * Adds a bottom-left mute toggle icon as a layer over a video player. getCurrentView inflates the
 * icon lazily, and it must run before onShow, onHide, updateMuteState, setImmerse or hideMuteIcon,
 * which all touch muteIcon. A click flips the mute state on the play manager and the controller,
 * records it in the config cache, and sends tracking events. Unmuting on the detail page and some
 * immersive changes start an RxJava timer held in delayDisposable, whose completion runs
 * MutedTipsHideCallback on the main thread. Each method first asks InstrumentAPI whether
 * $surgeonFlag supports its key, and if so dispatches the call there.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.pictures.ut.DogCat;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.MVPortraitVideoController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.BaseLayer;
import com.taobao.movie.android.common.basebizserver.NetWorkHelper;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.video.model.LongVideoUType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class MutedTipsLayer extends BaseLayer implements View.OnAttachStateChangeListener, View.OnClickListener {
    /**
     * Static, so one hook serves every instance. Each method checks it under its own string key.
     */
    private static transient ISurgeon $surgeonFlag;

    private IconFontTextView muteIcon;
    /**
     * Handle of the pending auto-hide timer. It stays null until scheduleAutoHide first runs, and
     * it is kept after disposal, so checks must test isDisposed as well as null.
     */
    private io.reactivex.disposables.Disposable delayDisposable;

    public MutedTipsLayer(Context context, BaseYoukuViewController controller) {
        super(context, controller);
    }

    /**
     * Static entry point for hiding the icon from outside the instance. muteIcon must already
     * exist.
     */
    public static void hideMuteIcon(MutedTipsLayer layer) {
        layer.muteIcon.setVisibility(View.GONE);
    }

    @Override
    public void bindData(SmartVideoMo smartVideoMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, smartVideoMo});
            return;
        }

        // Binding goes on if the layer is active or comes from the detail page.
        if (!checkIsActive() && !isFromDetail()) {
            return;
        }
        String showId = null;
        String videoId = null;
        if (smartVideoMo != null) {
            showId = smartVideoMo.showId;
            videoId = smartVideoMo.id;
        }
        String muteStatus = null;
        if (mVideoController.getVideoPlayManager() != null) {
            // Status is "0" when muted and "1" when not. It stays null without a play manager.
            muteStatus = mVideoController.getVideoPlayManager().getMute() ? "0" : "1";
        }
        // Both the exposure event and the click event are sent at bind time, and only for the
        // detail page.
        if (isFromDetail()) {
            DogCat.INSTANCE.newExposure(muteIcon).setExposureName("FilmDetailTopVideoVoiceExpose").arg("show_id", showId).send();
            DogCat.INSTANCE.click(muteIcon).setControlName("FilmDetailTopVideoVoiceClick").arg("show_id", showId).arg("video_id", videoId).arg("status", muteStatus).arg("network_type", String.valueOf(NetWorkHelper.getNetworkType())).send();
        }
    }

    public void updateMuteState(boolean isMute) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, isMute});
            return;
        }

        // Muting only swaps the glyph. Unmuting on the detail page restarts the timer: 2 seconds
        // if playback has started, otherwise 5.
        if (isMute) {
            muteIcon.setText(R.string.icon_font_mute_on);
        } else {
            muteIcon.setText(R.string.icon_font_mute_off);
            if (isFromDetail()) {
                cancelAutoHide();
                scheduleAutoHide(mVideoController.isStarted() ? 2 : 5);
            }
        }
    }

    @Override
    public View getCurrentView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (View) surgeon.surgeon$dispatch("1", new Object[]{this});
        }

        // The view is inflated once and reused. This is the only place muteIcon is assigned and
        // its listeners are registered.
        if (mCurrentView != null) {
            return mCurrentView;
        }
        mCurrentView = LayoutInflater.from(mContext)
            .inflate(R.layout.smart_video_muted_layout, null);
        muteIcon = mCurrentView
            .findViewById(R.id.tv_muted_tips_icon);
        muteIcon.setOnClickListener(this);
        muteIcon.addOnAttachStateChangeListener(this);
        return mCurrentView;
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (FrameLayout.LayoutParams) surgeon.surgeon$dispatch("4", new Object[]{this});
        }

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
        return layoutParams;
    }

    @Override
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, view});
            return;
        }

        // Clicks on any view other than muteIcon are ignored, as are clicks while inactive or
        // without a play manager.
        if (checkIsActive() && mVideoController.getVideoPlayManager() != null && view == muteIcon) {
            boolean isMute = mVideoController.getVideoPlayManager().getMute();
            // Any pending hide is cancelled so the icon stays visible after the toggle.
            cancelAutoHide();
            // remember the toggled mute state separately for page 0 and for other pages
            if (mVideoController.getPageFrom() == 0) {
                mVideoController.getVideoPlayManager().getVideoConfigCache().setRememberDefaultMute(true);
                mVideoController.getVideoPlayManager().getVideoConfigCache().setDefaultMute(!isMute);
            } else {
                mVideoController.getVideoPlayManager().getVideoConfigCache().setRememberOtherMute(true);
                mVideoController.getVideoPlayManager().getVideoConfigCache().setOtherMute(!isMute);
            }

            // The UT report is sent only when going from unmuted to muted.
            if (!isMute) {
                if (mVideoController.getPlayReportListener() != null) {
                    LongVideoUType.MuteButtonClicked.setArgs("orientation", getLayerOrientationValue());
                    mVideoController.getPlayReportListener().onUT(LongVideoUType.MuteButtonClicked);
                }
            }
            if (mVideoController != null) {
                // The new state is applied to both the play manager and the controller so the two
                // agree.
                mVideoController.getVideoPlayManager().setMute(!isMute);
                mVideoController.doMute(!isMute);
            }
            // Portrait controllers send an extra click event tagged with the current video id.
            if (mVideoController instanceof MVPortraitVideoController) {
                UtClickHelper.buildClickCat(UtTracker.INSTANCE, "HorizonVoiceClick", "voice.ditem").arg("video_id", mVideoController.getData().id).send();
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
    public void onHide() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }

        super.onHide();
        // The base hide runs first, and then the icon is hidden too.
        muteIcon.setVisibility(View.GONE);
    }

    @Override
    public void onShow() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }

        super.onShow();
        muteIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void setImmerse(boolean isImmerse) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, isImmerse});
            return;
        }

        super.setImmerse(isImmerse);
        // Only the base class handles immersion when the layer is inactive or has no play manager.
        if (!checkIsActive() || mVideoController.getVideoPlayManager() == null) {
            return;
        }

        boolean isMute = mVideoController.getVideoPlayManager().getMute();

        // Immersive and muted: the timer is cancelled and the icon shown. Immersive and unmuted: a
        // running timer is restarted at 5 seconds, and with none pending the icon hides at once.
        // Leaving immersion cancels the timer and shows the icon.
        if (isImmerse) {
            if (isMute) {
                cancelAutoHide();
                muteIcon.setVisibility(View.VISIBLE);
            } else {
                if (delayDisposable != null && !delayDisposable.isDisposed()) {
                    delayDisposable.dispose();
                    scheduleAutoHide(5);
                } else {
                    muteIcon.setVisibility(View.GONE);
                }
            }
        } else {
            cancelAutoHide();
            muteIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onUIStateChange(NewUIState currentState, NewUIState newState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, currentState, newState});
        }

    }

    @Override
    public void onViewAttachedToWindow(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, view});
        }

    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, view});
            return;
        }

        // The timer is cancelled so it cannot fire after the icon has left the window.
        cancelAutoHide();
    }

    private void cancelAutoHide() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this});
            return;
        }

        //cancel auto hide
        if (delayDisposable != null && !delayDisposable.isDisposed()) {
            // A handle that is null or already disposed is skipped.
            delayDisposable.dispose();
        }
    }

    private void scheduleAutoHide(long delay) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, delay});
            return;
        }

        // The previous handle is overwritten without disposal, which is why callers here cancel
        // before scheduling. The timer fires once after the given number of seconds.
        delayDisposable = io.reactivex.Observable.timer(delay, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete(new MutedTipsHideCallback(MutedTipsLayer.this))
            .subscribe();
    }

}
