/*
 * Holds video and audio stream properties in public mutable fields, with no logic or validation,
 * so callers assign and read them directly.
 */
package tv.danmaku.ijk.media.player.ffmpeg;

public class FFmpegVideoInfo {

    public int duration;
    public int videoBitrate;
    public int videoEncodeId;
    public int videoPixFmt;
    public int width;
    public int height;
    public float fps;
    public int audioEncodeId;
    public int audioBitrate;
    public int rotation;
    public int succeed;
    public int H264;
    public int AAC;

    /**
     * Leaves every field at zero (0.0 for fps) until a caller assigns it.
     */
    public FFmpegVideoInfo() {
    }
}
