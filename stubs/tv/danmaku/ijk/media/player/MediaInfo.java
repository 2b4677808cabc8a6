package tv.danmaku.ijk.media.player;

/** Stand-in for the ijk player's decoder description (see IjkMediaPlayer): the fields the app logs. */
public class MediaInfo {
    public String mMediaPlayerName;
    public String mVideoDecoder;
    public String mVideoDecoderImpl;
    public String mAudioDecoder;
    public String mAudioDecoderImpl;
    public IjkMediaMeta mMeta;
}
