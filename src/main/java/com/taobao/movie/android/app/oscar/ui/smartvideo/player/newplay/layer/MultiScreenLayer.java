/*
 * Shows the casting panel for a video and controls playback on the remote DLNA device through
 * DlnaManager. The panel view is inflated once on the first getView call, which also registers the
 * layer as a manager listener; onDestroy unregisters it. Projection callbacks (start, result,
 * exit, progress, player attributes) are turned into a MultiScreenState, which updateStateView
 * draws as tip text and button visibility. Clicks and seek bar drags go the other way, calling
 * pause, play, seekTo or stopProjection on the manager. playerState is shared by onShow, onClick
 * and onPlayerAttrChanged and decides what the pause button does; a finished video is reported to
 * the PlayCompleteCallback given to the constructor.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.taobao.movie.android.app.oscar.ui.smartvideo.player.multiscreen.IMultiScreen;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.multiscreen.PlaySession;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.utils.VideoMoUtil;
import com.taobao.movie.android.video.model.DlnaResolutionVO;
import com.taobao.movie.android.video.model.VideoDefinitionMo;
import com.yunos.tvhelper.youku.dlna.api.DlnaPublic;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.DateUtils;
import unnamed.DeviceDialog;
import unnamed.DeviceDialogListener;
import unnamed.DlnaDialog;
import unnamed.DlnaListenerRegistry;
import unnamed.DlnaManager;
import unnamed.ResolutionDialog;
import unnamed.TrackUtils;

/**
 * 投屏层：展示投屏连接状态，并控制投屏视频的播放
 */
public class MultiScreenLayer extends BaseLayer implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, IMultiScreen.ProjectionListener, DeviceDialogListener.Callback, DlnaDialog.Callback
{
    /**
     * Implemented by the owner passed to the constructor; onProjectionExit calls it only when the
     * view is ready and the exit reason is PLAYER_COMPLETE.
     */
    public static interface PlayCompleteCallback
    {
        /**
         * 投屏视频播放完成时回调
         */
        public void onPlayCompleted();
    }

    /**
     * May be null; onProjectionExit then skips all of its handling, not only the completion
     * report.
     */
    private PlayCompleteCallback callback;

    /**
     * View states drawn by updateStateView. CONNECTING and CONNECTED show the resolution,
     * change-device and finish buttons; FAILED hides resolution and shows re-cast; EXIT stops
     * projection without changing any buttons.
     */
    public enum MultiScreenState
    {
        STATE_DLNA_CONNECTING,
        STATE_DLNA_CONNECTED,
        STATE_DLNA_CONNECTE_FAILED,
        STATE_DLNA_CONNECTE_EXIT;
        /**
         * Enum constants are single shared instances, so this flag is process-wide state.
         * onProjectionExit copies an exit reason's retry flag onto STATE_DLNA_CONNECTE_FAILED, and
         * the value stays until the next such write.
         */
        public boolean mNeedRetry;
    }

    private DlnaDialog dlnaDialog;
    private DeviceDialog deviceDialog;


    private View videoControllerLayout;

    private View bottomBarLayout;
    private View playLayout;
    private MIconfontTextView pauseButton;
    private MIconfontTextView nextButton;
    private TextView currentTimeText;
    private SeekBar seekBar;
    private TextView durationText;
    private MIconfontTextView fullScreenButton;

    private Button resolutionButton;
    private Button changeDeviceButton;
    private Button finishButton;
    private Button miracastButton;
    private TextView deviceTipsText;
    private TextView deviceNameText;

    // 投屏播放状态：0 初始，1 暂停，2 播放中
    private int playerState = 0;
    /**
     * Seek bar resolution: 0..1000 maps linearly onto 0..session duration, so one step is a
     * thousandth of the video.
     */
    private final int maxProgress = 1000;

    /**
     * Only stores references; the views and the DLNA listener registration are set up later, in
     * getView.
     */
    public MultiScreenLayer(Context context, BaseYoukuViewController baseYoukuViewController, PlayCompleteCallback callback)
    {
        super(context, baseYoukuViewController);
        this.callback = callback;
    }

