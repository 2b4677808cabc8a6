package com.alipay.mobile.beehive.video.base;

/**
 * Stands in for the video SDK's settings builder: it keeps the video id and business for the
 * VideoConfig it builds and takes the look settings without using them.
 */
public class BeeVideoPlayerBuilder {
    private String videoId;
    private String businessId;

    public BeeVideoPlayerBuilder setLoopCount(int count) { return this; }
    public BeeVideoPlayerBuilder forceUseLocalStorage() { return this; }
    public BeeVideoPlayerBuilder setMuteWhenStartPlaying(boolean mute) { return this; }
    public BeeVideoPlayerBuilder setNeedBottomToolBar(boolean need, boolean full) { return this; }
    public BeeVideoPlayerBuilder setNeedCenterPlayBtn(boolean need, boolean full) { return this; }
    public BeeVideoPlayerBuilder setAlwaysShowBottomBar(boolean always) { return this; }
    public BeeVideoPlayerBuilder setNeedPlayBtnOrMuteBtn(boolean need, boolean full) { return this; }
    public BeeVideoPlayerBuilder setHandleTouchEvent(boolean handle) { return this; }
    public BeeVideoPlayerBuilder setMobileNetHintLevel(int level) { return this; }
    public BeeVideoPlayerBuilder setNeedSliceProgressBar(boolean need) { return this; }
    public BeeVideoPlayerBuilder setSeekbarForeColor(String color) { return this; }
    public BeeVideoPlayerBuilder setNeedCloseBtn(boolean need, int position, boolean full) { return this; }
    public BeeVideoPlayerBuilder setNeedBufferingView(boolean need) { return this; }
    public BeeVideoPlayerBuilder setToolbarStyle(boolean a, boolean b, boolean c) { return this; }
    public BeeVideoPlayerBuilder showFirstFrameAsPoster(boolean show) { return this; }
    public BeeVideoPlayerBuilder setPlaceHolderDrawable(String url, Object drawable) { return this; }
    public BeeVideoPlayerBuilder setMobileNetPromptBackgroundUrl(String url) { return this; }
    public BeeVideoPlayerBuilder setPlayerStoppedCoverUrl(String url) { return this; }
    public BeeVideoPlayerBuilder setKeepScreenOn(boolean on) { return this; }
    public BeeVideoPlayerBuilder setNeedContentSecurity(boolean need) { return this; }

    public BeeVideoPlayerBuilder setVideoId(String videoId) {
        this.videoId = videoId;
        return this;
    }

    public BeeVideoPlayerBuilder setBusinessId(String businessId) {
        this.businessId = businessId;
        return this;
    }

    public UIConfig buildUIConfig() {
        return new UIConfig();
    }

    /**
     * Nothing here sets playMode or needCenterCrop, so each built config has them null and false.
     * videoId and businessId hold their last set values, or null if never set.
     */
    public VideoConfig buildVideoConfig() {
        VideoConfig config = new VideoConfig();
        config.videoId = videoId;
        config.businessId = businessId;
        return config;
    }
}
