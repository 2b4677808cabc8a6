/*
 * Adapts a decoded-bitmap subscription to an ImageLoadedListener and reports the url the callback
 * was built with, because the bitmap result alone does not carry it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;

final class ImageLoadCallback extends BaseResultListener {

    final String url;
    final ImageLoader2.ImageLoadedListener listener;
    ImageLoadCallback(ImageLoader2.ImageLoadedListener listener1, String url1) {
        listener = listener1;
        url = url1;
    }

    @Override
    public void onNewResultImpl(@Nullable Bitmap bitmap) {
        // A null listener or a null bitmap delivers nothing.
        if (listener != null && bitmap != null) {
            listener.onImageLoaded(url, bitmap);
        }
    }

    @Override
    public void onFailureImpl(ImageDataSource dataSource) {

    }
}