    @Override
    public View getView()
    {
        // Inflation and listener registration happen once; later calls return the cached view, so
        // registerListener does not run twice for one layer.
        if (contentView != null)
        {
            return contentView;
        }

        contentView = LayoutInflater.from(context).inflate(
                R.layout.long_video_panel_layout, null);
        CommonImageProloadUtil.loadBackground(contentView.findViewById(R.id.dlna_panel),
                "http://img.cdn.example/dlna_panel_bg-1334-750.png");

        videoControllerLayout = contentView.findViewById(R.id.video_controller_layout);
        videoControllerLayout.setOnClickListener(this);
        bottomBarLayout = contentView.findViewById(R.id.video_controller_bottom_bar_layout);
        playLayout = contentView.findViewById(R.id.video_controller_play_layout);
        pauseButton = (MIconfontTextView) contentView.findViewById(R.id.media_pause);
        pauseButton.setOnClickListener(this);
        nextButton = (MIconfontTextView) contentView.findViewById(R.id.media_next);
        currentTimeText = (TextView) contentView.findViewById(R.id.time_current);
        seekBar = (SeekBar) contentView.findViewById(R.id.seekbar);
        seekBar.setMax(maxProgress);
        durationText = (TextView) contentView.findViewById(R.id.time);
        fullScreenButton = (MIconfontTextView) contentView.findViewById(R.id.full_screen_btn);
        // The shared panel layout has a full-screen toggle that gets no listener here and stays
        // hidden while casting.
        fullScreenButton.setVisibility(View.GONE);
        currentTimeText.setText("00:00");
        durationText.setText("00:00");
        // false selects the pause glyph before any player state is known; the pause button still
        // does nothing until playerState leaves 0.
        updatePlayPauseIcon(false);

        resolutionButton = (Button) contentView.findViewById(R.id.tpp_dlna_change_resolution);
        changeDeviceButton = (Button) contentView.findViewById(R.id.tpp_dlna_change_device);
        finishButton = (Button) contentView.findViewById(R.id.tpp_dlna_finish_btn);
        miracastButton = (Button) contentView.findViewById(R.id.tpp_dlna_re_miracast);

        deviceTipsText = (TextView) contentView.findViewById(R.id.dlna_device_tips);
        deviceNameText = (TextView) contentView.findViewById(R.id.dlna_device_name);

        resolutionButton.setOnClickListener(this);
        changeDeviceButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);
        miracastButton.setOnClickListener(this);
        // Seek callbacks convert progress to milliseconds. After wiring the controls, the layer
        // registers with the DLNA manager for projection events, which onDestroy undoes.
        seekBar.setOnSeekBarChangeListener(this);

        ((DlnaListenerRegistry) DlnaManager.getInstance()).registerListener(this);

