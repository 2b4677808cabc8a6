/*
 * Wraps an existing BitStream as an audio-only stream at SOUND quality, copying its stream type,
 * codec, duration, audio tracks, DRM settings and language code, and always reports CMAF as its
 * format.
 */
package com.youku.playerservice.axp.item;

import com.youku.playerservice.axp.axpinterface.PlayDefinition;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SoundBitStream extends BitStream {

    /**
     * Copy-on-write, so a lookup iterates over a snapshot even if the list changes meanwhile.
     */
    private final List<MediaAudioInfo> mMediaAudioInfoList = new CopyOnWriteArrayList<>();

    public SoundBitStream(BitStream bitStream) {
        super(Quality.SOUND, bitStream.getStreamType(), bitStream.getCodec(), bitStream.getDuration());

        mMediaAudioInfoList.addAll(bitStream.getMediaAudioInfoList());
        setDrmType(bitStream.getDrmType());
        setDrmKey(bitStream.getDrmKey());
        setDrmLicenseUri(bitStream.getDrmLicenseUri());
        setLangCode(bitStream.getLangCode());
    }

    /**
     * Returns the first track matching both language and audio type, or null when none match or
     * the list is empty.
     */
    @Override
    public MediaAudioInfo getMediaAudioInfo(String langCode, String audioType) {
        for (MediaAudioInfo mediaAudioInfo : mMediaAudioInfoList) {
            if (isSameLangCode(langCode, mediaAudioInfo.getLangCode())
                    && isSameAudioType(audioType, mediaAudioInfo.getAudioType())) {
                return mediaAudioInfo;
            }
        }
        return null;
    }

    @Override
    public PlayDefinition.PlayFormat getPlayFormat() {
        return PlayDefinition.PlayFormat.CMAF;
    }

    /**
     * True even when no audio tracks were copied.
     */
    @Override
    public boolean hasAudioTrack() {
        return true;
    }
}
