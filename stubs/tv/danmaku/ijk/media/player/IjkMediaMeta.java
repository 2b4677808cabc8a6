package tv.danmaku.ijk.media.player;

import android.os.Bundle;

/** Stand-in for the ijk player's stream metadata (see IjkMediaPlayer): a bundle of values the app logs. */
public class IjkMediaMeta {
    public Bundle mMediaMeta = new Bundle();
    public IjkStreamMeta mVideoStream;
    public IjkStreamMeta mAudioStream;

    public String getString(String key) {
        return mMediaMeta.getString(key);
    }

    public long getDurationInline() {
        return mMediaMeta.getLong("duration_us");
    }

    public static class IjkStreamMeta {
        public Bundle mMeta = new Bundle();

        public String getString(String key) {
            return mMeta.getString(key);
        }

        /**
         * Gives the raw bundle string, or null when the key is unset, whereas ijkplayer's inline
         * getters format parsed values, such as "N/A" for an unknown bitrate.
         */
        public String getBitrateInline() {
            return getString("bitrate");
        }

        public String getCodecShortNameInline() {
            return getString("codec_name");
        }

        public String getFpsInline() {
            return getString("fps");
        }

        public String getSampleRateInline() {
            return getString("sample_rate");
        }

        public String getChannelLayoutInline() {
            return getString("channel_layout");
        }
    }
}
