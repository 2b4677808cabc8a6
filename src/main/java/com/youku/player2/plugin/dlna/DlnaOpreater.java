/*
 * Projects the current player video to a DLNA device through DlnaApiBu's projection API.
 * startProjection fetches the video info with a kubus request. It then either shows a DRM notice
 * or asks UpsVideoRequest for stream URLs, and the answer goes to upsListener along with the start
 * position, format flag and device. The constructor registers a projection listener and release
 * removes it. lastDefinition carries the chosen definition name across restarts:
 * projectWithDefinition sets it, and resolveDefinition prefers it when the new video offers it.
 */
package com.youku.player2.plugin.dlna;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.renretra.tv.lib.ali_tvsharelib.all.utils.LogEx;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.StrUtil;
import com.youku.kubus.Event;
import com.youku.multiscreen.Client;
import com.youku.oneplayer.ModeManager;
import com.youku.oneplayer.PlayerContext;
import com.youku.oneplayer.PlayerRequestHelper;
import com.youku.oneplayer.core.R;
import com.youku.playerservice.PlayVideoInfo;
import com.youku.playerservice.Player;
import com.youku.playerservice.data.DefinitionInfo;
import com.youku.playerservice.data.SdkVideoInfo;
import com.youku.playerservice.util.DefinitionInfoUtil;
import com.youku.playerservice.util.DefinitionUtil;
import com.youku.upsplayer.module.Stream;
import com.yunos.tvhelper.ui.app.dialog.AppDlg;
import com.yunos.tvhelper.ui.app.dialog.DlgDef;
import com.yunos.tvhelper.ui.app.uielem.nowbar.Nowbar;
import com.yunos.tvhelper.youku.dlna.api.DlnaApiBu;
import com.yunos.tvhelper.youku.dlna.api.DlnaPublic;

import java.util.ArrayList;
import java.util.List;

import unnamed.VideoInfoEvent;

public class DlnaOpreater {
    private Context context = null;
    /**
     * Name of the definition last chosen or projected. While it is empty, resolveDefinition takes
     * the current definition and stores it here.
     */
    private String lastDefinition = "";
    private Activity activity;
    private PlayerContext playerContext;
    private Intent intent;
    private AppDlg dialog;
    /**
     * True only while the constructor registers projListener.
     */
    private boolean registering = false;
    /**
     * True only around the startProjection calls made by playNewVideo. While it is set, the
     * non-mp4 path starts at position 0 instead of at the playback progress.
     */
    private boolean switchingProjection = false;

    // accessor used by the listener classes of this package
    static String access$7800(DlnaOpreater opreater, VideoInfoEvent videoInfoEvent) {
        return opreater.resolveDefinition(videoInfoEvent);
    }

    public DlnaOpreater(PlayerContext context, DlnaContract.Presenter presenter) {
        super();
        LogEx.i("DlnaOpreater", "youku_player_0402");
        this.context = context.getContext();
        this.player = context.getPlayer();
        this.playerContext = context;
        this.activity = playerContext.getActivity();
        this.presenter = presenter;
        registering = true;
        DlnaApiBu.api().proj().registerListener(projListener);
        registering = false;
    }

    Player player;

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    private DlnaContract.Presenter presenter;

    public void release() {
        DlnaApiBu.api().proj().unregisterListenerIf(projListener);
        activity = null;
        playerContext = null;
        LogEx.e("DlnaOpreater", "release:" + "");
    }

    public void projectWithDefinition(int definitionGotoIndex) {
        // Acts only while a projection is active. The name is recorded before the projection
        // restarts on the current device, so resolveDefinition picks it over the current
        // definition, and the local player's quality is then set to the same index.
        if (DlnaApiBu.api().proj().stat() != DlnaPublic.DlnaProjStat.IDLE) {
            lastDefinition = DefinitionUtil.getDefinitionName(definitionGotoIndex);
            Client client = DlnaApiBu.api().proj().req().mDev;
            if (client != null) {
                startProjection(client);
            }
            setVideoDefinition(definitionGotoIndex);

        }
    }

