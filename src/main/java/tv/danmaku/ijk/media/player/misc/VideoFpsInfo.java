/*
 * Mutable holder of three public long fields for frame-rate counters, with no methods.
 */
package tv.danmaku.ijk.media.player.misc;

public class VideoFpsInfo {
    public long videoDownloadFps;
    public long videoDecodeFps;
    public long videoRenderFps;
}