        return contentView;
    }

    /**
     * @param isPlaying true 时显示播放图标，false 时显示暂停图标
     */
    private void updatePlayPauseIcon(boolean isPlaying)
    {
        // The icon shows the action the button will take: paused casting (true) offers play,
        // otherwise pause. Change playerState together with it, because onClick picks pause or
        // play from playerState, not from the icon.
        if (isPlaying)
        {
            pauseButton.setText(R.string.iconf_long_video_play);
        }
        else
        {
            pauseButton.setText(R.string.iconf_long_video_pause);
        }
    }

    @Override
    public void onDestroy()
    {
        // Pairs with the registration done on the first getView call.
        super.onDestroy();
        ((DlnaListenerRegistry) DlnaManager.getInstance()).unregisterListener(this);
    }

    @Override
    public void onShow()
    {
        super.onShow();

        // Resyncs with the manager on every show, because progress and player attribute callbacks
        // are ignored while the layer is hidden.
        DlnaPublic.DlnaProjStat curProjStat = DlnaManager.getInstance().getProjStat();
        DlnaPublic.DlnaPlayerStat playerStat = DlnaManager.getInstance().getPlayerStat();
        // Only PLAYING and STARTING projection states redraw the panel; any other state keeps the
        // previous tips and buttons. Within PLAYING, any player status other than PLAYING is
        // treated as paused.
        if (curProjStat == DlnaPublic.DlnaProjStat.PLAYING)
        {
            if(playerStat == DlnaPublic.DlnaPlayerStat.PLAYING)
            {
                updatePlayPauseIcon(false);
                playerState = 2;
            }
            else
            {
                updatePlayPauseIcon(true);
                playerState = 1;
            }
            updateStateView(MultiScreenState.STATE_DLNA_CONNECTED);
        }
        else if (curProjStat == DlnaPublic.DlnaProjStat.STARTING)
        {
            updateStateView(MultiScreenState.STATE_DLNA_CONNECTING);
        }

        // 更新当前视频总时长
        if (DlnaManager.getInstance().getCurrentSession() != null)
        {
            durationText.setText(DateUtils.formatTime(DlnaManager.getInstance().getCurrentSession().getDuration()));
        }
    }

    @Override
    public void onHide()
    {
        super.onHide();

    }

    @Override
    public void onClick(View v)
    {
        // Clicks that arrive while hidden are dropped. videoControllerLayout also routes here but
        // matches no branch, so a tap on the background does nothing.
        if (!isShowing())
        {
            return;
        }

        if (v == resolutionButton)
        {
            showResolutionDialog();
            TrackUtils.trackClick("MultiScreenDefinitionButtonClick", new String[0]);
        }
        else if (v == changeDeviceButton)
        {
            showDeviceDialog();
            TrackUtils.trackClick("MultiScreenChangeDeviceButtonClick", new String[0]);
        }
        else if (v == finishButton)
        {
            // 退出投屏界面，停止投屏播放，更新播放页面
            controller.setVideoBusinessState(BaseYoukuViewController.VideoBusinessState.VIDEO_PLAY_STATUE);
            DlnaManager.getInstance().stopProjection();
            TrackUtils.trackClick("MultiScreenDisconnectButtonClick", new String[0]);
        }
        else if (v == miracastButton)
        {
            TrackUtils.trackClick("MultiScreenReMiracastButtonClick", new String[0]);
        }
        else if (v == pauseButton)
        {
            // In state 0 the button does nothing until onShow or onPlayerAttrChanged reports
            // PLAYING or PAUSED. The local state and icon flip before the device confirms, and a
            // later attribute callback may overwrite them.
            if (playerState == 2)
            {
                playerState = 1;
                updatePlayPauseIcon(true);
                DlnaManager.getInstance().pause();
            }
            else if (playerState == 1)
            {
                playerState = 2;
                updatePlayPauseIcon(false);
                DlnaManager.getInstance().play();
            }
        }
    }

    public void showDeviceDialog()
    {
        // Created once and reused; onShowHelp dismisses it when help opens.
        if(deviceDialog==null){
            deviceDialog = new DeviceDialog(context,this);
        }
        deviceDialog.showDialog();

    }

    public void showResolutionDialog()
    {
        // Nothing is shown without a controller or an active session.
        if (controller == null || DlnaManager.getInstance().getCurrentSession() == null)
        {
            return;
        }
        VideoDefinitionMo.Definition definition = DlnaManager.getInstance().getCurrentSession().getDefinition();
        String currentResolution = definition == null ? "" : definition.getTag();
        Map<String, VideoDefinitionMo.Definition> definitionHashMap =
                DlnaManager.getInstance().getCurrentSession().getVideoDefinition().getDefinitionMap();
        List<DlnaResolutionVO> lst = new ArrayList<>();
        for (String key : definitionHashMap.keySet())
        {
            // Tags with no display text are left out, so only resolutions the app can name are
            // listed, in the map's key iteration order.
            if (!TextUtils.isEmpty(VideoMoUtil.getResolutionTextByTag(key)))
            {
                String resolutionStr = VideoMoUtil.getResolutionTextByTag(key);
                boolean isSelected = TextUtils.equals(currentResolution, key);
                DlnaResolutionVO dlnaResolutionVO =
                        new DlnaResolutionVO(key, resolutionStr, isSelected);
                lst.add(dlnaResolutionVO);
            }
        }
        // A new dialog is built on each call from the current list, unlike the cached device and
        // help dialogs.
        ResolutionDialog dialog = new ResolutionDialog(context, lst);
        dialog.showDialog();
    }


    /**
     * 根据投屏状态更新界面
     */
    private void updateStateView(MultiScreenState state)
    {
        // Returns early until the views exist, or when the request session has no target device.
        // The device name always comes from the request session, even for CONNECTED.
        if (!isViewReady())
        {
            return;
        }
        PlaySession session = null;
        if (DlnaManager.getInstance().getRequestSession().getDevice() == null)
        {
            return;
        }
        // CONNECTED reads the active session; CONNECTING, FAILED and EXIT read the pending request
        // session.
        if (state == MultiScreenState.STATE_DLNA_CONNECTING)
        {
            session = DlnaManager.getInstance().getRequestSession();
        }
        else if (state == MultiScreenState.STATE_DLNA_CONNECTED)
        {
            session = DlnaManager.getInstance().getCurrentSession();
        }
        else
        {
            session = DlnaManager.getInstance().getRequestSession();
        }

        if (session != null)
        {
            deviceNameText.setText(DlnaManager.getInstance().getRequestSession().getDevice().getName());

            // Without playInfo the previous button label stays. Otherwise a tag with no display
            // text falls back to the generic resolution label.
            if (session.getPlayInfo() != null)
            {
                String resolutionStr = VideoMoUtil.getResolutionTextByTag(session.getDefinition().getTag());
                if (!TextUtils.isEmpty(resolutionStr))
                {
                    resolutionButton.setText(resolutionStr);
                }
                else
                {
                    resolutionButton.setText("清晰度");
                }
            }

            if (state == MultiScreenState.STATE_DLNA_CONNECTING)
            {
                deviceTipsText.setText("正在连接");
                resolutionButton.setVisibility(View.VISIBLE);
                changeDeviceButton.setVisibility(View.VISIBLE);
                finishButton.setVisibility(View.VISIBLE);
                miracastButton.setVisibility(View.GONE);

            }
            else if (state == MultiScreenState.STATE_DLNA_CONNECTED)
            {
                deviceTipsText.setText("正在投屏");
                resolutionButton.setVisibility(View.VISIBLE);
                changeDeviceButton.setVisibility(View.VISIBLE);
                finishButton.setVisibility(View.VISIBLE);
                miracastButton.setVisibility(View.GONE);
            }
            else if (state == MultiScreenState.STATE_DLNA_CONNECTE_FAILED)
            {
                deviceTipsText.setText("投屏失败");
                resolutionButton.setVisibility(View.GONE);
                changeDeviceButton.setVisibility(View.VISIBLE);
                finishButton.setVisibility(View.VISIBLE);
                miracastButton.setVisibility(View.VISIBLE);
            }
            else if (state == MultiScreenState.STATE_DLNA_CONNECTE_EXIT)
            {
                // 退出大屏播放，停止投屏播放
                DlnaManager.getInstance().stopProjection();
            }

            // For every state the bottom bar is hidden and the resolution button is greyed out and
            // disabled. updateProgress restores both, so the button becomes usable only after the
            // first progress tick.
            bottomBarLayout.setVisibility(View.GONE);
            resolutionButton.setEnabled(false);
            resolutionButton.setTextColor(context.getResources().getColor(
                    R.color.transparent_white_050));
        }
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // Only user drags update the labels here; the seek itself is sent on release. Example:
        // progress 250 on a 120000 ms video gives ceil(0.25 * 120000) = 30000 ms as the shown
        // time.
        if (fromUser && isShowing())
        {
            if (DlnaManager.getInstance().getCurrentSession() == null)
            {
                return;
            }
            int totalDuration = DlnaManager.getInstance().getCurrentSession().getDuration();
            int currentPosition = (int) Math.ceil((seekBar.getProgress() * 1f / maxProgress)
                    * totalDuration);
            currentTimeText.setText(DateUtils.formatTime(currentPosition));
            durationText.setText(DateUtils.formatTime(totalDuration));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {
        // Pauses the device while dragging. playerState and the icon are left as they were;
        // onPlayerAttrChanged updates them if the device reports the pause.
        DlnaManager.getInstance().pause();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
        if (DlnaManager.getInstance().getCurrentSession() == null)
        {
            return;
        }
        // Uses the same progress-to-milliseconds mapping as onProgressChanged, so the seek target
        // matches the time shown during the drag. No play call follows here.
        int totalDuration = DlnaManager.getInstance().getCurrentSession().getDuration();
        int currentPosition = (int) Math.ceil((seekBar.getProgress() * 1f / maxProgress)
                * totalDuration);
        DlnaManager.getInstance().seekTo(currentPosition);
    }

    @Override
    public void onShowHelp()
    {
        // Cached like the device dialog. An open device dialog is dismissed so that only the help
        // dialog stays up.
        if (dlnaDialog == null)
        {
            dlnaDialog = new DlnaDialog(context,this);
        }
        dlnaDialog.show();
        if(deviceDialog!=null){
            deviceDialog.dismissDialog();
        }

    }

    @Override
    public void onShowDevices()
    {
        showDeviceDialog();
    }


    @Override
    public void onProjectionStart()
    {
        // Without a controller the start is ignored entirely. Otherwise the controller enters the
        // casting business state before CONNECTING is drawn.
        if (controller != null)
        {
            controller.setVideoBusinessState(BaseYoukuViewController.VideoBusinessState.VIDEO_DLNA_STATUS);
            updateStateView(MultiScreenState.STATE_DLNA_CONNECTING);
        }
    }

    @Override
    public void onProjectionResult(int errorCode)
    {
        // 0 means success; any other code, negative included, draws the failed layout.
        if(errorCode==0){
            updateStateView(MultiScreenState.STATE_DLNA_CONNECTED);
        }else{
            updateStateView(MultiScreenState.STATE_DLNA_CONNECTE_FAILED);
        }
    }

    @Override
    public void onPlayerAttrChanged(DlnaPublic.DlnaPlayerAttr playerAttr)
    {
        // A hidden layer skips the update, and onShow resyncs it later. Statuses other than
        // PLAYING and PAUSED_PLAYBACK leave playerState and the icon unchanged.
        if(isShowing()){
            DlnaPublic.DlnaPlayerStat playerStat = DlnaManager.getInstance().getPlayerStat();
            if (playerStat != null) {
                if (playerStat == DlnaPublic.DlnaPlayerStat.PLAYING) {
                    playerState = 2;
                    updatePlayPauseIcon(false);
                } else if (playerStat == DlnaPublic.DlnaPlayerStat.PAUSED_PLAYBACK) {
                    playerState = 1;
                    updatePlayPauseIcon(true);
                }
            }
        }
    }

    @Override
    public void onProjectionSuccess(DlnaPublic.DlnaProjSuccReason reason, DlnaPublic.DlnaProjSuccMode mode)
    {

    }

    @Override
    public void onProjectionExit(DlnaPublic.DlnaProjExitReason reason)
    {
        // All exit handling needs a controller, built views, a non-null reason and a completion
        // callback; if any of these is missing, the exit changes nothing here.
        if (controller == null)
        {
            return;
        }
        if (isViewReady() && reason != null && this.callback != null)
        {
            // The page returns to on-demand playback unless the exit may be retried, or was caused
            // by a new request, normal completion or listener removal.
            if(!reason.mNeedRetry && reason != DlnaPublic.DlnaProjExitReason.NEW_REQ
                      && reason != DlnaPublic.DlnaProjExitReason.PLAYER_COMPLETE
                      && reason != DlnaPublic.DlnaProjExitReason.UNREGISTER_LISTENER) {
                // 用户切换了投屏视频，则不进行界面切到点播状态
                controller.setVideoBusinessState(BaseYoukuViewController.VideoBusinessState.VIDEO_PLAY_STATUE);
            }

            if (reason == DlnaPublic.DlnaProjExitReason.PLAYER_KICKOUT)
            {
                // The retry flag is written onto the shared enum constant before the failure view
                // is drawn.
                MultiScreenState.STATE_DLNA_CONNECTE_FAILED.mNeedRetry = reason.mNeedRetry;
                updateStateView(MultiScreenState.STATE_DLNA_CONNECTE_FAILED);
            }

            // Example: with tryTime 360 and 359000 elapsed ms, 360 - 359 = 1 < 2, so the trial
            // counts as finished and the page goes back to on-demand mode. With 300000 ms the gap
            // is 60 and the failure view is drawn.
            if (reason == DlnaPublic.DlnaProjExitReason.PLAYER_TERMINATE) {
                // 试看视频的播放进度与试看时长相差不足两秒时视为试看结束，切回点播状态；否则显示投屏失败
                if (DlnaManager.getInstance().getRequestSession() != null
                            && DlnaManager.getInstance().getRequestSession().getVideoMo() != null
                            && DlnaManager.getInstance().getRequestSession().getVideoMo().isTrialVideo()
                            && Math.abs(DlnaManager.getInstance().getRequestSession().getVideoMo().tryTime
                                        - DlnaManager.getInstance().getRequestSession().getElapsedMillis() / 1000) < 2) {
                    controller.setVideoBusinessState(BaseYoukuViewController.VideoBusinessState.VIDEO_PLAY_STATUE);
                } else {
                    MultiScreenState.STATE_DLNA_CONNECTE_FAILED.mNeedRetry = reason.mNeedRetry;
                    updateStateView(MultiScreenState.STATE_DLNA_CONNECTE_FAILED);
                }
            }

            // PLAYER_COMPLETE is excluded from the business-state switch above, so the page state
            // is left unchanged here and only the callback is told.
            if (reason == DlnaPublic.DlnaProjExitReason.PLAYER_COMPLETE)
            {
                callback.onPlayCompleted();
            }


            // Runs for every exit that passes the checks above, whatever branch ran, so the panel
            // ends in the failed layout with the re-cast button shown.
            updateStateView(MultiScreenState.STATE_DLNA_CONNECTE_FAILED);
        }
    }

    @Override
    public void onProgressUpdate(int ms)
    {
        updateProgress(ms);
    }

    private void updateProgress(int playerCurrentMs){
        // Returns early while hidden or when the duration is unknown or not positive; the duration
        // check also keeps the division below away from zero.
        if(!isShowing() || DlnaManager.getInstance().getCurrentSession() == null ||
                DlnaManager.getInstance().getCurrentSession().getDuration() <= 0) {
            return;
        }

        int progress =  0;
        int totalTime = DlnaManager.getInstance().getCurrentSession().getDuration();
        if (totalTime > 0) {
            // Example: 45000 ms of 180000 ms gives ceil(0.25 * 1000) = 250. Rounding up means any
            // position past zero shows at least one step; 1 ms of 180000 ms gives 1.
            progress = (int) Math.ceil((1f * playerCurrentMs / totalTime) * maxProgress);
        }
        // 更新当前时间和总时长
        currentTimeText.setText(DateUtils.formatTime(playerCurrentMs));
        durationText.setText(DateUtils.formatTime(totalTime));
        // 显示底部控制栏
        bottomBarLayout.setVisibility(View.VISIBLE);
        // 启用清晰度按钮
        resolutionButton.setEnabled(true);
        // Re-enables what updateStateView disabled, so the resolution button works only while
        // progress is arriving.
        resolutionButton.setTextColor(context.getResources().getColor(R.color.common_text_color46));

        // A programmatic setProgress reports fromUser as false, so onProgressChanged skips its
        // label update and no seek is sent.
        seekBar.setProgress(progress);
    }
}
