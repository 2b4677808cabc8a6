/*
 * Holds the state of one cast playback: the remote client, the video being cast, projection and
 * player info, device video info, the available definitions with the chosen one, the codec and the
 * position. For Youku long videos, buildDefinitions derives the definition list from the device
 * info through DlnaUtils and keeps the current choice by matching its tag. copy() makes a shallow
 * snapshot that shares every referenced object, while reset() clears only the video-specific
 * state. Setters ignore null or empty input, so earlier values survive a bad argument.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.multiscreen;

import android.text.TextUtils;

import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.utils.VideoMoUtil;
import com.taobao.movie.android.video.model.VideoDefinitionMo;
import com.youku.multiscreen.Client;
import com.youku.multiscreen.DlnaUtils;
import com.youku.playerservice.PlayVideoInfo;

import unnamed.DlnaVideoInfo;
import unnamed.ProjectionInfo;

public class PlaySession {

    private Client client;
    private SmartVideoMo smartVideo;
    public ProjectionInfo projection;
    public PlayVideoInfo playVideoInfo;
    private DlnaVideoInfo dlnaDevice;
    private VideoDefinitionMo.Definition definition;
    /**
     * Only markDevReady and reset change this; DEV_PENDING is never assigned in this class.
     */
    private State state = State.IDLE;
    private int startOffset;
    /**
     * This is the fallback codec: setCodec ignores empty input and reset restores this value.
     */
    private String codec = "default";

    /**
     * Never null: it starts as an instance, setDefinitions ignores null, and reset and
     * buildDefinitions replace it with a new object.
     */
    private VideoDefinitionMo definitions = new VideoDefinitionMo();
    int currentPosition;

    /**
     * A null video is ignored; a non-null one also overwrites currentPosition with that video's
     * localPlayProgress.
     */
    public void setSmartVideo(SmartVideoMo smartVideo) {
        if (smartVideo != null) {
            this.smartVideo = smartVideo;
            // 本地记录进度
            setPosition(this.smartVideo.localPlayProgress);
        }
    }

    public void setPosition(int position) {
        currentPosition = position;
    }

    /**
     * Needs a video to be set; after reset() smartVideo is null and this call throws
     * NullPointerException.
     */
    public void applyLocalProgress() {
        // 本地记录进度
        setPosition(smartVideo.localPlayProgress);
    }

    /**
     * Fields are copied by reference, so the copy shares the same definitions object and video.
     * state is not copied, so the copy starts as IDLE.
     */
    public PlaySession copy() {
        PlaySession session = new PlaySession();
        session.client = client;
        session.smartVideo = smartVideo;
        session.definitions = definitions;
        session.projection = projection;
        session.playVideoInfo = playVideoInfo;
        session.dlnaDevice = dlnaDevice;
        session.definition = definition;
        session.codec = codec;
        session.startOffset = startOffset;
        session.currentPosition = currentPosition;
        return session;
    }

    public void markDevReady() {
        state = State.DEV_READY;
    }

    public void setClient(Client client) {
        this.client = client;
    }

    public void setCodec(String codec) {
        if (!TextUtils.isEmpty(codec)) {
            this.codec = codec;
        }
    }

    public Client getClient() {
        return client;
    }

    public SmartVideoMo getSmartVideo() {
        return smartVideo;
    }

    public void setDefinition(VideoDefinitionMo.Definition definition) {
        if (definition != null) {
            this.definition = definition;
        }
    }

    /**
     * A quality missing from the list is built by name only for Youku long videos, using the
     * quality info found for that name and "0" as the third argument. For other videos a miss
     * yields null, which setDefinition ignores, so the old choice stays.
     */
    public void selectDefinition(String quality) {
        VideoDefinitionMo.Definition d = getAllDefinitions().find(quality);
        if (d == null && smartVideo != null && smartVideo.isYoukuLongVideo()) {
            // 找不到对应清晰度时，按清晰度名称新建
            d = new VideoDefinitionMo.Definition(
                    quality, VideoDefinitionMo.YoukuQualityInfo.getQualityInfoByName(quality), "0");
        }
        setDefinition(d);
    }

    public VideoDefinitionMo getDefinitions() {
        return definitions;
    }

    public VideoDefinitionMo.Definition getDefinition() {
        return definition;
    }

    public void setDefinitions(VideoDefinitionMo definitions) {
        if (definitions != null) {
            this.definitions = definitions;
        }
    }

    public void setDlnaDevice(DlnaVideoInfo dlnaDevice) {
        if (dlnaDevice != null) {
            this.dlnaDevice = dlnaDevice;
        }
    }

    public DlnaVideoInfo getDlnaDevice() {
        return dlnaDevice;
    }

    /**
     * This does nothing unless the video is a Youku long video. It walks YOUKU_QUALITIES in order
     * and skips "ud" without H.265. The URL comes from getMp4Url when multiScreenDisabled is set
     * and from getUrlQualityH264Only otherwise, and any quality whose URL is empty is left out.
     */
    public void buildDefinitions(boolean multiScreenDisabled, boolean hasH265) {
        if (smartVideo == null || !smartVideo.isYoukuLongVideo()) {
            return;
        }
        // Assigning a new object instead of clearing it leaves copies made earlier with the old
        // list.
        definitions = new VideoDefinitionMo();
        for (VideoDefinitionMo.YoukuQualityInfo qualityInfo : VideoDefinitionMo.YOUKU_QUALITIES) {
            String quality = qualityInfo.getQualityName();
            if (TextUtils.equals(quality, "ud") && !hasH265) {
                continue;
            }
            int hdQuality = qualityInfo.getQualityInt();
            String codecType = DlnaUtils.getMp4Definition(hdQuality);
            String videoUrl = multiScreenDisabled ? DlnaUtils.getMp4Url(dlnaDevice, codec, codecType) : DlnaUtils.getUrlQualityH264Only(dlnaDevice, hdQuality, codec);
            if (!TextUtils.isEmpty(videoUrl)) {
                VideoDefinitionMo.UrlSource dlnaQuality = new VideoDefinitionMo.UrlSource(videoUrl);
                VideoDefinitionMo.Definition item = new VideoDefinitionMo.Definition(quality, dlnaQuality, "");
                definitions.add(item);
            }
        }
        // With no definition set, none is chosen here. The old choice is
        // matched by tag; if the result is null, setDefinition keeps the old definition.
        if (this.definition != null) {
            String old = this.definition.getTag();
            setDefinition(definitions.find(old));
        }
    }

    /**
     * Returns "" when there is no video, no definition, or a source that is not a NamedQuality.
     */
    public String getQualityName() {
        if (smartVideo == null) {
            return "";
        }
        if (definition == null) {
            return "";
        }
        if (definition.getSource() instanceof VideoDefinitionMo.NamedQuality) {
            return ((VideoDefinitionMo.NamedQuality) definition.getSource()).getName();
        }
        return "";
    }

    public String getTitle() {
        return smartVideo != null ? smartVideo.title : "";
    }

    public int getCurrentPosition() {
        return currentPosition;
    }


    /**
     * The video's duration is scaled by 1000, for example 90 becomes 90000; without a video the
     * result is 0.
     */
    public int getDuration() {
        return smartVideo != null ? smartVideo.duration * 1000 : 0;
    }

    public String getResolutionText() {
        return definition == null ? "" : VideoMoUtil.getResolutionTextByTag(definition.getTag());
    }

    /**
     * Client, projection, playVideoInfo, dlnaDevice and startOffset are kept, so the same device
     * connection can be reused for the next video.
     */
    public void reset() {
        state = State.IDLE;
        definition = null;
        definitions = new VideoDefinitionMo();
        codec = "default";
        smartVideo = null;
        currentPosition = 0;
    }

    public VideoDefinitionMo getAllDefinitions() {
        return definitions;
    }

    public boolean hasSmartVideo() {
        return smartVideo != null;
    }

    public enum State {
        // 初始状态
        IDLE,
        // 正在等待设备
        DEV_PENDING,
        // 设备准备就绪
        DEV_READY
    }
}
