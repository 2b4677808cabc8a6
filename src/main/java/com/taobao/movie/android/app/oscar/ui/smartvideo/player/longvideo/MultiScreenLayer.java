/*
 * Drives and mirrors a DLNA screen-casting session from a layer over the long-video player. Status
 * is read from the DlnaManager singleton and shown as connection state, device name, resolution
 * label and playback progress. User taps are sent back to the manager as pause, play, seek, stop,
 * retry, device change or resolution change. DLNA callbacks reach the layer through the listener
 * methods only when it was built with needRegister, and unregisterListener should run before
 * leaving. playState is a local copy of the remote play/pause status, refreshed by showDlnaState
 * and onPlayerAttrChanged and flipped by the pause button.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.longvideo;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.taobao.movie.android.app.oscar.ui.smartvideo.player.multiscreen.IMultiScreen;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.multiscreen.PlaySession;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.utils.VideoMoUtil;
import com.taobao.movie.android.video.model.DlnaResolutionVO;
import com.taobao.movie.android.video.model.VideoDefinitionMo;
import com.yunos.tvhelper.youku.dlna.api.DlnaPublic;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.BaseLayerHolder;
import unnamed.ClickTracker;
import unnamed.DlnaDevicePicker;
import unnamed.DlnaDevicePickerDialog;
import unnamed.DlnaManager;
import unnamed.DlnaManagerImpl;
import unnamed.DlnaResolutionPickerDialog;
import unnamed.DlnaTipDialog;
import unnamed.TimeFormatUtil;

public class MultiScreenLayer extends BaseLayerHolder.BaseLayer implements View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        IMultiScreen.DlnaListener, DlnaDevicePicker.Callback, DlnaTipDialog.Callback {
    /**
     * Local play/pause values for the pause button; while playState stays at INIT, taps on the
     * pause button do nothing until showDlnaState or onPlayerAttrChanged sets PLAY or PAUSE.
     */
    private static final int STATE_DLNA_INIT = 0;
    private static final int STATE_DLNA_PAUSE = 1;
    private static final int STATE_DLNA_PLAY = 2;
    private int playState = STATE_DLNA_INIT;
    private Button reMiracastButton;
    private MIconfontTextView fullScreenButton;
    private TextView deviceTipsView;
    private View playLayout;
    private TextView deviceNameView;
    private MIconfontTextView nextButton;
    private SeekBar seekBar;
    private Button resolutionButton;
    private MIconfontTextView pauseButton;
    private DlnaTipDialog tipDialog;
    private TextView totalTimeView;
    private DlnaDevicePickerDialog devicePicker;
    private TextView currentTimeView;
    private View controllerLayout;
    private PlayCompleteListener playCompleteListener;
    private Button finishButton;
    private Button changeDeviceButton;
    private View bottomBarLayout;
    /**
     * Handed to DlnaManager.retry when the re-cast button is tapped; both callbacks are empty, so
     * retry progress and its result do not change this layer directly.
     */
    private IMultiScreen.RetryCallback sessionListener = new IMultiScreen.RetryCallback() {
        @Override
        public void onRetry(int wait, int retry) {
        }

        @Override
        public void onResult(IMultiScreen.MultiScreenReason reason, Object result) {
        }
    };
    /**
     * Seek bar range, so progress is per-mille of the session duration; for example position 30000
     * of duration 120000 maps to 250.
     */
    private final int maxProgress = 1000;

    /**
     * Connection states drawn by updateStateUi; mNeedRetry sits on the enum constant itself, so a
     * value written in onProjExit is shared by every layer instance.
     */
    public enum MultiScreenState {
        STATE_DLNA_CONNECTING,
        STATE_DLNA_CONNECTED,
        STATE_DLNA_CONNECTE_FAILED,
        STATE_DLNA_CONNECTE_EXIT;

        public boolean mNeedRetry;
    }

    /**
     * A paused session shows the play glyph, so the icon offers the action a tap will perform.
     */
    private void updatePauseIcon(boolean isPause) {
        if (isPause) {
            pauseButton.setText(R.string.iconf_long_video_play);
        } else {
            pauseButton.setText(R.string.iconf_long_video_pause);
        }
    }

    /**
     * Makes the layer visible and syncs it with the current projection: while projecting, any
     * player status other than PLAYING counts as paused; while starting, the connecting UI is
     * drawn; other projection states leave the controls as they were.
     */
    public void showDlnaState() {
        rootView.setVisibility(View.VISIBLE);
        DlnaPublic.DlnaProjStat projStat = DlnaManager.getInstance().getProjStat();
        DlnaPublic.DlnaPlayerStat playerStat = DlnaManager.getInstance().getPlayerStat();

        if (projStat == DlnaPublic.DlnaProjStat.PLAYING) {
            // DLNA会话存在
            if (playerStat == DlnaPublic.DlnaPlayerStat.PLAYING) {
                updatePauseIcon(false);
                playState = STATE_DLNA_PLAY;
            } else {
                updatePauseIcon(true);
                playState = STATE_DLNA_PAUSE;
            }

            updateStateUi(MultiScreenState.STATE_DLNA_CONNECTED);
        } else if (projStat == DlnaPublic.DlnaProjStat.STARTING) {
            updateStateUi(MultiScreenState.STATE_DLNA_CONNECTING);
        }

        // Total time comes from the play session and is only written when one exists, otherwise it
        // keeps its previous text.
        if (DlnaManager.getInstance().getPlaySession() != null) {
            totalTimeView.setText(TimeFormatUtil.formatTime(DlnaManager.getInstance().getPlaySession().getDuration()));

        }
    }

    /**
     * Hides the layer without stopping the cast; callbacks that check isLayerShowing then skip
     * their UI work.
     */
    public void hideLayer() {
        rootView.setVisibility(View.GONE);
    }

    /**
     * 在退出前应先取消监听
     */
    public void unregisterListener() {
        ((DlnaManagerImpl) DlnaManager.getInstance()).unregisterListener(this);
    }

    /**
     * Binds all controls to this listener, fixes the seek bar range at maxProgress, hides the
     * full-screen button and resets both times to zero; with needRegister false no DLNA callbacks
     * reach this instance.
     */
    public MultiScreenLayer(Context context, ViewGroup parent, int layoutId, boolean attachToParent,
                            MVLongHolderHelper helper, PlayCompleteListener playCompleteListener,
                            boolean needRegister) {
        super(context, parent, layoutId, attachToParent, helper);
        this.playCompleteListener = playCompleteListener;
        controllerLayout = this.rootView.findViewById(R.id.video_controller_layout);
        controllerLayout.setOnClickListener(this);
        bottomBarLayout = this.rootView.findViewById(R.id.video_controller_bottom_bar_layout);
        playLayout = this.rootView.findViewById(R.id.video_controller_play_layout);
        pauseButton = (MIconfontTextView) this.rootView.findViewById(R.id.media_pause);
        pauseButton.setOnClickListener(this);
        nextButton = (MIconfontTextView) this.rootView.findViewById(R.id.media_next);
        currentTimeView = (TextView) this.rootView.findViewById(R.id.time_current);
        seekBar = (SeekBar) this.rootView.findViewById(R.id.seekbar);
        seekBar.setMax(maxProgress);
        totalTimeView = (TextView) this.rootView.findViewById(R.id.time);
        fullScreenButton = (MIconfontTextView) this.rootView.findViewById(R.id.full_screen_btn);
        fullScreenButton.setVisibility(View.GONE);
        currentTimeView.setText("00:00");
        totalTimeView.setText("00:00");
        updatePauseIcon(false);
        resolutionButton = (Button) this.rootView.findViewById(R.id.tpp_dlna_change_resolution);
        changeDeviceButton = (Button) this.rootView.findViewById(R.id.tpp_dlna_change_device);
        finishButton = (Button) this.rootView.findViewById(R.id.tpp_dlna_finish_btn);
        reMiracastButton = (Button) this.rootView.findViewById(R.id.tpp_dlna_re_miracast);
        deviceTipsView = (TextView) this.rootView.findViewById(R.id.dlna_device_tips);
        deviceNameView = (TextView) this.rootView.findViewById(R.id.dlna_device_name);
        resolutionButton.setOnClickListener(this);
        changeDeviceButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);
        reMiracastButton.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);

        if (needRegister) {
            // 注册dlna监听
            ((DlnaManagerImpl) DlnaManager.getInstance()).registerListener(this);
        }

    }

    /**
     * Dispatches on view identity, so each button must be the exact instance found in the
     * constructor.
     */
    @Override
    public void onClick(View view) {
        if (view == resolutionButton) {
            showDefinitionPicker();
            ClickTracker.trackClick("MultiScreenDefinitionButtonClick", new String[0]);
        } else if (view == changeDeviceButton) {
            showDevicePicker();
            ClickTracker.trackClick("MultiScreenChangeDeviceButtonClick", new String[0]);
        } else if (view == finishButton) {
            // The holder is switched back to normal playback before the cast is stopped, so the
            // local player state is set by the time stop runs.
            holderHelper.setBusinessState(MVLongHolderHelper.VideoBusinessState.VIDEO_PLAY_STATUE);

            DlnaManager.getInstance().stop();
            ClickTracker.trackClick("MultiScreenDisconnectButtonClick", new String[0]);
        } else if (view == reMiracastButton) {
            DlnaManager.getInstance().retry(sessionListener);

            ClickTracker.trackClick("MultiScreenReMiracastButtonClick", new String[0]);
        } else if (view == pauseButton) {
            // 暂停和播放状态之间切换
            if (playState == STATE_DLNA_PLAY) {
                playState = STATE_DLNA_PAUSE;
                updatePauseIcon(true);
                DlnaManager.getInstance().pause();
            } else if (playState == STATE_DLNA_PAUSE) {
                playState = STATE_DLNA_PLAY;
                updatePauseIcon(false);
                DlnaManager.getInstance().play();
            }
        }

    }


    /**
     * The picker dialog is created once and reused on every later call.
     */
    public void showDevicePicker() {
        if (devicePicker == null) {
            devicePicker = new DlnaDevicePickerDialog(context, this);
        }
        devicePicker.showPicker();
    }

    /**
     * Draws the status panel for a connection state; it returns early when the layer is hidden or
     * the request session has no device yet.
     */
    private void updateStateUi(MultiScreenLayer.MultiScreenState state) {
        if (!isLayerShowing()) {
            return;
        }
        if (DlnaManager.getInstance().getRequestSession().getDevice() == null) return;

        // Only the connected state reads the play session; connecting, failed and exit read the
        // request session, and a missing session skips the redraw.
        PlaySession session = null;
        if (state == MultiScreenLayer.MultiScreenState.STATE_DLNA_CONNECTING) {
            session = DlnaManager.getInstance().getRequestSession();
        } else if (state == MultiScreenLayer.MultiScreenState.STATE_DLNA_CONNECTED) {
            session = DlnaManager.getInstance().getPlaySession();
        } else {
            session = DlnaManager.getInstance().getRequestSession();
        }
        if (session == null) {
            return;
        }
        deviceNameView.setText(DlnaManager.getInstance().getRequestSession().getDevice().getName());
        //change resolutionButton;
        if (session.getDefinitionInfo() != null) {
            String text = VideoMoUtil.getResolutionTextByTag(session.getDefinition().getTag());
            if (!TextUtils.isEmpty(text)) {
                resolutionButton.setText(text);
            } else {
                resolutionButton.setText("清晰度");
            }
        }
        if (state == MultiScreenLayer.MultiScreenState.STATE_DLNA_CONNECTING) {
            deviceTipsView.setText("正在连接");
            resolutionButton.setVisibility(View.VISIBLE);
            changeDeviceButton.setVisibility(View.VISIBLE);
            finishButton.setVisibility(View.VISIBLE);
            reMiracastButton.setVisibility(View.GONE);
        } else if (state == MultiScreenLayer.MultiScreenState.STATE_DLNA_CONNECTED) {
            deviceTipsView.setText("正在投屏");
            resolutionButton.setVisibility(View.VISIBLE);
            changeDeviceButton.setVisibility(View.VISIBLE);
            finishButton.setVisibility(View.VISIBLE);
            reMiracastButton.setVisibility(View.GONE);
        } else if (state == MultiScreenLayer.MultiScreenState.STATE_DLNA_CONNECTE_FAILED) {
            deviceTipsView.setText("投屏失败");
            resolutionButton.setVisibility(View.GONE);
            changeDeviceButton.setVisibility(View.VISIBLE);
            finishButton.setVisibility(View.VISIBLE);
            reMiracastButton.setVisibility(View.VISIBLE);
        } else if (state == MultiScreenLayer.MultiScreenState.STATE_DLNA_CONNECTE_EXIT) {
            // Exit stops the cast but changes no buttons; the lines after this branch still run.
            DlnaManager.getInstance().stop();
        }
        // Every redraw that passes the guards hides the bottom bar and dims and disables the
        // resolution button; updateProgress turns them back on once progress arrives.
        bottomBarLayout.setVisibility(View.GONE);
        resolutionButton.setEnabled(false);
        resolutionButton.setTextColor(getContext().getResources().getColor(R.color.transparent_white_050));
    }

    /**
     * The holder enters the DLNA business state before the connecting UI is drawn; with no
     * holderHelper nothing happens.
     */
    @Override
    public void onProjReqStart() {
        //开始连接
        if (holderHelper != null) {
            holderHelper.setBusinessState(MVLongHolderHelper.VideoBusinessState.VIDEO_DLNA_STATUS);
            updateStateUi(MultiScreenState.STATE_DLNA_CONNECTING);
        }
    }

    /**
     * An error code of 0 means the request succeeded; any other value draws the failed state.
     */
    @Override
    public void onProjReqResult(int err) {
        //连接结果
        if (err == 0) {
            updateStateUi(MultiScreenState.STATE_DLNA_CONNECTED);
        } else {
            updateStateUi(MultiScreenState.STATE_DLNA_CONNECTE_FAILED);
        }
    }

    /**
     * Only PLAYING and PAUSED_PLAYBACK change the local state; other player statuses leave
     * playState and the icon unchanged.
     */
    @Override
    public void onPlayerAttrChanged(DlnaPublic.DlnaPlayerAttr attr) {
        // 检查dlna状态，更新播放和暂停图标
        DlnaPublic.DlnaPlayerStat playerStat = DlnaManager.getInstance().getPlayerStat();
        if (playerStat == null) return;

        if (playerStat == DlnaPublic.DlnaPlayerStat.PLAYING) {
            playState = STATE_DLNA_PLAY;
            updatePauseIcon(false);
        } else if (playerStat == DlnaPublic.DlnaPlayerStat.PAUSED_PLAYBACK) {
            playState = STATE_DLNA_PAUSE;
            updatePauseIcon(true);
        }
    }

    @Override
    public void onProjSucc(DlnaPublic.DlnaProjSuccReason reason, DlnaPublic.DlnaProjSuccMode mode) {
    }

    /**
     * Ignored when there is no holder, the layer is hidden, the reason is null or no completion
     * listener was given.
     */
    @Override
    public void onProjExit(DlnaPublic.DlnaProjExitReason reason) {
        if (holderHelper == null || !isLayerShowing()) {
            return;
        }
        if (reason == null) return;

        if (playCompleteListener == null) {
            return;
        }

        // Reasons that allow no retry hand control back to normal playback, except a new request,
        // completion or unregistering, which keep the current business state.
        if (!reason.mNeedRetry && reason != DlnaPublic.DlnaProjExitReason.NEW_REQ && reason != DlnaPublic.DlnaProjExitReason.PLAYER_COMPLETE
                && reason != DlnaPublic.DlnaProjExitReason.UNREGISTER_LISTENER) {
            holderHelper.setBusinessState(MVLongHolderHelper.VideoBusinessState.VIDEO_PLAY_STATUE);

        }

        if (reason == DlnaPublic.DlnaProjExitReason.PLAYER_KICKOUT) {
            // The retry flag is copied onto the shared FAILED constant before it is drawn.
            MultiScreenState.STATE_DLNA_CONNECTE_FAILED.mNeedRetry = reason.mNeedRetry;
            updateStateUi(MultiScreenState.STATE_DLNA_CONNECTE_FAILED);
        }

        // Position is divided by 1000 before comparing with tryTime; for example tryTime 360 and
        // position 359500 give 359, a gap of 1, which is under 2, so playback returns to the
        // normal player instead of showing failure.
        if (reason == DlnaPublic.DlnaProjExitReason.PLAYER_TERMINATE) {
            // 试看视频在试看时间附近结束时回到普通播放状态，否则显示投屏失败
            if (DlnaManager.getInstance().getRequestSession() != null && DlnaManager.getInstance().getRequestSession().getVideo() != null
                    && DlnaManager.getInstance().getRequestSession().getVideo().isTrialVideo()
                    && Math.abs(DlnaManager.getInstance().getRequestSession().getVideo().tryTime
                    - DlnaManager.getInstance().getRequestSession().getPosition() / 1000) < 2) {
                holderHelper.setBusinessState(MVLongHolderHelper.VideoBusinessState.VIDEO_PLAY_STATUE);

            } else {
                MultiScreenState.STATE_DLNA_CONNECTE_FAILED.mNeedRetry = reason.mNeedRetry;
                updateStateUi(MultiScreenState.STATE_DLNA_CONNECTE_FAILED);
            }
        }

        // Completion is forwarded to the listener; the failed panel below is still drawn
        // afterwards.
        if (reason == DlnaPublic.DlnaProjExitReason.PLAYER_COMPLETE) {
            // 播放完成，通知外部
            playCompleteListener.onPlayComplete();
        }

        // Runs for every reason that passed the guards, so the panel ends in the failed state
        // whatever branch ran above.
        updateStateUi(MultiScreenState.STATE_DLNA_CONNECTE_FAILED);
    }

    /**
     * Implemented by the owner of the layer to learn that the cast played to its end.
     */
    interface PlayCompleteListener {
        void onPlayComplete();
    }

    @Override
    public void onProgress(int curPos) {
        updateProgress(curPos);
    }

    /**
     * Skips updates when there is no play session or its duration is not positive, which also
     * keeps the division below from using zero.
     */
    private void updateProgress(int curPos) {
        if (DlnaManager.getInstance().getPlaySession() == null) {
            return;
        }
        int drmTime = DlnaManager.getInstance().getPlaySession().getDuration();
        if (drmTime <= 0) {
            return;
        }

        int progress = 0;
        if (drmTime > 0) {
            // Rounded up, so any position after the start shows at least one step; position 1 of
            // duration 7000 gives 0.14, shown as 1.
            progress = (int) Math.ceil(maxProgress * (1.0f * curPos / drmTime));
        }

        currentTimeView.setText(TimeFormatUtil.formatTime(curPos));
        totalTimeView.setText(TimeFormatUtil.formatTime(drmTime));

        // Progress proves the cast is playing, so the bottom bar reappears and the resolution
        // button is enabled and brightened again.
        bottomBarLayout.setVisibility(View.VISIBLE);
        resolutionButton.setEnabled(true);
        resolutionButton.setTextColor(getContext().getResources().getColor(R.color.common_text_color46));
        seekBar.setProgress(progress);
    }

    /**
     * Only user drags update the time preview; progress set by updateProgress is ignored here.
     * Progress 500 with duration 120000 previews 60000.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            int max = DlnaManager.getInstance().getPlaySession().getDuration();
            currentTimeView.setText(TimeFormatUtil.formatTime((int) Math.ceil(max * (1.0f * seekBar.getProgress() / maxProgress))));
            totalTimeView.setText(TimeFormatUtil.formatTime(max));
        }
    }

    /**
     * The remote player is paused while the thumb is dragged so incoming progress does not fight
     * the drag.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        DlnaManager.getInstance().pause();
    }

    /**
     * Seeks to the released position using the same per-mille conversion as the preview.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int max = DlnaManager.getInstance().getPlaySession().getDuration();
        DlnaManager.getInstance().seek((int) Math.ceil(max * (1.0f * seekBar.getProgress() / maxProgress)));
    }

    /**
     * The tip dialog is created once, and the device picker is hidden so the two dialogs are not
     * shown together.
     */
    @Override
    public void onShowTip() {
        if (tipDialog == null) {
            tipDialog = new DlnaTipDialog(context, this);
        }
        tipDialog.show();
        if (devicePicker != null) {
            devicePicker.hidePicker();
        }

    }

    /**
     * Reopens the same reused device picker.
     */
    @Override
    public void onChangeDevice() {
        showDevicePicker();
    }

    /**
     * Lists the definitions of the play session that have display text, marking the one whose tag
     * equals the current definition; with no current definition the tag is empty and no entry is
     * marked.
     */
    public void showDefinitionPicker() {
        if (holderHelper == null) {
            return;
        }
        if (holderHelper.videoData == null) {
            return;
        }
        if (DlnaManager.getInstance().getPlaySession() == null) return;
        VideoDefinitionMo.Definition current = DlnaManager.getInstance().getPlaySession().getDefinition();
        String currentClarity = current == null ? "" : current.getTag();

        Map<String, VideoDefinitionMo.Definition> map = DlnaManager.getInstance().getPlaySession().getVideoDefinition().getDefinitionMap();
        List<DlnaResolutionVO> voList = new ArrayList<>();
        for (String key : map.keySet()) {
            if (!TextUtils.isEmpty(VideoMoUtil.getResolutionTextByTag(key))) {
                String text = VideoMoUtil.getResolutionTextByTag(key);
                boolean isSelected = TextUtils.equals(currentClarity, key);
                voList.add(new DlnaResolutionVO(key, text, isSelected));
            }
        }
        // A new resolution dialog is built on each call, unlike the reused device picker.
        DlnaResolutionPickerDialog resolutionPicker = new DlnaResolutionPickerDialog(context, voList);
        resolutionPicker.showPicker();
    }

}