    private void setVideoDefinition(int definitionGotoIndex) {
        if (player != null && player.getVideoInfo() != null) {
            player.getVideoInfo().setCurrentQuality(definitionGotoIndex);
        }
    }


    /**
     * Returns the position in definitions of the name of videoInfo's current quality. It returns
     * -1 when an argument is null, the list is empty or no name matches. For example, with
     * definitions ["X","Y"] and a current quality named "Y", the result is 1.
     */
    private int findDefinitionIndex(List<String> definitions, SdkVideoInfo videoInfo, boolean add, boolean flag) {
        if (definitions == null || videoInfo == null || definitions.size() == 0) {
            return -1;
        }

        String currentDef = videoInfo != null ?
                DefinitionUtil.getDefinitionName(((SdkVideoInfo) videoInfo).getCurrentQuality()) :
                DefinitionUtil.getDefinitionName(2);
        for (int i = 0; i < definitions.size(); i++) {
            if (definitions.get(i).equals(currentDef)) {
                return i;
            }
        }
        return -1;

    }

    private String getCurrentDefinition() {

        // Falls back to the auto-definition string when the list is null or the current quality's
        // name is not in it.
        String defResult = context.getString(R.string.dlna_definition_auto);
        SdkVideoInfo videoInfo = playerContext.getPlayer().getVideoInfo();
        VideoInfoEvent videoInfoEvent = getVideoInfo2();
        // The list comes from the event's video info while the current quality comes from the
        // player's, so both must describe the same video for a match.
        List<String> definitions = DefinitionUtil.getDefinitionList(videoInfoEvent.getSdkVideoInfo());
        if (definitions != null) {
            int currentIndex = findDefinitionIndex(definitions,videoInfo,true,false);
            if (currentIndex >= 0 && currentIndex < definitions.size()) {
                defResult = definitions.get(currentIndex);
            } else {
                LogEx.i("", " definitonList currentIndex error");
            }
        }
        return defResult;
    }

    private boolean isFromNowbar() {
        // False when there is no intent or no extras; otherwise the "from_nowbar" boolean extra,
        // which defaults to false.
        return intent != null && intent.getExtras() != null ? intent.getExtras().getBoolean("from_nowbar", false) : false;
    }

    UpsRequestListener upsListener = new ProjectionUpsListener(this);

    final void requestVideoUrl(String vid, final int startPos, boolean ismp4, final Client client, final UpsRequestListener listener) {
        PlayVideoInfo playVideoInfo;
        // The mp4 form adds request type "tp"; both forms skip ads.
        if (ismp4) {
            playVideoInfo = new PlayVideoInfo().setVid(vid).setSkipAd(true).setRequestType("tp");
        } else {
            playVideoInfo = new PlayVideoInfo().setVid(vid).setSkipAd(true);
        }
        VideoInfoEvent videoInfoEvent = getVideoInfo2();
        // For an external playlist the id comes from the event itself, otherwise from the SDK
        // video info.
        if (videoInfoEvent.getSdkVideoInfo().hasExternalPlaylist()) {
            playVideoInfo.setPlaylistId(videoInfoEvent.getPlaylistId());
        } else {
            playVideoInfo.setPlaylistId(videoInfoEvent.getSdkVideoInfo().getPlaylistId());
        }
        UpsVideoRequest videoUrlLoader =
                new UpsVideoRequest(this.context,this.playerContext.getPlayerConfig(),null);
        // The callback carries the listener, start position, format flag and device, so the URL
        // answer can be handed back with them.
        videoUrlLoader.request(playVideoInfo, new UpsRequestCallback(this, listener, startPos, ismp4, client));
    }

