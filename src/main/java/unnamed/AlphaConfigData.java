package unnamed;

/**
 * What a transparent (alpha) video is played with: TVideoMovieControllerNew fills it from the
 * banner, TppTransparentVideoView and its VideoRenderer read it.
 */
public class AlphaConfigData {
    /** A horizontal video: shown half-screen (750:500), otherwise full-screen. */
    public boolean isHalfScreen;
    /** Selects aspect-ratio mode 1 of the texture view instead of 0. */
    public boolean aspectRatioFlag;
    /** The (cached) video to play. */
    public String videoUrl;
}
