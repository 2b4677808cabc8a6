package unnamed;

/**
 * Settings of image downloads (one shared instance).
 */
public final class ImageDownloadConfig {

    private static final ImageDownloadConfig INSTANCE = new ImageDownloadConfig();

    private ImageDownloadConfig() {
    }

    public static ImageDownloadConfig getInstance() {
        return INSTANCE;
    }
}