    public String definitionToFormat(int definition) {
        // Maps a quality number to a stream format name: 4 gives "mp4hd3", 0 "mp4hd2", 1 "mp4hd",
        // 2 "flvhd" and 5 "3gphd". Any other value, such as 3, falls back to "mp4hd".
        String format = definition == 4 ? "mp4hd3" :
                (definition == 0 ? "mp4hd2" :
                        (definition == 1 ? "mp4hd" :
                                (definition == 2 ? "flvhd" :
                                        (definition == 5 ? "3gphd" :
                                                "mp4hd"
                                        )
                                )
                        )
                );
        return format;
    }

    final int getDefaultDefinitionIndex() {
        // Picks the first quality the video has in the order 4, 0, 1, and returns 2 when none of
        // them is present. A video with qualities 0 and 1 but not 4 gets 0.
        int definitionIndex = !(player.getVideoInfo().hasQuality(4)) ?
                (player.getVideoInfo().hasQuality(0) ? 0 :
                        (player.getVideoInfo().hasQuality(1) ? 1 :
                                2)) :
                4;
        return definitionIndex;
    }

    public void startProjection(final Client client) {
        // After release, playerContext is null, so this instance can no longer start a projection.
        if (client == null || player == null || player.getVideoInfo() == null || playerContext == null) {
            LogEx.e("DlnaOpreater", "client ," + "mediaPlayerDelegat " + " ," + "videoUrlInfo is null");
            return;
        }
        VideoInfoEvent videoInfoEvent = getVideoInfo2();
        if (videoInfoEvent == null) {
            LogEx.e("DlnaOpreater", "videoInfoEvent is null");
            return;
        }
        // The DRM dialog below is reached only when the event is present, is DRM, and context is
        // set. Every other case with an event requests a URL and returns.
        if (videoInfoEvent == null || !videoInfoEvent.getSdkVideoInfo().isDrm() || context == null) {
            // Devices that need mp4 always start from the current progress; switchingProjection
            // only affects the other path.
            if (DlnaApiBu.api().branding().shouldUseMp4(client)) {
                LogEx.i("DlnaOpreater", "get mp4 videourl info");
                requestVideoUrl(videoInfoEvent.getSdkVideoInfo().getVid(), videoInfoEvent.getSdkVideoInfo().getProgress(), true, client, upsListener);
            } else {
                int startPos = 0;
                if (!switchingProjection) {
                    startPos = videoInfoEvent.getSdkVideoInfo().getProgress();
                    LogEx.i("DlnaOpreater", "startPos" + startPos);
                }

                LogEx.i("", "startProjectionDevice use ups request");
                requestVideoUrl(videoInfoEvent.getSdkVideoInfo().getVid(), startPos, false, client, upsListener);
            }
            return;
        }
        // DRM protected videos cannot be projected
        dialog = new AppDlg();
        dialog.setCaller(activity);
        dialog.prepare();
        dialog.dlgView().setTitle(context.getString(R.string.dlna_drm_title)).
                setMsg(R.string.dlna_drm_content).
                btns().reset().
                setBtn(DlgDef.DlgBtnId.POSITIVE, context.getString(R.string.dlna_ok), null);
        dialog.showAsPopup();
        // No projection starts in the DRM case, so the DLNA panel is closed after the one-button
        // notice appears.
        presenter.onHideDlnaPanel();
    }

    public interface UpsRequestListener {
        void onVideoUrlInfo(VideoInfoEvent videoInfo, int startPos, boolean ismp4, Client client);
    }

    DlnaPublic.IDlnaProjListener projListener = new ProjectionListener(this);

    /**
     * Returns the quality of the first DefinitionInfo whose name equals definition exactly, or -1
     * when none does.
     */
    public static int getDefinitionId(SdkVideoInfo videoInfo, String definition) {
        int result = -1;
        for (DefinitionInfo info : DefinitionInfoUtil.getDefinitionInfos(videoInfo)) {
            if (info.getName().equals(definition)) {
                result = info.getQuality();
                break;
            }
        }
        return result;
    }

