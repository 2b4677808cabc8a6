package cn.ixtanix.tetris;

/**
 * Entry the tetris components load images through: the loader set in {@link ImageLoaderProxy}
 * (one that loads nothing until the app sets its own).
 */
public final class TetrisImageLoader {

    private TetrisImageLoader() {
    }

    public static IImageLoader getInstance() {
        return ImageLoaderProxy.getInstance();
    }
}
