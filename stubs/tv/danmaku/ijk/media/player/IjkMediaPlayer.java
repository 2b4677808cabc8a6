package tv.danmaku.ijk.media.player;

import android.view.SurfaceHolder;

/**
 * Stand-in for the ijk native media player: it keeps what it is given and never plays. prepareAsync
 * starts nothing, so no prepared, info or completion callback ever arrives; sizes, positions and
 * the decoder statistics stay 0.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    private boolean playing;

    @Override public void setDisplay(SurfaceHolder holder) { }

    @Override public void setDataSource(String path) throws java.io.IOException { }

    @Override public void prepareAsync() { }

    /**
     * Never sets playing, so isPlaying stays false after start, unlike ijkplayer, where a prepared
     * player then reports that it plays.
     */
    @Override public void start() { }

    @Override public void stop() { playing = false; }

    @Override public void pause() { playing = false; }

    @Override public void setScreenOnWhilePlaying(boolean screenOn) { }

    @Override public int getVideoWidth() { return 0; }

    @Override public int getVideoHeight() { return 0; }

    @Override public int getVideoSarNum() { return 0; }

    @Override public int getVideoSarDen() { return 0; }

    @Override public boolean isPlaying() { return playing; }

    @Override public void seekTo(long msec) { }

    @Override public long getCurrentPosition() { return 0; }

    @Override public long getDuration() { return 0; }

    @Override public void release() { playing = false; }

    @Override public void reset() { playing = false; }

    @Override public void setAudioStreamType(int streamType) { }

    /**
     * Gives null, unlike ijkplayer, whose getMediaInfo builds a MediaInfo that names the player
     * and its decoders.
     */
    @Override public MediaInfo getMediaInfo() { return null; }

    @Override public void setOnPreparedListener(OnPreparedListener listener) { }

    @Override public void setOnCompletionListener(OnCompletionListener listener) { }

    @Override public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) { }

    @Override public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) { }

    @Override public void setOnErrorListener(OnErrorListener listener) { }

    @Override public void setOnInfoListener(OnInfoListener listener) { }

    public float getVideoDecodeFramesPerSecond() { return 0f; }

    public float getVideoOutputFramesPerSecond() { return 0f; }

    public long getAVCodecDecodeTime() { return 0L; }

    public long getVideoCachedPackets() { return 0L; }

    public long getVideoCachedDuration() { return 0L; }

    public long getAudioCachedPackets() { return 0L; }

    public long getAudioCachedDuration() { return 0L; }

    public long getVideoCachedFrames() { return 0L; }

    public long getAudioCachedFrames() { return 0L; }

    public float getAVDiff() { return 0f; }
}
