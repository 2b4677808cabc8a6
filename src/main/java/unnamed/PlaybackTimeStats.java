/*
 * Groups four long timing fields of a playback; nothing here sets or reads them.
 */
package unnamed;

public class PlaybackTimeStats {
    public long startTime;
    public long pauseTime;
    public long endTime;
    public long totalTime;
}
