/*
 * Shows a mute toggle icon over the video player. Tapping it flips the play manager's mute state,
 * saves the choice in the video config cache and sends tracking events. getCurrentView inflates
 * the view lazily and sets muteIcon, which onShow, onHide, setImmerse and the timer use without a
 * null check, so it has to be called first. One RxJava hide timer, held in timerDisposable, hides
 * the icon automatically; it is cancelled before each new one is scheduled and when the icon
 * detaches. bindData sends exposure and click tracking only on the detail page.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.pictures.ut.ExposureDog;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.MVPortraitVideoController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.common.basebizserver.NetWorkHelper;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.video.model.LongVideoUType;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import unnamed.ClickCatFactory;

public class MuteLayer extends BaseLayer implements View.OnAttachStateChangeListener, View.OnClickListener {
    private IconFontTextView muteIcon;
    private Disposable timerDisposable;

    public MuteLayer(Context context, BaseYoukuViewController videoController) {
        super(context, videoController);
    }

    @Override
    public void bindData(SmartVideoMo data) {
        // Returns at once unless the layer is active or opened from the detail page; a null data
        // leaves both ids null and still goes on.
        if(!checkIsActive() && !isFromDetail()){
            return;
        }
        String showId = null;
        String videoId = null;
        if(data!=null){
            showId = data.showId;
            videoId = data.id;
        }
        String status = null;
        if(mVideoController.getVideoPlayManager()!=null){
            // Status is "0" while muted and "1" while sound is on; it stays null when there is no
            // play manager.
            status = mVideoController.getVideoPlayManager().getMute()?"0":"1";
        }
        if(isFromDetail()){
            // Both events are bound to muteIcon and sent again on every bindData call from the
            // detail page.
            ExposureDog exposureDog = DogCat.INSTANCE.exposure(muteIcon);
            exposureDog.setControlName("FilmDetailTopVideoVoiceExpose");
            exposureDog.addParam("show_id",showId);
            exposureDog.send();
            ClickCat clickCat = DogCat.INSTANCE.click(muteIcon);
            clickCat.setControlName("FilmDetailTopVideoVoiceClick");
            clickCat.addParam("show_id",showId);
            clickCat.addParam("video_id",videoId);
            clickCat.addParam("status",status);
            clickCat.addParam("network_type", String.valueOf(NetWorkHelper.getNetworkType()));
            clickCat.send();
        }
    }

    public void updateIcon(boolean isMute){
        if(isMute){
            muteIcon.setText(R.string.icon_font_mute_on);
        }else{
            muteIcon.setText(R.string.icon_font_mute_off);
            // Only the detail page auto-hides. The hide is 2 seconds once the controller's started
            // flag is set, otherwise 5.
            if(isFromDetail()){
                // hide the icon after 2s or 5s
                cancelTimer();
                scheduleHide(mVideoController.isStarted()?2:5);
            }
        }
    }

    @Override
    public View getCurrentView() {
        if(mCurrentView!=null){
            return mCurrentView;
        }
        // Inflated only once; later calls return the cached view. The null parent means placement
        // comes from getLayoutParams.
        mCurrentView = LayoutInflater.from(mContext).inflate(R.layout.smart_video_muted_layout,null);
        muteIcon = mCurrentView.findViewById(R.id.tv_muted_tips_icon);
        muteIcon.setOnClickListener(this);
        muteIcon.addOnAttachStateChangeListener(this);
        return mCurrentView;
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pins the icon to the bottom-left corner of the player frame.
        layoutParams.gravity = Gravity.BOTTOM|Gravity.LEFT;
        return layoutParams;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while the layer is inactive or has no play manager.
        if(checkIsActive() && mVideoController.getVideoPlayManager() != null){

            if (v == muteIcon) {
                // The state is read before the toggle, so every write below uses the inverse,
                // !isMute, as the new state.
                boolean isMute = mVideoController.getVideoPlayManager().getMute();
                cancelTimer();
                // Page kind 0 marks the default-page setting as chosen and stores the new mute
                // value; any other page kind uses the separate other-page slot. Example: a tap
                // while muted on page 0 stores defaultPageMute = false.
                if (mVideoController.getPageFrom() == 0) {
                    mVideoController.getVideoPlayManager().getVideoConfigCache().setDefaultPageMuteSet(true);
                    mVideoController.getVideoPlayManager().getVideoConfigCache().setDefaultPageMute(!isMute);
                } else {
                    mVideoController.getVideoPlayManager().getVideoConfigCache().setRememberOtherMute(true);
                    mVideoController.getVideoPlayManager().getVideoConfigCache().setOtherMute(!isMute);
                }
                // The play-report event fires only when sound goes from on to muted.
                if(!isMute){
                    if(mVideoController.getPlayReportListener() != null) {
                        LongVideoUType etype = LongVideoUType.MuteButtonClicked;
                        etype.setArgs(new String[]{"orientation", getLayerOrientationValue()});
                        mVideoController.getPlayReportListener().onUT(etype);
                    }
                }

                if (mVideoController != null) {
                    // The manager's state and the controller's doMute get the same new value, so
                    // the player and the icon stay in step.
                    mVideoController.getVideoPlayManager().setMute(!isMute);
                    mVideoController.doMute(!isMute);
                }
                if(mVideoController instanceof MVPortraitVideoController) {
                    ClickCat clickCat = ClickCatFactory.create(DogCat.INSTANCE, "HorizonVoiceClick", "voice.ditem");
                    clickCat.addParam("video_id", mVideoController.getData().id);
                    clickCat.send();
                }
            }


        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {

    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Drops a pending hide so hideIcon does not run after the icon has left the window.
        cancelTimer();
    }

    @Override
    public void onHide() {
        super.onHide();
        muteIcon.setVisibility(View.GONE);
    }

    @Override
    public void onShow() {
        super.onShow();
        muteIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFullScreen(boolean isFullScreen) {
        super.onFullScreen(isFullScreen);
    }

    @Override
    public void setImmerse(boolean isImmerse) {
        super.setImmerse(isImmerse);
        // super.setImmerse runs first in every case; only the icon handling is skipped when the
        // layer is inactive or has no play manager.
        if (!checkIsActive()||mVideoController.getVideoPlayManager() == null) {
            return;
        }
        boolean isMute = mVideoController.getVideoPlayManager().getMute();
        if(isImmerse){
            if(isMute){
                cancelTimer();
                muteIcon.setVisibility(View.VISIBLE);
            }else{
                // While immersive and unmuted, a pending hide restarts as a fresh 5-second hide;
                // with no pending hide the icon hides at once. Example: 1 second into a 2-second
                // hide, immersion makes it hide 5 seconds from now.
                if(timerDisposable!=null&&!timerDisposable.isDisposed()){
                    timerDisposable.dispose();
                    scheduleHide(5);
                }else{
                    muteIcon.setVisibility(View.GONE);
                }
            }
        }else{
            // Leaving immersive mode always shows the icon and cancels any automatic hide.
            cancelTimer();
            muteIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onUIStateChange(NewUIState oldUIState, NewUIState newUIState) {

    }

    // hides the icon on the main thread after the given number of seconds
    private void scheduleHide(long delay) {
        // Observable.timer emits on RxJava's computation scheduler, and observeOn moves completion
        // to the main thread before hideIcon touches the view. Disposing before it completes
        // prevents the hide.
        timerDisposable = Observable.timer(delay, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnComplete(this::hideIcon).subscribe();
    }

    private void cancelTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    private void hideIcon() {
        muteIcon.setVisibility(View.GONE);
    }
}
