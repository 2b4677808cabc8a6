package unnamed;

/**
 * Play statistics of the video pages: the list page turns reporting on while a video played at
 * its start, players count non-zero progress ticks and mark a stop, and a new play session resets
 * the count. Nothing in this build reads the figures back or sends them anywhere.
 */
public final class PlayStatsHelper {
    private static boolean reporting;
    private static boolean stopped;
    private static int progressTicks;

    private PlayStatsHelper() {
    }

    public static void reset() {
        progressTicks = 0;
        stopped = false;
    }

    public static void startReporting() {
        reporting = true;
    }

    public static void stopReporting() {
        reporting = false;
    }

    public static void onPlayProgress() {
        if (reporting) {
            progressTicks++;
        }
        stopped = false;
    }

    public static void onProgressUpdate() {
        onPlayProgress();
    }

    public static void onPlayStop() {
        stopped = true;
    }
}
