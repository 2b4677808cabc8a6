/*
 * Extends BitStream with audio renditions parsed from the playlist given to setM3u8Url, but only
 * when the constructor's version is 1 or more. Lookups pick a track by auto-select flag, by
 * position, or by language and audio type. The CopyOnWriteArrayList lets these loops iterate a
 * snapshot while tracks are added.
 */
package com.youku.playerservice.axp.item;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MultiTrackBitStream extends BitStream {
    private final List<MediaAudioInfo> mMediaAudioInfoList;
    private final int mVersion;

    public MultiTrackBitStream(int i, Quality quality, String str, Codec codec, int i2) {
        super(quality, str, codec, i2);
        this.mMediaAudioInfoList = new CopyOnWriteArrayList<>();
        this.mVersion = i;
    }

    public String getDefaultLangCode() {
        // The default language is that of the first auto-selected track, else of the first track,
        // else null.
        MediaAudioInfo selectAudioInfo = getSelectAudioInfo();
        if (selectAudioInfo != null) {
            return selectAudioInfo.getLangCode();
        }
        MediaAudioInfo firstAudioInfo = getFirstAudioInfo();
        return firstAudioInfo != null ? firstAudioInfo.getLangCode() : null;
    }

    public MediaAudioInfo getFirstAudioInfo() {
        return this.mMediaAudioInfoList.size() == 0 ? null : (MediaAudioInfo) this.mMediaAudioInfoList.get(0);
    }

    @Override
    public MediaAudioInfo getMediaAudioInfo(String str, String str2) {
        for (MediaAudioInfo mediaAudioInfo : this.mMediaAudioInfoList) {
            // A track matches when its language matches and either its audio type matches or this
            // stream's quality is HD3_HBR, which skips the audio type check.
            Object obj = (BitStream.isSameLangCode(str, mediaAudioInfo.getLangCode()) && (BitStream.isSameAudioType(str2, mediaAudioInfo.getAudioType()) || getQuality() == Quality.HD3_HBR)) ? 1 : null;
            if (obj != null) {
                return mediaAudioInfo;
            }
        }
        return null;
    }

    public MediaAudioInfo getMediaAudioInfoByLangCode(String str) {
        return getMediaAudioInfo(str, null);
    }

    @Override
    public List<MediaAudioInfo> getMediaAudioInfoList() {
        return this.mMediaAudioInfoList;
    }

    public MediaAudioInfo getSelectAudioInfo() {
        for (MediaAudioInfo mediaAudioInfo : this.mMediaAudioInfoList) {
            if (mediaAudioInfo.isAutoSelect()) {
                return mediaAudioInfo;
            }
        }
        return null;
    }

    @Override
    public boolean hasAudioTrack() {
        return this.mMediaAudioInfoList.size() > 0;
    }

    @Override
    public BitStream setM3u8Url(String str) {
        // With version 0 or below no audio is parsed, so hasAudioTrack stays false and
        // MasterBitStream picks its format from the video entry alone.
        if (this.mVersion >= 1) {
            this.mMediaAudioInfoList.addAll(MediaAudioInfo.parse(str));
        }
        return super.setM3u8Url(str);
    }
}
