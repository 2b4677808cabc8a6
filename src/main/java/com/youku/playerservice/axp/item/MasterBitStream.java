/*
 * Describes a master stream with quality fixed to AUTO, holding per-rendition video details parsed
 * from the playlist text given to setM3u8Url. Bit depth, the 10-bit flag and the play format come
 * from the first parsed video entry and from whether the parent class found audio tracks, so they
 * are only meaningful once setM3u8Url has run.
 */
package com.youku.playerservice.axp.item;

import com.youku.playerservice.axp.axpinterface.PlayDefinition;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MasterBitStream extends MultiTrackBitStream {
    private final List<MediaInfo> mMediaVideoInfoList = new ArrayList<>();

    public MasterBitStream(int i, String str, Codec codec, int i2) {
        super(i, Quality.AUTO, str, codec, i2);
    }

    @Override
    public int getBitDepth() {
        MediaInfo firstMediaInfo = getFirstMediaInfo();
        // With no parsed video entry the depth falls back to 8, but an entry parsed without a
        // STREAMTYPE attribute reports 0.
        return firstMediaInfo != null ? firstMediaInfo.getBitDepth() : 8;
    }

    public MediaInfo getFirstMediaInfo() {
        Iterator<MediaInfo> it = this.mMediaVideoInfoList.iterator();
        return it.hasNext() ? it.next() : null;
    }

    public MediaInfo getMediaInfoByAbrCode(int i) {
        for (MediaInfo mediaInfo : this.mMediaVideoInfoList) {
            if (mediaInfo != null && mediaInfo.getQuality() != null && mediaInfo.getQuality().getAbr() == i) {
                return mediaInfo;
            }
        }
        return null;
    }

    public List<MediaInfo> getMediaVideoInfoList() {
        return this.mMediaVideoInfoList;
    }

    @Override
    public PlayDefinition.PlayFormat getPlayFormat() {
        // Any parsed audio track forces CMAF whatever the video stream type is.
        if (hasAudioTrack()) {
            return PlayDefinition.PlayFormat.CMAF;
        }
        MediaInfo firstMediaInfo = getFirstMediaInfo();
        return firstMediaInfo == null || !BitStream.isStreamTypeStartsWith(firstMediaInfo.getStreamType(), BitStream.CMF_LIST) ? PlayDefinition.PlayFormat.HLS : PlayDefinition.PlayFormat.CMAF;
    }

    @Override
    public boolean is10Bit() {
        return getBitDepth() == 10;
    }

    @Override
    public BitStream setM3u8Url(String str) {
        // Video entries are added before super parses audio; the list is never cleared, so each
        // call appends more entries.
        this.mMediaVideoInfoList.addAll(MediaVideoInfo.parse(str));
        return super.setM3u8Url(str);
    }
}
