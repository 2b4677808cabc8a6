package unnamed;

import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.video.model.MVideoConfigCache;

import java.util.HashMap;
import java.util.Map;

/**
 * The video players' settings for this process: the play URL of a video (at the chosen
 * definition, from {@link MVideoConfigCache}), whether mobile-network play was allowed, the mute
 * choices of the pages and the play progress of each video. Nothing is persisted.
 */
public class VideoConfigCache {

    private static final VideoConfigCache INSTANCE = new VideoConfigCache();

    /** Whether the home trailers start muted. */
    public boolean videoConfigVO = true;
    /** Play position of each video, by video id. */
    public Map<String, Integer> playProgress = new HashMap<>();

    private boolean mobilePlayAllowed;
    private boolean mute;
    private boolean muteSet;
    private boolean tabListMute;
    private boolean tabListMuteSet;
    private boolean cardMute;
    private boolean cardMuteSet;

    private VideoConfigCache() {
    }

    public static VideoConfigCache getInstance() {
        return INSTANCE;
    }

    public static VideoConfigCache getCacheManager() {
        return INSTANCE;
    }

    // ---- URLs

    /** The URL to play the video at the chosen definition; "" when there is none. */
    public String getPlayUrl(SmartVideoMo videoMo) {
        return MVideoConfigCache.getInstance().getPlayUrl(videoMo);
    }

    public String getPreloadUrl(SmartVideoMo videoMo) {
        return getPlayUrl(videoMo);
    }

    public String getVideoUrl(SmartVideoMo videoMo) {
        return getPlayUrl(videoMo);
    }

    public String resolveUrl(SmartVideoMo videoMo) {
        return getPlayUrl(videoMo);
    }

    public String getDefinitionTag() {
        return MVideoConfigCache.getInstance().getDefinitionKey();
    }

    public void setDefinitionTag(String tag) {
        MVideoConfigCache.getInstance().setDefinitionKey(tag);
    }

    public boolean isAutoPlayEnabled() {
        return MVideoConfigCache.getInstance().isAutoPlay();
    }

    // ---- mobile network

    public boolean isMobilePlayAllowed() {
        return mobilePlayAllowed;
    }

    /** Allows (or forbids) playing over the mobile network for the rest of the process. */
    public void k(boolean allowed) {
        mobilePlayAllowed = allowed;
    }

    // ---- mute

    public boolean isMute() {
        return mute;
    }

    public boolean isMuteSet() {
        return muteSet;
    }

    /** The same as isMuteSet. */
    public boolean hasMuteSetting() {
        return muteSet;
    }

    /** The same as isMute. */
    public boolean getMuteSetting() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setMuteChanged(boolean changed) {
        this.muteSet = changed;
    }

    /** The list pages of the tabs share one mute choice. */
    public boolean isTabListMute() {
        return tabListMute;
    }

    public boolean isTabListMuteSet() {
        return tabListMuteSet;
    }

    public void setDefaultPageMute(boolean mute) {
        this.tabListMute = mute;
    }

    public void setDefaultPageMuteSet(boolean set) {
        this.tabListMuteSet = set;
    }

    /** The same as setDefaultPageMuteSet (the mute choice of page 0). */
    public void setRememberDefaultMute(boolean set) {
        setDefaultPageMuteSet(set);
    }

    /** The same as setDefaultPageMute. */
    public void setDefaultMute(boolean mute) {
        setDefaultPageMute(mute);
    }

    /** The same as setMuteChanged (the mute choice of the other pages). */
    public void setRememberOtherMute(boolean changed) {
        setMuteChanged(changed);
    }

    /** The same as setMute. */
    public void setOtherMute(boolean mute) {
        setMute(mute);
    }

    /** The preview cards at the top of the home page. */
    public void setCardMute(boolean mute) {
        this.cardMute = mute;
    }

    public void setCardMuteChanged(boolean changed) {
        this.cardMuteSet = changed;
    }
}