    /**
     * Chooses which definition name to project. When lastDefinition is valid and the video offers
     * it, it wins and the player's quality moves to it; otherwise lastDefinition is replaced by
     * the current name. For example, with lastDefinition "Y" and the video offering ["X","Y"], the
     * result is "Y". If only ["X"] is offered and X is current, lastDefinition becomes "X".
     */
    private String resolveDefinition(VideoInfoEvent videoInfoEvent) {
        String currntDefinition;
        currntDefinition = getCurrentDefinition();
        LogEx.i("", " getCurrentDefinition:" + currntDefinition + " mLastDefinition:" + lastDefinition);
        if (StrUtil.isValidStr(lastDefinition)) {
            List<String> definitionList = DefinitionUtil.getDefinitionList(videoInfoEvent.getSdkVideoInfo());
            if (definitionList != null && definitionList.contains(lastDefinition)) {
                currntDefinition = lastDefinition;
                int definitionId = getDefinitionId(videoInfoEvent.getSdkVideoInfo(), currntDefinition);
                if (player != null && player.getVideoInfo() != null) {
                    player.getVideoInfo().setCurrentQuality(definitionId);
                }
            } else {
                lastDefinition = currntDefinition;
            }
        } else {
            lastDefinition = currntDefinition;
        }
        return currntDefinition;
    }

    /**
     * Device kept for one later restart; playNewVideo clears it before use, so it is taken only
     * once.
     */
    Client mSavedDev0 = null;

    final VideoInfoEvent getVideoInfo2() {
        // May return null, which startProjection checks for.
        VideoInfoEvent result = (VideoInfoEvent) PlayerRequestHelper.request(this.playerContext, new Event("kubus://player/request/getyouku_video_info"));
        return result;
    }

    public String getCdnUrl(VideoInfoEvent videoInfo, String lang, String type) {
        String result = "";
        // An empty string is returned when the UPS info has no streams.
        if (videoInfo.getSdkVideoInfo().getUpsVideoInfo() == null || videoInfo.getSdkVideoInfo().getUpsVideoInfo().getStream() == null || videoInfo.getSdkVideoInfo().getUpsVideoInfo().getStream().length == 0) {
            return result;
        }
        if (lang == null) {
            // A null lang matches streams whose audio language reads "default".
            lang = "default";
        }

        ArrayList<Stream> array = new ArrayList<Stream>();
        for (Stream stream : videoInfo.getSdkVideoInfo().getUpsVideoInfo().getStream()) {
            if (stream.stream_ext != null && StrUtil.isValidStr(stream.stream_ext.type)) {
                // Keeps only streams with a nonzero one_seg_flag whose stream_ext type is "mp4" in
                // any letter case.
                if (stream.stream_ext.one_seg_flag != 0 && stream.stream_ext.type.toLowerCase().equals("mp4")) {
                    array.add(stream);
                }
            }
        }

        if (array.size() != 0) {
            Stream result1 = array.get(0);
            for (Stream stream : array) {


                if (StrUtil.isValidStr(stream.audio_lang) && StrUtil.isValidStr(stream.stream_type)) {
                    // The stream fields are lowercased, but lang and type are compared as given,
                    // so they match only in lowercase.
                    if (stream.audio_lang.toLowerCase().equals(lang) && stream.stream_type.toLowerCase().equals(type)) {
                        result1 = stream;
                        break;
                    }
                }
            }
            // When no kept stream matches both language and type, the first kept stream is used.
            // The result is the CDN URL of its first segment.
            result = result1.segs[0].cdn_url;

        }

        return result;
    }

    public void processNewVideo() {
        LogEx.e("", "cdw0108 processNewVideo");
        // In DLNA mode the local player is released before the new video is projected.
        if (ModeManager.isDlna(playerContext)) {
            LogEx.d("", "cdw0108 playNewViewo");
            player.release();
            playNewVideo(getVideoInfo2());
        } else {
            LogEx.e("", "cdw0108 checkChangeDlnaModel");
            checkChangeDlnaModel(getVideoInfo2());
        }
    }

    private void playNewVideo(VideoInfoEvent videoInfo) {
        LogEx.i(logTag(), "cdw0108 playNewVideo enter");
        // Projection restarts when nothing is projecting, the event is null or the projected vid
        // differs from the new one. The same vid leaves the projection as it is.
        if (DlnaApiBu.api().proj().stat() == DlnaPublic.DlnaProjStat.IDLE ||
                videoInfo == null ||
                !videoInfo.getSdkVideoInfo().getVid().equals(DlnaApiBu.api().proj().req().mVid)) {
            if (mSavedDev0 != null) {
                Client client = mSavedDev0;
                // Cleared before startProjection so the saved device is used only once.
                mSavedDev0 = null;
                LogEx.i(logTag(), "startprojection  by save last device ");
                // With switchingProjection set, the non-mp4 path starts the new video at position
                // 0.
                switchingProjection = true;
                startProjection(client);
                switchingProjection = false;
            } else {
                if (DlnaApiBu.api().proj().stat() != DlnaPublic.DlnaProjStat.IDLE) {
                    switchingProjection = true;
                    startProjection(DlnaApiBu.api().proj().req().mDev);
                    switchingProjection = false;
                    LogEx.i(logTag(), "startprojection  by dlanapi get last dev:");
                }

                // The state is checked again after the restart attempt, so the panel is hidden
                // when projection is still idle.
                if (DlnaApiBu.api().proj().stat() == DlnaPublic.DlnaProjStat.IDLE) {
                    presenter.onHideDlnaPanel();
                }
            }
        } else {
            LogEx.i(logTag(), "cdw0108 playNewVideo on same");
        }


    }

    public void checkChangeDlnaModel(VideoInfoEvent videoInfoEvent) {
        // Runs only for intents that carry from_nowbar set to true.
        if (!isFromNowbar()) {
            LogEx.d("DlnaOpreater", "checkChangeDlnaModel not from nowbar ,not need to change projection mode");
            return;
        }
        if (videoInfoEvent != null && StrUtil.isValidStr(videoInfoEvent.getSdkVideoInfo().getVid())) {
            if (DlnaApiBu.api().proj().stat() != DlnaPublic.DlnaProjStat.IDLE) {

                String mCurVid = DlnaApiBu.api().proj().req().mVid;
                if (StrUtil.isValidStr(mCurVid) && mCurVid.equals(videoInfoEvent.getSdkVideoInfo().getVid())) {
                    // When the same vid is already projecting, the panel is shown and the nowbar
                    // is forced hidden on this activity.
                    presenter.onShowDlnaPanel();
                    if (playerContext != null) {
                        if (Nowbar.getInst().haveNowbar(playerContext.getActivity())) {
                            Nowbar.getInst().setForceHide(playerContext.getActivity(), true);
                        }
                    }


                }
                // While projecting, the local quality follows the definition being projected,
                // whether or not the vid matched. An unknown name yields -1 from getDefinitionId,
                // and that value is passed on.
                String projectingDefinition = DlnaApiBu.api().proj().req().mDefinition;
                setVideoDefinition(getDefinitionId(videoInfoEvent.getSdkVideoInfo(), projectingDefinition));
            }
        } else {
            LogEx.d("DlnaOpreater", "checkChangeDlnaModel invalid params");

        }
    }

    public void seek2(int progress) {
        // Seeking is skipped while projection is idle, unlike play2 and pause2, which call
        // straight through.
        if (DlnaApiBu.api().proj().stat() != DlnaPublic.DlnaProjStat.IDLE) {
            DlnaApiBu.api().proj().seek(progress);
        }
    }

    private String logTag() {
        return LogEx.tag(this);
    }

    public void play2() {
        DlnaApiBu.api().proj().play();
    }

    public void pause2() {
        DlnaApiBu.api().proj().pause();
    }

}
